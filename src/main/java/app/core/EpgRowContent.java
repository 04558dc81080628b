package app.core;

import com.selsara.app.data.model.EpgProgramEntity;
import com.selsara.app.data.model.LiveChannelEntity;
import com.selsara.app.data.model.MediaControlTargetType;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.SolidColor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.HistoryKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Adapts one lazy-list item callback to two row kinds, chosen by which constructor built the
 * instance.
 */
public final class EpgRowContent implements Function4 {
    public final int resumeState;
    public final List channels;
    public final long nowEpochSec;
    public final Object selectedUid;
    public final MainViewModel epgViewModel;
    public final FocusRequester leadingSlot;
    public final int selectedIndex;
    public final boolean hasFocus;
    public final Function0 onItemClick;
    public final FocusRequester selectedModifier;
    public final Object focusModifier;
    public final Object programSlot;
    public final Function1 overlayContent;
    public final Object catchupContent;
    public final Object listState;

    /**
     * Builds a program row (mode 1). Here the list holds EpgProgramEntity items and selectedUid
     * holds the LiveChannelEntity whose guide is shown. focusModifier and listState must be FocusRequester,
     * because mode 1 casts them to that type.
     */
    public EpgRowContent(List list, long nowEpochSec, LiveChannelEntity liveChannelEntity, MainViewModel tvViewModel, FocusRequester leadingSlot, int selectedIndex, boolean hasFocus, Function0 onItemClick, FocusRequester selectedModifier, FocusRequester focusModifier, Function2 programSlot, Function1 overlayContent, Function2 catchupContent, FocusRequester listState) {
        this.resumeState = 1;
        this.channels = list;
        this.nowEpochSec = nowEpochSec;
        this.selectedUid = liveChannelEntity;
        this.epgViewModel = tvViewModel;
        this.leadingSlot = leadingSlot;
        this.selectedIndex = selectedIndex;
        this.hasFocus = hasFocus;
        this.onItemClick = onItemClick;
        this.selectedModifier = selectedModifier;
        this.focusModifier = focusModifier;
        this.programSlot = programSlot;
        this.overlayContent = overlayContent;
        this.catchupContent = catchupContent;
        this.listState = listState;
    }

    /**
     * Builds a channel list item (mode 0). Here the list holds LiveChannelEntity items and
     * selectedUid holds the selected channel's uid string. listState must be an fc2 and
     * focusModifier a Function1. Field types differ between modes, so a field read under the wrong mode
     * fails with ClassCastException.
     */
    public EpgRowContent(List list, String str, MainViewModel tvViewModel, long nowEpochSec, Function1 overlayContent, Function1 focusModifier, Function1 programSlot, Function1 catchupContent, FocusRequester leadingSlot, Function0 onItemClick, LazyListState listState, boolean hasFocus, int selectedIndex, FocusRequester selectedModifier) {
        this.resumeState = 0;
        this.channels = list;
        this.selectedUid = str;
        this.epgViewModel = tvViewModel;
        this.nowEpochSec = nowEpochSec;
        this.overlayContent = overlayContent;
        this.focusModifier = focusModifier;
        this.programSlot = programSlot;
        this.catchupContent = catchupContent;
        this.leadingSlot = leadingSlot;
        this.onItemClick = onItemClick;
        this.listState = listState;
        this.hasFocus = hasFocus;
        this.selectedIndex = selectedIndex;
        this.selectedModifier = selectedModifier;
    }

    // Mode 0 renders a channel list item, any other mode renders one EPG program row of a channel.
    @Override
    public final Object e(Object item, Object indexValue, Object composerValue, Object changedValue) {
        int mode = this.resumeState;
        FocusRequester selectedModifier = this.selectedModifier;
        int selectedIndex = this.selectedIndex;
        FocusRequester leadingSlot = this.leadingSlot;
        Modifier companion = wp2.b;
        Object empty = ng0.a;
        MainViewModel viewModel = this.epgViewModel;
        List channels = this.channels;
        long now = this.nowEpochSec;
        Object catchupContent = this.catchupContent;
        Object programSlot = this.programSlot;
        Object focusModifier = this.focusModifier;
        Object selectedItem = this.selectedUid;
        switch (mode) {
            case 0: {
                LazyItemScope items = (LazyItemScope) item;
                int index = ((Number) indexValue).intValue();
                Composer composer = (Composer) composerValue;
                int changed = ((Number) changedValue).intValue();
                Function1 onCatchup = (Function1) catchupContent;
                Function1 onProgram = (Function1) programSlot;
                Function1 onFocus = (Function1) focusModifier;
                int dirty;
                // The items flag gets 4 if items changed and 2 if not. It is only computed when
                // the caller left bits 6 clear, so a caller-supplied flag is kept as is.
                if ((changed & 6) == 0) {
                    dirty = changed | (((Composer) composer).changed(items) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                // The index flag works the same way: 32 means changed and 16 means unchanged, and
                // it is only filled in when bits 0x30 are clear.
                if ((changed & 0x30) == 0) {
                    dirty |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                // This is false only when dirty & 0x93 equals exactly 146 (128 + 16 + 2). Any set
                // low bit forces true. With no 128 bit, e.g. dirty 18, it stays true.
                boolean shouldCompose = (dirty & 0x93) != 146;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, dirty & 1)) {
                    // index must be within channels; any other value throws
                    // IndexOutOfBoundsException before anything is emitted.
                    LiveChannelEntity channel = (LiveChannelEntity) channels.get(index);
                    composerImpl.startReplaceGroup(-1617834789);
                    boolean isSelected = x22.R(channel.getUid(), (String) selectedItem);
                    NowNextPrograms nowNext = bj3.u(viewModel.getPrograms(channel), now);
                    boolean isFavorite = viewModel.isFavorite(channel);
                    boolean isControlTarget = viewModel.isControlTarget(MediaControlTargetType.LIVE_CHANNEL, channel.getStreamId());
                    // The percent setting becomes a fraction first, so 120 becomes 1.2F. 0.8F and
                    // 1.5F are passed along with it.
                    float scale = bj3.i(viewModel.settings.getChannelListScalePercent() / 100.0F, 0.8F, 1.5F);
                    EpgProgramEntity currentProgram = nowNext.current;
                    EpgProgramEntity nextProgram = nowNext.next;
                    Function1 overlayContent = this.overlayContent;
                    // Each of the four actions is rebuilt only when its callback or the channel
                    // changes, or when nothing is stored yet. Otherwise the stored instance is
                    // reused. The trailing ints 0 to 3 tell the wrappers apart, so they must stay
                    // distinct.
                    boolean overlayChanged = composerImpl.changed(overlayContent) | composerImpl.changed(channel);
                    Object rememberedOverlay = composerImpl.rememberedValue();
                    if (overlayChanged || rememberedOverlay == empty) {
                        rememberedOverlay = new ChannelClickAction(overlayContent, channel, 0);
                        composerImpl.updateRememberedValue(rememberedOverlay);
                    }
                    Function0 overlayAction = (Function0) rememberedOverlay;
                    boolean focusChanged = composerImpl.changed(onFocus) | composerImpl.changed(channel);
                    Object rememberedFocus = composerImpl.rememberedValue();
                    if (focusChanged || rememberedFocus == empty) {
                        rememberedFocus = new ChannelClickAction(onFocus, channel, 1);
                        composerImpl.updateRememberedValue(rememberedFocus);
                    }
                    Function0 focusAction = (Function0) rememberedFocus;
                    boolean programChanged = composerImpl.changed(onProgram) | composerImpl.changed(channel);
                    Object rememberedProgram = composerImpl.rememberedValue();
                    if (programChanged || rememberedProgram == empty) {
                        rememberedProgram = new ChannelClickAction(onProgram, channel, 2);
                        composerImpl.updateRememberedValue(rememberedProgram);
                    }
                    Function0 programAction = (Function0) rememberedProgram;
                    boolean catchupChanged = composerImpl.changed(onCatchup) | composerImpl.changed(channel);
                    Object rememberedCatchup = composerImpl.rememberedValue();
                    if (catchupChanged || rememberedCatchup == empty) {
                        rememberedCatchup = new ChannelClickAction(onCatchup, channel, 3);
                        composerImpl.updateRememberedValue(rememberedCatchup);
                    }
                    Function0 catchupAction = (Function0) rememberedCatchup;
                    Function0 leadingAction;
                    // Only the first item gets the leading action, and only if leadingSlot is set.
                    // Both branches open and close their own group, so the group count matches
                    // either way.
                    if (index == 0 && leadingSlot != null) {
                        composerImpl.startReplaceGroup(-1616710668);
                        boolean leadingChanged = composerImpl.changed(leadingSlot);
                        Object rememberedLeading = composerImpl.rememberedValue();
                        if (leadingChanged || rememberedLeading == empty) {
                            rememberedLeading = new RequestFocusAction(1, leadingSlot);
                            composerImpl.updateRememberedValue(rememberedLeading);
                        }
                        leadingAction = (Function0) rememberedLeading;
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-1616610415);
                        composerImpl.endReplaceGroup();
                        leadingAction = null;
                    }
                    LazyListState listState = (LazyListState) this.listState;
                    String itemKey = channel.getUid();
                    Shape defaultShape = EpgTextUtils.defaultShape;
                    x22.Z(listState, "listState");
                    x22.Z(itemKey, "itemKey");
                    boolean hasFocus = this.hasFocus;
                    // The channel uid is the item key for the focus scaling, with scale bounds
                    // 0.85F and 1.07F. selectedModifier is only added to the item at
                    // selectedIndex.
                    Modifier modifier = e6.y(companion, new FocusScaleElement(listState, 0.85F, 1.07F, hasFocus, itemKey))
                            .j(index == selectedIndex && selectedModifier != null ? vl2.u(companion, selectedModifier) : companion);
                    FutureUtils.ChannelRow(channel, scale, isSelected, true, isFavorite, isControlTarget, currentProgram, nextProgram, this.nowEpochSec, overlayAction, focusAction, programAction, catchupAction, leadingAction, this.onItemClick, modifier, composerImpl, 3072);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope items = (LazyItemScope) item;
                int index = ((Number) indexValue).intValue();
                Composer composer = (Composer) composerValue;
                int changed = ((Number) changedValue).intValue();
                Object channelItem = selectedItem;
                LiveChannelEntity channel = (LiveChannelEntity) channelItem;
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = changed | (((Composer) composer).changed(items) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                boolean shouldCompose = (dirty & 0x93) != 146;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, dirty & 1)) {
                    // In this mode the list holds programs and the channel comes from selectedUid.
                    EpgProgramEntity program = (EpgProgramEntity) channels.get(index);
                    composerImpl.startReplaceGroup(139950353);
                    // The bounds are inclusive at both ends for live. With start 1000 and end
                    // 2000: now 2000 is live, not past; now 2001 is past; now 999 is future.
                    boolean isPast = program.getEndEpochSec() < now;
                    long startEpochSec = program.getStartEpochSec();
                    boolean isLive = now <= program.getEndEpochSec() && startEpochSec <= now;
                    boolean isFuture = program.getStartEpochSec() > now;
                    boolean canCatchup = isPast && channel.getHasCatchup();
                    // hasAlarm is only queried for future programs, so the view model is never
                    // asked about past or live ones.
                    boolean hasAlarm = isFuture && viewModel.hasAlarm(channel, program);
                    float padding = 12;
                    RoundedCornerShape shape = mr3.b(padding);
                    // The focus flag is stored once with no keys. It starts false and keeps its
                    // value across passes of the same item.
                    Object rememberedState = composerImpl.rememberedValue();
                    if (rememberedState == empty) {
                        rememberedState = yh3.q(Boolean.FALSE);
                        composerImpl.updateRememberedValue(rememberedState);
                    }
                    MutableState focused = (MutableState) rememberedState;
                    // In this mode leadingSlot, not selectedModifier, is attached to the row at
                    // selectedIndex.
                    Modifier modifier = u64.d(companion, 1.0F).j(leadingSlot != null && index == selectedIndex ? vl2.u(companion, leadingSlot) : companion);
                    Object rememberedFocusHandler = composerImpl.rememberedValue();
                    if (rememberedFocusHandler == empty) {
                        rememberedFocusHandler = new StateToggleAction(focused, 5);
                        composerImpl.updateRememberedValue(rememberedFocusHandler);
                    }
                    Modifier focusChain = rk2.M(modifier, (Function1) rememberedFocusHandler);
                    // This is the index term. Flag 32 counts as changed. Flag 16 gives 16 ^ 48 =
                    // 32, which is not > 32, so it counts as unchanged. No flag gives 0 ^ 48 = 48
                    // and defers to d(index).
                    boolean keyInputsChanged = composerImpl.changed(this.hasFocus) | composerImpl.changed(this.onItemClick)
                            | ((dirty & 0x70 ^ 0x30) > 32 && composerImpl.changed(index) || (dirty & 0x30) == 32);
                    // The key handler is rebuilt when hasFocus, onItemClick, index,
                    // selectedModifier or focusModifier changes. It captures listState but does
                    // not key on it.
                    boolean keyHandlerChanged = composerImpl.changed(selectedModifier) | keyInputsChanged | composerImpl.changed((FocusRequester) focusModifier);
                    Object rememberedKeyHandler = composerImpl.rememberedValue();
                    if (keyHandlerChanged || rememberedKeyHandler == empty) {
                        FocusRequester focusRequester = (FocusRequester) focusModifier;
                        FocusRequester listRequester = (FocusRequester) this.listState;
                        boolean hasFocus = this.hasFocus;
                        Function0 onItemClick = this.onItemClick;
                        FocusRequester selectedRequester = this.selectedModifier;
                        rememberedKeyHandler = new ProgramKeyHandler(hasFocus, onItemClick, index, selectedRequester, focusRequester, listRequester);
                        composerImpl.updateRememberedValue(rememberedKeyHandler);
                    }
                    Modifier keyChain = bp0.I(focusChain, (Function1) rememberedKeyHandler);
                    // The click action is keyed on every value it captures. isPast is covered
                    // through canCatchup.
                    boolean clickChanged = composerImpl.changed(canCatchup) | composerImpl.changed((Function2) programSlot) | composerImpl.changed(channel) | composerImpl.changed(program) | composerImpl.changed(isLive) | composerImpl.changed(this.overlayContent)
                            | composerImpl.changed(isFuture) | composerImpl.changed((Function2) catchupContent);
                    Object rememberedClick = composerImpl.rememberedValue();
                    if (clickChanged || rememberedClick == empty) {
                        Function2 onProgram = (Function2) programSlot;
                        LiveChannelEntity clickedChannel = (LiveChannelEntity) channelItem;
                        Function1 overlayContent = this.overlayContent;
                        Function2 onCatchup = (Function2) catchupContent;
                        rememberedClick = new ProgramClickAction(canCatchup, onProgram, clickedChannel, program, isLive, overlayContent, isFuture, onCatchup);
                        composerImpl.updateRememberedValue(rememberedClick);
                    }
                    // The background checks live first, then alarm, catch-up, focus and finally
                    // the default. A live program with an alarm therefore shows the live colour.
                    // The alphas are 0.14F for alarm, 0.1F for catch-up and 0.05F for focus.
                    Modifier rowModifier = e6.i(uq2.c(keyChain, (Function0) rememberedClick, 1.035F, shape, null, null, null, 112),
                            isLive ? qc0.f()
                            : hasAlarm ? nc0.c(qc0.c, 0.14F)
                            : canCatchup ? nc0.c(qc0.b().h, 0.1F) : FutureUtils.readFlag(focused) ? nc0.c(nc0.c, 0.05F) : nc0.f, shape);
                    float spacing = 10;
                    Modifier paddedModifier = rk2.P(rowModifier, padding, spacing);
                    Alignment.Vertical centerVertically = t7.f0;
                    MeasurePolicy rowPolicy = rr3.a(lm.h(spacing), centerVertically, composerImpl, 54);
                    long key = composerImpl.getCompositeKeyHashCode();
                    // Folds the 64-bit key into an int. For key 0x100000002, key >>> 32 is 1, the
                    // xor is 0x100000003, and the int cast gives 3.
                    int hashCode = (int) (key ^ key >>> 32);
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = w22.p0(composerImpl, paddedModifier);
                    kg0.h.getClass();
                    Function0 nodeFactory = jg0.b;
                    // Each nested layout reads its hash, locals and modifier before f0(), applies
                    // them through the same setters in the same order, and is closed by a p(true).
                    // The row opened here is closed last.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 setMeasurePolicy = jg0.f;
                    fh3.s(rowPolicy, composerImpl, setMeasurePolicy);
                    Function2 setLocals = jg0.e;
                    fh3.s(locals, composerImpl, setLocals);
                    Integer hashKey = hashCode;
                    Function2 setHash = jg0.g;
                    fh3.j(composerImpl, hashKey, setHash);
                    Function1 initNode = jg0.h;
                    fh3.q(composerImpl, initNode);
                    Function2 setModifier = jg0.d;
                    fh3.s(materialized, composerImpl, setModifier);
                    // The time column has a fixed width of 64, so start and end times line up
                    // across rows.
                    Modifier timeColumnModifier = u64.l(companion, 64);
                    Arrangement.Vertical top = lm.c;
                    Alignment.Horizontal start = t7.h0;
                    MeasurePolicy columnPolicy = ed0.a(top, start, composerImpl, 0);
                    long key2 = composerImpl.getCompositeKeyHashCode();
                    int hashCode2 = (int) (key2 ^ key2 >>> 32);
                    CompositionLocalMap locals2 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized2 = w22.p0(composerImpl, timeColumnModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    fh3.s(columnPolicy, composerImpl, setMeasurePolicy);
                    fh3.s(locals2, composerImpl, setLocals);
                    x60.J(hashCode2, composerImpl, setHash, composerImpl, initNode);
                    fh3.s(materialized2, composerImpl, setModifier);
                    // The start time uses the accent colour when the program is live or focused.
                    // Otherwise it uses the alarm colour if an alarm is set, and the default
                    // colour if not.
                    String startText = EpgTextUtils.formatClockTime(program.getStartEpochSec());
                    CompositionLocal typographyLocal = mu4.a;
                    el4.b(startText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            zl4.b(((ku4) composerImpl.consume(typographyLocal)).n, !isLive && !FutureUtils.readFlag(focused) ? hasAlarm ? qc0.c : qc0.g : qc0.b().g, 0L,
                            fe1.c0, null, null, 0L, null, 0L, null, 16777210), composerImpl, 0, 0, 131070);
                    String endText = EpgTextUtils.formatClockTime(program.getEndEpochSec());
                    zl4 smallStyle = ((ku4) composerImpl.consume(typographyLocal)).o_3;
                    long secondaryColor = qc0.j;
                    el4.b(endText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            zl4.b(smallStyle, secondaryColor, 0L, null, null, null, 0L, null, 0L, null, 16777214), composerImpl, 0, 0, 131070);
                    composerImpl.endNode();
                    if (!(1.0F > 0.0)) {
                        a02.a("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                    MeasurePolicy columnPolicy2 = ed0.a(top, start, composerImpl, 0);
                    long key3 = composerImpl.getCompositeKeyHashCode();
                    int hashCode3 = (int) (key3 ^ key3 >>> 32);
                    CompositionLocalMap locals3 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized3 = w22.p0(composerImpl, weight);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    fh3.s(columnPolicy2, composerImpl, setMeasurePolicy);
                    fh3.s(locals3, composerImpl, setLocals);
                    x60.J(hashCode3, composerImpl, setHash, composerImpl, initNode);
                    fh3.s(materialized3, composerImpl, setModifier);
                    el4.b(program.getTitle(), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                            zl4.b(((ku4) composerImpl.consume(typographyLocal)).i, FutureUtils.readFlag(focused) ? qc0.b().g : hasAlarm ? qc0.c : qc0.g, 0L,
                            ((Boolean) focused.getValue()).booleanValue() ? fe1.e0 : fe1.Z, null, null,
                            ((Boolean) focused.getValue()).booleanValue() ? qf3.n(0.25) : qf3.o(0),
                            EpgTextUtils.highlightStyle((Boolean) focused.getValue()), 0L, null, 16768890), composerImpl, 0, 24960, 110590);
                    // The empty branch still opens a group, so the p(false) below always has a
                    // matching c0.
                    if (!pc4.X(program.getDescription())) {
                        composerImpl.startReplaceGroup(-322783754);
                        el4.b(program.getDescription(), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                                zl4.b(((ku4) composerImpl.consume(typographyLocal)).l, secondaryColor, 0L, null, null, null, 0L, null, 0L, null, 16777214),
                                composerImpl, 0, 24960, 110590);
                    } else {
                        composerImpl.startReplaceGroup(-431636627);
                    }
                    // This closes the description group; the p(true) after it closes the weight
                    // column.
                    composerImpl.endReplaceGroup();
                    composerImpl.endNode();
                    // Only one badge is shown, checked in this order: catch-up, live, future,
                    // past. If end < start, several flags can be true, and this order decides
                    // which badge wins.
                    if (canCatchup) {
                        composerImpl.startReplaceGroup(-1502742793);
                        Modifier badgeBackground = e6.i(companion, nc0.c(qc0.b().h, 0.28F), mr3.a());
                        float badgePadding = 4;
                        Modifier badgeModifier = rk2.P(badgeBackground, 8, badgePadding);
                        MeasurePolicy badgePolicy = rr3.a(lm.h(badgePadding), centerVertically, composerImpl, 54);
                        long key4 = composerImpl.getCompositeKeyHashCode();
                        int hashCode4 = (int) (key4 ^ key4 >>> 32);
                        CompositionLocalMap locals4 = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized4 = w22.p0(composerImpl, badgeModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        fh3.s(badgePolicy, composerImpl, setMeasurePolicy);
                        fh3.s(locals4, composerImpl, setLocals);
                        x60.J(hashCode4, composerImpl, setHash, composerImpl, initNode);
                        fh3.s(materialized4, composerImpl, setModifier);
                        ImageVector replayIcon = bh3.g();
                        long iconColor = qc0.b().g;
                        uu1.a(replayIcon, "Play Catch-Up", u64.j(companion, 13), iconColor, composerImpl, 432, 0);
                        el4.b("PLAY", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                zl4.b(((ku4) composerImpl.consume(typographyLocal)).o_3, qc0.b().g, 0L, fe1.d0, null, null, 0L, null, 0L, null,
                                16777210), composerImpl, 6, 0, 131070);
                        composerImpl.endNode();
                        composerImpl.endReplaceGroup();
                    } else if (isLive) {
                        composerImpl.startReplaceGroup(-1501314499);
                        ImageVector liveIcon = w22.e0();
                        long liveColor = qc0.d;
                        uu1.a(liveIcon, "Live", u64.j(companion, 20), liveColor, composerImpl, 432, 0);
                        composerImpl.endReplaceGroup();
                    } else if (isFuture) {
                        composerImpl.startReplaceGroup(-1500820173);
                        long badgeColor;
                        float badgeAlpha;
                        if (hasAlarm) {
                            badgeColor = qc0.c;
                            badgeAlpha = 0.24F;
                        } else {
                            badgeColor = nc0.c;
                            badgeAlpha = 0.06F;
                        }
                        Modifier badgeBackground = e6.i(companion, nc0.c(badgeColor, badgeAlpha), mr3.a());
                        float badgePadding = 4;
                        Modifier badgeModifier = rk2.P(badgeBackground, 8, badgePadding);
                        MeasurePolicy badgePolicy = rr3.a(lm.h(badgePadding), centerVertically, composerImpl, 54);
                        long key4 = composerImpl.getCompositeKeyHashCode();
                        int hashCode4 = (int) (key4 ^ key4 >>> 32);
                        CompositionLocalMap locals4 = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized4 = w22.p0(composerImpl, badgeModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        fh3.s(badgePolicy, composerImpl, setMeasurePolicy);
                        fh3.s(locals4, composerImpl, setLocals);
                        x60.J(hashCode4, composerImpl, setHash, composerImpl, initNode);
                        fh3.s(materialized4, composerImpl, setModifier);
                        ImageVector alarmIcon = hasAlarm ? e63.G() : n63.F();
                        // A focused future row without an alarm uses the accent colour so the icon
                        // stays visible on the focus background.
                        long alarmColor = hasAlarm ? qc0.c : ((Boolean) focused.getValue()).booleanValue() ? qc0.b().g : qc0.i;
                        uu1.a(alarmIcon, "EPG Alarm", u64.j(companion, 14), alarmColor, composerImpl, 432, 0);
                        // Text appears only with an alarm ("ON") or with focus ("ALERT"). The
                        // empty branch still opens a group for the p(false) below.
                        if (!hasAlarm && !(Boolean) focused.getValue()) {
                            composerImpl.startReplaceGroup(1764497860);
                        } else {
                            composerImpl.startReplaceGroup(1877257229);
                            el4.b(hasAlarm ? "ON" : "ALERT", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    zl4.b(((ku4) composerImpl.consume(typographyLocal)).o_3, hasAlarm ? qc0.c : qc0.b().g, 0L, fe1.e0, null, null,
                                    0L, null, 0L, null, 16777210), composerImpl, 0, 0, 131070);
                        }
                        composerImpl.endReplaceGroup();
                        composerImpl.endNode();
                        composerImpl.endReplaceGroup();
                    } else {
                        if (isPast) {
                            composerImpl.startReplaceGroup(-1498683808);
                            ImageVector historyIcon = HistoryKt.getHistory(Icons.Rounded.INSTANCE);
                            uu1.a(historyIcon, "Ended", u64.j(companion, 16), secondaryColor, composerImpl, 432, 0);
                        } else {
                            // A program that is neither past, live nor future gets no badge, but
                            // it still opens a group for the p(false) that follows.
                            composerImpl.startReplaceGroup(-1612150752);
                        }
                        composerImpl.endReplaceGroup();
                    }
                    // Closes the outer row node and then the group opened at 189.
                    composerImpl.endNode();
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
