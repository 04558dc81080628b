/*
 * Composed-modifier body that runs an infinite transition moving an alpha between 0.35 and 0.95,
 * reversing at each end, and draws behind the content through a ProgressFadeLambda built from
 * pulsePeriod and that animated state.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class AuroraPulseModifier implements Function3 {
    public final long pulsePeriod;

    public AuroraPulseModifier(long pulsePeriod) {
        this.pulsePeriod = pulsePeriod;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier composed = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).intValue();
        Composer composer2 = composer;
        // The replace group opened here must be closed by endReplaceGroup before returning.
        composer2.startReplaceGroup(1251114726);
        State animateFloat = ListUtils.animateFloat(ListUtils.rememberInfiniteTransition("auroraPulse", composer2, 0), 0.35f, 0.95f, AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(1200, 2, EasingCurves.defaultEasing), RepeatBehavior.Reverse, 4), "pulseAlpha", composer2, 29112, 0);
        boolean changed = composer2.changed(50.0f);
        long pulsePeriod = this.pulsePeriod;
        // The draw lambda is rebuilt only when pulsePeriod, the animated state or the constant 50f
        // changes, or on first composition. Otherwise the remembered instance is reused.
        boolean invalid = changed | composer2.changed(pulsePeriod) | composer2.changed(animateFloat);
        Object m0 = composer2.rememberedValue();
        if (invalid || m0 == ComposerEmpty.EMPTY) {
            m0 = new ProgressFadeLambda(pulsePeriod, animateFloat, 1);
            composer2.updateRememberedValue(m0);
        }
        Modifier drawBehind = DrawModifiers.drawBehind(composed, (Function1) m0);
        composer2.endReplaceGroup();
        return drawBehind;
    }
}
