package app.core;

import com.selsara.app.data.model.AspectRatioMode;
import com.selsara.app.data.model.BufferProfile;
import com.selsara.app.data.model.LiveChannelEntity;
import com.selsara.app.data.model.PlayerEngineMode;
import com.selsara.app.data.model.PlayerSettings;

import java.util.List;

import app.core.a02;
import app.core.bj3;
import app.core.bk0;
import app.core.bp0;
import app.core.cg;
import app.core.cn;
import app.core.e6;
import app.core.e63;
import app.core.ed0;
import app.core.el4;
import app.core.em2;
import app.core.f83;
import app.core.fe1;
import app.core.fh3;
import app.core.fv;
import app.core.g63;
import app.core.g64;
import app.core.gd0;
import app.core.gg1;
import app.core.gv2;
import app.core.i92;
import app.core.jb4;
import app.core.jg0;
import app.core.jq4;
import app.core.ku4;
import app.core.lm;
import app.core.lr3;
import app.core.ma2;
import app.core.mc1;
import app.core.mh0;
import app.core.mr3;
import app.core.mt;
import app.core.mu4;
import app.core.n63;
import app.core.n9;
import app.core.nc0;
import app.core.ng0;
import app.core.og0;
import app.core.ok3;
import app.core.pc4;
import app.core.qf3;
import app.core.qj1;
import app.core.rk2;
import app.core.rr3;
import app.core.si0;
import app.core.sr3;
import app.core.t7;
import app.core.ta4;
import app.core.u64;
import app.core.uu1;
import app.core.vl2;
import app.core.w22;
import app.core.wc;
import app.core.wg0;
import app.core.wp2;
import app.core.wv4;
import app.core.x60;
import app.core.xw1;
import app.core.yf1;
import app.core.yh3;
import app.core.zf1;
import app.core.zl4;
import app.core.zp2;

// Composes one row of a player list; kind selects buffer profiles (0), aspect ratios (1),
// engine modes (2) or live channels (any other value).
public final class PlayerSettingsOptionLambda implements gg1 {
    /**
     * Kinds 0 to 2 come from the first constructor and kind 3 from the second. The default branch
     * expects the field types set by the second constructor.
     */
    public final int kind;
    public final List items;
    /**
     * Holds PlayerSettings for kinds 0 to 2 and SelsaRaUiState for kind 3. Each branch casts it to
     * match.
     */
    public final Object settings;

    public final int selectedIndex;
    public final mc1 selectedIndicator;
    /**
     * Holds a PlayerController for kinds 0 to 2 and a CategoryRepository for kind 3.
     */
    public final Object clickHandler;
    public final zf1 onAction;
    /**
     * Holds a gv2 from the first constructor and a List from the second.
     */
    public final Object stateB;
    public final Object stateC;

    public final Object stateD;
    public final Object stateE;

    /**
     * k should be 0, 1 or 2, because the default branch casts the fields to the types the other
     * constructor stores.
     */
    public PlayerSettingsOptionLambda(List items, PlayerSettings settings, int selectedIndex, mc1 selectedIndicator, PlayerController clickHandler, zf1 onAction, gv2 stateB, gv2 stateC, gv2 stateD, g63 stateE, int k) {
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

    @Override
    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (kind) {
        case 0: {
            ma2 itemScope = (ma2) obj;
            int index = ((Number) obj2).intValue();
            og0 composer = (og0) obj3;
            int changed = ((Number) obj4).intValue();
            PlayerSettings settings = (PlayerSettings) this.settings;
            int dirty;
            // Bits 0x6 describe itemScope. If they are unset, itemScope is compared now and 4
            // (changed) or 2 (same) is recorded.
            if ((changed & 6) == 0) {
                dirty = (((wg0) composer).f(itemScope) ? 4 : 2) | changed;
            } else {
                dirty = changed;
            }
            // Bits 0x30 do the same for index: 32 means changed, 16 means same.
            if ((changed & 0x30) == 0) {
                dirty |= ((wg0) composer).d(index) ? 32 : 16;
            }
            boolean selected = true;
            // 146 is 0x80|0x10|0x02 with bit 0 clear, meaning both arguments are known unchanged.
            // Only then may T let the row be skipped via W.
            boolean shouldCompose = (dirty & 0x93) != 146;
            wg0 composerImpl = (wg0) composer;
            if (composerImpl.T(dirty & 1, shouldCompose)) {
                BufferProfile option = (BufferProfile) items.get(index);
                // Group key, closed by the p(false) below. Each branch uses its own key.
                composerImpl.c0(1448043842);
                String label = option.getLabel();
                // Example: 2500 and 50999 give "Playback start: 2500ms • Max buffer: 50s", since
                // integer division drops the remainder.
                String subtitle = "Playback start: " + option.getBufferForPlaybackMs() + "ms • Max buffer: " + (option.getMaxBufferMs() / 1000) + "s";
                // Selection follows the stored profile. selectedIndex only adds the indicator
                // modifier, so the two can mark different rows.
                if (settings.getBufferProfile() != option) {
                    selected = false;
                }
                zp2 modifier = wp2.b;
                if (index == selectedIndex) {
                    modifier = vl2.u(modifier, selectedIndicator);
                }
                // A single | keeps every comparison running on each pass instead of stopping at
                // the first change.
                boolean inputsChanged = composerImpl.h((PlayerController) clickHandler) | composerImpl.f(settings) | composerImpl.d(option.ordinal()) | composerImpl.f(onAction);
                // The action cached in this slot is reused. A new one is built and stored only
                // when an input changed or the slot still holds ng0.a.
                Object onClick = composerImpl.Q();
                if (inputsChanged || onClick == ng0.a) {
                    // The trailing argument is 1 here and 0 in the aspect-ratio branch; otherwise
                    // the two calls match.
                    SettingChangeAction action = new SettingChangeAction((PlayerController) clickHandler, (PlayerSettings) this.settings, option, onAction, (gv2) stateB, (gv2) stateC, (gv2) stateD, (g63) stateE, 1);
                    composerImpl.m0(action);
                    onClick = action;
                }
                PlayerUi.ChoiceItem(0, 0, label, subtitle, composerImpl, (yf1) onClick, modifier, selected);
                composerImpl.p(false);
            } else {
                composerImpl.W();
            }
            return wv4.a;
        }
        case 1: {
            ma2 itemScope = (ma2) obj;
            int index = ((Number) obj2).intValue();
            og0 composer = (og0) obj3;
            int changed = ((Number) obj4).intValue();
            PlayerSettings settings = (PlayerSettings) this.settings;
            int dirty;
            if ((changed & 6) == 0) {
                dirty = (((wg0) composer).f(itemScope) ? 4 : 2) | changed;
            } else {
                dirty = changed;
            }
            if ((changed & 0x30) == 0) {
                dirty |= ((wg0) composer).d(index) ? 32 : 16;
            }
            boolean selected = true;
            boolean shouldCompose = (dirty & 0x93) != 146;
            wg0 composerImpl = (wg0) composer;
            if (composerImpl.T(dirty & 1, shouldCompose)) {
                AspectRatioMode option = (AspectRatioMode) items.get(index);
                composerImpl.c0(-610588609);
                String label = option.getLabel();
                if (settings.getAspectRatio() != option) {
                    selected = false;
                }
                zp2 modifier = wp2.b;
                if (index == selectedIndex) {
                    modifier = vl2.u(modifier, selectedIndicator);
                }
                boolean inputsChanged = composerImpl.h((PlayerController) clickHandler) | composerImpl.f(settings) | composerImpl.d(option.ordinal()) | composerImpl.f(onAction);
                Object onClick = composerImpl.Q();
                if (inputsChanged || onClick == ng0.a) {
                    SettingChangeAction action = new SettingChangeAction((PlayerController) clickHandler, (PlayerSettings) this.settings, option, onAction, (gv2) stateB, (gv2) stateC, (gv2) stateD, (g63) stateE, 0);
                    composerImpl.m0(action);
                    onClick = action;
                }
                // Aspect ratios have no subtitle, so an empty string is passed.
                PlayerUi.ChoiceItem(48, 0, label, "", composerImpl, (yf1) onClick, modifier, selected);
                composerImpl.p(false);
            } else {
                composerImpl.W();
            }
            return wv4.a;
        }
        case 2: {
            ma2 itemScope = (ma2) obj;
            int index = ((Number) obj2).intValue();
            og0 composer = (og0) obj3;
            int changed = ((Number) obj4).intValue();
            int dirty;
            if ((changed & 6) == 0) {
                dirty = (((wg0) composer).f(itemScope) ? 4 : 2) | changed;
            } else {
                dirty = changed;
            }
            if ((changed & 0x30) == 0) {
                dirty |= ((wg0) composer).d(index) ? 32 : 16;
            }
            boolean selected = true;
            boolean shouldCompose = (dirty & 0x93) != 146;
            wg0 composerImpl = (wg0) composer;
            if (composerImpl.T(dirty & 1, shouldCompose)) {
                // Each entry carries the mode in U, the label in V and the subtitle in W.
                jq4 entry = (jq4) items.get(index);
                composerImpl.c0(-209274968);
                PlayerEngineMode mode = (PlayerEngineMode) entry.U;
                String label = (String) entry.V;
                String subtitle = (String) entry.W;
                if (((PlayerSettings) settings).getEngineMode() != mode) {
                    selected = false;
                }
                zp2 modifier = wp2.b;
                if (index == selectedIndex) {
                    modifier = vl2.u(modifier, selectedIndicator);
                }
                // settings is not compared here, because EngineModeChangeAction does not receive
                // it.
                boolean inputsChanged = composerImpl.h((PlayerController) clickHandler) | composerImpl.d(mode.ordinal()) | composerImpl.f(onAction);
                Object onClick = composerImpl.Q();
                if (inputsChanged || onClick == ng0.a) {
                    EngineModeChangeAction action = new EngineModeChangeAction((PlayerController) clickHandler, mode, onAction, (gv2) stateB, (gv2) stateC, (gv2) stateD, (g63) stateE);
                    composerImpl.m0(action);
                    onClick = action;
                }
                PlayerUi.ChoiceItem(0, 0, label, subtitle, composerImpl, (yf1) onClick, modifier, selected);
                composerImpl.p(false);
            } else {
                composerImpl.W();
            }
            return wv4.a;
        }
        default: {
            // Reached for kind 3, where settings holds SelsaRaUiState and stateB holds a List.
            ma2 itemScope = (ma2) obj;
            int index = ((Number) obj2).intValue();
            og0 composer = (og0) obj3;
            int changed = ((Number) obj4).intValue();
            SelsaRaUiState uiState = (SelsaRaUiState) settings;
            int dirty;
            if ((changed & 6) == 0) {
                dirty = (((wg0) composer).f(itemScope) ? 4 : 2) | changed;
            } else {
                dirty = changed;
            }
            if ((changed & 0x30) == 0) {
                dirty |= ((wg0) composer).d(index) ? 32 : 16;
            }
            boolean shouldCompose = (dirty & 0x93) != 146;
            wg0 composerImpl = (wg0) composer;
            if (composerImpl.T(dirty & 1, shouldCompose)) {
                LiveChannelEntity channel = (LiveChannelEntity) items.get(index);
                composerImpl.c0(7944925);
                boolean channelRestricted = uiState.isChannelRestricted(channel);
                lr3 cornerShape = mr3.b(12);
                // The focus flag is created once per slot, starting false, and is read back from
                // the slot on later passes.
                Object focusedState = composerImpl.Q();
                wc empty = ng0.a;
                if (focusedState == empty) {
                    focusedState = yh3.q(Boolean.FALSE);
                    composerImpl.m0(focusedState);
                }
                gv2 focused = (gv2) focusedState;
                // Channel name colour animates between focused and unfocused states
                ta4 nameColor = g64.a(((Boolean) focused.getValue()).booleanValue() ? ThemePalettes.getPalette().accent : ThemePalettes.borderColor, cn.R(160, 6, null),
                        "mvChName", composerImpl, 432, 8);
                wp2 companion = wp2.b;
                zp2 modifier = qj1.B(u64.d(companion, 1.0F), (CategoryRepository) clickHandler, channel.getUid(), false, 4)
                        .j(index == selectedIndex ? vl2.u(companion, selectedIndicator) : companion);
                // & binds before ^. With index bits 0 the result is 0x30, which is above 32, so
                // index is compared again. Bits 16 give 32, which is not above 32, so there is no
                // recheck. Bits 32 count as changed directly.
                boolean keyInputsChanged = ((dirty & 0x70 ^ 0x30) > 32 && composerImpl.d(index) || (dirty & 0x30) == 32) | composerImpl.h(uiState)
                        | composerImpl.h((List) stateB);
                Object onKey = composerImpl.Q();
                if (keyInputsChanged || onKey == empty) {
                    // The handler is rebuilt when index, uiState or stateB changes, so it holds
                    // the current row.
                    ChannelKeyHandler handler = new ChannelKeyHandler(index, (SelsaRaUiState) settings, (mc1) stateC, (List) stateB, (mc1) stateD, (mc1) stateE);
                    composerImpl.m0(handler);
                    onKey = handler;
                }
                zp2 keyModifier = bp0.I(modifier, (zf1) onKey);
                Object onFocusChanged = composerImpl.Q();
                // Created only while the slot is empty and never rebuilt. It writes to focused,
                // which is itself kept in a slot.
                if (onFocusChanged == empty) {
                    onFocusChanged = new StateCallback(focused, 6);
                    composerImpl.m0(onFocusChanged);
                }
                zp2 focusModifier = rk2.M(keyModifier, (zf1) onFocusChanged);
                boolean clickInputsChanged = composerImpl.f(onAction) | composerImpl.f(channel);
                Object onClick = composerImpl.Q();
                if (clickInputsChanged || onClick == empty) {
                    onClick = new ChannelClickAction(onAction, channel, 4);
                    composerImpl.m0(onClick);
                }
                zp2 clickModifier = ClickableModifiers.scaleClickable(focusModifier, (yf1) onClick, 1.02F, cornerShape, null, null, null, 112);
                float spacing = 10;
                float padding = 8;
                zp2 rowModifier = rk2.P(clickModifier, spacing, padding);
                mt rowAlignment = t7.f0;
                sr3 rowPolicy = rr3.a(lm.h(spacing), rowAlignment, composerImpl, 54);
                long rowKey = composerImpl.T;
                // Folds the 64-bit key into an int by XORing its halves; 0x1_00000002 gives 3.
                int rowHash = (int) (rowKey ^ rowKey >>> 32);
                f83 rowLocals = composerImpl.l();
                zp2 rowNodeModifier = w22.p0(composerImpl, rowModifier);
                mh0 nodeFactory = jg0.b;
                // The row node opens here and closes at the p(true) after the lock icon. The box
                // and column nest inside it and must close first.
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.p0();
                }
                // Setters run in a fixed order: policy, locals, key hash, update, modifier. The
                // box and the column repeat the same order.
                cg setPolicy = jg0.f;
                fh3.s(rowPolicy, composerImpl, setPolicy);
                cg setLocals = jg0.e;
                fh3.s(rowLocals, composerImpl, setLocals);
                cg setKeyHash = jg0.g;
                fh3.j(composerImpl, Integer.valueOf(rowHash), setKeyHash);
                n9 nodeUpdate = jg0.h;
                fh3.q(composerImpl, nodeUpdate);
                cg setModifier = jg0.d;
                fh3.s(rowNodeModifier, composerImpl, setModifier);

                // Logo box
                zp2 logoModifier = rk2.O(e6.i(cn.m(u64.j(companion, 38), mr3.b(padding)), ThemePalettes.getPalette().surface, si0.q), 4);
                em2 boxPolicy = fv.d(t7.Z, false);
                long boxKey = composerImpl.T;
                int boxHash = (int) (boxKey ^ boxKey >>> 32);
                f83 boxLocals = composerImpl.l();
                zp2 boxNodeModifier = w22.p0(composerImpl, logoModifier);
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.p0();
                }
                fh3.s(boxPolicy, composerImpl, setPolicy);
                fh3.s(boxLocals, composerImpl, setLocals);
                x60.J(boxHash, composerImpl, setKeyHash, composerImpl, nodeUpdate);
                fh3.s(boxNodeModifier, composerImpl, setModifier);

                // When pc4.X is false for the logo URL the image is shown. Otherwise an 18-unit
                // placeholder tinted with the accent colour is drawn.
                if (!pc4.X(channel.getLogoUrl())) {
                    composerImpl.c0(1175357765);
                    ok3.a(channel.getLogoUrl(), channel.getName(), u64.c, bk0.b, composerImpl, 1573248);
                    composerImpl.p(false);
                } else {
                    composerImpl.c0(1175758316);
                    xw1 placeholderIcon = e63.D();
                    long tint = ThemePalettes.getPalette().accent;
                    uu1.a(placeholderIcon, null, u64.j(companion, 18), tint, composerImpl, 432, 0);
                    composerImpl.p(false);
                }
                // Closes the logo box.
                composerImpl.p(true);
                // The weight is the literal 1.0, so this check always passes. Zero or below would
                // reach a02.a.
                if (!(1.0F > 0.0)) {
                    a02.a("invalid weight; must be greater than zero");
                }

                // Name and category column
                i92 weightModifier = new i92(1.0F, true);
                gd0 columnPolicy = ed0.a(lm.c, t7.h0, composerImpl, 0);
                long columnKey = composerImpl.T;
                int columnHash = (int) (columnKey ^ columnKey >>> 32);
                f83 columnLocals = composerImpl.l();
                zp2 columnNodeModifier = w22.p0(composerImpl, weightModifier);
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.p0();
                }
                fh3.s(columnPolicy, composerImpl, setPolicy);
                fh3.s(columnLocals, composerImpl, setLocals);
                x60.J(columnHash, composerImpl, setKeyHash, composerImpl, nodeUpdate);
                fh3.s(columnNodeModifier, composerImpl, setModifier);

                // The percent is divided by 100 and passed to bj3.i with limits 0.8 and 1.5. For
                // example, 120 gives 1.2, so the name font is 1.2 × 14.5 = 17.4.
                float scale = bj3.i(uiState.settings.getChannelListScalePercent() / 100.0F, 0.8F, 1.5F);
                String entityName = channel.getName();
                jb4 typographyLocal = mu4.a;
                zl4 textStyle = ((ku4) composerImpl.j(typographyLocal)).i;
                long fontSize = qf3.s(4294967296L, scale * 14.5F);
                // The name's colour comes from the animated nameColor. Its weight and the qj1.J
                // argument follow the focus flag.
                el4.b(entityName, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        zl4.b(textStyle, ((nc0) nameColor.getValue()).a, fontSize,
                        ((Boolean) focused.getValue()).booleanValue() ? fe1.e0 : fe1.Z, null, null, 0L,
                        qj1.J((Boolean) focused.getValue()), 0L, null, 16769016), composerImpl, 0, 24960, 110590);
                el4.b(channel.getCategoryName(), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        zl4.b(((ku4) composerImpl.j(typographyLocal)).o_3, ThemePalettes.tertiaryColor, 0L, null, null, null, 0L, null, 0L, null, 16777214),
                        composerImpl, 0, 24960, 110590);
                // Closes the name column.
                composerImpl.p(true);
                // Both branches open a group with distinct keys, so the p(false) below closes
                // whichever one ran. The lock icon is drawn only for restricted channels.
                if (channelRestricted) {
                    composerImpl.c0(208481898);
                    xw1 lockIcon = n63.E();
                    long tint = ThemePalettes.goldColor;
                    uu1.a(lockIcon, null, u64.j(companion, 17), tint, composerImpl, 432, 0);
                } else {
                    composerImpl.c0(145019473);
                }
                composerImpl.p(false);
                // Closes the row node. The following p(false) closes the group opened after the
                // channel was read.
                composerImpl.p(true);
                composerImpl.p(false);
            } else {
                composerImpl.W();
            }
            return wv4.a;
        }
        }
    }

    /**
     * Always kind 3, used for channel rows. categoryRepository is stored in clickHandler and
     * uiState in settings.
     */
    public PlayerSettingsOptionLambda(List items, SelsaRaUiState uiState, CategoryRepository categoryRepository, int selectedIndex, mc1 selectedIndicator, List stateB, zf1 onAction, mc1 stateC, mc1 stateD, mc1 stateE) {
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
