/*
 * Stores every argument of a ScreenBuilder.build call so the screen can be rebuilt later from a
 * composer alone. Invoking it replays build with the stored values and with flags derived from the
 * stored changed masks.
 */
package app.core;

public final class ScreenContent implements SuspendFunction2 {
    public final SuspendFunction2 topBar;
    public final Function3 content;
    public final SuspendFunction2 colors;
    public final SuspendFunction2 shape;
    public final SuspendFunction2 onSelect;
    public final SuspendFunction2 onAction;
    public final SuspendFunction2 onBack;
    public final boolean enabled;
    public final FieldState fieldState;
    public final FieldOptions fieldOptions;
    public final Function1 onRefresh;
    public final ContentPadding padding;
    public final SuspendFunction2 footer;
    public final ScreenInsets insets;
    /**
     * Flag masks captured along with the arguments; invoke converts them rather than passing them
     * on directly.
     */
    public final int changed;
    public final int changedDefault;

    public ScreenContent(SuspendFunction2 topBar, Function3 content, SuspendFunction2 colors, SuspendFunction2 shape, SuspendFunction2 onSelect, SuspendFunction2 onAction, SuspendFunction2 onBack, boolean enabled, FieldState fieldState, FieldOptions fieldOptions, Function1 onRefresh, ContentPadding padding, SuspendFunction2 footer, ScreenInsets insets, int changed, int changedDefault) {
        this.topBar = topBar;
        this.content = content;
        this.colors = colors;
        this.shape = shape;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.onBack = onBack;
        this.enabled = enabled;
        this.fieldState = fieldState;
        this.fieldOptions = fieldOptions;
        this.onRefresh = onRefresh;
        this.padding = padding;
        this.footer = footer;
        this.insets = insets;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is set before conversion, so a stored 6 becomes 7; changedDefault is
        // converted without it.
        int changedFlags = SystemBarsController.computeChanged(this.changed | 1);
        int defaultFlags = SystemBarsController.computeChanged(this.changedDefault);
        // Argument order must match build's parameters exactly. Several share the type
        // SuspendFunction2, so a swap would still compile.
        ScreenBuilder.build(this.topBar, this.content, this.colors, this.shape, this.onSelect, this.onAction, this.onBack, this.enabled, this.fieldState, this.fieldOptions, this.onRefresh, this.padding, this.footer, this.insets, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
