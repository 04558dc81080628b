/*
 * Draws one row of a lazy player list each time Compose invokes it with an item scope, a row
 * index, the Composer and a changed-bits mask. The kind fixed at construction picks the branch:
 * the first constructor serves the settings choices, and the second, which always sets kind 3,
 * serves live channels. Each branch turns the changed mask into dirty bits, lets the composer skip
 * the row when nothing relevant changed, and otherwise reads items at the index and emits the row
 * inside its own replace group. Click, key and focus callbacks are cached in the composer's
 * remembered slots and rebuilt only when their inputs change.
 */
package app.core;

import com.selsara.app.data.model.AspectRatioMode;
import com.selsara.app.data.model.BufferProfile;
import com.selsara.app.data.model.LiveChannelEntity;
import com.selsara.app.data.model.PlayerEngineMode;
import com.selsara.app.data.model.PlayerSettings;

import java.util.List;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Triple;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import app.core.a02;
import app.core.bj3;
import app.core.bk0;
import app.core.bp0;
import app.core.cn;
import app.core.e6;
import app.core.e63;
import app.core.ed0;
import app.core.el4;
import app.core.fh3;
import app.core.fv;
import app.core.i92;
import app.core.jg0;
import app.core.lm;
import app.core.mr3;
import app.core.mu4;
import app.core.n63;
import app.core.nc0;
import app.core.ok3;
import app.core.pc4;
import app.core.qf3;
import app.core.qj1;
import app.core.rk2;
import app.core.rr3;
import app.core.si0;
import app.core.t7;
import app.core.u64;
import app.core.uu1;
import app.core.vl2;
import app.core.w22;
import app.core.x60;
import app.core.yh3;

// Composes one row of a player list; kind selects buffer profiles (0), aspect ratios (1),
// engine modes (2) or live channels (any other value).
public final class PlayerSettingsOptionLambda implements Function4 {
    /**
     * Fixed per instance; decides which branch of invoke runs on every call.
     */
    public final int kind;
    /**
     * Read at the index Compose passes in; elements are BufferProfile, AspectRatioMode, ColorStop
     * or LiveChannelEntity depending on kind, and each branch casts to that type.
     */
    public final List items;
    /**
     * Holds PlayerSettings for kinds 0 to 2 and SelsaRaUiState for kind 3. Each branch casts it to
     * match.
     */
    public final Object settings;

    /**
     * Only the row whose index equals this gets selectedIndicator added to its modifier.
     */
    public final int selectedIndex;
    public final FocusRequester selectedIndicator;
    /**
     * Holds a PlayerController for kinds 0 to 2 and a LazyListState for kind 3.
     */
    public final Object clickHandler;
    /**
     * Handed to every click action; the cached action is rebuilt when it changes.
     */
    public final Function1 onAction;
    /**
     * Holds a MutableState from the first constructor and a List from the second.
     */
    public final Object stateB;
    /**
     * Like stateD and stateE, a state holder for kinds 0 to 2 (stateE a MutableIntState) and a
     * FocusRequester for kind 3; each is passed on unchanged to the branch's action or key
     * handler.
     */
    public final Object stateC;

    public final Object stateD;
    public final Object stateE;

    /**
     * Serves kinds 0 to 2; k is stored as kind with no check, and any other value sends invoke to
     * the channel branch, whose casts expect the second constructor's types.
     */
    public PlayerSettingsOptionLambda(List items, PlayerSettings settings, int selectedIndex, FocusRequester selectedIndicator, PlayerController clickHandler, Function1 onAction, MutableState stateB, MutableState stateC, MutableState stateD, MutableIntState stateE, int k) {
        this.kind = k;
        this.items = items;
        this.settings = settings;
        this.selectedIndex = selectedIndex;
        this.selectedIndicator = selectedIndicator;
        this.clickHandler = clickHandler;
        this.onAction = onAction;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
    }

    /**
     * The arguments arrive as Object: the LazyItemScope, the row index as a Number, the Composer
     * and the changed mask as a Number; every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (kind) {
        case 0: {
            LazyItemScope itemScope = (LazyItemScope) obj;
            int index = ((Number) obj2).intValue();
            Composer composer = (Composer) obj3;
            int changed = ((Number) obj4).intValue();
            PlayerSettings settings = (PlayerSettings) this.settings;
            int dirty;
            // Bits 0x6 carry the caller's knowledge of itemScope; when they are zero,
            // changed(itemScope) decides, giving 4 if it changed and 2 if not.
            if ((changed & 6) == 0) {
                dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changed;
            } else {
                dirty = changed;
            }
            // The index uses bits 0x30 the same way: 32 for changed, 16 for unchanged.
            if ((changed & 0x30) == 0) {
                dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
            }
            boolean selected = true;
            // Skipping needs bits 2, 16 and 128 set and bit 1 clear, so dirty & 0x93 must equal
            // 146; with changed 0 and nothing new, dirty is 18, 18 & 0x93 is 18, and the row is
            // composed.
            boolean shouldCompose = (dirty & 0x93) != 146;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.shouldExecute(shouldCompose, dirty & 1)) {
                // items.get throws if the index falls outside the list.
                BufferProfile option = (BufferProfile) items.get(index);
                composerImpl.startReplaceGroup(1448043842);
                String label = option.getLabel();
                // Max buffer is maxBufferMs divided by 1000 and shown in seconds, so a maxBufferMs
                // of 50000 appears as 50s, while the playback start stays in milliseconds.
                String subtitle = "Playback start: " + option.getBufferForPlaybackMs() + "ms • Max buffer: " + (option.getMaxBufferMs() / 1000) + "s";
                // Compared by identity, so the row is marked selected only when settings holds
                // this very option.
                if (settings.getBufferProfile() != option) {
                    selected = false;
                }
                Modifier modifier = wp2.b;
                if (index == selectedIndex) {
                    modifier = vl2.u(modifier, selectedIndicator);
                }
                // The inputs are joined with | rather than ||, so all four changed checks run on
                // every pass in the same order.
                boolean inputsChanged = composerImpl.changedInstance((PlayerController) clickHandler) | composerImpl.changed(settings) | composerImpl.changed(option.ordinal()) | composerImpl.changed(onAction);
                // The action cached in this slot is reused. A new one is built and stored only
                // when an input changed or the slot still holds Composer.Companion.getEmpty().
                Object onClick = composerImpl.rememberedValue();
                if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                    // Kind 0 passes 1 as the last argument and kind 1 passes 0; the action also
                    // gets all four state holders.
                    SettingChangeAction action = new SettingChangeAction((PlayerController) clickHandler, (PlayerSettings) this.settings, option, onAction, (MutableState) stateB, (MutableState) stateC, (MutableState) stateD, (MutableIntState) stateE, 1);
                    composerImpl.updateRememberedValue(action);
                    onClick = action;
                }
                PlayerUi.ChoiceItem(0, 0, label, subtitle, composerImpl, (Function0) onClick, modifier, selected);
                composerImpl.endReplaceGroup();
            } else {
                // When skipping, nothing in the row runs again, so the click action cached earlier
                // stays in its slot.
                composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 1: {
            LazyItemScope itemScope = (LazyItemScope) obj;
            int index = ((Number) obj2).intValue();
            Composer composer = (Composer) obj3;
            int changed = ((Number) obj4).intValue();
            PlayerSettings settings = (PlayerSettings) this.settings;
            int dirty;
            if ((changed & 6) == 0) {
                dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changed;
            } else {
                dirty = changed;
            }
            if ((changed & 0x30) == 0) {
                dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
            }
            boolean selected = true;
            boolean shouldCompose = (dirty & 0x93) != 146;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.shouldExecute(shouldCompose, dirty & 1)) {
                AspectRatioMode option = (AspectRatioMode) items.get(index);
                composerImpl.startReplaceGroup(-610588609);
                String label = option.getLabel();
                // Selected only when settings holds this exact aspect mode.
                if (settings.getAspectRatio() != option) {
                    selected = false;
                }
                Modifier modifier = wp2.b;
                if (index == selectedIndex) {
                    modifier = vl2.u(modifier, selectedIndicator);
                }
                boolean inputsChanged = composerImpl.changedInstance((PlayerController) clickHandler) | composerImpl.changed(settings) | composerImpl.changed(option.ordinal()) | composerImpl.changed(onAction);
                Object onClick = composerImpl.rememberedValue();
                if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                    SettingChangeAction action = new SettingChangeAction((PlayerController) clickHandler, (PlayerSettings) this.settings, option, onAction, (MutableState) stateB, (MutableState) stateC, (MutableState) stateD, (MutableIntState) stateE, 0);
                    composerImpl.updateRememberedValue(action);
                    onClick = action;
                }
                // Aspect rows have no subtitle, so an empty string takes its place, and the first
                // argument is 48 where the other rows pass 0.
                PlayerUi.ChoiceItem(48, 0, label, "", composerImpl, (Function0) onClick, modifier, selected);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 2: {
            LazyItemScope itemScope = (LazyItemScope) obj;
            int index = ((Number) obj2).intValue();
            Composer composer = (Composer) obj3;
            int changed = ((Number) obj4).intValue();
            int dirty;
            if ((changed & 6) == 0) {
                dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changed;
            } else {
                dirty = changed;
            }
            if ((changed & 0x30) == 0) {
                dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
            }
            boolean selected = true;
            boolean shouldCompose = (dirty & 0x93) != 146;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.shouldExecute(shouldCompose, dirty & 1)) {
                // Each entry carries the mode, label and subtitle in first, second and third, cast
                // here as PlayerEngineMode and two Strings.
                ColorStop entry = (ColorStop) items.get(index);
                composerImpl.startReplaceGroup(-209274968);
                PlayerEngineMode mode = (PlayerEngineMode) entry.first;
                String label = (String) entry.second;
                String subtitle = (String) entry.third;
                if (((PlayerSettings) settings).getEngineMode() != mode) {
                    selected = false;
                }
                Modifier modifier = wp2.b;
                if (index == selectedIndex) {
                    modifier = vl2.u(modifier, selectedIndicator);
                }
                // settings is not among the watched inputs here, since EngineModeChangeAction is
                // not given it; only the controller, the mode's ordinal and onAction count.
                boolean inputsChanged = composerImpl.changedInstance((PlayerController) clickHandler) | composerImpl.changed(mode.ordinal()) | composerImpl.changed(onAction);
                Object onClick = composerImpl.rememberedValue();
                if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                    EngineModeChangeAction action = new EngineModeChangeAction((PlayerController) clickHandler, mode, onAction, (MutableState) stateB, (MutableState) stateC, (MutableState) stateD, (MutableIntState) stateE);
                    composerImpl.updateRememberedValue(action);
                    onClick = action;
                }
                PlayerUi.ChoiceItem(0, 0, label, subtitle, composerImpl, (Function0) onClick, modifier, selected);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        default: {
            // Reached for kind 3, where settings holds SelsaRaUiState and stateB holds a List.
            LazyItemScope itemScope = (LazyItemScope) obj;
            int index = ((Number) obj2).intValue();
            Composer composer = (Composer) obj3;
            int changed = ((Number) obj4).intValue();
            SelsaRaUiState uiState = (SelsaRaUiState) settings;
            int dirty;
            if ((changed & 6) == 0) {
                dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changed;
            } else {
                dirty = changed;
            }
            if ((changed & 0x30) == 0) {
                dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
            }
            boolean shouldCompose = (dirty & 0x93) != 146;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.shouldExecute(shouldCompose, dirty & 1)) {
                LiveChannelEntity channel = (LiveChannelEntity) items.get(index);
                composerImpl.startReplaceGroup(7944925);
                // Computed once per pass and used at the end to decide whether the gold lock icon
                // is drawn.
                boolean channelRestricted = uiState.isChannelRestricted(channel);
                RoundedCornerShape cornerShape = mr3.b(12);
                // A per-row focus flag, created as false on first composition and then reused from
                // its slot; it drives the name colour, the font weight and the value passed to
                // qj1.J.
                Object focusedState = composerImpl.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (focusedState == empty) {
                    focusedState = yh3.q(Boolean.FALSE);
                    composerImpl.updateRememberedValue(focusedState);
                }
                MutableState focused = (MutableState) focusedState;
                // Channel name colour animates between focused and unfocused states
                State nameColor = g64.a(((Boolean) focused.getValue()).booleanValue() ? ThemePalettes.getPalette().accent : ThemePalettes.borderColor, cn.R(160, 6, null),
                        "mvChName", composerImpl, 432, 8);
                Modifier companion = wp2.b;
                // The LazyListState and the channel uid go to qj1.B; the selected row then gets
                // selectedIndicator chained on with then.
                Modifier modifier = qj1.B(u64.d(companion, 1.0F), (LazyListState) clickHandler, channel.getUid(), false, 4)
                        .then(index == selectedIndex ? vl2.u(companion, selectedIndicator) : companion);
                // The index counts when the caller left its bits undecided or flagged it changed;
                // with index bits 16 (unchanged), 16 ^ 0x30 is 32, not above 32, and 16 is not 32,
                // so it adds nothing, while bits 32 make the second test true.
                boolean keyInputsChanged = ((dirty & 0x70 ^ 0x30) > 32 && composerImpl.changed(index) || (dirty & 0x30) == 32) | composerImpl.changedInstance(uiState)
                        | composerImpl.changedInstance((List) stateB);
                Object onKey = composerImpl.rememberedValue();
                if (keyInputsChanged || onKey == empty) {
                    // The handler's argument order is index, uiState, stateC, the list from
                    // stateB, stateD, stateE, which is not the field order.
                    ChannelKeyHandler handler = new ChannelKeyHandler(index, (SelsaRaUiState) settings, (FocusRequester) stateC, (List) stateB, (FocusRequester) stateD, (FocusRequester) stateE);
                    composerImpl.updateRememberedValue(handler);
                    onKey = handler;
                }
                // Modifiers wrap in order: key handler, then focus callback, then the click
                // modifier, each applied to the result of the one before.
                Modifier keyModifier = bp0.I(modifier, (Function1) onKey);
                Object onFocusChanged = composerImpl.rememberedValue();
                // Built once only: its sole input, focused, is itself a remembered object and
                // stays the same across passes.
                if (onFocusChanged == empty) {
                    onFocusChanged = new StateCallback(focused, 6);
                    composerImpl.updateRememberedValue(onFocusChanged);
                }
                Modifier focusModifier = rk2.M(keyModifier, (Function1) onFocusChanged);
                // The click action is rebuilt when onAction or the channel changes; it keeps the
                // onAction and channel it was built with.
                boolean clickInputsChanged = composerImpl.changed(onAction) | composerImpl.changed(channel);
                Object onClick = composerImpl.rememberedValue();
                if (clickInputsChanged || onClick == empty) {
                    onClick = new ChannelClickAction(onAction, channel, 4);
                    composerImpl.updateRememberedValue(onClick);
                }
                Modifier clickModifier = ClickableModifiers.focusScaleClickable(focusModifier, (Function0) onClick, 1.02F, cornerShape, null, null, null, 112);
                float spacing = 10;
                float padding = 8;
                // Spacing 10 is used both here and as the gap in the row policy, and padding 8 is
                // passed again to mr3.b for the logo box shape.
                Modifier rowModifier = rk2.P(clickModifier, spacing, padding);
                Alignment.Vertical rowAlignment = t7.f0;
                MeasurePolicy rowPolicy = rr3.a(lm.h(spacing), rowAlignment, composerImpl, 54);
                // Folds the 64-bit compound key into an int by XORing its high and low halves; a
                // key of 0x0000000100000002 gives 3.
                long rowKey = composerImpl.getCompoundKeyHash();
                int rowHash = (int) (rowKey ^ rowKey >>> 32);
                CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier rowNodeModifier = w22.p0(composerImpl, rowModifier);
                Function0 nodeFactory = jg0.b;
                // Each startReusableNode creates a node on first insertion and reuses the existing
                // one on recomposition; every one is closed by a matching endNode, with the row's
                // endNode coming after the logo box, the column and the lock icon.
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                Function2 setPolicy = jg0.f;
                // The node is set up in a fixed order: rowPolicy, rowLocals, rowHash, the
                // nodeUpdate hook, then rowNodeModifier; the box and column nodes below repeat
                // this order.
                fh3.s(rowPolicy, composerImpl, setPolicy);
                Function2 setLocals = jg0.e;
                fh3.s(rowLocals, composerImpl, setLocals);
                Function2 setKeyHash = jg0.g;
                fh3.j(composerImpl, Integer.valueOf(rowHash), setKeyHash);
                Function1 nodeUpdate = jg0.h;
                fh3.q(composerImpl, nodeUpdate);
                Function2 setModifier = jg0.d;
                fh3.s(rowNodeModifier, composerImpl, setModifier);

                // Logo box
                Modifier logoModifier = rk2.O(e6.i(cn.m(u64.j(companion, 38), mr3.b(padding)), ThemePalettes.getPalette().surfaceColor, si0.q), 4);
                MeasurePolicy boxPolicy = fv.d(t7.Z, false);
                long boxKey = composerImpl.getCompoundKeyHash();
                int boxHash = (int) (boxKey ^ boxKey >>> 32);
                CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier boxNodeModifier = w22.p0(composerImpl, logoModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                fh3.s(boxPolicy, composerImpl, setPolicy);
                fh3.s(boxLocals, composerImpl, setLocals);
                // x60.J receives the same hash, setKeyHash and nodeUpdate that the row passed to
                // two separate fh3 calls.
                x60.J(boxHash, composerImpl, setKeyHash, composerImpl, nodeUpdate);
                fh3.s(boxNodeModifier, composerImpl, setModifier);

                // Branches on pc4.X of the logo URL: false draws the logo image with the channel
                // name, true draws a placeholder icon in the accent colour; each branch has its
                // own group key, so their slots are kept apart.
                if (!pc4.X(channel.getLogoUrl())) {
                    composerImpl.startReplaceGroup(1175357765);
                    ok3.a(channel.getLogoUrl(), channel.getName(), u64.c, bk0.b, composerImpl, 1573248);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(1175758316);
                    ImageVector placeholderIcon = e63.D();
                    long tint = ThemePalettes.getPalette().accent;
                    uu1.a(placeholderIcon, null, u64.j(companion, 18), tint, composerImpl, 432, 0);
                    composerImpl.endReplaceGroup();
                }
                // Closes the logo box, so the column below becomes the row's next child rather
                // than the box's.
                composerImpl.endNode();
                if (!(1.0F > 0.0)) {
                    a02.a("invalid weight; must be greater than zero");
                }

                // Name and category column
                Modifier weightModifier = i92.invoke(1.0F, true);
                MeasurePolicy columnPolicy = ed0.a(lm.c, t7.h0, composerImpl, 0);
                long columnKey = composerImpl.getCompoundKeyHash();
                int columnHash = (int) (columnKey ^ columnKey >>> 32);
                CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier columnNodeModifier = w22.p0(composerImpl, weightModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                fh3.s(columnPolicy, composerImpl, setPolicy);
                fh3.s(columnLocals, composerImpl, setLocals);
                x60.J(columnHash, composerImpl, setKeyHash, composerImpl, nodeUpdate);
                fh3.s(columnNodeModifier, composerImpl, setModifier);

                // bj3.i is given the list scale percent over 100 with bounds 0.8 and 1.5; a
                // setting of 120 gives it 1.2.
                float scale = bj3.i(uiState.settings.getChannelListScalePercent() / 100.0F, 0.8F, 1.5F);
                String entityName = channel.getName();
                ProvidableCompositionLocal typographyLocal = mu4.a;
                TextStyle textStyle = ((Typography) composerImpl.consume(typographyLocal)).getTitleSmall();
                // The name's size is 14.5 times scale; a scale of 1.2 gives 17.4.
                long fontSize = qf3.s(4294967296L, scale * 14.5F);
                // The name uses titleSmall, recoloured to the animated nameColor, bold while
                // focused and normal otherwise.
                el4.b(entityName, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        TextStyleHolder.copy(textStyle, OptionSheetFills.colorValue(nameColor.getValue()), fontSize,
                        ((Boolean) focused.getValue()).booleanValue() ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal(), null, null, 0L,
                        qj1.J((Boolean) focused.getValue()), 0L, null, 16769016), composerImpl, 0, 24960, 110590);
                // The category line uses labelSmall in ThemePalettes.tertiaryColor.
                el4.b(channel.getCategoryName(), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        TextStyleHolder.copy(((Typography) composerImpl.consume(typographyLocal)).getLabelSmall(), ThemePalettes.tertiaryColor, 0L, null, null, null, 0L, null, 0L, null, 16777214),
                        composerImpl, 0, 24960, 110590);
                // Closes the column, so the lock icon below becomes a child of the row.
                composerImpl.endNode();
                // Both branches open a group with different keys, and the single endReplaceGroup
                // below closes whichever was opened; the unrestricted branch leaves its group
                // empty.
                if (channelRestricted) {
                    composerImpl.startReplaceGroup(208481898);
                    ImageVector lockIcon = n63.E();
                    long tint = ThemePalettes.goldColor;
                    uu1.a(lockIcon, null, u64.j(companion, 17), tint, composerImpl, 432, 0);
                } else {
                    composerImpl.startReplaceGroup(145019473);
                }
                composerImpl.endReplaceGroup();
                // Closes the row node; the following endReplaceGroup ends the group opened with
                // key 7944925.
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        }
    }

    /**
     * Always sets kind 3; the LazyListState goes to clickHandler, and the three FocusRequesters go
     * to stateC, stateD and stateE, which the channel branch hands to ChannelKeyHandler.
     */
    public PlayerSettingsOptionLambda(List items, SelsaRaUiState uiState, LazyListState categoryRepository, int selectedIndex, FocusRequester selectedIndicator, List stateB, Function1 onAction, FocusRequester stateC, FocusRequester stateD, FocusRequester stateE) {
        this.kind = 3;
        this.items = items;
        this.settings = uiState;
        this.clickHandler = categoryRepository;
        this.selectedIndex = selectedIndex;
        this.selectedIndicator = selectedIndicator;
        this.stateB = stateB;
        this.onAction = onAction;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
    }
}
