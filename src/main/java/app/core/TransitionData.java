/*
 * Immutable bundle of transition effects: a fade, a slide, a change-size effect, a hold flag and
 * an extra effects map. It provides value equality, hashing and a text form. The secondary
 * constructor fills in defaults from a bit mask.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TransitionData {
    public final ChangeSizeEffect changeSize;
    public final Map effectsMap;
    public final FadeEffect fade;
    public final boolean hold;
    public final SlideEffect slide;

    public TransitionData(FadeEffect fadeEffect, SlideEffect slideEffect, ChangeSizeEffect changeSizeEffect, ComposeNodeUpdater composeNodeUpdater, boolean hold, Map effectsMap) {
        this.fade = fadeEffect;
        this.slide = slideEffect;
        this.changeSize = changeSizeEffect;
        this.hold = hold;
        this.effectsMap = effectsMap;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransitionData)) {
            return false;
        }
        TransitionData transitionData = (TransitionData) o;
        // The effects use null-tolerant equality, so two missing fades count as equal.
        if (!Checks.areEqual(this.fade, transitionData.fade) || !Checks.areEqual(this.slide, transitionData.slide) || !Checks.areEqual(this.changeSize, transitionData.changeSize)) {
            return false;
        }
        if (!Checks.areEqual(null, null)) {
            return false;
        }
        // effectsMap is compared by its own equals, which for maps means by content.
        return this.hold == transitionData.hold && Checks.areEqual(this.effectsMap, transitionData.effectsMap);
    }

    @Override
    public final int hashCode() {
        FadeEffect fadeEffect = this.fade;
        // A missing effect hashes as 0.
        int hashCode = (fadeEffect == null ? 0 : fadeEffect.hashCode()) * 31;
        SlideEffect slideEffect = this.slide;
        int hashCode2 = (hashCode + (slideEffect == null ? 0 : slideEffect.hashCode())) * 31;
        ChangeSizeEffect changeSizeEffect = this.changeSize;
        // The + 0, followed by the factor 961 (31 squared), folds in two always-null slots before
        // hold. hold then adds 1231 or 1237, and effectsMap's hash is added last.
        return this.effectsMap.hashCode() + ((((((hashCode2 + (changeSizeEffect != null ? changeSizeEffect.hashCode() : 0)) * 31) + 0) * 961) + (this.hold ? 1231 : 1237)) * 31);
    }

    @Override
    public final String toString() {
        return "TransitionData(fade=" + this.fade + ", slide=" + this.slide + ", changeSize=" + this.changeSize + ", scale=null, veil=null, hold=" + this.hold + ", effectsMap=" + this.effectsMap + ")";
    }

    public TransitionData(FadeEffect fadeEffect, SlideEffect slideEffect, ChangeSizeEffect changeSizeEffect, ComposeNodeUpdater composeNodeUpdater, LinkedHashMap linkedHashMap, int mask) {
        // Each mask bit selects a default. Bit 1 nulls fade, 2 nulls slide, 4 nulls change-size
        // and 8 nulls the updater. hold is true unless bit 0x20 is set, and bit 0x40 swaps in the
        // empty map. For example, mask 0x21 gives no fade and hold false.
        this((mask & 1) != 0 ? null : fadeEffect, (mask & 2) != 0 ? null : slideEffect, (mask & 4) != 0 ? null : changeSizeEffect, (mask & 8) != 0 ? null : composeNodeUpdater, (mask & 0x20) == 0, (mask & 0x40) != 0 ? EmptyReadOnlyMap.EMPTY : linkedHashMap);
    }
}
