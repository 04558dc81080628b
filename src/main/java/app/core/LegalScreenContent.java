/*
 * Renders the header card of the legal document screen as a composable lambda whose body is chosen
 * by caseIndex. Case 0 runs with a LazyItemScope receiver and emits a full-width card with 20
 * padding on each side. It hands that card a new instance of this class with caseIndex 1 as the
 * card's content. Any other index runs inside the card's ColumnScope and emits a title block, then
 * a row holding Privacy Policy and Terms of Use pills. The docType, focus requester and callback
 * fields are copied unchanged into the nested instance, and docType decides which pill is selected
 * and gets the focus requester.
 */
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
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LegalScreenContent implements Function3 {
    /**
     * Selects the body that invoke runs: 0 for the list item holding the card, any other value for
     * the card contents.
     */
    public final int caseIndex;
    /**
     * Document currently shown; compared with PRIVACY and TERMS to pick the selected pill.
     */
    public final LegalDocType docType;
    /**
     * Attached through ListUtils.focusRequester only to the pill matching docType, so a focus
     * request on it lands on that pill.
     */
    public final FocusRequester navigator;
    /**
     * Passed to the NavigateLambda of both pills; when it changes, the remembered click lambdas
     * are rebuilt.
     */
    public final Function1 onBack;

    /**
     * Arguments arrive in a different order from the field declarations; case 0 uses this order
     * when it builds the nested content instance with index 1.
     */
    public LegalScreenContent(LegalDocType legalDocType, FocusRequester callback, Function1 actionCallback, int i) {
        this.caseIndex = i;
        this.docType = legalDocType;
        this.navigator = callback;
        this.onBack = actionCallback;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int i = this.caseIndex;
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        Modifier companion = ModifierCompanion.INSTANCE;
        Function1 actionCallback = this.onBack;
        FocusRequester callback = this.navigator;
        LegalDocType legalDocType = this.docType;
        // Any index other than 0 falls to default, so the index 1 passed by case 0 reaches the
        // card-content branch.
        switch (i) {
            case 0:
                // Card wrapper item; its content is the other case of this class
                LazyItemScope itemScope = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Fails fast on a null item scope receiver, naming that receiver in the message.
                Checks.checkParameterNotNull(itemScope, "$this$item");
                // When changed masked with 17 equals 16 (for example changed = 16, since 16 & 17 =
                // 16), no input changed and the composer may skip the body; changed & 1 is passed
                // along as the second flag.
                if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // The same 20 is used for start, top, end and bottom padding of the card
                    // content.
                    float padding = 20;
                    // The content lambda is a fresh instance with caseIndex 1 carrying the same
                    // docType, focus requester and callback, so the card shows the same selection
                    // as its owner.
                    CardParts.card(ModifierUtils.fillMaxWidth(companion, 1.0f), null, 0L, 0L, ComposeJava.paddingValues(padding, padding, padding, padding), 0.0f, cn.K(321347580, new LegalScreenContent(legalDocType, callback, actionCallback, 1), composer), composer, 100687878);
                }
                // Unit is returned whether the body ran or was skipped.
                return unitValue;
            default:
                // Card-content branch: the receiver is the card's ColumnScope, so the children
                // emitted here stack inside the padded card.
                ColumnScope glassCardScope = (ColumnScope) receiver;
                Composer composer2 = (Composer) composerArg;
                int cardChanged = (Integer) changedArg;
                Checks.checkParameterNotNull(glassCardScope, "$this$GlassCard");
                // Same skip test as the item branch, applied to this lambda's own changed flags.
                if (!composer2.shouldExecute((cardChanged & 17) != 16, cardChanged & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    // Outer full-width node holding the title block; it is the last of the three
                    // nodes closed by the triple endNode below.
                    Modifier fillWidth = ModifierUtils.fillMaxWidth(companion, 1.0f);
                    MeasurePolicy rememberSpec = TextLayoutKt.rowMeasurePolicy(lm.f, t7.f0, composer2, 54);
                    long key = composer2.getCompositeKeyHashCode();
                    // Folds the 64-bit composite key into an int by XORing its high and low
                    // halves; a key of 0x0000000100000002 gives 1 ^ 2 = 3.
                    int keyHash = (int) (key ^ (key >>> 32));
                    CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = w22.p0(composer2, fillWidth);
                    Function0 composeNodeFactory = ComposeNodeFactories.CONSTRUCTOR;
                    // Each layout node here follows the same sequence: start a reusable node,
                    // create it only while inserting and otherwise reuse the existing one, then
                    // set measure policy, composition locals, key hash and modifier. Every start
                    // must be paired with an endNode, or later nodes attach to the wrong parent.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(composeNodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeNodeUpdater.set(rememberSpec, composer2, ComposeNodeFactories.SET_MEASURE_POLICY);
                    ComposeNodeUpdater.set(localMap, composer2, ComposeNodeFactories.SET_LOCALS);
                    ComposeNodeUpdater.setKeyHash(composer2, keyHash, ComposeNodeFactories.SET_KEY_HASH);
                    ComposeNodeUpdater.init(composer2, ComposeNodeFactories.ON_ATTACH);
                    ComposeNodeUpdater.set(materialized, composer2, ComposeNodeFactories.SET_MODIFIER);
                    androidx.compose.foundation.layout.Arrangement.Horizontal spacing = lm.h(10);
                    if (1.0f <= 0.0d) {
                        Checks.fail("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill true gives the icon-and-title node the width left over
                    // inside the outer node.
                    Modifier fontWeightSpec = LayoutScopes.weight(1.0f, true);
                    MeasurePolicy rememberSpec2 = TextLayoutKt.rowMeasurePolicy(spacing, t7.f0, composer2, 54);
                    long key2 = composer2.getCompositeKeyHashCode();
                    int keyHash2 = (int) (key2 ^ (key2 >>> 32));
                    CompositionLocalMap localMap2 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized2 = w22.p0(composer2, fontWeightSpec);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(composeNodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeNodeUpdater.set(rememberSpec2, composer2, ComposeNodeFactories.SET_MEASURE_POLICY);
                    ComposeNodeUpdater.set(localMap2, composer2, ComposeNodeFactories.SET_LOCALS);
                    // Receives the same key hash and the SET_KEY_HASH and ON_ATTACH updaters that
                    // the outer node passes to setKeyHash and init.
                    x60.J(keyHash2, composer2, ComposeNodeFactories.SET_KEY_HASH, composer2, ComposeNodeFactories.ON_ATTACH);
                    ComposeNodeUpdater.set(materialized2, composer2, ComposeNodeFactories.SET_MODIFIER);
                    ImageVector headerIcon = an2.s();
                    long iconTint = ThemePalettes.getPalette().primaryColor;
                    // Icon is fixed at 24 by 24, tinted with the palette's primary color, and has
                    // no content description.
                    Modifier iconSize = ModifierUtils.size(companion, 24);
                    IconKt.Icon(headerIcon, null, iconSize, iconTint, composer2, 432, 0);
                    // Node built from a column measure policy, holding the heading and subtitle
                    // texts beside the icon.
                    MeasurePolicy annotatedText = TextLayoutKt.columnMeasurePolicy(lm.c, t7.h0, composer2, 0);
                    long key3 = composer2.getCompositeKeyHashCode();
                    int keyHash3 = (int) (key3 ^ (key3 >>> 32));
                    CompositionLocalMap localMap3 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized3 = w22.p0(composer2, companion);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(composeNodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeNodeUpdater.set(annotatedText, composer2, ComposeNodeFactories.SET_MEASURE_POLICY);
                    ComposeNodeUpdater.set(localMap3, composer2, ComposeNodeFactories.SET_LOCALS);
                    x60.J(keyHash3, composer2, ComposeNodeFactories.SET_KEY_HASH, composer2, ComposeNodeFactories.ON_ATTACH);
                    ComposeNodeUpdater.set(materialized3, composer2, ComposeNodeFactories.SET_MODIFIER);
                    CompositionLocal compositionLocal = mu4.a;
                    // Typography is read from the composition local, so text styles follow the
                    // surrounding theme.
                    Typography appStrings = (Typography) composer2.consume(compositionLocal);
                    // Heading takes the headline-small style, recolored with the muted text color
                    // and set extra bold.
                    TextKt.text("Privacy Policy & Terms of Use", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(appStrings.getHeadlineSmall(), ThemePalettes.mutedTextColor, 0L, FontWeightSpec.EXTRA_BOLD, null, null, 0L, null, 0L, null, 16777210), composer2, 6, 0, 131070);
                    // Subtitle takes the label-medium style in the primary color at bold weight,
                    // reading the typography local again.
                    TextKt.text("TiviMates v2.1.3 (Build 36) \u2022 Standalone Media Player", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composer2.consume(compositionLocal)).getLabelMedium(), ThemePalettes.getPalette().primaryColor, 0L, FontWeightSpec.BOLD, null, null, 0L, null, 0L, null, 16777210), composer2, 0, 0, 131070);
                    // Closes, in order, the text column, the weighted node and the full-width
                    // outer node opened above.
                    composer2.endNode(); composer2.endNode(); composer2.endNode();
                    // Leaves 14 of vertical space between the title block and the pill row.
                    SpacerKt.Spacer(ModifierUtils.height(companion, 14), composer2, 0);
                    // Pill row with 10 spacing between its children; the final endNode of this
                    // branch closes it.
                    MeasurePolicy rememberSpec3 = TextLayoutKt.rowMeasurePolicy(lm.h(10), t7.f0, composer2, 54);
                    long key4 = composer2.getCompositeKeyHashCode();
                    int keyHash4 = (int) (key4 ^ (key4 >>> 32));
                    CompositionLocalMap localMap4 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized4 = w22.p0(composer2, companion);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(composeNodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeNodeUpdater.set(rememberSpec3, composer2, ComposeNodeFactories.SET_MEASURE_POLICY);
                    ComposeNodeUpdater.set(localMap4, composer2, ComposeNodeFactories.SET_LOCALS);
                    x60.J(keyHash4, composer2, ComposeNodeFactories.SET_KEY_HASH, composer2, ComposeNodeFactories.ON_ATTACH);
                    ComposeNodeUpdater.set(materialized4, composer2, ComposeNodeFactories.SET_MODIFIER);
                    // Icon vectors are built once and cached in static fields
                    ImageVector imageVector = IconCache.privacyTip;
                    // Built only while the cache field is null, so later compositions reuse the
                    // stored vector.
                    if (imageVector == null) {
                        // Size and viewport are both 24 by 24, so the path coordinates below lie
                        // in a 0 to 24 space.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.PrivacyTip", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = 0;
                        androidx.compose.ui.graphics.SolidColor solidColorBrush = Color2.solidColor(nc0.b);
                        PathBuilder pathBuilder = x60.E(4.19f, 4.47f);
                        pathBuilder.curveTo(3.47f, 4.79f, 3.0f, 5.51f, 3.0f, 6.3f);
                        pathBuilder.verticalLineTo(11.0f);
                        pathBuilder.curveToRelative(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f);
                        pathBuilder.curveToRelative(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f);
                        pathBuilder.verticalLineTo(6.3f);
                        pathBuilder.curveToRelative(0.0f, -0.79f, -0.47f, -1.51f, -1.19f, -1.83f);
                        pathBuilder.lineToRelative(-7.0f, -3.11f);
                        pathBuilder.curveToRelative(-0.52f, -0.23f, -1.11f, -0.23f, -1.62f, 0.0f);
                        pathBuilder.lineTo(4.19f, 4.47f);
                        pathBuilder.close();
                        pathBuilder.moveTo(12.0f, 7.0f);
                        pathBuilder.lineTo(12.0f, 7.0f);
                        pathBuilder.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                        pathBuilder.verticalLineToRelative(0.0f);
                        pathBuilder.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                        pathBuilder.horizontalLineToRelative(0.0f);
                        pathBuilder.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        pathBuilder.verticalLineToRelative(0.0f);
                        pathBuilder.curveTo(11.0f, 7.45f, 11.45f, 7.0f, 12.0f, 7.0f);
                        pathBuilder.close(); pathBuilder.moveTo(12.0f, 11.0f); pathBuilder.lineTo(12.0f, 11.0f);
                        pathBuilder.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                        pathBuilder.verticalLineToRelative(4.0f);
                        pathBuilder.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                        pathBuilder.horizontalLineToRelative(0.0f);
                        pathBuilder.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        pathBuilder.verticalLineToRelative(-4.0f);
                        pathBuilder.curveTo(11.0f, 11.45f, 11.45f, 11.0f, 12.0f, 11.0f);
                        pathBuilder.close();
                        // Adds all the subpaths above as one filled path painted with the solid
                        // brush.
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.getNodes(), 0, solidColorBrush);
                        imageVector = imageVectorBuilder.build();
                        IconCache.privacyTip = imageVector;
                    }
                    LegalDocType legalDocType2 = LegalDocType.PRIVACY;
                    // Selected only when docType is PRIVACY; otherwise the pill gets the plain
                    // modifier and no focus requester.
                    boolean privacySelected = legalDocType == legalDocType2;
                    Modifier privacyModifier = legalDocType == legalDocType2 ? ListUtils.focusRequester(companion, callback) : companion;
                    // The click lambda is kept in the composer's slot and rebuilt when
                    // actionCallback differs from the last composition or the slot still holds the
                    // empty sentinel; otherwise Pill receives the same lambda instance on each
                    // recomposition.
                    boolean privacyChanged = composer2.changed(actionCallback);
                    Object privacyClick = composer2.rememberedValue();
                    Object composerEmpty2 = RememberSentinel.EMPTY;
                    if (privacyChanged || privacyClick == composerEmpty2) {
                        // Privacy lambda is built with 0; the terms pill builds the same lambda
                        // type with 1.
                        privacyClick = new NavigateLambda(actionCallback, 0);
                        composer2.updateRememberedValue(privacyClick);
                    }
                    // Pill receives the label, the selection flag, the remembered click, the
                    // focus-aware modifier and the cached icon.
                    ButtonDefaults.Pill("Privacy Policy", privacySelected, (Function0) privacyClick, privacyModifier, null, imageVector, null, false, false, null, 0.0f, composer2, 6, 0, 2000);
                    // Same lazy build-and-cache pattern as the privacy icon, stored in its own
                    // field.
                    ImageVector imageVector2 = IconCache.gavel;
                    if (imageVector2 == null) {
                        ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Rounded.Gavel", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType2 = 0;
                        androidx.compose.ui.graphics.SolidColor solidColorBrush2 = Color2.solidColor(nc0.b);
                        // Starts from a fresh PathBuilder, whereas the privacy icon got its
                        // builder from x60.E with a start point.
                        PathBuilder pathBuilder2 = new PathBuilder();
                        pathBuilder2.moveTo(2.0f, 21.0f);
                        pathBuilder2.horizontalLineToRelative(10.0f);
                        pathBuilder2.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                        pathBuilder2.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f);
                        pathBuilder2.lineTo(2.0f, 23.0f);
                        pathBuilder2.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        pathBuilder2.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(5.24f, 8.07f);
                        pathBuilder2.lineToRelative(2.83f, -2.83f);
                        pathBuilder2.lineTo(20.8f, 17.97f);
                        pathBuilder2.curveToRelative(0.78f, 0.78f, 0.78f, 2.05f, 0.0f, 2.83f);
                        pathBuilder2.curveToRelative(-0.78f, 0.78f, -2.05f, 0.78f, -2.83f, 0.0f);
                        pathBuilder2.lineTo(5.24f, 8.07f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(13.73f, 2.41f);
                        pathBuilder2.lineToRelative(2.83f, 2.83f);
                        pathBuilder2.curveToRelative(0.78f, 0.78f, 0.78f, 2.05f, 0.0f, 2.83f);
                        pathBuilder2.lineToRelative(-1.42f, 1.42f);
                        pathBuilder2.lineToRelative(-5.65f, -5.66f);
                        pathBuilder2.lineToRelative(1.41f, -1.41f);
                        pathBuilder2.curveToRelative(0.78f, -0.79f, 2.05f, -0.79f, 2.83f, -0.01f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(3.83f, 9.48f);
                        pathBuilder2.lineToRelative(5.66f, 5.66f);
                        pathBuilder2.lineToRelative(-1.41f, 1.41f);
                        pathBuilder2.curveToRelative(-0.78f, 0.78f, -2.05f, 0.78f, -2.83f, 0.0f);
                        pathBuilder2.lineToRelative(-2.83f, -2.83f);
                        pathBuilder2.curveToRelative(-0.78f, -0.78f, -0.78f, -2.05f, 0.0f, -2.83f);
                        pathBuilder2.lineToRelative(1.41f, -1.41f);
                        pathBuilder2.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder2, pathBuilder2.getNodes(), 0, solidColorBrush2);
                        imageVector2 = imageVectorBuilder2.build();
                        IconCache.gavel = imageVector2;
                    }
                    LegalDocType legalDocType3 = LegalDocType.TERMS;
                    // Mirrors the privacy pill: selection and focus requester follow docType ==
                    // TERMS, so at most one pill is selected and focusable at a time.
                    boolean termsSelected = legalDocType == legalDocType3;
                    Modifier termsModifier = legalDocType == legalDocType3 ? ListUtils.focusRequester(companion, callback) : companion;
                    boolean termsChanged = composer2.changed(actionCallback);
                    Object termsClick = composer2.rememberedValue();
                    // Reuses the empty sentinel fetched for the privacy pill; the terms pill has
                    // its own slot, so the two lambdas are remembered independently.
                    if (termsChanged || termsClick == composerEmpty2) {
                        termsClick = new NavigateLambda(actionCallback, 1);
                        composer2.updateRememberedValue(termsClick);
                    }
                    ButtonDefaults.Pill("Terms of Use", termsSelected, (Function0) termsClick, termsModifier, null, imageVector2, null, false, false, null, 0.0f, composer2, 6, 0, 2000);
                    // Closes the pill row, which balances every node opened in this branch.
                    composer2.endNode();
                }
                return unitValue;
        }
    }
}
