/*
 * Builds three Compose pieces of the player settings screen, picked by kind. Kind 0 places a
 * full-width padded card whose content is this class again with kind 1, passing on the same
 * settings, view model and focus requester. Kind 1 fills that card with a heading row, explanatory
 * text and a column of three radio items, one per engine mode, with the first item tied to the
 * focus requester. Any other kind reads the default audio language, parses it into an audio mode
 * and puts a card built from a ComposeBlock around it.
 */
package app.core;

import com.selsara.app.data.model.PlayerEngineMode;
import com.selsara.app.data.model.PlayerSettings;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Triple;
import kotlin.jvm.functions.Function1;

public final class EngineSelectorContent implements Function3 {

    /**
     * Selects the branch of invoke: 0 and 1 are handled explicitly, and every other value takes
     * the audio card branch.
     */
    public final int kind;
    public final PlayerSettings settings;
    public final MainViewModel engineConfig;
    /**
     * Attached to the first radio item only, so a focus request lands on the top engine option.
     */
    public final FocusRequester scope;

    public EngineSelectorContent(PlayerSettings playerSettings, MainViewModel coroutineScopeProvider, FocusRequester callback, int i) {
        this.kind = i;
        this.settings = playerSettings;
        this.engineConfig = coroutineScopeProvider;
        this.scope = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is the Compose changed-flags int, and each branch tests it before
        // emitting anything.
        int appearance = ((Integer) obj3).intValue();
        Unit unit = Unit.INSTANCE;
        Modifier modifierCompanion = ModifierCompanion.INSTANCE;
        switch (kind) {
            case 0:
                LazyItemScope item = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                Checks.checkParameterNotNull(item, "$this$item");
                // Example: flags 16 give 16 & 17 = 16, so shouldRun is false and shouldExecute may
                // send the branch to skipToGroupEnd. Flags 17 or 0 give a value other than 16, so
                // shouldRun is true.
                boolean shouldRun = (appearance & 17) != 16;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(shouldRun, appearance & 1)) {
                    Modifier modifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f);
                    float p = 22;
                    // The card content is this class again with kind 1, passed through
                    // ComposableLambdas.remember under a fixed key.
                    CardParts.card(modifier, null, 0L, 0L, ComposeJava.paddingValues(p, p, p, p), 0.0f, ComposableLambdas.remember(-789638690, new EngineSelectorContent(settings, engineConfig, scope, 1), impl), impl, 100687878);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            case 1:
                ColumnScope cardScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                Checks.checkParameterNotNull(cardScope, "$this$GlassCard");
                boolean shouldRun2 = (appearance & 17) != 16;
                ComposerImpl impl2 = (ComposerImpl) composer2;
                if (impl2.shouldExecute(shouldRun2, appearance & 1)) {
                    // Opens the heading row: the icon and the title sit side by side, 10 units
                    // apart and centred vertically.
                    MeasurePolicy rowPolicy = TextLayoutKt.rowMeasurePolicy(Arrangements.spacedBy(10), AlignmentConstants.CENTER_VERTICALLY, impl2, 54);
                    long keyHash = impl2.getCompositeKeyHashCode();
                    // Folds the 64-bit composite key into an int by xoring its two halves. For a
                    // key of 0x0000000100000002, the halves 1 and 2 give 3.
                    int hash = (int) (keyHash ^ (keyHash >>> 32));
                    CompositionLocalMap locals = impl2.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedKt.materialize(impl2, modifierCompanion);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeNodeFactories.CONSTRUCTOR;
                    impl2.startReusableNode();
                    // A new node is created only while the composer is inserting. Otherwise the
                    // node already at this position is reused, and the setters that follow update
                    // it.
                    if (impl2.getInserting()) {
                        impl2.createNode(constructor);
                    } else {
                        impl2.useNode();
                    }
                    ComposeNodeUpdater.set(rowPolicy, impl2, ComposeNodeFactories.SET_MEASURE_POLICY);
                    ComposeNodeUpdater.set(locals, impl2, ComposeNodeFactories.SET_LOCALS);
                    Integer valueOf = hash;
                    Function2 setter = ComposeNodeFactories.SET_KEY_HASH;
                    ComposeNodeUpdater.setKeyHash(impl2, valueOf, setter);
                    Function1 applyNode = ComposeNodeFactories.ON_ATTACH;
                    ComposeNodeUpdater.init(impl2, applyNode);
                    Function2 setModifier = ComposeNodeFactories.SET_MODIFIER;
                    ComposeNodeUpdater.set(rowModifier, impl2, setModifier);
                    GlyphIconsKt.drawGlyphLayer(GlyphType.TURBO_BOLT, null, 22, false, impl2, 390, 10);
                    AppStrings strings = (AppStrings) impl2.consume(LogConfig.CONFIG);
                    TextStyle titleStyle = strings.titleStyle;
                    long mutedColor = ThemePalettes.mutedTextColor;
                    FontWeight strong = ColorPalette.STRONG;
                    TextKt.text("HyperStream Dual-Engine Video Core", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(titleStyle, mutedColor, 0L, strong, null, null, 0L, null, 0L, null, 16777210), impl2, 6, 0, 131070);
                    // Closes the row, so the description text and everything after it are laid out
                    // below the row in the card's column.
                    impl2.endNode();
                    TextKt.text("Configure Hardware Zero-Copy ExoPlayer, automatic interruption codec/engine failover, and anti-freeze buffers", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) impl2.consume(TypographyKt.getLocalTypography())).getBodyMedium(), ThemePalettes.borderColor, 0L, null, null, null, 0L, null, 0L, null, 16777214), impl2, 6, 0, 131070);
                    Spacers.spacer(impl2, ModifierUtils.height(modifierCompanion, 16));
                    TextKt.text("VIDEO DECODER ENGINE", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) impl2.consume(TypographyKt.getLocalTypography())).getLabelMedium(), ThemePalettes.getPalette().accentColor, 0L, strong, null, null, 0L, null, 0L, null, 16777210), impl2, 6, 0, 131070);
                    Spacers.spacer(impl2, ModifierUtils.height(modifierCompanion, 8));
                    // Each entry pairs an engine mode with the label and the description shown on
                    // its radio item. The order here is the display order, and the first entry
                    // receives the focus requester.
                    Iterable list = ListUtils.listOf(new Triple[]{new Triple(PlayerEngineMode.AUTO_HYBRID, "Auto Hybrid [ExoPlayer + FFmpeg Cinema]", "Starts on zero-copy Media3 ExoPlayer, auto-failovers seamlessly to FFmpeg Cinema on interruption or codec error"), new Triple(PlayerEngineMode.EXOPLAYER_TURBO, "Turbo ExoPlayer", "Lowest latency hardware SurfaceView zapping with automatic FFmpeg rescue if a stream interrupts"), new Triple(PlayerEngineMode.LIBVLC_CINEMA, "FFmpeg Cinema", "Prefer-FFmpeg non-tunneled extended-buffer decoder for difficult TS, MKV & multi-audio feeds")});
                    // The second node is a column with 8 units between items that holds the radio
                    // items. It repeats the create-or-reuse and setter steps used for the row.
                    MeasurePolicy columnPolicy = TextLayoutKt.columnMeasurePolicy(Arrangements.spacedBy(8), AlignmentConstants.START, impl2, 6);
                    long keyHash2 = impl2.getCompositeKeyHashCode();
                    int quota = (int) (keyHash2 ^ (keyHash2 >>> 32));
                    CompositionLocalMap locals2 = impl2.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedKt.materialize(impl2, modifierCompanion);
                    impl2.startReusableNode();
                    if (impl2.getInserting()) {
                        impl2.createNode(constructor);
                    } else {
                        impl2.useNode();
                    }
                    ComposeNodeUpdater.set(columnPolicy, impl2, ComposeNodeFactories.SET_MEASURE_POLICY);
                    ComposeNodeUpdater.set(locals2, impl2, ComposeNodeFactories.SET_LOCALS);
                    ComposeRecompose.updateKeyAndInit(quota, impl2, setter, impl2, applyNode);
                    ComposeNodeUpdater.set(columnModifier, impl2, setModifier);
                    impl2.startReplaceGroup(920484116);
                    // Zero-based index of the current entry; index 0 marks the item that gets the
                    // focus requester.
                    int retryCount = 0;
                    for (Object item2 : list) {
                        int pageCountInGrid = retryCount + 1;
                        // Guards against the index wrapping negative on int overflow. With three
                        // entries it cannot trigger.
                        if (retryCount < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        Triple enginePair = (Triple) item2;
                        PlayerEngineMode engineMode = (PlayerEngineMode) enginePair.getFirst();
                        String targetVersion = (String) enginePair.getSecond();
                        String url = (String) enginePair.getThird();
                        // An item shows as selected when its mode equals the mode currently held
                        // in settings.
                        boolean selected = settings.getEngineMode() == engineMode;
                        // The click handler is rebuilt when the view model instance or the mode's
                        // ordinal changed, or when no value has been remembered in this slot yet.
                        // Otherwise the stored handler is reused. The non-short-circuit | makes
                        // both changed calls run and record their values every time.
                        boolean invalid = impl2.changedInstance(engineConfig) | impl2.changed(engineMode.ordinal());
                        Object format = impl2.rememberedValue();
                        if (!invalid) {
                            invalid = format == ComposerEmpty.EMPTY;
                        }
                        if (invalid) {
                            // The handler launches a coroutine in the view model's scope that runs
                            // ActionLambda2 with kind 26 and this mode. It returns Unit without
                            // waiting for that coroutine.
                            Object config = (Function0) () -> { CoroutineLauncher.launch(CoroutineLauncher.scopeOf(engineConfig), null, null, (Function2) new ActionLambda2(26, engineConfig, engineMode), 3); return unit; };
                            impl2.updateRememberedValue(config);
                            format = config;
                        }
                        // Index 0 gets the focus requester through withCallback, and later items
                        // use the bare modifier.
                        SettingsUi.settingsRadioItem(0, 0, targetVersion, url, impl2, (Function0) format, retryCount == 0 ? ListUtils.withCallback(modifierCompanion, scope) : modifierCompanion, selected);
                        retryCount = pageCountInGrid;
                    }
                    impl2.endReplaceGroup();
                    impl2.endNode();
                } else {
                    impl2.skipToGroupEnd();
                }
                return unit;
            default:
                LazyItemScope item3 = (LazyItemScope) obj;
                Composer composer3 = (Composer) obj2;
                Checks.checkParameterNotNull(item3, "$this$item");
                boolean shouldRun3 = (appearance & 17) != 16;
                ComposerImpl impl3 = (ComposerImpl) composer3;
                if (impl3.shouldExecute(shouldRun3, appearance & 1)) {
                    AppContext context = (AppContext) impl3.consume(LocaleProvider.store);
                    AudioMode.Companion parser = AudioMode.Companion;
                    String defaultAudioLanguage = this.settings.getDefaultAudioLanguage();
                    parser.getClass();
                    // The stored default audio language string is turned into an AudioMode before
                    // it is handed to the card content.
                    AudioMode audioMode = ModeParser.fromString(defaultAudioLanguage);
                    Modifier cardModifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f);
                    float p2 = 22;
                    // The card content is a ComposeBlock with kind 10 that carries the app
                    // context, the parsed audio mode, the view model and the focus requester.
                    CardParts.card(cardModifier, null, 0L, 0L, ComposeJava.paddingValues(p2, p2, p2, p2), 0.0f, ComposableLambdas.remember(-486175170, new ComposeBlock(context, audioMode, engineConfig, scope, 10), impl3), impl3, 100687878);
                } else {
                    impl3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
