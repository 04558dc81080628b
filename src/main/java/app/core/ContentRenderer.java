/*
 * Draws one item of a lazy list for six kinds of content, chosen by `variant`: a search-hit card
 * (0), a cast-device card (1), a live-category pill (2), a category pill with count, pin and
 * long-press (3), an EPG program row (4), and a settings-tab pill (5 and any other value). The
 * list calls invoke with scope, index, composer and changed flags. Each branch casts the six
 * generic fields to what that variant needs, folds the flags into a dirty mask, and skips when
 * nothing changed. Otherwise it reads items.get(index), remembers its click actions keyed on their
 * inputs, and emits the UI inside a replaceable group.
 */
package app.core;

import android.content.Context;

import com.selsara.app.data.model.EpgProgramEntity;
import com.selsara.app.data.model.LiveChannelEntity;
import com.selsara.app.data.model.MediaCategoryEntity;
import com.selsara.app.data.model.MediaControlTargetType;
import com.selsara.app.data.model.PlaybackRequest;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.PathBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.TvKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.text.font.FontWeight;
import coil.request.ImageRequest;
import com.selsara.app.data.model.SearchHit;

/**
 * One instance serves one list. Its fields keep the same meaning only within one variant, so the
 * object passed for each field must match the type that variant casts it to. A mismatch fails with
 * ClassCastException the first time an item is composed.
 */
public final class ContentRenderer implements Function4 {
    /**
     * Selects the switch branch in invoke: 0 to 4 each have a case, and every other value,
     * including the 5 set by the settings constructor, falls to the default branch.
     */
    public final int variant;
    /**
     * A FocusRequester for variants 0, 2 and 5, the PlaybackRequest for variant 1, the
     * SelsaRaUiState for variant 3, and the map from channel EPG id to LiveChannelEntity for
     * variant 4.
     */
    public final Object extra;
    /**
     * Backing list read with items.get(index) by every branch; its element type is fixed by the
     * variant (SearchHit, CastDevice, MediaCategoryEntity, EpgProgramEntity or SettingsTab).
     */
    public final List items;
    /**
     * The click Function0 for variants 0 and 2, the CoroutineScope for 1, the per-category count
     * map for 3, the SelsaRaUiState for 4, and the current SettingsTab for 5.
     */
    public final Object key;
    /**
     * The focus Function1 for variant 0, the UpnpCastClient for 1, the SelsaRaUiState for 2, the
     * Function3 toggle for 3, the MainViewModel for 4, and the AppContext for 5.
     */
    public final Object owner;
    /**
     * The Context for variant 0, the State holding the selected CastDevice for 1, the
     * MainViewModel for 2 and 3, the State of epoch seconds for 4, and the MutableState for the
     * selected tab in 5.
     */
    public final Object state;

    /**
     * General constructor used for variants that have no typed constructor. Argument order differs
     * from field order, so callers must place each object where its variant expects it.
     */
    public ContentRenderer(List list, Object extra, Object key, Object owner, Object state, int variant) {
        this.variant = variant;
        this.items = list;
        this.extra = extra;
        this.key = key;
        this.owner = owner;
        this.state = state;
    }

    /**
     * Renders one EPG program row. It expects `items` to hold EpgProgramEntity, `extra` a map
     * keyed by channel EPG id, `key` a SelsaRaUiState, `state` an State of epoch seconds,
     * and `owner` a MainViewModel.
     */
    private final Object renderEpgItem(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        SelsaRaUiState uiState = (SelsaRaUiState) this.key;
        State nowState = (State) this.state;
        int dirty;
        // Bits 1 and 2 of flags carry the caller's knowledge about the scope argument. When both
        // are clear the composer is asked directly, and 4 (changed) or 2 (same) is recorded.
        if ((flags & 6) == 0) {
            dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        // Same idea for the index in bits 0x10 and 0x20: 32 marks a changed index, 16 an unchanged
        // one.
        if ((flags & 0x30) == 0) {
            dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        // Starts true and is cleared below unless every condition for an existing reminder holds.
        boolean reminderSet = true;
        // 0x93 masks bits 1, 2, 16 and 128. The item counts as unchanged only when those bits
        // equal exactly 146 (2 + 16 + 128) with bit 1 clear. For example, flags 0 with the same
        // scope and index gives dirty 18, and 18 & 147 = 18, which is not 146, so the body runs.
        boolean paramsChanged = (dirty & 0x93) != 146;
        int forceBit = dirty & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When shouldExecute says no, skipToGroupEnd keeps the previously emitted content for this
        // item.
        if (composerImpl.shouldExecute(paramsChanged, forceBit)) {
            EpgProgramEntity program = (EpgProgramEntity) this.items.get(index);
            composerImpl.startReplaceableGroup(-398487900);
            // The channel comes from the map by the program's EPG id. It is null when the map has
            // no entry, and the row is then drawn without a channel and can never show a reminder.
            LiveChannelEntity channel = (LiveChannelEntity) ((Map) this.extra).get(program.getChannelEpgId());
            boolean upcoming;
            // Upcoming means the start is strictly after now. With start 1000 and now 999 it is
            // upcoming; with now 1000 it is not, so a program starting this very second is already
            // treated as running.
            if (program.getStartEpochSec() > ((Number) nowState.getValue()).longValue()) {
                upcoming = true;
            } else {
                upcoming = false;
            }
            // The current time is read again for the row itself, so the same value feeds both the
            // upcoming test and the drawing.
            long now = ((Number) nowState.getValue()).longValue();
            // The short-circuit order means hasReminder is only called with a non-null channel and
            // only for upcoming programs.
            if (channel == null || !upcoming || !uiState.hasReminder(channel, program)) {
                reminderSet = false;
            }
            // Non-short-circuit | is used so that every changed call runs on every composition.
            // Each call consumes a composer slot, and skipping some of them would shift later
            // slots.
            boolean changed = composerImpl.changed(channel) | composerImpl.changed(upcoming)
                    | composerImpl.changedInstance((MainViewModel) this.owner) | composerImpl.changed(program)
                    | composerImpl.changedInstance(uiState) | composerImpl.changed(nowState);
            Object rememberedValue = composerImpl.rememberedValue();
            // The reminder action is rebuilt on first composition (the EMPTY sentinel) or whenever
            // any of the six inputs changed, so it never captures a stale channel, program or
            // time.
            if (changed || rememberedValue == ComposerEmpty.EMPTY) {
                // The action captures the same channel and upcoming values that decided
                // reminderSet, keeping the tap handler consistent with what the row shows.
                EpgReminderAction action = new EpgReminderAction(channel, upcoming, (MainViewModel) this.owner,
                        program, (SelsaRaUiState) this.key, (State) this.state);
                composerImpl.updateRememberedValue(action);
                rememberedValue = action;
            }
            // Hands the program, its possibly null channel, the time, the reminder flag and the
            // remembered action to the shared row drawer, with 0 changed flags so that drawer
            // decides its own skipping.
            SearchResultsKt.renderEpgItem(program, channel, now, reminderSet, (Function0) rememberedValue, composerImpl, 0);
            // Closes the replaceable group opened before the channel lookup; the start and end
            // must stay paired on every path through the branch.
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        // The fields and shared constants are copied into locals once, then cast per branch to the
        // types that variant expects.
        Modifier modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object empty = ComposerEmpty.EMPTY;
        Object extraValue = this.extra;
        Object ownerValue = this.owner;
        Object keyValue = this.key;
        List list = this.items;
        Object stateValue = this.state;
        // Each case returns Unit after drawing, and case 4 delegates to renderEpgItem, so adding a
        // variant means adding a case here and a constructor call that fills the fields in the
        // matching order.
        switch (this.variant) {
            case 0:
                {
                    LazyItemScope itemScope = (LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Composer composer = (Composer) composerArg;
                    int flags = ((Number) flagsArg).intValue();
                    // In the search-hit variant, state is the Context used to build the logo image
                    // request, owner the focus handler and key the click callback.
                    Context context = (Context) stateValue;
                    Function1 focusHandler = (Function1) ownerValue;
                    Function0 onClick = (Function0) keyValue;
                    int dirty;
                    // Same scope and index dirty-bit folding as in renderEpgItem; the layout below
                    // only runs when the 146 test or the composer calls for it.
                    if ((flags & 6) == 0) {
                        dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | flags;
                    } else {
                        dirty = flags;
                    }
                    if ((flags & 0x30) == 0) {
                        dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                    }
                    boolean paramsChanged = (dirty & 0x93) != 146;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(paramsChanged, dirty & 1)) {
                        // The card draws one SearchHit; its channel supplies logo and name, and
                        // its label, time string and program title supply the badge and subtitle.
                        SearchHit hit = (SearchHit) list.get(index);
                        composerImpl.startReplaceableGroup(-465852018);
                        // One rounded shape with corner size 15 is shared by the clickable area,
                        // the background and the border, so all three follow the same outline.
                        RoundedCornerShape cardShape = RoundedCornerShapes.roundedShape(15);
                        Object focusedValue = composerImpl.rememberedValue();
                        // Focus state is remembered without keys, so it starts false and survives
                        // recompositions of this item until the item leaves composition.
                        if (focusedValue == empty) {
                            focusedValue = LazyUtils.stateOf(Boolean.FALSE);
                            composerImpl.updateRememberedValue(focusedValue);
                        }
                        MutableState focused = (MutableState) focusedValue;
                        Modifier cardBase = modifier.then(new LayoutWeightElement(1.0F, true))
                                .then(index == 0 ? ChannelFactory.withCallback(modifier, (FocusRequester) extraValue) : modifier);
                        Object focusToggle = composerImpl.rememberedValue();
                        // The toggle wrapping the focused state is created once and reused, since
                        // the state object it holds never changes.
                        if (focusToggle == empty) {
                            focusToggle = new StateToggleAction(focused, 2);
                            composerImpl.updateRememberedValue(focusToggle);
                        }
                        Modifier focusAware = ModifierUtil.applyOnLayout(cardBase, (Function1) focusToggle);
                        // The click action is rebuilt when the click callback, the focus handler
                        // or the hit itself changes, so a recycled index never fires with an old
                        // hit.
                        boolean clickChanged = composerImpl.changed(onClick) | composerImpl.changed(focusHandler)
                                | composerImpl.changed(hit);
                        Object clickAction = composerImpl.rememberedValue();
                        if (clickChanged || clickAction == empty) {
                            clickAction = new SearchHitClickAction(onClick, focusHandler, hit, 1);
                            composerImpl.updateRememberedValue(clickAction);
                        }
                        // Background and border wrap the clickable modifier and switch on the
                        // focused state: a focused card uses accent at 0.16 alpha, a 1.8 border
                        // and an accent border colour, otherwise it uses surface, a 1 border and
                        // translucent white.
                        Modifier card = FlowCollector2.border(ColorUtils.background(
                                ClickableModifiers.clickableScaled(focusAware, (Function0) clickAction, 1.02F, cardShape,
                                        ListMode.ITEM, null, null, 104),
                                ((Boolean) focused.getValue()).booleanValue()
                                        ? Color2.withAlpha(AppColors.scheme().accent, 0.16F)
                                        : AppColors.scheme().surface, cardShape),
                                ((Boolean) focused.getValue()).booleanValue() ? (float) 1.8 : 1,
                                ((Boolean) focused.getValue()).booleanValue() ? AppColors.scheme().accent
                                        : ThemePalettes.translucentWhite, cardShape);
                        // These paddings are reused further down: 10 is also the logo box corner
                        // size and the watch chip's horizontal padding, and 14 is also the watch
                        // icon size, so changing them resizes those parts too.
                        float horizontalPadding = 14;
                        float verticalPadding = 10;
                        Modifier paddedCard = ModifierUtil.paddingSymmetric(card, horizontalPadding, verticalPadding);
                        Alignment.Vertical centerVertically = AlignmentConstants.verticalCenter;
                        // The outer row spaces its children by 12 and centres them vertically.
                        MeasurePolicy rowPolicy = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(12),
                                centerVertically, composerImpl, 54);
                        long rowKey = composerImpl.getCompositeKeyHashCode();
                        // The composite key is folded to an int by XOR-ing its high and low
                        // halves. For example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                        int rowHash = (int) (rowKey ^ rowKey >>> 32);
                        CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedKt.materialize(composerImpl, paddedCard);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeConstructor = ComposeNodeFactories.nodeConstructor;
                        // On first insertion a new layout node is created; on later compositions
                        // the existing node is reused, and the updates below only touch what
                        // changed.
                        composerImpl.startNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
                        // Measure policy, composition locals, key hash, the apply hook and finally
                        // the modifier are written to the node in this order, and every nested
                        // node below repeats the same order.
                        ComposeNodeUpdater.update(rowPolicy, composerImpl, setMeasurePolicy);
                        Function2 setLocals = ComposeNodeFactories.setLocals;
                        ComposeNodeUpdater.update(rowLocals, composerImpl, setLocals);
                        Integer rowHashValue = rowHash;
                        Function2 setKeyHash = ComposeNodeFactories.setKeyHash;
                        ComposeNodeUpdater.updateKey(composerImpl, rowHashValue, setKeyHash);
                        Function1 applyHook = ComposeNodeFactories.applyHook;
                        ComposeNodeUpdater.runHook(composerImpl, applyHook);
                        // The same focused state is kept under a State-typed name and read again
                        // for the channel-name colour inside the title row.
                        State focusedState = focused;
                        Function2 setModifier = ComposeNodeFactories.setModifier;
                        ComposeNodeUpdater.update(rowModifier, composerImpl, setModifier);
                        // The logo box is 42 in size, clipped to a rounded shape, filled with
                        // surface variant, and given a 0.8 translucent border over the same
                        // rounded shape.
                        Modifier logoBox = FlowCollector2.border(ColorUtils.background(
                                Effects.clip(ModifierUtils.size(modifier, 42),
                                        RoundedCornerShapes.roundedShape(verticalPadding)),
                                Theme.colors().surfaceVariant, RectangleShapeKt.getRectangleShape()), (float) 0.8,
                                ThemePalettes.translucentWhite, RoundedCornerShapes.roundedShape(verticalPadding));
                        float logoPadding = 4;
                        Modifier paddedLogoBox = ModifierUtil.paddingAll(logoBox, logoPadding);
                        // The box aligns its content top-centre inside the 4-padding logo frame.
                        MeasurePolicy boxPolicy = Boxes.measurePolicy(AlignmentConstants.boxTopCenter, false);
                        long boxKey = composerImpl.getCompositeKeyHashCode();
                        int boxHash = (int) (boxKey ^ boxKey >>> 32);
                        CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier boxModifier = ComposedKt.materialize(composerImpl, paddedLogoBox);
                        composerImpl.startNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeNodeUpdater.update(boxPolicy, composerImpl, setMeasurePolicy);
                        ComposeNodeUpdater.update(boxLocals, composerImpl, setLocals);
                        ComposeRecompose.setKeyAndRunHook(boxHash, composerImpl, setKeyHash, composerImpl, applyHook);
                        ComposeNodeUpdater.update(boxModifier, composerImpl, setModifier);
                        LiveChannelEntity hitChannel = hit.getChannel();
                        // The program title is kept as the subtitle's main text and the time
                        // string as its prefix, both read from the hit.
                        String category = hit.getProgramTitle();
                        String detail = hit.getTimeStr();
                        LiveChannelEntity channel = hit.getChannel();
                        // The failure flag is keyed on the logo URL, so a new URL resets it to
                        // false and the logo is tried again instead of keeping the fallback icon.
                        boolean logoChanged = composerImpl.changed(hitChannel.getLogoUrl());
                        Object logoFailedValue = composerImpl.rememberedValue();
                        if (logoChanged || logoFailedValue == empty) {
                            logoFailedValue = LazyUtils.stateOf(Boolean.FALSE);
                            composerImpl.updateRememberedValue(logoFailedValue);
                        }
                        MutableState logoFailed = (MutableState) logoFailedValue;
                        // Show the channel logo unless it is missing or failed to load
                        if (!StringUtils.isBlank(channel.getLogoUrl()) && !(Boolean) logoFailed.getValue()) {
                            composerImpl.startReplaceableGroup(-1044991401);
                            String logoUrl = channel.getLogoUrl();
                            // The image request is rebuilt only when the Context or the URL
                            // changes. Its 84 by 84 size is set on the request builder.
                            boolean requestChanged = composerImpl.changed(context) | composerImpl.changed(logoUrl);
                            Object requestValue = composerImpl.rememberedValue();
                            if (requestChanged || requestValue == empty) {
                                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
                                requestBuilder.data(channel.getLogoUrl());
                                requestBuilder.size(84, 84);
                                requestValue = requestBuilder.build();
                                composerImpl.updateRememberedValue(requestValue);
                            }
                            ImageRequest imageRequest = (ImageRequest) requestValue;
                            String channelName = channel.getName();
                            Modifier fill = ModifierUtils.fillMaxSize;
                            boolean failedChanged = composerImpl.changed(logoFailed);
                            Object onError = composerImpl.rememberedValue();
                            // The callback holding logoFailed is remembered per state object and
                            // handed to ChannelLogoText.draw. Once logoFailed reads true, the next
                            // composition takes the fallback branch.
                            if (failedChanged || onError == empty) {
                                onError = new StateToggleAction(logoFailed, 3);
                                composerImpl.updateRememberedValue(onError);
                            }
                            ChannelLogoText.draw(imageRequest, channelName, fill, null, (Function1) onError,
                                    ContentScale.Companion.getFit(), composerImpl, 384, 6, 31480);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceableGroup(-1044329458);
                            // The fallback is a 20-sized placeholder icon tinted with the accent
                            // colour.
                            ImageVector fallbackIcon = LazyKt.getPlaceholderIcon();
                            long fallbackColor = AppColors.scheme().accent;
                            IconKt.Icon(fallbackIcon, null, ModifierUtils.size(modifier, 20), fallbackColor,
                                    composerImpl, 432, 0);
                            composerImpl.endReplaceGroup();
                        }
                        // Closes the logo box node; the card row node stays open for the text
                        // column and the watch chip.
                        composerImpl.endNode();
                        // The text column takes weight 1, so it absorbs the row width left after
                        // the logo and the watch chip.
                        Modifier columnFill = new LayoutWeightElement(1.0F, true);
                        MeasurePolicy columnPolicy = TextLayoutKt.columnMeasurePolicy(ArrangementKt.Center,
                                AlignmentConstants.start, composerImpl, 0);
                        long columnKey = composerImpl.getCompositeKeyHashCode();
                        int columnHash = (int) (columnKey ^ columnKey >>> 32);
                        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedKt.materialize(composerImpl, columnFill);
                        composerImpl.startNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeNodeUpdater.update(columnPolicy, composerImpl, setMeasurePolicy);
                        ComposeNodeUpdater.update(columnLocals, composerImpl, setLocals);
                        ComposeRecompose.setKeyAndRunHook(columnHash, composerImpl, setKeyHash, composerImpl, applyHook);
                        ComposeNodeUpdater.update(columnModifier, composerImpl, setModifier);
                        float titleSpacing = 8;
                        // The title row spaces the channel name and badge by 8, a value reused as
                        // the badge's horizontal padding.
                        MeasurePolicy titleRowPolicy = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(titleSpacing),
                                centerVertically, composerImpl, 54);
                        long titleRowKey = composerImpl.getCompositeKeyHashCode();
                        int titleRowHash = (int) (titleRowKey ^ titleRowKey >>> 32);
                        CompositionLocalMap titleRowLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier titleRowModifier = ComposedKt.materialize(composerImpl, modifier);
                        composerImpl.startNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeNodeUpdater.update(titleRowPolicy, composerImpl, setMeasurePolicy);
                        ComposeNodeUpdater.update(titleRowLocals, composerImpl, setLocals);
                        ComposeRecompose.setKeyAndRunHook(titleRowHash, composerImpl, setKeyHash, composerImpl, applyHook);
                        ComposeNodeUpdater.update(titleRowModifier, composerImpl, setModifier);
                        String name = channel.getName();
                        CompositionLocal typographyKey = TypographyKt.getLocalTypography();
                        // Body text style is read from LocalTypography through the composer, so it
                        // follows the theme in effect.
                        TextStyle bodyStyle = ((Typography) composerImpl.consume(typographyKey)).getBodyMedium();
                        // The channel name turns accent while the card is focused and uses the
                        // muted colour otherwise, mirroring the border colour.
                        long nameColor = ((Boolean) focusedState.getValue()).booleanValue()
                                ? AppColors.scheme().accent : ThemePalettes.mutedTextColor;
                        FontWeight semiBold = ColorPalette.SEMI_BOLD;
                        TextStyle nameStyle = TextStyleHolder.copy(bodyStyle, nameColor, 0L, semiBold, null, null, 0L,
                                null, 0L, null, 16777210);
                        if (!(1.0F > 0.0)) {
                            Checks.fail("invalid weight; must be greater than zero");
                        }
                        // The name gets its own layout weight of 1 so that it shrinks before the
                        // badge does.
                        TextKt.Text(name, new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, false), 0L,
                                0L, null, 0L, null, 0L, 2, false, 1, 0, nameStyle, composerImpl, 0, 24960, 110588);
                        String badgeText = hit.getLabel();
                        Locale locale = Locale.ROOT;
                        // The label is upper-cased with Locale.ROOT so matching does not depend on
                        // the device language; "live epg" becomes "LIVE EPG".
                        String badge = badgeText.toUpperCase(locale);
                        int isLive;
                        // LIVE, LIVE EPG and LIVE CH count as live; any other label is not live.
                        if (!badge.equals("LIVE") && !badge.equals("LIVE EPG") && !badge.equals("LIVE CH")) {
                            isLive = 0;
                        } else {
                            isLive = 1;
                        }
                        int isTeamStream;
                        // TEAM STREAM and MATCH STREAM form their own group, and it takes
                        // precedence over live when colours are chosen below.
                        if (!badge.equals("TEAM STREAM") && !badge.equals("MATCH STREAM")) {
                            isTeamStream = 0;
                        } else {
                            isTeamStream = 1;
                        }
                        long badgeBorderColor;
                        // Border colour priority: team stream accent at 0.85, then live green at
                        // 0.75, then NEXT gold at 0.78, then primary blue at 0.75 for everything
                        // else.
                        if (isTeamStream != 0) {
                            badgeBorderColor = Color2.withAlpha(AppColors.scheme().accent, 0.85F);
                        } else if (isLive != 0) {
                            badgeBorderColor = Color2.withAlpha(HomeSections.LiveAccentGreen, 0.75F);
                        } else {
                            badgeBorderColor = badge.equals("NEXT") ? Color2.withAlpha(ThemePalettes.goldColor, 0.78F)
                                    : Color2.withAlpha(HomeSections.PrimaryBlue, 0.75F);
                        }
                        long badgeBackground;
                        // Only team-stream badges get a tinted fill (accent at 0.14); all others
                        // are transparent with just the border.
                        if (isTeamStream != 0) {
                            badgeBackground = Color2.withAlpha(AppColors.scheme().accent, 0.14F);
                        } else {
                            badgeBackground = Color2.TRANSPARENT;
                        }
                        Modifier badgeFill = ColorUtils.background(modifier, badgeBackground, Shapes.createShape());
                        float borderWidth = 1;
                        // The badge has a border width of 1, 8 horizontal and 2 vertical padding,
                        // and the same created shape for fill and border.
                        Modifier badgeModifier = ModifierUtil.paddingSymmetric(FlowCollector2.border(badgeFill, borderWidth,
                                badgeBorderColor, Shapes.createShape()), titleSpacing, 2);
                        MeasurePolicy badgePolicy = Boxes.measurePolicy(AlignmentConstants.boxTop, false);
                        long badgeKey = composerImpl.getCompositeKeyHashCode();
                        int badgeHash = (int) (badgeKey ^ badgeKey >>> 32);
                        CompositionLocalMap badgeLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier badgeBoxModifier = ComposedKt.materialize(composerImpl, badgeModifier);
                        composerImpl.startNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeNodeUpdater.update(badgePolicy, composerImpl, setMeasurePolicy);
                        ComposeNodeUpdater.update(badgeLocals, composerImpl, setLocals);
                        ComposeRecompose.setKeyAndRunHook(badgeHash, composerImpl, setKeyHash, composerImpl, applyHook);
                        ComposeNodeUpdater.update(badgeBoxModifier, composerImpl, setModifier);
                        // Live badges draw as annotated text, with a bold live-green dot followed
                        // by the label in the live accent green. Every other badge is plain bold
                        // text.
                        if (isLive != 0) {
                            composerImpl.startReplaceableGroup(-175460077);
                            AnnotatedString.Builder textBuilder = new AnnotatedString.Builder();
                            FontWeight bold;
                            int dotStyle = textBuilder.pushStyle(SpanStyles.of(HomeSections.LiveBadgeGreen, 0L,
                                    bold = ColorPalette.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null,
                                    65530));
                            // Each pushed style is popped in finally, so the builder's style stack
                            // stays balanced even if append throws.
                            try {
                                textBuilder.append("● ");
                            } finally {
                                textBuilder.pop(dotStyle);
                            }
                            int labelStyleIndex = textBuilder.pushStyle(SpanStyles.of(HomeSections.LiveAccentGreen, bold));
                            try {
                                textBuilder.append(badge);
                            } finally {
                                textBuilder.pop(labelStyleIndex);
                            }
                            // Both badge forms use label-medium text at 9.5 sp.
                            TextKt.TextAnnotated(textBuilder.toAnnotatedString(), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null,
                                    null,
                                    TextStyleHolder.copy(((Typography) composerImpl.consume(typographyKey)).getLabelMedium(), 0L,
                                    TextUnits.spDecimal(9.5), null, null, null, 0L, null, 0L, null, 16777213), composerImpl, 0, 0,
                                    262142);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceableGroup(-174565727);
                            TextStyle labelStyle = ((Typography) composerImpl.consume(typographyKey)).getLabelMedium();
                            // Plain badges use accent for team streams, gold for NEXT and sky blue
                            // otherwise, matching their border hue.
                            long badgeColor = isTeamStream != 0 ? AppColors.scheme().accent
                                    : badge.equals("NEXT") ? ThemePalettes.goldColor : HomeSections.SkyBlue;
                            FontWeight bold = ColorPalette.BOLD;
                            TextKt.Text(badge, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    TextStyleHolder.copy(labelStyle, badgeColor, TextUnits.spDecimal(9.5), bold, null, null, 0L,
                                    null, 0L, null, 16777208), composerImpl, 0, 0, 131070);
                            composerImpl.endReplaceGroup();
                        }
                        // The first endNode closes the badge box and the second closes the title
                        // row; the text column stays open for the subtitle.
                        composerImpl.endNode();
                        composerImpl.endNode();
                        // Builds "time • title", drops the time part when it is blank, and falls
                        // back to the channel's category name when the title is blank. For
                        // example, "20:00" and "News" give "20:00 • News".
                        StringBuilder subtitleBuilder = new StringBuilder();
                        if (!StringUtils.isBlank(detail)) {
                            subtitleBuilder.append(detail + " • ");
                        }
                        if (!StringUtils.isBlank(category)) {
                            subtitleBuilder.append(category);
                        } else {
                            subtitleBuilder.append(channel.getCategoryName());
                        }
                        String subtitle = subtitleBuilder.toString();
                        // A blank subtitle emits no text. Both branches open a group with a
                        // different key, so the single endReplaceGroup after them closes whichever
                        // was opened.
                        if (!StringUtils.isBlank(subtitle)) {
                            composerImpl.startReplaceableGroup(-1193543030);
                            TextKt.Text(subtitle, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                                    TextStyleHolder.copy(((Typography) composerImpl.consume(typographyKey)).getLabelMedium(),
                                    ThemePalettes.borderColor, 0L, null, null, null, 0L, null, 0L, null, 16777214),
                                    composerImpl, 0, 24960, 110590);
                        } else {
                            composerImpl.startReplaceableGroup(-1249934851);
                        }
                        composerImpl.endReplaceGroup();
                        // Closes the text column; the watch chip becomes the last child of the
                        // card row.
                        composerImpl.endNode();
                        // The watch chip has a transparent fill, an accent border at 0.7 alpha,
                        // and 10 by 5 padding.
                        Modifier watchModifier = ModifierUtil.paddingSymmetric(FlowCollector2.border(
                                ColorUtils.background(modifier, Color2.TRANSPARENT, Shapes.createShape()),
                                borderWidth, Color2.withAlpha(AppColors.scheme().accent, 0.7F),
                                Shapes.createShape()), verticalPadding, 5);
                        // The icon and the "Watch" label inside the chip are spaced by 4, the same
                        // value as the logo padding.
                        MeasurePolicy watchPolicy = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(logoPadding),
                                centerVertically, composerImpl, 54);
                        long watchKey = composerImpl.getCompositeKeyHashCode();
                        int watchHash = (int) (watchKey ^ watchKey >>> 32);
                        CompositionLocalMap watchLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier watchRowModifier = ComposedKt.materialize(composerImpl, watchModifier);
                        composerImpl.startNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeNodeUpdater.update(watchPolicy, composerImpl, setMeasurePolicy);
                        ComposeNodeUpdater.update(watchLocals, composerImpl, setLocals);
                        ComposeRecompose.setKeyAndRunHook(watchHash, composerImpl, setKeyHash, composerImpl, applyHook);
                        ComposeNodeUpdater.update(watchRowModifier, composerImpl, setModifier);
                        ImageVector watchIcon = ComposedKt.playIcon();
                        long watchColor = AppColors.scheme().accent;
                        IconKt.Icon(watchIcon, null, ModifierUtils.size(modifier, horizontalPadding), watchColor,
                                composerImpl, 432, 0);
                        TextKt.Text("Watch", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                TextStyleHolder.copy(((Typography) composerImpl.consume(typographyKey)).getLabelMedium(),
                                AppColors.scheme().accent, 0L, semiBold, null, null, 0L, null, 0L, null, 16777210),
                                composerImpl, 6, 0, 131070);
                        // At this point the watch row, the card row and the replaceable group
                        // opened for the hit are still open, and this call ends them together.
                        ComposeGroups.endGroups(composerImpl, true, true, false);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    LazyItemScope itemScope = (LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Composer composer = (Composer) composerArg;
                    int flags = ((Number) flagsArg).intValue();
                    // In the cast variant, owner is the cast client, key the coroutine scope,
                    // extra the current playback request (possibly null) and state the selected
                    // device.
                    UpnpCastClient castClient = (UpnpCastClient) ownerValue;
                    CoroutineScope coroutineScope = (CoroutineScope) keyValue;
                    PlaybackRequest playbackRequest = (PlaybackRequest) extraValue;
                    int dirty;
                    if ((flags & 6) == 0) {
                        dirty = flags | (((ComposerImpl) composer).changed(itemScope) ? 4 : 2);
                    } else {
                        dirty = flags;
                    }
                    if ((flags & 0x30) == 0) {
                        dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                    }
                    boolean paramsChanged = (dirty & 0x93) != 146;
                    int forceBit = dirty & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(paramsChanged, forceBit)) {
                        // Each card draws one CastDevice; selection is decided by comparing device
                        // ids, not object identity.
                        CastDevice device = (CastDevice) list.get(index);
                        composerImpl.startReplaceableGroup(-548567048);
                        CastDevice selectedDevice = (CastDevice) ((State) stateValue).getValue();
                        // areEqual handles a missing selection: with no selected device, the left
                        // side is null and the card is shown as not selected unless its own id is
                        // also null.
                        boolean isSelected = Intrinsics.areEqual(selectedDevice != null ? selectedDevice.deviceId : null,
                                device.deviceId);
                        RoundedCornerShape cardShape = RoundedCornerShapes.roundedShape(16);
                        // The card fills the row width through a weight of 1 with fill.
                        Modifier fullWidth = modifier.then(new LayoutWeightElement(1.0F, true));
                        // The start action is rebuilt when the request, scope, client or device
                        // changes, so a tap always targets this device with the latest request.
                        boolean actionChanged = composerImpl.changedInstance(playbackRequest) | composerImpl.changedInstance(coroutineScope)
                                | composerImpl.changedInstance(castClient) | composerImpl.changed(device);
                        Object startAction = composerImpl.rememberedValue();
                        PlaybackRequest currentRequest;
                        // currentRequest ends up as the same playbackRequest on both paths; it is
                        // read later to pick the status line.
                        if (!actionChanged && startAction != empty) {
                            currentRequest = playbackRequest;
                        } else {
                            startAction = new PlaybackStartAction(currentRequest = playbackRequest, coroutineScope, castClient,
                                    device, 0);
                            composerImpl.updateRememberedValue(startAction);
                        }
                        // A selected card has a transparent background, a 1.5 border and a fixed
                        // border colour; others use the card background with a 1 translucent-white
                        // border. All layers share the 16-corner shape.
                        Modifier card = FlowCollector2.border(ColorUtils.background(
                                ClickableModifiers.clickableScaled(fullWidth, (Function0) startAction, 1.03F, cardShape, null,
                                        null, null, 120),
                                isSelected ? Color2.TRANSPARENT : AppColors.cardBackground(), cardShape),
                                isSelected ? (float) 1.5 : 1,
                                isSelected ? ColorUtils.colorOf(4281908728L) : ThemePalettes.translucentWhite, cardShape);
                        float spacing = 12;
                        // Horizontal padding is 14 and vertical padding 12, and the 12 also spaces
                        // the icon and text column.
                        Modifier paddedCard = ModifierUtil.paddingSymmetric(card, 14, spacing);
                        Alignment.Vertical centerVertically = AlignmentConstants.verticalCenter;
                        MeasurePolicy rowPolicy = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(spacing),
                                centerVertically, composerImpl, 54);
                        long rowKey = composerImpl.getCompositeKeyHashCode();
                        int rowHash = (int) (rowKey ^ rowKey >>> 32);
                        CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedKt.materialize(composerImpl, paddedCard);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeConstructor = ComposeNodeFactories.nodeConstructor;
                        composerImpl.startNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
                        ComposeNodeUpdater.update(rowPolicy, composerImpl, setMeasurePolicy);
                        Function2 setLocals = ComposeNodeFactories.setLocals;
                        ComposeNodeUpdater.update(rowLocals, composerImpl, setLocals);
                        Integer rowHashValue = rowHash;
                        Function2 setKeyHash = ComposeNodeFactories.setKeyHash;
                        ComposeNodeUpdater.updateKey(composerImpl, rowHashValue, setKeyHash);
                        Function1 applyHook = ComposeNodeFactories.applyHook;
                        ComposeNodeUpdater.runHook(composerImpl, applyHook);
                        Function2 setModifier = ComposeNodeFactories.setModifier;
                        ComposeNodeUpdater.update(rowModifier, composerImpl, setModifier);
                        ImageVector tvIcon = TvKt.getTv(Icons.Rounded.INSTANCE);
                        // The TV icon is 22 in size and switches from accent to a fixed colour
                        // when the device is selected.
                        long iconColor = isSelected ? ColorUtils.colorOf(4286436348L) : AppColors.scheme().accent;
                        IconKt.Icon(tvIcon, null, ModifierUtils.size(modifier, 22), iconColor, composerImpl, 432,
                                0);
                        if (!(1.0F > 0.0)) {
                            Checks.fail("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement columnWeight = new LayoutWeightElement(1.0F, true);
                        MeasurePolicy columnPolicy = TextLayoutKt.columnMeasurePolicy(ArrangementKt.Center,
                                AlignmentConstants.start, composerImpl, 0);
                        long columnKey = composerImpl.getCompositeKeyHashCode();
                        int columnHash = (int) (columnKey ^ columnKey >>> 32);
                        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedKt.materialize(composerImpl, columnWeight);
                        composerImpl.startNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeNodeUpdater.update(columnPolicy, composerImpl, setMeasurePolicy);
                        ComposeNodeUpdater.update(columnLocals, composerImpl, setLocals);
                        ComposeRecompose.setKeyAndRunHook(columnHash, composerImpl, setKeyHash, composerImpl, applyHook);
                        ComposeNodeUpdater.update(columnModifier, composerImpl, setModifier);
                        // The device's friendly name is the title line, in medium weight and the
                        // muted colour.
                        String deviceName = device.friendlyName;
                        CompositionLocal typographyKey = TypographyKt.getLocalTypography();
                        TextKt.Text(deviceName, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                TextStyleHolder.copy(((Typography) composerImpl.consume(typographyKey)).getBodyMedium(),
                                ThemePalettes.mutedTextColor, 0L, ColorPalette.MEDIUM, null, null, 0L, null, 0L, null,
                                16777210), composerImpl, 0, 0, 131070);
                        String statusText;
                        // Without a playback request the card asks the user to start something
                        // first. With one, it shows the model name, or a tap prompt when that name
                        // is blank.
                        if (currentRequest == null) {
                            statusText = "Start playing any channel, movie or episode first to beam directly";
                        } else {
                            statusText = device.modelName;
                            if (StringUtils.isBlank(statusText)) {
                                statusText = "Tap to beam current stream";
                            }
                        }
                        TextKt.Text(statusText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                TextStyleHolder.copy(((Typography) composerImpl.consume(typographyKey)).getLabelMedium(),
                                ThemePalettes.borderColor, 0L, null, null, null, 0L, null, 0L, null, 16777214),
                                composerImpl, 0, 0, 131070);
                        ComposeGroups.endGroups(composerImpl, true, true, false);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    LazyItemScope itemScope = (LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Composer composer = (Composer) composerArg;
                    int flags = ((Number) flagsArg).intValue();
                    // In the live-category variant, state is the view model, key the selection
                    // callback and owner the UI state.
                    MainViewModel scopeProvider = (MainViewModel) stateValue;
                    Function0 onSelect = (Function0) keyValue;
                    SelsaRaUiState uiState = (SelsaRaUiState) ownerValue;
                    int dirty;
                    if ((flags & 6) == 0) {
                        dirty = flags | (((ComposerImpl) composer).changed(itemScope) ? 4 : 2);
                    } else {
                        dirty = flags;
                    }
                    if ((flags & 0x30) == 0) {
                        dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                    }
                    boolean paramsChanged = (dirty & 0x93) != 146;
                    int forceBit = dirty & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(paramsChanged, forceBit)) {
                        MediaCategoryEntity mediaCategoryEntity = (MediaCategoryEntity) list.get(index);
                        composerImpl.startReplaceableGroup(1912793113);
                        // A pill is selected when its category id equals the UI state's selected
                        // live category id.
                        boolean isSelected = uiState.selectedLiveCategoryId.equals(mediaCategoryEntity.getCategoryId());
                        boolean isCategoryRestricted = uiState.isCategoryRestricted(mediaCategoryEntity);
                        String name = mediaCategoryEntity.getName();
                        // Only the selected pill carries the FocusRequester, so requesting focus
                        // lands on the current category.
                        Modifier pillModifier = isSelected ? ChannelFactory.withCallback(modifier, (FocusRequester) extraValue) : modifier;
                        // The click action captures the restricted flag, so it is rebuilt when
                        // restriction changes as well as when the callback, view model or category
                        // changes.
                        boolean actionChanged = composerImpl.changed(onSelect) | composerImpl.changedInstance(scopeProvider)
                                | composerImpl.changed(isCategoryRestricted) | composerImpl.changed(mediaCategoryEntity);
                        Object clickAction = composerImpl.rememberedValue();
                        if (actionChanged || clickAction == empty) {
                            clickAction = new CategoryClickAction(onSelect, scopeProvider, isCategoryRestricted,
                                    mediaCategoryEntity);
                            composerImpl.updateRememberedValue(clickAction);
                        }
                        // The restricted flag is also passed to the pill, so the same value drives
                        // both how it looks and what the click does.
                        ButtonDefaults.Pill(name, isSelected, (Function0) clickAction, pillModifier, null, null, null,
                                isCategoryRestricted, false, null, 0.0F, composerImpl, 0, 0, 1904);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    LazyItemScope itemScope = (LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Composer composer = (Composer) composerArg;
                    int flags = ((Number) flagsArg).intValue();
                    // This category variant stores its inputs differently from variant 2: the UI
                    // state is in extra, the toggle Function3 in owner and the count map in key.
                    MainViewModel scopeProvider = (MainViewModel) stateValue;
                    Function3 onToggle = (Function3) ownerValue;
                    SelsaRaUiState uiState = (SelsaRaUiState) extraValue;
                    int dirty;
                    if ((flags & 6) == 0) {
                        dirty = flags | (((ComposerImpl) composer).changed(itemScope) ? 4 : 2);
                    } else {
                        dirty = flags;
                    }
                    if ((flags & 0x30) == 0) {
                        dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                    }
                    boolean paramsChanged = (dirty & 0x93) != 146;
                    int forceBit = dirty & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(paramsChanged, forceBit)) {
                        MediaCategoryEntity mediaCategoryEntity = (MediaCategoryEntity) list.get(index);
                        composerImpl.startReplaceableGroup(-866239919);
                        boolean isCategoryRestricted = uiState.isCategoryRestricted(mediaCategoryEntity);
                        // Pin state is looked up by LIVE_CATEGORY target type plus the category id
                        // and is passed to the pill below.
                        boolean isPinnedToHome = uiState.isPinnedToHome(MediaControlTargetType.LIVE_CATEGORY,
                                mediaCategoryEntity.getCategoryId());
                        String name = mediaCategoryEntity.getName();
                        // The count comes from the map by category id and is null for categories
                        // missing from it; the pill receives that possibly null Integer.
                        Integer count = (Integer) ((Map) keyValue).get(mediaCategoryEntity.getCategoryId());
                        boolean isSelected = uiState.selectedLiveCategoryId.equals(mediaCategoryEntity.getCategoryId());
                        boolean toggleChanged = composerImpl.changed(onToggle) | composerImpl.changed(mediaCategoryEntity)
                                | composerImpl.changed(isCategoryRestricted);
                        Object toggleAction = composerImpl.rememberedValue();
                        if (toggleChanged || toggleAction == empty) {
                            // This click action takes the Function3 toggle and the category rather
                            // than a selection callback, and is rebuilt when toggle, category or
                            // restriction changes.
                            toggleAction = new CategoryClickAction(onToggle, mediaCategoryEntity, isCategoryRestricted, 1);
                            composerImpl.updateRememberedValue(toggleAction);
                        }
                        Function0 clickHandler = (Function0) toggleAction;
                        boolean longPressChanged = composerImpl.changedInstance(scopeProvider) | composerImpl.changed(mediaCategoryEntity);
                        Object longPressAction = composerImpl.rememberedValue();
                        if (longPressChanged || longPressAction == empty) {
                            // A separate long-press action is remembered per view model and
                            // category, so long-pressing a recycled index never targets the old
                            // category.
                            longPressAction = new CategoryLongPressAction(scopeProvider, mediaCategoryEntity, 1);
                            composerImpl.updateRememberedValue(longPressAction);
                        }
                        // Unlike variant 2, this pill receives a count, the pinned flag and the
                        // long-press action, but no focus modifier.
                        ButtonDefaults.Pill(name, isSelected, clickHandler, null, count, null, null, isCategoryRestricted,
                                isPinnedToHome, (Function0) longPressAction, 0.0F, composerImpl, 0, 0, 1128);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                // EPG rows are drawn by renderEpgItem, which has its own field mapping described
                // above.
                return renderEpgItem(scopeArg, indexArg, composerArg, flagsArg);
            default:
                {
                    LazyItemScope itemScope = (LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Composer composer = (Composer) composerArg;
                    int flags = ((Number) flagsArg).intValue();
                    // In the settings variant, state holds the selected-tab MutableState, key the
                    // current tab, owner the AppContext and extra the FocusRequester.
                    MutableState selectedTab = (MutableState) stateValue;
                    int dirty;
                    if ((flags & 6) == 0) {
                        dirty = flags | (((ComposerImpl) composer).changed(itemScope) ? 4 : 2);
                    } else {
                        dirty = flags;
                    }
                    if ((flags & 0x30) == 0) {
                        dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                    }
                    boolean paramsChanged = (dirty & 0x93) != 146;
                    int forceBit = dirty & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(paramsChanged, forceBit)) {
                        SettingsTab settingsTab = (SettingsTab) list.get(index);
                        composerImpl.startReplaceableGroup(313182860);
                        boolean isCurrent;
                        // The current tab is found by reference equality with the tab in key.
                        if (settingsTab == (SettingsTab) keyValue) {
                            isCurrent = true;
                        } else {
                            isCurrent = false;
                        }
                        // The label is resolved through SettingsUi with the AppContext, and the
                        // tab's own icon is passed to the pill.
                        String labelFor = SettingsUi.labelFor(settingsTab, (AppContext) ownerValue, true);
                        GlyphType glyphType = settingsTab.icon;
                        // As in the category pills, only the current tab gets the FocusRequester.
                        Modifier pillModifier = isCurrent ? ChannelFactory.withCallback(modifier, (FocusRequester) extraValue) : modifier;
                        // The switch action is keyed on the selected-tab state and the tab's
                        // ordinal.
                        boolean actionChanged = composerImpl.changed(selectedTab) | composerImpl.changed(settingsTab.ordinal());
                        Object switchAction = composerImpl.rememberedValue();
                        if (actionChanged || switchAction == empty) {
                            // The remembered task pairs this tab with the selected-tab state; the
                            // pill's click runs it.
                            switchAction = new SwitchTask(settingsTab, selectedTab, 8);
                            composerImpl.updateRememberedValue(switchAction);
                        }
                        ButtonDefaults.Pill(labelFor, isCurrent, (Function0) switchAction, pillModifier, null, null,
                                glyphType, false, false, null, 0.0F, composerImpl, 0, 0, 1968);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Fixes variant 2 (live-category pills): UI state into owner, focus requester into extra,
     * click callback into key and view model into state, matching the casts in case 2.
     */
    public ContentRenderer(List list, SelsaRaUiState selsaRaUiState, FocusRequester callback, Function0 clickHandler,
            MainViewModel scopeProvider) {
        this.variant = 2;
        this.items = list;
        this.owner = selsaRaUiState;
        this.extra = callback;
        this.key = clickHandler;
        this.state = scopeProvider;
    }

    /**
     * Fixes variant 5, which invoke handles in its default branch: current tab into key,
     * AppContext into owner, focus requester into extra and selected-tab state into state.
     */
    public ContentRenderer(List list, SettingsTab settingsTab, AppContext appContext, FocusRequester callback,
            MutableState selectedTab) {
        this.variant = 5;
        this.items = list;
        this.key = settingsTab;
        this.owner = appContext;
        this.extra = callback;
        this.state = selectedTab;
    }

    /** The item content as a lazy list's interval hands it on: scope, index, composer, changed flags. */
    public final Object render(Object scope, Object index, Object composer, int changed) {
        // Boxes the int flags so the call goes through the same invoke path that the Function4
        // interface uses.
        return invoke(scope, index, composer, Integer.valueOf(changed));
    }
}
