/*
 * Builds the player overlay's bottom panel as a Compose composable lambda: given a Composer and
 * change flags, it emits a padded, horizontally centred column and fills it from the captured
 * request, timing values and state holders. A live stream that is not catch-up gets a header row
 * with a live marker, a resolved title and buffered seconds, then an optional load bar and an
 * optional Next/Later line. Any other request gets an elapsed-time label, a seek slider with key
 * handling and a remaining-time label. Both cases end in a wrapping row of controls built by
 * PlaybackControlsRow from the same state holders. Every layout node is opened with
 * startReusableNode and closed with endNode in strict nesting, and each conditional sits in its
 * own replace group so recomposition can match slots.
 */
package app.core;

import com.selsara.app.data.model.PlaybackRequest;
import com.selsara.app.data.model.PlayerSettings;
import com.selsara.app.data.model.StreamTelemetry;

import java.util.Arrays;
import java.util.Locale;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


/**
 * Holds one composition's captured values and state objects; invoke reads them and hands the state
 * holders on to remembered key handlers and to the controls row.
 */
public final class PlaybackOverlay implements Function2 {
    public final PlaybackRequest request;
    /**
     * Elapsed position in milliseconds; formatted for the left time label and divided by
     * durationMs to get the slider fraction.
     */
    public final long positionMs;
    /**
     * When false, the slider fraction is forced to 0; the flag is also passed to SeekSlider.show
     * and the first key handler.
     */
    public final boolean showProgress;
    /**
     * Denominator of the slider fraction; it is used only in the non-live branch.
     */
    public final long durationMs;
    /**
     * The fields from onPrevious to onLock hold Compose state objects and one PlayerController;
     * invoke compares them with composer.changed to decide when to rebuild the remembered
     * handlers.
     */
    public final MutableLongState onPrevious;
    public final MutableIntState onNext;
    public final MutableLongState onPlayPause;
    public final MutableLongState onSeek;
    public final MutableLongState onToggleSettings;
    public final PlayerController onSubtitles;
    public final MutableState onAudio;
    public final MutableIntState onQuality;
    public final MutableState onRetry;
    public final MutableState onDismiss;
    public final MutableLongState onLock;
    /**
     * Shown with a leading minus sign as given; it is not derived here from position and duration.
     */
    public final long remainingMs;
    public final MutableState playbackState;
    public final MutableIntState isBuffering;
    /**
     * Drawn as a bar only when above 0, with the filled width clamped to between 0.02 and 1 of the
     * track.
     */
    public final float loadProgress;
    /**
     * A null or blank value hides the whole Next row, including any Later part.
     */
    public final String nextTitle;
    public final String title;
    /**
     * Holds a StreamTelemetry, cast on each read; reading it during composition ties this lambda's
     * recomposition to its changes.
     */
    public final MutableState telemetry;
    public final String laterTitle;
    public final boolean isEnabled;
    /**
     * These FocusRequesters, together with settings and isEnabled, are used here only as arguments
     * to PlaybackControlsRow.
     */
    public final FocusRequester onClick;
    public final PlayerSettings settings;
    public final FocusRequester onLongPress;
    public final FocusRequester onFocus;
    public final FocusRequester onBlur;
    public final FocusRequester onHover;
    public final FocusRequester onScroll;
    public final MutableState playerState;
    public final State startModifier;
    public final State endModifier;

    public PlaybackOverlay(
            PlaybackRequest request, long positionMs, boolean showProgress, long durationMs,
            MutableLongState onPrevious, MutableIntState onNext, MutableLongState onPlayPause, MutableLongState onSeek,
            MutableLongState onToggleSettings, PlayerController onSubtitles, MutableState onAudio,
            MutableIntState onQuality, MutableState onRetry, MutableState onDismiss, MutableLongState onLock,
            long remainingMs, MutableState playbackState, MutableIntState isBuffering, float loadProgress,
            String nextTitle, String title, MutableState telemetry, String laterTitle, boolean isEnabled,
            FocusRequester onClick, PlayerSettings settings, FocusRequester onLongPress, FocusRequester onFocus,
            FocusRequester onBlur, FocusRequester onHover, FocusRequester onScroll, MutableState playerState,
            State startModifier, State endModifier
    ) {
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
        Composer composerParam = (Composer) _composer;
        int changed = (Integer) _changed;
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        // When the low two bits equal 2, no input changed, so run is false and the composer may
        // skip the body; the lowest bit is passed through as shouldExecute's second argument.
        boolean run = (changed & 3) != 2;
        int force = changed & 1;
        Composer composer = composerParam;
        // On a skip, skipToGroupEnd keeps the previously emitted overlay unchanged.
        if (composer.shouldExecute(run, force)) {
            Modifier root = Modifier.Companion;
            Modifier modifier = ModifierUtil.padding(ModifierUtils.fillMaxWidth(root, 1.0F), 20, 14);
            // Used both as the outer column's gap and as the FlowRow's second arrangement.
            float spacing = 10;
            Arrangement.HorizontalOrVertical arrangement = ArrangementKt.spacedBy(spacing);
            Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 6);
            long keyHash = composer.getCompositeKeyHashCode();
            // Folds the 64-bit composite key into an int by XOR of its high and low halves, e.g.
            // 0x0000000100000002 becomes 3; each nested node repeats this fold.
            int key = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifiers = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 factory = ComposeNodeFactories.constructor;
            // On first composition a new layout node is created; on recomposition the existing one
            // is reused, and each start must be balanced by an endNode in the same nesting order.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The node setters fetched here are reused for every nested node below, applied in the
            // same order: measure policy, composition locals, key hash, init, then modifier.
            Function2 setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
            ComposeNodeUpdater.set(measurePolicy, composer, setMeasurePolicy);
            Function2 setComposition = ComposeNodeFactories.setCompositionLocalMap;
            ComposeNodeUpdater.set(locals, composer, setComposition);
            Integer boxedKey = key;
            Function2 setCompositeHash = ComposeNodeFactories.setCompositeHash;
            ComposeNodeUpdater.setInt(composer, boxedKey, setCompositeHash);
            Function1 initNode = ComposeNodeFactories.initNode;
            ComposeNodeUpdater.init(composer, initNode);
            Function2 setModifier = ComposeNodeFactories.setModifier;
            ComposeNodeUpdater.set(modifiers, composer, setModifier);

            PlaybackRequest request = this.request;
            boolean live = request.isLive();
            // Only a live request that is not catch-up takes this header branch; a catch-up live
            // request, e.g. live true and catchup true, gets the seek slider instead.
            if (live && !request.isCatchup()) {
                // Opens the replace group for the live branch, closed after the inner column ends,
                // so switching branches replaces rather than reuses these slots.
                composer.startReplaceGroup(-903217700);

                Modifier modifier2 = ModifierUtils.fillMaxWidth(root, 1.0F);
                // Inner column with a gap of 5 that stacks the header row, the load bar and the
                // Next row.
                MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(ArrangementKt.spacedBy(5), alignment, composer, 6);
                long keyHash2 = composer.getCompositeKeyHashCode();
                int key2 = (int) (keyHash2 ^ keyHash2 >>> 32);
                CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
                Modifier modifiers2 = ComposedModifierKt.materializeModifier(composer, modifier2);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeNodeUpdater.set(measurePolicy2, composer, setMeasurePolicy);
                ComposeNodeUpdater.set(locals2, composer, setComposition);
                ComposeRecompose.updateKeyAndInit(key2, composer, setCompositeHash, composer, initNode);
                ComposeNodeUpdater.set(modifiers2, composer, setModifier);

                Modifier modifier3 = ModifierUtils.fillMaxWidth(root, 1.0F);
                // Space-evenly row whose children are the weighted title row and, when present,
                // the buffer label.
                MeasurePolicy spec = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceEvenly(), centerVertically, composer, 54);
                long keyHash3 = composer.getCompositeKeyHashCode();
                int key3 = (int) (keyHash3 ^ keyHash3 >>> 32);
                CompositionLocalMap locals3 = composer.getCurrentCompositionLocalMap();
                Modifier modifiers3 = ComposedModifierKt.materializeModifier(composer, modifier3);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeNodeUpdater.set(spec, composer, setMeasurePolicy);
                ComposeNodeUpdater.set(locals3, composer, setComposition);
                ComposeRecompose.updateKeyAndInit(key3, composer, setCompositeHash, composer, initNode);
                ComposeNodeUpdater.set(modifiers3, composer, setModifier);

                // Weight 1 with fill true makes the title row take all width not used by the
                // buffer label.
                Modifier modifier4 = RowScopeInstance.INSTANCE.weight(root, 1.0F, true);
                MeasurePolicy spec2 = RowKt.rowMeasurePolicy(ArrangementKt.spacedBy(9), centerVertically, composer, 54);
                long keyHash4 = composer.getCompositeKeyHashCode();
                int key4 = (int) (keyHash4 ^ keyHash4 >>> 32);
                CompositionLocalMap locals4 = composer.getCurrentCompositionLocalMap();
                Modifier modifiers4 = ComposedModifierKt.materializeModifier(composer, modifier4);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeNodeUpdater.set(spec2, composer, setMeasurePolicy);
                ComposeNodeUpdater.set(locals4, composer, setComposition);
                ComposeRecompose.updateKeyAndInit(key4, composer, setCompositeHash, composer, initNode);
                ComposeNodeUpdater.set(modifiers4, composer, setModifier);

                // The live dot and the accent-coloured label surface with rounded corners of 6
                // come before the title.
                PlayerUi.liveDot(composer, 0);
                PlayerChrome.surface(Modifier.Companion, PlayerChrome.roundedShape(6), ThemePalettes.getPalette().accentColor, null,
                        PlayerLabels.live, composer, 0);

                // Prefer the explicit title, then the request's subtitle, then the request's title.
                String s = this.title;
                // A blank explicit title is cleared to null so it falls through; if the subtitle
                // is also blank the request title is used as is, e.g. title "  " and subtitle ""
                // yield request.getTitle().
                resolve: {
                    if (s != null) {
                        if (StringUtils.isBlank(s)) {
                            s = null;
                        }
                        if (s != null) {
                            break resolve;
                        }
                    }
                    s = request.getSubtitle();
                    if (StringUtils.isBlank(s)) {
                        s = request.getTitle();
                    }
                }

                long mutedTextColor = ThemePalettes.mutedTextColor;
                TextKt.text(s, null, mutedTextColor, TextUnitKt.getSp(13), FontWeight.Companion.getBold(), 0L, null, 0L, 2,
                        false, 1, 0, null, composer, 1597440, 24960, 241578);
                // Closes the weighted title row, so the buffer label below becomes a sibling in
                // the space-evenly row.
                composer.endNode();

                // A buffered duration of 0 or less shows no label, but an empty group is still
                // opened so the slot layout stays the same.
                if (((StreamTelemetry) telemetry.getValue()).getBufferedDurationMs() > 0L) {
                    composer.startReplaceGroup(-1927806922);

                    // Converts milliseconds to seconds, e.g. 2500 ms becomes 2.5F and renders as
                    // "Buffer 2.5s"; Locale.US fixes the decimal point, and Arrays.copyOf only
                    // builds the format's argument array.
                    float bufferedSeconds = ((StreamTelemetry) telemetry.getValue()).getBufferedDurationMs() / 1000.0F;

                    TextKt.text(
                            "Buffer " + String.format(Locale.US, "%.1fs",
                                    Arrays.copyOf(new Object[]{Float.valueOf(bufferedSeconds)}, 1)),
                            null, ThemePalettes.borderColor, TextUnitKt.getSp(11), null, 0L, null, 0L,
                            0, false, 0, 0, null,
                            composer, 24576, 0, 262122
                    );
                } else {
                    // Empty group keeping the slot structure aligned with the branch that shows
                    // the label.
                    composer.startReplaceGroup(-2019764578);
                }

                composer.endReplaceGroup();
                // Closes the space-evenly header row.
                composer.endNode();

                float progress = this.loadProgress;
                // Values of 0 or below, and NaN since the comparison fails, leave out the load
                // bar.
                if (progress > 0.0F) {
                    composer.startReplaceGroup(-901644872);

                    Modifier modifier8 = ModifierUtils.fillMaxWidth(root, 1.0F);
                    float barHeight = 3;
                    // Track: full width, 3 tall, clipped to a fully rounded shape and filled with
                    // white at 14% alpha.
                    Modifier modifier9 = ComposeJava.background(
                            ClipKt.clip(ModifierUtils.height(modifier8, barHeight), RoundedCornerShapeKt.RoundedCornerShape(50)),
                            Color2.withAlpha(Color2.WHITE, 0.14F),
                            RectangleShapeKt.getRectangleShape()
                    );

                    // Box with centre alignment as the track container; its only child is the
                    // filled part.
                    MeasurePolicy measurePolicy4 = BoxAlignment.measurePolicy(Alignment.Companion.getCenter(), false);
                    long keyHash8 = composer.getCompositeKeyHashCode();
                    int key8 = (int) (keyHash8 ^ keyHash8 >>> 32);
                    CompositionLocalMap locals8 = composer.getCurrentCompositionLocalMap();
                    Modifier modifiers8 = ComposedModifierKt.materializeModifier(composer, modifier9);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeUpdater.set(measurePolicy4, composer, setMeasurePolicy);
                    ComposeNodeUpdater.set(locals8, composer, setComposition);
                    ComposeRecompose.updateKeyAndInit(key8, composer, setCompositeHash, composer, initNode);
                    ComposeNodeUpdater.set(modifiers8, composer, setModifier);

                    // The fill width is the clamped fraction of the track, e.g. 0.4 fills 40%,
                    // 0.005 still shows 2%, and 1.3 is capped at the full width.
                    Modifier modifier11 = ModifierUtils.height(ModifierUtils.fillMaxWidth(root, RangesKt.coerceIn(progress, 0.02F, 1.0F)), barHeight);

                    long accent = ThemePalettes.getPalette().accentColor;
                                        long highlight = ThemePalettes.getPalette().secondaryColor;
                    // Fill drawn with a horizontal gradient from the palette's accent colour to
                    // its secondary colour at full alpha.
                    BoxKt.Box(
                            BackgroundKt.background(
                                    modifier11,
                                    ComposerEmpty2.horizontalBrush(accent, highlight),
                                    RectangleShapeKt.getRectangleShape(), 1.0F
                            ),
                            composer, 0);
                    // Closes the track box; the load-bar replace group is closed just after.
                    composer.endNode();
                } else {
                    composer.startReplaceGroup(-994146950);
                }

                composer.endReplaceGroup();

                String nextTitle = this.nextTitle;
                // Null and blank titles both skip the row, keeping a bare "Next" label from
                // showing.
                if (nextTitle != null && !StringUtils.isBlank(nextTitle)) {
                    composer.startReplaceGroup(-900492912);

                    Modifier modifier12 = ModifierUtils.fillMaxWidth(root, 1.0F);
                    // Row with a gap of 8 holding the label, the weighted title and the optional
                    // Later part.
                    MeasurePolicy spec3 = RowKt.rowMeasurePolicy(ArrangementKt.spacedBy(8), centerVertically, composer, 54);
                    long keyHash5 = composer.getCompositeKeyHashCode();
                    int key5 = (int) (keyHash5 ^ keyHash5 >>> 32);
                    CompositionLocalMap locals5 = composer.getCurrentCompositionLocalMap();
                    Modifier modifiers5 = ComposedModifierKt.materializeModifier(composer, modifier12);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeUpdater.set(spec3, composer, setMeasurePolicy);
                    ComposeNodeUpdater.set(locals5, composer, setComposition);
                    ComposeRecompose.updateKeyAndInit(key5, composer, setCompositeHash, composer, initNode);
                    ComposeNodeUpdater.set(modifiers5, composer, setModifier);

                    long vodColor = ThemePalettes.getPalette().accentColor;
                    long labelSize = TextUnitKt.getSp(11);
                    FontWeight semiBold = FontWeight.Companion.getSemiBold();
                    // The "Next" label uses the accent colour at 11sp semi-bold.
                    TextKt.text(
                            "Next", null, vodColor,
                            labelSize, semiBold, 0L, null, 0L,
                            0, false, 0, 0, null,
                            composer, 1597830, 0, 262058);
                    long titleSize = TextUnitKt.getSp(12);
                    FontWeight medium = FontWeight.Companion.getMedium();
                    // The weight is the constant 1, so this check never throws.
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill false gives the next title the leftover width without
                    // forcing it to fill that width; the element caps the weight at
                    // Float.MAX_VALUE.
                    TextKt.text(
                            nextTitle, new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, false),
                            mutedTextColor,
                            titleSize, medium, 0L, null,
                            0L, 2, false, 1, 0, null,
                            composer, 1597440, 24960, 241576);

                    String laterTitle = this.laterTitle;
                    // The Later part is shown only inside the Next row, so a later title without a
                    // next title is never displayed.
                    if (laterTitle != null && !StringUtils.isBlank(laterTitle)) {
                        composer.startReplaceGroup(612493278);
                        long borderColor = ThemePalettes.borderColor;
                        // Bullet separator in the border colour between the next title and the
                        // Later label.
                        TextKt.text(
                                "\u2022", null, borderColor,
                                TextUnitKt.getSp(11), null, 0L, null, 0L,
                                0, false, 0, 0, null,
                                composer, 24582, 0, 262122);
                        TextKt.text(
                                "Later", null, ColorKt.Color(4281908728L),
                                TextUnitKt.getSp(11), semiBold, 0L, null, 0L,
                                0, false, 0, 0, null,
                                composer, 1597830, 0, 262058);
                        TextKt.text(
                                laterTitle, null, borderColor,
                                TextUnitKt.getSp(11.5), null, 0L, null, 0L,
                                2, false, 1, 0, null,
                                composer, 24576, 24960, 241642);
                    } else {
                        // Empty group for the case without a later title, keeping the slot
                        // structure aligned.
                        composer.startReplaceGroup(517504752);
                    }

                    composer.endReplaceGroup();
                    // Closes the Next row; the following calls close its replace group, the inner
                    // column and the live branch group.
                    composer.endNode();
                } else {
                    composer.startReplaceGroup(-994146950);
                }

                composer.endReplaceGroup();
                composer.endNode();
                composer.endReplaceGroup();

            } else {
                // Replace group for the seek branch, closed after its row's endNode.
                composer.startReplaceGroup(-908556458);

                Modifier modifier13 = ModifierUtils.fillMaxWidth(root, 1.0F);
                // Row with a gap of 12: elapsed time, slider, remaining time.
                MeasurePolicy spec7 = RowKt.rowMeasurePolicy(ArrangementKt.spacedBy(12), centerVertically, composer, 54);
                long keyHash6 = composer.getCompositeKeyHashCode();
                int key6 = (int) (keyHash6 ^ keyHash6 >>> 32);
                CompositionLocalMap locals7 = composer.getCurrentCompositionLocalMap();
                Modifier modifiers7 = ComposedModifierKt.materializeModifier(composer, modifier13);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeNodeUpdater.set(spec7, composer, setMeasurePolicy);
                ComposeNodeUpdater.set(locals7, composer, setComposition);
                ComposeRecompose.updateKeyAndInit(key6, composer, setCompositeHash, composer, initNode);
                ComposeNodeUpdater.set(modifiers7, composer, setModifier);

                long position = positionMs;
                TextKt.text(
                        FlagHolder.formatTime(position), null, ThemePalettes.mutedTextColor,
                        TextUnitKt.getSp(12), FontWeight.Companion.getMedium(), 0L, null, 0L,
                        0, false, 0, 0, null,
                        composer, 1597440, 0, 262058);

                boolean progressVisible = showProgress;
                // The fraction is position over duration clamped to 0..1, e.g. 30000 of 120000
                // gives 0.25, and 150000 of 120000 is capped at 1; with showProgress false it is
                // 0.
                float fraction = progressVisible ? RangesKt.coerceIn((float) position / durationMs, 0.0F, 1.0F) : 0.0F;

                                // Colours come from the palette accent used twice and white at 20%
                                // alpha.
                                SliderColors colors = SeekSlider.colors(
                        ThemePalettes.getPalette().accentColor, ThemePalettes.getPalette().accentColor,
                        Color2.withAlpha(Color2.WHITE, 0.2F), composer, 0);
                if (!(1.0F > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                }

                // Weight 1 with fill true and a height of 26 makes the slider fill the width
                // between the two time labels.
                Modifier modifier14 = ModifierUtils.height(new LayoutWeightElement(1.0F, true), 26);

                // The bitwise OR evaluates every changed call so each records its comparison;
                // playbackState and isBuffering are captured by the handler but not compared here.
                boolean shouldUpdate = composer.changed(progressVisible)
                        | composer.changed(onPrevious)
                        | composer.changed(onNext)
                        | composer.changed(onPlayPause)
                        | composer.changed(onSeek)
                        | composer.changed(onToggleSettings)
                        | composer.changedInstance(onSubtitles)
                        | composer.changed(onAudio)
                        | composer.changed(onQuality);

                // The three rememberedValue reads use consecutive slots, so their order must stay
                // fixed across recompositions or the stored handlers would be swapped.
                Object value = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // A new key handler is built when any compared input changed or the slot is still
                // empty on first composition.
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
                    composer.updateRememberedValue(value);
                }
                // A preview key handler sees key events before the slider itself does.
                Modifier modifier15 = KeyInputModifierKt.onPreviewKeyEvent(modifier14, (Function1) value);

                // PlaybackSeekListener also captures isBuffering, which is not part of this
                // comparison.
                boolean seekChanged = composer.changed(onAudio)
                        | composer.changed(onRetry)
                        | composer.changed(onDismiss)
                        | composer.changed(onLock);

                Object seekValue = composer.rememberedValue();
                // Rebuilt on first composition or when onAudio, onRetry, onDismiss or onLock
                // change; the result is used as the slider's Function1.
                if (seekChanged || seekValue == empty) {
                    seekValue = new PlaybackSeekListener(
                            onAudio,
                            onRetry,
                            onDismiss,
                            onLock,
                            isBuffering,
                            1);
                    composer.updateRememberedValue(seekValue);
                }
                Function1 seekFn = (Function1) seekValue;

                // PlaybackVolumeListener also captures isBuffering, which is not part of this
                // comparison.
                boolean clickChanged = composer.changed(onAudio)
                        | composer.changed(onDismiss)
                        | composer.changed(onLock)
                        | composer.changed(onRetry)
                        | composer.changedInstance(onSubtitles);

                Object clickValue = composer.rememberedValue();
                // Rebuilt on first composition or when any of the five compared inputs change; the
                // result is passed to the slider as a Function0.
                if (clickChanged || clickValue == empty) {
                    clickValue = new PlaybackVolumeListener(
                            onSubtitles,
                            onAudio,
                            onDismiss,
                            onLock,
                            onRetry,
                            isBuffering,
                            1);
                    composer.updateRememberedValue(clickValue);
                }

                // The slider gets the clamped fraction, the seek function, the key-handled
                // weighted modifier, the showProgress flag, the click function and the colours.
                SeekSlider.show(fraction, seekFn, modifier15, progressVisible, (Function0) clickValue, colors, composer, 0);

                // Remaining time is shown with a leading minus in the border colour.
                TextKt.text(
                        "-".concat(FlagHolder.formatTime(remainingMs)), null, ThemePalettes.borderColor,
                        TextUnitKt.getSp(12), FontWeight.Companion.getNormal(), 0L, null, 0L,
                        0, false, 0, 0, null,
                        composer, 1597440, 0, 262058);
                // Closes the seek row before the branch group ends, keeping node and group nesting
                // balanced.
                composer.endNode();
                composer.endReplaceGroup();
            }

            // Controls wrap onto new lines when needed, spaced evenly across the width with the
            // same gap of 10 between lines; the content lambda is keyed and gets the same state
            // holders as the seek branch.
            FlowLayoutKt.FlowRow(
                    ModifierUtils.fillMaxWidth(root, 1.0F),
                    Arrangement.INSTANCE.getSpaceEvenly(), ArrangementKt.spacedBy(spacing),
                    null, 0, 0,
                    ComposeLambdas.create(-926611427,
                            new PlaybackControlsRow(isEnabled, onPrevious, onNext, onPlayPause, onSeek, onToggleSettings,
                                    onSubtitles, onAudio, onQuality, onClick, playbackState, isBuffering, telemetry,
                                    settings, onLongPress, onFocus, onBlur, onHover, onScroll, playerState,
                                    startModifier, endModifier),
                            composer),
                    composer, 1573302, 56);
            // Closes the outer column node, after both branches and the controls row.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // Both the executed and the skipped path return Unit.
        return Unit.INSTANCE;
    }
}
