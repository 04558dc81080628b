/*
 * Holds the arguments for one of three composable calls and replays that call when invoked with a
 * composer and a changed mask. The constructor used fixes `variant`: the label/colors constructor
 * gives 0 (`menuItem`), the style/palette constructor gives 1 (`actionSurface`), and the weather
 * constructor gives 2 (`weatherPanel`). The fields `subject`, `options`, `content` and `action`
 * are untyped slots. What each holds depends on the variant, so each `invoke` branch casts them
 * back to the types its constructor stored.
 */
package app.core;

public final class ContentLambda4 implements ComposeFunction2 {
    /**
     * Set only by the constructors (0, 1 or 2). It must agree with how the slots were filled, or
     * the casts in `invoke` throw `ClassCastException`.
     */
    public final int variant;
    public final Object subject;
    public final boolean flag;
    public final Object options;
    public final UiModifier modifier;
    public final ComposeFunction content;
    public final ComposeFunction action;
    /**
     * Stored as given. Each `invoke` branch ORs in bit 1 before passing it through
     * `SystemBarsController.updateChangedFlags`.
     */
    public final int changedFlags;

    public ContentLambda4(String label, boolean flag, MenuColorScheme colors, UiModifier modifier, ComposeFunction3 content, ContentValueSource action, int changed) {
        this.variant = 0;
        this.subject = label;
        this.flag = flag;
        this.options = colors;
        this.modifier = modifier;
        this.content = content;
        this.action = action;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                ContextMenuItems.menuItem((String) this.subject, this.flag, (MenuColorScheme) this.options, this.modifier, (ComposeFunction3) this.content, (ContentValueSource) this.action, (UiComposer) composer, SystemBarsController.updateChangedFlags(this.changedFlags | 1));
                return UnitValue.INSTANCE;
            case 1:
                UiComposer composer2 = (UiComposer) obj;
                ((Integer) obj2).getClass();
                CoroutineLauncher.actionSurface(this.modifier, (ContentValueSource) this.action, this.flag, (ContentStyle) this.subject, (ContentPalette) this.options, (ComposeFunction2) this.content, composer2, SystemBarsController.updateChangedFlags(this.changedFlags | 1));
                return UnitValue.INSTANCE;
            // Reached for variant 2. Because the switch has no case 2, any value other than 0 or 1
            // also lands here.
            default:
                UiComposer composer3 = (UiComposer) obj;
                ((Integer) obj2).getClass();
                WeatherComposables.weatherPanel(this.modifier, (WeatherData) this.subject, this.flag, (WeatherSource) this.options, (ComposeLambdaOwner) this.content, (ComposeLambdaOwner) this.action, composer3, SystemBarsController.updateChangedFlags(this.changedFlags | 1));
                return UnitValue.INSTANCE;
        }
    }

    public ContentLambda4(UiModifier modifier, WeatherData weatherData, boolean unidentifiedZagMediaPayload, WeatherSource source, ComposeLambdaOwner composeLambdaOwner, ComposeLambdaOwner composeLambdaOwner2, int changed) {
        this.variant = 2;
        this.modifier = modifier;
        this.subject = weatherData;
        this.flag = unidentifiedZagMediaPayload;
        this.options = source;
        this.content = composeLambdaOwner;
        this.action = composeLambdaOwner2;
        this.changedFlags = changed;
    }

    public ContentLambda4(UiModifier modifier, ContentValueSource onClientDeviceId, boolean flag, ContentStyle steps, ContentPalette ringingTimeout, ComposeFunction2 content, int changed) {
        this.variant = 1;
        this.modifier = modifier;
        this.action = onClientDeviceId;
        this.flag = flag;
        this.subject = steps;
        this.options = ringingTimeout;
        this.content = content;
        this.changedFlags = changed;
    }
}
