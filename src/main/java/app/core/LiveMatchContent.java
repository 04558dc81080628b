package app.core;

import android.content.Context;

import com.selsara.app.data.remote.LiveSportMatchItem;

import java.util.List;
import java.util.Locale;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxMeasurePolicy;
import androidx.compose.material3.Shapes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Composable content for a match card. It shows a header with a status badge, the title, a
 * subtitle and action chips, then a channel filter field, then one of three things: a scanning
 * indicator, an empty panel, or the channel list.
 */
public final class LiveMatchContent implements TwoArgFunction {
    public final MutableValue filterQuery;
    public final ScanState scanState;
    public final List channels;
    public final NoArgFunction onClose;
    public final OneArgFunction onChannelClick;
    public final Context context;
    public final LiveSportMatchItem match;
    public final OneArgFunction onNotifyToggle;
    public final boolean notified;
    public final FocusHandle closeFocus;
    public final FocusHandle listFocus;

    public LiveMatchContent(MutableValue filterQuery, ScanState scanState, List channels, NoArgFunction onClose,
            OneArgFunction onChannelClick, Context context, LiveSportMatchItem match, OneArgFunction onNotifyToggle,
            boolean notified, FocusHandle closeFocus, FocusHandle listFocus) {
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
        // When bits 0-1 of changed equal 2, the caller reports no changed inputs. shouldExecute
        // weighs this with bit 0 to decide between running the body and skipping to the group end.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forceFlag, shouldRun)) {
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // The width is held between 340 and 660 and the height is capped at 580. The 18
            // padding is applied outside the clip, border and background built next.
            Modifier cardPadding = Paddings.all(Sizes.heightIn(Sizes.widthIn(base, 340, 660), 0.0F, 580, 1), 18);
            float cardRadius = 26;
            // Clipping comes before the background so the fill follows the 26 corner radius. The
            // border reuses the same radius so the outline matches, and the 22 inner padding keeps
            // content off the border.
            Modifier cardModifier = Paddings.all(Layouts.border(Backgrounds.background(Clips.clip(cardPadding,
                    Shapes.rounded(cardRadius)), ClearIconTheme.scheme().cardBackground, BasicShapes.rectangle),
                    (float) 1.5, ColorKt.withAlpha(ClearIconTheme.scheme().accent, 0.72F),
                    Shapes.rounded(cardRadius)), 22);
            ArrangementSpacing cardSpacing = Arrangement.spacedBy(14);
            HorizontalAlignment start = Alignments.start;
            MeasurePolicy cardPolicy = Columns.measurePolicy(cardSpacing, start, impl, 6);
            long cardHash = impl.compoundKeyHash;
            // Folds the 64-bit key hash into an int by xoring its high and low halves, e.g.
            // 0x1_00000002 gives 3.
            int cardKey = (int) (cardHash ^ cardHash >>> 32);
            PersistentCompositionLocalMap cardLocals = impl.currentCompositionLocalMap();
            Modifier cardMaterialized = ComposedModifierKt.materialize(impl, cardModifier);
            ComposeNode.companion.getClass();
            NodeConstructor constructor = ComposeNodeCompanion.constructor;
            // Each layout node is started, created when inserting or reused otherwise, then given
            // its policy, locals, key hash and modifier. This sequence repeats for every node
            // below. Every started node needs a matching impl.end(true).
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeSetter setPolicy = ComposeNodeCompanion.setMeasurePolicy;
            Updaters.set(cardPolicy, impl, setPolicy);
            NodeSetter setLocals = ComposeNodeCompanion.setLocalMap;
            Updaters.set(cardLocals, impl, setLocals);
            Integer cardKeyValue = cardKey;
            NodeSetter setKey = ComposeNodeCompanion.setKeyHash;
            Updaters.setKeyHash(impl, cardKeyValue, setKey);
            NodeAction applyChange = ComposeNodeCompanion.applyChange;
            Updaters.run(impl, applyChange);
            NodeSetter setModifier = ComposeNodeCompanion.setModifier;
            Updaters.set(cardMaterialized, impl, setModifier);
            Modifier headerModifier = Sizes.fillMaxWidth(base, 1.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowMeasurePolicy headerPolicy = Rows.measurePolicy(Arrangement.start, centerVertically, impl, 54);
            long headerHash = impl.compoundKeyHash;
            int headerKey = (int) (headerHash ^ headerHash >>> 32);
            PersistentCompositionLocalMap headerLocals = impl.currentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materialize(impl, headerModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Updaters.set(headerPolicy, impl, setPolicy);
            Updaters.set(headerLocals, impl, setLocals);
            Utils.applyKeyHash(headerKey, impl, setKey, impl, applyChange);
            Updaters.set(headerMaterialized, impl, setModifier);
            // weight is the constant 1.0, so the check passes. weightSign is reused for the list
            // weight further down.
            double weight = 1.0F;
            int weightSign = weight > 0.0 ? 1 : weight == 0.0 ? 0 : -1;
            if (weightSign <= 0) {
                WeightCheck.fail("invalid weight; must be greater than zero");
            }
            // With fill set, the info column takes all row width the actions row leaves over,
            // which pushes the chips to the end.
            LayoutWeight infoWeight = new LayoutWeight(1.0F, true);
            float gap = 10;
            // Only the end side gets the 10 gap, separating the text from the actions.
            Modifier infoModifier = Paddings.only(infoWeight, 0.0F, 0.0F, gap, 0.0F, 11);
            MeasurePolicy infoPolicy = Columns.measurePolicy(Arrangement.spacedBy(4), start, impl, 6);
            long infoHash = impl.compoundKeyHash;
            int infoKey = (int) (infoHash ^ infoHash >>> 32);
            PersistentCompositionLocalMap infoLocals = impl.currentCompositionLocalMap();
            Modifier infoMaterialized = ComposedModifierKt.materialize(impl, infoModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Updaters.set(infoPolicy, impl, setPolicy);
            Updaters.set(infoLocals, impl, setLocals);
            Utils.applyKeyHash(infoKey, impl, setKey, impl, applyChange);
            Updaters.set(infoMaterialized, impl, setModifier);
            float smallGap = 8;
            RowMeasurePolicy badgeRowPolicy = Rows.measurePolicy(Arrangement.spacedBy(smallGap), centerVertically,
                    impl, 54);
            long badgeRowHash = impl.compoundKeyHash;
            int badgeRowKey = (int) (badgeRowHash ^ badgeRowHash >>> 32);
            PersistentCompositionLocalMap badgeRowLocals = impl.currentCompositionLocalMap();
            Modifier badgeRowMaterialized = ComposedModifierKt.materialize(impl, base);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Updaters.set(badgeRowPolicy, impl, setPolicy);
            Updaters.set(badgeRowLocals, impl, setLocals);
            Utils.applyKeyHash(badgeRowKey, impl, setKey, impl, applyChange);
            Updaters.set(badgeRowMaterialized, impl, setModifier);
            LiveSportMatchItem match = this.match;
            // The border colour follows the status. Any match that is neither live nor finished
            // gets the upcoming colour, whatever isUpcoming says.
            long badgeBorder;
            if (match.isLive()) {
                badgeBorder = ColorKt.withAlpha(LiveSportsScreen.liveBorder, 0.65F);
            } else if (match.isFinished()) {
                badgeBorder = ColorKt.withAlpha(ClearIconTheme.muted, 0.78F);
            } else {
                badgeBorder = ColorKt.withAlpha(ClearIconTheme.highlight, 0.78F);
            }
            AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
            // Each pushed style is popped in finally, so the builder's style stack stays balanced
            // even if append throws.
            if (match.isLive()) {
                ColorPalette boldWeight;
                int dotStyle = builder.pushStyle(new SpanStyle(LiveSportsScreen.liveDot, 0L,
                        boldWeight = ColorPalette.bold, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        65530));
                try {
                    builder.append("\u25cf ");
                } finally {
                    builder.pop(dotStyle);
                }
                int liveStyle = builder.pushStyle(new SpanStyle(LiveSportsScreen.liveText, boldWeight));
                try {
                    builder.append("LIVE");
                } finally {
                    builder.pop(liveStyle);
                }
            } else if (match.isFinished()) {
                int finishedStyle = builder.pushStyle(new SpanStyle(ClearIconTheme.muted, 0L, ColorPalette.semiBold,
                        null, null, null, null, 0L, null, null, null, 0L, null, null, 65530));
                try {
                    builder.append("FINISHED");
                } finally {
                    builder.pop(finishedStyle);
                }
            } else {
                int upcomingStyle = builder.pushStyle(new SpanStyle(ClearIconTheme.highlight, 0L,
                        ColorPalette.semiBold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530));
                try {
                    builder.append("UPCOMING");
                } finally {
                    builder.pop(upcomingStyle);
                }
            }
            AnnotatedString badgeText = builder.toAnnotatedString();
            // A transparent circle with a 1-wide status-coloured border, padded 8 across and 2
            // down.
            Modifier badgeBackground = Backgrounds.background(base, ColorKt.transparent, Shapes.circle());
            float borderWidth = 1;
            Modifier badgeModifier = Paddings.symmetric(Layouts.border(badgeBackground, borderWidth, badgeBorder,
                    Shapes.circle()), smallGap, 2);
            BoxMeasurePolicy badgePolicy = Boxes.measurePolicy(Alignments.boxStart, false);
            long badgeHash = impl.compoundKeyHash;
            int badgeKey = (int) (badgeHash ^ badgeHash >>> 32);
            PersistentCompositionLocalMap badgeLocals = impl.currentCompositionLocalMap();
            Modifier badgeMaterialized = ComposedModifierKt.materialize(impl, badgeModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Updaters.set(badgePolicy, impl, setPolicy);
            Updaters.set(badgeLocals, impl, setLocals);
            Utils.applyKeyHash(badgeKey, impl, setKey, impl, applyChange);
            Updaters.set(badgeMaterialized, impl, setModifier);
            LocalKey typographyLocal = TypographyLocal.LOCAL;
            TextAppearance labelStyle = ((TypeScale) impl.consume(typographyLocal)).labelSmall;
            ColorPalette semiBold = ColorPalette.semiBold;
            TextComposables.styledText(badgeText, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null,
                    TextAppearance.copy(labelStyle, 0L, Units.sp(10), semiBold, null, null, 0L, null, 0L, null,
                            16777209), impl, 0, 0, 262142);
            // Closes the badge box.
            impl.end(true);
            String title;
            // A match that is neither live nor finished reads "A vs B". Live and finished matches
            // show the score, e.g. "A 2 : 1 B".
            if (!match.isLive() && !match.isFinished()) {
                title = Utils.concat(match.getHomeTeam(), " vs ", match.getAwayTeam());
            } else {
                String homeTeam = match.getHomeTeam();
                String homeScore = match.getHomeScore();
                String awayScore = match.getAwayScore();
                String awayTeam = match.getAwayTeam();
                title = Utils.append(Strings.concat(homeTeam, " ", homeScore, " : ", awayScore), " ", awayTeam);
            }
            TextAppearance titleStyle = ((TypeScale) impl.consume(typographyLocal)).titleMedium;
            long primaryText = ClearIconTheme.primaryText;
            TextComposables.text(title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    TextAppearance.copy(titleStyle, primaryText, 0L, ColorPalette.bold, null, null, 0L, null, 0L,
                            null, 16777210), impl, 0, 24960, 110590);
            impl.end(true);
            StringBuilder subtitle = new StringBuilder();
            String competition = match.getCompetition();
            // A blank competition falls back to the sport name. It is upper-cased with Locale.ROOT
            // so the result does not depend on the device language.
            if (Texts.isBlank(competition)) {
                String sport = match.getSport();
                Locale locale = Locale.ROOT;
                competition = Strings.upperCase(locale, "ROOT", sport, locale, "toUpperCase(...)");
            }
            subtitle.append(competition);
            // At most the first three broadcasters are listed, e.g. [W, X, Y, Z] gives "Cup •
            // Official TV: W, X, Y". Nothing is appended for an empty list.
            if (!match.getBroadcasts().isEmpty()) {
                subtitle.append(" \u2022 Official TV: "
                        + Lists.joinToString(Lists.take(match.getBroadcasts(), 3), ", ", null, null, null, 62));
            }
            TextComposables.text(subtitle.toString(), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    TextAppearance.copy(((TypeScale) impl.consume(typographyLocal)).bodySmall,
                            ClearIconTheme.scheme().accent, 0L, null, null, null, 0L, null, 0L, null, 16777214),
                    impl, 0, 24960, 110590);
            // Closes the info column.
            impl.end(true);
            RowMeasurePolicy actionsPolicy = Rows.measurePolicy(Arrangement.spacedBy(smallGap), centerVertically,
                    impl, 54);
            long actionsHash = impl.compoundKeyHash;
            int actionsKey = (int) (actionsHash ^ actionsHash >>> 32);
            PersistentCompositionLocalMap actionsLocals = impl.currentCompositionLocalMap();
            Modifier actionsMaterialized = ComposedModifierKt.materialize(impl, base);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Updaters.set(actionsPolicy, impl, setPolicy);
            Updaters.set(actionsLocals, impl, setLocals);
            Utils.applyKeyHash(actionsKey, impl, setKey, impl, applyChange);
            Updaters.set(actionsMaterialized, impl, setModifier);
            boolean upcoming = match.isUpcoming();
            OneArgFunction onNotifyToggle = this.onNotifyToggle;
            boolean notified = this.notified;
            EmptySlot empty = ComposerConstants.EMPTY;
            // The notify chip appears only for upcoming matches with a toggle handler. The else
            // branch opens an empty group under a different key, so the group structure stays
            // consistent. Both branches are closed by the end(false) below.
            if (upcoming && onNotifyToggle != null) {
                impl.startReplaceGroup(1506810362);
                String notifyLabel = notified ? "Notified" : "Notify";
                IconImage notifyIcon = notified ? IconSet.bellActive() : Extensions.bell();
                // Uses | rather than || so both change checks always run and record their values.
                // The click is rebuilt only when the handler or match instance changes.
                boolean notifyInvalid = impl.changed(onNotifyToggle) | impl.changedInstance(match);
                Object notifyClick = impl.rememberedValue();
                if (notifyInvalid || notifyClick == empty) {
                    notifyClick = new NotifyClick(onNotifyToggle, match, 1);
                    impl.updateRememberedValue(notifyClick);
                }
                Buttons.chip(notifyLabel, notified, (NoArgFunction) notifyClick, null, null, notifyIcon, null, false,
                        false, null, 0.0F, impl, 0, 0, 2008);
            } else {
                impl.startReplaceGroup(1462403017);
            }
            impl.end(false);
            // The close chip carries closeFocus so focus can be moved to it by request.
            Modifier closeModifier = FocusModifiers.focusRequester(base, this.closeFocus);
            NoArgFunction onClose = this.onClose;
            Buttons.chip("Close", false, onClose, closeModifier, null, null, null, false, false, null, 0.0F, impl, 54,
                    0, 2032);
            // Closes the actions row.
            impl.end(true);
            // Closes the header row.
            impl.end(true);
            MutableValue filterQuery = this.filterQuery;
            String query = (String) filterQuery.getValue();
            IconImage searchIcon = SearchIcons.search();
            Modifier fieldModifier = Sizes.fillMaxWidth(base, 1.0F);
            // The setter is remembered and rebuilt only when a different filterQuery holder is
            // passed.
            boolean queryChanged = impl.changed(filterQuery);
            Object querySetter = impl.rememberedValue();
            if (queryChanged || querySetter == empty) {
                querySetter = new ValueSetter(filterQuery, 20);
                impl.updateRememberedValue(querySetter);
            }
            Buttons.searchField(query, (OneArgFunction) querySetter,
                    "Filter channels (TEAM STREAM / LIVE EPG / NEXT)\u2026", fieldModifier, null, searchIcon, false, 0,
                    0, null, null, null, false, impl, 3456, 0, 16336);
            // Scanning takes precedence: while it runs, neither the empty panel nor the channel
            // list is shown.
            if (scanState.scanning) {
                impl.startReplaceGroup(1008421957);
                // A 180-tall box centres the spinner row.
                Modifier scanModifier = Sizes.height(Sizes.fillMaxWidth(base, 1.0F), 180);
                BoxMeasurePolicy scanPolicy = Boxes.measurePolicy(Alignments.boxCenter, false);
                long scanHash = impl.compoundKeyHash;
                int scanKey = (int) (scanHash ^ scanHash >>> 32);
                PersistentCompositionLocalMap scanLocals = impl.currentCompositionLocalMap();
                Modifier scanMaterialized = ComposedModifierKt.materialize(impl, scanModifier);
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(constructor);
                } else {
                    impl.useNode();
                }
                Updaters.set(scanPolicy, impl, setPolicy);
                Updaters.set(scanLocals, impl, setLocals);
                Utils.applyKeyHash(scanKey, impl, setKey, impl, applyChange);
                Updaters.set(scanMaterialized, impl, setModifier);
                RowMeasurePolicy scanRowPolicy = Rows.measurePolicy(Arrangement.spacedBy(12), centerVertically, impl,
                        54);
                long scanRowHash = impl.compoundKeyHash;
                int scanRowKey = (int) (scanRowHash ^ scanRowHash >>> 32);
                PersistentCompositionLocalMap scanRowLocals = impl.currentCompositionLocalMap();
                Modifier scanRowMaterialized = ComposedModifierKt.materialize(impl, base);
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(constructor);
                } else {
                    impl.useNode();
                }
                Updaters.set(scanRowPolicy, impl, setPolicy);
                Updaters.set(scanRowLocals, impl, setLocals);
                Utils.applyKeyHash(scanRowKey, impl, setKey, impl, applyChange);
                Updaters.set(scanRowMaterialized, impl, setModifier);
                long spinnerColor = ClearIconTheme.scheme().accent;
                ProgressIndicators.circular(Sizes.size(base, 24), spinnerColor, (float) 2.5, 0L, 0, 0.0F, impl, 390,
                        56);
                TextComposables.text("Scanning TEAM STREAM & Live EPG for " + match.getHomeTeam() + " vs "
                        + match.getAwayTeam() + "\u2026", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        TextAppearance.copy(((TypeScale) impl.consume(typographyLocal)).bodyMedium, primaryText, 0L,
                                null, null, null, 0L, null, 0L, null, 16777214), impl, 0, 0, 131070);
                // Closes the scan row, the scan box and the replace group, in that order.
                ComposeHelpers.endNodes(impl, true, true, false);
            } else {
                List channels = this.channels;
                // The empty panel replaces the list when no channels are left to show.
                if (channels.isEmpty()) {
                    impl.startReplaceGroup(1009445918);
                    Modifier emptyWidth = Sizes.fillMaxWidth(base, 1.0F);
                    long panelColor = ClearIconTheme.scheme().panel;
                    float emptyRadius = 16;
                    Modifier emptyModifier = Paddings.all(Layouts.border(Backgrounds.background(emptyWidth,
                            panelColor, Shapes.rounded(emptyRadius)), borderWidth, ClearIconTheme.divider,
                            Shapes.rounded(emptyRadius)), 20);
                    HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                    MeasurePolicy emptyPolicy = Columns.measurePolicy(Arrangement.spacedBy(gap), centerHorizontally,
                            impl, 54);
                    long emptyHash = impl.compoundKeyHash;
                    int emptyKey = (int) (emptyHash ^ emptyHash >>> 32);
                    PersistentCompositionLocalMap emptyLocals = impl.currentCompositionLocalMap();
                    Modifier emptyMaterialized = ComposedModifierKt.materialize(impl, emptyModifier);
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    Updaters.set(emptyPolicy, impl, setPolicy);
                    Updaters.set(emptyLocals, impl, setLocals);
                    Utils.applyKeyHash(emptyKey, impl, setKey, impl, applyChange);
                    Updaters.set(emptyMaterialized, impl, setModifier);
                    TextAppearance emptyStyle = TextAppearance.copy(
                            ((TypeScale) impl.consume(typographyLocal)).bodyMedium, ClearIconTheme.muted, 0L, null,
                            null, null, 0L, null, 0L, null, 16777214);
                    TextComposables.text(
                            "No verified TEAM STREAM or EPG channel found on your active profile right now.", null,
                            0L, 0L, null, 0L, TextAligns.center(), 0L, 0, false, 0, 0, emptyStyle, impl, 6, 0,
                            130046);
                    // Same condition as the header chip. The panel uses a larger action button
                    // with kickoff wording.
                    if (match.isUpcoming() && onNotifyToggle != null) {
                        impl.startReplaceGroup(-1652068660);
                        String alertLabel = notified ? "Kickoff Alert Active" : "Notify at Kickoff";
                        IconImage alertIcon = notified ? IconSet.bellActive() : Extensions.bell();
                        boolean alertInvalid = impl.changed(onNotifyToggle) | impl.changedInstance(match);
                        Object alertClick = impl.rememberedValue();
                        if (alertInvalid || alertClick == empty) {
                            alertClick = new NotifyClick(onNotifyToggle, match, 0);
                            impl.updateRememberedValue(alertClick);
                        }
                        Buttons.action(alertLabel, (NoArgFunction) alertClick, null, alertIcon, false, null, 0L,
                                impl, 0, 244);
                    } else {
                        impl.startReplaceGroup(-1699387401);
                    }
                    // Closes the alert's replace group.
                    impl.end(false);
                    // Closes the empty-panel column.
                    impl.end(true);
                    // Closes the replace group opened for the empty branch.
                    impl.end(false);
                } else {
                    impl.startReplaceGroup(1010979612);
                    if (weightSign <= 0) {
                        WeightCheck.fail("invalid weight; must be greater than zero");
                    }
                    // With fill off, the list takes the card's remaining height but may end up
                    // shorter.
                    Modifier listModifier = Sizes.fillMaxWidth(new LayoutWeight(1.0F, false), 1.0F);
                    ArrangementSpacing listSpacing = Arrangement.spacedBy(smallGap);
                    // The list content is rebuilt only when channels, onClose, onChannelClick or
                    // context changes. A new listFocus on its own reuses the remembered content.
                    boolean listInvalid = impl.changedInstance(channels) | impl.changed(onClose);
                    OneArgFunction onChannelClick = this.onChannelClick;
                    boolean clickInvalid = listInvalid | impl.changed(onChannelClick);
                    Context context = this.context;
                    boolean contextInvalid = clickInvalid | impl.changedInstance(context);
                    Object listContent = impl.rememberedValue();
                    if (contextInvalid || listContent == empty) {
                        listContent = new ChannelListContent(channels, this.listFocus, onClose, onChannelClick,
                                context, 2);
                        impl.updateRememberedValue(listContent);
                    }
                    Layouts.lazyColumn(listModifier, null, null, listSpacing, null, null, false, null,
                            (OneArgFunction) listContent, impl, 24576, 494);
                    impl.end(false);
                }
            }
            // Closes the card column.
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
