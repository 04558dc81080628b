/*
 * Dispatches one invoke(arg1, arg2) over separate bodies chosen by the kind field. Kinds 0, 1, 4
 * and 6 lay out nested blocks inline against the wg0 cast from arg1. Kinds 2, 3, 5 and 7, and
 * every other value, pass the five captured slots to a named composable: ChannelSection,
 * PlayerPanel, ScreenLayout, SectionContent or UpdateDialog. Callers pick the kind through the
 * constructors. The typed ones fix kind and put each argument in the slot its case reads, while
 * the two Object constructors take kind from their last int. The inline cases repeat one block
 * shape, described where it first appears in case 0.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.selsara.app.data.model.AppUpdateInfo;

import java.util.Arrays;
import java.util.List;

import app.core.a02;
import app.core.ag4;
import app.core.bg4;
import app.core.bp0;
import app.core.cg;
import app.core.cg1;
import app.core.cm0;
import app.core.cn;
import app.core.e6;
import app.core.ed0;
import app.core.el4;
import app.core.em2;
import app.core.f83;
import app.core.fe1;
import app.core.fh3;
import app.core.fv;
import app.core.gd0;
import app.core.gv2;
import app.core.gx3;
import app.core.i92;
import app.core.ia;
import app.core.jb4;
import app.core.jg0;
import app.core.jm;
import app.core.ku4;
import app.core.lm;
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
import app.core.o53;
import app.core.ob3;
import app.core.og0;
import app.core.pf0;
import app.core.rk2;
import app.core.rr3;
import app.core.sd3;
import app.core.si0;
import app.core.sk2;
import app.core.sr3;
import app.core.t7;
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
import app.core.zf1;
import app.core.zl4;
import app.core.zp2;

// Holds the captured values of several composable lambdas; kind selects which body runs.
public final class ScreenLambda implements cg1 {
    /**
     * Selects the branch in invoke. Values 0 to 7 have their own case, and any other value,
     * negative ones included, runs the default update-dialog branch.
     */
    public final int kind;
    /**
     * The five slots hold whatever the chosen case casts them to. The typed constructors below do
     * not always fill them in parameter order, so the slot a value lands in depends on the kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Takes kind from the last parameter and stores the five objects in order. Nothing checks
     * their types against the chosen case, so a mismatch shows up only as a ClassCastException
     * when invoke runs. A call whose static argument types match a typed constructor below binds
     * to that one instead, because Java prefers the most specific overload.
     */
    public ScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int z) {
        this.kind = z;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    /**
     * arg1 is cast to og0 in every case and to wg0 where the inline cases need it. arg2 is unboxed
     * as an Integer in kinds 0, 1, 4 and 6, where a null throws NullPointerException; the other
     * kinds never read it.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        wp2 modifier = wp2.b;
        // Compared by identity (==) with what Q() returns, so only this exact object counts as an
        // unfilled slot in the caching checks below.
        wc empty = ng0.a;
        wv4 unit = wv4.a;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    // Slot order for kind 0, set through the Object constructors: strings,
                    // variants, viewModel, subtitle, focusRequester.
                    LocalizedStrings strings = (LocalizedStrings) first;
                    cn variants = (cn) second;
                    SelsaRaViewModel viewModel = (SelsaRaViewModel) third;
                    String subtitle = (String) fourth;
                    mc1 focusRequester = (mc1) fifth;
                    og0 composerArg = (og0) arg1;
                    int changed = (Integer) arg2;
                    // The low two bits decide this flag. For example, changed 2 or 6 has low bits
                    // 10 and gives false, while 0, 1 and 3 give true. The flag and changed & 1
                    // both go into T, and a false result sends control to W() in the else branch.
                    boolean shouldRender = (changed & 3) != 2;
                    wg0 composer = (wg0) composerArg;
                    if (composer.T(changed & 1, shouldRender)) {
                        // The numbers 340, 520, 560 and 20 go straight into u64 and rk2 calls. The
                        // same cornerRadius of 28 is passed to all three mr3.b calls on the next
                        // statement, so changing the variable changes all three together.
                        zp2 outer = rk2.O(u64.h(u64.m(modifier, 340, 520), 0.0F, 560, 1), 20);
                        float cornerRadius = 28;
                        zp2 card = rk2.O(sk2.i(e6.i(cn.m(outer, mr3.b(cornerRadius)), AppColors.current().backgroundColor, si0.q),
                                (float) 1.5, nc0.c(AppColors.current().accentColor, 0.75F), mr3.b(cornerRadius)), 24);
                        jm spacing = lm.h(12);
                        lt start = t7.h0;
                        gd0 columnPolicy = ed0.a(spacing, start, composer, 6);
                        long columnKey = composer.T;
                        // Folds the 64-bit key into an int by XORing its high and low halves. For
                        // example, 0x0000000100000002 gives 1 ^ 2 = 3. Every block below repeats
                        // this fold on a fresh read of T.
                        int columnCompositeKey = (int) (columnKey ^ columnKey >>> 32);
                        f83 columnLocals = composer.l();
                        zp2 columnModifier = w22.p0(composer, card);
                        mh0 nodeFactory = jg0.b;
                        // Block shape used throughout the file: compute a policy, the folded key,
                        // locals from l() and a modifier from w22.p0, then call f0(). Next take
                        // k(nodeFactory) when S is true or p0() otherwise, and pass policy,
                        // locals, key and modifier to the jg0 setters in that order. Each f0() in
                        // a case is matched by a later p(true).
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        cg setMeasurePolicy = jg0.f;
                        fh3.s(columnPolicy, composer, setMeasurePolicy);
                        cg setLocals = jg0.e;
                        fh3.s(columnLocals, composer, setLocals);
                        Integer columnKeyValue = columnCompositeKey;
                        cg setCompositeKey = jg0.g;
                        // The key goes through fh3.j and then fh3.q before the modifier is set.
                        // Later blocks pass the same key and the jg0 g and h values to x60.J in
                        // one call instead.
                        fh3.j(composer, columnKeyValue, setCompositeKey);
                        n9 applyCompositeKey = jg0.h;
                        fh3.q(composer, applyCompositeKey);
                        cg setModifier = jg0.d;
                        fh3.s(columnModifier, composer, setModifier);
                        mt centerVertically = t7.f0;
                        // The second block is opened before the first one's p(true), so it nests
                        // inside it. It gets centerVertically and a 10 gap, where the outer block
                        // uses a 12 gap.
                        sr3 headerPolicy = rr3.a(lm.h(10), centerVertically, composer, 54);
                        long headerKey = composer.T;
                        int headerCompositeKey = (int) (headerKey ^ headerKey >>> 32);
                        f83 headerLocals = composer.l();
                        zp2 headerModifier = w22.p0(composer, modifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        fh3.s(headerPolicy, composer, setMeasurePolicy);
                        fh3.s(headerLocals, composer, setLocals);
                        x60.J(headerCompositeKey, composer, setCompositeKey, composer, applyCompositeKey);
                        fh3.s(headerModifier, composer, setModifier);
                        xw1 icon = ia.t();
                        long iconTint = AppColors.current().accentColor;
                        uu1.a(icon, null, u64.j(modifier, 26), iconTint, composer, 432, 0);
                        // weight is the constant 1.0, so this branch is not taken. The i92 below
                        // is built from the literal 1.0F rather than from weight, so editing
                        // weight alone affects only the guard.
                        double weight = 1.0F;
                        if (!(weight > 0.0)) {
                            a02.a("invalid weight; must be greater than zero");
                        }
                        i92 weighted = new i92(1.0F, true);
                        // The third block is opened while the header block is still open, and its
                        // modifier comes from weighted, the i92 built with true.
                        gd0 textPolicy = ed0.a(lm.c, start, composer, 0);
                        long textKey = composer.T;
                        int textCompositeKey = (int) (textKey ^ textKey >>> 32);
                        f83 textLocals = composer.l();
                        zp2 textModifier = w22.p0(composer, weighted);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        fh3.s(textPolicy, composer, setMeasurePolicy);
                        fh3.s(textLocals, composer, setLocals);
                        x60.J(textCompositeKey, composer, setCompositeKey, composer, applyCompositeKey);
                        fh3.s(textModifier, composer, setModifier);
                        String title = strings.languageVariantTitle;
                        jb4 localTypography = mu4.a;
                        el4.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                zl4.b(((ku4) composer.j(localTypography)).g, AppColors.textPrimary, 0L, fe1.d0, null, null, 0L, null, 0L, null, 16777210),
                                composer, 0, 0, 131070);
                        el4.b(subtitle, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                                zl4.b(((ku4) composer.j(localTypography)).m, AppColors.current().accentColor, 0L, null, null, null, 0L, null, 0L, null, 16777214),
                                composer, 0, 24960, 110590);
                        // These two p(true) calls match the text block's f0() and then the header
                        // block's f0(), in reverse of opening order. The message text that follows
                        // therefore belongs only to the first block.
                        composer.p(true);
                        composer.p(true);
                        el4.b(strings.languageVariantMessage, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                zl4.b(((ku4) composer.j(localTypography)).l, AppColors.textSecondary, 0L, null, null, null, 0L, null, 0L, null, 16777214),
                                composer, 0, 0, 131070);
                        // Same constant weight, so this branch is not taken either. It guards the
                        // second i92, which is built with false where the header's used true.
                        if (!(weight > 0.0)) {
                            a02.a("invalid weight; must be greater than zero");
                        }
                        zp2 listModifier = u64.d(new i92(1.0F, false), 1.0F);
                        o53 contentPadding = rk2.g(0.0F, 4, 1);
                        jm itemSpacing = lm.h(8);
                        // Boolean | evaluates both operands, so f(variants) and h(viewModel) are
                        // both called on every pass even when the first is already true; || would
                        // skip the second call. The list lambda is rebuilt when either returns
                        // true or the slot is empty.
                        boolean listInvalid = composer.f(variants) | composer.h(viewModel);
                        Object listContent = composer.Q();
                        if (listInvalid || listContent == empty) {
                            // focusRequester is captured here but is not part of the check above.
                            // A different focusRequester reaches the list only when variants or
                            // viewModel trigger a rebuild or the slot is empty.
                            listContent = new LanguageVariantListLambda(variants, viewModel, focusRequester, 0);
                            composer.m0(listContent);
                        }
                        sk2.a(listModifier, null, contentPadding, itemSpacing, null, null, false, null, (zf1) listContent, composer, 24960, 490);
                        String dismissLabel = strings.languageVariantDismiss;
                        boolean viewModelChanged = composer.h(viewModel);
                        Object dismiss = composer.Q();
                        // The dismiss reference is recreated only when h(viewModel) is true or the
                        // slot is empty. It is then stored through m0, so later passes reuse the
                        // same object.
                        if (viewModelChanged || dismiss == empty) {
                            // Targets the view model's dismissLanguageVariantModal(). The JVM
                            // descriptor ()V means it takes no arguments and returns void.
                            dismiss = new ViewModelFunctionReference(0, viewModel, SelsaRaViewModel.class, "dismissLanguageVariantModal",
                                    "dismissLanguageVariantModal()V", 0, 0, 1);
                            composer.m0(dismiss);
                        }
                        // The stored object is cast to mg1 and then to yf1. Both casts must hold
                        // for the ViewModelFunctionReference, or a ClassCastException is thrown at
                        // this call.
                        AppButtons.PrimaryButton(dismissLabel, (yf1) (mg1) dismiss, u64.d(modifier, 1.0F), null, null, false, 0L, composer, 384, 120);
                        // Matches the first block's f0(), so the full-width button is the last
                        // child emitted inside it.
                        composer.p(true);
                    } else {
                        // Taken when T returns false. None of the blocks above is opened on this
                        // pass, so no p(true) is needed here.
                        composer.W();
                    }
                    return unit;
                }
            case 1:
                {
                    // Slot order for kind 1, set through the Object constructors: box modifier,
                    // state, keys array, content, onClick.
                    zp2 boxModifier = (zp2) first;
                    gv2 state = (gv2) second;
                    Object[] keys = (Object[]) third;
                    pf0 content = (pf0) fourth;
                    yf1 onClick = (yf1) fifth;
                    og0 composerArg = (og0) arg1;
                    int changed = (Integer) arg2;
                    boolean shouldRender = (changed & 3) != 2;
                    wg0 composer = (wg0) composerArg;
                    if (composer.T(changed & 1, shouldRender)) {
                        // The KeyEventLambda is rebuilt only when f(state) is true or the slot is
                        // empty. Until then it stays bound to the state it was built with.
                        boolean stateChanged = composer.f(state);
                        Object keyHandler = composer.Q();
                        if (stateChanged || keyHandler == empty) {
                            keyHandler = new KeyEventLambda(state, 0);
                            composer.m0(keyHandler);
                        }
                        zp2 withKeys = bp0.I(boxModifier, (zf1) keyHandler);
                        // Copies the caller's array, so later writes to keys cannot change the
                        // array handed to ag4. A null keys throws NullPointerException here. The
                        // copy is made on every pass, unlike the cached handlers.
                        Object[] keysCopy = Arrays.copyOf(keys, keys.length);
                        // Each cached object has its own f(state) call just before its Q() read,
                        // so state is checked twice in this case.
                        boolean stateChangedAgain = composer.f(state);
                        Object pointerHandler = composer.Q();
                        if (stateChangedAgain || pointerHandler == empty) {
                            pointerHandler = new PointerInputLambda(3, state);
                            composer.m0(pointerHandler);
                        }
                        PointerInputEventHandler handler = (PointerInputEventHandler) pointerHandler;
                        ob3 pointerDefaults = bg4.a;
                        // withKeys.j receives the ag4, so the pointer part is added on top of the
                        // result of the bp0.I key-handler call. ag4 gets the copied keys and the
                        // cached handler, with two nulls and 3.
                        zp2 withPointer = withKeys.j(new ag4(null, null, keysCopy, handler, 3));
                        // Passes false as the second argument here; kind 6 passes true to the same
                        // fv.d call.
                        em2 boxPolicy = fv.d(t7.V, false);
                        long boxKey = composer.T;
                        int boxCompositeKey = (int) (boxKey ^ boxKey >>> 32);
                        f83 boxLocals = composer.l();
                        zp2 materialized = w22.p0(composer, withPointer);
                        mh0 nodeFactory = jg0.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        fh3.s(boxPolicy, composer, jg0.f);
                        fh3.s(boxLocals, composer, jg0.e);
                        fh3.j(composer, boxCompositeKey, jg0.g);
                        fh3.q(composer, jg0.h);
                        fh3.s(materialized, composer, jg0.d);
                        // content receives onClick, the composer and 0. It runs between this
                        // block's f0() and its p(true), so whatever it emits is inside the block.
                        content.invoke(onClick, composer, Integer.valueOf(0));
                        composer.p(true);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 2:
                {
                    // Kind 2 reads viewModel from third and uiState from fourth, matching the
                    // typed constructor that stores them crosswise.
                    List primaryList = (List) first;
                    List secondaryList = (List) second;
                    SelsaRaUiState uiState = (SelsaRaUiState) fourth;
                    SelsaRaViewModel viewModel = (SelsaRaViewModel) third;
                    yf1 onClick = (yf1) fifth;
                    og0 composer = (og0) arg1;
                    HomeComposables.ChannelSection(primaryList, secondaryList, uiState, viewModel, onClick, composer, sd3.u(1));
                    return unit;
                }
            case 3:
                {
                    // Kind 3's slots are out of parameter order: title sits in fourth, subtitle in
                    // first, onClick in second, onChange in third and focusRequester in fifth,
                    // exactly as the String constructor writes them.
                    String title = (String) fourth;
                    String subtitle = (String) first;
                    mc1 focusRequester = (mc1) fifth;
                    yf1 onClick = (yf1) second;
                    zf1 onChange = (zf1) third;
                    og0 composer = (og0) arg1;
                    PlayerUi.PlayerPanel(title, subtitle, focusRequester, onClick, onChange, composer, sd3.u(3127));
                    return unit;
                }
            case 4:
                {
                    // Slot order for kind 4, as the five-argument constructor sets it: scroll
                    // state, scope, selected tab, then onClose in fourth and focusRequester in
                    // fifth.
                    gx3 scrollState = (gx3) first;
                    cm0 scope = (cm0) second;
                    gv2 selectedTab = (gv2) third;
                    mc1 focusRequester = (mc1) fifth;
                    yf1 onClose = (yf1) fourth;
                    og0 composerArg = (og0) arg1;
                    int changed = (Integer) arg2;
                    lt start = t7.h0;
                    boolean shouldRender = (changed & 3) != 2;
                    int force = changed & 1;
                    wg0 composer = (wg0) composerArg;
                    if (composer.T(force, shouldRender)) {
                        // The values 0.9F, Float.NaN and 820, then 0.0F, 560 and 1, go straight
                        // into u64 calls. The radius 22 is shared by the three mr3.b calls that
                        // follow.
                        zp2 sized = u64.h(u64.m(u64.d(modifier, 0.9F), Float.NaN, 820), 0.0F, 560, 1);
                        float cornerRadius = 22;
                        zp2 framed = sk2.i(e6.i(cn.m(sized, mr3.b(cornerRadius)), AppColors.dialogBackground(), mr3.b(cornerRadius)),
                                (float) 1.5, AppColors.dialogBorder(), mr3.b(cornerRadius));
                        // Both operands of | run on every pass. The scroll key handler is rebuilt
                        // when f(scrollState) or h(scope) returns true, or when the slot is empty.
                        boolean scrollInvalid = composer.f(scrollState) | composer.h(scope);
                        Object keyHandler = composer.Q();
                        if (scrollInvalid || keyHandler == empty) {
                            keyHandler = new ScrollKeyLambda(scrollState, scope, 1);
                            composer.m0(keyHandler);
                        }
                        zp2 padded = rk2.O(bp0.I(framed, (zf1) keyHandler), 20);
                        // spacing 12 is used twice: for the outer column's gap and again for the
                        // body column's gap.
                        float spacing = 12;
                        gd0 columnPolicy = ed0.a(lm.h(spacing), start, composer, 6);
                        long columnKey = composer.T;
                        int columnCompositeKey = (int) (columnKey ^ columnKey >>> 32);
                        f83 columnLocals = composer.l();
                        zp2 columnModifier = w22.p0(composer, padded);
                        mh0 nodeFactory = jg0.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        cg setMeasurePolicy = jg0.f;
                        fh3.s(columnPolicy, composer, setMeasurePolicy);
                        cg setLocals = jg0.e;
                        fh3.s(columnLocals, composer, setLocals);
                        Integer columnKeyValue = columnCompositeKey;
                        cg setCompositeKey = jg0.g;
                        fh3.j(composer, columnKeyValue, setCompositeKey);
                        n9 applyCompositeKey = jg0.h;
                        fh3.q(composer, applyCompositeKey);
                        cg setModifier = jg0.d;
                        fh3.s(columnModifier, composer, setModifier);
                        zp2 headerWidth = u64.d(modifier, 1.0F);
                        mt centerVertically = t7.f0;
                        // The header row gets a full-width modifier from u64.d(modifier, 1.0F) and
                        // passes lm.f where other blocks pass lm.h with a number.
                        sr3 headerPolicy = rr3.a(lm.f, centerVertically, composer, 54);
                        long headerKey = composer.T;
                        int headerCompositeKey = (int) (headerKey ^ headerKey >>> 32);
                        f83 headerLocals = composer.l();
                        zp2 headerModifier = w22.p0(composer, headerWidth);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        fh3.s(headerPolicy, composer, setMeasurePolicy);
                        fh3.s(headerLocals, composer, setLocals);
                        x60.J(headerCompositeKey, composer, setCompositeKey, composer, applyCompositeKey);
                        fh3.s(headerModifier, composer, setModifier);
                        double weight = 1.0F;
                        // Computed once and reused by the second guard further down. With weight
                        // fixed at 1.0 it is 1, so neither guard's branch runs.
                        int weightSign = weight > 0.0 ? 1 : weight == 0.0 ? 0 : -1;
                        if (weightSign <= 0) {
                            a02.a("invalid weight; must be greater than zero");
                        }
                        i92 weighted = new i92(1.0F, true);
                        gd0 titlePolicy = ed0.a(lm.c, start, composer, 0);
                        long titleKey = composer.T;
                        int titleCompositeKey = (int) (titleKey ^ titleKey >>> 32);
                        f83 titleLocals = composer.l();
                        zp2 titleModifier = w22.p0(composer, weighted);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        fh3.s(titlePolicy, composer, setMeasurePolicy);
                        fh3.s(titleLocals, composer, setLocals);
                        x60.J(titleCompositeKey, composer, setCompositeKey, composer, applyCompositeKey);
                        fh3.s(titleModifier, composer, setModifier);
                        // Any value other than PRIVACY, not just TERMS, produces the terms
                        // heading. The section list below makes the same choice.
                        PolicyTab value = (PolicyTab) selectedTab.getValue();
                        PolicyTab privacy = PolicyTab.PRIVACY;
                        String heading = value == privacy ? "Privacy Policy" : "Terms of Use";
                        jb4 localTypography = mu4.a;
                        el4.b(heading, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                zl4.b(((ku4) composer.j(localTypography)).g, AppColors.textPrimary, 0L, fe1.d0, null, null, 0L, null, 0L, null, 16777210),
                                composer, 0, 0, 131070);
                        // A literal line drawn under the heading in the accent color with the o_3
                        // typography; no input to this lambda changes it.
                        el4.b("TiviMates v2.1.3 (Build 36)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                zl4.b(((ku4) composer.j(localTypography)).o_3, AppColors.current().accentColor, 0L, fe1.c0, null, null, 0L, null, 0L, null,
                                16777210), composer, 0, 0, 131070);
                        // Matches the title block's f0(). The tabs row opened next is therefore
                        // the header row's second child.
                        composer.p(true);
                        sr3 tabsPolicy = rr3.a(lm.h(8), t7.e0, composer, 6);
                        long tabsKey = composer.T;
                        int tabsCompositeKey = (int) (tabsKey ^ tabsKey >>> 32);
                        f83 tabsLocals = composer.l();
                        zp2 tabsModifier = w22.p0(composer, modifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        fh3.s(tabsPolicy, composer, setMeasurePolicy);
                        fh3.s(tabsLocals, composer, setLocals);
                        x60.J(tabsCompositeKey, composer, setCompositeKey, composer, applyCompositeKey);
                        fh3.s(tabsModifier, composer, setModifier);
                        // privacySelected compares with PRIVACY and termsSelected with TERMS.
                        // Because the two constants differ, at most one of the two buttons is
                        // marked selected.
                        boolean privacySelected = (PolicyTab) selectedTab.getValue() == privacy;
                        boolean privacyTabChanged = composer.f(selectedTab);
                        Object selectPrivacy = composer.Q();
                        if (privacyTabChanged || selectPrivacy == empty) {
                            // The two PolicyTabLambda objects differ only in their int, 10 here
                            // and 9 for the terms button. Each is rebuilt when f(selectedTab) is
                            // true or its own slot is empty.
                            selectPrivacy = new PolicyTabLambda(selectedTab, 10);
                            composer.m0(selectPrivacy);
                        }
                        AppButtons.SelectableButton("Privacy", privacySelected, (yf1) selectPrivacy, null, null, null, null, false, false, null, 0.0F, composer, 6, 0, 2040);
                        boolean termsSelected = (PolicyTab) selectedTab.getValue() == PolicyTab.TERMS;
                        boolean termsTabChanged = composer.f(selectedTab);
                        Object selectTerms = composer.Q();
                        if (termsTabChanged || selectTerms == empty) {
                            selectTerms = new PolicyTabLambda(selectedTab, 9);
                            composer.m0(selectTerms);
                        }
                        AppButtons.SelectableButton("Terms", termsSelected, (yf1) selectTerms, null, null, null, null, false, false, null, 0.0F, composer, 6, 0, 2040);
                        xw1 closeIcon = si0.J();
                        // Close always passes false as its selected flag and uses the caller's
                        // onClose directly, with no caching. focusRequester is applied by passing
                        // it with modifier to vl2.u.
                        AppButtons.SelectableButton("Close", false, onClose, vl2.u(modifier, focusRequester), null, closeIcon, null, false, false, null, 0.0F, composer, 54, 0,
                                2000);
                        // These two p(true) calls match the tabs row and then the header row. The
                        // body block that follows is a child of the outer column.
                        composer.p(true);
                        composer.p(true);
                        if (weightSign <= 0) {
                            a02.a("invalid weight; must be greater than zero");
                        }
                        // The second i92 is built with false. vl2.Q below receives the same
                        // scrollState the key handler captured, plus true.
                        zp2 bodySize = u64.d(new i92(1.0F, false), 1.0F);
                        float bodyRadius = 14;
                        zp2 body = rk2.O(vl2.Q(sk2.i(e6.i(cn.m(bodySize, mr3.b(bodyRadius)), AppColors.current().surfaceColor, mr3.b(bodyRadius)), 1,
                                AppColors.sectionBorder(), mr3.b(bodyRadius)), scrollState, true), 16);
                        gd0 bodyPolicy = ed0.a(lm.h(spacing), start, composer, 6);
                        long bodyKey = composer.T;
                        int bodyCompositeKey = (int) (bodyKey ^ bodyKey >>> 32);
                        f83 bodyLocals = composer.l();
                        zp2 bodyModifier = w22.p0(composer, body);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        fh3.s(bodyPolicy, composer, setMeasurePolicy);
                        fh3.s(bodyLocals, composer, setLocals);
                        x60.J(bodyCompositeKey, composer, setCompositeKey, composer, applyCompositeKey);
                        fh3.s(bodyModifier, composer, setModifier);
                        // Same PRIVACY test as the heading; every other value shows termsSections.
                        Iterable sections = (PolicyTab) selectedTab.getValue() == privacy ? PolicyContent.privacySections : PolicyContent.termsSections;
                        // Paired with the p(false) after the loop. Both calls run even when the
                        // section list is empty, so the loop body may run zero times between them.
                        composer.c0(208753086);
                        for (PolicySection section : (Iterable<PolicySection>) sections) {
                            // Each section gets its own block with a 4 gap, a key folded from a
                            // fresh read of T, and a p(true) at the end of its iteration.
                            gd0 sectionPolicy = ed0.a(lm.h(4), start, composer, 6);
                            long sectionKey = composer.T;
                            int sectionCompositeKey = (int) (sectionKey ^ sectionKey >>> 32);
                            f83 sectionLocals = composer.l();
                            zp2 sectionModifier = w22.p0(composer, modifier);
                            mh0 sectionNodeFactory = jg0.b;
                            composer.f0();
                            if (composer.S) {
                                composer.k(sectionNodeFactory);
                            } else {
                                composer.p0();
                            }
                            fh3.s(sectionPolicy, composer, jg0.f);
                            fh3.s(sectionLocals, composer, jg0.e);
                            fh3.j(composer, sectionCompositeKey, jg0.g);
                            fh3.q(composer, jg0.h);
                            fh3.s(sectionModifier, composer, jg0.d);
                            String sectionTitle = section.title;
                            jb4 sectionTypography = mu4.a;
                            el4.b(sectionTitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    zl4.b(((ku4) composer.j(sectionTypography)).i, AppColors.current().accentColor, 0L, fe1.c0, null, null, 0L, null, 0L, null,
                                    16777210), composer, 0, 0, 131070);
                            el4.b(section.body, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    zl4.b(((ku4) composer.j(sectionTypography)).l, AppColors.textSecondary, 0L, null, null, null, 0L, null, 0L, null, 16777214),
                                    composer, 0, 0, 131070);
                            composer.p(true);
                        }
                        composer.p(false);
                        // The footer hint comes after the body block has been closed, so it is a
                        // child of the outer column. It passes 6 where the other text calls pass
                        // 0.
                        el4.b("Use D-Pad Up/Down or touch scroll to read \u2022 Standalone Media Player Notice", null,
                                0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                zl4.b(((ku4) composer.j(mu4.a)).o_3, AppColors.textMuted, 0L, null, null, null, 0L, null, 0L, null,
                                16777214), composer, 6, 0, 131070);
                        // These match the body column and then the outer column, leaving every
                        // f0() in this case paired.
                        composer.p(true);
                        composer.p(true);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 5:
                {
                    // Kind 5 keeps the typed constructor's layout: uiState in first,
                    // layoutModifier in second, viewModel in third, and the two content lambdas in
                    // fourth and fifth.
                    SelsaRaUiState uiState = (SelsaRaUiState) first;
                    SelsaRaViewModel viewModel = (SelsaRaViewModel) third;
                    zp2 layoutModifier = (zp2) second;
                    pf0 topContent = (pf0) fourth;
                    pf0 bottomContent = (pf0) fifth;
                    og0 composer = (og0) arg1;
                    ThemeRegistry.ScreenLayout(uiState, viewModel, layoutModifier, topContent, bottomContent, composer, sd3.u(28033));
                    return unit;
                }
            case 6:
                {
                    zp2 boxModifier = (zp2) first;
                    gv2 state = (gv2) second;
                    pf0 content = (pf0) third;
                    OverlayContent overlay = (OverlayContent) fourth;
                    yf1 onClick = (yf1) fifth;
                    og0 composerArg = (og0) arg1;
                    int changed = (Integer) arg2;
                    boolean shouldRender = (changed & 3) != 2;
                    int force = changed & 1;
                    wg0 composer = (wg0) composerArg;
                    if (composer.T(force, shouldRender)) {
                        // Unlike the other cached objects, this callback has no change check. It
                        // is built only when the slot holds empty, so it keeps the state it was
                        // first built with.
                        Object callback = composer.Q();
                        if (callback == empty) {
                            callback = new StateCallbackLambda(state, 10);
                            composer.m0(callback);
                        }
                        zp2 observed = bp0.G(boxModifier, (zf1) callback);
                        // Passes true as the second argument here, where kind 1 passes false.
                        em2 boxPolicy = fv.d(t7.V, true);
                        long boxKey = composer.T;
                        int boxCompositeKey = (int) (boxKey ^ boxKey >>> 32);
                        f83 boxLocals = composer.l();
                        zp2 materialized = w22.p0(composer, observed);
                        mh0 nodeFactory = jg0.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        fh3.s(boxPolicy, composer, jg0.f);
                        fh3.s(boxLocals, composer, jg0.e);
                        fh3.j(composer, boxCompositeKey, jg0.g);
                        fh3.q(composer, jg0.h);
                        fh3.s(materialized, composer, jg0.d);
                        // content runs first with only the composer and 0, then overlay.Content
                        // runs with onClick and 6. The overlay is therefore emitted after the
                        // content, inside the same block.
                        content.invoke(composer, Integer.valueOf(0));
                        overlay.Content(onClick, composer, 6);
                        composer.p(true);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 7:
                {
                    // Slot order for kind 7, set through the Object constructors: section,
                    // uiState, viewModel, tab, focusRequester.
                    SettingsSection section = (SettingsSection) first;
                    SelsaRaUiState uiState = (SelsaRaUiState) second;
                    SelsaRaViewModel viewModel = (SelsaRaViewModel) third;
                    SettingsTab tab = (SettingsTab) fourth;
                    mc1 focusRequester = (mc1) fifth;
                    og0 composer = (og0) arg1;
                    SettingsScreen.SectionContent(section, uiState, viewModel, tab, focusRequester, composer, sd3.u(24577));
                    return unit;
                }
            default:
                {
                    // Reached for kind 8 and for any value outside 0 to 7. The slots must then
                    // hold an AppUpdateInfo, an UpdateDownloadState, and a yf1, zf1 and yf1 in
                    // third to fifth, or the casts throw.
                    AppUpdateInfo info = (AppUpdateInfo) first;
                    UpdateDownloadState downloadState = (UpdateDownloadState) second;
                    yf1 onUpdate = (yf1) third;
                    zf1 onResult = (zf1) fourth;
                    yf1 onDismiss = (yf1) fifth;
                    og0 composer = (og0) arg1;
                    UpdateDialogHelpers.UpdateDialog(info, downloadState, onUpdate, onResult, onDismiss, composer, sd3.u(1));
                    return unit;
                }
        }
    }

    /**
     * Same effect as the six-argument Object constructor; marker is accepted but never stored or
     * read.
     */
    public ScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int marker, int z) {
        this.kind = z;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    /**
     * Fixes kind at 3 whatever marker is, and writes each argument to the slot case 3 reads. A
     * call with these static types binds here rather than to the Object constructor with the same
     * parameter count.
     */
    public ScreenLambda(String title, String subtitle, mc1 focusRequester, yf1 onClick, zf1 onChange, int marker) {
        this.kind = 3;
        this.fourth = title;
        this.first = subtitle;
        this.fifth = focusRequester;
        this.second = onClick;
        this.third = onChange;
    }

    /**
     * Fixes kind at 2 and ignores marker. viewModel goes to third and uiState to fourth, the
     * reverse of parameter order.
     */
    public ScreenLambda(List primaryList, List secondaryList, SelsaRaUiState uiState, SelsaRaViewModel viewModel, yf1 onClick, int marker) {
        this.kind = 2;
        this.first = primaryList;
        this.second = secondaryList;
        this.fourth = uiState;
        this.third = viewModel;
        this.fifth = onClick;
    }

    /**
     * Fixes kind at 4 and takes no marker. onClose goes to fourth and focusRequester to fifth,
     * swapped relative to the parameter list.
     */
    public ScreenLambda(gx3 scrollState, cm0 scope, gv2 selectedTab, mc1 focusRequester, yf1 onClose) {
        this.kind = 4;
        this.first = scrollState;
        this.second = scope;
        this.third = selectedTab;
        this.fifth = focusRequester;
        this.fourth = onClose;
    }

    /**
     * Fixes kind at 5 and ignores marker. viewModel goes to third and layoutModifier to second,
     * swapped relative to the parameter list.
     */
    public ScreenLambda(SelsaRaUiState uiState, SelsaRaViewModel viewModel, zp2 layoutModifier, pf0 topContent, pf0 bottomContent, int marker) {
        this.kind = 5;
        this.first = uiState;
        this.third = viewModel;
        this.second = layoutModifier;
        this.fourth = topContent;
        this.fifth = bottomContent;
    }
}
