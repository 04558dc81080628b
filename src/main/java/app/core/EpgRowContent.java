/*
 * Builds the content for one index of either a channel list or one channel's program list. The
 * constructor that is called fixes which mode e renders. In mode 0, each index picks a
 * LiveChannelEntity. e then asks TvViewModel for that channel's programs, favourite flag and
 * control-target flag, remembers four click callbacks and draws a ChannelRow. In mode 1, each
 * index picks an EpgProgramEntity. e draws a row with start and end times, title, optional
 * description and a status badge chosen from the program's timing against nowEpochSec. Both modes
 * skip the body when the composer reports that nothing changed.
 */
package app.core;

import com.selsara.app.data.model.EpgProgramEntity;
import com.selsara.app.data.model.LiveChannelEntity;
import com.selsara.app.data.model.MediaControlTargetType;

import java.util.List;

/**
 * Every field is set once by a constructor. Several fields hold different types depending on the
 * mode, so e casts them separately in each branch. For example, focusModifier holds a zf1 callback
 * in mode 0 and an mc1 in mode 1.
 */
public final class EpgRowContent implements gg1 {
    /**
     * Selects the branch of e: the first constructor sets 1 and the second sets 0. e treats any
     * value other than 0 the same as 1.
     */
    public final int resumeState;
    /**
     * Holds LiveChannelEntity items in mode 0 and EpgProgramEntity items in mode 1. e indexes it
     * directly with the index argument, so that index must lie within the list.
     */
    public final List channels;
    /**
     * Epoch seconds compared against program start and end times, both for the now/next lookup and
     * to class each program as past, live or future.
     */
    public final long nowEpochSec;
    /**
     * In mode 0, a String uid compared with each channel's uid to flag the selected row. In mode
     * 1, the LiveChannelEntity that owns the listed programs.
     */
    public final Object selectedUid;
    public final TvViewModel epgViewModel;
    /**
     * In mode 0, used only for the item at index 0 to build a RequestFocusAction. In mode 1, the
     * target applied to the row at selectedIndex.
     */
    public final mc1 leadingSlot;
    /**
     * Index of the one row that gets the extra modifier target in either mode.
     */
    public final int selectedIndex;
    public final boolean hasFocus;
    public final yf1 onItemClick;
    /**
     * In mode 0, applied through vl2.u to the row at selectedIndex. In mode 1, handed to
     * ProgramKeyHandler instead.
     */
    public final mc1 selectedModifier;
    public final Object focusModifier;
    /**
     * In mode 0, a zf1 wrapped as the program action of ChannelRow. In mode 1, a cg1 captured by
     * ProgramClickAction.
     */
    public final eg1 programSlot;
    public final zf1 overlayContent;
    public final eg1 catchupContent;
    /**
     * In mode 0, an fc2 passed to FocusScaleElement. In mode 1, an mc1 handed to
     * ProgramKeyHandler.
     */
    public final Object listState;

    /**
     * Mode 1: list holds the programs of liveChannelEntity, and that channel is kept in
     * selectedUid for the catch-up and alarm checks.
     */
    public EpgRowContent(List list, long nowEpochSec, LiveChannelEntity liveChannelEntity, TvViewModel tvViewModel, mc1 leadingSlot, int selectedIndex, boolean hasFocus, yf1 onItemClick, mc1 selectedModifier, mc1 focusModifier, cg1 programSlot, zf1 overlayContent, cg1 catchupContent, mc1 listState) {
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
     * Mode 0: list holds channels, and str is the uid of the selected channel.
     */
    public EpgRowContent(List list, String str, TvViewModel tvViewModel, long nowEpochSec, zf1 overlayContent, zf1 focusModifier, zf1 programSlot, zf1 catchupContent, mc1 leadingSlot, yf1 onItemClick, fc2 listState, boolean hasFocus, int selectedIndex, mc1 selectedModifier) {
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
        // All four arguments arrive untyped. The fields are copied into locals first, and each
        // branch then casts the arguments and fields it needs.
        int mode = this.resumeState;
        mc1 selectedModifier = this.selectedModifier;
        int selectedIndex = this.selectedIndex;
        mc1 leadingSlot = this.leadingSlot;
        zp2 companion = wp2.b;
        // Sentinel compared with every value read back through Q. Seeing it means nothing is
        // stored yet for that call.
        wc empty = ng0.a;
        TvViewModel viewModel = this.epgViewModel;
        List channels = this.channels;
        long now = this.nowEpochSec;
        eg1 catchupContent = this.catchupContent;
        eg1 programSlot = this.programSlot;
        Object focusModifier = this.focusModifier;
        Object selectedItem = this.selectedUid;
        switch (mode) {
            case 0: {
                ma2 items = (ma2) item;
                int index = ((Number) indexValue).intValue();
                og0 composer = (og0) composerValue;
                int changed = ((Number) changedValue).intValue();
                zf1 onCatchup = (zf1) catchupContent;
                zf1 onProgram = (zf1) programSlot;
                zf1 onFocus = (zf1) focusModifier;
                int dirty;
                // When bits 1-2 of changed are clear, the caller gave no information about the
                // item, so the composer is asked: 4 marks the item as changed, 2 as unchanged.
                if ((changed & 6) == 0) {
                    dirty = changed | (((wg0) composer).f(items) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                // The index is handled the same way in bits 4-5: 32 when d(index) reports a
                // change, 16 when it does not.
                if ((changed & 0x30) == 0) {
                    dirty |= ((wg0) composer).d(index) ? 32 : 16;
                }
                // The body can be skipped only when dirty & 0x93 equals 146. Example: changed = 0
                // with the item and index unchanged gives dirty = 2 | 16 = 18, and 18 & 0x93 = 18,
                // so shouldCompose stays true.
                boolean shouldCompose = (dirty & 0x93) != 146;
                wg0 composerImpl = (wg0) composer;
                // T decides from bit 0 and shouldCompose whether to run the body. When T returns
                // false, W is called instead and no row is drawn.
                if (composerImpl.T(dirty & 1, shouldCompose)) {
                    LiveChannelEntity channel = (LiveChannelEntity) channels.get(index);
                    // Opens a group that the p(false) after ChannelRow closes. The two calls must
                    // stay paired.
                    composerImpl.c0(-1617834789);
                    boolean isSelected = x22.R(channel.getUid(), (String) selectedItem);
                    // current and next come from the programs TvViewModel returns for this
                    // channel, looked up at time now.
                    NowNextPrograms nowNext = bj3.u(viewModel.getPrograms(channel), now);
                    boolean isFavorite = viewModel.isFavorite(channel);
                    // The control-target check keys on the stream id, not on the uid used for
                    // selection.
                    boolean isControlTarget = viewModel.isControlTarget(MediaControlTargetType.LIVE_CHANNEL, channel.getStreamId());
                    // The percent setting is turned into a factor before bj3.i is applied with
                    // 0.8F and 1.5F. For example, a setting of 120 gives 120 / 100.0F = 1.2F.
                    float scale = bj3.i(viewModel.settings.getChannelListScalePercent() / 100.0F, 0.8F, 1.5F);
                    EpgProgramEntity currentProgram = nowNext.current;
                    EpgProgramEntity nextProgram = nowNext.next;
                    zf1 overlayContent = this.overlayContent;
                    // Each of the four callbacks is rebuilt only when its wrapped callback or the
                    // channel changed, or when nothing is stored yet. Otherwise the stored
                    // ChannelClickAction is reused. The last argument differs per action: 0 for
                    // overlay, 1 for focus, 2 for program and 3 for catch-up.
                    boolean overlayChanged = composerImpl.f(overlayContent) | composerImpl.f(channel);
                    Object rememberedOverlay = composerImpl.Q();
                    if (overlayChanged || rememberedOverlay == empty) {
                        rememberedOverlay = new ChannelClickAction(overlayContent, channel, 0);
                        composerImpl.m0(rememberedOverlay);
                    }
                    yf1 overlayAction = (yf1) rememberedOverlay;
                    // The focus action wraps focusModifier, which in this mode is a zf1.
                    boolean focusChanged = composerImpl.f(onFocus) | composerImpl.f(channel);
                    Object rememberedFocus = composerImpl.Q();
                    if (focusChanged || rememberedFocus == empty) {
                        rememberedFocus = new ChannelClickAction(onFocus, channel, 1);
                        composerImpl.m0(rememberedFocus);
                    }
                    yf1 focusAction = (yf1) rememberedFocus;
                    boolean programChanged = composerImpl.f(onProgram) | composerImpl.f(channel);
                    Object rememberedProgram = composerImpl.Q();
                    if (programChanged || rememberedProgram == empty) {
                        rememberedProgram = new ChannelClickAction(onProgram, channel, 2);
                        composerImpl.m0(rememberedProgram);
                    }
                    yf1 programAction = (yf1) rememberedProgram;
                    boolean catchupChanged = composerImpl.f(onCatchup) | composerImpl.f(channel);
                    Object rememberedCatchup = composerImpl.Q();
                    if (catchupChanged || rememberedCatchup == empty) {
                        rememberedCatchup = new ChannelClickAction(onCatchup, channel, 3);
                        composerImpl.m0(rememberedCatchup);
                    }
                    yf1 catchupAction = (yf1) rememberedCatchup;
                    yf1 leadingAction;
                    // Only the first row gets a leading action, and only when leadingSlot is set.
                    // Every other row passes null to ChannelRow.
                    if (index == 0 && leadingSlot != null) {
                        // Both branches open and close a group, so the group nesting after this
                        // point is the same whichever branch ran.
                        composerImpl.c0(-1616710668);
                        boolean leadingChanged = composerImpl.f(leadingSlot);
                        Object rememberedLeading = composerImpl.Q();
                        if (leadingChanged || rememberedLeading == empty) {
                            rememberedLeading = new RequestFocusAction(1, leadingSlot);
                            composerImpl.m0(rememberedLeading);
                        }
                        leadingAction = (yf1) rememberedLeading;
                        composerImpl.p(false);
                    } else {
                        composerImpl.c0(-1616610415);
                        composerImpl.p(false);
                        leadingAction = null;
                    }
                    fc2 listState = (fc2) this.listState;
                    String itemKey = channel.getUid();
                    ph0 defaultShape = EpgTextUtils.defaultShape;
                    x22.Z(listState, "listState");
                    x22.Z(itemKey, "itemKey");
                    boolean hasFocus = this.hasFocus;
                    // FocusScaleElement is keyed by the channel uid and gets 0.85F, 1.07F and
                    // hasFocus. The row at selectedIndex also gets selectedModifier through vl2.u
                    // when selectedModifier is non-null. All other rows chain the plain companion.
                    zp2 modifier = e6.y(companion, new FocusScaleElement(listState, 0.85F, 1.07F, hasFocus, itemKey))
                            .j(index == selectedIndex && selectedModifier != null ? vl2.u(companion, selectedModifier) : companion);
                    // onItemClick reaches ChannelRow unwrapped. The other callbacks are the
                    // remembered instances, and the fourth argument is always true.
                    ChannelRowKt.ChannelRow(channel, scale, isSelected, true, isFavorite, isControlTarget, currentProgram, nextProgram, this.nowEpochSec, overlayAction, focusAction, programAction, catchupAction, leadingAction, this.onItemClick, modifier, composerImpl, 3072);
                    composerImpl.p(false);
                } else {
                    composerImpl.W();
                }
                return wv4.a;
            }
            // Any mode other than 0 lands here. List entries are programs, and selectedUid is cast
            // to the channel that owns them.
            default: {
                ma2 items = (ma2) item;
                int index = ((Number) indexValue).intValue();
                og0 composer = (og0) composerValue;
                int changed = ((Number) changedValue).intValue();
                Object channelItem = selectedItem;
                LiveChannelEntity channel = (LiveChannelEntity) channelItem;
                int dirty;
                // Same dirty-bit computation as in mode 0.
                if ((changed & 6) == 0) {
                    dirty = changed | (((wg0) composer).f(items) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((wg0) composer).d(index) ? 32 : 16;
                }
                boolean shouldCompose = (dirty & 0x93) != 146;
                wg0 composerImpl = (wg0) composer;
                if (composerImpl.T(dirty & 1, shouldCompose)) {
                    EpgProgramEntity program = (EpgProgramEntity) channels.get(index);
                    composerImpl.c0(139950353);
                    // A program ending exactly at now counts as live, not past. With now = 1000,
                    // start = 900 and end = 1000: isPast is false because 1000 < 1000 fails,
                    // isLive is true and isFuture is false.
                    boolean isPast = program.getEndEpochSec() < now;
                    long startEpochSec = program.getStartEpochSec();
                    boolean isLive = now <= program.getEndEpochSec() && startEpochSec <= now;
                    boolean isFuture = program.getStartEpochSec() > now;
                    // Catch-up is offered only for programs that have ended on a channel whose
                    // getHasCatchup is true.
                    boolean canCatchup = isPast && channel.getHasCatchup();
                    // Because of the && short circuit, hasAlarm is queried only for future
                    // programs. Past and live rows never ask the view model about alarms.
                    boolean hasAlarm = isFuture && viewModel.hasAlarm(channel, program);
                    float padding = 12;
                    // The same 12 sets the corner shape here and the first padding argument of
                    // rk2.P below.
                    lr3 shape = mr3.b(padding);
                    // Remembered with no key, so it is created once as false and then kept. The
                    // row reads it to pick colours, font weights and the alarm label.
                    Object rememberedState = composerImpl.Q();
                    if (rememberedState == empty) {
                        rememberedState = yh3.q(Boolean.FALSE);
                        composerImpl.m0(rememberedState);
                    }
                    gv2 focused = (gv2) rememberedState;
                    // In this mode leadingSlot, not selectedModifier, is applied at selectedIndex.
                    zp2 modifier = u64.d(companion, 1.0F).j(leadingSlot != null && index == selectedIndex ? vl2.u(companion, leadingSlot) : companion);
                    Object rememberedFocusHandler = composerImpl.Q();
                    if (rememberedFocusHandler == empty) {
                        // Built once around the focused state and chained through rk2.M, so the
                        // handler and the state stay paired across recompositions.
                        rememberedFocusHandler = new FocusStateAction(focused, 5);
                        composerImpl.m0(rememberedFocusHandler);
                    }
                    zp2 focusChain = rk2.M(modifier, (zf1) rememberedFocusHandler);
                    // The index counts as changed when its dirty bits say 32, or when they are
                    // neither 16 nor 32 and d(index) reports a change. Example: with dirty & 0x70
                    // = 16, 16 ^ 0x30 = 32, which is not > 32, and dirty & 0x30 = 16 is not 32, so
                    // the index is unchanged.
                    boolean keyInputsChanged = composerImpl.g(this.hasFocus) | composerImpl.f(this.onItemClick)
                            | ((dirty & 0x70 ^ 0x30) > 32 && composerImpl.d(index) || (dirty & 0x30) == 32);
                    boolean keyHandlerChanged = composerImpl.f(selectedModifier) | keyInputsChanged | composerImpl.f((mc1) focusModifier);
                    Object rememberedKeyHandler = composerImpl.Q();
                    if (keyHandlerChanged || rememberedKeyHandler == empty) {
                        mc1 focusRequester = (mc1) focusModifier;
                        mc1 listRequester = (mc1) this.listState;
                        boolean hasFocus = this.hasFocus;
                        yf1 onItemClick = this.onItemClick;
                        mc1 selectedRequester = this.selectedModifier;
                        // Receives hasFocus, onItemClick, this row's index, then selectedModifier,
                        // focusModifier and listState as its three mc1 targets, in that order.
                        rememberedKeyHandler = new ProgramKeyHandler(hasFocus, onItemClick, index, selectedRequester, focusRequester, listRequester);
                        composerImpl.m0(rememberedKeyHandler);
                    }
                    zp2 keyChain = bp0.I(focusChain, (zf1) rememberedKeyHandler);
                    // Every captured value is compared, so a program moving from future to live,
                    // or to past, rebuilds the click action with the new flags.
                    boolean clickChanged = composerImpl.g(canCatchup) | composerImpl.f((cg1) programSlot) | composerImpl.f(channel) | composerImpl.f(program) | composerImpl.g(isLive) | composerImpl.f(this.overlayContent)
                            | composerImpl.g(isFuture) | composerImpl.f((cg1) catchupContent);
                    Object rememberedClick = composerImpl.Q();
                    if (clickChanged || rememberedClick == empty) {
                        cg1 onProgram = (cg1) programSlot;
                        LiveChannelEntity clickedChannel = (LiveChannelEntity) channelItem;
                        zf1 overlayContent = this.overlayContent;
                        cg1 onCatchup = (cg1) catchupContent;
                        rememberedClick = new ProgramClickAction(canCatchup, onProgram, clickedChannel, program, isLive, overlayContent, isFuture, onCatchup);
                        composerImpl.m0(rememberedClick);
                    }
                    // The first match sets the background: live uses qc0.f(), an alarm uses qc0.c
                    // with 0.14F, catch-up uses qc0.b().h with 0.1F, and a focused row uses nc0.c
                    // with 0.05F. Any other row uses nc0.f.
                    zp2 rowModifier = e6.i(uq2.c(keyChain, (yf1) rememberedClick, 1.035F, shape, null, null, null, 112),
                            isLive ? qc0.f()
                            : hasAlarm ? nc0.c(qc0.c, 0.14F)
                            : canCatchup ? nc0.c(qc0.b().h, 0.1F) : ChannelRowKt.readFlag(focused) ? nc0.c(nc0.c, 0.05F) : nc0.f, shape);
                    float spacing = 10;
                    zp2 paddedModifier = rk2.P(rowModifier, padding, spacing);
                    mt centerVertically = t7.f0;
                    // Row children are spaced 10 apart and centred vertically.
                    sr3 rowPolicy = rr3.a(lm.h(spacing), centerVertically, composerImpl, 54);
                    long key = composerImpl.T;
                    // Folds the 64-bit composer key into an int. Example: key 0x100000002 XOR (key
                    // >>> 32 = 1) gives 0x100000003, which truncates to 3.
                    int hashCode = (int) (key ^ key >>> 32);
                    f83 locals = composerImpl.l();
                    zp2 materialized = w22.p0(composerImpl, paddedModifier);
                    kg0.h.getClass();
                    mh0 nodeFactory = jg0.b;
                    // A new node is created through k(nodeFactory) when S is set; otherwise p0 is
                    // used for the existing node. Each such node is closed later by a matching
                    // p(true).
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    // The setters run in a fixed order: measure policy, locals, hash, node init,
                    // then modifier. The same setter constants are reused for every nested node
                    // below.
                    cg setMeasurePolicy = jg0.f;
                    fh3.s(rowPolicy, composerImpl, setMeasurePolicy);
                    cg setLocals = jg0.e;
                    fh3.s(locals, composerImpl, setLocals);
                    Integer hashKey = hashCode;
                    cg setHash = jg0.g;
                    fh3.j(composerImpl, hashKey, setHash);
                    n9 initNode = jg0.h;
                    fh3.q(composerImpl, initNode);
                    cg setModifier = jg0.d;
                    fh3.s(materialized, composerImpl, setModifier);
                    // Time column 64 wide, stacking the start time above the end time from the
                    // top-start corner.
                    zp2 timeColumnModifier = u64.l(companion, 64);
                    wc top = lm.c;
                    lt start = t7.h0;
                    gd0 columnPolicy = ed0.a(top, start, composerImpl, 0);
                    long key2 = composerImpl.T;
                    int hashCode2 = (int) (key2 ^ key2 >>> 32);
                    f83 locals2 = composerImpl.l();
                    zp2 materialized2 = w22.p0(composerImpl, timeColumnModifier);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    fh3.s(columnPolicy, composerImpl, setMeasurePolicy);
                    fh3.s(locals2, composerImpl, setLocals);
                    x60.J(hashCode2, composerImpl, setHash, composerImpl, initNode);
                    fh3.s(materialized2, composerImpl, setModifier);
                    String startText = EpgTextUtils.formatClockTime(program.getStartEpochSec());
                    jb4 typographyLocal = mu4.a;
                    // The start time uses qc0.b().g when the row is live or focused. Otherwise it
                    // uses qc0.c when an alarm is set and qc0.g when not.
                    el4.b(startText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            zl4.b(((ku4) composerImpl.j(typographyLocal)).n, !isLive && !ChannelRowKt.readFlag(focused) ? hasAlarm ? qc0.c : qc0.g : qc0.b().g, 0L,
                            fe1.c0, null, null, 0L, null, 0L, null, 16777210), composerImpl, 0, 0, 131070);
                    String endText = EpgTextUtils.formatClockTime(program.getEndEpochSec());
                    zl4 smallStyle = ((ku4) composerImpl.j(typographyLocal)).o_3;
                    long secondaryColor = qc0.j;
                    // The end time always uses the small style with secondaryColor, whatever the
                    // program state.
                    el4.b(endText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            zl4.b(smallStyle, secondaryColor, 0L, null, null, null, 0L, null, 0L, null, 16777214), composerImpl, 0, 0, 131070);
                    // Closes the time column node.
                    composerImpl.p(true);
                    if (!(1.0F > 0.0)) {
                        a02.a("invalid weight; must be greater than zero");
                    }
                    // The title column is the only child of the row given a weight, 1.0F.
                    i92 weight = new i92(1.0F, true);
                    gd0 columnPolicy2 = ed0.a(top, start, composerImpl, 0);
                    long key3 = composerImpl.T;
                    int hashCode3 = (int) (key3 ^ key3 >>> 32);
                    f83 locals3 = composerImpl.l();
                    zp2 materialized3 = w22.p0(composerImpl, weight);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    fh3.s(columnPolicy2, composerImpl, setMeasurePolicy);
                    fh3.s(locals3, composerImpl, setLocals);
                    x60.J(hashCode3, composerImpl, setHash, composerImpl, initNode);
                    fh3.s(materialized3, composerImpl, setModifier);
                    // Focus changes the title colour, the font weight constant and the value built
                    // through qf3 (0.25 or 0). Without focus, an alarm turns the title qc0.c.
                    el4.b(program.getTitle(), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                            zl4.b(((ku4) composerImpl.j(typographyLocal)).i, ChannelRowKt.readFlag(focused) ? qc0.b().g : hasAlarm ? qc0.c : qc0.g, 0L,
                            ((Boolean) focused.getValue()).booleanValue() ? fe1.e0 : fe1.Z, null, null,
                            ((Boolean) focused.getValue()).booleanValue() ? qf3.n(0.25) : qf3.o(0),
                            EpgTextUtils.highlightStyle((Boolean) focused.getValue()), 0L, null, 16768890), composerImpl, 0, 24960, 110590);
                    // The description line is skipped when pc4.X(description) is true. The other
                    // branch still opens a group, so the following p(false) closes one either way.
                    if (!pc4.X(program.getDescription())) {
                        composerImpl.c0(-322783754);
                        el4.b(program.getDescription(), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                                zl4.b(((ku4) composerImpl.j(typographyLocal)).l, secondaryColor, 0L, null, null, null, 0L, null, 0L, null, 16777214),
                                composerImpl, 0, 24960, 110590);
                    } else {
                        composerImpl.c0(-431636627);
                    }
                    // Closes the description group and then the title column node.
                    composerImpl.p(false);
                    composerImpl.p(true);
                    // The badge checks catch-up first, then live, then future. The last branch is
                    // reached for ended programs on channels without catch-up.
                    if (canCatchup) {
                        composerImpl.c0(-1502742793);
                        // The catch-up pill uses qc0.b().h with 0.28F behind a 13-size icon and
                        // the label PLAY.
                        zp2 badgeBackground = e6.i(companion, nc0.c(qc0.b().h, 0.28F), mr3.a());
                        float badgePadding = 4;
                        zp2 badgeModifier = rk2.P(badgeBackground, 8, badgePadding);
                        sr3 badgePolicy = rr3.a(lm.h(badgePadding), centerVertically, composerImpl, 54);
                        long key4 = composerImpl.T;
                        int hashCode4 = (int) (key4 ^ key4 >>> 32);
                        f83 locals4 = composerImpl.l();
                        zp2 materialized4 = w22.p0(composerImpl, badgeModifier);
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        fh3.s(badgePolicy, composerImpl, setMeasurePolicy);
                        fh3.s(locals4, composerImpl, setLocals);
                        x60.J(hashCode4, composerImpl, setHash, composerImpl, initNode);
                        fh3.s(materialized4, composerImpl, setModifier);
                        xw1 replayIcon = bh3.g();
                        long iconColor = qc0.b().g;
                        uu1.a(replayIcon, "Play Catch-Up", u64.j(companion, 13), iconColor, composerImpl, 432, 0);
                        el4.b("PLAY", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                zl4.b(((ku4) composerImpl.j(typographyLocal)).o_3, qc0.b().g, 0L, fe1.d0, null, null, 0L, null, 0L, null,
                                16777210), composerImpl, 6, 0, 131070);
                        // Closes the pill row node and then the catch-up group.
                        composerImpl.p(true);
                        composerImpl.p(false);
                    } else if (isLive) {
                        composerImpl.c0(-1501314499);
                        // A live program gets a single 20-size icon in qc0.d, with no pill or
                        // label.
                        xw1 liveIcon = w22.e0();
                        long liveColor = qc0.d;
                        uu1.a(liveIcon, "Live", u64.j(companion, 20), liveColor, composerImpl, 432, 0);
                        composerImpl.p(false);
                    } else if (isFuture) {
                        composerImpl.c0(-1500820173);
                        long badgeColor;
                        float badgeAlpha;
                        // An alarm gives the pill the alarm colour at 0.24F. Without an alarm it
                        // uses nc0.c at 0.06F.
                        if (hasAlarm) {
                            badgeColor = qc0.c;
                            badgeAlpha = 0.24F;
                        } else {
                            badgeColor = nc0.c;
                            badgeAlpha = 0.06F;
                        }
                        zp2 badgeBackground = e6.i(companion, nc0.c(badgeColor, badgeAlpha), mr3.a());
                        float badgePadding = 4;
                        zp2 badgeModifier = rk2.P(badgeBackground, 8, badgePadding);
                        sr3 badgePolicy = rr3.a(lm.h(badgePadding), centerVertically, composerImpl, 54);
                        long key4 = composerImpl.T;
                        int hashCode4 = (int) (key4 ^ key4 >>> 32);
                        f83 locals4 = composerImpl.l();
                        zp2 materialized4 = w22.p0(composerImpl, badgeModifier);
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        fh3.s(badgePolicy, composerImpl, setMeasurePolicy);
                        fh3.s(locals4, composerImpl, setLocals);
                        x60.J(hashCode4, composerImpl, setHash, composerImpl, initNode);
                        fh3.s(materialized4, composerImpl, setModifier);
                        // The icon and its colour depend on the alarm. Without an alarm, focus
                        // switches the colour from qc0.i to qc0.b().g.
                        xw1 alarmIcon = hasAlarm ? e63.G() : n63.F();
                        long alarmColor = hasAlarm ? qc0.c : ((Boolean) focused.getValue()).booleanValue() ? qc0.b().g : qc0.i;
                        uu1.a(alarmIcon, "EPG Alarm", u64.j(companion, 14), alarmColor, composerImpl, 432, 0);
                        // Without an alarm, the label appears only while the row is focused,
                        // reading ALERT. With an alarm it always reads ON. Both branches open a
                        // group.
                        if (!hasAlarm && !(Boolean) focused.getValue()) {
                            composerImpl.c0(1764497860);
                        } else {
                            composerImpl.c0(1877257229);
                            el4.b(hasAlarm ? "ON" : "ALERT", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    zl4.b(((ku4) composerImpl.j(typographyLocal)).o_3, hasAlarm ? qc0.c : qc0.b().g, 0L, fe1.e0, null, null,
                                    0L, null, 0L, null, 16777210), composerImpl, 0, 0, 131070);
                        }
                        composerImpl.p(false);
                        // Closes the pill row node and then the future group.
                        composerImpl.p(true);
                        composerImpl.p(false);
                    } else {
                        if (isPast) {
                            composerImpl.c0(-1498683808);
                            // The history vector is built on first use and cached in the static
                            // an2.d, so later ended rows reuse that instance.
                            xw1 historyIcon = an2.d;
                            if (historyIcon == null) {
                                ww1 iconBuilder = new ww1("Rounded.History", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int defaultFillType = rz4.a;
                                long black = nc0.b;
                                e94 fill = new e94(black);
                                oy path = x60.E(13.26F, 3.0F);
                                path.i(8.17F, 2.86F, 4.0F, 6.95F, 4.0F, 12.0F);
                                path.m(2.21F, 12.0F);
                                path.j(-0.45F, 0.0F, -0.67F, 0.54F, -0.35F, 0.85F);
                                path.n(2.79F, 2.8F);
                                path.j(0.2F, 0.2F, 0.51F, 0.2F, 0.71F, 0.0F);
                                path.n(2.79F, -2.8F);
                                path.j(0.31F, -0.31F, 0.09F, -0.85F, -0.36F, -0.85F);
                                path.m(6.0F, 12.0F);
                                path.j(0.0F, -3.9F, 3.18F, -7.05F, 7.1F, -7.0F);
                                path.j(3.72F, 0.05F, 6.85F, 3.18F, 6.9F, 6.9F);
                                path.j(0.05F, 3.91F, -3.1F, 7.1F, -7.0F, 7.1F);
                                path.j(-1.61F, 0.0F, -3.1F, -0.55F, -4.28F, -1.48F);
                                path.j(-0.4F, -0.31F, -0.96F, -0.28F, -1.32F, 0.08F);
                                path.j(-0.42F, 0.42F, -0.39F, 1.13F, 0.08F, 1.49F);
                                path.i(9.0F, 20.29F, 10.91F, 21.0F, 13.0F, 21.0F);
                                path.j(5.05F, 0.0F, 9.14F, -4.17F, 9.0F, -9.26F);
                                path.j(-0.13F, -4.69F, -4.05F, -8.61F, -8.74F, -8.74F);
                                path.h();
                                path.o(12.75F, 8.0F);
                                path.j(-0.41F, 0.0F, -0.75F, 0.34F, -0.75F, 0.75F);
                                path.t(3.68F);
                                path.j(0.0F, 0.35F, 0.19F, 0.68F, 0.49F, 0.86F);
                                path.n(3.12F, 1.85F);
                                path.j(0.36F, 0.21F, 0.82F, 0.09F, 1.03F, -0.26F);
                                path.j(0.21F, -0.36F, 0.09F, -0.82F, -0.26F, -1.03F);
                                path.n(-2.88F, -1.71F);
                                path.t(-3.4F);
                                path.j(0.0F, -0.4F, -0.34F, -0.74F, -0.75F, -0.74F);
                                path.h();
                                // Adds the finished path with its fill and then builds the icon
                                // that is cached.
                                ww1.a(iconBuilder, path.b, 0, fill);
                                historyIcon = iconBuilder.b();
                                an2.d = historyIcon;
                            }
                            // The ended icon uses the same secondaryColor as the end time.
                            uu1.a(historyIcon, "Ended", u64.j(companion, 16), secondaryColor, composerImpl, 432, 0);
                        } else {
                            composerImpl.c0(-1612150752);
                        }
                        composerImpl.p(false);
                    }
                    // Closes the outer row node and then the group opened at the start of this
                    // body.
                    composerImpl.p(true);
                    composerImpl.p(false);
                } else {
                    composerImpl.W();
                }
                return wv4.a;
            }
        }
    }
}
