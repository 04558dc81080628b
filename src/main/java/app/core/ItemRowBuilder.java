package app.core;

import java.util.ArrayList;
import app.core.ma2;
import app.core.og0;
import app.core.qj1;
import app.core.wg0;
import app.core.wv4;
import app.core.zf1;

/**
 * Draws one selectable entry per string in items. Only an entry equal to "Top Rated" gets the gold
 * star glyph.
 */
public final class ItemRowBuilder implements ComposableFunction {
    public final ArrayList items;
    public final int selectedIndex;
    public final zf1 onSelect;

    public ItemRowBuilder(ArrayList arrayList, int i, zf1 onSelect) {
        this.items = arrayList;
        this.selectedIndex = i;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object $this$items, Object index, Object $composer, Object changed) {
        ma2 items = (ma2) $this$items;
        int intValue = (Integer) index;
        og0 $composer2 = (og0) $composer;
        int intValue2 = (Integer) changed;
        Checks.checkParameterNotNull(items, "$this$items");
        // When the caller has not said whether the index changed (bits 16 and 32 both clear),
        // compare it here. 32 means it changed and 16 means it did not.
        if ((intValue2 & 48) == 0) {
            intValue2 |= ((wg0) $composer2).d(intValue) ? 32 : 16;
        }
        // Skips only when bits 128 and 16 are set and bit 1 is clear, for example changed = 144.
        boolean shouldCompose = (intValue2 & 145) != 144;
        wg0 composerImpl = (wg0) $composer2;
        if (composerImpl.T(intValue2 & 1, shouldCompose)) {
            ArrayList items2 = this.items;
            String str = (String) items2.get(intValue);
            GlyphType glyphType = Checks.objectsEqual(this.items.get(intValue), "Top Rated") ? GlyphType.STAR_GOLD : null;
            boolean z = intValue == this.selectedIndex;
            zf1 onSelect = this.onSelect;
            // The click action is rebuilt when onSelect or the index changed. Otherwise the
            // remembered action is reused.
            boolean fVar = composerImpl.f(onSelect) | ((intValue2 & 112) == 32);
            Object objQ = composerImpl.Q();
            if (fVar || objQ == ComposerEmpty.EMPTY) {
                objQ = new StepperAction(intValue, 3, onSelect);
                composerImpl.m0(objQ);
            }
            qj1.h(str, z, (ClickHandler) objQ, null, null, null, glyphType, false, false, null, 0.0f, composerImpl, 0, 0, 1976);
        } else {
            composerImpl.W();
        }
        return wv4.a;
    }
}
