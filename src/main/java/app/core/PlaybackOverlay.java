package app.core;

import com.selsara.app.data.model.PlaybackRequest;
import com.selsara.app.data.model.PlayerSettings;
import com.selsara.app.data.model.StreamTelemetry;

import java.util.Arrays;
import java.util.Locale;

import app.core.a74;
import app.core.cn;
import app.core.e63;
import app.core.el4;
import app.core.em2;
import app.core.f83;
import app.core.g74;
import app.core.hf4;
import app.core.jm;
import app.core.lm;
import app.core.lt;
import app.core.og0;
import app.core.p74;
import app.core.qf3;
import app.core.rk2;
import app.core.u64;
import app.core.wg0;
import app.core.wv4;
import app.core.yf1;
import app.core.zf1;
import app.core.zp2;

/**
 * Holds everything the player overlay needs and, when invoked, emits a full-width column. The
 * first child depends on whether the request is plain live. The second child is the shared
 * controls row.
 */
public final class PlaybackOverlay implements SuspendFunction2 {
    public final PlaybackRequest request;
    public final long positionMs;
    public final boolean showProgress;
    public final long durationMs;
    public final ObservableState onPrevious;
    public final ObservableLong onNext;
    public final ObservableState onPlayPause;
    public final ObservableState onSeek;
    public final ObservableState onToggleSettings;
    public final PlayerController onSubtitles;
    public final StateHolder onAudio;
    public final ObservableLong onQuality;
    public final StateHolder onRetry;
    public final StateHolder onDismiss;
    public final ObservableState onLock;
    public final long remainingMs;
    public final StateHolder playbackState;
    public final ObservableLong isBuffering;
    public final float loadProgress;
    public final String nextTitle;
    public final String title;
    public final StateHolder telemetry;
    public final String laterTitle;
    public final boolean isEnabled;
    public final Callback onClick;
    public final PlayerSettings settings;
    public final Callback onLongPress;
    public final Callback onFocus;
    public final Callback onBlur;
    public final Callback onHover;
    public final Callback onScroll;
    public final StateHolder playerState;
    public final AnimatedState startModifier;
    public final AnimatedState endModifier;

    public PlaybackOverlay(
            PlaybackRequest request, long positionMs, boolean showProgress, long durationMs,
            ObservableState onPrevious, ObservableLong onNext, ObservableState onPlayPause, ObservableState onSeek,
            ObservableState onToggleSettings, PlayerController onSubtitles, StateHolder onAudio,
            ObservableLong onQuality, StateHolder onRetry, StateHolder onDismiss, ObservableState onLock,
            long remainingMs, StateHolder playbackState, ObservableLong isBuffering, float loadProgress,
            String nextTitle, String title, StateHolder telemetry, String laterTitle, boolean isEnabled,
            Callback onClick, PlayerSettings settings, Callback onLongPress, Callback onFocus,
            Callback onBlur, Callback onHover, Callback onScroll, StateHolder playerState,
            AnimatedState startModifier, AnimatedState endModifier
    ) {
        // References are stored exactly as passed, with no null or range checks. request,
        // telemetry and the state holders are dereferenced during invoke, so they must be non-null
        // there.
        this.request = request;
        this.positionMs = positionMs;
        this.showProgress = showProgress;
        this.durationMs = durationMs;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onPlayPause = onPlayPause;
        this.onSeek = onSeek;
        this.onToggleSettings = onToggleSettings;
        this.onSubtitles = onSubtitles;
        this.onAudio = onAudio;
        this.onQuality = onQuality;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.onLock = onLock;
        this.remainingMs = remainingMs;
        this.playbackState = playbackState;
        this.isBuffering = isBuffering;
        this.loadProgress = loadProgress;
        this.nextTitle = nextTitle;
        this.title = title;
        this.telemetry = telemetry;
        this.laterTitle = laterTitle;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.settings = settings;
        this.onLongPress = onLongPress;
        this.onFocus = onFocus;
        this.onBlur = onBlur;
        this.onHover = onHover;
        this.onScroll = onScroll;
        this.playerState = playerState;
        this.startModifier = startModifier;
        this.endModifier = endModifier;
    }

    @Override
    public final Object invoke(Object _composer, Object _changed) {
        og0 composerParam = (og0) _composer;
        int changed = (Integer) _changed;
        RowAlignment centerVertically = AlignmentConstants.centerVertically;
        // The body is emitted only when composer.T accepts these flags: run is false only when the
        // low two bits of changed are exactly 2, and force is bit 0. When T declines, W() runs
        // instead and nothing is emitted.
        boolean run = (changed & 3) != 2;
        int force = changed & 1;
        wg0 composer = (wg0) composerParam;
        if (composer.T(force, run)) {
            BaseModifier root = BaseModifier.INSTANCE;
            zp2 modifier = rk2.P(u64.d(root, 1.0F), 20, 14);
            float spacing = 10;
            jm arrangement = lm.h(spacing);
            lt alignment = AlignmentConstants.horizontalCenter;
            ColumnPolicy measurePolicy = ColumnLayouts.policy(arrangement, alignment, composer, 6);
            long keyHash = composer.T;
            // This folds the 64-bit hash into an int by XOR-ing its high half into its low half.
            // For example, 0x0000000100000002 gives 1 ^ 2 = 3.
            int key = (int) (keyHash ^ keyHash >>> 32);
            f83 locals = composer.l();
            zp2 modifiers = ComposedKt.materialize(composer, modifier);
            NodeFactory factory = ComposeNodeFactories.constructor;
            composer.f0();
            // Whichever branch runs, the same setter sequence follows, so the measure policy,
            // locals, hash and modifier are applied to the node either way.
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            NodeSetter setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
            ComposeNodeUpdater.set(measurePolicy, composer, setMeasurePolicy);
            NodeSetter setComposition = ComposeNodeFactories.setComposition;
            ComposeNodeUpdater.set(locals, composer, setComposition);
            Integer boxedKey = key;
            NodeSetter setCompositeHash = ComposeNodeFactories.setCompositeHash;
            ComposeNodeUpdater.update(composer, boxedKey, setCompositeHash);
            NodeInitializer initNode = ComposeNodeFactories.initNode;
            ComposeNodeUpdater.init(composer, initNode);
            NodeSetter setModifier = ComposeNodeFactories.setModifier;
            ComposeNodeUpdater.set(modifiers, composer, setModifier);

            PlaybackRequest request = this.request;
            boolean live = request.isLive();
            // Live streams that are not catch-up get the title, buffer, load bar and next-up rows.
            // Everything else, including live catch-up, gets the time and seek bar row.
            if (live && !request.isCatchup()) {
                // Each c0 group opened in an if or else arm is closed by the p(false) after that
                // if/else. Every arm must open exactly one group, and the empty else arms exist
                // only for that. Likewise each p(true) ends a node begun by f0, so adding or
                // removing a child means keeping both pairings balanced.
                composer.c0(-903217700);

                zp2 modifier2 = u64.d(root, 1.0F);
                ColumnPolicy measurePolicy2 = ColumnLayouts.policy(lm.h(5), alignment, composer, 6);
                long keyHash2 = composer.T;
                int key2 = (int) (keyHash2 ^ keyHash2 >>> 32);
                f83 locals2 = composer.l();
                zp2 modifiers2 = ComposedKt.materialize(composer, modifier2);
                composer.f0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.p0();
                }
                ComposeNodeUpdater.set(measurePolicy2, composer, setMeasurePolicy);
                ComposeNodeUpdater.set(locals2, composer, setComposition);
                // This performs the same composite-hash update followed by initNode that the outer
                // column does with separate calls.
                ComposeRecompose.updateCompositeKey(key2, composer, setCompositeHash, composer, initNode);
                ComposeNodeUpdater.set(modifiers2, composer, setModifier);

                zp2 modifier3 = u64.d(root, 1.0F);
                RowPolicy spec = StyleHelper.rememberSpec(lm.f, centerVertically, composer, 54);
                long keyHash3 = composer.T;
                int key3 = (int) (keyHash3 ^ keyHash3 >>> 32);
                f83 locals3 = composer.l();
                zp2 modifiers3 = ComposedKt.materialize(composer, modifier3);
                composer.f0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.p0();
                }
                ComposeNodeUpdater.set(spec, composer, setMeasurePolicy);
                ComposeNodeUpdater.set(locals3, composer, setComposition);
                ComposeRecompose.updateCompositeKey(key3, composer, setCompositeHash, composer, initNode);
                ComposeNodeUpdater.set(modifiers3, composer, setModifier);

                zp2 modifier4 = HashUtils.fillFraction(1.0F);
                RowPolicy spec2 = StyleHelper.rememberSpec(lm.h(9), centerVertically, composer, 54);
                long keyHash4 = composer.T;
                int key4 = (int) (keyHash4 ^ keyHash4 >>> 32);
                f83 locals4 = composer.l();
                zp2 modifiers4 = ComposedKt.materialize(composer, modifier4);
                composer.f0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.p0();
                }
                ComposeNodeUpdater.set(spec2, composer, setMeasurePolicy);
                ComposeNodeUpdater.set(locals4, composer, setComposition);
                ComposeRecompose.updateCompositeKey(key4, composer, setCompositeHash, composer, initNode);
                ComposeNodeUpdater.set(modifiers4, composer, setModifier);

                PlayerUi.liveDot(composer, 0);
                hf4.a(null, ShapeFactory.roundedShape(6), ThemePalettes.getPalette().accent, null,
                        ActivityContext.localContext, composer, 12582912, 121);

                // Prefer the explicit title, then the request's subtitle, then the request's title.
                String s = this.title;
                resolve: {
                    if (s != null) {
                        if (StringUtils.isBlank(s)) {
                            s = null;
                        }
                        if (s != null) {
                            break resolve;
                        }
                    }
                    // A blank explicit title counts as absent. Only the subtitle is tested for
                    // blankness; if it is blank, the request title is used without that check.
                    s = request.getSubtitle();
                    if (StringUtils.isBlank(s)) {
                        s = request.getTitle();
                    }
                }

                long mutedTextColor = ThemePalettes.mutedTextColor;
                el4.b(s, null, mutedTextColor, qf3.o(13), ColorPalette.bold, 0L, null, 0L, 2,
                        false, 1, 0, null, composer, 1597440, 24960, 241578);
                composer.p(true);

                // The buffer label appears only when the buffered duration is strictly positive;
                // zero hides it.
                if (((StreamTelemetry) telemetry.getValue()).getBufferedDurationMs() > 0L) {
                    composer.c0(-1927806922);

                    // Milliseconds become seconds for display. For example, 12340 becomes 12.34
                    // and prints as "Buffer 12.3s". Locale.US keeps the decimal point a dot on
                    // every device locale.
                    float bufferedSeconds = ((StreamTelemetry) telemetry.getValue()).getBufferedDurationMs() / 1000.0F;

                    el4.b(
                            "Buffer " + String.format(Locale.US, "%.1fs",
                                    Arrays.copyOf(new Object[]{Float.valueOf(bufferedSeconds)}, 1)),
                            null, ThemePalettes.borderColor, qf3.o(11), null, 0L, null, 0L,
                            0, false, 0, 0, null,
                            composer, 24576, 0, 262122
                    );
                } else {
                    composer.c0(-2019764578);
                }

                composer.p(false);
                composer.p(true);

                // Read once so the visibility test and the clamped width use the same value.
                float progress = this.loadProgress;
                // The load bar is drawn only for a strictly positive loadProgress. Zero or
                // negative values skip it entirely.
                if (progress > 0.0F) {
                    composer.c0(-901644872);

                    zp2 modifier8 = u64.d(root, 1.0F);
                    // The bar height also sets the height of the fill below, so the fill matches
                    // the track.
                    float barHeight = 3;
                    zp2 modifier9 = ColorUtils.background(
                            cn.m(u64.f(modifier8, barHeight), ShapeFactory.createDefaultShape()),
                            Color2.withAlpha(Color2.companion, 0.14F),
                            RectangleShapes.rectangle
                    );

                    em2 measurePolicy4 = BoxAlignment.box(AlignmentConstants.center, false);
                    long keyHash8 = composer.T;
                    int key8 = (int) (keyHash8 ^ keyHash8 >>> 32);
                    f83 locals8 = composer.l();
                    zp2 modifiers8 = ComposedKt.materialize(composer, modifier9);
                    composer.f0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.p0();
                    }
                    ComposeNodeUpdater.set(measurePolicy4, composer, setMeasurePolicy);
                    ComposeNodeUpdater.set(locals8, composer, setComposition);
                    ComposeRecompose.updateCompositeKey(key8, composer, setCompositeHash, composer, initNode);
                    ComposeNodeUpdater.set(modifiers8, composer, setModifier);

                    // The fill width is clamped to [0.02, 1], so a load progress of 0.005 still
                    // draws a 2% sliver, and values above 1 fill the track.
                    zp2 modifier11 = u64.f(u64.d(root, RangeUtil.coerceIn(progress, 0.02F, 1.0F)), barHeight);

                    long accent = ThemePalettes.getPalette().accent;
                    Color2 color = new Color2(accent);
                    long highlight = ThemePalettes.getPalette().highlight;
                    BoxAlignment.Box(
                            ColorUtils.backgroundBrush(
                                    modifier11,
                                    ComposerEmpty2.linearGradient(ListUtils.asList(new Color2[]{color, new Color2(highlight)})),
                                    null, 6
                            ),
                            composer, 0);
                    composer.p(true);
                } else {
                    composer.c0(-994146950);
                }

                composer.p(false);

                String nextTitle = this.nextTitle;
                // The next-up row needs a non-null, non-blank nextTitle. The "Later" part is
                // nested inside it, so laterTitle is never shown without a next title.
                if (nextTitle != null && !StringUtils.isBlank(nextTitle)) {
                    composer.c0(-900492912);

                    zp2 modifier12 = u64.d(root, 1.0F);
                    RowPolicy spec3 = StyleHelper.rememberSpec(lm.h(8), centerVertically, composer, 54);
                    long keyHash5 = composer.T;
                    int key5 = (int) (keyHash5 ^ keyHash5 >>> 32);
                    f83 locals5 = composer.l();
                    zp2 modifiers5 = ComposedKt.materialize(composer, modifier12);
                    composer.f0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.p0();
                    }
                    ComposeNodeUpdater.set(spec3, composer, setMeasurePolicy);
                    ComposeNodeUpdater.set(locals5, composer, setComposition);
                    ComposeRecompose.updateCompositeKey(key5, composer, setCompositeHash, composer, initNode);
                    ComposeNodeUpdater.set(modifiers5, composer, setModifier);

                    long vodColor = PlayerUi.vodColor;
                    long labelSize = qf3.o(11);
                    ColorPalette semiBold = ColorPalette.semiBold;
                    el4.b(
                            "Next", null, vodColor,
                            labelSize, semiBold, 0L, null, 0L,
                            0, false, 0, 0, null,
                            composer, 1597830, 0, 262058);
                    long titleSize = qf3.o(12);
                    ColorPalette medium = ColorPalette.medium;
                    if (!(1.0F > 0.0)) {
                        ArgumentChecks.fail("invalid weight; must be greater than zero");
                    }
                    el4.b(
                            nextTitle, new FontWeightSpec(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, false),
                            mutedTextColor,
                            titleSize, medium, 0L, null,
                            0L, 2, false, 1, 0, null,
                            composer, 1597440, 24960, 241576);

                    String laterTitle = this.laterTitle;
                    // Besides being inside the next-up row, this part needs laterTitle itself to
                    // be non-null and non-blank.
                    if (laterTitle != null && !StringUtils.isBlank(laterTitle)) {
                        composer.c0(612493278);
                        long borderColor = ThemePalettes.borderColor;
                        el4.b(
                                "\u2022", null, borderColor,
                                qf3.o(11), null, 0L, null, 0L,
                                0, false, 0, 0, null,
                                composer, 24582, 0, 262122);
                        el4.b(
                                "Later", null, ColorUtils.color(4281908728L),
                                qf3.o(11), semiBold, 0L, null, 0L,
                                0, false, 0, 0, null,
                                composer, 1597830, 0, 262058);
                        el4.b(
                                laterTitle, null, borderColor,
                                qf3.n(11.5), null, 0L, null, 0L,
                                2, false, 1, 0, null,
                                composer, 24576, 24960, 241642);
                    } else {
                        composer.c0(517504752);
                    }

                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.c0(-994146950);
                }

                composer.p(false);
                composer.p(true);
                composer.p(false);

            } else {
                composer.c0(-908556458);

                zp2 modifier13 = u64.d(root, 1.0F);
                RowPolicy spec7 = StyleHelper.rememberSpec(lm.h(12), centerVertically, composer, 54);
                long keyHash6 = composer.T;
                int key6 = (int) (keyHash6 ^ keyHash6 >>> 32);
                f83 locals7 = composer.l();
                zp2 modifiers7 = ComposedKt.materialize(composer, modifier13);
                composer.f0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.p0();
                }
                ComposeNodeUpdater.set(spec7, composer, setMeasurePolicy);
                ComposeNodeUpdater.set(locals7, composer, setComposition);
                ComposeRecompose.updateCompositeKey(key6, composer, setCompositeHash, composer, initNode);
                ComposeNodeUpdater.set(modifiers7, composer, setModifier);

                long position = positionMs;
                el4.b(
                        PlayerUi.formatTime(position), null, ThemePalettes.mutedTextColor,
                        qf3.o(12), ColorPalette.medium, 0L, null, 0L,
                        0, false, 0, 0, null,
                        composer, 1597440, 0, 262058);

                boolean progressVisible = showProgress;
                // Example: position 30000 and duration 120000 give 0.25. The operands are floats,
                // so a zero duration yields a non-finite value instead of throwing. When progress
                // is hidden, the fraction is pinned to 0.
                float fraction = progressVisible ? RangeUtil.coerceIn((float) position / durationMs, 0.0F, 1.0F) : 0.0F;

                g74 sliderDefaults = g74.a;
                a74 colors = g74.d(
                        ThemePalettes.getPalette().accent, ThemePalettes.getPalette().accent,
                        Color2.withAlpha(Color2.companion, 0.2F), composer);
                if (!(1.0F > 0.0)) {
                    ArgumentChecks.fail("invalid weight; must be greater than zero");
                }

                zp2 modifier14 = u64.f(new FontWeightSpec(1.0F, true), 26);

                // The non-short-circuit | makes every comparison run on each pass, so the number
                // of composer calls does not depend on which input changed.
                boolean shouldUpdate = composer.g(progressVisible)
                        | composer.f(onPrevious)
                        | composer.f(onNext)
                        | composer.f(onPlayPause)
                        | composer.f(onSeek)
                        | composer.f(onToggleSettings)
                        | composer.h(onSubtitles)
                        | composer.f(onAudio)
                        | composer.f(onQuality);

                // Q() reads the remembered slot and m0 stores into it. The draw function is
                // rebuilt only when a compared input changed or the slot still holds the empty
                // marker. It also captures playbackState and isBuffering, which are not compared
                // here, so a change in only those keeps the cached instance.
                Object value = composer.Q();
                ComposerEmpty2 empty = ComposerEmpty.empty;
                if (shouldUpdate || value == empty) {
                    value = new PlaybackDrawFunction(
                            progressVisible,
                            playbackState,
                            isBuffering,
                            onSubtitles,
                            onPrevious,
                            onNext,
                            onPlayPause,
                            onToggleSettings,
                            onSeek,
                            onAudio,
                            onQuality);
                    composer.m0(value);
                }
                zp2 modifier15 = ActivityContext.onDraw(modifier14, (zf1) value);

                // SeekValueFunction also captures isBuffering, which is not part of this
                // comparison.
                boolean seekChanged = composer.f(onAudio)
                        | composer.f(onRetry)
                        | composer.f(onDismiss)
                        | composer.f(onLock);

                Object seekValue = composer.Q();
                if (seekChanged || seekValue == empty) {
                    seekValue = new SeekValueFunction(
                            onAudio,
                            onRetry,
                            onDismiss,
                            onLock,
                            isBuffering,
                            1);
                    composer.m0(seekValue);
                }
                zf1 seekFn = (zf1) seekValue;

                // PlaybackClickHandler also captures isBuffering, which is not part of this
                // comparison.
                boolean clickChanged = composer.f(onAudio)
                        | composer.f(onDismiss)
                        | composer.f(onLock)
                        | composer.f(onRetry)
                        | composer.h(onSubtitles);

                Object clickValue = composer.Q();
                if (clickChanged || clickValue == empty) {
                    clickValue = new PlaybackClickHandler(
                            onSubtitles,
                            onAudio,
                            onDismiss,
                            onLock,
                            onRetry,
                            isBuffering,
                            1);
                    composer.m0(clickValue);
                }

                // progressVisible is passed here and to the draw function, so hiding progress
                // affects both the slider and its drawing, not only the fraction.
                p74.a(
                        fraction,
                        seekFn,
                        modifier15,
                        progressVisible,
                        null,
                        (yf1) clickValue,
                        colors, null, composer, 0);

                // Remaining time is prefixed with a minus sign and formatted the same way as the
                // elapsed position.
                el4.b(
                        "-".concat(PlayerUi.formatTime(remainingMs)), null, ThemePalettes.borderColor,
                        qf3.o(12), ColorPalette.regular, 0L, null, 0L,
                        0, false, 0, 0, null,
                        composer, 1597440, 0, 262058);
                composer.p(true);
                composer.p(false);
            }

            // The controls row reuses the outer column's spacing of 10, so both gaps stay equal if
            // one is changed.
            e63.a(
                    u64.d(root, 1.0F),
                    lm.f, lm.h(spacing),
                    null, 0, 0,
                    cn.K(-926611427,
                            new LazyListContext(isEnabled, onPrevious, onNext, onPlayPause, onSeek, onToggleSettings,
                                    onSubtitles, onAudio, onQuality, onClick, playbackState, isBuffering, telemetry,
                                    settings, onLongPress, onFocus, onBlur, onHover, onScroll, playerState,
                                    startModifier, endModifier),
                            composer),
                    composer, 1573302, 56);
            // This closes the root column node opened by f0 before either branch.
            composer.p(true);
        } else {
            composer.W();
        }
        return wv4.a;
    }
}
