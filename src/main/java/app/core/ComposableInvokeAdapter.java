/*
 * Captures the arguments of a CinemaUiUtils.CategoryChip call and replays them when invoked with a
 * Composer and a changed value. The stored values are passed in the order the constructor received
 * them, with the composer added after suffix. The incoming changed value is unboxed and then
 * discarded; the stored flags, with bit 0 set and run through sd3.u, are passed instead.
 */
package app.core;

import app.core.sd3;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvokeAdapter implements Function2 {
    public final String label;
    public final boolean enabled;
    public final Function0 leadingIcon;
    public final boolean visible;
    public final Integer count;
    public final GlyphType shape;
    public final boolean readOnly;
    public final boolean focusable;
    public final Function0 trailingIcon;
    public final Modifier colors;
    public final Function0 prefix;
    public final Function0 suffix;
    public final int flags;
    public final int mask;

    /**
     * Several parameter names differ from the fields they fill. For example, selected goes to
     * leadingIcon, elevation to visible, focusable to readOnly and borderWidth to focusable. Only
     * the order matters for the call in invoke.
     */
    public ComposableInvokeAdapter(String label, boolean enabled, Function0 selected, boolean elevation, Integer shadowElevation, GlyphType shape, boolean focusable, boolean borderWidth, Function0 borderStroke, Modifier contentColor, Function0 prefix, Function0 suffix, int flags, int mask) {
        this.label = label;
        this.enabled = enabled;
        this.leadingIcon = selected;
        this.visible = elevation;
        this.count = shadowElevation;
        this.shape = shape;
        this.readOnly = focusable;
        this.focusable = borderWidth;
        this.trailingIcon = borderStroke;
        this.colors = contentColor;
        this.prefix = prefix;
        this.suffix = suffix;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on before sd3.u sees the flags. For example, a stored value of 6 is
        // passed to sd3.u as 7.
        int flags = sd3.u(this.flags | 1);
        CinemaUiUtils.CategoryChip(this.label, this.enabled, this.leadingIcon, this.visible, this.count, this.shape, this.readOnly, this.focusable, this.trailingIcon, this.colors, this.prefix, this.suffix, composer, flags, this.mask);
        return Unit.INSTANCE;
    }
}
