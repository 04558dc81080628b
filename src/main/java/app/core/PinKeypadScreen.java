/*
 * Renders one of two screens from one function object, and the variant field set by the
 * constructor picks the branch. The keypad branch draws a gradient panel with a header, an
 * optional badge chip and a message. Below those come four PIN cells driven by the length of
 * inputState's string, a 4-by-3 key grid and a cancel button. The playlist branch works out a
 * display name and loading flag from PlaylistUiState and passes six callbacks to
 * PlaylistScreen.Content. Each handler is built only when the composer's change checks on its
 * inputs return true or composer.Q yields the empty marker ng0.a, and a new one is passed to
 * composer.m0.
 */
package app.core;

import com.selsara.app.data.model.PlaylistEntity;

import java.util.List;

import app.core.ar3;
import app.core.bi4;
import app.core.bp0;
import app.core.cg;
import app.core.cg1;
import app.core.cm0;
import app.core.cn;
import app.core.e6;
import app.core.e94;
import app.core.ed0;
import app.core.el4;
import app.core.em2;
import app.core.f83;
import app.core.fc2;
import app.core.fe1;
import app.core.fh3;
import app.core.fv;
import app.core.gd0;
import app.core.gv2;
import app.core.jb4;
import app.core.jg0;
import app.core.jm;
import app.core.kg0;
import app.core.ku4;
import app.core.lm;
import app.core.lr3;
import app.core.lt;
import app.core.mc1;
import app.core.mg1;
import app.core.mh0;
import app.core.mr3;
import app.core.mt;
import app.core.mu4;
import app.core.n9;
import app.core.nc0;
import app.core.ng0;
import app.core.nt;
import app.core.og0;
import app.core.oy;
import app.core.pc4;
import app.core.rk2;
import app.core.rr3;
import app.core.rz4;
import app.core.sk2;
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
import app.core.ww1;
import app.core.x22;
import app.core.x60;
import app.core.xw1;
import app.core.yf1;
import app.core.zf1;
import app.core.zl4;
import app.core.zp2;

/**
 * Composable content lambda with two variants: 0 draws the parental PIN keypad,
 * 1 draws the playlist screen content.
 */
public final class PinKeypadScreen implements cg1 {
    /**
     * Selects the branch in invoke. The keypad constructor sets 0 and the playlist constructor
     * sets 1; any value other than 0 would take the playlist branch.
     */
    public final int variant;
    /**
     * In the keypad branch it is passed to u64.h while sizing the panel; in the playlist branch it
     * goes unchanged to PlaylistScreen.Content.
     */
    public final float maxHeight;
    /**
     * The keypad branch reads its value as the typed PIN string and gives it to the KeyEventLambda
     * and to every ButtonLambda; the playlist branch only passes it into PlaylistLambda.
     */
    public final gv2 inputState;
    /**
     * Target of every handler built here, including the cancel action bound to its
     * dismissParentalPinPrompt.
     */
    public final AppViewModel viewModel;
    /**
     * Picks the smaller value of each size pair. For example, PIN cells and key height are 40
     * instead of 46, and the main column gap is 7 instead of 11.
     */
    public final boolean compact;
    /**
     * Keypad: the message String shown under the header. Playlist: the item List. invoke casts
     * this slot by variant, so storing the other type here fails with ClassCastException.
     */
    public final Object textOrItems;
    /**
     * Keypad: the PinPromptState that supplies the prompt type, the unlock message and the error
     * text. Playlist: the mc1 passed on as contentFocus.
     */
    public final Object stateOrRequester;
    /**
     * Keypad: the AppContext whose cancelLabel captions the cancel button. Playlist: the cm0 scope
     * handed to PlaylistLambda.
     */
    public final Object stringsOrScope;
    /**
     * Keypad: the optional badge String. Playlist: the PlaylistUiState that holds the playlist and
     * the loading flag.
     */
    public final Object detailOrUiState;
    /**
     * Keypad: the bold header title. Playlist: the fc2 list state; the result of its i.a() is
     * passed on as listFlag.
     */
    public final Object titleOrListState;
    /**
     * Keypad: attached only to the first key of the grid through vl2.u. Playlist: forwarded to
     * PlaylistScreen.Content next to contentFocus.
     */
    public final mc1 focusRequester;

    /**
     * Builds the keypad variant by storing message, prompt, strings, badge and title in the shared
     * Object slots. badge may be null, but prompt and strings must not be, because invoke reads
     * their fields directly.
     */
    public PinKeypadScreen(float maxHeight, gv2 inputState, AppViewModel viewModel, boolean compact, String message,
            PinPromptState prompt, AppContext strings, String badge, String title, mc1 focusRequester) {
        variant = 0;
        this.maxHeight = maxHeight;
        this.inputState = inputState;
        this.viewModel = viewModel;
        this.compact = compact;
        this.textOrItems = message;
        this.stateOrRequester = prompt;
        this.stringsOrScope = strings;
        this.detailOrUiState = badge;
        this.titleOrListState = title;
        this.focusRequester = focusRequester;
    }

    /**
     * Copies the fields into locals once and then switches on variant. Both branches return the
     * same wv4.a value whether or not the body was drawn.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        wv4 unit = wv4.a;
        wc empty = ng0.a;
        Object stringsOrScope = this.stringsOrScope;
        Object stateOrRequester = this.stateOrRequester;
        Object titleOrListState = this.titleOrListState;
        Object detailOrUiState = this.detailOrUiState;
        Object textOrItems = this.textOrItems;
        switch (variant) {
            case 0:
                {
                    String message = (String) textOrItems;
                    PinPromptState prompt = (PinPromptState) stateOrRequester;
                    AppContext strings = (AppContext) stringsOrScope;
                    String badge = (String) detailOrUiState;
                    String title = (String) titleOrListState;
                    og0 composerBase = (og0) composerArg;
                    int changed = (Integer) changedArg;
                    lt innerAlignment = t7.h0;
                    nt center = t7.Z;
                    // shouldRun is false only when the low two bits of changed equal 2. For
                    // example, changed 2 gives shouldRun false and forced 0, while changed 3 gives
                    // true and 1. When composer.T rejects the pair, only composer.W runs and the
                    // whole panel is skipped.
                    boolean shouldRun = (changed & 3) != 2;
                    int forced = changed & 1;
                    wg0 composer = (wg0) composerBase;
                    if (composer.T(forced, shouldRun)) {
                        wp2 modifier = wp2.b;
                        zp2 sized = u64.h(u64.m(modifier, 320, 430), 0.0F, maxHeight, 1);
                        float spacingLarge = 16;
                        // spacingSmall is also used for the badge chip padding, the gap between
                        // keypad rows and the gap between keys in a row. Changing it moves all of
                        // these together.
                        float spacingSmall = 8;
                        zp2 padded = rk2.P(sized, spacingLarge, spacingSmall);
                        ta4 pin = inputState;
                        boolean pinChanged = composer.f(pin);
                        AppViewModel viewModel = this.viewModel;
                        boolean keyHandlerInvalid = pinChanged | composer.h(viewModel);
                        Object keyHandler = composer.Q();
                        // The panel's KeyEventLambda captures both pin and viewModel, so a change
                        // reported for either one builds a new handler. Otherwise the value read
                        // back from composer.Q is reused.
                        if (keyHandlerInvalid || keyHandler == empty) {
                            keyHandler = new KeyEventLambda(viewModel, pin, 3);
                            composer.m0(keyHandler);
                        }
                        zp2 withKeys = bp0.I(padded, (zf1) keyHandler);
                        float panelCorner = 28;
                        zp2 clipped = cn.m(withKeys, mr3.b(panelCorner));
                        // Colors are read through ThemePalettes.palette() on every run of this
                        // body rather than kept in fields. The same 28 corner value is passed to
                        // mr3.b for both the cn.m step and the border.
                        long gradientStart = ThemePalettes.palette().gradientStart;
                        nc0 startColor = new nc0(gradientStart);
                        long gradientEnd = ThemePalettes.palette().gradientEnd;
                        zp2 background = e6.h(clipped, wc.x(vl2.E(new nc0[]{startColor, new nc0(gradientEnd)}), 0.0F, 14), null, 6);
                        long accent = ThemePalettes.palette().accent;
                        nc0 accentColor = new nc0(accent);
                        long borderEnd = nc0.c(ThemePalettes.borderTint, 0.72F);
                        zp2 bordered = sk2.k(background, (float) 1.6, wc.u(vl2.E(new nc0[]{accentColor, new nc0(borderEnd)}), 0L, 0L, 14),
                                mr3.b(panelCorner));
                        boolean compact = this.compact;
                        zp2 content = rk2.P(bordered, 22, compact ? (float) 12 : 18);
                        lt outerAlignment = t7.i0;
                        wc defaultArrangement = lm.a;
                        gd0 columnPolicy = ed0.a(lm.h(compact ? 7 : 11), outerAlignment, composer, 48);
                        // Every nested node below repeats this sequence. composer.T is folded from
                        // 64 to 32 bits by xoring its halves; then the locals and modifier are
                        // read and f0 is called. Next comes k(jg0.b) or p0 depending on S, and
                        // finally jg0.f, e, g, h and d are applied in that order. Example: T
                        // 0x0000000100000002 folds to 1 ^ 2 = 3. New nodes should keep this order.
                        long columnHash = composer.T;
                        int columnHashValue = (int) (columnHash ^ columnHash >>> 32);
                        f83 columnLocals = composer.l();
                        zp2 columnModifier = w22.p0(composer, content);
                        kg0.h.getClass();
                        mh0 constructor = jg0.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        cg setMeasurePolicy = jg0.f;
                        fh3.s(columnPolicy, composer, setMeasurePolicy);
                        cg setLocals = jg0.e;
                        fh3.s(columnLocals, composer, setLocals);
                        Integer hashValue = columnHashValue;
                        cg setHash = jg0.g;
                        fh3.j(composer, hashValue, setHash);
                        n9 initBlock = jg0.h;
                        fh3.q(composer, initBlock);
                        cg setModifier = jg0.d;
                        fh3.s(columnModifier, composer, setModifier);
                        mt centerVertically = t7.f0;
                        sr3 headerPolicy = rr3.a(lm.h(10), centerVertically, composer, 54);
                        long headerHash = composer.T;
                        int headerHashValue = (int) (headerHash ^ headerHash >>> 32);
                        f83 headerLocals = composer.l();
                        zp2 headerModifier = w22.p0(composer, modifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        fh3.s(headerPolicy, composer, setMeasurePolicy);
                        fh3.s(headerLocals, composer, setLocals);
                        x60.J(headerHashValue, composer, setHash, composer, initBlock);
                        fh3.s(headerModifier, composer, setModifier);
                        // The header row holds a circular icon box, 34 when compact and 40
                        // otherwise. Its fill and ring both come from the palette accent through
                        // nc0.c, and the ar3.S icon inside is tinted with the accent itself.
                        zp2 iconSize = u64.j(modifier, compact ? (float) 34 : 40);
                        long iconBackground = nc0.c(ThemePalettes.palette().accent, 0.16F);
                        lr3 circle = mr3.a;
                        zp2 iconFilled = e6.i(iconSize, iconBackground, circle);
                        // borderWidth 1 is shared by the icon ring, the badge chip, the unfilled
                        // non-current PIN cells and the key outlines.
                        float borderWidth = 1;
                        zp2 iconBordered = sk2.i(iconFilled, borderWidth, nc0.c(ThemePalettes.palette().accent, 0.65F), circle);
                        em2 iconBoxPolicy = fv.d(center, false);
                        long iconHash = composer.T;
                        int iconHashValue = (int) (iconHash ^ iconHash >>> 32);
                        f83 iconLocals = composer.l();
                        zp2 iconModifier = w22.p0(composer, iconBordered);
                        composer.f0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        fh3.s(iconBoxPolicy, composer, setMeasurePolicy);
                        fh3.s(iconLocals, composer, setLocals);
                        x60.J(iconHashValue, composer, setHash, composer, initBlock);
                        fh3.s(iconModifier, composer, setModifier);
                        xw1 promptIcon = ar3.S();
                        long iconTint = ThemePalettes.palette().accent;
                        uu1.a(promptIcon, null, u64.j(modifier, compact ? 18 : 21), iconTint, composer, 48, 0);
                        composer.p(true);
                        gd0 titlePolicy = ed0.a(lm.c, innerAlignment, composer, 0);
                        long titleHash = composer.T;
                        int titleHashValue = (int) (titleHash ^ titleHash >>> 32);
                        f83 titleLocals = composer.l();
                        zp2 titleModifier = w22.p0(composer, modifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        fh3.s(titlePolicy, composer, setMeasurePolicy);
                        fh3.s(titleLocals, composer, setLocals);
                        x60.J(titleHashValue, composer, setHash, composer, initBlock);
                        fh3.s(titleModifier, composer, setModifier);
                        jb4 typographyLocal = mu4.a;
                        // The title and the badge text share weight fe1.d0. The title is colored
                        // ThemePalettes.textPrimary, and the badge uses the palette accent.
                        zl4 titleBase = ((ku4) composer.j(typographyLocal)).g;
                        long titleColor = ThemePalettes.textPrimary;
                        fe1 weight = fe1.d0;
                        el4.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                zl4.b(titleBase, titleColor, 0L, weight, null, null, 0L, null, 0L, null, 16777210), composer, 0, 0, 131070);
                        // The extra message line shows only for UNLOCK_ACCESS prompts, and only
                        // when pc4.X reports false for prompt.message. Other prompt types never
                        // show it, even when a message is set.
                        if (!pc4.X(prompt.message) && prompt.type == AccessDialogType.UNLOCK_ACCESS) {
                            // Each branch passes its own constant to composer.c0, and both
                            // branches share the composer.p(false) that follows the if. Keep that
                            // pairing when adding or removing branches.
                            composer.c0(422958720);
                            el4.b(prompt.message, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                                    zl4.b(((ku4) composer.j(typographyLocal)).n, ThemePalettes.palette().accent, 0L, null, null, null, 0L, null, 0L, null,
                                    16777214), composer, 0, 24960, 110590);
                        } else {
                            composer.c0(398026908);
                        }
                        composer.p(false);
                        // Each f0 call is matched by a later composer.p(true). The title column's
                        // match comes here, but the header row's comes only after the badge
                        // branch, so the badge chip nests in the header row beside the title
                        // column.
                        composer.p(true);
                        // Only null skips the chip; an empty badge string still draws an empty
                        // chip.
                        if (badge != null) {
                            composer.c0(1065010899);
                            zp2 chip = rk2.P(sk2.i(e6.i(modifier, nc0.c(ThemePalettes.palette().accent, 0.18F), mr3.a()), borderWidth,
                                    nc0.c(ThemePalettes.palette().accent, 0.55F), mr3.a()), spacingSmall, 2);
                            em2 chipPolicy = fv.d(t7.V, false);
                            long chipHash = composer.T;
                            int chipHashValue = (int) (chipHash ^ chipHash >>> 32);
                            f83 chipLocals = composer.l();
                            zp2 chipModifier = w22.p0(composer, chip);
                            composer.f0();
                            if (composer.S) {
                                composer.k(constructor);
                            } else {
                                composer.p0();
                            }
                            fh3.s(chipPolicy, composer, setMeasurePolicy);
                            fh3.s(chipLocals, composer, setLocals);
                            x60.J(chipHashValue, composer, setHash, composer, initBlock);
                            fh3.s(chipModifier, composer, setModifier);
                            el4.b(badge, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    zl4.b(((ku4) composer.j(typographyLocal)).o_3, ThemePalettes.palette().accent, 0L, weight, null, null, 0L, null, 0L, null,
                                    16777210), composer, 0, 0, 131070);
                            composer.p(true);
                        } else {
                            composer.c0(1039704018);
                        }
                        composer.p(false);
                        composer.p(true);
                        // The message under the header uses style l in
                        // ThemePalettes.textSecondary. The error line further down builds on the
                        // same style l, recolored with ThemePalettes.error.
                        zl4 messageStyle = zl4.b(((ku4) composer.j(typographyLocal)).l, ThemePalettes.textSecondary, 0L, null, null, null, 0L, null, 0L, null, 16777214);
                        el4.b(message, null, 0L, 0L, null, 0L, bi4.a(), 0L, 2, false, 2, 0, messageStyle, composer, 0, 24960, 109566);
                        jm dotsSpacing = lm.h(14);
                        zp2 dotsPadding = rk2.Q(modifier, 0.0F, 2, 1);
                        sr3 dotsPolicy = rr3.a(dotsSpacing, centerVertically, composer, 54);
                        long dotsHash = composer.T;
                        int dotsHashValue = (int) (dotsHash ^ dotsHash >>> 32);
                        f83 dotsLocals = composer.l();
                        zp2 dotsModifier = w22.p0(composer, dotsPadding);
                        composer.f0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        fh3.s(dotsPolicy, composer, setMeasurePolicy);
                        fh3.s(dotsLocals, composer, setLocals);
                        x60.J(dotsHashValue, composer, setHash, composer, initBlock);
                        fh3.s(dotsModifier, composer, setModifier);
                        composer.c0(-1730274948);
                        // One cell per PIN digit: filled cells show a dot, the next cell to fill is highlighted.
                        for (int index = 0; index < 4; index++) {
                            // Worked example with the PIN "12": cells 0 and 1 are filled, cell 2
                            // is current, and cell 3 is neither. With an empty PIN, cell 0 is
                            // current. At length 4 or more, all four cells are filled and none is
                            // current, because only four cells are drawn.
                            int filled;
                            if (index < ((String) pin.getValue()).length()) {
                                filled = 1;
                            } else {
                                filled = 0;
                            }
                            int current;
                            if (index == ((String) pin.getValue()).length()) {
                                current = 1;
                            } else {
                                current = 0;
                            }
                            zp2 cellSize = u64.j(modifier, compact ? (float) 40 : 46);
                            // Filled cells get an accent-derived background and an accent border
                            // 1.8 wide. The current cell keeps the surface background, with a 1.8
                            // border from nc0.c(accent, 0.55). All other cells use borderWidth and
                            // ThemePalettes.outline.
                            long cellBackground = filled != 0 ? nc0.c(ThemePalettes.palette().accent, 0.24F) : ThemePalettes.surface();
                            lr3 cellShape = mr3.a;
                            zp2 cell = sk2.i(e6.i(cellSize, cellBackground, cellShape), filled == 0 && current == 0 ? borderWidth : (float) 1.8,
                                    filled != 0 ? ThemePalettes.palette().accent : current != 0 ? nc0.c(ThemePalettes.palette().accent, 0.55F) : ThemePalettes.outline, cellShape);
                            em2 cellPolicy = fv.d(center, false);
                            long cellHash = composer.T;
                            int cellHashValue = (int) (cellHash ^ cellHash >>> 32);
                            f83 cellLocals = composer.l();
                            zp2 cellModifier = w22.p0(composer, cell);
                            kg0.h.getClass();
                            mh0 cellConstructor = jg0.b;
                            composer.f0();
                            if (composer.S) {
                                composer.k(cellConstructor);
                            } else {
                                composer.p0();
                            }
                            fh3.s(cellPolicy, composer, jg0.f);
                            fh3.s(cellLocals, composer, jg0.e);
                            fh3.j(composer, cellHashValue, jg0.g);
                            fh3.q(composer, jg0.h);
                            fh3.s(cellModifier, composer, jg0.d);
                            // Only filled cells draw the inner 13-size accent shape. Empty cells
                            // take the other c0 branch and stay hollow.
                            if (filled != 0) {
                                composer.c0(639447977);
                                fv.a(e6.i(u64.j(modifier, 13), ThemePalettes.palette().accent, cellShape), composer, 0);
                            } else {
                                composer.c0(611737139);
                            }
                            composer.p(false);
                            composer.p(true);
                        }
                        composer.p(false);
                        composer.p(true);
                        // The error line needs a non-null errorMessage and a false result from
                        // pc4.X on it. The null check runs first, so pc4.X never receives null
                        // here.
                        String error = prompt.errorMessage;
                        if (error != null && !pc4.X(error)) {
                            composer.c0(-980524353);
                            String errorText = prompt.errorMessage;
                            zl4 errorStyle = zl4.b(((ku4) composer.j(mu4.a)).l, ThemePalettes.error, 0L, fe1.c0, null, null, 0L, null, 0L, null,
                                    16777210);
                            el4.b(errorText, null, 0L, 0L, null, 0L, bi4.a(), 0L, 0, false, 0, 0, errorStyle, composer, 0, 0, 130046);
                        } else {
                            composer.c0(-1008627434);
                        }
                        composer.p(false);
                        // Four rows of three labels; the bottom row holds Clear, 0 and the
                        // backspace key. Each label is also the key string passed to ButtonLambda,
                        // so renaming a label changes what that handler receives.
                        Iterable rows = vl2.E(new List[]{vl2.E(new String[]{"1", "2", "3"}),
                                vl2.E(new String[]{"4", "5", "6"}), vl2.E(new String[]{"7", "8", "9"}),
                                vl2.E(new String[]{"Clear", "0", "\u232b"})});
                        wc keypadArrangement = lm.a;
                        // Gap between keypad rows: 6 when compact, otherwise spacingSmall (8).
                        gd0 keypadPolicy = ed0.a(lm.h(compact ? 6 : spacingSmall), innerAlignment, composer, 0);
                        long keypadHash = composer.T;
                        int keypadHashValue = (int) (keypadHash ^ keypadHash >>> 32);
                        f83 keypadLocals = composer.l();
                        zp2 keypadModifier = w22.p0(composer, modifier);
                        kg0.h.getClass();
                        mh0 keypadConstructor = jg0.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(keypadConstructor);
                        } else {
                            composer.p0();
                        }
                        fh3.s(keypadPolicy, composer, jg0.f);
                        fh3.s(keypadLocals, composer, jg0.e);
                        fh3.j(composer, keypadHashValue, jg0.g);
                        fh3.q(composer, jg0.h);
                        fh3.s(keypadModifier, composer, jg0.d);
                        composer.c0(1993595225);
                        int rowIndex = 0;
                        // rowIndex and keyIndex feed only the first-key test below, so the 1 key
                        // is the one that carries focusRequester.
                        for (Object rowObject : rows) {
                            int nextRow = rowIndex + 1;
                            if (rowIndex < 0) {
                                vl2.S();
                                throw null;
                            }
                            Iterable keys = (List) rowObject;
                            sr3 rowPolicy = rr3.a(lm.h(spacingSmall), t7.e0, composer, 6);
                            long rowHash = composer.T;
                            int rowHashValue = (int) (rowHash ^ rowHash >>> 32);
                            f83 rowLocals = composer.l();
                            zp2 rowModifier = w22.p0(composer, modifier);
                            kg0.h.getClass();
                            mh0 rowConstructor = jg0.b;
                            composer.f0();
                            if (composer.S) {
                                composer.k(rowConstructor);
                            } else {
                                composer.p0();
                            }
                            fh3.s(rowPolicy, composer, jg0.f);
                            fh3.s(rowLocals, composer, jg0.e);
                            fh3.j(composer, rowHashValue, jg0.g);
                            fh3.q(composer, jg0.h);
                            fh3.s(rowModifier, composer, jg0.d);
                            composer.c0(1315976414);
                            int keyIndex = 0;
                            for (Object keyObject : keys) {
                                int nextKey = keyIndex + 1;
                                if (keyIndex < 0) {
                                    vl2.S();
                                    throw null;
                                }
                                String key = (String) keyObject;
                                // keyShape reuses spacingLarge (16) as its corner value, so
                                // changing the panel padding constant also reshapes every key.
                                lr3 keyShape = mr3.b(spacingLarge);
                                // The first key receives the initial focus.
                                zp2 keySize = u64.k(modifier, 86, compact ? (float) 40 : 46).j(rowIndex == 0 && keyIndex == 0 ? vl2.u(modifier, focusRequester) : modifier);
                                // Each grid position gets its own ButtonLambda. It is rebuilt when
                                // the key text, pin or viewModel reports a change.
                                boolean keyInvalid = composer.f(key) | composer.f(pin) | composer.h(viewModel);
                                Object onKey = composer.Q();
                                if (keyInvalid || onKey == empty) {
                                    onKey = new ButtonLambda(key, pin, viewModel, 1);
                                    composer.m0(onKey);
                                }
                                // The ClickableModifiers.scaleClickable wrapper, with 1.07 and
                                // 120, is applied to the sized modifier before the surface fill
                                // and the keyBorder outline. Both the fill and the outline use
                                // keyShape.
                                zp2 keyBox = sk2.i(e6.i(ClickableModifiers.scaleClickable(keySize, (yf1) onKey, 1.07F, keyShape, null, null, null, 120), ThemePalettes.surface(),
                                        keyShape), borderWidth, ThemePalettes.keyBorder(), keyShape);
                                em2 keyPolicy = fv.d(center, false);
                                long keyHash = composer.T;
                                f83 keyLocals = composer.l();
                                zp2 keyModifier = w22.p0(composer, keyBox);
                                kg0.h.getClass();
                                mh0 keyConstructor = jg0.b;
                                composer.f0();
                                int keyHashValue = (int) (keyHash ^ keyHash >>> 32);
                                if (composer.S) {
                                    composer.k(keyConstructor);
                                } else {
                                    composer.p0();
                                }
                                fh3.s(keyPolicy, composer, jg0.f);
                                fh3.s(keyLocals, composer, jg0.e);
                                fh3.j(composer, keyHashValue, jg0.g);
                                fh3.q(composer, jg0.h);
                                fh3.s(keyModifier, composer, jg0.d);
                                // The backspace key draws an icon instead of text. Every other
                                // label, including Clear, is drawn as text.
                                if (x22.R(key, "\u232b")) {
                                    composer.c0(-1243089363);
                                    xw1 backspaceIcon = cn.i;
                                    // The vector is built on the first backspace draw and stored
                                    // in the static cn.i. Every later draw, on any keypad
                                    // instance, reuses that same object instead of replaying the
                                    // path.
                                    if (backspaceIcon == null) {
                                        ww1 builder = new ww1("Rounded.Backspace", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                                                96);
                                        int fillType = rz4.a;
                                        e94 fill = new e94(nc0.b);
                                        oy path = new oy(2);
                                        path.o(22.0F, 3.0F);
                                        path.m(7.0F, 3.0F);
                                        path.j(-0.69F, 0.0F, -1.23F, 0.35F, -1.59F, 0.88F);
                                        path.m(0.37F, 11.45F);
                                        path.j(-0.22F, 0.34F, -0.22F, 0.77F, 0.0F, 1.11F);
                                        path.n(5.04F, 7.56F);
                                        path.j(0.36F, 0.52F, 0.9F, 0.88F, 1.59F, 0.88F);
                                        path.l(15.0F);
                                        path.j(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                                        path.m(24.0F, 5.0F);
                                        path.j(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                                        path.h();
                                        path.o(18.3F, 16.3F);
                                        path.j(-0.39F, 0.39F, -1.02F, 0.39F, -1.41F, 0.0F);
                                        path.m(14.0F, 13.41F);
                                        path.n(-2.89F, 2.89F);
                                        path.j(-0.39F, 0.39F, -1.02F, 0.39F, -1.41F, 0.0F);
                                        path.j(-0.39F, -0.39F, -0.39F, -1.02F, 0.0F, -1.41F);
                                        path.m(12.59F, 12.0F);
                                        path.m(9.7F, 9.11F);
                                        path.j(-0.39F, -0.39F, -0.39F, -1.02F, 0.0F, -1.41F);
                                        path.j(0.39F, -0.39F, 1.02F, -0.39F, 1.41F, 0.0F);
                                        path.m(14.0F, 10.59F);
                                        path.n(2.89F, -2.89F);
                                        path.j(0.39F, -0.39F, 1.02F, -0.39F, 1.41F, 0.0F);
                                        path.j(0.39F, 0.39F, 0.39F, 1.02F, 0.0F, 1.41F);
                                        path.m(15.41F, 12.0F);
                                        path.n(2.89F, 2.89F);
                                        path.j(0.38F, 0.38F, 0.38F, 1.02F, 0.0F, 1.41F);
                                        path.h();
                                        ww1.a(builder, path.b, 0, fill);
                                        backspaceIcon = builder.b();
                                        cn.i = backspaceIcon;
                                    }
                                    long backspaceTint = ThemePalettes.textPrimary;
                                    uu1.a(backspaceIcon, null, u64.j(modifier, 18), backspaceTint, composer, 432, 0);
                                    composer.p(false);
                                } else {
                                    composer.c0(-1242930519);
                                    zl4 keyStyle;
                                    // Clear takes style n and ThemePalettes.textSecondary, while
                                    // digits take style h and ThemePalettes.textPrimary. Both use
                                    // weight fe1.d0.
                                    if (x22.R(key, "Clear")) {
                                        composer.c0(2038121302);
                                        keyStyle = ((ku4) composer.j(mu4.a)).n;
                                    } else {
                                        composer.c0(2038122646);
                                        keyStyle = ((ku4) composer.j(mu4.a)).h;
                                    }
                                    composer.p(false);
                                    el4.b(key, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                            zl4.b(keyStyle, x22.R(key, "Clear") ? ThemePalettes.textSecondary : ThemePalettes.textPrimary, 0L, fe1.d0, null, null, 0L,
                                            null, 0L, null, 16777210), composer, 0, 0, 131070);
                                    composer.p(false);
                                }
                                composer.p(true);
                                keyIndex = nextKey;
                            }
                            composer.p(false);
                            composer.p(true);
                            rowIndex = nextRow;
                        }
                        composer.p(false);
                        composer.p(true);
                        // The cancel action is an ActionReference bound to viewModel's
                        // dismissParentalPinPrompt and is rebuilt only when viewModel reports a
                        // change. The PIN state is not passed to it.
                        String cancelLabel = strings.cancelLabel;
                        boolean viewModelChanged = composer.h(viewModel);
                        Object dismiss = composer.Q();
                        if (viewModelChanged || dismiss == empty) {
                            dismiss = new ActionReference(0, viewModel, AppViewModel.class, "dismissParentalPinPrompt", "dismissParentalPinPrompt()V", 0,
                                    0, 12);
                            composer.m0(dismiss);
                        }
                        AppButtons.ActionButton(cancelLabel, (yf1) (mg1) dismiss, u64.e(modifier), null, null, false, 0L, composer, 384, 120);
                        composer.r();
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            default:
                {
                    // The Object slots are cast back in the order the playlist constructor filled
                    // them. A keypad instance never reaches this branch because its variant is 0.
                    List items = (List) textOrItems;
                    PlaylistUiState uiState = (PlaylistUiState) detailOrUiState;
                    fc2 listState = (fc2) titleOrListState;
                    mc1 contentFocus = (mc1) stateOrRequester;
                    cm0 scope = (cm0) stringsOrScope;
                    og0 composerBase = (og0) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    int forced = changed & 1;
                    wg0 composer = (wg0) composerBase;
                    if (composer.T(forced, shouldRun)) {
                        PlaylistEntity playlist = uiState.playlist;
                        String name;
                        // The name falls back to a fixed title when there is no playlist or
                        // getName returns null. An empty but non-null name is kept as it is.
                        if (playlist == null || (name = playlist.getName()) == null) {
                            name = "TiviMates Cinema";
                        }
                        boolean loading = uiState.loading;
                        boolean listFlag = listState.i.a();
                        boolean selectInvalid = composer.h(uiState) | composer.f(listState) | composer.h(scope);
                        Object onSelect = composer.Q();
                        if (selectInvalid || onSelect == empty) {
                            onSelect = new PlaylistLambda(uiState, listState, scope, inputState, 5);
                            composer.m0(onSelect);
                        }
                        zf1 onSelectAction = (zf1) onSelect;
                        AppViewModel viewModel = this.viewModel;
                        // Each of the five viewModel callbacks has its own change check and stored
                        // value. ViewModelAction is built with 10 and 11 and ViewModelHandler with
                        // 1 to 3, and each is rebuilt only when viewModel reports a change.
                        boolean firstChanged = composer.h(viewModel);
                        Object firstAction = composer.Q();
                        if (firstChanged || firstAction == empty) {
                            firstAction = new ViewModelAction(viewModel, 10);
                            composer.m0(firstAction);
                        }
                        yf1 firstCallback = (yf1) firstAction;
                        boolean secondChanged = composer.h(viewModel);
                        Object secondAction = composer.Q();
                        if (secondChanged || secondAction == empty) {
                            secondAction = new ViewModelAction(viewModel, 11);
                            composer.m0(secondAction);
                        }
                        yf1 secondCallback = (yf1) secondAction;
                        boolean thirdChanged = composer.h(viewModel);
                        Object thirdHandler = composer.Q();
                        if (thirdChanged || thirdHandler == empty) {
                            thirdHandler = new ViewModelHandler(viewModel, 1);
                            composer.m0(thirdHandler);
                        }
                        zf1 thirdCallback = (zf1) thirdHandler;
                        boolean fourthChanged = composer.h(viewModel);
                        Object fourthHandler = composer.Q();
                        if (fourthChanged || fourthHandler == empty) {
                            fourthHandler = new ViewModelHandler(viewModel, 2);
                            composer.m0(fourthHandler);
                        }
                        zf1 fourthCallback = (zf1) fourthHandler;
                        boolean fifthChanged = composer.h(viewModel);
                        Object fifthHandler = composer.Q();
                        if (fifthChanged || fifthHandler == empty) {
                            fifthHandler = new ViewModelHandler(viewModel, 3);
                            composer.m0(fifthHandler);
                        }
                        zf1 fifthCallback = (zf1) fifthHandler;
                        // PlaylistScreen.Content takes its arguments by position, and the
                        // callbacks repeat types (two yf1, then three zf1 after the zf1
                        // onSelectAction). Swapping two of them still compiles but wires the wrong
                        // action.
                        PlaylistScreen.Content(items, name, compact, loading, listFlag, maxHeight, focusRequester, contentFocus, onSelectAction,
                                firstCallback, secondCallback, thirdCallback, fourthCallback, fifthCallback, composer, 1572864);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds the playlist variant. The shared Object slots now hold types unrelated to the keypad
     * ones, so any new reader of a slot must check variant first.
     */
    public PinKeypadScreen(List items, PlaylistUiState uiState, boolean compact, fc2 listState, float maxHeight,
            mc1 focusRequester, mc1 contentFocus, cm0 scope, AppViewModel viewModel, gv2 inputState) {
        variant = 1;
        this.textOrItems = items;
        this.detailOrUiState = uiState;
        this.compact = compact;
        this.titleOrListState = listState;
        this.maxHeight = maxHeight;
        this.focusRequester = focusRequester;
        this.stateOrRequester = contentFocus;
        this.stringsOrScope = scope;
        this.viewModel = viewModel;
        this.inputState = inputState;
    }
}
