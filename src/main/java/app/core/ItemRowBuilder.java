/*
 * Lazy-list item lambda that renders the entry at each index as a Pill. The text is the entry, an
 * entry equal to "Top Rated" gets STAR_GOLD, the entry at selectedIndex is marked selected, and
 * clicks go through a remembered StepperAction built from the index and onSelect.
 */
package app.core;

import java.util.ArrayList;
import app.core.wv4;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ItemRowBuilder implements Function4 {
    public final ArrayList items;
    public final int selectedIndex;
    public final Function1 onSelect;

    public ItemRowBuilder(ArrayList arrayList, int i, Function1 onSelect) {
        this.items = arrayList;
        this.selectedIndex = i;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object $this$items, Object index, Object $composer, Object changed) {
        LazyItemScope items = (LazyItemScope) $this$items;
        int intValue = (Integer) index;
        Composer $composer2 = (Composer) $composer;
        int intValue2 = (Integer) changed;
        Checks.checkParameterNotNull(items, "$this$items");
        // When neither bit 16 nor bit 32 is set, the index state is read from the composer: 32 if
        // the index changed, 16 if not.
        if ((intValue2 & 48) == 0) {
            intValue2 |= $composer2.changed(intValue) ? 32 : 16;
        }
        // Masking with 145 keeps bits 1, 16 and 128; only the result 144 (index unchanged, bit 128
        // set, bit 0 clear) makes this false.
        boolean shouldCompose = (intValue2 & 145) != 144;
        Composer composerImpl = $composer2;
        if (composerImpl.shouldExecute(shouldCompose, intValue2 & 1)) {
            ArrayList items2 = this.items;
            // An index at or past the list size throws IndexOutOfBoundsException here.
            String str = (String) items2.get(intValue);
            GlyphType glyphType = Checks.objectsEqual(this.items.get(intValue), "Top Rated") ? GlyphType.STAR_GOLD : null;
            boolean z = intValue == this.selectedIndex;
            Function1 onSelect = this.onSelect;
            // The click lambda is rebuilt when onSelect changed or when the index bits under 112
            // read exactly 32.
            boolean fVar = composerImpl.changed(onSelect) | ((intValue2 & 112) == 32);
            Object objQ = composerImpl.rememberedValue();
            if (fVar || objQ == ComposerEmpty.EMPTY) {
                objQ = new StepperAction(intValue, 3, onSelect);
                composerImpl.updateRememberedValue(objQ);
            }
            ButtonDefaults.Pill(str, z, (Function0) objQ, null, null, null, glyphType, false, false, null, 0.0f, composerImpl, 0, 0, 1976);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return wv4.a;
    }
}
