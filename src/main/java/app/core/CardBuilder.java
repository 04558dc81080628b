/*
 * Captures every argument of one CardComposables.Card call so the call can be made again later
 * with a new composer. The constructor only stores values. invoke casts its first argument to og0,
 * derives the changed flags and forwards all captured fields, plus that composer, in Card's
 * parameter order.
 */
package app.core;

import app.core.cg1;
import app.core.og0;
import app.core.wv4;
import app.core.zf1;

public final class CardBuilder implements cg1 {
    public final String title;
    public final zf1 onClick;
    public final ChainableModifier modifier;
    public final boolean enabled;
    public final TextStyleHolder textStyle;
    public final cg1 leading;
    public final cg1 center;
    public final cg1 trailing;
    public final cg1 overlay;
    public final ResultMapper2 mapper;
    public final PrimaryStyle styleA;
    public final SecondaryStyle styleB;
    public final boolean highlighted;
    public final int minSize;
    public final int maxSize;
    public final Padding paddingValues;
    public final ColorSet colors;
    /**
     * Changed-flag bits from the captured call; invoke sets bit 0 on them before forwarding.
     */
    public final int changed;
    /**
     * Passed to Card unchanged on every invoke.
     */
    public final int defaultBits;

    public CardBuilder(String str, zf1 onClick, ChainableModifier chainableModifierVar, boolean z, TextStyleHolder textStyleVar, cg1 suspendFunction2L, cg1 suspendFunction2L2, cg1 suspendFunction2L3, cg1 suspendFunction2L4, ResultMapper2 resultMapper2, PrimaryStyle primaryStyleVar, SecondaryStyle secondaryStyleVar, boolean z2, int i, int i2, Padding paddingVar, ColorSet colorSetVar, int i3, int i4) {
        this.title = str;
        this.onClick = onClick;
        this.modifier = chainableModifierVar;
        this.enabled = z;
        this.textStyle = textStyleVar;
        this.leading = suspendFunction2L;
        this.center = suspendFunction2L2;
        this.trailing = suspendFunction2L3;
        this.overlay = suspendFunction2L4;
        this.mapper = resultMapper2;
        this.styleA = primaryStyleVar;
        this.styleB = secondaryStyleVar;
        this.highlighted = z2;
        this.minSize = i;
        this.maxSize = i2;
        this.paddingValues = paddingVar;
        this.colors = colorSetVar;
        this.changed = i3;
        this.defaultBits = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        og0 composer = (og0) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before merging, so a changed value of 6 enters mergeChangedFlags as
        // 7.
        int invoke = SystemBarsController.mergeChangedFlags(changed | 1);
        int i = defaultBits;
        CardComposables.Card(title, onClick, modifier, enabled, textStyle, leading, center, trailing, overlay, mapper, styleA, styleB, highlighted, minSize, maxSize, paddingValues, colors, composer, invoke, i);
        return wv4.a;
    }
}
