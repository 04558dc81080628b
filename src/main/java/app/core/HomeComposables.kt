/*
 * Builds the home screen's composable pieces: a paged hero banner, continue-watching and
 * live-channel cards, ranked chart numbers, a chart header, a title panel and two horizontal
 * section rows. HomeContent is the data-heavy entry point. It filters the HomeUiState lists for
 * hidden, locked and adult entries, picks hero keys that are saved per playlist, resolves them to
 * hero items, and passes every derived list into HomeContentBody. Every function follows the same
 * composer protocol: open a group with d0, fold per-argument change bits into a dirty mask, then
 * either run the body or call W. It closes by storing an object holding all its arguments into the
 * scope returned by t(). Derived lists, maps and callbacks are remembered through the Q/m0 pair
 * and rebuilt only when the inputs checked just before them report a change.
 */
package app.core

import android.content.Context
import com.selsara.app.data.model.AdultContentDetector
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.EpisodeWatchEntity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaControlTargetType
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.UserMediaControlEntity
import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.remote.LanguageVariantDetector
import com.selsara.app.data.remote.NetworkClient
import app.core.*
import java.util.Locale

object HomeComposables {

    /**
     * Computed once, when the object is initialised, from a fixed literal passed to e6.c. Despite
     * its name it is not used as a screen background here. RankedNumber uses it as the first stop
     * of the rank-number gradient. ImdbChartSection uses it as the first stop of the accent bar,
     * as the logo box fill and, at 0.88 alpha, as the subtitle colour. Changing it restyles both
     * sections.
     */
    @JvmField
    val backgroundColor: Long = e6.c(4294296856L)

    /**
     * Also computed once from a literal through e6.c. In this object it appears only as the second
     * stop of the accent-bar gradient in ImdbChartSection.
     */
    @JvmField
    val highlightColor: Long = e6.c(4292124695L)

    /**
     * Draws the hero banner. It derives a banner height, poster width and button height from width
     * and the tablet/compact flags, and starts three looping values from one shared transition.
     * Then it branches. An empty items list gets a gradient placeholder with a badge, title and
     * two buttons. Otherwise it keys the items by HeroItem.key, keeps a saveable page index and
     * hands all values to HeroSectionContent. The imageLoader parameter is the composer, cast to
     * wg0 and used as impl for every call below.
     */
    @JvmStatic
    fun HeroSection(
        items: List<*>,
        title: String,
        isTablet: Boolean,
        isCompact: Boolean,
        isMedium: Boolean,
        width: Float,
        onItemClick: mc1,
        onPageChange: mc1,
        contentModifier: zf1,
        titleModifier: yf1,
        metadata: yf1,
        startPadding: zf1,
        posterAspect: zf1,
        currentItem: zf1,
        imageLoader: og0,
        changed: Int,
    ) {
        val impl = imageLoader as wg0
        impl.d0(-227943375)
        // Each argument occupies a slot in the dirty mask and contributes one of two bit values:
        // the higher one when impl reports a change, the lower otherwise. For example, items adds
        // 4 or 2, title adds 32 or 16, and titleModifier adds 536870912 or 268435456. The caller's
        // changed bits are OR-ed in first, so a slot the caller already marked keeps that bit.
        val dirty = changed or (if (impl.h(items)) 4 else 2) or (if (impl.f(title)) 32 else 16) or
            (if (impl.g(isTablet)) 256 else 128) or (if (impl.g(isCompact)) 2048 else 1024) or
            (if (impl.g(isMedium)) 16384 else 8192) or (if (impl.c(width)) 131072 else 65536) or
            (if (impl.f(onPageChange)) 8388608 else 4194304) or
            (if (impl.h(contentModifier)) 67108864 else 33554432) or
            (if (impl.h(titleModifier)) 536870912 else 268435456)
        // Second mask for the arguments that do not fit in dirty. metadata uses 4/2, startPadding
        // uses 32/16 and currentItem uses 2048/1024. The condition for currentItem is written
        // negated, but the mapping is the same: 2048 when impl.h reports a change.
        val dirty1 = (if (impl.h(metadata)) 4 else 2) or (if (impl.h(startPadding)) 32 else 16) or
            (if (!impl.h(currentItem)) 1024 else 2048)
        // The body runs when impl.T returns true. It receives bit 0 of dirty and whether either
        // mask differs from its all-unchanged pattern. For dirty, 0x12492493 masked must equal
        // 0x12492492 to count as unchanged, meaning every masked slot reported its lower value and
        // bit 0 is clear. Any changed argument flips a bit and makes the comparison differ. When T
        // returns false, only W runs at the else branch.
        if (impl.T(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x413) != 1042)) {
            val strings = impl.j(AppLocals.strings) as AppContext
            val context = impl.j(AndroidCompositionLocals_androidKt.b) as Context
            val isRtl = impl.j(nh0.n) == a82.Rtl
            // The narrow and wide layouts both require a tablet that is not compact; sw0.b
            // compares width with the 460 threshold. For example, a tablet at width 420 is narrow,
            // and the same tablet at 600 is wide. A phone that is not compact is neither, so it
            // falls through to the last branch of each size choice below.
            val isNarrowLayout = !isCompact && isTablet && sw0.b(width, 460f) < 0
            val isWideLayout = !isCompact && isTablet && sw0.b(width, 460f) >= 0
            // Each branch scales width by its own factor and passes that with a fixed pair of
            // bounds to bj3.m, then reads .U from the resulting sw0. For example, a narrow tablet
            // at width 420 passes 0.74 × 420 = 310.8 with 216 and 292. A compact layout at width
            // 400 passes 312 with 388 and 500.
            val heroHeight: Float = if (isCompact) {
                (bj3.m(sw0(0.78f * width), sw0(388f), sw0(500f)) as sw0).U
            } else if (isWideLayout) {
                (bj3.m(sw0(0.54f * width), sw0(256f), sw0(344f)) as sw0).U
            } else if (isNarrowLayout) {
                (bj3.m(sw0(width * 0.74f), sw0(216f), sw0(292f)) as sw0).U
            } else {
                (bj3.m(sw0(0.45f * width), sw0(276f), sw0(360f)) as sw0).U
            }
            // Poster width is derived from heroHeight rather than from width, so it follows every
            // height change. For example, in the wide layout heroHeight × 0.72 is passed with the
            // bounds 176 and 246. Narrow layouts and non-compact phones share the last branch,
            // with factor 0.7.
            val posterWidth: Float = if (isCompact) {
                (bj3.m(sw0(heroHeight * 0.74f), sw0(220f), sw0(348f)) as sw0).U
            } else if (isWideLayout) {
                (bj3.m(sw0(heroHeight * 0.72f), sw0(176f), sw0(246f)) as sw0).U
            } else {
                (bj3.m(sw0(heroHeight * 0.7f), sw0(148f), sw0(212f)) as sw0).U
            }
            // A tablet that is not compact is always either narrow or wide, so 48 is only reached
            // by a compact tablet. Narrow tablets get 38. Wide tablets and every non-tablet get
            // 44.
            val buttonHeight: Float = if (isNarrowLayout) {
                38f
            } else if (!isWideLayout && isTablet) {
                48f
            } else {
                44f
            }
            // The focus object is read from the remembered slot. When the slot is still the empty
            // sentinel ng0.a, x60.F builds one instead. The primary button's key handler receives
            // it, and the secondary button's modifier is built from it.
            val cachedFocus = impl.Q()
            val empty = ng0.a
            val secondaryFocus = (if (cachedFocus === empty) x60.F(impl) else cachedFocus) as mc1
            // All three animated values below come from this one transition, so they start
            // together. Each repeats with the Reverse mode, giving different periods: 15000 for
            // scale, 17000 for horizontal pan and 3800 for the poster float.
            val transition = vl2.L("heroKenBurns", impl, 0)
            val linear = g01.a
            val scaleSpec = cn.R(15000, 2, linear)
            val reverse = ln3.Reverse
            // The scale moves between 1.0 and 1.055, and the horizontal pan between -10 and 10.
            // These, together with posterFloatY (-3.5 to 3.5), are passed to HeroSectionContent,
            // not used directly here.
            val kenBurnsScale = vl2.f(transition, 1.0f, 1.055f, cn.A(scaleSpec, reverse, 4), "kenBurnsScale", impl, 29112, 0)
            val kenBurnsPanX = vl2.f(transition, -10.0f, 10.0f, cn.A(cn.R(17000, 2, linear), reverse, 4), "kenBurnsPanX", impl, 29064, 0)
            val posterFloatY = vl2.f(transition, -3.5f, 3.5f, cn.A(cn.R(3800, 2, linear), reverse, 4), "posterFloatY", impl, 29064, 0)
            val base = wp2.b
            // The empty branch opens group -314894712, builds the whole placeholder and returns
            // early. It matches its own group with p(false) before registering a restart object,
            // so the non-empty code below never runs for it.
            if (items.isEmpty()) {
                // Placeholder hero shown while there is nothing to feature.
                impl.c0(-314894712)
                val container = cn.n(u64.f(u64.d(base, 1.0f), heroHeight))
                // contentModifier occupies bits 25 to 27 of dirty (mask 0xe000000), and 67108864
                // is its 'changed' value. The focus handler is therefore rebuilt only when
                // contentModifier reports a change or the slot is still empty. The handler is
                // created with mode 2 here, while the non-empty branch uses mode 1.
                val focusCallbackChanged = (dirty and 0xe000000) == 67108864
                var focusHandler = impl.Q()
                if (focusCallbackChanged || focusHandler === empty) {
                    focusHandler = FocusChangeHandler(2, contentModifier)
                    impl.m0(focusHandler)
                }
                // The placeholder's modifier chain, in order: full width, heroHeight tall, passed
                // through cn.n, then the focus handler.
                val focusable = rk2.M(container, focusHandler as zf1)
                val startColor = nc0(AppColors.scheme().primary)
                val middleColor = nc0(nc0.c(AppColors.scheme().accent, 0.16f))
                val endColor = AppColors.scheme().background
                // The vertical backdrop runs from the scheme's primary colour, through its accent
                // at 0.16 alpha, to the background colour. Because it reads AppColors.scheme() on
                // every run, a scheme change is picked up without any remembered state.
                val colors = vl2.E(startColor, middleColor, nc0(endColor))
                val backdrop = e6.h(focusable, le2(colors, null, 0L, 9187343241974906880L), null, 6)
                val boxPolicy = fv.d(t7.V, false)
                // The 64-bit value from impl.T is folded into an Int key by XOR-ing its high half
                // into its low half. For example, 0x1_0000_0002 xor 0x1 = 0x1_0000_0003, whose low
                // 32 bits give 3.
                val boxHash = impl.T
                val boxKeyHash = (boxHash xor (boxHash ushr 32)).toInt()
                val boxLocals = impl.l()
                val boxModifier = w22.p0(impl, backdrop)
                val nodeFactory = jg0.b
                // Opens a layout node. When impl.S is set the node is created through the factory;
                // otherwise the existing one is reused via p0. The measure policy, local map, key
                // hash, attach step and modifier are then applied in this fixed order. Every node
                // opened this way in the file is later closed by p(true).
                impl.f0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.p0()
                }
                val setMeasurePolicy = jg0.f
                fh3.s(boxPolicy, impl, setMeasurePolicy)
                val setLocalMap = jg0.e
                fh3.s(boxLocals, impl, setLocalMap)
                val setKeyHash = jg0.g
                fh3.j(impl, boxKeyHash, setKeyHash)
                val onAttach = jg0.h
                fh3.q(impl, onAttach)
                val setModifier = jg0.d
                fh3.s(boxModifier, impl, setModifier)
                // The text column is aligned within the box by t7.n0.g with t7.b0. It gets four
                // padding values, two of which widen on tablets: 34 instead of 20, and 32 instead
                // of 22.
                val columnModifier = rk2.R(
                    t7.n0.g(base, t7.b0),
                    if (isTablet) 34f else 20f,
                    42f,
                    24f,
                    if (isTablet) 32f else 22f,
                )
                // A vertical stack with 12 spacing holding the badge, the title and the button
                // row.
                val columnPolicy = ed0.a(lm.h(12f), t7.h0, impl, 6)
                val columnHash = impl.T
                val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
                val columnLocals = impl.l()
                val columnMaterialized = w22.p0(impl, columnModifier)
                impl.f0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.p0()
                }
                fh3.s(columnPolicy, impl, setMeasurePolicy)
                fh3.s(columnLocals, impl, setLocalMap)
                x60.J(columnKeyHash, impl, setKeyHash, impl, onAttach)
                fh3.s(columnMaterialized, impl, setModifier)
                CommonComposables.Badge("NOVAVIEW PREMIUM", 0L, null, impl, 6, 6)
                // Tablets take style c from the typography local, other devices take style e. Each
                // branch opens its own group with a distinct key, and p(false) closes whichever
                // was opened.
                val titleStyle: zl4
                if (isTablet) {
                    impl.c0(-590680844)
                    titleStyle = (impl.j(mu4.a) as ku4).c
                } else {
                    impl.c0(-590679466)
                    titleStyle = (impl.j(mu4.a) as ku4).e
                }
                impl.p(false)
                // The shift (dirty shr 3) and 0xe moves title's bits (32 or 16) into the first
                // argument slot (4 or 2). For example, a changed title gives 32 shr 3 = 4.
                el4.b(
                    title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    zl4.b(titleStyle, AppColors.textPrimary, 0L, fe1.e0, null, null, 0L, null, 0L, null, 16777210),
                    impl, (dirty shr 3) and 0xe, 24960, 110590,
                )
                // A horizontal row with 14 spacing holding the primary and secondary buttons.
                val rowPolicy = rr3.a(lm.h(14f), t7.f0, impl, 54)
                val rowHash = impl.T
                val rowKeyHash = (rowHash xor (rowHash ushr 32)).toInt()
                val rowLocals = impl.l()
                val rowModifier = w22.p0(impl, base)
                impl.f0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.p0()
                }
                fh3.s(rowPolicy, impl, setMeasurePolicy)
                fh3.s(rowLocals, impl, setLocalMap)
                x60.J(rowKeyHash, impl, setKeyHash, impl, onAttach)
                fh3.s(rowModifier, impl, setModifier)
                val primaryLabel = strings.heroPrimaryAction
                val playIcon = w22.e0()
                val buttonBrush = AppColors.scheme().accentBrush
                // The primary button's modifier fixes its height to buttonHeight, then chains
                // onItemClick and onPageChange onto it.
                val primaryModifier = vl2.u(vl2.u(u64.f(base, buttonHeight), onItemClick), onPageChange)
                // This key handler captures isRtl and secondaryFocus with mode 0. It is rebuilt
                // only when isRtl changes or the slot is empty, so a different secondaryFocus
                // alone does not replace it.
                val primaryRtlChanged = impl.g(isRtl)
                var primaryKeys = impl.Q()
                if (primaryRtlChanged || primaryKeys === empty) {
                    primaryKeys = HeroKeyHandler(isRtl, secondaryFocus, 0)
                    impl.m0(primaryKeys)
                }
                // The flag (dirty shr 24) and 0x70 moves titleModifier's bits (536870912 or
                // 268435456) into the second argument's slot. For example, 536870912 shr 24 = 32.
                CommonComposables.PrimaryButton(
                    primaryLabel, titleModifier, sk2.K(primaryModifier, primaryKeys as zf1), playIcon, false,
                    buttonBrush, 0L, impl, (dirty shr 24) and 0x70, 176,
                )
                val secondaryLabel = strings.heroSecondaryAction
                val infoIcon = an2.s()
                val secondaryModifier = vl2.u(u64.f(base, buttonHeight), secondaryFocus)
                // The mirror of the primary handler: it captures isRtl and onItemClick with mode
                // 1, and is rebuilt only when isRtl changes.
                val secondaryRtlChanged = impl.g(isRtl)
                var secondaryKeys = impl.Q()
                if (secondaryRtlChanged || secondaryKeys === empty) {
                    secondaryKeys = HeroKeyHandler(isRtl, onItemClick, 1)
                    impl.m0(secondaryKeys)
                }
                // The flag (dirty1 shl 3) and 0x70 moves metadata's bits (4 or 2) into the second
                // slot (32 or 16).
                CommonComposables.SecondaryButton(
                    secondaryLabel, metadata, sk2.K(secondaryModifier, secondaryKeys as zf1), infoIcon, null, false,
                    0L, impl, (dirty1 shl 3) and 0x70, 112,
                )
                // The three p(true) calls close, in order, the button row, the text column and the
                // backdrop box. The following p(false) closes the -314894712 group.
                impl.p(true)
                impl.p(true)
                impl.p(true)
                impl.p(false)
                // The restart object captures every argument plus changed. It passes 1 as its last
                // value, where the normal path at the end passes 0.
                val emptyScope = impl.t()
                if (emptyScope != null) {
                    emptyScope.d = HeroSectionRestart(
                        items, title, isTablet, isCompact, isMedium, width, onItemClick, onPageChange,
                        contentModifier, titleModifier, metadata, startPadding, posterAspect, currentItem, changed, 1,
                    )
                    return
                }
                return
            }
            // The non-empty path opens and immediately closes its own group. This keeps the group
            // structure distinct from the placeholder branch when items switches between empty and
            // non-empty.
            impl.c0(-397689295)
            impl.p(false)
            // The map is rebuilt whenever items is reported changed by impl.f. It is a
            // LinkedHashMap, so iteration follows the list order. If two items share a key, the
            // later one replaces the value but the entry stays at the first position.
            val itemsChanged = impl.f(items)
            var cachedMap = impl.Q()
            if (itemsChanged || cachedMap === empty) {
                // The initial capacity comes from gc0.U with 10 and ql2.V, raised to at least 16
                // before the map is created.
                val capacity = ql2.V(gc0.U(items, 10))
                val byKey = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
                cachedMap = byKey
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    byKey.put((item as HeroItem).key, item)
                }
                impl.m0(cachedMap)
            }
            val itemsByKey = cachedMap as Map<*, *>
            // The saved page is keyed on items.size. When the number of items changes, the input
            // array changes too, and lg3.n receives a different key for the page state.
            val pageInputs = arrayOf<Any?>(items.size)
            var pageInit = impl.Q()
            if (pageInit === empty) {
                pageInit = SaveableInitializer(0)
                impl.m0(pageInit)
            }
            val pageState = lg3.n(pageInputs, pageInit as yf1, impl, 48) as g63
            val savedPage = pageState.h()
            val lastIndex = items.size - 1
            // The saved page is passed to bj3.j with 0 and lastIndex before it is used to index
            // items; lastIndex is floored at 0. For example, with 5 items the bounds are 0 and 4,
            // so a saved page of 7 is passed with those bounds.
            val page = bj3.j(savedPage, 0, if (lastIndex < 0) 0 else lastIndex)
            val current = items.get(page) as HeroItem
            var cachedProgress = impl.Q()
            if (cachedProgress === empty) {
                // The progress value is created once at 0.0 and never rebuilt, so the same object
                // is shared by the page effect, the auto-advance effect and the content.
                cachedProgress = y62.a(0.0f)
                impl.m0(cachedProgress)
            }
            val transitionProgress = cachedProgress as kg
            val progressChanged = impl.h(transitionProgress)
            var pageEffect = impl.Q()
            if (progressChanged || pageEffect === empty) {
                // The effect object is keyed on page through si0.h, so its work starts again
                // whenever the page changes. It is rebuilt only when the progress object itself
                // changes.
                pageEffect = AnimatableEffect(transitionProgress, null, 12)
                impl.m0(pageEffect)
            }
            si0.h(page, impl, pageEffect as cg1)
            // isMedium occupies the 0xe000 slot, and 16384 is its 'changed' value. The
            // auto-advance effect is rebuilt when isMedium, items, the progress object, the page
            // state or the page index changes.
            val autoAdvanceChanged = (dirty and 0xe000) == 16384
            val advanceChanged = impl.h(items) or autoAdvanceChanged or impl.h(transitionProgress) or
                impl.f(pageState) or impl.d(page)
            var advanceEffect = impl.Q()
            if (advanceChanged || advanceEffect === empty) {
                val effect = HeroAutoAdvanceEffect(isMedium, items, transitionProgress, page, pageState, null)
                impl.m0(effect)
                advanceEffect = effect
            }
            // The auto-advance effect is keyed on the item count, the current page and isMedium.
            si0.f(items.size, page, isMedium, advanceEffect as cg1, impl)
            val background = AppColors.scheme().background
            // The scrim stops depend only on layout direction and the background colour, so they
            // are cached against those two values.
            val stopsChanged = impl.g(isRtl) or impl.e(background)
            var cachedStops = impl.Q()
            if (stopsChanged || cachedStops === empty) {
                // The scrim is mirrored for right-to-left layouts.
                cachedStops = if (isRtl) {
                    // The right-to-left stops mirror the left-to-right ones: positions 0.28 and
                    // 0.58 are 1 − 0.72 and 1 − 0.42. The alphas run in reverse order, so the
                    // heavy 0.93 edge sits on the end side.
                    arrayOf<v53>(
                        v53(0.0f, nc0(nc0.c(background, 0.3f))),
                        v53(0.28f, nc0(nc0.c(background, 0.19f))),
                        v53(0.58f, nc0(nc0.c(background, 0.7f))),
                        v53(1.0f, nc0(nc0.c(background, 0.93f))),
                    )
                } else {
                    // In left-to-right layouts the scrim is heaviest at the start edge (0.93
                    // alpha) and thins to 0.19 at 0.72 before rising to 0.3 at the far edge.
                    arrayOf<v53>(
                        v53(0.0f, nc0(nc0.c(background, 0.93f))),
                        v53(0.42f, nc0(nc0.c(background, 0.7f))),
                        v53(0.72f, nc0(nc0.c(background, 0.19f))),
                        v53(1.0f, nc0(nc0.c(background, 0.3f))),
                    )
                }
                impl.m0(cachedStops)
            }
            @Suppress("UNCHECKED_CAST")
            val stops = cachedStops as Array<v53>
            val heroModifier = cn.n(u64.f(u64.d(base, 1.0f), heroHeight))
            // This uses the same contentModifier bit test as the placeholder, but the handler is
            // created with mode 1.
            val focusChanged = (dirty and 0xe000000) == 67108864
            var focusHandler = impl.Q()
            if (focusChanged || focusHandler === empty) {
                focusHandler = FocusChangeHandler(1, contentModifier)
                impl.m0(focusHandler)
            }
            // HeroSectionContent receives every derived value: sizes, layout flags, animations,
            // stops, the current item and page, the page state and the progress object. It is
            // wrapped by cn.K under a fixed key, and an2.a places it in the focusable full-width
            // container.
            an2.a(
                rk2.M(heroModifier, focusHandler as zf1), null,
                cn.K(
                    -1452244601,
                    HeroSectionContent(
                        isTablet, current, stops, isNarrowLayout, isWideLayout, items, itemsByKey, currentItem,
                        context, kenBurnsScale, kenBurnsPanX, strings, buttonHeight, onItemClick, onPageChange,
                        isRtl, startPadding, posterFloatY, posterWidth, page, isCompact, pageState,
                        transitionProgress,
                    ),
                    impl,
                ),
                impl, 3072, 6,
            )
        } else {
            impl.W()
        }
        // Registered on both the run and the skip path. The last value 0 distinguishes it from the
        // placeholder branch's restart object.
        val scope = impl.t()
        if (scope == null) {
            return
        }
        scope.d = HeroSectionRestart(
            items, title, isTablet, isCompact, isMedium, width, onItemClick, onPageChange, contentModifier,
            titleModifier, metadata, startPadding, posterAspect, currentItem, changed, 0,
        )
    }

    /**
     * Draws a 16:9 continue-watching tile. It shows an optional artwork image under a dark scrim,
     * a top row with a lock badge (when isSelected) and a resume circle, a bottom text column, and
     * a progress track. A remembered focused flag switches the border between 2 width in the
     * accent colour and 1 width in idleBorder.
     */
    @JvmStatic
    fun ContinueWatchingCard(
        title: String,
        subtitle: String,
        imageUrl: String,
        extra: String,
        progress: Float,
        isSelected: Boolean,
        onClick: yf1,
        onLongClick: yf1,
        composer: og0,
        changed: Int,
    ) {
        val center = t7.Z
        val impl = composer as wg0
        impl.d0(1116041875)
        // Each of the eight arguments adds one of two bit values. title uses 4/2 and continues
        // upward, with onLongClick at 8388608/4194304. The mask 0x492493 below must equal 0x492492
        // for the unchanged case.
        val dirty = changed or (if (impl.f(title)) 4 else 2) or (if (impl.f(subtitle)) 32 else 16) or
            (if (impl.f(imageUrl)) 256 else 128) or (if (impl.f(extra)) 2048 else 1024) or
            (if (impl.c(progress)) 16384 else 8192) or (if (impl.g(isSelected)) 131072 else 65536) or
            (if (impl.h(onClick)) 1048576 else 524288) or (if (impl.h(onLongClick)) 8388608 else 4194304)
        if (impl.T(dirty and 1, (dirty and 0x492493) != 4793490)) {
            val shape = mr3.b(18f)
            val imagesEnabled = impl.j(CommonComposables.LocalImagesEnabled) as Boolean
            val context = impl.j(AndroidCompositionLocals_androidKt.b) as Context
            // The focus flag is created once with false and read when choosing the border width
            // and colour. BooleanStateCallback with 26, attached through rk2.M, is built from this
            // same flag.
            var cachedFocus = impl.Q()
            val empty = ng0.a
            if (cachedFocus === empty) {
                cachedFocus = yh3.q(false)
                impl.m0(cachedFocus)
            }
            val focused = cachedFocus as gv2
            val base = wp2.b
            // The tile is 332 wide and sized by an2.i with 1.7777778, which is 16 divided by 9.
            val sized = an2.i(u64.l(base, 332f), 1.7777778f, false)
            var focusHandler = impl.Q()
            if (focusHandler === empty) {
                focusHandler = BooleanStateCallback(focused, 26)
                impl.m0(focusHandler)
            }
            // The modifier chain, in order: focus callback, click handling through uq2.c with
            // onLongClick and onClick, clip to the 18-radius shape, surface background, then the
            // focus-dependent border.
            val card = sk2.i(
                e6.i(
                    cn.n(cn.m(uq2.c(rk2.M(sized, focusHandler as zf1), onLongClick, 1.0f, shape, null, null, onClick, 56), shape)),
                    AppColors.scheme().surface, shape,
                ),
                if (focused.value as Boolean) 2f else 1f,
                if (focused.value as Boolean) AppColors.scheme().accent else AppColors.idleBorder,
                shape,
            )
            val topStart = t7.V
            val boxPolicy = fv.d(topStart, false)
            val boxHash = impl.T
            val boxKeyHash = (boxHash xor (boxHash ushr 32)).toInt()
            val boxLocals = impl.l()
            val boxModifier = w22.p0(impl, card)
            val nodeFactory = jg0.b
            impl.f0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.p0()
            }
            val setMeasurePolicy = jg0.f
            fh3.s(boxPolicy, impl, setMeasurePolicy)
            val setLocalMap = jg0.e
            fh3.s(boxLocals, impl, setLocalMap)
            val setKeyHash = jg0.g
            fh3.j(impl, boxKeyHash, setKeyHash)
            val onAttach = jg0.h
            fh3.q(impl, onAttach)
            val setModifier = jg0.d
            fh3.s(boxModifier, impl, setModifier)
            val boxScope = t7.n0
            // Artwork is requested only when images are enabled, the card is not selected, and
            // pc4.X(imageUrl) is false. A selected card shows only the scrim and the lock badge.
            if (imagesEnabled && !isSelected && !pc4.X(imageUrl)) {
                impl.c0(1508174382)
                // imageUrl sits in the 0x380 slot, and 256 is its 'changed' value. The normalised
                // URL is therefore recomputed only when imageUrl changes or nothing is cached.
                val urlChanged = (dirty and 0x380) == 256
                var cachedUrl = impl.Q()
                if (urlChanged || cachedUrl === empty) {
                    val normalized = NetworkClient.normalizeMediaImageUrl(imageUrl)
                    impl.m0(normalized)
                    cachedUrl = normalized
                }
                val resolvedUrl = cachedUrl as String
                // An empty normalised URL skips the request entirely. The two group keys used here
                // keep the branch structure distinct.
                if (resolvedUrl.length > 0) {
                    impl.c0(1508395102)
                    // The image request is rebuilt when the context or the resolved URL changes.
                    // It asks for 512 by 288, the same 16:9 ratio as the tile.
                    val requestChanged = impl.f(context) or impl.f(resolvedUrl)
                    var request = impl.Q()
                    if (requestChanged || request === empty) {
                        val builder = mw1(context)
                        builder.c = resolvedUrl
                        builder.c(512, 288)
                        request = builder.a()
                        impl.m0(request)
                    }
                    // ((dirty shl 3) and 0x70) moves title's bits (4 or 2) into the second slot,
                    // where title is used as the image description.
                    ok3.a(request as pw1, title, u64.c, bk0.a, impl, ((dirty shl 3) and 0x70) or 0x180180)
                } else {
                    impl.c0(1396696181)
                }
                impl.p(false)
            } else {
                impl.c0(1396696181)
            }
            impl.p(false)
            val fill = u64.c
            // The three-stop scrim at positions 0, 0.45 and 1 is drawn over the whole tile after
            // the image, so it always covers the artwork.
            val scrimStart = v53(0.0f, nc0(e6.b(637930249)))
            val scrimMiddle = v53(0.45f, nc0(e6.c(2349206281L)))
            val scrimEnd = v53(1.0f, nc0(e6.c(4060482313L)))
            fv.a(e6.h(fill, wc.y(scrimStart, scrimMiddle, scrimEnd), null, 6), impl, 6)
            // The top row holds the optional lock badge and the resume circle, with 6 spacing and
            // 10 padding.
            val topRowModifier = rk2.O(boxScope.g(base, t7.X), 10f)
            val rowPolicy = rr3.a(lm.h(6f), t7.f0, impl, 54)
            val rowHash = impl.T
            val rowKeyHash = (rowHash xor (rowHash ushr 32)).toInt()
            val rowLocals = impl.l()
            val rowModifier = w22.p0(impl, topRowModifier)
            impl.f0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.p0()
            }
            fh3.s(rowPolicy, impl, setMeasurePolicy)
            fh3.s(rowLocals, impl, setLocalMap)
            x60.J(rowKeyHash, impl, setKeyHash, impl, onAttach)
            fh3.s(rowModifier, impl, setModifier)
            // The lock badge is a 30-size circle in the card background colour, bordered with
            // emphasis at 0.65 alpha and holding a 16-size icon.
            if (isSelected) {
                impl.c0(1261043186)
                val lockSized = u64.j(base, 30f)
                val cardBackground = AppColors.cardBackground()
                val circle = mr3.a
                val lockFilled = e6.i(lockSized, cardBackground, circle)
                val emphasis = AppColors.emphasis
                val lockModifier = sk2.i(lockFilled, 1f, nc0.c(emphasis, 0.65f), circle)
                val lockPolicy = fv.d(center, false)
                val lockHash = impl.T
                val lockKeyHash = (lockHash xor (lockHash ushr 32)).toInt()
                val lockLocals = impl.l()
                val lockMaterialized = w22.p0(impl, lockModifier)
                impl.f0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.p0()
                }
                fh3.s(lockPolicy, impl, setMeasurePolicy)
                fh3.s(lockLocals, impl, setLocalMap)
                x60.J(lockKeyHash, impl, setKeyHash, impl, onAttach)
                fh3.s(lockMaterialized, impl, setModifier)
                uu1.a(n63.E(), null, u64.j(base, 16f), emphasis, impl, 432, 0)
                impl.p(true)
            } else {
                impl.c0(1148201977)
            }
            impl.p(false)
            // The resume circle is always shown: 34 in size, bordered with the accent colour at
            // 0.6 alpha, holding a 20-size play icon.
            val resumeSized = u64.j(base, 34f)
            val resumeBackground = AppColors.cardBackground()
            val resumeCircle = mr3.a
            val resumeModifier = sk2.i(
                e6.i(resumeSized, resumeBackground, resumeCircle), 1f,
                nc0.c(AppColors.scheme().accent, 0.6f), resumeCircle,
            )
            val resumePolicy = fv.d(center, false)
            val resumeHash = impl.T
            val resumeKeyHash = (resumeHash xor (resumeHash ushr 32)).toInt()
            val resumeLocals = impl.l()
            val resumeMaterialized = w22.p0(impl, resumeModifier)
            impl.f0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.p0()
            }
            fh3.s(resumePolicy, impl, setMeasurePolicy)
            fh3.s(resumeLocals, impl, setLocalMap)
            x60.J(resumeKeyHash, impl, setKeyHash, impl, onAttach)
            fh3.s(resumeMaterialized, impl, setModifier)
            val playIcon = w22.e0()
            val accent = AppColors.scheme().accent
            uu1.a(playIcon, "Resume", u64.j(base, 20f), accent, impl, 432, 0)
            impl.p(true)
            impl.p(true)
            val bottomStart = t7.b0
            // The info column is anchored at bottom-start over the full width, with padding 14 on
            // three sides and 0 on the remaining one.
            val infoWidth = u64.d(boxScope.g(base, bottomStart), 1.0f)
            val padding = 14f
            val infoModifier = rk2.S(infoWidth, padding, 0.0f, padding, padding, 2)
            val columnPolicy = ed0.a(lm.h(3f), t7.h0, impl, 6)
            val columnHash = impl.T
            val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
            val columnLocals = impl.l()
            val columnModifier = w22.p0(impl, infoModifier)
            impl.f0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.p0()
            }
            fh3.s(columnPolicy, impl, setMeasurePolicy)
            fh3.s(columnLocals, impl, setLocalMap)
            x60.J(columnKeyHash, impl, setKeyHash, impl, onAttach)
            fh3.s(columnModifier, impl, setModifier)
            // A selected card passes an empty string instead of extra to yh3.a, together with
            // title and the h style.
            val badgeText = if (isSelected) "" else extra
            val typography = mu4.a
            yh3.a(badgeText, title, null, 32, (impl.j(typography) as ku4).h, impl, ((dirty shl 3) and 0x70) or 0xc00)
            el4.b(
                subtitle, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                zl4.b((impl.j(typography) as ku4).o, AppColors.textSecondary, 0L, null, null, null, 0L, null, 0L, null, 16777214),
                impl, (dirty shr 3) and 0xe, 24960, 110590,
            )
            impl.p(true)
            // The track is 4 tall and full width at the bottom-start, drawn in nc0.c at 0.18
            // alpha.
            val trackModifier = e6.i(
                u64.f(u64.d(boxScope.g(base, bottomStart), 1.0f), 4f), nc0.c(nc0.c, 0.18f), si0.q,
            )
            val trackPolicy = fv.d(topStart, false)
            val trackHash = impl.T
            val trackKeyHash = (trackHash xor (trackHash ushr 32)).toInt()
            val trackLocals = impl.l()
            val trackMaterialized = w22.p0(impl, trackModifier)
            impl.f0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.p0()
            }
            fh3.s(trackPolicy, impl, setMeasurePolicy)
            fh3.s(trackLocals, impl, setLocalMap)
            x60.J(trackKeyHash, impl, setKeyHash, impl, onAttach)
            fh3.s(trackMaterialized, impl, setModifier)
            // The fill width fraction is progress passed to bj3.i with 0.03 and 1.0. For example,
            // 0.5 is passed with those bounds and used as the fraction for u64.d.
            fv.a(e6.h(u64.d(u64.b, bj3.i(progress, 0.03f, 1.0f)), AppColors.scheme().progressBrush, null, 6), impl, 0)
            impl.p(true)
            impl.p(true)
        } else {
            impl.W()
        }
        // The restart object captures every argument plus changed.
        val scope = impl.t()
        if (scope != null) {
            scope.d = ContinueWatchingCardRestart(
                title, subtitle, imageUrl, extra, progress, isSelected, onClick, onLongClick, changed,
            )
        }
    }

    /**
     * Draws a titled horizontal list section. A list state is created, and ListFocusHandler wires
     * it to onTitleClick. A header is followed by an sk2.b list whose item content is the
     * remembered ChannelSectionItems object, built from list, items, state and actions.
     */
    @JvmStatic
    fun ChannelSection(
        items: List<*>,
        list: List<*>,
        state: HomeUiState,
        actions: CoroutineScopeProvider,
        onTitleClick: yf1,
        composer: og0,
        changed: Int,
    ) {
        val impl = composer as wg0
        impl.d0(739130164)
        val dirty = changed or (if (impl.h(items)) 4 else 2) or (if (impl.h(list)) 32 else 16) or
            (if (impl.h(state)) 256 else 128) or (if (impl.f(actions)) 2048 else 1024) or
            (if (impl.h(onTitleClick)) 16384 else 8192)
        // The mask 0x2493 covers the five argument slots plus bit 0; it must equal 0x2492 for the
        // unchanged case.
        if (impl.T(dirty and 1, (dirty and 0x2493) != 9362)) {
            val strings = impl.j(AppLocals.strings) as AppContext
            val listState = gc2.a(impl)
            // (dirty shr 9) and 0x70 moves onTitleClick's bits (16384 or 8192) into the second
            // slot. For example, 16384 shr 9 = 32.
            CommonComposables.ListFocusHandler(listState, onTitleClick, null, null, impl, (dirty shr 9) and 0x70, 12)
            val base = wp2.b
            val columnBase = cn.n(base)
            val columnPolicy = ed0.a(lm.h(12f), t7.h0, impl, 6)
            val columnHash = impl.T
            val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
            val columnLocals = impl.l()
            val columnModifier = w22.p0(impl, columnBase)
            val nodeFactory = jg0.b
            impl.f0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.p0()
            }
            fh3.s(columnPolicy, impl, jg0.f)
            fh3.s(columnLocals, impl, jg0.e)
            fh3.j(impl, columnKeyHash, jg0.g)
            fh3.q(impl, jg0.h)
            fh3.s(columnModifier, impl, jg0.d)
            val sectionTitle = strings.channelSectionTitle
            val sectionSubtitle = strings.channelSectionSubtitle
            val horizontal = 24f
            // The header receives the localised section title and subtitle, with 24 horizontal
            // padding.
            CommonComposables.SectionHeader(
                sectionTitle, sectionSubtitle, null, null, rk2.Q(base, horizontal, 0.0f, 2), 0L, null, null, impl,
                24576, 236,
            )
            val vertical = 8f
            // The list has 24 horizontal and 8 vertical content padding and 14 spacing between
            // items.
            val contentPadding = o53(horizontal, vertical, horizontal, vertical)
            val spacing = lm.h(14f)
            // actions sits in the 0x1c00 slot with 2048 as its 'changed' value. The item lambda is
            // rebuilt when list, state, actions or items changes.
            val contentChanged = impl.h(list) or impl.h(state) or ((dirty and 0x1c00) == 2048) or impl.h(items)
            var rowContent = impl.Q()
            if (contentChanged || rowContent === ng0.a) {
                val content = ChannelSectionItems(list, items, state, actions, 4)
                impl.m0(content)
                rowContent = content
            }
            sk2.b(null, listState, contentPadding, spacing, null, null, false, null, rowContent as zf1, impl, 24960, 489)
            impl.p(true)
        } else {
            impl.W()
        }
        val scope = impl.t()
        if (scope != null) {
            scope.d = ChannelSectionRestart(items, list, state, actions, onTitleClick, changed)
        }
    }

    /**
     * Draws a padded full-size overlay with a centred panel. The panel is at most 560 wide via
     * u64.m with NaN and 560, has 28 padding on every side, and holds ScreenTitleContent built
     * from the flags, the text, the localised strings and the three callbacks.
     */
    @JvmStatic
    fun ScreenTitle(
        isTablet: Boolean,
        text: String,
        isSelected: Boolean,
        onClick: yf1,
        onLongClick: mc1,
        onSecondary: mc1,
        composer: og0,
        changed: Int,
    ) {
        val impl = composer as wg0
        impl.d0(-361958657)
        val dirty = changed or (if (impl.g(isTablet)) 4 else 2) or (if (impl.f(text)) 32 else 16) or
            (if (impl.g(isSelected)) 256 else 128) or (if (impl.h(onClick)) 2048 else 1024) or
            (if (impl.f(onSecondary)) 131072 else 65536)
        // The mask 0x12493 must equal 0x12492; onSecondary's slot is 131072/65536.
        if (impl.T(dirty and 1, (0x12493 and dirty) != 74898)) {
            val strings = impl.j(AppLocals.strings) as AppContext
            // The overlay fills the available space with 24 padding, and its box aligns the panel
            // by t7.Z.
            val overlay = rk2.O(u64.c, 24f)
            val boxPolicy = fv.d(t7.Z, false)
            val boxHash = impl.T
            val boxKeyHash = (boxHash xor (boxHash ushr 32)).toInt()
            val boxLocals = impl.l()
            val boxModifier = w22.p0(impl, overlay)
            val nodeFactory = jg0.b
            impl.f0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.p0()
            }
            fh3.s(boxPolicy, impl, jg0.f)
            fh3.s(boxLocals, impl, jg0.e)
            fh3.j(impl, boxKeyHash, jg0.g)
            fh3.q(impl, jg0.h)
            fh3.s(boxModifier, impl, jg0.d)
            val panelModifier = u64.m(wp2.b, Float.NaN, 560f)
            val padding = 28f
            // ScreenTitleContent receives isTablet, strings, text, isSelected, onLongClick,
            // onSecondary and onClick, and is wrapped by cn.K under a fixed key.
            CommonComposables.Panel(
                panelModifier, null, 0L, 0L, o53(padding, padding, padding, padding), 0.0f,
                cn.K(-650926226, ScreenTitleContent(isTablet, strings, text, isSelected, onLongClick, onSecondary, onClick), impl),
                impl, 100687878,
            )
            impl.p(true)
        } else {
            impl.W()
        }
        val scope = impl.t()
        if (scope != null) {
            scope.d = ScreenTitleRestart(isTablet, text, isSelected, onClick, onLongClick, onSecondary, changed)
        }
    }

    /**
     * Turns HomeUiState into the home screen's lists. Movie, series and live sources are chosen by
     * preference, and hidden or locked entries are dropped. Recent and highlight rows additionally
     * drop adult titles unless showAdultContent is set. A hero map is built with prefixed keys,
     * and the saved hero keys are kept or rebuilt. The continue-watching list is filtered, and
     * everything is passed to HomeContentBody under a false LocalBooleanFlag.
     */
    @JvmStatic
    fun HomeContent(state: HomeUiState, actions: CoroutineScopeProvider, modifier: zp2, composer: og0, changed: Int) {
        // All state fields are read into locals before the group opens. The cached lists below
        // compare these snapshots, not the state object.
        val episodeWatches = state.episodeWatches
        val chartMovies = state.chartMovies
        val seriesHighlights = state.seriesHighlights
        val movieHighlights = state.movieHighlights
        val recentSeries = state.recentSeries
        val recentMovies = state.recentMovies
        val liveChannels = state.liveChannels
        val series = state.series
        val preferredSeries = state.preferredSeries
        val movies = state.movies
        val preferredMovies = state.preferredMovies
        val liveChannelsTertiary = state.liveChannelsTertiary
        val liveChannelsSecondary = state.liveChannelsSecondary
        val liveChannelsPrimary = state.liveChannelsPrimary
        val mediaControls = state.mediaControls
        val showAdultContent = state.showAdultContent
        val impl = composer as wg0
        impl.d0(2076929464)
        // state uses 4/2 and actions uses 32/16; the mask 0x93 must equal 0x92 for the unchanged
        // case.
        val dirty = changed or (if (impl.h(state)) 4 else 2) or (if (impl.f(actions)) 32 else 16)
        if (impl.T(dirty and 1, (dirty and 0x93) != 146)) {
            val strings = impl.j(AppLocals.strings) as AppContext
            // The clock starts from the current epoch seconds. ClockTicker is created once and
            // passed to yh3.s, and the resulting value goes to the body.
            val nowSeconds: Long = System.currentTimeMillis() / 1000L
            var ticker = impl.Q()
            val empty = ng0.a
            if (ticker === empty) {
                ticker = ClockTicker(2, 2, null)
                impl.m0(ticker)
            }
            val clock = yh3.s(nowSeconds, impl, ticker as cg1)

            // Hero movies are rebuilt when either movie source, the media controls or
            // showAdultContent changes.
            val moviesChanged = impl.f(preferredMovies) or impl.f(movies) or impl.f(mediaControls) or
                impl.g(showAdultContent)
            var cachedMovies = impl.Q()
            if (moviesChanged || cachedMovies === empty) {
                // A non-empty preferredMovies list replaces movies entirely. For example, one
                // preferred movie means the full catalogue is ignored.
                val source: Iterable<*> = if (!preferredMovies.isEmpty()) preferredMovies else movies
                val visible = ArrayList<Any?>()
                cachedMovies = visible
                for (item in source) {
                    val movie = item as VodMovieEntity
                    // Only hidden and locked movies are dropped here. Adult filtering for the hero
                    // happens when the hero map is built.
                    if (!state.isHidden(MediaControlTargetType.MOVIE, movie.streamId) && !state.isMovieLocked(movie)) {
                        visible.add(item)
                    }
                }
                impl.m0(cachedMovies)
            }
            val heroMovies = cachedMovies as List<*>

            val seriesChanged = impl.f(preferredSeries) or impl.f(series) or impl.f(mediaControls) or
                impl.g(showAdultContent)
            var cachedSeries = impl.Q()
            if (seriesChanged || cachedSeries === empty) {
                val source: Iterable<*> = if (!preferredSeries.isEmpty()) preferredSeries else series
                val visible = ArrayList<Any?>()
                cachedSeries = visible
                for (item in source) {
                    val show = item as SeriesEntity
                    if (!state.isHidden(MediaControlTargetType.SERIES, show.seriesId) && !state.isSeriesLocked(show)) {
                        visible.add(item)
                    }
                }
                impl.m0(cachedSeries)
            }
            val heroSeries = cachedSeries as List<*>

            // The live source is the first non-empty list of primary, secondary and tertiary, with
            // liveChannels used when all three are empty.
            val liveChanged = impl.f(liveChannelsPrimary) or impl.f(liveChannelsSecondary) or
                impl.f(liveChannelsTertiary) or impl.f(liveChannels) or impl.f(mediaControls) or
                impl.g(showAdultContent)
            var cachedLive = impl.Q()
            if (liveChanged || cachedLive === empty) {
                var source: Iterable<*> = liveChannels
                if (!liveChannelsPrimary.isEmpty()) {
                    source = liveChannelsPrimary
                } else if (!liveChannelsSecondary.isEmpty()) {
                    source = liveChannelsSecondary
                } else if (!liveChannelsTertiary.isEmpty()) {
                    source = liveChannelsTertiary
                }
                val visible = ArrayList<Any?>()
                for (item in source) {
                    val channel = item as LiveChannelEntity
                    if (!state.isHidden(MediaControlTargetType.LIVE_CHANNEL, channel.streamId) &&
                        !state.isChannelLocked(channel)
                    ) {
                        visible.add(item)
                    }
                }
                // The filtered channels go through fc0.z0 with 24 before being cached.
                cachedLive = fc0.z0(visible, 24)
                impl.m0(cachedLive)
            }
            val heroChannels = cachedLive as List<*>

            // Recent movies also drop adult text unless showAdultContent is true. The check uses
            // name, cleanTitle, categoryName and genres.
            val recentMoviesChanged = impl.f(recentMovies) or impl.f(mediaControls) or impl.g(showAdultContent)
            var cachedRecentMovies = impl.Q()
            if (recentMoviesChanged || cachedRecentMovies === empty) {
                val visible = ArrayList<Any?>()
                cachedRecentMovies = visible
                for (item in recentMovies) {
                    val movie = item as VodMovieEntity
                    if (!state.isMovieLocked(movie) && !state.isHidden(MediaControlTargetType.MOVIE, movie.streamId) &&
                        (showAdultContent || !AdultContentDetector.isAdultText(movie.name, movie.cleanTitle, movie.categoryName, movie.genres))
                    ) {
                        visible.add(item)
                    }
                }
                impl.m0(cachedRecentMovies)
            }
            val recentMovieRow = cachedRecentMovies as List<*>

            val recentSeriesChanged = impl.f(recentSeries) or impl.f(mediaControls) or impl.g(showAdultContent)
            var cachedRecentSeries = impl.Q()
            if (recentSeriesChanged || cachedRecentSeries === empty) {
                val visible = ArrayList<Any?>()
                cachedRecentSeries = visible
                for (item in recentSeries) {
                    val show = item as SeriesEntity
                    if (!state.isSeriesLocked(show) && !state.isHidden(MediaControlTargetType.SERIES, show.seriesId)) {
                        // When showAdultContent is false, a series whose text is detected as adult
                        // is skipped with continue, after the lock and hidden checks passed.
                        if (!showAdultContent &&
                            AdultContentDetector.isAdultText(show.name, show.cleanTitle, show.categoryName, show.genres)
                        ) {
                            continue
                        }
                        visible.add(item)
                    }
                }
                impl.m0(cachedRecentSeries)
            }
            val recentSeriesRow = cachedRecentSeries as List<*>

            val movieHighlightsChanged = impl.f(movieHighlights) or impl.f(mediaControls) or impl.g(showAdultContent)
            var cachedMovieHighlights = impl.Q()
            if (movieHighlightsChanged || cachedMovieHighlights === empty) {
                val visible = ArrayList<Any?>()
                for (item in movieHighlights) {
                    val movie = item as VodMovieEntity
                    if (!state.isMovieLocked(movie) && !state.isHidden(MediaControlTargetType.MOVIE, movie.streamId)) {
                        if (!showAdultContent &&
                            AdultContentDetector.isAdultText(movie.name, movie.cleanTitle, movie.categoryName, movie.genres)
                        ) {
                            continue
                        }
                        visible.add(item)
                    }
                }
                // Highlight rows are filtered like the recent rows and then passed to fc0.z0 with
                // 10.
                cachedMovieHighlights = fc0.z0(visible, 10)
                impl.m0(cachedMovieHighlights)
            }
            val movieHighlightRow = cachedMovieHighlights as List<*>

            val seriesHighlightsChanged = impl.f(seriesHighlights) or impl.f(mediaControls) or impl.g(showAdultContent)
            var cachedSeriesHighlights = impl.Q()
            if (seriesHighlightsChanged || cachedSeriesHighlights === empty) {
                val visible = ArrayList<Any?>()
                for (item in seriesHighlights) {
                    val show = item as SeriesEntity
                    if (!state.isSeriesLocked(show) && !state.isHidden(MediaControlTargetType.SERIES, show.seriesId)) {
                        if (!showAdultContent &&
                            AdultContentDetector.isAdultText(show.name, show.cleanTitle, show.categoryName, show.genres)
                        ) {
                            continue
                        }
                        visible.add(item)
                    }
                }
                cachedSeriesHighlights = fc0.z0(visible, 10)
                impl.m0(cachedSeriesHighlights)
            }
            val seriesHighlightRow = cachedSeriesHighlights as List<*>

            // The saved hero selection is scoped to the active playlist.
            val playlist: PlaylistEntity? = state.activePlaylist
            // The saved hero keys are keyed on the active playlist id, with -1 when there is none.
            // Switching playlists therefore gives lg3.n a different input and a separate saved
            // selection.
            val keyInputs = arrayOf<Any?>(if (playlist != null) playlist.id else -1L)
            var keysInit = impl.Q()
            if (keysInit === empty) {
                keysInit = SaveableInitializer(1)
                impl.m0(keysInit)
            }
            val heroKeys: ta4 = lg3.n(keyInputs, keysInit as yf1, impl, 48) as gv2

            val heroItemsChanged = impl.f(heroMovies) or impl.f(heroSeries) or impl.f(heroChannels) or
                impl.f(mediaControls)
            var cachedHeroItems = impl.Q()
            if (heroItemsChanged || cachedHeroItems === empty) {
                // The hero map is filled in a fixed order — movies, then series, then live
                // channels — and every key carries a type prefix. An entity appearing twice under
                // the same key keeps its first position but its later value.
                val byKey = LinkedHashMap<Any?, Any?>(64)
                cachedHeroItems = byKey
                for (item in heroMovies) {
                    val movie = item as VodMovieEntity
                    // Adult text is excluded from the hero map regardless of showAdultContent, and
                    // locked titles are excluded too.
                    if (!state.isMovieLocked(movie) &&
                        !AdultContentDetector.isAdultText(movie.name, movie.cleanTitle, movie.categoryName, movie.genres)
                    ) {
                        byKey.put(m50.B("movie_", movie.uid), MovieHeroItem(movie))
                    }
                }
                for (item in heroSeries) {
                    val show = item as SeriesEntity
                    if (!state.isSeriesLocked(show) &&
                        !AdultContentDetector.isAdultText(show.name, show.cleanTitle, show.categoryName, show.genres)
                    ) {
                        byKey.put(m50.B("series_", show.uid), SeriesHeroItem(show))
                    }
                }
                // Only heroChannels passed through fc0.z0 with 8 feed the hero. Channels are
                // dropped by their isAdult flag rather than by text detection.
                for (item in fc0.z0(heroChannels, 8)) {
                    val channel = item as LiveChannelEntity
                    if (!state.isChannelLocked(channel) && !channel.isAdult) {
                        byKey.put(m50.B("live_", channel.uid), LiveHeroItem(channel))
                    }
                }
                impl.m0(cachedHeroItems)
            }
            @Suppress("UNCHECKED_CAST")
            val heroItemsByKey = cachedHeroItems as LinkedHashMap<Any?, Any?>

            // The key list is rebuilt when the saved list or the hero map changes.
            val keysChanged = impl.f(heroKeys.value as List<*>) or impl.f(heroItemsByKey)
            var cachedKeys = impl.Q()
            if (keysChanged || cachedKeys === empty) {
                val savedKeys = heroKeys.value as List<*>
                val validKeys = ArrayList<Any?>()
                cachedKeys = validKeys
                // Saved keys survive only while the map still contains them, in their saved order.
                for (key in savedKeys) {
                    if (heroItemsByKey.containsKey(key as String)) {
                        validKeys.add(key)
                    }
                }
                // True when the map holds any movie or series key, tested with wc4.G against each
                // prefix.
                var hasVodKey = false
                for (key in heroItemsByKey.keys) {
                    if (wc4.G(key as String, "movie_", false) || wc4.G(key, "series_", false)) {
                        hasVodKey = true
                        break
                    }
                }
                // Stays false for an empty list. It becomes true only when every surviving key has
                // the live prefix. For example, a saved list of two live keys plus a map
                // containing a movie key leads to a rebuild.
                var onlyLiveKeys = false
                if (!validKeys.isEmpty()) {
                    onlyLiveKeys = true
                    for (key in validKeys) {
                        if (!wc4.G(key as String, "live_", false)) {
                            onlyLiveKeys = false
                            break
                        }
                    }
                }
                // Rebuild the selection when nothing saved is left, or when only live channels remain
                // although movies or series are available.
                if (validKeys.isEmpty() || onlyLiveKeys && hasVodKey) {
                    val movieItems = ArrayList<Any?>()
                    for (value in heroItemsByKey.values) {
                        if (value is MovieHeroItem) {
                            movieItems.add(value)
                        }
                    }
                    // Movies are sorted by HeroItemComparator 13 and series by HeroItemComparator
                    // 14. Each sorted list goes through fc0.z0, with 5 for movies and 4 for
                    // series.
                    val topMovies = fc0.z0(fc0.y0(movieItems, HeroItemComparator(13)), 5)
                    val seriesItems = ArrayList<Any?>()
                    for (value in heroItemsByKey.values) {
                        if (value is SeriesHeroItem) {
                            seriesItems.add(value)
                        }
                    }
                    val topSeries = fc0.z0(fc0.y0(seriesItems, HeroItemComparator(14)), 4)
                    val seenTitles = HashSet<Any?>(12)
                    val keyBuilder = vl2.q()
                    // Movies and series alternate by index, a movie first in each round. For
                    // example, movies A and B with series C yield A, C, B. If C's dedupe key
                    // equals A's, C is skipped.
                    val rounds = Math.max(topMovies.size, topSeries.size)
                    // Interleave movies and series, skipping language variants of the same title.
                    for (index in 0 until rounds) {
                        if (index < topMovies.size) {
                            val movieItem = topMovies.get(index) as MovieHeroItem
                            val dedupeKey = LanguageVariantDetector.canonicalDedupeKey(movieItem.title, movieItem.entity.name)
                            // An empty dedupe key is always admitted. Otherwise HashSet.add
                            // returns false for a key already seen, so only the first title with
                            // that key is kept.
                            if (dedupeKey.length == 0 || seenTitles.add(dedupeKey)) {
                                keyBuilder.add(movieItem.key)
                            }
                        }
                        if (index < topSeries.size) {
                            val seriesItem = topSeries.get(index) as SeriesHeroItem
                            val dedupeKey = LanguageVariantDetector.canonicalDedupeKey(seriesItem.title, seriesItem.entity.name)
                            if (dedupeKey.length == 0 || seenTitles.add(dedupeKey)) {
                                keyBuilder.add(seriesItem.key)
                            }
                        }
                    }
                    // The interleaved keys pass through fc0.z0 with 8. When no movie or series key
                    // was produced, up to the fc0.z0 result of live items with 5 supplies the keys
                    // instead.
                    var rebuilt: Collection<*> = fc0.z0(vl2.k(keyBuilder), 8)
                    if (rebuilt.isEmpty()) {
                        val liveItems = ArrayList<Any?>()
                        for (value in heroItemsByKey.values) {
                            if (value is LiveHeroItem) {
                                liveItems.add(value)
                            }
                        }
                        val topLive = fc0.z0(liveItems, 5)
                        val liveKeys = ArrayList<Any?>(gc0.U(topLive, 10))
                        for (liveItem in topLive) {
                            liveKeys.add((liveItem as LiveHeroItem).key)
                        }
                        rebuilt = liveKeys
                    }
                    cachedKeys = rebuilt
                }
                impl.m0(cachedKeys)
            }
            val heroKeyList = cachedKeys as List<*>
            val keysEffectChanged = impl.h(heroKeyList) or impl.f(heroKeys)
            var keysEffect = impl.Q()
            if (keysEffectChanged || keysEffect === empty) {
                // HeroKeysEffect receives the chosen key list and the saved-key holder. It is
                // keyed on heroKeyList through si0.h, so it runs again when the chosen list
                // changes.
                keysEffect = HeroKeysEffect(heroKeyList, heroKeys, null, 12)
                impl.m0(keysEffect)
            }
            si0.h(heroKeyList, impl, keysEffect as cg1)

            val resolveChanged = impl.f(heroKeyList) or impl.f(heroItemsByKey)
            var cachedHero = impl.Q()
            if (resolveChanged || cachedHero === empty) {
                // Keys are resolved against the map in list order, and a key missing from the map
                // is silently skipped.
                val resolved = ArrayList<Any?>()
                cachedHero = resolved
                for (key in heroKeyList) {
                    val item = heroItemsByKey.get(key as String) as HeroItem?
                    if (item != null) {
                        resolved.add(item)
                    }
                }
                impl.m0(cachedHero)
            }
            val heroItems = cachedHero as List<*>

            // Chart movies always drop adult text, ignoring showAdultContent, as well as locked
            // and hidden movies.
            val chartChanged = impl.f(chartMovies) or impl.f(mediaControls)
            var cachedChart = impl.Q()
            if (chartChanged || cachedChart === empty) {
                val visible = ArrayList<Any?>()
                cachedChart = visible
                for (item in chartMovies) {
                    val movie = item as VodMovieEntity
                    if (!state.isMovieLocked(movie) && !state.isHidden(MediaControlTargetType.MOVIE, movie.streamId) &&
                        !AdultContentDetector.isAdultText(movie.name, movie.cleanTitle, movie.categoryName, movie.genres)
                    ) {
                        visible.add(item)
                    }
                }
                impl.m0(cachedChart)
            }
            val visibleChartMovies = cachedChart as List<*>

            val watchesChanged = impl.f(episodeWatches)
            val continueChanged = impl.f(mediaControls) or watchesChanged or impl.f(heroSeries)
            var cachedWatches = impl.Q()
            if (continueChanged || cachedWatches === empty) {
                // The lookup map is built from heroSeries, which already excludes hidden and
                // locked series. A watch whose series is absent from it is checked only by its own
                // texts.
                val capacity = ql2.V(gc0.U(heroSeries, 10))
                val seriesById = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
                val iterator = heroSeries.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    seriesById.put((item as SeriesEntity).seriesId, item)
                }
                val visibleWatches = ArrayList<Any?>()
                cachedWatches = visibleWatches
                for (item in episodeWatches) {
                    val watch = item as EpisodeWatchEntity
                    val watchedSeries = seriesById.get(watch.seriesId) as SeriesEntity?
                    val type = MediaControlTargetType.SERIES
                    val control: UserMediaControlEntity? = state.mediaControl(type, watch.seriesId)
                    // A watch is skipped when its series has a locked media control or is hidden,
                    // before any text check.
                    if (control != null && control.isLocked || state.isHidden(type, watch.seriesId)) {
                        continue
                    }
                    val detector = AdultTextCheck
                    // The watch's title and seriesName must not be adult. When the series is
                    // known, it must also be unlocked and its name, cleanTitle, categoryName and
                    // genres must not be adult.
                    if (!detector.isAdultText(watch.title, watch.seriesName) && (watchedSeries == null ||
                            !state.isSeriesLocked(watchedSeries) && !detector.isAdultText(
                                watchedSeries.name, watchedSeries.cleanTitle, watchedSeries.categoryName, watchedSeries.genres,
                            ))
                    ) {
                        visibleWatches.add(item)
                    }
                }
                impl.m0(cachedWatches)
            }
            val continueWatching = cachedWatches as List<*>
            // The home counts as empty only when all three hero source lists and all three
            // category lists are empty. For example, a single live category keeps it non-empty.
            val isEmptyHome = heroMovies.isEmpty() && heroSeries.isEmpty() && heroChannels.isEmpty() &&
                state.liveCategories.isEmpty() && state.movieCategories.isEmpty() && state.seriesCategories.isEmpty()
            // HomeContentBody is wrapped by cn.K and provided with LocalBooleanFlag set to false.
            // It receives the state, the modifier, the empty flag, actions, strings, the clock and
            // every filtered list.
            y62.c(
                CommonComposables.LocalBooleanFlag.a(false),
                cn.K(
                    -2106867464,
                    HomeContentBody(
                        state, modifier, isEmptyHome, actions, heroItems, strings, visibleChartMovies,
                        continueWatching, movieHighlightRow, seriesHighlightRow, recentMovieRow, recentSeriesRow,
                        heroChannels, clock, heroMovies, heroSeries,
                    ),
                    impl,
                ),
                impl, 56,
            )
        } else {
            impl.W()
        }
        val scope = impl.t()
        if (scope != null) {
            // The restart object captures state, actions, modifier and changed, with 2 as its last
            // value.
            scope.d = HomeContentRestart(state, actions, modifier, changed, 2)
        }
    }

    /**
     * Casts the value directly, so a state holding anything other than a Boolean throws
     * ClassCastException.
     */
    @JvmStatic
    fun readBooleanState(state: gv2): Boolean {
        return state.value as Boolean
    }

    /**
     * Draws a chart rank number with a poster slot overlapping it. The box is anchored at
     * bottom-start: the gradient number sits at the bottom. The poster, drawn by the modifier
     * lambda at width size, is offset past the number minus a 10 overlap.
     */
    @JvmStatic
    fun RankedNumber(rank: Int, size: Float, modifier: pf, composer: og0, changed: Int) {
        val impl = composer as wg0
        impl.d0(180502707)
        val dirty = changed or (if (impl.d(rank)) 4 else 2) or (if (impl.c(size)) 32 else 16)
        if (impl.T(dirty and 1, (dirty and 0x93) != 146)) {
            // Two-digit ranks get a wider number area: 58 instead of 42. Ranks from 10 up also use
            // a 64 font instead of 76, while the line height stays 76.
            val numberWidth: Float = if (rank >= 10) 58f else 42f
            // The poster overlaps the rank number slightly.
            val overlap = 10f
            val base = wp2.b
            // Total width is size plus the number width minus the overlap. For example, rank 3
            // with size 120 gives 120 + 42 − 10 = 152, and rank 12 gives 168.
            val container = u64.l(base, size + numberWidth - overlap)
            val bottomStart = t7.b0
            val boxPolicy = fv.d(bottomStart, false)
            val boxHash = impl.T
            val boxKeyHash = (boxHash xor (boxHash ushr 32)).toInt()
            val boxLocals = impl.l()
            val boxModifier = w22.p0(impl, container)
            val nodeFactory = jg0.b
            impl.f0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.p0()
            }
            val setMeasurePolicy = jg0.f
            fh3.s(boxPolicy, impl, setMeasurePolicy)
            val setLocalMap = jg0.e
            fh3.s(boxLocals, impl, setLocalMap)
            val setKeyHash = jg0.g
            fh3.j(impl, boxKeyHash, setKeyHash)
            val onAttach = jg0.h
            fh3.q(impl, onAttach)
            val setModifier = jg0.d
            fh3.s(boxModifier, impl, setModifier)
            val boxScope = t7.n0
            val rankText = rank.toString()
            val baseStyle = (impl.j(mu4.a) as ku4).a
            val fontSize = if (rank >= 10) qf3.o(64) else qf3.o(76)
            val lineHeight = qf3.o(76)
            val weight = fe1.e0
            val goldColor = nc0(backgroundColor)
            val emphasisColor = nc0(nc0.c(AppColors.emphasis, 0.72f))
            val primaryFade = nc0.c(AppColors.scheme().primary, 0.9f)
            // The number's gradient runs from backgroundColor, through emphasis at 0.72 alpha, to
            // primary at 0.9 alpha, with weight fe1.e0.
            val numberStyle = zl4.a(
                baseStyle, wc.x(vl2.E(goldColor, emphasisColor, nc0(primaryFade)), 0.0f, 14), fontSize, weight,
                null, lineHeight, 33292274,
            )
            // The number gets 18 padding at the bottom so its baseline sits above the box bottom.
            el4.b(
                rankText, rk2.S(boxScope.g(base, bottomStart), 0.0f, 0.0f, 0.0f, 18f, 7), 0L, 0L, null, 0L, null,
                0L, 0, false, 1, 0, numberStyle, impl, 0, 24576, 114684,
            )
            // The poster box is aligned by t7.X with a start padding of numberWidth − overlap: 32
            // for single digits, 48 for two.
            val posterModifier = rk2.S(boxScope.g(base, t7.X), numberWidth - overlap, 0.0f, 0.0f, 0.0f, 14)
            val posterPolicy = fv.d(t7.V, false)
            val posterHash = impl.T
            val posterKeyHash = (posterHash xor (posterHash ushr 32)).toInt()
            val posterLocals = impl.l()
            val posterMaterialized = w22.p0(impl, posterModifier)
            impl.f0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.p0()
            }
            fh3.s(posterPolicy, impl, setMeasurePolicy)
            fh3.s(posterLocals, impl, setLocalMap)
            x60.J(posterKeyHash, impl, setKeyHash, impl, onAttach)
            fh3.s(posterMaterialized, impl, setModifier)
            // The poster content is the lambda argument. It is invoked with a modifier of width
            // size, so the caller decides what poster is drawn.
            modifier.invoke(u64.l(base, size), impl, 48)
            impl.p(true)
            impl.p(true)
        } else {
            impl.W()
        }
        val scope = impl.t()
        if (scope != null) {
            scope.d = RankedNumberRestart(rank, size, modifier, changed)
        }
    }

    /**
     * Draws a chart header row. A weighted inner row holds a vertical gradient accent bar, a gold
     * logo box and a two-line text column with the given title and a fixed subtitle. It is
     * followed by a text action button with actionLabel and onActionClick.
     */
    @JvmStatic
    fun ImdbChartSection(
        title: String,
        actionLabel: String,
        onActionClick: yf1,
        modifier: zp2,
        composer: og0,
        changed: Int,
    ) {
        val impl = composer as wg0
        impl.d0(2123737266)
        // title uses 4/2, actionLabel 256/128 and onActionClick 2048/1024; the mask 0x2493 must
        // equal 0x2492.
        val dirty = changed or (if (impl.f(title)) 4 else 2) or (if (impl.f(actionLabel)) 256 else 128) or
            (if (impl.h(onActionClick)) 2048 else 1024)
        if (impl.T(dirty and 1, (dirty and 0x2493) != 9362)) {
            // The outer row spans the full width of the caller's modifier and uses lm.f as its
            // arrangement.
            val rowBase = u64.d(modifier, 1.0f)
            val centerVertically = t7.f0
            val rowPolicy = rr3.a(lm.f, centerVertically, impl, 54)
            val rowHash = impl.T
            val rowKeyHash = (rowHash xor (rowHash ushr 32)).toInt()
            val rowLocals = impl.l()
            val rowModifier = w22.p0(impl, rowBase)
            val nodeFactory = jg0.b
            impl.f0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.p0()
            }
            val setMeasurePolicy = jg0.f
            fh3.s(rowPolicy, impl, setMeasurePolicy)
            val setLocalMap = jg0.e
            fh3.s(rowLocals, impl, setLocalMap)
            val setKeyHash = jg0.g
            fh3.j(impl, rowKeyHash, setKeyHash)
            val onAttach = jg0.h
            fh3.q(impl, onAttach)
            val setModifier = jg0.d
            fh3.s(rowModifier, impl, setModifier)
            val spacing = lm.h(12f)
            if (!(1.0f > 0.0)) {
                a02.a("invalid weight; must be greater than zero")
            }
            // The inner row takes weight 1.0 through i92, so it fills the space the action button
            // leaves, and spaces its children by 12.
            val weighted = i92(1.0f, false)
            val innerRowPolicy = rr3.a(spacing, centerVertically, impl, 54)
            val innerHash = impl.T
            val innerKeyHash = (innerHash xor (innerHash ushr 32)).toInt()
            val innerLocals = impl.l()
            val innerModifier = w22.p0(impl, weighted)
            impl.f0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.p0()
            }
            fh3.s(innerRowPolicy, impl, setMeasurePolicy)
            fh3.s(innerLocals, impl, setLocalMap)
            x60.J(innerKeyHash, impl, setKeyHash, impl, onAttach)
            fh3.s(innerModifier, impl, setModifier)
            val base = wp2.b
            val gold = backgroundColor
            // The accent bar is 4 by 34, clipped with mr3.a, with a gradient from backgroundColor
            // to highlightColor.
            fv.a(
                e6.h(
                    cn.m(u64.f(u64.l(base, 4f), 34f), mr3.a()),
                    wc.x(vl2.E(nc0(gold), nc0(highlightColor)), 0.0f, 14), null, 6,
                ),
                impl, 0,
            )
            // The logo box is clipped to a 6-radius shape, filled with backgroundColor, and padded
            // 8 and 3.
            val logoModifier = rk2.P(e6.i(cn.m(base, mr3.b(6f)), gold, si0.q), 8f, 3f)
            val logoPolicy = fv.d(t7.V, false)
            val logoHash = impl.T
            val logoKeyHash = (logoHash xor (logoHash ushr 32)).toInt()
            val logoLocals = impl.l()
            val logoMaterialized = w22.p0(impl, logoModifier)
            impl.f0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.p0()
            }
            fh3.s(logoPolicy, impl, setMeasurePolicy)
            fh3.s(logoLocals, impl, setLocalMap)
            x60.J(logoKeyHash, impl, setKeyHash, impl, onAttach)
            fh3.s(logoMaterialized, impl, setModifier)
            val typography = mu4.a
            el4.b(
                "IMDb", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                zl4.b((impl.j(typography) as ku4).n, e6.c(4278848010L), 0L, fe1.e0, null, null, qf3.n(0.4), null, 0L, null, 16777082),
                impl, 6, 0, 131070,
            )
            impl.p(true)
            val columnPolicy = ed0.a(lm.h(2f), t7.h0, impl, 6)
            val columnHash = impl.T
            val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
            val columnLocals = impl.l()
            val columnModifier = w22.p0(impl, base)
            impl.f0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.p0()
            }
            fh3.s(columnPolicy, impl, setMeasurePolicy)
            fh3.s(columnLocals, impl, setLocalMap)
            x60.J(columnKeyHash, impl, setKeyHash, impl, onAttach)
            fh3.s(columnModifier, impl, setModifier)
            // dirty and 0xe passes title's own bits (4 or 2) in the first slot.
            el4.b(
                title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                zl4.b((impl.j(typography) as ku4).g, AppColors.textPrimary, 0L, fe1.d0, null, null, 0L, null, 0L, null, 16777210),
                impl, dirty and 0xe, 24960, 110590,
            )
            // The subtitle is fixed text, drawn in backgroundColor at 0.88 alpha with weight
            // fe1.b0.
            el4.b(
                "Official IMDb Chart \u2022 Available in your playlist", null, 0L, 0L, null, 0L, null, 0L, 2, false,
                1, 0,
                zl4.b((impl.j(typography) as ku4).o, nc0.c(gold, 0.88f), 0L, fe1.b0, null, null, 0L, null, 0L, null, 16777210),
                impl, 6, 24960, 110590,
            )
            impl.p(true)
            impl.p(true)
            // (dirty shr 6) and 0xe moves actionLabel's 256/128 into 4/2. (dirty shr 3) and 0x380
            // moves onActionClick's 2048/1024 into 256/128. 0x30 marks the false second argument.
            CommonComposables.TextActionButton(
                actionLabel, false, onActionClick, null, null, null, null, false, false, null, 1.0f, impl,
                ((dirty shr 6) and 0xe) or 0x30 or ((dirty shr 3) and 0x380), 6, 1016,
            )
            impl.p(true)
        } else {
            impl.W()
        }
        val scope = impl.t()
        if (scope != null) {
            scope.d = SectionRestart(title, actionLabel, onActionClick, modifier, changed, 4)
        }
    }

    /**
     * Draws a 256-wide live channel tile. A header row holds a logo box with initials or an image,
     * the name, optional lock and mark icons, and the category. Below it, a program column shows
     * the EPG title and a progress bar. The parameter named imageUrl is the current
     * EpgProgramEntity, extra is the value given to progressFraction, and title toggles the mark
     * icon.
     */
    @JvmStatic
    fun LiveChannelCard(
        entity: LiveChannelEntity,
        imageUrl: EpgProgramEntity?,
        extra: Long,
        isSelected: Boolean,
        title: Boolean,
        onClick: yf1,
        onLongClick: yf1,
        composer: og0,
        changed: Int,
    ) {
        val impl = composer as wg0
        impl.d0(851028037)
        val dirty = changed or (if (impl.f(entity)) 4 else 2) or (if (impl.f(imageUrl)) 32 else 16) or
            (if (impl.e(extra)) 256 else 128) or (if (impl.g(isSelected)) 2048 else 1024) or
            (if (impl.g(title)) 16384 else 8192) or (if (impl.h(onClick)) 131072 else 65536) or
            (if (impl.h(onLongClick)) 1048576 else 524288)
        // The mask 0x92493 must equal 0x92492 for the unchanged case. onClick uses 131072/65536
        // and onLongClick 1048576/524288.
        if (impl.T(dirty and 1, (0x92493 and dirty) != 599186)) {
            val shape = mr3.b(18f)
            val imagesEnabled = impl.j(CommonComposables.LocalImagesEnabled) as Boolean
            val context = impl.j(AndroidCompositionLocals_androidKt.b) as Context
            var cachedFocus = impl.Q()
            val empty = ng0.a
            if (cachedFocus === empty) {
                cachedFocus = yh3.q(false)
                impl.m0(cachedFocus)
            }
            val focused = cachedFocus as gv2
            val base = wp2.b
            val sized = u64.l(base, 256f)
            var focusHandler = impl.Q()
            if (focusHandler === empty) {
                focusHandler = BooleanStateCallback(focused, 23)
                impl.m0(focusHandler)
            }
            // The chain matches the continue-watching card, but with tileBackground as the fill
            // and 14 padding applied outside the border.
            val card = rk2.O(
                sk2.i(
                    e6.i(
                        cn.n(cn.m(uq2.c(rk2.M(sized, focusHandler as zf1), onLongClick, 1.0f, shape, null, null, onClick, 56), shape)),
                        AppColors.tileBackground(), shape,
                    ),
                    if (focused.value as Boolean) 2f else 1f,
                    if (focused.value as Boolean) AppColors.scheme().accent else AppColors.idleBorder,
                    shape,
                ),
                14f,
            )
            val columnSpacing = lm.h(10f)
            val start = t7.h0
            val columnPolicy = ed0.a(columnSpacing, start, impl, 6)
            val columnHash = impl.T
            val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
            val columnLocals = impl.l()
            val columnModifier = w22.p0(impl, card)
            val nodeFactory = jg0.b
            impl.f0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.p0()
            }
            val setMeasurePolicy = jg0.f
            fh3.s(columnPolicy, impl, setMeasurePolicy)
            val setLocalMap = jg0.e
            fh3.s(columnLocals, impl, setLocalMap)
            val setKeyHash = jg0.g
            fh3.j(impl, columnKeyHash, setKeyHash)
            val onAttach = jg0.h
            fh3.q(impl, onAttach)
            val setModifier = jg0.d
            fh3.s(columnModifier, impl, setModifier)
            val centerVertically = t7.f0
            val gap = 12f
            val headerPolicy = rr3.a(lm.h(gap), centerVertically, impl, 54)
            val headerHash = impl.T
            val headerKeyHash = (headerHash xor (headerHash ushr 32)).toInt()
            val headerLocals = impl.l()
            val headerModifier = w22.p0(impl, base)
            impl.f0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.p0()
            }
            fh3.s(headerPolicy, impl, setMeasurePolicy)
            fh3.s(headerLocals, impl, setLocalMap)
            x60.J(headerKeyHash, impl, setKeyHash, impl, onAttach)
            fh3.s(headerModifier, impl, setModifier)
            // The logo box is 46, rounded 12, filled with surface and bordered in idleBorder, with
            // 5 inner padding; its content is aligned by t7.Z.
            val logoClip = cn.m(u64.j(base, 46f), mr3.b(gap))
            val surface = AppColors.scheme().surface
            val rectangle = si0.q
            val logoBox = sk2.i(e6.i(logoClip, surface, rectangle), 1f, AppColors.idleBorder, mr3.b(gap))
            val inset = 5f
            val logoPadded = rk2.O(logoBox, inset)
            val logoPolicy = fv.d(t7.Z, false)
            val logoHash = impl.T
            val logoKeyHash = (logoHash xor (logoHash ushr 32)).toInt()
            val logoLocals = impl.l()
            val logoMaterialized = w22.p0(impl, logoPadded)
            impl.f0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.p0()
            }
            fh3.s(logoPolicy, impl, setMeasurePolicy)
            fh3.s(logoLocals, impl, setLocalMap)
            x60.J(logoKeyHash, impl, setKeyHash, impl, onAttach)
            fh3.s(logoMaterialized, impl, setModifier)
            // The normalised logo URL is cached against entity.logoUrl, so it is not recomputed on
            // every run.
            val logoChanged = impl.f(entity.logoUrl)
            var cachedLogo = impl.Q()
            if (logoChanged || cachedLogo === empty) {
                cachedLogo = NetworkClient.normalizeMediaImageUrl(entity.logoUrl)
                impl.m0(cachedLogo)
            }
            val logoUrl = cachedLogo as String
            // Both flags are keyed on the normalised URL, so a new URL resets loaded and failed to
            // false.
            val loadedChanged = impl.f(logoUrl)
            var cachedLoaded = impl.Q()
            if (loadedChanged || cachedLoaded === empty) {
                cachedLoaded = yh3.q(false)
                impl.m0(cachedLoaded)
            }
            val logoLoaded = cachedLoaded as gv2
            val failedChanged = impl.f(logoUrl)
            var cachedFailed = impl.Q()
            if (failedChanged || cachedFailed === empty) {
                cachedFailed = yh3.q(false)
                impl.m0(cachedFailed)
            }
            val logoFailed = cachedFailed as gv2
            // Initials are shown until the logo has loaded, and when it fails.
            if ((logoLoaded.value as Boolean) && !(logoFailed.value as Boolean)) {
                impl.c0(-393151459)
                impl.p(false)
            } else {
                impl.c0(-275848482)
                // The name passes through pc4.v0 and pc4.s0 with 2. The result is uppercased with
                // Locale.ROOT so it does not depend on the device locale.
                val initials = pc4.s0(2, pc4.v0(entity.name).toString()).uppercase(Locale.ROOT)
                el4.b(
                    initials, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    zl4.b((impl.j(mu4.a) as ku4).m, AppColors.scheme().accent, 0L, fe1.d0, null, null, 0L, null, 0L, null, 16777210),
                    impl, 0, 0, 131070,
                )
                impl.p(false)
            }
            // No request is made while selected, when images are disabled, for an empty URL, or
            // once the failed flag is set. A failure therefore stops further attempts until the
            // URL changes.
            if (imagesEnabled && !isSelected && logoUrl.length > 0 && !(logoFailed.value as Boolean)) {
                impl.c0(-275399974)
                val requestChanged = impl.f(context) or impl.f(logoUrl)
                var cachedRequest = impl.Q()
                if (requestChanged || cachedRequest === empty) {
                    val builder = mw1(context)
                    builder.c = logoUrl
                    // The logo request is cached against the context and URL and asks for 96 by
                    // 96.
                    builder.c(96, 96)
                    cachedRequest = builder.a()
                    impl.m0(cachedRequest)
                }
                val request = cachedRequest as pw1
                val channelName = entity.name
                val fill = u64.c
                // The success and error callbacks wrap the loaded and failed flags with modes 24
                // and 25. Each is rebuilt when its flag object changes.
                val loadedCallbackChanged = impl.f(logoLoaded)
                var onSuccess = impl.Q()
                if (loadedCallbackChanged || onSuccess === empty) {
                    onSuccess = BooleanStateCallback(logoLoaded, 24)
                    impl.m0(onSuccess)
                }
                val successHandler = onSuccess as zf1
                val failedCallbackChanged = impl.f(logoFailed)
                var onError = impl.Q()
                if (failedCallbackChanged || onError === empty) {
                    onError = BooleanStateCallback(logoFailed, 25)
                    impl.m0(onError)
                }
                // The image receives the request, the channel name, a fill modifier, both
                // callbacks and bk0.b.
                ok3.b(request, channelName, fill, successHandler, onError as zf1, bk0.b, impl, 384, 6, 31352)
            } else {
                impl.c0(-393151459)
            }
            impl.p(false)
            impl.p(true)
            if (!(1.0f > 0.0)) {
                a02.a("invalid weight; must be greater than zero")
            }
            // The info column takes weight 1.0 with true through i92, so it fills the header row
            // beside the logo.
            val weighted = i92(1.0f, true)
            val infoPolicy = ed0.a(lm.c, start, impl, 0)
            val infoHash = impl.T
            val infoKeyHash = (infoHash xor (infoHash ushr 32)).toInt()
            val infoLocals = impl.l()
            val infoModifier = w22.p0(impl, weighted)
            impl.f0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.p0()
            }
            fh3.s(infoPolicy, impl, setMeasurePolicy)
            fh3.s(infoLocals, impl, setLocalMap)
            x60.J(infoKeyHash, impl, setKeyHash, impl, onAttach)
            fh3.s(infoModifier, impl, setModifier)
            val nameRowPolicy = rr3.a(lm.h(inset), centerVertically, impl, 54)
            val nameRowHash = impl.T
            val nameRowKeyHash = (nameRowHash xor (nameRowHash ushr 32)).toInt()
            val nameRowLocals = impl.l()
            val nameRowModifier = w22.p0(impl, base)
            impl.f0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.p0()
            }
            fh3.s(nameRowPolicy, impl, setMeasurePolicy)
            fh3.s(nameRowLocals, impl, setLocalMap)
            x60.J(nameRowKeyHash, impl, setKeyHash, impl, onAttach)
            fh3.s(nameRowModifier, impl, setModifier)
            // A selected channel shows a 13-size lock icon in the emphasis colour before its name.
            if (isSelected) {
                impl.c0(983761418)
                val lockIcon = n63.E()
                val emphasis = AppColors.emphasis
                uu1.a(lockIcon, null, u64.j(base, 13f), emphasis, impl, 432, 0)
            } else {
                impl.c0(865046825)
            }
            impl.p(false)
            // When title is true, a 13-size accent icon follows the lock slot. Each icon has its
            // own group key, and the shared key 865046825 is used when absent.
            if (title) {
                impl.c0(984096869)
                val markIcon = yh3.n()
                val accent = AppColors.scheme().accent
                uu1.a(markIcon, null, u64.j(base, 13f), accent, impl, 432, 0)
            } else {
                impl.c0(865046825)
            }
            impl.p(false)
            val channelName = entity.name
            val typography = mu4.a
            el4.b(
                channelName, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                zl4.b((impl.j(typography) as ku4).i, AppColors.textPrimary, 0L, fe1.c0, null, null, 0L, null, 0L, null, 16777210),
                impl, 0, 24960, 110590,
            )
            impl.p(true)
            el4.b(
                entity.categoryName, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                zl4.b((impl.j(typography) as ku4).o, AppColors.textTertiary, 0L, null, null, null, 0L, null, 0L, null, 16777214),
                impl, 0, 24960, 110590,
            )
            impl.p(true)
            // A Badge with a null label ends the header row.
            CommonComposables.Badge(null, 0L, null, impl, 0, 7)
            impl.p(true)
            val programPolicy = ed0.a(lm.h(inset), start, impl, 6)
            val programHash = impl.T
            val programKeyHash = (programHash xor (programHash ushr 32)).toInt()
            val programLocals = impl.l()
            val programModifier = w22.p0(impl, base)
            impl.f0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.p0()
            }
            fh3.s(programPolicy, impl, setMeasurePolicy)
            fh3.s(programLocals, impl, setLocalMap)
            x60.J(programKeyHash, impl, setKeyHash, impl, onAttach)
            fh3.s(programModifier, impl, setModifier)
            // When there is no program, the fixed text 'Live Broadcast' is shown.
            val programTitle: String = imageUrl?.title ?: "Live Broadcast"
            el4.b(
                programTitle, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                zl4.b((impl.j(typography) as ku4).l, AppColors.scheme().accent, 0L, fe1.b0, null, null, 0L, null, 0L, null, 16777210),
                impl, 0, 24960, 110590,
            )
            // With a program, progressFraction computes the fill from extra. Without one, a fixed
            // 0.35 fill is drawn.
            val progress = if (imageUrl != null) imageUrl.progressFraction(extra) else 0.35f
            // The track is 3 tall, full width, clipped with mr3.a and drawn in nc0.c at 0.12
            // alpha.
            val trackModifier = e6.i(cn.m(u64.f(u64.d(base, 1.0f), 3f), mr3.a()), nc0.c(nc0.c, 0.12f), rectangle)
            val trackPolicy = fv.d(t7.V, false)
            val trackHash = impl.T
            val trackKeyHash = (trackHash xor (trackHash ushr 32)).toInt()
            val trackLocals = impl.l()
            val trackMaterialized = w22.p0(impl, trackModifier)
            impl.f0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.p0()
            }
            fh3.s(trackPolicy, impl, setMeasurePolicy)
            fh3.s(trackLocals, impl, setLocalMap)
            x60.J(trackKeyHash, impl, setKeyHash, impl, onAttach)
            fh3.s(trackMaterialized, impl, setModifier)
            val fillModifier = u64.d(u64.b, progress)
            val accentColor = nc0(AppColors.scheme().accent)
            val variantColor = AppColors.scheme().accentVariant
            // The fill uses a gradient from the accent colour to accentVariant.
            fv.a(e6.h(fillModifier, wc.q(vl2.E(accentColor, nc0(variantColor))), null, 6), impl, 0)
            impl.p(true)
            impl.p(true)
            // These three p(true) calls close the track, the program column and the outer card
            // column.
            impl.p(true)
        } else {
            impl.W()
        }
        val scope = impl.t()
        if (scope != null) {
            scope.d = LiveChannelCardRestart(entity, imageUrl, extra, isSelected, title, onClick, onLongClick, changed)
        }
    }

    /**
     * Draws a titled horizontal row like ChannelSection. A list state, focus handler and header
     * are followed by an sk2.b list whose item content is the remembered ActionRowItems. That
     * object is also given the images-enabled flag and the context.
     */
    @JvmStatic
    fun ActionRow(
        items: List<*>,
        state: HomeUiState,
        actions: CoroutineScopeProvider,
        onClick: yf1,
        composer: og0,
        changed: Int,
    ) {
        val impl = composer as wg0
        impl.d0(-905745118)
        val dirty = changed or (if (impl.h(items)) 4 else 2) or (if (impl.h(state)) 32 else 16) or
            (if (impl.f(actions)) 256 else 128) or (if (impl.h(onClick)) 2048 else 1024)
        // The mask 0x493 must equal 0x492; items uses 4/2, state 32/16, actions 256/128 and
        // onClick 2048/1024.
        if (impl.T(dirty and 1, (dirty and 0x493) != 1170)) {
            val strings = impl.j(AppLocals.strings) as AppContext
            val listState = gc2.a(impl)
            // (dirty shr 6) and 0x70 moves onClick's 2048/1024 into 32/16.
            CommonComposables.ListFocusHandler(listState, onClick, null, null, impl, (dirty shr 6) and 0x70, 12)
            val imagesEnabled = impl.j(CommonComposables.LocalImagesEnabled) as Boolean
            val context = impl.j(AndroidCompositionLocals_androidKt.b) as Context
            val base = wp2.b
            val columnBase = cn.n(base)
            val columnPolicy = ed0.a(lm.h(12f), t7.h0, impl, 6)
            val columnHash = impl.T
            val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
            val columnLocals = impl.l()
            val columnModifier = w22.p0(impl, columnBase)
            val nodeFactory = jg0.b
            impl.f0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.p0()
            }
            fh3.s(columnPolicy, impl, jg0.f)
            fh3.s(columnLocals, impl, jg0.e)
            fh3.j(impl, columnKeyHash, jg0.g)
            fh3.q(impl, jg0.h)
            fh3.s(columnModifier, impl, jg0.d)
            val rowTitle = strings.actionRowTitle
            val rowSubtitle = strings.actionRowSubtitle
            val horizontal = 24f
            CommonComposables.SectionHeader(
                rowTitle, rowSubtitle, null, null, rk2.Q(base, horizontal, 0.0f, 2), 0L, null, null, impl, 24576, 236,
            )
            val vertical = 8f
            val contentPadding = o53(horizontal, vertical, horizontal, vertical)
            val spacing = lm.h(14f)
            // actions' 'changed' value is 256 in the 0x380 slot. The lambda is also rebuilt when
            // imagesEnabled or the context changes, since ActionRowItems holds both.
            val contentChanged = impl.h(items) or impl.h(state) or ((dirty and 0x380) == 256) or
                impl.g(imagesEnabled) or impl.h(context)
            var rowContent = impl.Q()
            if (contentChanged || rowContent === ng0.a) {
                val content = ActionRowItems(items, state, actions, imagesEnabled, context)
                impl.m0(content)
                rowContent = content
            }
            sk2.b(null, listState, contentPadding, spacing, null, null, false, null, rowContent as zf1, impl, 24960, 489)
            impl.p(true)
        } else {
            impl.W()
        }
        val scope = impl.t()
        if (scope != null) {
            // The restart object captures items, state, actions, onClick and changed, with 3 as
            // its last value. ImdbChartSection passes 4 to the same SectionRestart type.
            scope.d = SectionRestart(items, state, actions, onClick, changed, 3)
        }
    }
}
