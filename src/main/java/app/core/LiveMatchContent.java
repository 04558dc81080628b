/*
 * Draws a match detail card as a two-argument Compose lambda. The top of the card is a header: a
 * status badge and title, a competition line, and notify and close pills. Below it are a channel
 * filter field and one of three bodies: a scanning spinner while scanState.notified is false, an
 * empty-results panel when channels is empty, and otherwise a weighted lazy list of channels. All
 * inputs are fixed at construction, and invoke only reads them. Click and list callbacks are
 * remembered in composer slots, so they are rebuilt only when their inputs change. Every
 * startReusableNode must be closed by an endNode in the same nesting order.
 */
package app.core;

import android.content.Context;

import com.selsara.app.data.remote.LiveSportMatchItem;

import java.util.List;
import java.util.Locale;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.SearchKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class LiveMatchContent implements Function2 {
    /**
     * Its value is read as the filter field's text, and the remembered setter writes back into
     * this same state object.
     */
    public final MutableState filterQuery;
    /**
     * Only its notified flag is read, and it decides between the scanning placeholder and the
     * channel results.
     */
    public final SportMatchFilter scanState;
    /**
     * When empty, the empty-results panel is shown. Otherwise it is handed to the remembered
     * lazy-list content.
     */
    public final List channels;
    /**
     * Used twice: as the Close pill's click and inside the channel list content. Because of that,
     * a new instance also rebuilds the list content.
     */
    public final Function0 onClose;
    public final Function1 onChannelClick;
    public final Context context;
    public final LiveSportMatchItem match;
    /**
     * May be null. With null, neither the header notify pill nor the kickoff alert button is
     * composed.
     */
    public final Function1 onNotifyToggle;
    /**
     * Picks the label and icon of both notify controls, for example "Notified" against "Notify".
     */
    public final boolean notified;
    /**
     * Attached to the Close pill, so other code holding this requester can move focus onto it.
     */
    public final FocusRequester closeFocus;
    /**
     * Passed into the list content only. It is not part of that content's invalidation check.
     */
    public final FocusRequester listFocus;

    /**
     * Stores every reference as given, with no checks. A null match fails with a
     * NullPointerException on its first use in invoke.
     */
    public LiveMatchContent(MutableState filterQuery, SportMatchFilter scanState, List channels, Function0 onClose,
            Function1 onChannelClick, Context context, LiveSportMatchItem match, Function1 onNotifyToggle,
            boolean notified, FocusRequester closeFocus, FocusRequester listFocus) {
        this.filterQuery = filterQuery;
        this.scanState = scanState;
        this.channels = channels;
        this.onClose = onClose;
        this.onChannelClick = onChannelClick;
        this.context = context;
        this.match = match;
        this.onNotifyToggle = onNotifyToggle;
        this.notified = notified;
        this.closeFocus = closeFocus;
        this.listFocus = listFocus;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the low two bits of changed equal 2, the caller reports no changed inputs and the
        // composer may skip. forceFlag carries bit 0 to shouldExecute.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        Composer impl = composer;
        if (impl.shouldExecute(shouldRun, forceFlag)) {
            Modifier base = Modifier.Companion;
            // Card box: width between 340 and 660, height bounded by 580, and 18 of outer padding.
            Modifier cardPadding = Layouts.paddingAll(Sizing.heightIn(Sizing.widthIn(base, 340, 660), 0.0F, 580, 1), 18);
            float cardRadius = 26;
            // The clip comes before the background, so the cardBase fill follows the 26 radius. A
            // 1.5 accent border at 0.72 alpha goes on top, and the 22 padding sits inside the
            // border.
            Modifier cardModifier = Layouts.paddingAll(Widgets.border(ColorUtils.background(ComposeUtil.clip(cardPadding,
                    ShapeKit.roundedShape(cardRadius)), Palette.cardBase(), RectangleShapeKt.getRectangleShape()),
                    (float) 1.5, Color2.withAlpha(Palette.accent(), 0.72F),
                    ShapeKit.roundedShape(cardRadius)), 22);
            Arrangement.HorizontalOrVertical cardSpacing = Arrangements.spacedBy(14);
            Alignment.Horizontal start = Alignments.start;
            // Column that stacks the header, filter field and body with 14 between them, aligned
            // to the start.
            MeasurePolicy cardPolicy = Columns.measurePolicy(cardSpacing, start, impl, 6);
            long cardHash = impl.getCompositeKeyHashCode();
            // Folds the 64-bit composite key hash into an int by XORing its high half into its low
            // half, as Long.hashCode does.
            int cardKey = (int) (cardHash ^ cardHash >>> 32);
            CompositionLocalMap cardLocals = impl.getCurrentCompositionLocalMap();
            Modifier cardMaterialized = ComposedKt.materialize(impl, cardModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = NodeOps.constructor;
            // Layout node pattern repeated for every container below. createNode is used while the
            // composer is inserting, and useNode when reusing the existing node. Then the policy,
            // locals, key hash and materialized modifier are applied to that node.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Function2 setPolicy = NodeOps.setMeasurePolicy;
            NodeUpdates.set(cardPolicy, impl, setPolicy);
            Function2 setLocals = NodeOps.setLocals;
            NodeUpdates.set(cardLocals, impl, setLocals);
            Integer cardKeyValue = cardKey;
            Function2 setKey = NodeOps.setKeyHash;
            NodeUpdates.setHash(impl, cardKeyValue, setKey);
            Function1 applyChange = NodeOps.deactivationCheck;
            NodeUpdates.check(impl, applyChange);
            Function2 setModifier = NodeOps.setModifier;
            NodeUpdates.set(cardMaterialized, impl, setModifier);
            // Header row spans the full card width and centers its children vertically.
            Modifier headerModifier = Sizing.fillMaxWidth(base, 1.0F);
            Alignment.Vertical centerVertically = Alignments.centerVertically;
            MeasurePolicy headerPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, impl, 54);
            long headerHash = impl.getCompositeKeyHashCode();
            int headerKey = (int) (headerHash ^ headerHash >>> 32);
            CompositionLocalMap headerLocals = impl.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedKt.materialize(impl, headerModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdates.set(headerPolicy, impl, setPolicy);
            NodeUpdates.set(headerLocals, impl, setLocals);
            Helpers.applyHashAndCheck(headerKey, impl, setKey, impl, applyChange);
            NodeUpdates.set(headerMaterialized, impl, setModifier);
            double weight = 1.0F;
            // weight is 1.0 here, so weightSign is 1 and the check passes. The same sign is tested
            // again before the list's weight.
            int weightSign = weight > 0.0 ? 1 : weight == 0.0 ? 0 : -1;
            if (weightSign <= 0) {
                Requirements.fail("invalid weight; must be greater than zero");
            }
            // The weight with fill true makes the info column take the row width left after the
            // actions row, so the pills stay at the end.
            LayoutWeightElement infoWeight = new LayoutWeightElement(1.0F, true);
            float gap = 10;
            Modifier infoModifier = Layouts.paddingSides(infoWeight, 0.0F, 0.0F, gap, 0.0F, 11);
            MeasurePolicy infoPolicy = Columns.measurePolicy(Arrangements.spacedBy(4), start, impl, 6);
            long infoHash = impl.getCompositeKeyHashCode();
            int infoKey = (int) (infoHash ^ infoHash >>> 32);
            CompositionLocalMap infoLocals = impl.getCurrentCompositionLocalMap();
            Modifier infoMaterialized = ComposedKt.materialize(impl, infoModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdates.set(infoPolicy, impl, setPolicy);
            NodeUpdates.set(infoLocals, impl, setLocals);
            Helpers.applyHashAndCheck(infoKey, impl, setKey, impl, applyChange);
            NodeUpdates.set(infoMaterialized, impl, setModifier);
            float smallGap = 8;
            // Row holding the status badge and the title with 8 between them.
            MeasurePolicy badgeRowPolicy = Rows.measurePolicy(Arrangements.spacedBy(smallGap), centerVertically,
                    impl, 54);
            long badgeRowHash = impl.getCompositeKeyHashCode();
            int badgeRowKey = (int) (badgeRowHash ^ badgeRowHash >>> 32);
            CompositionLocalMap badgeRowLocals = impl.getCurrentCompositionLocalMap();
            Modifier badgeRowMaterialized = ComposedKt.materialize(impl, base);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdates.set(badgeRowPolicy, impl, setPolicy);
            NodeUpdates.set(badgeRowLocals, impl, setLocals);
            Helpers.applyHashAndCheck(badgeRowKey, impl, setKey, impl, applyChange);
            NodeUpdates.set(badgeRowMaterialized, impl, setModifier);
            LiveSportMatchItem match = this.match;
            long badgeBorder;
            // Border color follows the match state: live uses the live border at 0.65 alpha,
            // finished uses the muted text color at 0.78, and any other state uses the highlight
            // color at 0.78.
            if (match.isLive()) {
                badgeBorder = Color2.withAlpha(LiveSportsScreen.liveBorder, 0.65F);
            } else if (match.isFinished()) {
                badgeBorder = Color2.withAlpha(Palette.textMuted, 0.78F);
            } else {
                badgeBorder = Color2.withAlpha(Palette.highlight(), 0.78F);
            }
            // The badge text is built as styled spans. A live match gets a bold dot in its own
            // color followed by bold "LIVE". Finished and upcoming matches get one semi-bold word.
            AnnotatedString.Builder builder = new AnnotatedString.Builder();
            if (match.isLive()) {
                FontWeight boldWeight;
                int dotStyle = builder.pushStyle(SpanStyles.of(LiveSportsScreen.liveDot, 0L,
                        boldWeight = Weight.bold, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        65530));
                // try/finally pops the pushed style even if append throws, so the builder's style
                // stack stays balanced for the next span.
                try {
                    builder.append("\u25cf ");
                } finally {
                    builder.pop(dotStyle);
                }
                int liveStyle = builder.pushStyle(SpanStyles.of(LiveSportsScreen.liveText, boldWeight));
                try {
                    builder.append("LIVE");
                } finally {
                    builder.pop(liveStyle);
                }
            } else if (match.isFinished()) {
                int finishedStyle = builder.pushStyle(SpanStyles.of(Palette.textMuted, 0L, FontWeights.semiBold,
                        null, null, null, null, 0L, null, null, null, 0L, null, null, 65530));
                try {
                    builder.append("FINISHED");
                } finally {
                    builder.pop(finishedStyle);
                }
            } else {
                int upcomingStyle = builder.pushStyle(SpanStyles.of(Palette.highlight(), 0L,
                        FontWeights.semiBold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530));
                try {
                    builder.append("UPCOMING");
                } finally {
                    builder.pop(upcomingStyle);
                }
            }
            AnnotatedString badgeText = builder.toAnnotatedString();
            Modifier badgeBackground = ColorUtils.background(base, Color2.transparent, ShapeKit.circleShape());
            float borderWidth = 1;
            // Pill badge: transparent circular fill with a 1-wide border in the state color, then
            // 8 and 2 of padding around the text.
            Modifier badgeModifier = Layouts.padding(Widgets.border(badgeBackground, borderWidth, badgeBorder,
                    ShapeKit.circleShape()), smallGap, 2);
            MeasurePolicy badgePolicy = Boxes.measurePolicy(Alignments.boxStart, false);
            long badgeHash = impl.getCompositeKeyHashCode();
            int badgeKey = (int) (badgeHash ^ badgeHash >>> 32);
            CompositionLocalMap badgeLocals = impl.getCurrentCompositionLocalMap();
            Modifier badgeMaterialized = ComposedKt.materialize(impl, badgeModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdates.set(badgePolicy, impl, setPolicy);
            NodeUpdates.set(badgeLocals, impl, setLocals);
            Helpers.applyHashAndCheck(badgeKey, impl, setKey, impl, applyChange);
            NodeUpdates.set(badgeMaterialized, impl, setModifier);
            CompositionLocal typographyLocal = TypographyLocals.LOCAL;
            // The badge text uses the theme's labelSmall style, overridden to 10 sp and semi-bold.
            TextStyle labelStyle = ((Typography) impl.consume(typographyLocal)).getLabelSmall();
            FontWeight semiBold = FontWeights.semiBold;
            Texts.annotatedText(badgeText, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null,
                    TextLook.copy(labelStyle, 0L, Units.sp(10), semiBold, null, null, 0L, null, 0L, null,
                            16777209), impl, 0, 0, 262142);
            // Closes the badge box. The title that follows is still emitted inside the badge row,
            // so it sits beside the badge.
            impl.endNode();
            String title;
            // Upcoming matches show only the team names, for example "A vs B". Live or finished
            // ones put the scores between the names, for example home "A", scores "2" and "1",
            // away "B" gives "A 2 : 1 B".
            if (!match.isLive() && !match.isFinished()) {
                title = Helpers.concatThree(match.getHomeTeam(), " vs ", match.getAwayTeam());
            } else {
                String homeTeam = match.getHomeTeam();
                String homeScore = match.getHomeScore();
                String awayScore = match.getAwayScore();
                String awayTeam = match.getAwayTeam();
                title = Helpers.concatThree(TextUtil.concatFive(homeTeam, " ", homeScore, " : ", awayScore), " ", awayTeam);
            }
            TextStyle titleStyle = ((Typography) impl.consume(typographyLocal)).getTitleMedium();
            long primaryText = Palette.textPrimary;
            Texts.text(title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    TextLook.copy(titleStyle, primaryText, 0L, Weight.bold, null, null, 0L, null, 0L,
                            null, 16777210), impl, 0, 24960, 110590);
            // Closes the badge row. The subtitle goes into the info column beneath it.
            impl.endNode();
            StringBuilder subtitle = new StringBuilder();
            String competition = match.getCompetition();
            // When the competition is blank, the sport name is shown uppercased with Locale.ROOT.
            // This keeps the result independent of the device locale's case rules.
            if (StringUtils.isBlank(competition)) {
                String sport = match.getSport();
                Locale locale = Locale.ROOT;
                competition = TextUtil.upperCase(locale, "ROOT", sport, locale, "toUpperCase(...)");
            }
            subtitle.append(competition);
            // At most the first three broadcasts are listed, so [X, Y, Z, W] gives "X, Y, Z".
            if (!match.getBroadcasts().isEmpty()) {
                subtitle.append(" \u2022 Official TV: "
                        + ListOps.joinToString(ListOps.take(match.getBroadcasts(), 3), ", ", null, null, null, 62));
            }
            Texts.text(subtitle.toString(), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    TextLook.copy(((Typography) impl.consume(typographyLocal)).getBodySmall(),
                            Palette.accent(), 0L, null, null, null, 0L, null, 0L, null, 16777214),
                    impl, 0, 24960, 110590);
            // Closes the info column. The actions row is the header's second child.
            impl.endNode();
            // Actions row: optional notify pill, then Close, spaced 8 apart.
            MeasurePolicy actionsPolicy = Rows.measurePolicy(Arrangements.spacedBy(smallGap), centerVertically,
                    impl, 54);
            long actionsHash = impl.getCompositeKeyHashCode();
            int actionsKey = (int) (actionsHash ^ actionsHash >>> 32);
            CompositionLocalMap actionsLocals = impl.getCurrentCompositionLocalMap();
            Modifier actionsMaterialized = ComposedKt.materialize(impl, base);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdates.set(actionsPolicy, impl, setPolicy);
            NodeUpdates.set(actionsLocals, impl, setLocals);
            Helpers.applyHashAndCheck(actionsKey, impl, setKey, impl, applyChange);
            NodeUpdates.set(actionsMaterialized, impl, setModifier);
            boolean upcoming = match.isUpcoming();
            Function1 onNotifyToggle = this.onNotifyToggle;
            boolean notified = this.notified;
            Object empty = ComposerEmpty.EMPTY;
            // The notify pill appears only for an upcoming match that has a toggle callback. Each
            // branch opens a replace group with its own key, so the composer keeps the slots of
            // the two shapes apart.
            if (upcoming && onNotifyToggle != null) {
                impl.startReplaceGroup(1506810362);
                String notifyLabel = notified ? "Notified" : "Notify";
                ImageVector notifyIcon = notified ? ActionIcons.alertOnIcon() : BellIcons.bellIcon();
                // Non-short-circuit | makes both changed calls run on every pass. Each call
                // records its argument in the slot table, so skipping one would misalign later
                // reads.
                boolean notifyInvalid = impl.changed(onNotifyToggle) | impl.changedInstance(match);
                Object notifyClick = impl.rememberedValue();
                // The click action is rebuilt when the callback or match instance changes, or when
                // nothing has been remembered yet. Otherwise the stored one is reused.
                if (notifyInvalid || notifyClick == empty) {
                    notifyClick = new MatchClickAction(onNotifyToggle, match, 1);
                    impl.updateRememberedValue(notifyClick);
                }
                ButtonDefaults.Pill(notifyLabel, notified, (Function0) notifyClick, null, null, notifyIcon, null, false,
                        false, null, 0.0F, impl, 0, 0, 2008);
            } else {
                impl.startReplaceGroup(1462403017);
            }
            // Closes whichever replace group the branch above opened.
            impl.endReplaceGroup();
            Modifier closeModifier = ListUtils.focusRequester(base, this.closeFocus);
            Function0 onClose = this.onClose;
            ButtonDefaults.Pill("Close", false, onClose, closeModifier, null, null, null, false, false, null, 0.0F, impl, 54,
                    0, 2032);
            // The first endNode closes the actions row and the second closes the header row. The
            // filter field then lands directly in the card column.
            impl.endNode();
            impl.endNode();
            MutableState filterQuery = this.filterQuery;
            // Reading the state's value during composition makes this lambda recompose when the
            // query changes.
            String query = (String) filterQuery.getValue();
            ImageVector searchIcon = SearchKt.getSearch(Icons.Rounded.INSTANCE);
            Modifier fieldModifier = Sizing.fillMaxWidth(base, 1.0F);
            boolean queryChanged = impl.changed(filterQuery);
            Object querySetter = impl.rememberedValue();
            // The setter passed to the field is remembered per state object. It is only recreated
            // when a different filterQuery instance arrives.
            if (queryChanged || querySetter == empty) {
                querySetter = new ValueSetter(filterQuery, 20);
                impl.updateRememberedValue(querySetter);
            }
            TextFieldsKt.AppTextField(query, (Function1) querySetter,
                    "Filter channels (TEAM STREAM / LIVE EPG / NEXT)\u2026", fieldModifier, null, searchIcon, false, 0,
                    0, null, null, null, false, impl, 3456, 0, 16336);
            // Choose among three bodies. The scanning placeholder shows while scanState.notified
            // is false. Once it is true, the body depends on whether channels is empty.
            if (!scanState.notified) {
                impl.startReplaceGroup(1008421957);
                // Placeholder area: full width, 180 tall, contents centered, with a 24-size
                // spinner and a message naming both teams in a row spaced 12.
                Modifier scanModifier = Sizing.height(Sizing.fillMaxWidth(base, 1.0F), 180);
                MeasurePolicy scanPolicy = Boxes.measurePolicy(Alignments.boxCenter, false);
                long scanHash = impl.getCompositeKeyHashCode();
                int scanKey = (int) (scanHash ^ scanHash >>> 32);
                CompositionLocalMap scanLocals = impl.getCurrentCompositionLocalMap();
                Modifier scanMaterialized = ComposedKt.materialize(impl, scanModifier);
                impl.startReusableNode();
                if (impl.getInserting()) {
                    impl.createNode(constructor);
                } else {
                    impl.useNode();
                }
                NodeUpdates.set(scanPolicy, impl, setPolicy);
                NodeUpdates.set(scanLocals, impl, setLocals);
                Helpers.applyHashAndCheck(scanKey, impl, setKey, impl, applyChange);
                NodeUpdates.set(scanMaterialized, impl, setModifier);
                MeasurePolicy scanRowPolicy = Rows.measurePolicy(Arrangements.spacedBy(12), centerVertically, impl,
                        54);
                long scanRowHash = impl.getCompositeKeyHashCode();
                int scanRowKey = (int) (scanRowHash ^ scanRowHash >>> 32);
                CompositionLocalMap scanRowLocals = impl.getCurrentCompositionLocalMap();
                Modifier scanRowMaterialized = ComposedKt.materialize(impl, base);
                impl.startReusableNode();
                if (impl.getInserting()) {
                    impl.createNode(constructor);
                } else {
                    impl.useNode();
                }
                NodeUpdates.set(scanRowPolicy, impl, setPolicy);
                NodeUpdates.set(scanRowLocals, impl, setLocals);
                Helpers.applyHashAndCheck(scanRowKey, impl, setKey, impl, applyChange);
                NodeUpdates.set(scanRowMaterialized, impl, setModifier);
                long spinnerColor = Palette.accent();
                ProgressIndicators.circular(Sizing.size(base, 24), spinnerColor, (float) 2.5, 0L, 0, 0.0F, impl, 390,
                        56);
                Texts.text("Scanning TEAM STREAM & Live EPG for " + match.getHomeTeam() + " vs "
                        + match.getAwayTeam() + "\u2026", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        TextLook.copy(((Typography) impl.consume(typographyLocal)).getBodyMedium(), primaryText, 0L,
                                null, null, null, 0L, null, 0L, null, 16777214), impl, 0, 0, 131070);
                GroupEnds.endGroups(impl, true, true, false);
            } else {
                List channels = this.channels;
                // Empty results: a rounded panel with a centered message. For an upcoming match
                // with a callback, a kickoff alert button is added.
                if (channels.isEmpty()) {
                    impl.startReplaceGroup(1009445918);
                    Modifier emptyWidth = Sizing.fillMaxWidth(base, 1.0F);
                    long panelColor = Palette.surfaceDeep();
                    float emptyRadius = 16;
                    // Panel look: full width, surfaceDeep fill with radius 16, the same 1 border
                    // width in the border color, and 20 of padding.
                    Modifier emptyModifier = Layouts.paddingAll(Widgets.border(ColorUtils.background(emptyWidth,
                            panelColor, ShapeKit.roundedShape(emptyRadius)), borderWidth, Palette.border,
                            ShapeKit.roundedShape(emptyRadius)), 20);
                    Alignment.Horizontal centerHorizontally = Alignments.centerHorizontally;
                    MeasurePolicy emptyPolicy = Columns.measurePolicy(Arrangements.spacedBy(gap), centerHorizontally,
                            impl, 54);
                    long emptyHash = impl.getCompositeKeyHashCode();
                    int emptyKey = (int) (emptyHash ^ emptyHash >>> 32);
                    CompositionLocalMap emptyLocals = impl.getCurrentCompositionLocalMap();
                    Modifier emptyMaterialized = ComposedKt.materialize(impl, emptyModifier);
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdates.set(emptyPolicy, impl, setPolicy);
                    NodeUpdates.set(emptyLocals, impl, setLocals);
                    Helpers.applyHashAndCheck(emptyKey, impl, setKey, impl, applyChange);
                    NodeUpdates.set(emptyMaterialized, impl, setModifier);
                    TextStyle emptyStyle = TextLook.copy(
                            ((Typography) impl.consume(typographyLocal)).getBodyMedium(), Palette.textMuted, 0L, null,
                            null, null, 0L, null, 0L, null, 16777214);
                    Texts.text(
                            "No verified TEAM STREAM or EPG channel found on your active profile right now.", null,
                            0L, 0L, null, 0L, TextAligns.center(), 0L, 0, false, 0, 0, emptyStyle, impl, 6, 0,
                            130046);
                    // Same condition and slot handling as the header notify pill. Here the labels
                    // are "Kickoff Alert Active" and "Notify at Kickoff".
                    if (match.isUpcoming() && onNotifyToggle != null) {
                        impl.startReplaceGroup(-1652068660);
                        String alertLabel = notified ? "Kickoff Alert Active" : "Notify at Kickoff";
                        ImageVector alertIcon = notified ? ActionIcons.alertOnIcon() : BellIcons.bellIcon();
                        boolean alertInvalid = impl.changed(onNotifyToggle) | impl.changedInstance(match);
                        Object alertClick = impl.rememberedValue();
                        if (alertInvalid || alertClick == empty) {
                            alertClick = new MatchClickAction(onNotifyToggle, match, 0);
                            impl.updateRememberedValue(alertClick);
                        }
                        ButtonDefaults.ActionButton(alertLabel, (Function0) alertClick, null, alertIcon, false, null, 0L,
                                impl, 0, 244);
                    } else {
                        impl.startReplaceGroup(-1699387401);
                    }
                    impl.endReplaceGroup();
                    impl.endNode();
                    impl.endReplaceGroup();
                } else {
                    impl.startReplaceGroup(1010979612);
                    if (weightSign <= 0) {
                        Requirements.fail("invalid weight; must be greater than zero");
                    }
                    // The weight with fill false lets the list take the card height left after the
                    // other children, without forcing it to fill that space.
                    Modifier listModifier = Sizing.fillMaxWidth(new LayoutWeightElement(1.0F, false), 1.0F);
                    Arrangement.HorizontalOrVertical listSpacing = Arrangements.spacedBy(smallGap);
                    // The list content is rebuilt when channels, onClose, onChannelClick or
                    // context change, or when nothing is remembered. The | chain keeps every
                    // changed call running.
                    boolean listInvalid = impl.changedInstance(channels) | impl.changed(onClose);
                    Function1 onChannelClick = this.onChannelClick;
                    boolean clickInvalid = listInvalid | impl.changed(onChannelClick);
                    Context context = this.context;
                    boolean contextInvalid = clickInvalid | impl.changedInstance(context);
                    Object listContent = impl.rememberedValue();
                    if (contextInvalid || listContent == empty) {
                        listContent = new ChannelListContent(channels, this.listFocus, onClose, onChannelClick,
                                context, 2);
                        impl.updateRememberedValue(listContent);
                    }
                    Widgets.lazyColumn(listModifier, null, null, listSpacing, null, null, false, null,
                            (Function1) listContent, impl, 24576, 494);
                    impl.endReplaceGroup();
                }
            }
            // Closes the card column that was opened first.
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        // Function2 must return an object, so the Unit instance is returned.
        return UnitValue.INSTANCE;
    }
}
