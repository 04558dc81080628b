/*
 * Hosts a native player view inside a BoxWithConstraints and sizes it either to a fixed aspect
 * ratio or to fill the box, depending on the mode. invoke reads the box's height-to-width ratio
 * and maps the mode to an optional target ratio and an integer resize mode. From these it builds a
 * layout modifier. It then remembers three function objects (view factory, reset callback and
 * update callback), each keyed on the inputs it captures, and passes them with the modifier to
 * Checks.nativeViewHost.
 */
package app.core;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import android.graphics.Typeface;

import com.selsara.app.data.model.AspectRatioMode;

public final class AspectRatioLayout implements Function3 {
    public final AspectRatioMode aspectRatioMode;
    public final boolean selected;
    public final State state;
    public final boolean flag;
    public final Typeface typeface;
    public final float fontSize;

    public AspectRatioLayout(AspectRatioMode aspectRatioMode, boolean selected, MutableState stateHolder, boolean flag, Typeface typeface, float fontSize) {
        this.aspectRatioMode = aspectRatioMode;
        this.selected = selected;
        this.state = stateHolder;
        this.flag = flag;
        this.typeface = typeface;
        this.fontSize = fontSize;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Float f;
        Modifier aspectModifier;
        BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        Checks.checkParameterNotNull(boxWithConstraintsScope, "$this$BoxWithConstraints");
        // When bits 1 and 2 of the flags are both clear, the caller supplied no change information
        // for the scope, so the composer is asked and the result is recorded as 4 (changed) or 2
        // (unchanged).
        if ((intValue & 6) == 0) {
            intValue |= ((Composer) composer).changed(boxWithConstraintsScope) ? 4 : 2;
        }
        // The body is skipped only when the flags say the scope is unchanged (bit 2 set, bit 16
        // clear) and skipping is allowed; the composer then keeps the previous output for this
        // group.
        if (!((Composer) composer).shouldExecute((intValue & 19) != 18, intValue & 1)) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            // Height divided by width of the box, with 1.777 used when the width is zero so the
            // division never runs on a zero divisor; a box 1080 high and 1920 wide gives 0.5625.
            float maxHeight = ConstraintsUtil.compare(ConstraintsUtil.maxWidth(boxWithConstraintsScope), 0) > 0 ? ConstraintsUtil.maxHeight(boxWithConstraintsScope) / ConstraintsUtil.maxWidth(boxWithConstraintsScope) : 1.777f;
            // Switch-map entry 1 gives a 16:9 target (1.7777778) and entry 2 gives 4:3
            // (1.3333334); every other entry gives null, meaning no fixed ratio.
            int mapped = EnumSwitchMaps.$SwitchMap$com$selsara$app$data$model$AspectRatioMode[this.aspectRatioMode.ordinal()];
            if (mapped != 1) {
                f = mapped != 2 ? null : Float.valueOf(1.3333334f);
            } else {
                f = Float.valueOf(1.7777778f);
            }
            int mappedMode = EnumSwitchMaps.$SwitchMap$com$selsara$app$data$model$AspectRatioMode[this.aspectRatioMode.ordinal()];
            int resizeMode;
            // Entries 1, 2 and 4 map to resize mode 3, entry 3 to 0 and entry 5 to 4; any other
            // entry throws, so a new mode value must be added here.
            switch (mappedMode) {
                case 1:
                case 2:
                case 4:
                    resizeMode = 3;
                    break;
                case 3:
                    resizeMode = 0;
                    break;
                case 5:
                    resizeMode = 4;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            if (f != null) {
                // The third argument is true when the measured height-to-width value exceeds the
                // target, which makes aspectRatio try the height constraints first.
                aspectModifier = androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(ModifierCompanion.DEFAULT, f.floatValue(), maxHeight > f.floatValue());
            } else {
                // With no target ratio the view simply fills the whole box.
                aspectModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(ModifierCompanion.DEFAULT, 1.0f);
            }
            boolean selectedChanged = ((Composer) composer).changed(this.selected);
            State animatedState = this.state;
            // The factory is rebuilt when selected, the resize mode or the state object changes,
            // because it captures all three.
            boolean factoryChanged = selectedChanged | ((Composer) composer).changed(resizeMode) | ((Composer) composer).changed(animatedState);
            Object factory = ((Composer) composer).rememberedValue();
            Object composerEmpty2 = ComposerEmpty.EMPTY;
            if (factoryChanged || factory == composerEmpty2) {
                factory = new PlayerViewFactory(this.selected, resizeMode, this.state);
                ((Composer) composer).updateRememberedValue(factory);
            }
            Function1 factoryFn = (Function1) factory;
            Object onReset = ((Composer) composer).rememberedValue();
            // The reset callback captures nothing from this call, so it is created once and never
            // replaced.
            if (onReset == composerEmpty2) {
                onReset = new ConfigLambda(11);
                ((Composer) composer).updateRememberedValue(onReset);
            }
            Function1 onResetFn = (Function1) onReset;
            boolean modeChanged = ((Composer) composer).changed(resizeMode) | ((Composer) composer).changed(animatedState);
            boolean flagValue = this.flag;
            // changedInstance compares the typeface by reference, so an equal but distinct
            // Typeface still rebuilds the update callback.
            boolean styleChanged = modeChanged | ((Composer) composer).changed(flagValue) | ((Composer) composer).changedInstance(this.typeface);
            float f2 = this.fontSize;
            // The update callback is rebuilt when any of the values it captures changes: resize
            // mode, state, flag, typeface or font size.
            boolean sizeChanged = styleChanged | ((Composer) composer).changed(f2);
            Object update = ((Composer) composer).rememberedValue();
            if (sizeChanged || update == composerEmpty2) {
                update = new PlayerViewConfigurer(resizeMode, animatedState, flagValue, this.typeface, f2);
                ((Composer) composer).updateRememberedValue(update);
            }
            // 3072 is the changed-flags value forwarded to the host call for its parameters.
            Checks.nativeViewHost(factoryFn, aspectModifier, onResetFn, (Function1) update, composer, 3072);
        }
        return UnitValue.INSTANCE;
    }
}
