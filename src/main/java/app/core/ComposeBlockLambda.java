/*
 * Packs three unrelated composable bodies into one Function3, with kind picking the body. Kind 0
 * draws a weather card inside a lazy list item. Kind 1 lays out a flow row holding a key icon, a
 * link title and, when a device link key is present, a bordered label and value chip. Any other
 * kind returns a scrollable Modifier built from a scroll holder. The info and extra fields are
 * cast differently in each branch, so the constructor caller must pass the types that the chosen
 * branch expects.
 */
package app.core;

import com.selsara.app.data.remote.HomeWeatherInfo;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.interaction.InteractionSource;
import kotlin.Lazy;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeBlockLambda implements Function3 {
    public final int kind;
    public final Object info;
    public final boolean flag;
    public final Object extra;

    public ComposeBlockLambda(int kind, Object info, Object extra, boolean flag) {
        this.kind = kind;
        this.info = info;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                final HomeWeatherInfo homeWeatherInfo = (HomeWeatherInfo) this.info;
                final MainViewModel coroutineScopeProvider = (MainViewModel) this.extra;
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                ComposeSupport.checkParameterNotNull(itemScope, "$this$item");
                ComposerImpl impl = (ComposerImpl) composer;
                // The branch runs unless (mask & 17) == 16, that is, the change bits say nothing
                // changed and bit 0 is clear. In that case skipToGroupEnd keeps the output from
                // the previous composition.
                if (!impl.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
                    impl.skipToGroupEnd();
                } else {
                    // The refresh callback is rebuilt only when the view model instance changes or
                    // nothing is remembered yet, so WeatherCard gets the same Function0 object
                    // across recompositions.
                    boolean zF = impl.changedInstance(coroutineScopeProvider);
                    Object objQ = impl.rememberedValue();
                    if (zF || objQ == ComposerEmpty.EMPTY) {
                        // Binds refreshHomeLiveHub on the captured view model as the card's
                        // refresh action.
                        objQ = new ViewActionAdapter(0, coroutineScopeProvider, MainViewModel.class, "refreshHomeLiveHub", "refreshHomeLiveHub()V", 0, 0, 22);
                        impl.updateRememberedValue(objQ);
                    }
                    HomeSections.WeatherCard(homeWeatherInfo, this.flag, (Function0) objQ, null, impl, HomeWeatherInfo.$stable);
                }
                return Unit.INSTANCE;
            case 1:
                final SelsaRaUiState selsaRaUiState = (SelsaRaUiState) this.info;
                final AppContext appContext = (AppContext) this.extra;
                FlowRowScope flowRowScope = (FlowRowScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                ComposeSupport.checkParameterNotNull(flowRowScope, "$this$FlowRow");
                ComposerImpl impl2 = (ComposerImpl) composer2;
                if (!impl2.shouldExecute((iIntValue2 & 17) != 16, iIntValue2 & 1)) {
                    impl2.skipToGroupEnd();
                } else {
                    // Builds a row measure policy with 6 spacing and vertically centered children
                    // for the icon and title node.
                    MeasurePolicy rowMeasurePolicyRememberSpec = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(6), AlignmentConstants.verticalCenter, impl2, 54);
                    long keyHash = impl2.getCompositeKeyHashCode();
                    // Folds the 64-bit composite key hash into an int by XOR of its high and low
                    // halves. For example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                    int iJ = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap persistentCompositionLocalMapL = impl2.getCurrentCompositionLocalMap();
                    Modifier modifierCompanion = Modifier.Companion;
                    Modifier modifierP0 = ComposedKt.materializeModifier(impl2, modifierCompanion);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 composeNode = ComposeNodeFactories.nodeFactory;
                    // startNode must be followed by createNode when inserting on first
                    // composition, or by useNode when recomposing. It must also be followed by the
                    // setters and a matching endNode, or the node tree and slot table fall out of
                    // step.
                    impl2.startNode();
                    if (impl2.getInserting()) {
                        impl2.createNode(composeNode);
                    } else {
                        impl2.useNode();
                    }
                    // Applies the measure policy, the composition locals, the key hash and the
                    // modifier to the node. Each set only writes when its value differs from the
                    // one stored.
                    ComposeNodeUpdater.set(rowMeasurePolicyRememberSpec, impl2, ComposeNodeFactories.setMeasurePolicy);
                    ComposeNodeUpdater.set(persistentCompositionLocalMapL, impl2, ComposeNodeFactories.setLocalMap);
                    Function2 composeNodeSetter = ComposeNodeFactories.setKeyHash;
                    ComposeNodeUpdater.updateKeyHash(impl2, Integer.valueOf(iJ), composeNodeSetter);
                    ComposeNodeUpdater.applyUpdate(impl2, ComposeNodeFactories.nodeUpdate);
                    ComposeNodeUpdater.set(modifierP0, impl2, ComposeNodeFactories.setModifier);
                    // The icon is 16 when flag is true and 20 otherwise, tinted with the palette's
                    // muted text color.
                    IconViews.icon(CinemaUiUtils.getKeyIcon(), null, ModifierUtils.size(modifierCompanion, this.flag ? 16 : 20), ThemePalettes.getPalette().mutedTextColor, impl2, 48, 0);
                    TextKt.Text(appContext.linkTitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copyStyle(((Typography) impl2.consume(TypographyKt.getLocalTypography())).getTitleMedium(), ThemePalettes.mutedTextColor, 0L, ColorPalette.titleWeight, null, null, 0L, null, 0L, null, 16777210), impl2, 0, 0, 131070);
                    impl2.endNode();
                    // A blank deviceLinkKey opens an empty replace group, and a non-blank one
                    // opens a group holding the chip. The two distinct keys keep the two content
                    // shapes apart, and endReplaceGroup below closes whichever group was opened.
                    if (StringUtils.isBlank(selsaRaUiState.deviceLinkKey)) {
                        impl2.startReplaceGroup(1336423251);
                    } else {
                        impl2.startReplaceGroup(1390354323);
                        // Chip modifier: a dark primary background with a rounded shape of 9, a
                        // 1-wide border in muted color at 0.65 alpha, then padding of 10 and 4.
                        Modifier modifierP = ModifierUtil.padding(FlowCollector2.border(ColorUtils.background(modifierCompanion, ThemePalettes.getDarkPrimaryColor(), RoundedCornerShapes.roundedShape(9)), 1, Color2.withAlpha(ThemePalettes.getPalette().mutedTextColor, 0.65f), RoundedCornerShapes.roundedShape(9)), 10, 4);
                        MeasurePolicy rowMeasurePolicyRememberSpec2 = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(6), AlignmentConstants.verticalCenter, impl2, 54);
                        long keyHash2 = impl2.getCompositeKeyHashCode();
                        int iJ2 = (int) (keyHash2 ^ keyHash2 >>> 32);
                        CompositionLocalMap persistentCompositionLocalMapL2 = impl2.getCurrentCompositionLocalMap();
                        Modifier modifierP02 = ComposedKt.materializeModifier(impl2, modifierP);
                        impl2.startNode();
                        if (impl2.getInserting()) {
                            impl2.createNode(composeNode);
                        } else {
                            impl2.useNode();
                        }
                        ComposeNodeUpdater.set(rowMeasurePolicyRememberSpec2, impl2, ComposeNodeFactories.setMeasurePolicy);
                        ComposeNodeUpdater.set(persistentCompositionLocalMapL2, impl2, ComposeNodeFactories.setLocalMap);
                        // Performs the key hash update and node update for the chip node in one
                        // call, in the same order as the outer node.
                        ComposeRecompose.updateKeyHashAndApply(iJ2, impl2, composeNodeSetter, impl2, ComposeNodeFactories.nodeUpdate);
                        ComposeNodeUpdater.set(modifierP02, impl2, ComposeNodeFactories.setModifier);
                        // The chip's label text is the link key label followed by a colon, styled
                        // from the labelStyle of the AppStrings read from LogConfig.CONFIG.
                        String dividerText = DividerKt.concat(appContext.linkKeyLabel, ":");
                        CompositionLocal compositionLocal = LogConfig.CONFIG;
                        TextKt.Text(dividerText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, TextStyleHolder.copyStyle(((AppStrings) impl2.consume(compositionLocal)).labelStyle, ThemePalettes.borderColor, 0L, null, null, null, 0L, null, 0L, null, 16777214), impl2, 0, 24576, 114686);
                        // The key value itself uses valueStyle with the muted color, the value
                        // weight and the value font family.
                        TextKt.Text(selsaRaUiState.deviceLinkKey, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, TextStyleHolder.copyStyle(((AppStrings) impl2.consume(compositionLocal)).valueStyle, ThemePalettes.getPalette().mutedTextColor, 0L, ColorPalette.valueWeight, null, FontFamilies.valueFamily, 0L, null, 0L, null, 16777178), impl2, 0, 24576, 114686);
                        impl2.endNode();
                    }
                    impl2.endReplaceGroup();
                }
                return Unit.INSTANCE;
            // Unlike the other branches, this one returns the built Modifier instead of Unit, and
            // it ignores the Integer argument apart from a type check.
            default:
                ScrollHolder scrollHolder = (ScrollHolder) this.info;
                Lazy lazy = scrollHolder.orientation;
                InteractionSource interactionSource = (InteractionSource) this.extra;
                Modifier modifier = (Modifier) obj;
                Composer composer3 = (Composer) obj2;
                ((Integer) obj3).getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer3;
                composerImpl.startReplaceGroup(-2137546592);
                Object objJ = composerImpl.consume(UiLocals.LAYOUT_DIRECTION);
                LayoutDirection direction = LayoutDirection.Rtl;
                // z is false only for a horizontal orientation under a right-to-left layout
                // direction. It is true for any vertical orientation or any left-to-right layout.
                int i = objJ == direction ? 1 : 0;
                boolean z = ((Orientation) lazy.getValue()) == Orientation.Vertical || i == 0;
                // The FunctionHandler callback is recreated only when scrollHolder changes.
                boolean zF2 = composerImpl.changed(scrollHolder);
                Object objQ2 = composerImpl.rememberedValue();
                if (zF2 || objQ2 == ComposerEmpty.EMPTY) {
                    objQ2 = new FunctionHandler(20, scrollHolder);
                    composerImpl.updateRememberedValue(objQ2);
                }
                // The callback is held in updated state so that readers created once still see the
                // latest callback.
                MutableState stateHolderT = LazyUtils.rememberUpdated((Function1) objQ2, composerImpl);
                // StateReadCallback is created only on first composition. It reads through
                // stateHolderT, which already tracks callback changes, so it never needs
                // rebuilding.
                Object objQ3 = composerImpl.rememberedValue();
                if (objQ3 == ComposerEmpty.EMPTY) {
                    objQ3 = new StateReadCallback(new ActionCallback(stateHolderT, 11));
                    composerImpl.updateRememberedValue(objQ3);
                }
                StateReader stateReader = (StateReader) objQ3;
                // Uses a non-short-circuit | so that both changed checks always run and each
                // records its value in its slot. LazyStateSource is rebuilt when either value
                // changes.
                boolean zF3 = composerImpl.changed(stateReader) | composerImpl.changed(scrollHolder);
                Object objQ4 = composerImpl.rememberedValue();
                if (zF3 || objQ4 == ComposerEmpty.EMPTY) {
                    objQ4 = new LazyStateSource(stateReader, scrollHolder);
                    composerImpl.updateRememberedValue(objQ4);
                }
                // Scrolling is passed as enabled only when flag is true and the holder's position
                // is not exactly 0. z and the interaction source are passed through as they are.
                Modifier modifierA0 = FutureUtils.scrollableModifier((LazyStateSource) objQ4, (Orientation) lazy.getValue(), this.flag && scrollHolder.position.floatValue() != 0.0f, z, interactionSource);
                composerImpl.endReplaceGroup();
                return modifierA0;
        }
    }
}
