package app.core;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function3;

/**
 * Supplies both halves of one legal-screen card, picked by caseIndex: 0 is the padded card wrapper
 * and any other value is the content inside the card.
 */
public final class LegalScreenContent implements Function3 {
    public final int caseIndex;
    public final LegalDocType docType;
    public final Callback navigator;
    public final ActionCallback onBack;

    /**
     * The int is the branch selector, not a position. Case 0 builds a new instance with 1 to get
     * the card's content.
     */
    public LegalScreenContent(LegalDocType legalDocType, Callback callback, ActionCallback actionCallback, int i) {
        this.caseIndex = i;
        this.docType = legalDocType;
        this.navigator = callback;
        this.onBack = actionCallback;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int i = this.caseIndex;
        UnitValue unitValue = UnitValue.a;
        Modifier companion = ModifierCompanion.b;
        ActionCallback actionCallback = this.onBack;
        Callback callback = this.navigator;
        LegalDocType legalDocType = this.docType;
        switch (i) {
            case 0:
                // Card wrapper item; its content is the other case of this class
                ItemScope itemScope = (ItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Checks.Z(itemScope, "$this$item");
                // Content is emitted unless the check says it can be skipped. (changed & 17) != 16
                // is false only when bit 4 is set and bit 0 is clear; changed = 16 gives false.
                // When skipped, W() is called and no nodes are emitted.
                if (!composer.T(changed & 1, (changed & 17) != 16)) {
                    composer.W();
                } else {
                    float padding = 20;
                    // The group key 321347580 must stay fixed across recompositions or the card
                    // content loses its remembered state. The padding is 20 on all four sides.
                    ButtonDefaults.j(ModifierUtils.d(companion, 1.0f), null, 0L, 0L, new PaddingValues(padding, padding, padding, padding), 0.0f, ComposableLambdaKt.K(321347580, new LegalScreenContent(legalDocType, callback, actionCallback, 1), composer), composer, 100687878);
                }
                return unitValue;
            default:
                GlassCardScope glassCardScope = (GlassCardScope) receiver;
                Composer composer2 = (Composer) composerArg;
                int cardChanged = (Integer) changedArg;
                Checks.Z(glassCardScope, "$this$GlassCard");
                if (!composer2.T(cardChanged & 1, (cardChanged & 17) != 16)) {
                    composer2.W();
                } else {
                    Modifier fillWidth = ModifierUtils.d(companion, 1.0f);
                    RowMeasurePolicy rememberSpec = StyleHelper.rememberSpec(ArrangementKt.f, ContextHolder.f0, composer2, 54);
                    long key = composer2.T;
                    // Folds the 64-bit key into an int by XOR-ing its high and low halves. For a
                    // key with high word 1 and low word 2, this gives 1 ^ 2 = 3.
                    int keyHash = (int) (key ^ (key >>> 32));
                    Composition localMap = composer2.l();
                    Modifier materialized = ComposedKt.p0(composer2, fillWidth);
                    ComposeNodeFactory composeNodeFactory = ComposeNodeFactories.b;
                    // Each child node follows the same order. It is started, then created when S
                    // is set or reused otherwise, and only then are the policy, locals, key and
                    // modifier applied. Applying them before the node exists would target the
                    // wrong node.
                    composer2.f0();
                    if (composer2.S) {
                        composer2.k(composeNodeFactory);
                    } else {
                        composer2.p0();
                    }
                    ComposeNodeUpdater.s(rememberSpec, composer2, ComposeNodeFactories.f);
                    ComposeNodeUpdater.s(localMap, composer2, ComposeNodeFactories.e);
                    ComposeNodeUpdater.j(composer2, Integer.valueOf(keyHash), ComposeNodeFactories.g);
                    ComposeNodeUpdater.q(composer2, ComposeNodeFactories.h);
                    ComposeNodeUpdater.s(materialized, composer2, ComposeNodeFactories.d);
                    VerticalArrangement spacing = ArrangementKt.h(10);
                    if (1.0f <= 0.0d) {
                        PreconditionUtil.a("invalid weight; must be greater than zero");
                    }
                    // The content column takes weight 1 of the row, leaving the header icon at its
                    // fixed 24 size.
                    FontWeightSpec fontWeightSpec = new FontWeightSpec(1.0f, true);
                    RowMeasurePolicy rememberSpec2 = StyleHelper.rememberSpec(spacing, ContextHolder.f0, composer2, 54);
                    long key2 = composer2.T;
                    int keyHash2 = (int) (key2 ^ (key2 >>> 32));
                    Composition localMap2 = composer2.l();
                    Modifier materialized2 = ComposedKt.p0(composer2, fontWeightSpec);
                    composer2.f0();
                    if (composer2.S) {
                        composer2.k(composeNodeFactory);
                    } else {
                        composer2.p0();
                    }
                    ComposeNodeUpdater.s(rememberSpec2, composer2, ComposeNodeFactories.f);
                    ComposeNodeUpdater.s(localMap2, composer2, ComposeNodeFactories.e);
                    ComposeRecompose.J(keyHash2, composer2, ComposeNodeFactories.g, composer2, ComposeNodeFactories.h);
                    ComposeNodeUpdater.s(materialized2, composer2, ComposeNodeFactories.d);
                    ImageVector headerIcon = MaterialIconsKt.f();
                    long iconTint = ThemePalettes.b().g;
                    Modifier iconSize = ModifierUtils.j(companion, 24);
                    IconButtonCall.a(headerIcon, null, iconSize, iconTint, composer2, 432, 0);
                    AnnotatedText annotatedText = TextLayoutKt.a(ArrangementKt.c, ContextHolder.h0, composer2, 0);
                    long key3 = composer2.T;
                    int keyHash3 = (int) (key3 ^ (key3 >>> 32));
                    Composition localMap3 = composer2.l();
                    Modifier materialized3 = ComposedKt.p0(composer2, companion);
                    composer2.f0();
                    if (composer2.S) {
                        composer2.k(composeNodeFactory);
                    } else {
                        composer2.p0();
                    }
                    ComposeNodeUpdater.s(annotatedText, composer2, ComposeNodeFactories.f);
                    ComposeNodeUpdater.s(localMap3, composer2, ComposeNodeFactories.e);
                    ComposeRecompose.J(keyHash3, composer2, ComposeNodeFactories.g, composer2, ComposeNodeFactories.h);
                    ComposeNodeUpdater.s(materialized3, composer2, ComposeNodeFactories.d);
                    CompositionLocal compositionLocal = LogConfig.CONFIG;
                    // Text styles come from the current CompositionLocal value, so both header
                    // lines follow whatever AppStrings is provided above this screen.
                    AppStrings appStrings = (AppStrings) composer2.j(compositionLocal);
                    TextKt.b("Privacy Policy & Terms of Use", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.b(appStrings.f, ThemePalettes.g, 0L, ColorPalette.d0, null, null, 0L, null, 0L, null, 16777210), composer2, 6, 0, 131070);
                    TextKt.b("TiviMates v2.1.3 (Build 36) \u2022 Standalone Media Player", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.b(((AppStrings) composer2.j(compositionLocal)).n, ThemePalettes.b().g, 0L, ColorPalette.c0, null, null, 0L, null, 0L, null, 16777210), composer2, 0, 0, 131070);
                    DividerKt.z(composer2, true, true, true);
                    SpacerKt.a(composer2, ModifierUtils.f(companion, 14));
                    RowMeasurePolicy rememberSpec3 = StyleHelper.rememberSpec(ArrangementKt.h(10), ContextHolder.f0, composer2, 54);
                    long key4 = composer2.T;
                    int keyHash4 = (int) (key4 ^ (key4 >>> 32));
                    Composition localMap4 = composer2.l();
                    Modifier materialized4 = ComposedKt.p0(composer2, companion);
                    composer2.f0();
                    if (composer2.S) {
                        composer2.k(composeNodeFactory);
                    } else {
                        composer2.p0();
                    }
                    ComposeNodeUpdater.s(rememberSpec3, composer2, ComposeNodeFactories.f);
                    ComposeNodeUpdater.s(localMap4, composer2, ComposeNodeFactories.e);
                    ComposeRecompose.J(keyHash4, composer2, ComposeNodeFactories.g, composer2, ComposeNodeFactories.h);
                    ComposeNodeUpdater.s(materialized4, composer2, ComposeNodeFactories.d);
                    // Icon vectors are built once and cached in static fields
                    ImageVector imageVector = IconCache.a;
                    // The vector is built only on the first call. Later calls reuse the instance
                    // held in the static field, so both the geometry and the name must stay
                    // unchanged for every caller.
                    if (imageVector == null) {
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.PrivacyTip", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = VectorConfig.a;
                        SolidColorBrush solidColorBrush = new SolidColorBrush(Color2.b);
                        PathBuilder2 pathBuilder = ComposeRecompose.E(4.19f, 4.47f);
                        pathBuilder.i(3.47f, 4.79f, 3.0f, 5.51f, 3.0f, 6.3f);
                        pathBuilder.s(11.0f);
                        pathBuilder.j(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f);
                        pathBuilder.j(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f);
                        pathBuilder.s(6.3f);
                        pathBuilder.j(0.0f, -0.79f, -0.47f, -1.51f, -1.19f, -1.83f);
                        pathBuilder.n(-7.0f, -3.11f);
                        pathBuilder.j(-0.52f, -0.23f, -1.11f, -0.23f, -1.62f, 0.0f);
                        pathBuilder.m(4.19f, 4.47f);
                        pathBuilder.h();
                        pathBuilder.o(12.0f, 7.0f);
                        pathBuilder.m(12.0f, 7.0f);
                        pathBuilder.j(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                        pathBuilder.t(0.0f);
                        pathBuilder.j(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                        pathBuilder.l(0.0f);
                        pathBuilder.j(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        pathBuilder.t(0.0f);
                        pathBuilder.i(11.0f, 7.45f, 11.45f, 7.0f, 12.0f, 7.0f);
                        ComposeRecompose.M(pathBuilder, 12.0f, 11.0f, 12.0f, 11.0f);
                        pathBuilder.j(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                        pathBuilder.t(4.0f);
                        pathBuilder.j(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                        pathBuilder.l(0.0f);
                        pathBuilder.j(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        pathBuilder.t(-4.0f);
                        pathBuilder.i(11.0f, 11.45f, 11.45f, 11.0f, 12.0f, 11.0f);
                        pathBuilder.h();
                        ImageVectorBuilder.a(imageVectorBuilder, pathBuilder.b, 0, solidColorBrush);
                        imageVector = imageVectorBuilder.b();
                        IconCache.a = imageVector;
                    }
                    LegalDocType legalDocType2 = LegalDocType.PRIVACY;
                    // Only the button matching docType is shown as selected. It is also the only
                    // one whose modifier gets ListUtils.u with the navigator callback; the other
                    // keeps the plain companion modifier.
                    boolean privacySelected = legalDocType == legalDocType2;
                    Modifier privacyModifier = legalDocType == legalDocType2 ? ListUtils.u(companion, callback) : companion;
                    // The click handler is remembered in the composer slot and rebuilt only when
                    // onBack changes or the slot is still empty. This keeps the same ClickHandler
                    // instance across recompositions.
                    boolean privacyChanged = composer2.f(actionCallback);
                    Object privacyClick = composer2.Q();
                    ComposerEmpty2 composerEmpty2 = ComposerCache.a;
                    if (privacyChanged || privacyClick == composerEmpty2) {
                        // Index 0 marks the privacy action. The terms button uses 1 with the same
                        // onBack callback, so the index is the only thing telling the two clicks
                        // apart.
                        privacyClick = new NavigateLambda(actionCallback, 0);
                        composer2.m0(privacyClick);
                    }
                    ButtonDefaults.h("Privacy Policy", privacySelected, (ClickHandler) privacyClick, privacyModifier, null, imageVector, null, false, false, null, 0.0f, composer2, 6, 0, 2000);
                    // Cached the same way as the privacy icon, but in a separate static field, so
                    // neither icon overwrites the other.
                    ImageVector imageVector2 = CoroutineLauncher.h;
                    if (imageVector2 == null) {
                        ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Rounded.Gavel", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType2 = VectorConfig.a;
                        SolidColorBrush solidColorBrush2 = new SolidColorBrush(Color2.b);
                        PathBuilder2 pathBuilder2 = new PathBuilder2(2);
                        pathBuilder2.o(2.0f, 21.0f);
                        pathBuilder2.l(10.0f);
                        pathBuilder2.j(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                        pathBuilder2.q(-0.45f, 1.0f, -1.0f, 1.0f);
                        pathBuilder2.m(2.0f, 23.0f);
                        pathBuilder2.j(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        pathBuilder2.q(0.45f, -1.0f, 1.0f, -1.0f);
                        pathBuilder2.h();
                        pathBuilder2.o(5.24f, 8.07f);
                        pathBuilder2.n(2.83f, -2.83f);
                        pathBuilder2.m(20.8f, 17.97f);
                        pathBuilder2.j(0.78f, 0.78f, 0.78f, 2.05f, 0.0f, 2.83f);
                        pathBuilder2.j(-0.78f, 0.78f, -2.05f, 0.78f, -2.83f, 0.0f);
                        pathBuilder2.m(5.24f, 8.07f);
                        pathBuilder2.h();
                        pathBuilder2.o(13.73f, 2.41f);
                        pathBuilder2.n(2.83f, 2.83f);
                        pathBuilder2.j(0.78f, 0.78f, 0.78f, 2.05f, 0.0f, 2.83f);
                        pathBuilder2.n(-1.42f, 1.42f);
                        pathBuilder2.n(-5.65f, -5.66f);
                        pathBuilder2.n(1.41f, -1.41f);
                        pathBuilder2.j(0.78f, -0.79f, 2.05f, -0.79f, 2.83f, -0.01f);
                        pathBuilder2.h();
                        pathBuilder2.o(3.83f, 9.48f);
                        pathBuilder2.n(5.66f, 5.66f);
                        pathBuilder2.n(-1.41f, 1.41f);
                        pathBuilder2.j(-0.78f, 0.78f, -2.05f, 0.78f, -2.83f, 0.0f);
                        pathBuilder2.n(-2.83f, -2.83f);
                        pathBuilder2.j(-0.78f, -0.78f, -0.78f, -2.05f, 0.0f, -2.83f);
                        pathBuilder2.n(1.41f, -1.41f);
                        pathBuilder2.h();
                        ImageVectorBuilder.a(imageVectorBuilder2, pathBuilder2.b, 0, solidColorBrush2);
                        imageVector2 = imageVectorBuilder2.b();
                        CoroutineLauncher.h = imageVector2;
                    }
                    LegalDocType legalDocType3 = LegalDocType.TERMS;
                    boolean termsSelected = legalDocType == legalDocType3;
                    // Mirrors the privacy button. When docType is TERMS, this is the selected
                    // button and the only one given the navigator modifier.
                    Modifier termsModifier = legalDocType == legalDocType3 ? ListUtils.u(companion, callback) : companion;
                    boolean termsChanged = composer2.f(actionCallback);
                    Object termsClick = composer2.Q();
                    // Reuses the empty-slot sentinel read for the privacy button. Both checks
                    // compare against the same ComposerCache.a value.
                    if (termsChanged || termsClick == composerEmpty2) {
                        termsClick = new NavigateLambda(actionCallback, 1);
                        composer2.m0(termsClick);
                    }
                    ButtonDefaults.h("Terms of Use", termsSelected, (ClickHandler) termsClick, termsModifier, null, imageVector2, null, false, false, null, 0.0f, composer2, 6, 0, 2000);
                    composer2.p(true);
                }
                return unitValue;
        }
    }
}
