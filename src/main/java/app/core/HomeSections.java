/*
 * Builds the home-screen composables: a team logo badge, a match card, a sports screen with league
 * tabs and a match row, a weather card with an optional forecast strip, a news row with a reader
 * dialog, and a channel-search dialog. Every composable follows one protocol with the host. It
 * opens a restart group, folds per-parameter change flags into a dirty bit set, runs or skips its
 * body, then registers a restart block holding the same arguments. Derived values are cached in
 * the host's remembered slots and rebuilt only when the inputs they are keyed on change:
 * deduplicated match lists, styled status text, filtered channel hits, image requests and focus
 * states. LiveSportMatchCard calls TeamLogo for both teams, WorldNewsSection opens
 * WorldNewsArticleCard once an article is selected, and WeatherCard asks weatherVisualFor for both
 * the current condition and each forecast day.
 */
package app.core;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import coil.request.ImageRequest;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import com.selsara.app.data.model.SearchHit;

import com.selsara.app.data.remote.DailyForecastItem;
import com.selsara.app.data.remote.HomeWeatherInfo;
import com.selsara.app.data.remote.LiveSportMatchItem;
import com.selsara.app.data.remote.WorldNewsArticleItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class HomeSections {
    /**
     * Shared accent colors. The same numeric values are repeated as literals in BannerGradient and
     * in weatherVisualFor's rain branch, so editing a constant here does not change those places.
     */
    public static final long PrimaryBlue = ColorUtils.colorOf(4281908728L);
    public static final long SkyBlue = ColorUtils.colorOf(4286436348L);
    public static final long LiveBadgeGreen = ColorUtils.colorOf(4278252960L);
    public static final long LiveAccentGreen = ColorUtils.colorOf(4281263517L);

    /**
     * Three-stop gradient built from the LiveBadgeGreen, LiveAccentGreen and PrimaryBlue values in
     * that order. LiveSportMatchCard uses it as the brush for the LIVE span in both its status
     * badge and its footer.
     */
    public static final Brush BannerGradient = new GradientBrush(ListUtils.listOf(new Color[]{Color2.box(ColorUtils.colorOf(4278252960L)), Color2.box(ColorUtils.colorOf(4281263517L)), Color2.box(ColorUtils.colorOf(4281908728L))}), null, 0L, 9187343241974906880L);

    /**
     * Draws a 38-size circular team badge: the remote logo when homeLogo is non-blank and has not
     * failed to load, otherwise up to two characters of the trimmed teamName in upper case. A
     * caller may pre-fill a parameter's change bits in changed; any slot left at zero is compared
     * here by the host.
     */
    public static final void TeamLogo(String homeLogo, String teamName, Context context, Composer composer, int changed) {
        // The startRestartGroup opened here must be matched by endRestartGroup on every path,
        // including when the body is skipped.
        Composer host = (Composer) composer;
        host.startRestartGroup(-765475513);
        int dirty;
        // Slot 0 (values 2 and 4) belongs to homeLogo: when the caller left it zero the host
        // compares the value and stores 4 for changed or 2 for unchanged; otherwise the caller's
        // bits are trusted as given.
        if ((changed & 6) == 0) {
            dirty = (host.changed(homeLogo) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Each following parameter uses the same changed/unchanged pair shifted three bits:
        // teamName gets 32 or 16 and context gets 256 or 128.
        if ((changed & 0x30) == 0) {
            dirty |= host.changed(teamName) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= host.changedInstance(context) ? 256 : 128;
        }
        // The second argument is false only when bit 0 is clear and all three slots hold their
        // unchanged bit, 2 | 16 | 128 = 146. If homeLogo alone changed, its slot holds 4 instead
        // of 2, the masked value becomes 144 and the body runs.
        if (host.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            int logoBits = dirty & 0xe;
            // logoChanged is 1 exactly when homeLogo's slot reads 4; it rebuilds both the failure
            // flag and the image request for a new URL.
            int logoChanged = logoBits == 4 ? 1 : 0;
            // Remembered slots are read strictly in call order, each stale read followed by
            // updateRememberedValue, so moving or removing one of these read/update pairs shifts
            // every later slot.
            Object failedValue = host.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // ComposerEmpty.EMPTY marks a slot that has never been written. Recreating the flag as
            // false on every logo change gives a new URL a fresh load attempt even after the
            // previous one failed.
            if (logoChanged != 0 || failedValue == empty) {
                failedValue = LazyUtils.stateOf(Boolean.FALSE);
                host.updateRememberedValue(failedValue);
            }
            MutableState loadFailed = (MutableState) failedValue;
            // Badge box: 38 size, a white circle fill at 6 percent alpha, a 0.8-wide ring in the
            // palette border color, then 5 padding so the image or initials sit inside the ring.
            Modifier circle = Sizing.size(Modifier.Companion, 38);
            long fill = Color2.withAlpha(Color2.white, 0.06F);
            Shape circleShape = ShapeKit.circle;
            Modifier boxModifier = Layouts.paddingAll(Widgets.border(ColorUtils.background(circle, fill, circleShape), (float) 0.8, Palette.border, circleShape), 5);
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.center, false);
            // Folds the 64-bit composite key into an int by XOR-ing its high and low halves; the
            // node stores the result as its key hash.
            long keyHash = host.getCompositeKeyHashCode();
            int hash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap locals = host.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(host, boxModifier);
            Function0 constructor = NodeOps.constructor;
            // Node emission: startReusableNode, then createNode while the host is inserting or
            // useNode to reuse the existing node. The policy, locals, key hash, deactivation check
            // and modifier are then applied in that order, and the node stays open until
            // host.end(true) below.
            host.startReusableNode();
            if (host.getInserting()) {
                host.createNode(constructor);
            } else {
                host.useNode();
            }
            NodeUpdates.set(boxPolicy, host, NodeOps.setMeasurePolicy);
            NodeUpdates.set(locals, host, NodeOps.setLocals);
            NodeUpdates.setHash(host, hash, NodeOps.setKeyHash);
            NodeUpdates.check(host, NodeOps.deactivationCheck);
            NodeUpdates.set(materialized, host, NodeOps.setModifier);
            // The image branch needs a non-blank URL and a false failure flag; failing either test
            // shows the initials.
            if (!StringUtils.isBlank(homeLogo) && !(Boolean) loadFailed.getValue()) {
                // The two branches open replace groups with different keys, so switching between
                // image and initials replaces the content rather than updating it.
                host.startReplaceGroup(63691625);
                // The request is rebuilt when context changed or homeLogo's slot reads 4, and asks
                // for an 80 by 80 decode; otherwise the remembered request is reused.
                boolean requestChanged = host.changed(context) | logoBits == 4;
                Object requestValue = host.rememberedValue();
                if (requestChanged || requestValue == empty) {
                    ImageRequest.Builder builder = new ImageRequest.Builder(context);
                    builder.data(homeLogo);
                    builder.size(80, 80);
                    requestValue = builder.build();
                    host.updateRememberedValue(requestValue);
                }
                ImageRequest request = (ImageRequest) requestValue;
                Modifier fillSize = Sizing.FILL_MAX_SIZE;
                // The callback built around loadFailed is remembered per state instance. Once
                // loadFailed reads true, the next composition takes the initials branch.
                boolean failedChanged = host.changed(loadFailed);
                Object onErrorValue = host.rememberedValue();
                if (failedChanged || onErrorValue == empty) {
                    onErrorValue = new StateLambda(loadFailed, 19);
                    host.updateRememberedValue(onErrorValue);
                }
                // dirty & 0x70 forwards teamName's change bits in slot 1, matching teamName's
                // place as asyncImage's second argument. 0x180 fills slot 2 with constant bits for
                // the fixed fillSize argument.
                ImageViews.asyncImage(request, teamName, fillSize, null, (Function1) onErrorValue, ScaleModes.crop, host, 0, 0);
                host.endReplaceGroup();
            } else {
                host.startReplaceGroup(64077854);
                // Example: teamName " lions " trims to "lions" and take(2) gives "li", which the
                // Locale.ROOT upper-casing shows as "LI". A one-character or empty name gives a
                // one-letter or empty label.
                String initials = StringUtils.take(2, StringUtils.trim(teamName).toString());
                Locale locale = Locale.ROOT;
                // The initials use the typography's labelStyle, recolored with the scheme's
                // primary color and the heavy weight.
                Texts.text(TextUtil.upperCase(locale, "ROOT", initials, locale, "toUpperCase(...)"), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                        0, 0,
                        TextLook.copy(((Typography) host.consume(TypographyLocals.LOCAL)).getLabelLarge(), Palette.scheme().primary, 0L, Weight.heavy, null, null, 0L, null, 0L, null, 16777210),
                        host, 0, 0, 131070);
                host.endReplaceGroup();
            }
            // Closes the badge node; the replace group inside it has already been ended by one of
            // the branches.
            host.endNode();
        } else {
            // Skipped compositions still fall through to endRestartGroup, so the restart hook
            // stays registered.
            host.skipToGroupEnd();
        }
        // endRestartGroup can return null; when it does not, the block gets a TeamLogoUpdater
        // holding the same three values and the original changed word.
        ScopeUpdateScope restartScope = host.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new TeamLogoUpdater(changed, 7, homeLogo, teamName, context));
        }
    }

    /**
     * Builds one 304-wide match card with three rows. The header holds the competition logo or
     * sport icon, the name and a status badge; the teams row holds two TeamLogo columns around a
     * score box; the footer holds styled broadcast text and an action pill. Focus changes the fill
     * and border, while z affects the upcoming border, the footer text and the pill.
     */
    public static final void LiveSportMatchCard(LiveSportMatchItem match, boolean z, String query, Context context, Function0 onClick, Function0 onAction, Modifier modifier, Composer composer, int changed) {
        Composer host = (Composer) composer;
        host.startRestartGroup(-1729060825);
        // Seven three-bit slots: match 4/2, z 32/16, query 256/128, context 2048/1024, onClick
        // 16384/8192, onAction 131072/65536, modifier 1048576/524288. Unlike TeamLogo, every slot
        // is compared regardless of what the caller passed in changed.
        int dirty = changed | (host.changedInstance(match) ? 4 : 2) | (host.changed(z) ? 32 : 16) | (host.changed(query) ? 256 : 128) | (host.changedInstance(context) ? 2048 : 1024)
                | (host.changedInstance(onClick) ? 16384 : 8192) | (host.changedInstance(onAction) ? 131072 : 65536) | (host.changed(modifier) ? 1048576 : 524288);
        // 0x92493 keeps bit 0 plus the unchanged bit of every slot, and 599186 is 0x92492, the
        // value when all seven parameters are unchanged. One changed parameter is therefore enough
        // to run the body.
        if (host.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            Shape cardShape = ShapeKit.roundedShape(18);
            // Focus state is remembered once for the card's lifetime and never reset, unlike the
            // logo failure flag further down, which is keyed on its URL.
            Object focusedValue = host.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (focusedValue == empty) {
                focusedValue = LazyUtils.stateOf(Boolean.FALSE);
                host.updateRememberedValue(focusedValue);
            }
            MutableState focused = (MutableState) focusedValue;
            String sport = match.getSport();
            Locale locale = Locale.ROOT;
            // Lower-cased with Locale.ROOT so "NBA" and "nba" pick the same icon. The switch maps
            // f1, formula and formula1 to one icon and nba and basketball to another; every other
            // key gets the default icon.
            String sportKey = Helpers.lowerCase(locale, "ROOT", sport, locale, "toLowerCase(...)");
            ImageVector sportIcon;
            switch (sportKey) {
                case "tennis":
                    sportIcon = CommonIcons.tennisIcon();
                    break;
                case "formula":
                    sportIcon = RacingIcons.formulaIcon();
                    break;
                case "f1":
                    sportIcon = RacingIcons.formulaIcon();
                    break;
                case "mlb":
                    sportIcon = RangeUtil.baseballIcon();
                    break;
                case "nba":
                    sportIcon = ImageViews.basketballIcon();
                    break;
                case "nfl":
                    sportIcon = FootballIcons.footballIcon();
                    break;
                case "nhl":
                    sportIcon = Units.hockeyIcon();
                    break;
                case "ufc":
                    sportIcon = FightIcons.ufcIcon();
                    break;
                case "formula1":
                    sportIcon = RacingIcons.formulaIcon();
                    break;
                case "basketball":
                    sportIcon = ImageViews.basketballIcon();
                    break;
                default:
                    sportIcon = SportIcons.defaultIcon();
                    break;
            }
            long badgeBorder;
            // Badge border: live uses LiveAccentGreen at 62 percent alpha; finished uses the
            // finished palette color and every other state the accent color, both at 78 percent.
            if (match.isLive()) {
                badgeBorder = Color2.withAlpha(HomeSections.LiveAccentGreen, 0.62F);
            } else {
                badgeBorder = match.isFinished() ? Color2.withAlpha(Palette.finished(), 0.78F) : Color2.withAlpha(Palette.accent(), 0.78F);
            }
            // These five values are read into locals so they can both key the cached status label
            // and be compared on the next composition.
            boolean live = match.isLive();
            boolean finished = match.isFinished();
            String statusText = match.getStatusText();
            String kickoffIso = match.getKickoffIso();
            long outline = Palette.outline();
            // The styled status label is rebuilt only when one of these five keys changes;
            // otherwise the remembered label is reused as is.
            boolean statusChanged = host.changed(live) | host.changed(finished) | host.changed(statusText) | host.changed(kickoffIso) | host.changed(outline);
            Object statusValue = host.rememberedValue();
            // One gradient instance serves both LIVE spans, the one in the badge and the one in
            // the footer.
            Brush gradient = HomeSections.BannerGradient;
            if (statusChanged || statusValue == empty) {
                AnnotatedString.Builder statusBuilder = new AnnotatedString.Builder();
                // Three exclusive forms of the status label. Live gets a colored dot, a gradient
                // LIVE and an optional status suffix; finished gets FINISHED; anything else gets a
                // kickoff label.
                if (match.isLive()) {
                    FontWeight normalWeight = Weight.normal;
                    FontWeight dotWeight = Styles.bold();
                    long dotColor = HomeSections.LiveBadgeGreen;
                    int dotStyle = statusBuilder.pushStyle(SpanStyles.of(dotColor, 0L, dotWeight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                            65530));
                    // Every pushStyle is paired with pop in a finally block, so the builder's
                    // style stack stays balanced even if append throws.
                    try {
                        statusBuilder.append("\u25cf ");
                    } finally {
                        statusBuilder.pop(dotStyle);
                    }
                    // The LIVE span takes the gradient brush instead of a solid color, in bold.
                    FontWeight liveWeight = Styles.bold();
                    int liveStyle = statusBuilder.pushStyle(SpanStyles.of(gradient, liveWeight));
                    try {
                        statusBuilder.append("LIVE");
                    } finally {
                        statusBuilder.pop(liveStyle);
                    }
                    String status = StringUtils.trim(match.getStatusText()).toString();
                    // The suffix is skipped when the status is blank or only repeats the badge,
                    // meaning it equals "LIVE" or "In Progress" ignoring case. A status such as
                    // "Q3" is appended after a separator in the secondary color.
                    if (!StringUtils.isBlank(status) && !TextMatch.equalsIgnoreCase(status, "LIVE") && !TextMatch.equalsIgnoreCase(status, "In Progress")) {
                        long statusColor = Palette.secondary();
                        FontWeight statusWeight = Styles.medium();
                        int statusStyle = statusBuilder.pushStyle(SpanStyles.of(statusColor, 0L, statusWeight, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, 65530));
                        try {
                            statusBuilder.append(" \u2022 ".concat(status));
                        } finally {
                            statusBuilder.pop(statusStyle);
                        }
                    }
                } else if (match.isFinished()) {
                    // The finished label uses the secondary color at semibold weight.
                    long finishedColor = Palette.secondary();
                    FontWeight normalWeight = Weight.normal;
                    FontWeight finishedWeight = Styles.semiBold();
                    int finishedStyle = statusBuilder.pushStyle(SpanStyles.of(finishedColor, 0L, finishedWeight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                            65530));
                    try {
                        statusBuilder.append("FINISHED");
                    } finally {
                        statusBuilder.pop(finishedStyle);
                    }
                } else {
                    // The kickoff label tries three sources in turn: formattedLocalKickoff, then
                    // the status text, then a cut of getKickoffIso.
                    String kickoffLabel = match.formattedLocalKickoff();
                    if (StringUtils.isBlank(kickoffLabel)) {
                        kickoffLabel = match.getStatusText();
                        // "Not started", "Scheduled" and "Upcoming", in any case, count as a blank
                        // status, so the kickoff string is used instead.
                        if (StringUtils.isBlank(kickoffLabel) || TextMatch.equalsIgnoreCase(kickoffLabel, "Not started") || TextMatch.equalsIgnoreCase(kickoffLabel, "Scheduled") || TextMatch.equalsIgnoreCase(kickoffLabel, "Upcoming")) {
                            kickoffLabel = null;
                        }
                        if (kickoffLabel == null) {
                            String kickoff = match.getKickoffIso();
                            // Example: "1234567890T18:30:00Z" has 20 characters and contains T, so
                            // the five characters after the first T give "18:30". A shorter value,
                            // or one without T, keeps its first ten characters, and a blank result
                            // becomes "UPCOMING".
                            if (kickoff.length() >= 16 && StringUtils.contains(kickoff, "T", false)) {
                                kickoffLabel = StringUtils.take(5, StringUtils.substringAfter(kickoff, "T", kickoff));
                            } else {
                                kickoffLabel = StringUtils.take(10, kickoff);
                            }
                            if (StringUtils.isBlank(kickoffLabel)) {
                                kickoffLabel = "UPCOMING";
                            }
                        }
                    }
                    // The upcoming label is drawn in the accent color at semibold weight.
                    long accent = Palette.accent();
                    FontWeight normalWeight = Weight.normal;
                    FontWeight kickoffWeight = Styles.semiBold();
                    int kickoffStyle = statusBuilder.pushStyle(SpanStyles.of(accent, 0L, kickoffWeight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                            65530));
                    try {
                        statusBuilder.append(kickoffLabel);
                    } finally {
                        statusBuilder.pop(kickoffStyle);
                    }
                }
                // The finished styled text goes into the slot read as statusValue, so later
                // compositions with the same five keys skip the builder entirely.
                statusValue = statusBuilder.toAnnotatedString();
                host.updateRememberedValue(statusValue);
            }
            AnnotatedString statusLabel = (AnnotatedString) statusValue;
            // The caller's modifier is set to width 304 and clipped to the 18-radius card shape
            // before focus and click handling are added, so every later layer follows the rounded
            // corners.
            Modifier clipped = ComposeUtil.clip(Sizing.width(modifier, 304), cardShape);
            Object focusChangeValue = host.rememberedValue();
            // The focus callback is created once around the focused state; the gradient and the
            // border below both read that state.
            if (focusChangeValue == empty) {
                focusChangeValue = new StateLambda(focused, 17);
                host.updateRememberedValue(focusChangeValue);
            }
            // tvClickable attaches onClick and onAction, with the ITEM role, to the clipped and
            // focus-aware modifier.
            Modifier clickable = Clickables.tvClickable(Layouts.onFocusChanged(clipped, (Function1) focusChangeValue), onClick, 1.0F, cardShape, null, null, onAction, 40);
            // A focused card starts its horizontal gradient with the highlight color at 14 percent
            // alpha instead of the card base; the gradient always ends in the deep surface color.
            Color topColor = Color2.box(((Boolean) focused.getValue()).booleanValue() ? Color2.withAlpha(Palette.highlight(), 0.14F) : Palette.cardBase());
            Color bottomColor = Color2.box(Palette.surfaceDeep());
            State focusState = focused;
            // Border: focused cards get width 2 in highlight. Unfocused cards get width 1, drawn
            // in accent at 72 percent when z is true and the match is upcoming, otherwise in the
            // outline color. Padding 14 goes inside the border.
            Modifier cardModifier = Layouts.paddingAll(Widgets.border(ColorUtils.brushBackground(clickable, GradientFactory.horizontalGradient(ListUtils.listOf(new Color[]{topColor, bottomColor}), 0.0F, 14), cardShape, 4),
                    ((Boolean) focusState.getValue()).booleanValue() ? (float) 2 : 1,
                    ((Boolean) focusState.getValue()).booleanValue() ? Palette.highlight()
                    : z && match.isUpcoming() ? Color2.withAlpha(Palette.accent(), 0.72F) : Palette.outline(), cardShape), 14);
            // The card column puts 10 spacing between the header, teams and footer rows.
            MeasurePolicy cardPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(10), Alignments.start, host, 6);
            int cardHash = NodeHelpers.foldHash(ComposeChecks.keyHashOf(host));
            CompositionLocalMap cardLocals = host.getCurrentCompositionLocalMap();
            Modifier cardMaterialized = ModifierMaterializer.materialize(host, cardModifier);
            Function0 cardFactory = NodeOps.getConstructor();
            // Every node emission first checks the host's applier; when it is not a node applier,
            // invalidApplier is called and no node is created.
            if (!NodeHelpers.isNodeApplier(host.getApplier())) {
                ComposeChecks.invalidApplier();
                throw null;
            }
            host.startReusableNode();
            if (host.getInserting()) {
                host.createNode(cardFactory);
            } else {
                host.useNode();
            }
            // finishNode applies the column policy, locals, key hash and materialized modifier to
            // the node just created or reused. The card node stays open until the last endNode at
            // the end of the body.
            NodeHelpers.finishNode(host, Helpers.applyColumn(host, cardPolicy, host, cardLocals, cardHash), host, host, cardMaterialized);
            Modifier.Companion root = Modifier.Companion;
            // The header row fills the width; its children are the weighted competition row and
            // the status badge.
            Modifier headerModifier = Sizing.fillWidth(root);
            Alignment.Vertical centerVertically = Alignments.centerVertically;
            MeasurePolicy headerPolicy = RowLayout.measurePolicy(Arrangements.getStart(), centerVertically, host, 54);
            int headerHash = NodeHelpers.foldHash(ComposeChecks.keyHashOf(host));
            CompositionLocalMap headerLocals = host.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ModifierMaterializer.materialize(host, headerModifier);
            Function0 headerFactory = NodeOps.getConstructor();
            if (!NodeHelpers.isNodeApplier(host.getApplier())) {
                ComposeChecks.invalidApplier();
                throw null;
            }
            host.startReusableNode();
            if (host.getInserting()) {
                host.createNode(headerFactory);
            } else {
                host.useNode();
            }
            NodeHelpers.finishNode(host, NodeHelpers.applyRow(host, headerPolicy, host, headerLocals, headerHash), host, host, headerMaterialized);
            float gap = 6;
            Arrangement.HorizontalOrVertical gapArrangement = Arrangements.spacedBy(gap);
            // Weight 1 lets the competition row take all the width the badge leaves, with 6
            // spacing between the logo and the name.
            Modifier competitionModifier = TextUtil.weight(1.0F);
            MeasurePolicy competitionPolicy = RowLayout.measurePolicy(gapArrangement, centerVertically, host, 54);
            int competitionHash = NodeHelpers.foldHash(ComposeChecks.keyHashOf(host));
            CompositionLocalMap competitionLocals = host.getCurrentCompositionLocalMap();
            Modifier competitionMaterialized = ModifierMaterializer.materialize(host, competitionModifier);
            Function0 competitionFactory = NodeOps.getConstructor();
            if (!NodeHelpers.isNodeApplier(host.getApplier())) {
                ComposeChecks.invalidApplier();
                throw null;
            }
            host.startReusableNode();
            if (host.getInserting()) {
                host.createNode(competitionFactory);
            } else {
                host.useNode();
            }
            NodeHelpers.finishNode(host, NodeHelpers.applyRow(host, competitionPolicy, host, competitionLocals, competitionHash), host, host, competitionMaterialized);
            // The competition-logo failure flag resets to false whenever the logo URL changes,
            // following the same scheme as TeamLogo.
            boolean competitionLogoChanged = host.changed(match.getCompetitionLogo());
            Object logoFailedValue = host.rememberedValue();
            if (competitionLogoChanged || logoFailedValue == empty) {
                logoFailedValue = LazyUtils.stateOf(Boolean.FALSE);
                host.updateRememberedValue(logoFailedValue);
            }
            MutableState logoFailed = (MutableState) logoFailedValue;
            // Shows the competition logo at 16 when it is non-blank and has not failed; otherwise
            // shows the sport icon chosen above at 15, tinted with the highlight color.
            if (!StringUtils.isBlank(match.getCompetitionLogo()) && !(Boolean) logoFailed.getValue()) {
                host.startReplaceGroup(1243185791);
                String competitionLogo = match.getCompetitionLogo();
                boolean contextChanged = host.changed(context);
                boolean requestChanged = host.changed(competitionLogo) | contextChanged;
                Object requestValue = host.rememberedValue();
                if (requestChanged || requestValue == empty) {
                    ImageRequest.Builder builder = new ImageRequest.Builder(context);
                    // The request asks for a 48 by 48 decode although the logo is drawn at 16.
                    builder.data(match.getCompetitionLogo());
                    builder.size(48, 48);
                    requestValue = builder.build();
                    host.updateRememberedValue(requestValue);
                }
                ImageRequest request = (ImageRequest) requestValue;
                Modifier logoSize = Sizing.size(root, 16);
                boolean failedChanged = host.changed(logoFailed);
                Object onErrorValue = host.rememberedValue();
                if (failedChanged || onErrorValue == empty) {
                    onErrorValue = new StateLambda(logoFailed, 18);
                    host.updateRememberedValue(onErrorValue);
                }
                ImageViews.asyncImage(request, null, logoSize, null, (Function1) onErrorValue, null, host, 0, 32);
                host.endReplaceGroup();
            } else {
                host.startReplaceGroup(1243628409);
                long iconTint = Palette.highlight();
                IconViews.icon(sportIcon, null, Sizing.size(root, 15), iconTint, host, 432, 0);
                host.endReplaceGroup();
            }
            // The competition text falls back to the sport upper-cased with Locale.ROOT. For
            // example, a blank competition for sport "nfl" shows "NFL".
            String competition = match.getCompetition();
            if (StringUtils.isBlank(competition)) {
                competition = match.getSport().toUpperCase(locale);
            }
            CompositionLocal typography = TypographyLocals.LOCAL;
            TextStyle competitionStyle = ((Typography) host.consume(typography)).getLabelSmall();
            long secondary = Palette.secondary();
            FontWeight normalWeight = Weight.normal;
            Texts.text(competition, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    TextLook.copy(competitionStyle, secondary, 0L, Styles.medium(), null, null, 0L, null, 0L, null, 16777210), host, 0, 24960, 110590);
            // Closes the competition row, which makes the status badge the header row's second
            // child.
            host.endNode();
            // Status badge: a circular badge background, a 1-wide border in the badgeBorder color
            // chosen above, and padding of 8 horizontally and 2 vertically.
            Modifier badgeBackground = ColorUtils.background(root, CardColors.badgeBackground(), ShapeKit.circleShape());
            float borderWidth = 1;
            Modifier badgeBordered = Widgets.border(badgeBackground, borderWidth, badgeBorder, ShapeKit.circleShape());
            float horizontalPad = 8;
            float verticalPad = 2;
            Modifier badgeModifier = Layouts.padding(badgeBordered, horizontalPad, verticalPad);
            MeasurePolicy badgePolicy = BoxLayout.measurePolicy(Alignments.topStart, false);
            int badgeHash = NodeHelpers.foldHash(ComposeChecks.keyHashOf(host));
            CompositionLocalMap badgeLocals = host.getCurrentCompositionLocalMap();
            Modifier badgeMaterialized = ModifierMaterializer.materialize(host, badgeModifier);
            Function0 badgeFactory = NodeOps.getConstructor();
            if (!NodeHelpers.isNodeApplier(host.getApplier())) {
                ComposeChecks.invalidApplier();
                throw null;
            }
            host.startReusableNode();
            if (host.getInserting()) {
                host.createNode(badgeFactory);
            } else {
                host.useNode();
            }
            NodeHelpers.finishNode(host, NodeHelpers.applyBox(host, badgePolicy, host, badgeLocals, badgeHash), host, host, badgeMaterialized);
            TextStyle badgeStyle = ((Typography) host.consume(typography)).getLabelSmall();
            FontWeight badgeWeight = Styles.semiBold();
            // Draws the remembered status label at 10 sp; its colors come from the spans pushed
            // while building it.
            Texts.annotatedText(statusLabel, null, 0L, 0L, 0L, 0L, 0, false, 1, 0, null, null,
                    TextLook.copy(badgeStyle, 0L, Units.sp(10), badgeWeight, null, null, 0L, null, 0L, null, 16777209), host, 0, 24576, 245758);
            // Two endNode calls close the badge box and then the header row.
            host.endNode();
            host.endNode();
            // The teams row holds the home column, the score box and the away column. Both team
            // columns take weight 1, so the score box sits between two equal halves.
            Modifier teamsModifier = Sizing.fillWidth(root);
            MeasurePolicy teamsPolicy = RowLayout.measurePolicy(Arrangements.getStart(), centerVertically, host, 54);
            int teamsHash = NodeHelpers.foldHash(ComposeChecks.keyHashOf(host));
            CompositionLocalMap teamsLocals = host.getCurrentCompositionLocalMap();
            Modifier teamsMaterialized = ModifierMaterializer.materialize(host, teamsModifier);
            Function0 teamsFactory = NodeOps.getConstructor();
            if (!NodeHelpers.isNodeApplier(host.getApplier())) {
                ComposeChecks.invalidApplier();
                throw null;
            }
            host.startReusableNode();
            if (host.getInserting()) {
                host.createNode(teamsFactory);
            } else {
                host.useNode();
            }
            NodeHelpers.finishNode(host, NodeHelpers.applyRow(host, teamsPolicy, host, teamsLocals, teamsHash), host, host, teamsMaterialized);
            // The home column stacks the logo above the name, centered, with 6 spacing.
            Modifier homeModifier = TextUtil.weight(1.0F);
            Alignment.Horizontal centerHorizontally = Alignments.centerHorizontally;
            MeasurePolicy homePolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(gap), centerHorizontally, host, 54);
            int homeHash = NodeHelpers.foldHash(ComposeChecks.keyHashOf(host));
            CompositionLocalMap homeLocals = host.getCurrentCompositionLocalMap();
            Modifier homeMaterialized = ModifierMaterializer.materialize(host, homeModifier);
            Function0 homeFactory = NodeOps.getConstructor();
            if (!NodeHelpers.isNodeApplier(host.getApplier())) {
                ComposeChecks.invalidApplier();
                throw null;
            }
            host.startReusableNode();
            if (host.getInserting()) {
                host.createNode(homeFactory);
            } else {
                host.useNode();
            }
            NodeHelpers.finishNode(host, Helpers.applyColumn(host, homePolicy, host, homeLocals, homeHash), host, host, homeMaterialized);
            String homeLogo = match.getHomeLogo();
            String homeTeam = match.getHomeTeam();
            // Moves context's change bits (1024 or 2048) down three bits into TeamLogo's context
            // slot (128 or 256). For example, 2048 becomes 256, TeamLogo's changed value for that
            // slot. The other TeamLogo slots stay zero, so TeamLogo compares the logo and name
            // itself.
            int contextBits = dirty >> 3 & 0x380;
            TeamLogo(homeLogo, homeTeam, context, host, contextBits);
            String homeTeamName = match.getHomeTeam();
            TextStyle homeStyle = TextLook.copy(((Typography) host.consume(typography)).getTitleSmall(), Palette.teamText(), 0L, Styles.strong(), null, null, 0L, null, 0L, null, 16777210);
            // Team names are centered, drawn in the team-text color with the strong weight.
            Texts.text(homeTeamName, null, 0L, 0L, null, 0L, TextAligns.center(), 0L, 2, false, 1, 0, homeStyle, host, 0, 24960, 109566);
            host.endNode();
            // Score box: symmetric horizontal padding of 8 and a 12-radius background. The border
            // uses the finished-border color for finished matches and highlight at 35 percent
            // otherwise; inner padding is 12 by 7.
            Modifier scorePadding = Layouts.paddingSymmetric(root, horizontalPad, 0.0F, 2);
            long scoreBackground = Palette.scoreBackground();
            float scoreRadius = 12;
            Modifier scoreModifier = Layouts.padding(Widgets.border(ColorUtils.background(scorePadding, scoreBackground, ShapeKit.roundedShape(scoreRadius)), borderWidth, match.isFinished() ? Palette.finishedBorder() : Color2.withAlpha(Palette.highlight(), 0.35F),
                    ShapeKit.roundedShape(scoreRadius)), scoreRadius, 7);
            MeasurePolicy scorePolicy = BoxLayout.measurePolicy(Alignments.center, false);
            int scoreHash = NodeHelpers.foldHash(ComposeChecks.keyHashOf(host));
            CompositionLocalMap scoreLocals = host.getCurrentCompositionLocalMap();
            Modifier scoreMaterialized = ModifierMaterializer.materialize(host, scoreModifier);
            Function0 scoreFactory = NodeOps.getConstructor();
            if (!NodeHelpers.isNodeApplier(host.getApplier())) {
                ComposeChecks.invalidApplier();
                throw null;
            }
            host.startReusableNode();
            if (host.getInserting()) {
                host.createNode(scoreFactory);
            } else {
                host.useNode();
            }
            NodeHelpers.finishNode(host, NodeHelpers.applyBox(host, scorePolicy, host, scoreLocals, scoreHash), host, host, scoreMaterialized);
            // showVersus is 0, meaning the score is shown, only when the match is not upcoming and
            // at least one side's score differs from "-". For example, scores "2" and "-" on a
            // live match show "2 : -", while an upcoming match or "-" against "-" shows the
            // placeholder.
            int showVersus = !match.isUpcoming() && (!Checks.areEqual(match.getHomeScore(), "-") || !Checks.areEqual(match.getAwayScore(), "-")) ? 0
                    : 1;
            // The placeholder is "GP" only when the sport key is exactly "f1", so "formula1" still
            // shows "VS".
            String versus = Checks.areEqual(sportKey, "f1") ? "GP" : "VS";
            String scoreText = showVersus == 0 ? Helpers.joinScore(match.getHomeScore(), " : ", match.getAwayScore()) : versus;
            TextStyle scoreStyle = ((Typography) host.consume(typography)).getTitleLarge();
            boolean liveNow = match.isLive();
            long skyBlue = HomeSections.SkyBlue;
            // The score is SkyBlue while live, team text when finished and secondary otherwise.
            // The monospace family with 1 sp letter spacing keeps the digits aligned.
            long scoreColor = liveNow ? skyBlue : match.isFinished() ? Palette.teamText() : Palette.secondary();
            FontWeight scoreWeight = Styles.bold();
            long letterSpacing = Units.sp(1);
            Texts.text(scoreText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextLook.copy(scoreStyle, scoreColor, 0L, scoreWeight, null, FontFamilies.mono, letterSpacing, null, 0L, null, 16777050), host, 0, 0, 131070);
            host.endNode();
            // The away column mirrors the home column, using the away logo and team name.
            Modifier awayModifier = TextUtil.weight(1.0F);
            MeasurePolicy awayPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(gap), centerHorizontally, host, 54);
            int awayHash = NodeHelpers.foldHash(ComposeChecks.keyHashOf(host));
            CompositionLocalMap awayLocals = host.getCurrentCompositionLocalMap();
            Modifier awayMaterialized = ModifierMaterializer.materialize(host, awayModifier);
            Function0 awayFactory = NodeOps.getConstructor();
            if (!NodeHelpers.isNodeApplier(host.getApplier())) {
                ComposeChecks.invalidApplier();
                throw null;
            }
            host.startReusableNode();
            if (host.getInserting()) {
                host.createNode(awayFactory);
            } else {
                host.useNode();
            }
            NodeHelpers.finishNode(host, Helpers.applyColumn(host, awayPolicy, host, awayLocals, awayHash), host, host, awayMaterialized);
            // contextBits is reused, so both logos receive the same context change bits.
            TeamLogo(match.getAwayLogo(), match.getAwayTeam(), context, host, contextBits);
            String awayTeam = match.getAwayTeam();
            TextStyle awayStyle = TextLook.copy(((Typography) host.consume(typography)).getTitleSmall(), Palette.teamText(), 0L, Styles.strong(), null, null, 0L, null, 0L, null, 16777210);
            Texts.text(awayTeam, null, 0L, 0L, null, 0L, TextAligns.center(), 0L, 2, false, 1, 0, awayStyle, host, 0, 24960, 109566);
            host.endNode();
            // Two endNode calls close the away column and then the teams row.
            host.endNode();
            // The footer row holds the broadcast text, weighted to fill the row, followed by the
            // action pill.
            Modifier footerModifier = Sizing.fillWidth(root);
            MeasurePolicy footerPolicy = RowLayout.measurePolicy(Arrangements.getStart(), centerVertically, host, 54);
            int footerHash = NodeHelpers.foldHash(ComposeChecks.keyHashOf(host));
            CompositionLocalMap footerLocals = host.getCurrentCompositionLocalMap();
            Modifier footerMaterialized = ModifierMaterializer.materialize(host, footerModifier);
            Function0 footerFactory = NodeOps.getConstructor();
            if (!NodeHelpers.isNodeApplier(host.getApplier())) {
                ComposeChecks.invalidApplier();
                throw null;
            }
            host.startReusableNode();
            if (host.getInserting()) {
                host.createNode(footerFactory);
            } else {
                host.useNode();
            }
            NodeHelpers.finishNode(host, NodeHelpers.applyRow(host, footerPolicy, host, footerLocals, footerHash), host, host, footerMaterialized);
            // The footer channel is the trimmed query when non-blank, else the trimmed first entry
            // of getKnownChannels, else the empty string, so channel is never null below.
            String channel = StringUtils.trim(query).toString();
            if (StringUtils.isBlank(channel)) {
                String firstChannel = (String) ListOps.firstOrNull(match.getKnownChannels());
                if (firstChannel != null) {
                    channel = StringUtils.trim(firstChannel).toString();
                } else {
                    channel = null;
                }
                if (channel == null) {
                    channel = "";
                }
            }
            // Keeps at most the first two broadcasts, joined with a bullet separator. For example,
            // broadcasts A, B and C yield only A and B.
            String broadcasts = ListOps.joinToString(ListOps.take(match.getBroadcasts(), 2), " \u2022 ", null, null, null, 62);
            // These three flags are read into locals so they can key the remembered footer text.
            boolean liveFlag = match.isLive();
            boolean finishedFlag = match.isFinished();
            boolean upcoming = match.isUpcoming();
            // (dirty & 0x70) == 32 holds when z changed, so toggling z rebuilds the footer even
            // when the flags, channel and broadcasts are unchanged.
            boolean footerChanged = host.changed(liveFlag) | host.changed(finishedFlag) | host.changed(upcoming) | (dirty & 0x70) == 32 | host.changed(channel) | host.changed(broadcasts);
            Object footerValue = host.rememberedValue();
            if (footerChanged || footerValue == empty) {
                AnnotatedString.Builder footerBuilder = new AnnotatedString.Builder();
                // Footer cases in priority order: a non-blank channel on a match that is not
                // finished; live, with the broadcasts or a channel hint; finished, with broadcasts
                // or "Full Time"; z set; broadcasts present; finally the notify prompt. A live
                // match with a channel therefore shows the channel, not LIVE.
                if (!StringUtils.isBlank(channel) && !match.isFinished()) {
                    FontWeight tvWeight = Styles.bold();
                    long tvColor = HomeSections.LiveBadgeGreen;
                    int tvStyle = footerBuilder.pushStyle(SpanStyles.of(tvColor, 0L, tvWeight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                            65530));
                    try {
                        footerBuilder.append("\ud83d\udcfa ");
                    } finally {
                        footerBuilder.pop(tvStyle);
                    }
                    long channelColor = Palette.highlight();
                    FontWeight channelWeight = Styles.semiBold();
                    int channelStyle = footerBuilder.pushStyle(SpanStyles.of(channelColor, 0L, channelWeight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                            65530));
                    try {
                        footerBuilder.append(channel);
                    } finally {
                        footerBuilder.pop(channelStyle);
                    }
                } else if (match.isLive()) {
                    FontWeight liveWeight = Styles.bold();
                    int liveStyle = footerBuilder.pushStyle(SpanStyles.of(gradient, liveWeight));
                    try {
                        footerBuilder.append("LIVE");
                    } finally {
                        footerBuilder.pop(liveStyle);
                    }
                    // The suffix color follows the same test as its text: accent when broadcasts
                    // exist, SkyBlue for the channel hint.
                    String suffix = !StringUtils.isBlank(broadcasts) ? " \u2022 TV: ".concat(broadcasts) : " \u2022 Find Channels";
                    long suffixColor = !StringUtils.isBlank(broadcasts) ? Palette.accent() : skyBlue;
                    FontWeight suffixWeight = Styles.medium();
                    int suffixStyle = footerBuilder.pushStyle(SpanStyles.of(suffixColor, 0L, suffixWeight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                            65530));
                    try {
                        footerBuilder.append(suffix);
                    } finally {
                        footerBuilder.pop(suffixStyle);
                    }
                } else if (match.isFinished()) {
                    long finishedColor = Palette.finished();
                    FontWeight finishedWeight = Styles.medium();
                    int finishedStyle = footerBuilder.pushStyle(SpanStyles.of(finishedColor, 0L, finishedWeight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                            65530));
                    try {
                        footerBuilder.append(!StringUtils.isBlank(broadcasts) ? "TV: ".concat(broadcasts) : "Full Time");
                    } finally {
                        footerBuilder.pop(finishedStyle);
                    }
                } else if (z) {
                    long alertColor = Palette.accent();
                    FontWeight alertWeight = Styles.medium();
                    int alertStyle = footerBuilder.pushStyle(SpanStyles.of(alertColor, 0L, alertWeight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                            65530));
                    try {
                        footerBuilder.append("Alert set for kickoff");
                    } finally {
                        footerBuilder.pop(alertStyle);
                    }
                } else if (!StringUtils.isBlank(broadcasts)) {
                    long tvColor = Palette.accent();
                    FontWeight tvWeight = Styles.medium();
                    int tvStyle = footerBuilder.pushStyle(SpanStyles.of(tvColor, 0L, tvWeight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                            65530));
                    try {
                        footerBuilder.append("TV: ".concat(broadcasts));
                    } finally {
                        footerBuilder.pop(tvStyle);
                    }
                } else {
                    long notifyColor = Palette.finished();
                    FontWeight notifyWeight = Styles.medium();
                    int notifyStyle = footerBuilder.pushStyle(SpanStyles.of(notifyColor, 0L, notifyWeight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                            65530));
                    try {
                        footerBuilder.append("Notify when match starts");
                    } finally {
                        footerBuilder.pop(notifyStyle);
                    }
                }
                footerValue = footerBuilder.toAnnotatedString();
                host.updateRememberedValue(footerValue);
            }
            AnnotatedString footerText = (AnnotatedString) footerValue;
            TextStyle footerBase = ((Typography) host.consume(typography)).getLabelSmall();
            FontWeight footerWeight = Styles.medium();
            TextStyle footerStyle = TextLook.copy(footerBase, 0L, Units.sp(10), footerWeight, null, null, 0L, null, 0L, null, 16777209);
            // Weight 1 lets the footer text fill whatever width the action pill does not use.
            Texts.annotatedText(footerText, Layouts.paddingSides(TextUtil.weight(1.0F), 0.0F, 0.0F, horizontalPad, 0.0F, 11), 0L, 0L, 0L, 0L, 2, false, 1, 0, null, null, footerStyle,
                    host, 0, 24960, 241660);
            // Action pill content, first matching case wins: live gives Watch in highlight,
            // finished gives FINISHED in secondary, z gives Notified in accent, and anything else
            // gives Notify in SkyBlue.
            Triple action;
            if (match.isLive()) {
                ImageVector playIcon = ActionIcons.playIcon();
                Color playColor = Color2.box(Palette.highlight());
                action = new Triple(playIcon, "Watch", playColor);
            } else if (match.isFinished()) {
                ImageVector doneIcon = ColorUtils.finishedIcon();
                Color doneColor = Color2.box(Palette.secondary());
                action = new Triple(doneIcon, "FINISHED", doneColor);
            } else if (z) {
                ImageVector alertIcon = ActionIcons.alertOnIcon();
                Color alertColor = Color2.box(Palette.accent());
                action = new Triple(alertIcon, "Notified", alertColor);
            } else {
                ImageVector bellIcon = BellIcons.bellIcon();
                Color bellColor = Color2.box(skyBlue);
                action = new Triple(bellIcon, "Notify", bellColor);
            }
            // The pill's icon, label and color are unpacked from the pair-of-three chosen above;
            // the color is unboxed back to its long form.
            ImageVector actionIcon = (ImageVector) action.getFirst();
            String actionLabel = (String) action.getSecond();
            long actionColor = Color2.unbox((Color) action.getThird());
            // The pill border is 1.2 wide when z is set on an upcoming match and 1 otherwise. It
            // uses the action color at 55 percent alpha for finished matches and 78 percent for
            // all others.
            Modifier pillModifier = Layouts.padding(Widgets.border(ColorUtils.background(root, CardColors.badgeBackground(), ShapeKit.circleShape()), z && match.isUpcoming() ? (float) 1.2 : borderWidth,
                    Color2.withAlpha(actionColor, match.isFinished() ? 0.55F : 0.78F), ShapeKit.circleShape()), horizontalPad, verticalPad);
            MeasurePolicy pillPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(4), centerVertically, host, 54);
            int pillHash = NodeHelpers.foldHash(ComposeChecks.keyHashOf(host));
            CompositionLocalMap pillLocals = host.getCurrentCompositionLocalMap();
            Modifier pillMaterialized = ModifierMaterializer.materialize(host, pillModifier);
            Function0 pillFactory = NodeOps.getConstructor();
            if (!NodeHelpers.isNodeApplier(host.getApplier())) {
                ComposeChecks.invalidApplier();
                throw null;
            }
            host.startReusableNode();
            if (host.getInserting()) {
                host.createNode(pillFactory);
            } else {
                host.useNode();
            }
            NodeHelpers.finishNode(host, NodeHelpers.applyRow(host, pillPolicy, host, pillLocals, pillHash), host, host, pillMaterialized);
            // The pill icon uses the score radius value, 12, as its size.
            IconViews.icon(actionIcon, null, Sizing.size(root, scoreRadius), actionColor, host, 432, 0);
            TextStyle pillStyle = ((Typography) host.consume(typography)).getLabelSmall();
            FontWeight pillWeight = Styles.semiBold();
            Texts.text(actionLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextLook.copy(pillStyle, actionColor, Units.sp(10), pillWeight, null, null, 0L, null, 0L, null, 16777208), host, 0, 0, 131070);
            // The three endNode calls close, in order, the pill row, the footer row and the card
            // column opened at the top.
            host.endNode();
            host.endNode();
            host.endNode();
        } else {
            host.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = host.endRestartGroup();
        if (restartScope != null) {
            // The restart block keeps all seven arguments and the original changed word.
            restartScope.updateScope(new SportCardLambda(match, z, query, context, onClick, onAction, modifier, changed));
        }
    }

    /**
     * Shows the sports screen: a title with a Refresh action, a row of league tabs, then either a
     * horizontal row of deduplicated, sorted matches or an empty-state box naming the selected
     * sport.
     */
    public static final void LiveSportsScreen(List matches, String selectedSport, Set notifiedReminderKeys, Map logoMap, Function1 onSelectSport, Function1 onMatchClick, Function1 onToggleMatchNotify, Function0 onRefresh, Modifier modifier, Composer composer, int changed) {
        Composer host = (Composer) composer;
        host.startRestartGroup(2062072631);
        // The eight slots from matches through onRefresh are compared. The modifier's slot
        // receives the constant 0x6000000 instead of a comparison.
        int dirty = changed | (host.changedInstance(matches) ? 4 : 2) | (host.changed(selectedSport) ? 32 : 16) | (host.changedInstance(notifiedReminderKeys) ? 256 : 128)
                | (host.changedInstance(logoMap) ? 2048 : 1024) | (host.changedInstance(onSelectSport) ? 16384 : 8192)
                | (host.changedInstance(onMatchClick) ? 131072 : 65536) | (host.changedInstance(onToggleMatchNotify) ? 1048576 : 524288)
                | (host.changedInstance(onRefresh) ? 8388608 : 4194304) | 0x6000000;
        Modifier restartModifier;
        // 0x2492493 masks bit 0 and the unchanged bit of all nine slots, and 38347922 is that mask
        // without bit 0. Because the constant modifier bits always include that slot's unchanged
        // bit, skipping depends only on the eight compared parameters.
        if (host.shouldExecute((0x2492493 & dirty) != 38347922, dirty & 1)) {
            // The Context consumed here is captured by the match row content and appears among its
            // keys.
            Context context = (Context) host.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            FocusManager focusController = (FocusManager) host.consume(UiLocals.focusController);
            boolean rtl;
            // rtl records whether the layout direction is Rtl; it is another key of the match row
            // content.
            if (host.consume(UiLocals.layoutDirection) == LayoutDir.Rtl) {
                rtl = true;
            } else {
                rtl = false;
            }
            // The back action is consumed from Buttons.localNavigateBack and passed into the match
            // row content.
            Function0 backAction = (Function0) host.consume(ButtonDefaults.INSTANCE.getLocalRequestRailFocus());
            // The scope is remembered once and passed with the focus controller into the match row
            // content.
            Object scopeValue = host.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (scopeValue == empty) {
                scopeValue = Effects.rememberScope(host);
                host.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            // Two separate list states: tabsState drives the tab row and matchesState the match
            // row, so scrolling one does not move the other.
            LazyListState tabsState = CategoryProviders.rememberCategories(host, 0);
            LazyListState matchesState = CategoryProviders.rememberCategories(host, 0);
            boolean matchesChanged = host.changed(matches);
            Object sortedValue = host.rememberedValue();
            // Deduplication runs only when matches changes. A blank id is replaced by
            // sport_home_away_kickoff, for example "nba_Home_Away_K". HashSet.add returns false
            // for a repeated key, so only the first match with each key is kept.
            if (matchesChanged || sortedValue == empty) {
                HashSet seenIds = new HashSet<>(matches.size());
                ArrayList uniqueMatches = new ArrayList<>();
                Iterator iterator = matches.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    LiveSportMatchItem item = (LiveSportMatchItem) next;
                    String id = item.getId();
                    if (StringUtils.isBlank(id)) {
                        String sport = item.getSport();
                        String homeTeam = item.getHomeTeam();
                        String awayTeam = item.getAwayTeam();
                        String kickoffIso = item.getKickoffIso();
                        id = Helpers.concatThree(TextUtil.concatFive(sport, "_", homeTeam, "_", awayTeam), "_", kickoffIso);
                    }
                    if (seenIds.add(id)) {
                        uniqueMatches.add(next);
                    }
                }
                // The unique matches are sorted with SortComparator(12) and the sorted list is
                // remembered.
                sortedValue = ListOps.sortedWith(uniqueMatches, new SortComparator(12));
                host.updateRememberedValue(sortedValue);
            }
            // liveMatches holds every deduplicated match in sorted order, whether live, finished
            // or upcoming.
            List liveMatches = (List) sortedValue;
            Object cacheValue = host.rememberedValue();
            // An empty HashMap created once and kept for the screen's lifetime. The same instance
            // goes to the match row content, and its identity is one of that content's keys.
            if (cacheValue == empty) {
                cacheValue = new HashMap<>();
                host.updateRememberedValue(cacheValue);
            }
            HashMap map = (HashMap) cacheValue;
            Object tabsValue = host.rememberedValue();
            // League tabs as id/label pairs, starting with "all". The list is built on the first
            // composition and never rebuilt afterwards.
            if (tabsValue == empty) {
                tabsValue = ListUtils.listOf(new Pair[]{new Pair("all", "All"), new Pair("f1", "Formula 1"), new Pair("football", "Soccer"),
                        new Pair("nfl", "NFL"), new Pair("nba", "NBA"), new Pair("ufc", "UFC"), new Pair("mlb", "MLB"),
                        new Pair("nhl", "NHL"), new Pair("mls", "MLS"), new Pair("basketball", "Basketball"),
                        new Pair("tennis", "Tennis")});
                host.updateRememberedValue(tabsValue);
            }
            List leagueTabs = (List) tabsValue;
            Modifier.Companion root = Modifier.Companion;
            // The screen column fills the width, with 12 spacing between the header, the tab row
            // and the match area.
            Modifier screenModifier = Sizing.fillMaxWidth(root, 1.0F);
            float sectionGap = 12;
            Arrangement.HorizontalOrVertical sectionSpacing = Arrangements.spacedBy(sectionGap);
            Alignment.Horizontal start = Alignments.start;
            MeasurePolicy screenPolicy = ColumnLayout.measurePolicy(sectionSpacing, start, host, 6);
            // Same 64-to-32-bit key fold as in TeamLogo.
            long keyHash = host.getCompositeKeyHashCode();
            CompositionLocalMap locals = host.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(host, screenModifier);
            Function0 constructor = NodeOps.constructor;
            host.startReusableNode();
            int hash = (int) (keyHash ^ keyHash >>> 32);
            if (host.getInserting()) {
                host.createNode(constructor);
            } else {
                host.useNode();
            }
            // The node setters are held in locals and reused for every node this method emits.
            Function2 setPolicy = NodeOps.setMeasurePolicy;
            NodeUpdates.set(screenPolicy, host, setPolicy);
            Function2 setLocals = NodeOps.setLocals;
            NodeUpdates.set(locals, host, setLocals);
            Integer hashValue = hash;
            Function2 setKeyHash = NodeOps.setKeyHash;
            NodeUpdates.setHash(host, hashValue, setKeyHash);
            Function1 check = NodeOps.deactivationCheck;
            NodeUpdates.check(host, check);
            Function2 setModifier = NodeOps.setModifier;
            NodeUpdates.set(materialized, host, setModifier);
            Modifier headerWidth = Sizing.fillMaxWidth(root, 1.0F);
            float edgePadding = 24;
            // The header row has 24 horizontal padding; spaceBetween pushes the title block to the
            // start and the Refresh button to the end.
            Modifier headerModifier = Layouts.paddingSymmetric(headerWidth, edgePadding, 0.0F, 2);
            Alignment.Vertical centerVertically = Alignments.centerVertically;
            MeasurePolicy headerPolicy = RowLayout.measurePolicy(Arrangements.spaceBetween, centerVertically, host, 54);
            long headerKey = host.getCompositeKeyHashCode();
            int headerHash = (int) (headerKey ^ headerKey >>> 32);
            CompositionLocalMap headerLocals = host.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ModifierMaterializer.materialize(host, headerModifier);
            host.startReusableNode();
            if (host.getInserting()) {
                host.createNode(constructor);
            } else {
                host.useNode();
            }
            NodeUpdates.set(headerPolicy, host, setPolicy);
            NodeUpdates.set(headerLocals, host, setLocals);
            Helpers.applyHashAndCheck(headerHash, host, setKeyHash, host, check);
            NodeUpdates.set(headerMaterialized, host, setModifier);
            Modifier titleModifier = Layouts.paddingSides(root, 0.0F, 0.0F, sectionGap, 0.0F, 11);
            MeasurePolicy titlePolicy = ColumnLayout.measurePolicy(Arrangements.top, start, host, 0);
            long titleKey = host.getCompositeKeyHashCode();
            int titleHash = (int) (titleKey ^ titleKey >>> 32);
            CompositionLocalMap titleLocals = host.getCurrentCompositionLocalMap();
            Modifier titleMaterialized = ModifierMaterializer.materialize(host, titleModifier);
            host.startReusableNode();
            if (host.getInserting()) {
                host.createNode(constructor);
            } else {
                host.useNode();
            }
            NodeUpdates.set(titlePolicy, host, setPolicy);
            NodeUpdates.set(titleLocals, host, setLocals);
            Helpers.applyHashAndCheck(titleHash, host, setKeyHash, host, check);
            NodeUpdates.set(titleMaterialized, host, setModifier);
            CompositionLocal typography = TypographyLocals.LOCAL;
            // The title is bold in the primary text color; the caption below it uses SkyBlue.
            Texts.text("Live Sports & USA Scoreboard", null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    TextLook.copy(((Typography) host.consume(typography)).getTitleMedium(), Palette.textPrimary, 0L, Weight.bold, null, null, 0L, null, 0L, null, 16777210), host, 6,
                    24960, 110590);
            Texts.text("Click LIVE matches to Watch instantly, or upcoming matches to Notify at kickoff", null, 0L, 0L, null,
                    0L, null, 0L, 2, false, 1, 0,
                    TextLook.copy(((Typography) host.consume(typography)).getBodySmall(), HomeSections.SkyBlue, 0L, null, null, null, 0L, null, 0L, null, 16777214), host, 6,
                    24960, 110590);
            // end(true) closes the title column, which makes the Refresh button the header row's
            // second child; the following end(true) closes the header row.
            host.endNode();
            // dirty >> 15 & 0x380 moves onRefresh's bits (4194304 or 8388608) into actionButton's
            // slot 2 (128 or 256), where onRefresh is its third argument. For example, 8388608 >>
            // 15 = 256.
            ButtonDefaults.Pill("Refresh", false, onRefresh, null, null, CommonIcons.refreshIcon(), null, false, false, null, 1.0F, host,
                    dirty >> 15 & 0x380 | 0x36, 6, 984);
            host.endNode();
            // The tab row has 24 horizontal content padding and 8 between tabs, centered
            // vertically.
            PaddingValues tabsPadding = Layouts.paddingValues(edgePadding, 0.0F, 2);
            Arrangement.HorizontalOrVertical tabsSpacing = Arrangements.spacedBy(8);
            boolean tabsChanged = host.changedInstance(leagueTabs);
            int sportBits = dirty & 0x70;
            // The tab content is rebuilt for a new tab list instance, when selectedSport's slot
            // reads 32, or when onSelectSport's slot reads 16384, both being the changed values.
            boolean tabsContentChanged = tabsChanged | sportBits == 32 | (dirty & 0xe000) == 16384;
            Object tabsContent = host.rememberedValue();
            if (tabsContentChanged || tabsContent == empty) {
                tabsContent = new ListLambda(leagueTabs, selectedSport, onSelectSport, 8);
                host.updateRememberedValue(tabsContent);
            }
            Widgets.lazyRow(null, tabsState, tabsPadding, tabsSpacing, centerVertically, null, false, null, (Function1) tabsContent, host, 221568, 457);
            // Distinct replace-group keys keep the match-row branch and the empty-message branch
            // apart.
            if (!liveMatches.isEmpty()) {
                host.startReplaceGroup(-375592226);
                float verticalPadding = 4;
                // The match row has 24 horizontal and 4 vertical padding, with 14 spacing between
                // cards.
                PaddingValues listPadding = Layouts.paddingValues(edgePadding, verticalPadding, edgePadding, verticalPadding);
                Arrangement.HorizontalOrVertical listSpacing = Arrangements.spacedBy(14);
                // The row content is keyed on everything it captures: selectedSport (slot value
                // 32), the sorted list, the cache map, reminder keys, logo map,
                // onToggleMatchNotify (1048576), context, onMatchClick (131072), back action,
                // direction, focus controller, scope and list state. A captured value missing here
                // would leave the row holding its old value after a change.
                boolean listChanged = sportBits == 32 | host.changedInstance(liveMatches) | host.changedInstance(map) | host.changedInstance(notifiedReminderKeys) | host.changedInstance(logoMap)
                        | (dirty & 0x380000) == 1048576 | host.changedInstance(context) | (dirty & 0x70000) == 131072 | host.changed(backAction) | host.changed(rtl)
                        | host.changedInstance(focusController) | host.changedInstance(scope) | host.changed(matchesState);
                Object listContent = host.rememberedValue();
                if (listChanged || listContent == empty) {
                    listContent = new LazyRowContent(liveMatches, selectedSport, notifiedReminderKeys, logoMap, onToggleMatchNotify, context, onMatchClick, backAction, rtl,
                            focusController, scope, matchesState, map);
                    host.updateRememberedValue(listContent);
                }
                // The match row scrolls with matchesState, not with the tab state.
                Widgets.lazyRow(null, matchesState, listPadding, listSpacing, null, null, false, null, (Function1) listContent, host, 24960, 489);
                host.endReplaceGroup();
            } else {
                host.startReplaceGroup(-371594559);
                // Empty-state box: full width with 24 horizontal padding, a surface-colored
                // background in a 16-radius bordered shape, and 18 padding inside.
                Modifier emptyWidth = Layouts.paddingSymmetric(Sizing.fillMaxWidth(root, 1.0F), edgePadding, 0.0F, 2);
                long surface = Palette.scheme().surface;
                float emptyRadius = 16;
                Modifier emptyBordered = Widgets.border(ColorUtils.background(emptyWidth, surface, ShapeKit.roundedShape(emptyRadius)), 1, Palette.border, ShapeKit.roundedShape(emptyRadius));
                float emptyPad = 18;
                Modifier emptyModifier = Layouts.padding(emptyBordered, emptyPad, emptyPad);
                MeasurePolicy emptyPolicy = BoxLayout.measurePolicy(Alignments.center, false);
                long emptyKey = host.getCompositeKeyHashCode();
                int emptyHash = (int) (emptyKey ^ emptyKey >>> 32);
                CompositionLocalMap emptyLocals = host.getCurrentCompositionLocalMap();
                Modifier emptyMaterialized = ModifierMaterializer.materialize(host, emptyModifier);
                host.startReusableNode();
                if (host.getInserting()) {
                    host.createNode(constructor);
                } else {
                    host.useNode();
                }
                NodeUpdates.set(emptyPolicy, host, setPolicy);
                NodeUpdates.set(emptyLocals, host, setLocals);
                Helpers.applyHashAndCheck(emptyHash, host, setKeyHash, host, check);
                NodeUpdates.set(emptyMaterialized, host, setModifier);
                // For example, selectedSport "nhl" appears as "NHL" inside the message, drawn in
                // the muted text color.
                String sportLabel = selectedSport.toUpperCase(Locale.ROOT);
                Texts.text("No scheduled " + sportLabel + " games right now \u2014 switch league tab above.", null, 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0,
                        TextLook.copy(((Typography) host.consume(typography)).getBodyMedium(), Palette.textMuted, 0L, null, null, null, 0L, null, 0L, null, 16777214), host, 0, 0,
                        131070);
                // end(true) closes the message box node, and end(false) closes the empty-branch
                // replace group.
                host.endNode();
                host.endReplaceGroup();
            }
            // Closes the screen column opened at the top.
            host.endNode();
            restartModifier = root;
        } else {
            host.skipToGroupEnd();
            restartModifier = modifier;
        }
        ScopeUpdateScope restartScope = host.endRestartGroup();
        // The restart block receives Modifier.Companion when the body ran and the incoming
        // modifier when it was skipped.
        if (restartScope != null) {
            restartScope.updateScope(new GestureHandler(matches, selectedSport, notifiedReminderKeys, logoMap, onSelectSport, onMatchClick, onToggleMatchNotify,
                    onRefresh, restartModifier, changed));
        }
    }

    /**
     * Renders a weather card that calls onRefresh when clicked. It shows an icon ring, the
     * temperature, the location and a condition line; when z is true it adds a wind and humidity
     * line plus up to four forecast tiles. Icon and tint come from weatherVisualFor.
     */
    public static final void WeatherCard(HomeWeatherInfo weather, boolean z, Function0 onRefresh, Modifier modifier, Composer composer, int changed) {
        Alignment.Vertical centerVertically = Alignments.centerVertically;
        Composer host = (Composer) composer;
        host.startRestartGroup(501711848);
        int dirty;
        // Same three-bit slots as TeamLogo: weather 4/2, z 32/16 and onRefresh 256/128, each
        // compared only when the caller left that slot zero.
        if ((changed & 6) == 0) {
            dirty = (host.changedInstance(weather) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= host.changed(z) ? 32 : 16;
        }
        // 0xc00 puts constant bits in the modifier slot. 0x493 masks bit 0 and the four unchanged
        // bits, and 1170 (0x492) means every slot is unchanged.
        int dirtyAll = ((changed & 0x180) == 0 ? dirty | (host.changedInstance(onRefresh) ? 256 : 128) : dirty) | 0xc00;
        Modifier restartModifier;
        if (host.shouldExecute((dirtyAll & 0x493) != 1170, dirtyAll & 1)) {
            Shape cardShape = ShapeKit.roundedShape(14);
            Object focusedValue = host.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (focusedValue == empty) {
                focusedValue = LazyUtils.stateOf(Boolean.FALSE);
                host.updateRememberedValue(focusedValue);
            }
            MutableState focused = (MutableState) focusedValue;
            // The weather code and day flag are read into locals so they can key the remembered
            // visual.
            int weatherCode = weather.getWeatherCode();
            boolean day = weather.isDay();
            boolean visualChanged = host.changed(weatherCode) | host.changed(day);
            Object visualValue = host.rememberedValue();
            // weatherVisualFor runs only when the code or the day flag changes. The returned pair
            // holds the icon first and the tint second.
            if (visualChanged || visualValue == empty) {
                visualValue = weatherVisualFor(weather.getWeatherCode(), weather.isDay());
                host.updateRememberedValue(visualValue);
            }
            Pair visual = (Pair) visualValue;
            ImageVector weatherIcon = (ImageVector) visual.getFirst();
            long weatherColor = Color2.unbox((Color) visual.getSecond());
            Modifier.Companion root = Modifier.Companion;
            // The card fills the width with 24 horizontal padding and is clipped to a 14-radius
            // shape before focus and click are attached.
            Modifier clipped = ComposeUtil.clip(Layouts.paddingSymmetric(Sizing.fillMaxWidth(root, 1.0F), 24, 0.0F, 2), cardShape);
            Object focusChangeValue = host.rememberedValue();
            if (focusChangeValue == empty) {
                // The focus callback is created once around the focused state that the gradient
                // and border read below.
                focusChangeValue = new StateLambda(focused, 21);
                host.updateRememberedValue(focusChangeValue);
            }
            Modifier focusAware = Layouts.onFocusChanged(clipped, (Function1) focusChangeValue);
            State focusState = focused;
            Modifier clickable = Clickables.tvClickable(focusAware, onRefresh, 1.0F, cardShape, null, null, null, 120);
            long surface = Palette.scheme().surface;
            Color topColor = Color2.box(surface);
            // A vertical gradient from the surface color, through primary at 16 percent alpha when
            // focused or 9 percent otherwise, to the deep surface color.
            long glow = Color2.withAlpha(Palette.scheme().primary, ((Boolean) focusState.getValue()).booleanValue() ? 0.16F : 0.09F);
            Color middleColor = Color2.box(glow);
            long deep = Palette.surfaceDeep();
            // A focused border is 1.5 wide in primary and an unfocused one 1 wide in outline.
            // Inner padding is 16 horizontally when z is true and 12 otherwise, with 7 vertically.
            Modifier cardModifier = Layouts.padding(Widgets.border(ColorUtils.brushBackground(clickable, GradientFactory.verticalGradient(ListUtils.listOf(new Color[]{topColor, middleColor, Color2.box(deep)})), cardShape, 4),
                    ((Boolean) focusState.getValue()).booleanValue() ? (float) 1.5 : 1,
                    ((Boolean) focusState.getValue()).booleanValue() ? Palette.scheme().primary : Palette.outline(), cardShape), z ? (float) 16 : 12, 7);
            // spaceBetween puts the weighted info row at the start and, when present, the forecast
            // strip at the end.
            MeasurePolicy cardPolicy = RowLayout.measurePolicy(Arrangements.spaceBetween, centerVertically, host, 54);
            long keyHash = host.getCompositeKeyHashCode();
            int hash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap locals = host.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(host, cardModifier);
            Function0 constructor = NodeOps.constructor;
            host.startReusableNode();
            if (host.getInserting()) {
                host.createNode(constructor);
            } else {
                host.useNode();
            }
            Function2 setPolicy = NodeOps.setMeasurePolicy;
            NodeUpdates.set(cardPolicy, host, setPolicy);
            Function2 setLocals = NodeOps.setLocals;
            NodeUpdates.set(locals, host, setLocals);
            Integer hashValue = hash;
            Function2 setKeyHash = NodeOps.setKeyHash;
            NodeUpdates.setHash(host, hashValue, setKeyHash);
            Function1 check = NodeOps.deactivationCheck;
            NodeUpdates.check(host, check);
            Function2 setModifier = NodeOps.setModifier;
            NodeUpdates.set(materialized, host, setModifier);
            Arrangement.HorizontalOrVertical infoSpacing = Arrangements.spacedBy(10);
            if (!(1.0F > 0.0)) {
                Requirements.fail("invalid weight; must be greater than zero");
            }
            // The info row takes weight 1, so it absorbs whatever width the forecast strip leaves.
            LayoutWeightElement weighted = new LayoutWeightElement(1.0F, false);
            MeasurePolicy infoPolicy = RowLayout.measurePolicy(infoSpacing, centerVertically, host, 54);
            long infoKey = host.getCompositeKeyHashCode();
            int infoHash = (int) (infoKey ^ infoKey >>> 32);
            CompositionLocalMap infoLocals = host.getCurrentCompositionLocalMap();
            Modifier infoMaterialized = ModifierMaterializer.materialize(host, weighted);
            host.startReusableNode();
            if (host.getInserting()) {
                host.createNode(constructor);
            } else {
                host.useNode();
            }
            NodeUpdates.set(infoPolicy, host, setPolicy);
            NodeUpdates.set(infoLocals, host, setLocals);
            Helpers.applyHashAndCheck(infoHash, host, setKeyHash, host, check);
            NodeUpdates.set(infoMaterialized, host, setModifier);
            Modifier iconCircle = Sizing.size(root, 28);
            long transparent = Color2.transparent;
            Shape circle = ShapeKit.circle;
            // A 28-size transparent circle with a 1-wide ring in the weather tint at 65 percent
            // alpha. The 16-size icon inside uses getCondition() as its description.
            Modifier iconModifier = Widgets.border(ColorUtils.background(iconCircle, transparent, circle), 1, Color2.withAlpha(weatherColor, 0.65F), circle);
            MeasurePolicy iconPolicy = BoxLayout.measurePolicy(Alignments.center, false);
            long iconKey = host.getCompositeKeyHashCode();
            int iconHash = (int) (iconKey ^ iconKey >>> 32);
            CompositionLocalMap iconLocals = host.getCurrentCompositionLocalMap();
            Modifier iconMaterialized = ModifierMaterializer.materialize(host, iconModifier);
            host.startReusableNode();
            if (host.getInserting()) {
                host.createNode(constructor);
            } else {
                host.useNode();
            }
            NodeUpdates.set(iconPolicy, host, setPolicy);
            NodeUpdates.set(iconLocals, host, setLocals);
            Helpers.applyHashAndCheck(iconHash, host, setKeyHash, host, check);
            NodeUpdates.set(iconMaterialized, host, setModifier);
            IconViews.icon(weatherIcon, weather.getCondition(), Sizing.size(root, 16), weatherColor, host, 384, 0);
            host.endNode();
            // The formatted temperature followed by the degree-Celsius suffix;
            // ListUtils.formatTemp controls the number format.
            String temperature = ListUtils.formatTemp(weather.getTempC()) + "\u00b0C";
            CompositionLocal typography = TypographyLocals.LOCAL;
            TextStyle headline = ((Typography) host.consume(typography)).getHeadlineSmall();
            long textPrimary = Palette.textPrimary;
            FontWeight heavy = Weight.heavy;
            Texts.text(temperature, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextLook.copy(headline, textPrimary, Units.spFloat(15.5), heavy, null, null, 0L, null, 0L, null, 16777208), host, 0, 0, 131070);
            // The location is the city, with ", " and the country code appended only when the code
            // is non-blank; a city with a blank code shows just the city.
            StringBuilder sb = new StringBuilder();
            sb.append(weather.getCity());
            if (!StringUtils.isBlank(weather.getCountryCode())) {
                sb.append(", " + weather.getCountryCode());
            }
            String location = sb.toString();
            TextStyle subtitle = ((Typography) host.consume(typography)).getTitleSmall();
            long primary = Palette.scheme().primary;
            FontWeight bold = Weight.bold;
            Texts.text(location, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    TextLook.copy(subtitle, primary, Units.spFloat(12.5), bold, null, null, 0L, null, 0L, null, 16777208), host, 0, 24960, 110590);
            // The condition line is a bullet, the condition, then "Feels" with the formatted
            // feels-like temperature.
            Texts.text("\u2022 " + weather.getCondition() + " \u2022 Feels " + ListUtils.formatTemp(weather.getFeelsLikeC()) + "\u00b0C", null,
                    0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    TextLook.copy(((Typography) host.consume(typography)).getBodySmall(), Palette.textMuted, Units.sp(11), null, null, null, 0L, null, 0L, null, 16777212), host,
                    0, 24960, 110590);
            // The wind row exists only when z is true. The else branch opens an empty replace
            // group so that both branches are closed by the same end(false) below.
            if (z) {
                host.startReplaceGroup(578568313);
                MeasurePolicy windPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(3), centerVertically, host, 54);
                long windKey = host.getCompositeKeyHashCode();
                int windHash = (int) (windKey ^ windKey >>> 32);
                CompositionLocalMap windLocals = host.getCurrentCompositionLocalMap();
                Modifier windMaterialized = ModifierMaterializer.materialize(host, root);
                host.startReusableNode();
                if (host.getInserting()) {
                    host.createNode(constructor);
                } else {
                    host.useNode();
                }
                NodeUpdates.set(windPolicy, host, setPolicy);
                NodeUpdates.set(windLocals, host, setLocals);
                Helpers.applyHashAndCheck(windHash, host, setKeyHash, host, check);
                NodeUpdates.set(windMaterialized, host, setModifier);
                // The air icon is built from its path data on first use and stored in
                // AirIconHolder.icon; later calls reuse the stored vector.
                ImageVector airIcon = AirIconHolder.icon;
                if (airIcon == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Air", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = PathAlignment.value;
                    SolidColor fill = Color2.solidColor(Color2.black);
                    PathBuilder path = Helpers.startPath(14.35F, 17.95F);
                    path.curveToRelative(-0.28F, 0.89F, -1.01F, 1.62F, -1.9F, 1.9F);
                    path.curveToRelative(-1.51F, 0.48F, -2.94F, -0.23F, -3.59F, -1.42F);
                    path.curveTo(8.51F, 17.78F, 9.03F, 17.0F, 9.77F, 17.0F);
                    path.horizontalLineToRelative(0.01F);
                    path.curveToRelative(0.34F, 0.0F, 0.68F, 0.16F, 0.84F, 0.46F);
                    path.curveToRelative(0.17F, 0.32F, 0.5F, 0.54F, 0.89F, 0.54F);
                    path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                    path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                    path.horizontalLineTo(3.0F);
                    path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                    path.verticalLineToRelative(0.0F);
                    path.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                    path.horizontalLineToRelative(8.5F);
                    path.curveTo(13.46F, 14.0F, 15.0F, 15.9F, 14.35F, 17.95F);
                    path.close();
                    path.moveTo(18.91F, 5.67F);
                    path.curveToRelative(-0.29F, -1.26F, -1.32F, -2.29F, -2.58F, -2.58F);
                    path.curveToRelative(-1.76F, -0.4F, -3.37F, 0.53F, -4.02F, 1.98F);
                    path.curveTo(12.0F, 5.74F, 12.48F, 6.5F, 13.21F, 6.5F);
                    path.horizontalLineToRelative(0.0F);
                    path.curveToRelative(0.39F, 0.0F, 0.75F, -0.22F, 0.9F, -0.57F);
                    path.curveTo(14.34F, 5.38F, 14.87F, 5.0F, 15.5F, 5.0F);
                    path.curveTo(16.33F, 5.0F, 17.0F, 5.67F, 17.0F, 6.5F);
                    path.reflectiveCurveTo(16.33F, 8.0F, 15.5F, 8.0F);
                    path.horizontalLineTo(3.0F);
                    path.curveTo(2.45F, 8.0F, 2.0F, 8.45F, 2.0F, 9.0F);
                    path.verticalLineToRelative(0.0F);
                    path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                    path.horizontalLineToRelative(12.5F);
                    path.curveTo(17.7F, 10.0F, 19.43F, 7.96F, 18.91F, 5.67F);
                    Helpers.startSubpath(path, 18.4F, 11.0F, 3.0F, 11.0F);
                    path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                    path.verticalLineToRelative(0.0F);
                    path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                    path.horizontalLineToRelative(15.5F);
                    path.curveToRelative(0.83F, 0.0F, 1.5F, 0.67F, 1.5F, 1.5F);
                    path.curveToRelative(0.0F, 0.63F, -0.38F, 1.16F, -0.93F, 1.39F);
                    path.curveToRelative(-0.36F, 0.15F, -0.57F, 0.51F, -0.57F, 0.9F);
                    path.verticalLineToRelative(0.0F);
                    path.curveToRelative(0.0F, 0.73F, 0.76F, 1.21F, 1.43F, 0.91F);
                    path.curveToRelative(1.43F, -0.64F, 2.35F, -2.21F, 2.0F, -3.93F);
                    path.curveTo(21.59F, 12.13F, 20.07F, 11.0F, 18.4F, 11.0F);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.getNodes(), 0, fill);
                    airIcon = builder.build();
                    AirIconHolder.icon = airIcon;
                }
                // The subtle text color tints both the air icon and the wind text.
                long subtle = Palette.textSubtle;
                IconViews.icon(airIcon, null, Sizing.size(root, 12), subtle, host, 3504, 0);
                // For example, wind 12 and humidity 80 give formatTemp(12) followed by " km/h", a
                // bullet, then "80%".
                Texts.text(ListUtils.formatTemp(weather.getWindKmh()) + " km/h \u2022 " + weather.getHumidity() + "%", null, 0L, 0L, null, 0L,
                        null, 0L, 0, false, 1, 0,
                        TextLook.copy(((Typography) host.consume(typography)).getBodySmall(), subtle, Units.spFloat(10.5), null, null, null, 0L, null, 0L, null, 16777212), host,
                        0, 24576, 114686);
                host.endNode();
            } else {
                host.startReplaceGroup(567741842);
            }
            // end(false) closes whichever replace group was opened, and end(true) closes the info
            // row.
            host.endReplaceGroup();
            host.endNode();
            // The forecast strip needs z true and a non-empty daily list; the else branch opens
            // and closes an empty group.
            if (z && !weather.getDaily().isEmpty()) {
                host.startReplaceGroup(2083669063);
                // The strip row spaces its tiles by 6.
                MeasurePolicy dailyPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(6), centerVertically, host, 54);
                long dailyKey = host.getCompositeKeyHashCode();
                int dailyHash = (int) (dailyKey ^ dailyKey >>> 32);
                CompositionLocalMap dailyLocals = host.getCurrentCompositionLocalMap();
                Modifier dailyMaterialized = ModifierMaterializer.materialize(host, root);
                host.startReusableNode();
                if (host.getInserting()) {
                    host.createNode(constructor);
                } else {
                    host.useNode();
                }
                NodeUpdates.set(dailyPolicy, host, setPolicy);
                NodeUpdates.set(dailyLocals, host, setLocals);
                Helpers.applyHashAndCheck(dailyHash, host, setKeyHash, host, check);
                NodeUpdates.set(dailyMaterialized, host, setModifier);
                host.startReplaceGroup(1720301526);
                // Only the first four forecast days are drawn; a shorter list draws all of its
                // days.
                Iterator iterator = ListOps.take(weather.getDaily(), 4).iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    DailyForecastItem dailyForecastItem = (DailyForecastItem) next;
                    // The first tile reads "Today"; the others show the last five characters of
                    // getDate(). Every tile asks weatherVisualFor for the day variant, since true
                    // is always passed.
                    String dayLabel = index == 0 ? "Today" : StringUtils.takeLast(5, dailyForecastItem.getDate());
                    Pair dayVisual = weatherVisualFor(dailyForecastItem.getWeatherCode(), true);
                    ImageVector dayIcon = (ImageVector) dayVisual.getFirst();
                    long dayColor = Color2.unbox((Color) dayVisual.getSecond());
                    // Tile: surface-variant at 72 percent alpha, a 9-radius shape with a 0.8
                    // border and 8 by 3 padding; the label, icon and temperatures inside are
                    // spaced by 4.
                    long tileColor = Color2.withAlpha(Palette.scheme().surfaceVariant, 0.72F);
                    float tileRadius = 9;
                    Modifier tileModifier = Layouts.padding(Widgets.border(ColorUtils.background(root, tileColor, ShapeKit.roundedShape(tileRadius)), (float) 0.8, Palette.border, ShapeKit.roundedShape(tileRadius)), 8, 3);
                    MeasurePolicy tilePolicy = RowLayout.measurePolicy(Arrangements.spacedBy(4), centerVertically, host, 54);
                    long tileKey = host.getCompositeKeyHashCode();
                    int tileHash = (int) (tileKey ^ tileKey >>> 32);
                    CompositionLocalMap tileLocals = host.getCurrentCompositionLocalMap();
                    Modifier tileMaterialized = ModifierMaterializer.materialize(host, tileModifier);
                    Function0 tileConstructor = NodeOps.constructor;
                    host.startReusableNode();
                    if (host.getInserting()) {
                        host.createNode(tileConstructor);
                    } else {
                        host.useNode();
                    }
                    NodeUpdates.set(tilePolicy, host, NodeOps.setMeasurePolicy);
                    NodeUpdates.set(tileLocals, host, NodeOps.setLocals);
                    NodeUpdates.setHash(host, tileHash, NodeOps.setKeyHash);
                    NodeUpdates.check(host, NodeOps.deactivationCheck);
                    NodeUpdates.set(tileMaterialized, host, NodeOps.setModifier);
                    CompositionLocal tileTypography = TypographyLocals.LOCAL;
                    TextStyle caption = ((Typography) host.consume(tileTypography)).getBodySmall();
                    // The first tile's label uses the primary color; the rest use the muted color.
                    long labelColor = index == 0 ? Palette.scheme().primary : Palette.textMuted;
                    FontWeight medium = Weight.medium;
                    Texts.text(dayLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            TextLook.copy(caption, labelColor, Units.sp(10), medium, null, null, 0L, null, 0L, null, 16777208), host, 0, 0, 131070);
                    IconViews.icon(dayIcon, null, Sizing.size(root, 12), dayColor, host, 432, 0);
                    // Shows the high then the low temperature, each with a degree sign, separated
                    // by a slash.
                    Texts.text(ListUtils.formatTemp(dailyForecastItem.getTempMaxC()) + "\u00b0/" + ListUtils.formatTemp(dailyForecastItem.getTempMinC()) + "\u00b0", null, 0L, 0L,
                            null, 0L, null, 0L, 0, false, 0, 0,
                            TextLook.copy(((Typography) host.consume(tileTypography)).getBodySmall(), Palette.textPrimary, Units.sp(10), medium, null, null, 0L, null, 0L, null, 16777208),
                            host, 0, 0, 131070);
                    host.endNode();
                    index = nextIndex;
                }
                GroupEnds.endGroups(host, false, true, false);
            } else {
                host.startReplaceGroup(2072192150);
                host.endReplaceGroup();
            }
            // Closes the card row opened after the card modifier was built.
            host.endNode();
            restartModifier = root;
        } else {
            host.skipToGroupEnd();
            restartModifier = modifier;
        }
        ScopeUpdateScope restartScope = host.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new WeatherCardUpdater(weather, z, onRefresh, restartModifier, changed));
        }
    }

    /**
     * Shows a header and a horizontal row of articles, plus the reader dialog for the selected
     * article when there is one. An empty list emits nothing.
     */
    public static final void WorldNewsSection(List articles, boolean z, Modifier modifier, Composer composer, int changed) {
        Composer host = (Composer) composer;
        host.startRestartGroup(1387654871);
        // articles 4/2 and z 32/16 are compared, and modifier's slot gets the constant 0x180.
        // Skipping needs the 0x93 bits to equal 146, that is, both compared parameters unchanged.
        int dirty = (host.changedInstance(articles) ? 4 : 2) | changed | (host.changed(z) ? 32 : 16) | 0x180;
        Modifier restartModifier;
        if (host.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // An empty list returns before any remembered slot or node is created. Because this
            // path bypasses the shared ending, it calls endRestartGroup itself and registers its
            // own restart block.
            if (articles.isEmpty()) {
                ScopeUpdateScope emptyScope = host.endRestartGroup();
                if (emptyScope != null) {
                    emptyScope.updateScope(new EmptyArticlesUpdater(articles, z, changed, 1));
                    return;
                }
                return;
            }
            // The consumed Context is one of the two keys of the article row content.
            Context context = (Context) host.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The focus state consumed here is captured, with the scope, by the handler that
            // closes the reader.
            MutableState focusState = (MutableState) host.consume(ButtonDefaults.INSTANCE.getLocalContentBusy());
            Object scopeValue = host.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (scopeValue == empty) {
                scopeValue = Effects.rememberScope(host);
                host.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            // The selected article starts as null. ListLambda receives this state with the
            // articles, and the reader below is shown whenever it holds an article.
            Object selectedValue = host.rememberedValue();
            if (selectedValue == empty) {
                selectedValue = LazyUtils.stateOf(null);
                host.updateRememberedValue(selectedValue);
            }
            State selectedArticle = (MutableState) selectedValue;
            Modifier.Companion root = Modifier.Companion;
            // The section column fills the width, with 12 spacing between the header and the
            // article row.
            Modifier sectionModifier = Sizing.fillMaxWidth(root, 1.0F);
            Arrangement.HorizontalOrVertical sectionSpacing = Arrangements.spacedBy(12);
            Alignment.Horizontal start = Alignments.start;
            MeasurePolicy sectionPolicy = ColumnLayout.measurePolicy(sectionSpacing, start, host, 6);
            long keyHash = host.getCompositeKeyHashCode();
            int hash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap locals = host.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(host, sectionModifier);
            Function0 constructor = NodeOps.constructor;
            host.startReusableNode();
            if (host.getInserting()) {
                host.createNode(constructor);
            } else {
                host.useNode();
            }
            Function2 setPolicy = NodeOps.setMeasurePolicy;
            NodeUpdates.set(sectionPolicy, host, setPolicy);
            Function2 setLocals = NodeOps.setLocals;
            NodeUpdates.set(locals, host, setLocals);
            Integer hashValue = hash;
            Function2 setKeyHash = NodeOps.setKeyHash;
            NodeUpdates.setHash(host, hashValue, setKeyHash);
            Function1 check = NodeOps.deactivationCheck;
            NodeUpdates.check(host, check);
            Function2 setModifier = NodeOps.setModifier;
            NodeUpdates.set(materialized, host, setModifier);
            Modifier headerWidth = Sizing.fillMaxWidth(root, 1.0F);
            float edgePadding = 24;
            Modifier headerModifier = Layouts.paddingSymmetric(headerWidth, edgePadding, 0.0F, 2);
            Alignment.Vertical centerVertically = Alignments.centerVertically;
            // The header row has 24 horizontal padding and holds only the title column.
            MeasurePolicy headerPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, host, 48);
            long headerKey = host.getCompositeKeyHashCode();
            int headerHash = (int) (headerKey ^ headerKey >>> 32);
            CompositionLocalMap headerLocals = host.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ModifierMaterializer.materialize(host, headerModifier);
            host.startReusableNode();
            if (host.getInserting()) {
                host.createNode(constructor);
            } else {
                host.useNode();
            }
            NodeUpdates.set(headerPolicy, host, setPolicy);
            NodeUpdates.set(headerLocals, host, setLocals);
            Helpers.applyHashAndCheck(headerHash, host, setKeyHash, host, check);
            NodeUpdates.set(headerMaterialized, host, setModifier);
            MeasurePolicy titlePolicy = ColumnLayout.measurePolicy(Arrangements.top, start, host, 0);
            long titleKey = host.getCompositeKeyHashCode();
            int titleHash = (int) (titleKey ^ titleKey >>> 32);
            CompositionLocalMap titleLocals = host.getCurrentCompositionLocalMap();
            Modifier titleMaterialized = ModifierMaterializer.materialize(host, root);
            host.startReusableNode();
            if (host.getInserting()) {
                host.createNode(constructor);
            } else {
                host.useNode();
            }
            NodeUpdates.set(titlePolicy, host, setPolicy);
            NodeUpdates.set(titleLocals, host, setLocals);
            Helpers.applyHashAndCheck(titleHash, host, setKeyHash, host, check);
            NodeUpdates.set(titleMaterialized, host, setModifier);
            CompositionLocal typography = TypographyLocals.LOCAL;
            Texts.text("World News Headlines", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextLook.copy(((Typography) host.consume(typography)).getTitleMedium(), Palette.textPrimary, 0L, Weight.bold, null, null, 0L, null, 0L, null, 16777210), host, 6, 0,
                    131070);
            // The title is bold in the primary text color; the caption uses the muted color.
            Texts.text("BBC World News \u2022 Click any story for Animated Full Reader", null, 0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, TextLook.copy(((Typography) host.consume(typography)).getBodySmall(), Palette.textMuted, 0L, null, null, null, 0L, null, 0L, null, 16777214),
                    host, 6, 0, 131070);
            // The two end(true) calls close the title column and then the header row.
            host.endNode();
            host.endNode();
            float verticalPadding = 4;
            // The article row has 24 horizontal and 4 vertical padding, with 14 spacing between
            // items.
            PaddingValues listPadding = Layouts.paddingValues(edgePadding, verticalPadding, edgePadding, verticalPadding);
            Arrangement.HorizontalOrVertical listSpacing = Arrangements.spacedBy(14);
            // The row content is rebuilt only for a new articles or context instance;
            // selectedArticle is a single remembered state object.
            boolean listChanged = host.changedInstance(articles) | host.changedInstance(context);
            Object listContent = host.rememberedValue();
            if (listChanged || listContent == empty) {
                listContent = new ListLambda(articles, selectedArticle, context, 9);
                host.updateRememberedValue(listContent);
            }
            Widgets.lazyRow(null, null, listPadding, listSpacing, null, null, false, null, (Function1) listContent, host, 24960, 491);
            // Closes the section column, so the reader below is composed after it rather than
            // inside it.
            host.endNode();
            WorldNewsArticleItem selected = (WorldNewsArticleItem) selectedArticle.getValue();
            // Replace-group keys 571781177 and 571781178 keep the no-selection branch and the
            // reader branch apart.
            if (selected == null) {
                host.startReplaceGroup(571781177);
                host.endReplaceGroup();
            } else {
                host.startReplaceGroup(571781178);
                // The close handler wraps the scope, the selected-article state and the consumed
                // focus state, and is rebuilt when the scope or that focus state changes.
                boolean closeChanged = host.changedInstance(scope) | host.changed(focusState);
                Object closeValue = host.rememberedValue();
                if (closeChanged || closeValue == empty) {
                    closeValue = new ArticleSelectLambda(scope, selectedArticle, focusState, 9);
                    host.updateRememberedValue(closeValue);
                }
                // dirty & 0x70 hands z's bits to WorldNewsArticleCard in slot 1, where its own z
                // parameter sits. Slots 0 and 2 are zero, so the card compares the article and the
                // close handler itself.
                WorldNewsArticleCard(selected, z, (Function0) closeValue, host, dirty & 0x70);
                host.endReplaceGroup();
            }
            restartModifier = root;
        } else {
            host.skipToGroupEnd();
            restartModifier = modifier;
        }
        ScopeUpdateScope restartScope = host.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ArticleListUpdater(articles, z, restartModifier, changed, 1));
        }
    }

    /**
     * Shows one article in a dialog reader built by ArticleReaderScreen. Per-article states are
     * recreated whenever article.getId() changes, and three effects run against them: paragraphs,
     * auto-advance, page counter, running flag and progress scale. onClick is handed to the reader
     * and is also showDialog's first argument.
     */
    public static final void WorldNewsArticleCard(WorldNewsArticleItem article, boolean z, Function0 onClick, Composer composer, int changed) {
        Composer host = (Composer) composer;
        host.startRestartGroup(130572574);
        int dirty;
        // Slots: article 4/2, compared with changed rather than changedInstance; z 32/16; onClick
        // 256/128.
        if ((changed & 6) == 0) {
            dirty = (host.changed(article) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= host.changed(z) ? 32 : 16;
        }
        int dirtyAll = (changed & 0x180) == 0 ? dirty | (host.changedInstance(onClick) ? 256 : 128) : dirty;
        if (host.shouldExecute((dirtyAll & 0x93) != 146, dirtyAll & 1)) {
            Context context = (Context) host.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object focusValue = host.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // The focus handle comes from the remembered slot when one exists, otherwise from
            // rememberFocusHandle.
            FocusRequester focusHandle = (FocusRequester) (focusValue == empty ? Helpers.rememberFocusHandle(host) : focusValue);
            ScrollState scroll = ListUtils.rememberScrollPosition(host);
            Object scopeValue = host.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = Effects.rememberScope(host);
                host.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            // toggleState is remembered without a key, so unlike the states below it keeps its
            // value when a different article is shown.
            Object toggleValue = host.rememberedValue();
            if (toggleValue == empty) {
                toggleValue = LazyUtils.stateOf(Boolean.FALSE);
                host.updateRememberedValue(toggleValue);
            }
            MutableState toggleState = (MutableState) toggleValue;
            // Each of the next five states repeats the article.getId() check beside its own
            // remembered slot, so a new id resets all five together. The paragraphs are split
            // again, auto-advance and running become true, the counter returns to 1 and the scale
            // returns to 1.0.
            boolean paragraphsKeyChanged = host.changed(article.getId());
            Object paragraphsValue = host.rememberedValue();
            if (paragraphsKeyChanged || paragraphsValue == empty) {
                String summary = article.getSummary();
                // Paragraphs come from the summary, or from the title when the summary is blank;
                // ListUtils.splitParagraphs decides where the breaks fall.
                paragraphsValue = LazyUtils.stateOf(ListUtils.splitParagraphs(StringUtils.isBlank(summary) ? article.getTitle() : summary));
                host.updateRememberedValue(paragraphsValue);
            }
            MutableState paragraphs = (MutableState) paragraphsValue;
            boolean autoKeyChanged = host.changed(article.getId());
            Object autoValue = host.rememberedValue();
            if (autoKeyChanged || autoValue == empty) {
                autoValue = LazyUtils.stateOf(Boolean.TRUE);
                host.updateRememberedValue(autoValue);
            }
            MutableState autoAdvance = (MutableState) autoValue;
            boolean counterKeyChanged = host.changed(article.getId());
            Object counterValue = host.rememberedValue();
            if (counterKeyChanged || counterValue == empty) {
                // The page counter starts at 1 for each article.
                counterValue = SnapshotIntStateKt.mutableIntStateOf(1);
                host.updateRememberedValue(counterValue);
            }
            MutableIntState pageCounter = (MutableIntState) counterValue;
            boolean runningKeyChanged = host.changed(article.getId());
            Object runningValue = host.rememberedValue();
            if (runningKeyChanged || runningValue == empty) {
                runningValue = LazyUtils.stateOf(Boolean.TRUE);
                host.updateRememberedValue(runningValue);
            }
            MutableState running = (MutableState) runningValue;
            boolean scaleKeyChanged = host.changed(article.getId());
            Object scaleValue = host.rememberedValue();
            if (scaleKeyChanged || scaleValue == empty) {
                // The progress scale starts at 1.0 for each article.
                scaleValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0F);
                host.updateRememberedValue(scaleValue);
            }
            MutableFloatState progressScale = (MutableFloatState) scaleValue;
            String id = article.getId();
            // The loading task is rebuilt when the article's slot reads 4 or the paragraphs or
            // auto-advance state changes. It is launched keyed on the id, so a new article starts
            // it again.
            boolean loadChanged = (dirtyAll & 0xe) == 4 | host.changed(paragraphs) | host.changed(autoAdvance);
            Object loadEffect = host.rememberedValue();
            if (loadChanged || loadEffect == empty) {
                loadEffect = new ArticleLoadTask(focusHandle, article, paragraphs, autoAdvance, 7);
                host.updateRememberedValue(loadEffect);
            }
            Effects.launchEffect(id, host, (Function2) loadEffect);
            List paragraphList = (List) paragraphs.getValue();
            // The paging task is rebuilt for a new counter or paragraphs state and launched keyed
            // on the current paragraph list, so a new list relaunches it.
            boolean pagingChanged = host.changed(pageCounter) | host.changed(paragraphs);
            Object pagingEffect = host.rememberedValue();
            if (pagingChanged || pagingEffect == empty) {
                pagingEffect = new PollingCoroutine(pageCounter, paragraphs, null);
                host.updateRememberedValue(pagingEffect);
            }
            Effects.launchEffect(paragraphList, host, (Function2) pagingEffect);
            Boolean runningFlag = ((Boolean) running.getValue()).booleanValue();
            Float scaleFlag = progressScale.getFloatValue();
            Boolean autoFlag = (Boolean) autoAdvance.getValue();
            // Keys for the progress effect: the running flag, the scale, the auto-advance flag and
            // the paragraph count; a change in any of them relaunches it.
            Object[] keys = {runningFlag, scaleFlag, autoFlag, ((List) paragraphs.getValue()).size()};
            boolean progressChanged = host.changed(running) | host.changed(autoAdvance) | host.changed(scroll) | host.changed(progressScale);
            Object progressEffect = host.rememberedValue();
            if (progressChanged || progressEffect == empty) {
                progressEffect = new ProgressEffect(scroll, running, autoAdvance, progressScale, null, 5);
                host.updateRememberedValue(progressEffect);
            }
            Effects.launchEffectForKeys(keys, (Function2) progressEffect, host);
            // Share of the article scrolled so far, kept within [0.04, 1].
            float progress = scroll.getMaxValue() > 0 ? RangeUtil.coerceIn((float) scroll.getValue() / scroll.getMaxValue(), 0.04F, 1.0F) : 1.0F;
            // Shows the reader in a dialog, passing in the progress computed just above. For
            // example, scroll 300 of 1200 gives 0.25, scroll 10 of 1000 is raised to 0.04, and a
            // zero maximum gives 1. dirtyAll >> 6 & 0xe moves onClick's bits (128 or 256) into the
            // dialog's slot 0 (2 or 4).
            Layouts.showDialog(onClick, HomeSectionPartsKt.readerDialogProperties(3),
                    ComposeUtil.composableLambda(117434791, new ArticleReaderScreen(running, scope, scroll, progress, article, autoAdvance, progressScale, toggleState, paragraphs, pageCounter, z, context, onClick, focusHandle), host), host,
                    dirtyAll >> 6 & 0xe | 0x1b0);
        } else {
            host.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = host.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ArticleCardScope(article, z, onClick, changed));
        }
    }

    /**
     * Shows a channel-search dialog for match. The query typed by the user filters match.matches
     * by channel name, tag or label. A focus task runs again whenever the notified flag or the hit
     * count changes, and the dialog content is built by GestureHandlerLambda.
     */
    public static final void ChannelSearchSheet(SportMatchFilter match, boolean z, Function1 onSelectChannel, Function1 onPlayChannel, Function1 onOpenFullSearch, Function0 onDismiss, Composer composer, int changed) {
        // match.matches is read first. It is later remembered and cast to List, so it must be a
        // List of SearchHit.
        Iterable hits = match.matches;
        Composer host = (Composer) composer;
        host.startRestartGroup(336355108);
        // match, z, onSelectChannel, onPlayChannel and onDismiss (131072/65536) are compared.
        // 0x10493 with 66706 (0x10492) is the all-unchanged pattern for bit 0 and those five
        // slots.
        int dirty = changed | (host.changedInstance(match) ? 4 : 2) | (host.changed(z) ? 32 : 16) | (host.changedInstance(onSelectChannel) ? 256 : 128) | (host.changedInstance(onPlayChannel) ? 2048 : 1024)
                | (host.changedInstance(onDismiss) ? 131072 : 65536);
        if (host.shouldExecute((0x10493 & dirty) != 66706, dirty & 1)) {
            // featured must be non-null, because its id keys the query state below.
            LiveSportMatchItem featured = match.featured;
            Context context = (Context) host.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object searchFocusValue = host.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            FocusRequester searchFocus = (FocusRequester) (searchFocusValue == empty ? Helpers.rememberFocusHandle(host) : searchFocusValue);
            Object listFocusValue = host.rememberedValue();
            FocusRequester listFocus = (FocusRequester) (listFocusValue == empty ? Helpers.rememberFocusHandle(host) : listFocusValue);
            boolean featuredChanged = host.changed(featured.getId());
            Object queryValue = host.rememberedValue();
            // The query resets to the empty string whenever the featured match's id changes, so a
            // different match opens with the full channel list.
            if (featuredChanged || queryValue == empty) {
                queryValue = LazyUtils.stateOf("");
                host.updateRememberedValue(queryValue);
            }
            MutableState queryState = (MutableState) queryValue;
            String query = (String) queryState.getValue();
            // Filtering reruns when the hits or the current query text change.
            boolean filterChanged = host.changed(hits) | host.changed(query);
            Object filteredValue = host.rememberedValue();
            if (filterChanged || filteredValue == empty) {
                String trimmed = StringUtils.trim((String) queryState.getValue()).toString();
                Locale locale = Locale.ROOT;
                String needle = Helpers.lowerCase(locale, "ROOT", trimmed, locale, "toLowerCase(...)");
                // An empty trimmed query keeps the original hits object. Otherwise a hit is kept
                // when its channel name, tag or label, each lower-cased with Locale.ROOT, contains
                // the needle. For example, the query " Sport " becomes "sport" and keeps a channel
                // named "Sports One".
                if (needle.length() != 0) {
                    ArrayList filtered = new ArrayList<>();
                    for (Object candidate : hits) {
                        SearchHit hit = (SearchHit) candidate;
                        String name = hit.getChannel().getName();
                        Locale rootLocale = Locale.ROOT;
                        if (!StringUtils.contains(Helpers.lowerCase(rootLocale, "ROOT", name, rootLocale, "toLowerCase(...)"), needle, false)) {
                            String tag = hit.getLabel().toLowerCase(rootLocale);
                            if (!StringUtils.contains(tag, needle, false)) {
                                String label = hit.getProgramTitle().toLowerCase(rootLocale);
                                if (!StringUtils.contains(label, needle, false)) {
                                    continue;
                                }
                            }
                        }
                        filtered.add(candidate);
                    }
                    hits = filtered;
                }
                // Whichever list results is both remembered and used directly in this composition.
                host.updateRememberedValue(hits);
                filteredValue = hits;
            }
            List list = (List) filteredValue;
            // The notified flag and the hit count are the two keys of the focus task.
            Boolean notified = match.notified;
            Integer count = list.size();
            // The focus task is rebuilt for a new match or filtered-list instance. It is launched
            // keyed on the notified flag and the hit count, so typing that narrows 12 hits to 3
            // runs it again.
            boolean focusChanged = host.changedInstance(match) | host.changedInstance(list);
            Object focusEffect = host.rememberedValue();
            if (focusChanged || focusEffect == empty) {
                ChannelFocusTask task = new ChannelFocusTask(match, list, searchFocus, listFocus, 8);
                host.updateRememberedValue(task);
                focusEffect = task;
            }
            Effects.launchEffectForPair(notified, count, (Function2) focusEffect, host);
            // dirty >> 15 & 0xe moves onDismiss's bits (65536 or 131072) into showDialog's slot 0
            // (2 or 4), its first argument. For example, 131072 >> 15 = 4.
            Layouts.showDialog(onDismiss, HomeSectionPartsKt.readerDialogProperties(3), ComposeUtil.composableLambda(1907754363, new LiveMatchContent(queryState, match, list, onDismiss, onPlayChannel, context, featured, onSelectChannel, z, listFocus, searchFocus), host), host,
                    dirty >> 15 & 0xe | 0x1b0);
        } else {
            host.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = host.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new TransitionCallback(match, z, onSelectChannel, onPlayChannel, onOpenFullSearch, onDismiss, changed));
        }
    }

    /**
     * Maps weather code i and day flag z to an icon and tint pair. Only codes 0, 1 and 2 look at
     * z. Codes 3, 45 and 48 get a cloud, 51 through 86 a water drop and 95 through 99 a storm.
     * Every other code, such as 4, 90 or a negative value, falls back to the sun.
     */
    public static final Pair weatherVisualFor(int i, boolean z) {
        if (i == 0) {
            if (z) {
                ImageVector sunIcon = ImageViews.sunIcon();
                long color = ColorUtils.colorOf(4294688548L);
                Color tint = Color2.box(color);
                return new Pair(sunIcon, tint);
            }
            // The night icon is built from path data on first use and kept in
            // NightIconHolder.icon, so later calls reuse the same vector.
            ImageVector nightIcon = NightIconHolder.icon;
            if (nightIcon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.NightsStay", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathAlignment.value;
                long black;
                SolidColor fill = Color2.solidColor(black = Color2.black);
                PathBuilder moon = Helpers.startPath(11.1F, 12.08F);
                moon.curveToRelative(-2.0F, -3.88F, -0.92F, -7.36F, 0.07F, -9.27F);
                moon.curveToRelative(0.19F, -0.36F, -0.12F, -0.77F, -0.53F, -0.72F);
                moon.curveTo(5.62F, 2.77F, 1.78F, 7.16F, 1.99F, 12.41F);
                moon.curveToRelative(0.01F, 0.0F, 0.01F, 0.0F, 0.01F, 0.01F);
                moon.curveTo(2.62F, 12.15F, 3.29F, 12.0F, 4.0F, 12.0F);
                moon.curveToRelative(1.66F, 0.0F, 3.18F, 0.83F, 4.1F, 2.15F);
                moon.curveTo(9.77F, 14.63F, 11.0F, 16.17F, 11.0F, 18.0F);
                moon.curveToRelative(0.0F, 1.52F, -0.87F, 2.83F, -2.12F, 3.51F);
                moon.curveToRelative(0.98F, 0.32F, 2.03F, 0.5F, 3.11F, 0.5F);
                moon.curveToRelative(3.13F, 0.0F, 5.92F, -1.44F, 7.76F, -3.69F);
                moon.curveToRelative(0.26F, -0.32F, 0.04F, -0.79F, -0.37F, -0.82F);
                moon.curveTo(16.89F, 17.37F, 13.1F, 15.97F, 11.1F, 12.08F);
                moon.close();
                // Moon and cloud are two separate paths with the same black fill, added to one
                // vector.
                ImageVectorBuilder.addPath(builder, moon.getNodes(), 0, fill);
                SolidColor cloudFill = Color2.solidColor(black);
                PathBuilder cloud = new PathBuilder();
                cloud.moveTo(7.0F, 16.0F);
                cloud.lineToRelative(-0.18F, 0.0F);
                cloud.curveTo(6.4F, 14.84F, 5.3F, 14.0F, 4.0F, 14.0F);
                cloud.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                cloud.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
                cloud.curveToRelative(0.62F, 0.0F, 2.49F, 0.0F, 3.0F, 0.0F);
                cloud.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                cloud.curveTo(9.0F, 16.9F, 8.1F, 16.0F, 7.0F, 16.0F);
                cloud.close();
                ImageVectorBuilder.addPath(builder, cloud.getNodes(), 0, cloudFill);
                nightIcon = builder.build();
                NightIconHolder.icon = nightIcon;
            }
            // Code 0 at night pairs the night icon with its own tint; code 0 by day returns the
            // sun.
            long color = ColorUtils.colorOf(4287874557L);
            Color tint = Color2.box(color);
            return new Pair(nightIcon, tint);
        }
        // For example, code 2 by day gives the sun with a tint different from code 0's, and at
        // night gives the cloud icon.
        if (i == 1 || i == 2) {
            if (z) {
                return new Pair(ImageViews.sunIcon(), Color2.box(ColorUtils.colorOf(4294828103L)));
            }
            return new Pair(Styles.cloudIcon(), Color2.box(ColorUtils.colorOf(4287931320L)));
        }
        // Codes 3, 45 and 48 share one cloud icon and tint, whatever z is.
        if (i == 3 || i == 45 || i == 48) {
            return new Pair(Styles.cloudIcon(), Color2.box(ColorUtils.colorOf(4291548641L)));
        }
        // 51 <= i < 87 covers 51 through 86 inclusive, so 61 and 80 give the drop and 87 does not.
        // The drop vector is cached in RangeUtil.rainIcon and tinted with the same value as
        // PrimaryBlue.
        if (51 <= i && i < 87) {
            ImageVector rainIcon = RangeUtil.rainIcon;
            if (rainIcon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.WaterDrop", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathAlignment.value;
                SolidColor fill = Color2.solidColor(Color2.black);
                PathBuilder drop = Helpers.startPath(12.66F, 2.58F);
                drop.curveToRelative(-0.38F, -0.33F, -0.95F, -0.33F, -1.33F, 0.0F);
                drop.curveTo(6.45F, 6.88F, 4.0F, 10.62F, 4.0F, 13.8F);
                drop.curveToRelative(0.0F, 4.98F, 3.8F, 8.2F, 8.0F, 8.2F);
                drop.reflectiveCurveToRelative(8.0F, -3.22F, 8.0F, -8.2F);
                drop.curveTo(20.0F, 10.62F, 17.55F, 6.88F, 12.66F, 2.58F);
                drop.close();
                drop.moveTo(7.83F, 14.0F);
                drop.curveToRelative(0.37F, 0.0F, 0.67F, 0.26F, 0.74F, 0.62F);
                drop.curveToRelative(0.41F, 2.22F, 2.28F, 2.98F, 3.64F, 2.87F);
                drop.curveToRelative(0.43F, -0.02F, 0.79F, 0.32F, 0.79F, 0.75F);
                drop.curveToRelative(0.0F, 0.4F, -0.32F, 0.73F, -0.72F, 0.75F);
                drop.curveToRelative(-2.13F, 0.13F, -4.62F, -1.09F, -5.19F, -4.12F);
                drop.curveTo(7.01F, 14.42F, 7.37F, 14.0F, 7.83F, 14.0F);
                drop.close();
                ImageVectorBuilder.addPath(builder, drop.getNodes(), 0, fill);
                rainIcon = builder.build();
                RangeUtil.rainIcon = rainIcon;
            }
            return new Pair(rainIcon, Color2.box(ColorUtils.colorOf(4281908728L)));
        }
        // Reached only by codes not matched above; anything outside 95 through 99 returns the sun,
        // so 96 gets the storm and 100 the sun.
        if (95 > i || i >= 100) {
            return new Pair(ImageViews.sunIcon(), Color2.box(ColorUtils.colorOf(4294688548L)));
        }
        // The storm icon is one cloud path and two bolt paths, built on first use and cached in
        // StormIconHolder.icon.
        ImageVector stormIcon = StormIconHolder.icon;
        if (stormIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Thunderstorm", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = PathAlignment.value;
            long black;
            SolidColor cloudFill = Color2.solidColor(black = Color2.black);
            PathBuilder cloud = Helpers.startPath(17.92F, 7.02F);
            cloud.curveTo(17.45F, 4.18F, 14.97F, 2.0F, 12.0F, 2.0F);
            cloud.curveTo(9.82F, 2.0F, 7.83F, 3.18F, 6.78F, 5.06F);
            cloud.curveTo(4.09F, 5.41F, 2.0F, 7.74F, 2.0F, 10.5F);
            cloud.curveTo(2.0F, 13.53F, 4.47F, 16.0F, 7.5F, 16.0F);
            cloud.horizontalLineToRelative(10.0F);
            cloud.curveToRelative(2.48F, 0.0F, 4.5F, -2.02F, 4.5F, -4.5F);
            cloud.curveTo(22.0F, 9.16F, 20.21F, 7.23F, 17.92F, 7.02F);
            cloud.close();
            ImageVectorBuilder.addPath(builder, cloud.getNodes(), 0, cloudFill);
            SolidColor rightBoltFill = Color2.solidColor(black);
            PathBuilder rightBolt = new PathBuilder();
            rightBolt.moveTo(15.95F, 20.11F);
            rightBolt.lineToRelative(-0.84F, -0.42F);
            rightBolt.lineToRelative(0.9F, -1.03F);
            rightBolt.curveToRelative(0.36F, -0.42F, 0.32F, -1.05F, -0.09F, -1.41F);
            rightBolt.curveToRelative(-0.42F, -0.36F, -1.05F, -0.32F, -1.41F, 0.09F);
            rightBolt.lineToRelative(-1.75F, 2.0F);
            rightBolt.curveToRelative(-0.2F, 0.23F, -0.29F, 0.55F, -0.23F, 0.85F);
            rightBolt.curveToRelative(0.06F, 0.3F, 0.26F, 0.56F, 0.53F, 0.7F);
            rightBolt.lineToRelative(0.84F, 0.42F);
            rightBolt.lineTo(13.0F, 22.34F);
            rightBolt.curveToRelative(-0.36F, 0.42F, -0.32F, 1.05F, 0.09F, 1.41F);
            rightBolt.curveToRelative(0.19F, 0.17F, 0.42F, 0.25F, 0.66F, 0.25F);
            rightBolt.curveToRelative(0.28F, 0.0F, 0.55F, -0.12F, 0.75F, -0.34F);
            rightBolt.lineToRelative(1.75F, -2.0F);
            rightBolt.curveToRelative(0.2F, -0.23F, 0.29F, -0.55F, 0.23F, -0.85F);
            rightBolt.curveTo(16.42F, 20.5F, 16.22F, 20.24F, 15.95F, 20.11F);
            rightBolt.close();
            ImageVectorBuilder.addPath(builder, rightBolt.getNodes(), 0, rightBoltFill);
            SolidColor leftBoltFill = Color2.solidColor(black);
            PathBuilder leftBolt = new PathBuilder();
            leftBolt.moveTo(9.95F, 20.11F);
            leftBolt.lineTo(9.1F, 19.68F);
            leftBolt.lineToRelative(0.9F, -1.03F);
            leftBolt.curveToRelative(0.36F, -0.42F, 0.32F, -1.05F, -0.09F, -1.41F);
            leftBolt.curveToRelative(-0.42F, -0.36F, -1.05F, -0.32F, -1.41F, 0.09F);
            leftBolt.lineToRelative(-1.75F, 2.0F);
            leftBolt.curveToRelative(-0.2F, 0.23F, -0.29F, 0.55F, -0.23F, 0.85F);
            leftBolt.curveToRelative(0.06F, 0.3F, 0.26F, 0.56F, 0.53F, 0.7F);
            leftBolt.lineToRelative(0.84F, 0.42F);
            leftBolt.lineTo(7.0F, 22.34F);
            leftBolt.curveToRelative(-0.36F, 0.42F, -0.32F, 1.05F, 0.09F, 1.41F);
            leftBolt.curveTo(7.28F, 23.92F, 7.52F, 24.0F, 7.75F, 24.0F);
            leftBolt.curveToRelative(0.28F, 0.0F, 0.55F, -0.12F, 0.75F, -0.34F);
            leftBolt.lineToRelative(1.75F, -2.0F);
            leftBolt.curveToRelative(0.2F, -0.23F, 0.29F, -0.55F, 0.23F, -0.85F);
            leftBolt.curveTo(10.42F, 20.5F, 10.22F, 20.24F, 9.95F, 20.11F);
            leftBolt.close();
            ImageVectorBuilder.addPath(builder, leftBolt.getNodes(), 0, leftBoltFill);
            stormIcon = builder.build();
            StormIconHolder.icon = stormIcon;
        }
        return new Pair(stormIcon, Color2.box(ColorUtils.colorOf(4290807036L)));
    }
}
