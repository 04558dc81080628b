package app.core;

import com.selsara.app.data.model.EpgProgramEntity;
import com.selsara.app.data.model.LiveChannelEntity;
import com.selsara.app.data.model.MediaControlTargetType;
import com.selsara.app.data.model.SeriesEntity;
import com.selsara.app.data.model.VodMovieEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.*;

/**
 * Renders search results: single channel cards, EPG program cards and the full results screen with
 * its filters.
 */
public abstract class SearchResultsKt {
    /**
     * Ten fixed labels, kept in this order.
     */
    public static final List filterTags = vl2.E(new String[]{"4K", "Sports", "News", "Action", "Sci-Fi", "HBO", "Cinema",
            "Thriller", "Comedy", "Kids"});

    /**
     * Draws one channel card: logo or fallback icon, name, category and, when isMarked, a mark
     * icon. Its focus state colours the background and the title.
     */
    public static final void renderChannelItem(LiveChannelEntity liveChannel, boolean isMarked, yf1 clickHandler,
            yf1 clickHandler2, og0 composer, int changed) {
        wg0 impl = (wg0) composer;
        impl.d0(-1429112654);
        int dirty = changed | (impl.f(liveChannel) ? 4 : 2) | (impl.g(isMarked) ? 32 : 16)
                | (impl.h(clickHandler) ? 256 : 128) | (impl.h(clickHandler2) ? 2048 : 1024);
        // Each argument adds one of two flags: 4/2, 32/16, 256/128 or 2048/1024. If every check
        // gives the low flag and bit 0 of changed is clear, then 2|16|128|1024 = 1170 equals dirty
        // & 0x493, so the second argument is false. Any high flag, or bit 0 set, makes it true.
        if (impl.T(dirty & 1, (dirty & 0x493) != 1170)) {
            float largeSize = 16;
            lr3 roundedShape = mr3.b(largeSize);
            // remembered focus state of the item
            Object focusedValue = impl.Q();
            wc empty = ng0.a;
            if (focusedValue == empty) {
                focusedValue = yh3.q(Boolean.FALSE);
                impl.m0(focusedValue);
            }
            gv2 focused = (gv2) focusedValue;
            ta4 backgroundColor = g64.a(((Boolean) focused.getValue()).booleanValue() ? nc0.c(nc0.c, 0.05F)
                    : ThemePalettes.getSecondaryColor(), cn.R(160, 6, null), "searchChBg", impl, 432, 8);
            ta4 titleColor = g64.a(((Boolean) focused.getValue()).booleanValue()
                    ? ThemePalettes.getPalette().mutedTextColor : ThemePalettes.mutedTextColor, cn.R(160, 6, null),
                    "searchChTitle", impl, 432, 8);
            wp2 modifierCompanion = wp2.b;
            zp2 widthModifier = u64.l(modifierCompanion, 248);
            Object focusCallback = impl.Q();
            if (focusCallback == empty) {
                focusCallback = new ActionCallback(focused, 12);
                impl.m0(focusCallback);
            }
            zp2 itemModifier = e6.i(ClickableModifiers.clickable(rk2.M(widthModifier, (zf1) focusCallback), clickHandler,
                    1.04F, roundedShape, null, null, clickHandler2, 48), ((nc0) backgroundColor.getValue()).a,
                    roundedShape);
            float spacing = 12;
            zp2 paddedModifier = rk2.O(itemModifier, spacing);
            mt centerVertically = t7.f0;
            sr3 rowPolicy = rr3.a(lm.h(spacing), centerVertically, impl, 54);
            long compoundKey = impl.T;
            // Folds the 64-bit key into an int by XOR of its high and low halves. For 0x1_00000002
            // this gives 1 ^ 2 = 3.
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            f83 localMap = impl.l();
            zp2 materialized = w22.p0(impl, paddedModifier);
            mh0 constructor = jg0.b;
            impl.f0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.p0();
            }
            cg setMeasurePolicy = jg0.f;
            fh3.s(rowPolicy, impl, setMeasurePolicy);
            cg setLocalMap = jg0.e;
            fh3.s(localMap, impl, setLocalMap);
            Integer keyHashValue = keyHash;
            cg setKeyHash = jg0.g;
            fh3.j(impl, keyHashValue, setKeyHash);
            n9 applyNode = jg0.h;
            fh3.q(impl, applyNode);
            cg setModifier = jg0.d;
            fh3.s(materialized, impl, setModifier);
            zp2 logoModifier = rk2.O(e6.i(cn.m(u64.j(modifierCompanion, 44), mr3.b(10)),
                    ThemePalettes.getPalette().background, si0.q), 4);
            em2 boxPolicy = fv.d(t7.Z, false);
            long logoCompoundKey = impl.T;
            int logoKeyHash = (int) (logoCompoundKey ^ logoCompoundKey >>> 32);
            f83 logoLocalMap = impl.l();
            zp2 logoMaterialized = w22.p0(impl, logoModifier);
            impl.f0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.p0();
            }
            fh3.s(boxPolicy, impl, setMeasurePolicy);
            fh3.s(logoLocalMap, impl, setLocalMap);
            x60.J(logoKeyHash, impl, setKeyHash, impl, applyNode);
            fh3.s(logoMaterialized, impl, setModifier);
            // A logo URL that passes the pc4.X check shows the fallback icon instead of loading
            // the URL.
            if (!pc4.X(liveChannel.getLogoUrl())) {
                impl.c0(-826099250);
                ok3.a(liveChannel.getLogoUrl(), liveChannel.getName(), u64.c, bk0.b, impl, 1573248);
                impl.p(false);
            } else {
                impl.c0(-825827969);
                xw1 tvIcon = e63.D();
                long tint = ThemePalettes.getPalette().mutedTextColor;
                zp2 iconModifier = u64.j(modifierCompanion, 20);
                uu1.a(tvIcon, null, iconModifier, tint, impl, 432, 0);
                impl.p(false);
            }
            impl.p(true);
            // The weight is the constant 1.0, so this check always passes.
            if (!(1.0F > 0.0)) {
                a02.a("invalid weight; must be greater than zero");
            }
            i92 weightModifier = new i92(1.0F, true);
            gd0 columnPolicy = ed0.a(lm.c, t7.h0, impl, 0);
            long columnCompoundKey = impl.T;
            int columnKeyHash = (int) (columnCompoundKey ^ columnCompoundKey >>> 32);
            f83 columnLocalMap = impl.l();
            zp2 columnMaterialized = w22.p0(impl, weightModifier);
            impl.f0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.p0();
            }
            fh3.s(columnPolicy, impl, setMeasurePolicy);
            fh3.s(columnLocalMap, impl, setLocalMap);
            x60.J(columnKeyHash, impl, setKeyHash, impl, applyNode);
            fh3.s(columnMaterialized, impl, setModifier);
            String name = liveChannel.getName();
            jb4 localTypography = mu4.a;
            el4.b(name, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    zl4.b(((ku4) impl.j(localTypography)).i, ((nc0) titleColor.getValue()).a, 0L,
                    ((Boolean) focused.getValue()).booleanValue() ? fe1.e0 : fe1.Z, null, null, 0L,
                    qj1.J((Boolean) focused.getValue()), 0L, null, 16769018), impl, 0, 24960, 110590);
            el4.b(liveChannel.getCategoryName(), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    zl4.b(((ku4) impl.j(localTypography)).o_3, ThemePalettes.subtleTextColor, 0L, null, null, null, 0L,
                    null, 0L, null, 16777214), impl, 0, 24960, 110590);
            impl.p(true);
            // Both branches open a group and the single p(false) below closes either one. Keep a
            // group call in each branch.
            if (isMarked) {
                impl.c0(108617489);
                xw1 markIcon = n63.E();
                long markColor = ThemePalettes.highlightColor;
                uu1.a(markIcon, null, u64.j(modifierCompanion, largeSize), markColor, impl, 432, 0);
            } else {
                impl.c0(81157844);
            }
            impl.p(false);
            impl.p(true);
        } else {
            impl.W();
        }
        pk3 recomposeScope = impl.t();
        if (recomposeScope != null) {
            recomposeScope.d = new UiActionRunner(liveChannel, isMarked, clickHandler, clickHandler2, changed);
        }
    }

    /**
     * Draws one EPG program card. nowEpochSec decides whether the program is live, past or
     * upcoming. liveChannelEntity may be null, which disables the replay and mark icons.
     */
    public static final void renderEpgItem(EpgProgramEntity program, LiveChannelEntity liveChannelEntity,
            long nowEpochSec, boolean isMarked, yf1 clickHandler, og0 composer, int changed) {
        wg0 impl = (wg0) composer;
        impl.d0(329353944);
        int dirty = changed | (impl.f(program) ? 4 : 2) | (impl.f(liveChannelEntity) ? 32 : 16)
                | (impl.e(nowEpochSec) ? 256 : 128) | (impl.g(isMarked) ? 2048 : 1024)
                | (impl.h(clickHandler) ? 16384 : 8192);
        // Same flag scheme with five arguments. 2|16|128|1024|8192 = 9362, so the second argument
        // is false only when every check gives its low flag and bit 0 is clear.
        if (impl.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            lr3 roundedShape = mr3.b(16);
            long startEpochSec = program.getStartEpochSec();
            // Both ends are inclusive. At now == end the program is live, not past; at now ==
            // start it is live, not upcoming. If start > end and now falls between them, isPast
            // and isUpcoming are both true and isLive is false.
            boolean isLive = nowEpochSec <= program.getEndEpochSec() && startEpochSec <= nowEpochSec;
            boolean isPast = program.getEndEpochSec() < nowEpochSec;
            boolean isUpcoming = program.getStartEpochSec() > nowEpochSec;
            // remembered focus state of the item
            Object focusedValue = impl.Q();
            wc empty = ng0.a;
            if (focusedValue == empty) {
                focusedValue = yh3.q(Boolean.FALSE);
                impl.m0(focusedValue);
            }
            gv2 focused = (gv2) focusedValue;
            ta4 backgroundColor = g64.a(((Boolean) focused.getValue()).booleanValue() ? nc0.c(nc0.c, 0.05F)
                    : ThemePalettes.getSecondaryColor(), cn.R(160, 6, null), "searchEpgBg", impl, 432, 8);
            ta4 titleColor = g64.a(((Boolean) focused.getValue()).booleanValue()
                    ? ThemePalettes.getPalette().mutedTextColor : ThemePalettes.mutedTextColor, cn.R(160, 6, null),
                    "searchEpgTitle", impl, 432, 8);
            wp2 modifierCompanion = wp2.b;
            zp2 widthModifier = u64.l(modifierCompanion, 280);
            Object focusCallback = impl.Q();
            if (focusCallback == empty) {
                focusCallback = new ActionCallback(focused, 13);
                impl.m0(focusCallback);
            }
            zp2 focusModifier = rk2.M(widthModifier, (zf1) focusCallback);
            zp2 itemModifier = e6.i(ClickableModifiers.clickable(focusModifier, clickHandler, 1.04F, roundedShape, null,
                    null, null, 112), ((nc0) backgroundColor.getValue()).a, roundedShape);
            float padding = 14;
            zp2 paddedModifier = rk2.O(itemModifier, padding);
            gd0 columnPolicy = ed0.a(lm.h(8), t7.h0, impl, 6);
            long compoundKey = impl.T;
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            f83 localMap = impl.l();
            zp2 materialized = w22.p0(impl, paddedModifier);
            mh0 constructor = jg0.b;
            impl.f0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.p0();
            }
            cg setMeasurePolicy = jg0.f;
            fh3.s(columnPolicy, impl, setMeasurePolicy);
            cg setLocalMap = jg0.e;
            fh3.s(localMap, impl, setLocalMap);
            Integer keyHashValue = keyHash;
            cg setKeyHash = jg0.g;
            fh3.j(impl, keyHashValue, setKeyHash);
            n9 applyNode = jg0.h;
            fh3.q(impl, applyNode);
            cg setModifier = jg0.d;
            fh3.s(materialized, impl, setModifier);
            zp2 headerModifier = u64.d(modifierCompanion, 1.0F);
            hm spaceBetween = lm.f;
            mt centerVertically = t7.f0;
            sr3 headerPolicy = rr3.a(spaceBetween, centerVertically, impl, 54);
            long headerCompoundKey = impl.T;
            int headerKeyHash = (int) (headerCompoundKey ^ headerCompoundKey >>> 32);
            f83 headerLocalMap = impl.l();
            zp2 headerMaterialized = w22.p0(impl, headerModifier);
            impl.f0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.p0();
            }
            fh3.s(headerPolicy, impl, setMeasurePolicy);
            fh3.s(headerLocalMap, impl, setLocalMap);
            x60.J(headerKeyHash, impl, setKeyHash, impl, applyNode);
            fh3.s(headerMaterialized, impl, setModifier);
            jm channelSpacing = lm.h(6);
            if (!(1.0F > 0.0)) {
                a02.a("invalid weight; must be greater than zero");
            }
            i92 weightModifier = new i92(1.0F, true);
            sr3 channelPolicy = rr3.a(channelSpacing, centerVertically, impl, 54);
            long channelCompoundKey = impl.T;
            int channelKeyHash = (int) (channelCompoundKey ^ channelCompoundKey >>> 32);
            f83 channelLocalMap = impl.l();
            zp2 channelMaterialized = w22.p0(impl, weightModifier);
            impl.f0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.p0();
            }
            fh3.s(channelPolicy, impl, setMeasurePolicy);
            fh3.s(channelLocalMap, impl, setLocalMap);
            x60.J(channelKeyHash, impl, setKeyHash, impl, applyNode);
            fh3.s(channelMaterialized, impl, setModifier);
            // past programs on catch-up channels get a replay icon
            xw1 channelIcon = isPast && liveChannelEntity != null && liveChannelEntity.getHasCatchup() ? bh3.g()
                    : ar3.N();
            long channelIconColor = isPast && liveChannelEntity != null && liveChannelEntity.getHasCatchup()
                    ? ThemePalettes.getPalette().accentColor : ThemePalettes.getPalette().mutedTextColor;
            uu1.a(channelIcon, null, u64.j(modifierCompanion, 15), channelIconColor, impl, 432, 0);
            String name;
            // A missing channel, or one with a null name, falls back to the program's EPG channel
            // id. The row always shows some label.
            if (liveChannelEntity == null || (name = liveChannelEntity.getName()) == null) {
                name = program.getChannelEpgId();
            }
            jb4 localTypography = mu4.a;
            zl4 channelNameStyle = ((ku4) impl.j(localTypography)).n;
            long channelNameColor = ThemePalettes.getPalette().mutedTextColor;
            fe1 mediumWeight = fe1.c0;
            el4.b(name, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    zl4.b(channelNameStyle, channelNameColor, 0L, mediumWeight, null, null, 0L, null, 0L, null,
                    16777210), impl, 0, 24960, 110590);
            impl.p(true);
            // Live programs show the qj1.m element in place of the time range. The time row is
            // built only in the else branch.
            if (isLive) {
                impl.c0(-254338751);
                qj1.m(null, 0L, null, impl, 0, 7);
                impl.p(false);
            } else {
                impl.c0(-254234963);
                sr3 timePolicy = rr3.a(lm.h(5), centerVertically, impl, 54);
                long timeCompoundKey = impl.T;
                int timeKeyHash = (int) (timeCompoundKey ^ timeCompoundKey >>> 32);
                f83 timeLocalMap = impl.l();
                zp2 timeMaterialized = w22.p0(impl, modifierCompanion);
                impl.f0();
                if (impl.S) {
                    impl.k(constructor);
                } else {
                    impl.p0();
                }
                fh3.s(timePolicy, impl, setMeasurePolicy);
                fh3.s(timeLocalMap, impl, setLocalMap);
                x60.J(timeKeyHash, impl, setKeyHash, impl, applyNode);
                fh3.s(timeMaterialized, impl, setModifier);
                // The mark icon appears only for upcoming programs whose channel is known, and
                // only while the item is marked or focused. Live and past programs never show it.
                if (isUpcoming && liveChannelEntity != null && (isMarked || (Boolean) focused.getValue())) {
                    impl.c0(1278129121);
                    xw1 markIcon = isMarked ? e63.G() : n63.F();
                    long markColor = isMarked ? ThemePalettes.highlightColor
                            : ThemePalettes.getPalette().mutedTextColor;
                    uu1.a(markIcon, null, u64.j(modifierCompanion, padding), markColor, impl, 432, 0);
                } else {
                    impl.c0(1247611016);
                }
                impl.p(false);
                // Start and end are each passed through qj1.E and joined with an en dash.
                el4.b(x60.A(qj1.E(program.getStartEpochSec()), " \u2013 ", qj1.E(program.getEndEpochSec())), null,
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        zl4.b(((ku4) impl.j(localTypography)).o_3,
                        isMarked ? ThemePalettes.highlightColor : ThemePalettes.secondaryTextColor, 0L,
                        !isMarked ? fe1.Z : mediumWeight, null, null, 0L, null, 0L, null, 16777210), impl, 0, 0,
                        131070);
                impl.p(true);
                impl.p(false);
            }
            impl.p(true);
            el4.b(program.getTitle(), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    zl4.b(((ku4) impl.j(localTypography)).i, ((nc0) titleColor.getValue()).a, 0L,
                    ((Boolean) focused.getValue()).booleanValue() ? fe1.e0 : fe1.Z, null, null, 0L,
                    qj1.J((Boolean) focused.getValue()), 0L, null, 16769018), impl, 0, 24960, 110590);
            String description = program.getDescription();
            // When pc4.X is true for the description, a fixed placeholder text is shown instead.
            el4.b(pc4.X(description) ? "Broadcast schedule entry" : description, null, 0L, 0L, null, 0L, null, 0L, 2,
                    false, 2, 0, zl4.b(((ku4) impl.j(localTypography)).l, ThemePalettes.subtleTextColor, 0L, null,
                    null, null, 0L, null, 0L, null, 16777214), impl, 0, 24960, 110590);
            impl.p(true);
        } else {
            impl.W();
        }
        pk3 recomposeScope = impl.t();
        if (recomposeScope != null) {
            recomposeScope.d = new EpgItemUpdate(program, liveChannelEntity, nowEpochSec, isMarked, clickHandler,
                    changed);
        }
    }

    /**
     * Builds the whole results screen. It filters channel, movie and series results through the
     * hidden and restricted checks and maps channels by EPG id. The filtered lists, selected tag,
     * current time and map go to SearchResultsContent.
     */
    public static final void renderSearchResults(SelsaRaUiState state, MainViewModel actions, zp2 modifier,
            og0 composer, int changed) {
        Iterable liveChannels = state.liveChannels;
        List allLiveChannels = state.allLiveChannels;
        boolean isParentalSessionUnlocked = state.isParentalSessionUnlocked;
        Map userMediaControls = state.userMediaControls;
        wg0 impl = (wg0) composer;
        impl.d0(-303084904);
        int dirty = changed | (impl.h(state) ? 4 : 2) | (impl.f(actions) ? 32 : 16);
        // Only two arguments add flags here (4/2 and 32/16). Bit 128 in 0x93 can come only from
        // changed, so 146 is matched only when changed already carries 128.
        if (impl.T(dirty & 1, (dirty & 0x93) != 146)) {
            am store = (am) impl.j(zl.a);
            SearchState searchState = state.searchState;
            Iterable liveResults = searchState.liveResults;
            Object[] saveableInputs = new Object[0];
            Object tabStateFactory = impl.Q();
            wc empty = ng0.a;
            if (tabStateFactory == empty) {
                tabStateFactory = new SwitchProvider(2);
                impl.m0(tabStateFactory);
            }
            g63 selectedIndex = (g63) lg3.n(saveableInputs, (yf1) tabStateFactory, impl, 48);
            // The saved index picks the entry from TagCatalog.entries, so it must stay within that
            // list's size.
            TagCatalog selectedTag = (TagCatalog) TagCatalog.entries.get(selectedIndex.h());
            // Integer division truncates milliseconds to whole seconds; 12_345_678 ms becomes
            // 12_345 s.
            Long nowEpochSec = System.currentTimeMillis() / 1000L;
            Object tickerProducer = impl.Q();
            if (tickerProducer == empty) {
                tickerProducer = new TimeTicker(2, 6, null);
                impl.m0(tickerProducer);
            }
            gv2 currentTime = yh3.s(nowEpochSec, impl, (cg1) tickerProducer);
            // Keep the non-short-circuit | so every check runs on each pass, whatever the earlier
            // ones return.
            boolean channelsChanged = impl.f(allLiveChannels) | impl.f(liveChannels) | impl.f(userMediaControls)
                    | impl.g(isParentalSessionUnlocked);
            Object rememberedChannelMap = impl.Q();
            // The map is rebuilt only when a channel list, userMediaControls or the parental
            // unlock flag changes, not when search results change.
            if (channelsChanged || rememberedChannelMap == empty) {
                // All channels are preferred. The current live list is used only when
                // allLiveChannels is empty, so an empty full list still yields a map.
                Iterable sourceChannels = !allLiveChannels.isEmpty() ? allLiveChannels : liveChannels;
                ArrayList visibleChannels = new ArrayList<>();
                for (Object item : sourceChannels) {
                    LiveChannelEntity liveChannel = (LiveChannelEntity) item;
                    if (!state.isTargetHidden(MediaControlTargetType.LIVE_CHANNEL, liveChannel.getStreamId())
                            && !state.isChannelRestricted(liveChannel)) {
                        visibleChannels.add(item);
                    }
                }
                // channels with an EPG id, keyed by that id
                ArrayList epgChannels = new ArrayList<>();
                // Only channels that passed the hidden and restricted filter above are indexed, so
                // an EPG row never resolves to a filtered-out channel.
                int visibleCount = visibleChannels.size();
                int visibleIndex = 0;
                while (visibleIndex < visibleCount) {
                    Object item = visibleChannels.get(visibleIndex);
                    visibleIndex++;
                    if (!pc4.X(((LiveChannelEntity) item).getEpgChannelId())) {
                        epgChannels.add(item);
                    }
                }
                int capacity = ql2.V(gc0.U(epgChannels, 10));
                // The capacity never drops below 16, so an empty or small channel list still gets
                // a map of 16 slots.
                int initialCapacity = capacity < 16 ? 16 : capacity;
                LinkedHashMap channelsByEpgId = new LinkedHashMap<>(initialCapacity);
                rememberedChannelMap = channelsByEpgId;
                int epgCount = epgChannels.size();
                int epgIndex = 0;
                while (epgIndex < epgCount) {
                    Object item = epgChannels.get(epgIndex);
                    epgIndex++;
                    // A repeated EPG id keeps the last channel as its value. LinkedHashMap keeps
                    // the position of the key's first insertion.
                    channelsByEpgId.put(((LiveChannelEntity) item).getEpgChannelId(), item);
                }
                impl.m0(rememberedChannelMap);
            }
            Map channelMap = (Map) rememberedChannelMap;
            Iterable seriesResults = searchState.seriesResults;
            Iterable movieResults = searchState.movieResults;
            // Only the raw results, userMediaControls and the parental unlock flag trigger a
            // rebuild. Any other change to state reuses the previously filtered list.
            boolean liveResultsChanged = impl.f(liveResults) | impl.f(userMediaControls)
                    | impl.g(isParentalSessionUnlocked);
            Object rememberedLive = impl.Q();
            if (liveResultsChanged || rememberedLive == empty) {
                ArrayList visibleLive = new ArrayList<>();
                rememberedLive = visibleLive;
                for (Object item : liveResults) {
                    LiveChannelEntity liveChannel = (LiveChannelEntity) item;
                    if (!state.isTargetHidden(MediaControlTargetType.LIVE_CHANNEL, liveChannel.getStreamId())
                            && !state.isChannelRestricted(liveChannel)) {
                        visibleLive.add(item);
                    }
                }
                impl.m0(rememberedLive);
            }
            List liveList = (List) rememberedLive;
            // Same rebuild rule as the live list, using the movie hidden and restricted checks.
            boolean movieResultsChanged = impl.f(movieResults) | impl.f(userMediaControls)
                    | impl.g(isParentalSessionUnlocked);
            Object rememberedMovies = impl.Q();
            if (movieResultsChanged || rememberedMovies == empty) {
                ArrayList visibleMovies = new ArrayList<>();
                rememberedMovies = visibleMovies;
                for (Object item : movieResults) {
                    VodMovieEntity movie = (VodMovieEntity) item;
                    if (!state.isTargetHidden(MediaControlTargetType.MOVIE, movie.getStreamId())
                            && !state.isMovieRestricted(movie)) {
                        visibleMovies.add(item);
                    }
                }
                impl.m0(rememberedMovies);
            }
            List movieList = (List) rememberedMovies;
            // Same rebuild rule as the live list, using the series id and the series restricted
            // check.
            boolean seriesResultsChanged = impl.f(seriesResults) | impl.f(userMediaControls)
                    | impl.g(isParentalSessionUnlocked);
            Object rememberedSeries = impl.Q();
            if (seriesResultsChanged || rememberedSeries == empty) {
                ArrayList visibleSeries = new ArrayList<>();
                rememberedSeries = visibleSeries;
                for (Object item : seriesResults) {
                    SeriesEntity series = (SeriesEntity) item;
                    if (!state.isTargetHidden(MediaControlTargetType.SERIES, series.getSeriesId())
                            && !state.isSeriesRestricted(series)) {
                        visibleSeries.add(item);
                    }
                }
                impl.m0(rememberedSeries);
            }
            List seriesList = (List) rememberedSeries;
            mc1 localScope = (mc1) impl.j(qj1.f);
            int effectKey = ((Number) impl.j(qj1.g)).intValue();
            yf1 keyHandler = (yf1) impl.j(qj1.h);
            gv2 keyFocusState = (gv2) impl.j(qj1.i);
            bc1 density = (bc1) impl.j(nh0.i);
            boolean isRtl;
            if (impl.j(nh0.n) == a82.Rtl) {
                isRtl = true;
            } else {
                isRtl = false;
            }
            Object rememberedScope = impl.Q();
            mc1 coroutineScope = (mc1) (rememberedScope == empty ? x60.F(impl) : rememberedScope);
            Object screenFocusedValue = impl.Q();
            if (screenFocusedValue == empty) {
                screenFocusedValue = yh3.q(Boolean.FALSE);
                impl.m0(screenFocusedValue);
            }
            gv2 screenFocused = (gv2) screenFocusedValue;
            Boolean isTvDevice = state.isTvDevice;
            Integer effectKeyValue = effectKey;
            // A new callback is created when state or localScope changes, so it never keeps an
            // outdated state.
            boolean effectChanged = impl.h(state) | impl.f(localScope);
            Object effect = impl.Q();
            if (effectChanged || effect == empty) {
                effect = new SearchStateCallback(state, localScope, null, 1);
                impl.m0(effect);
            }
            si0.g(isTvDevice, effectKeyValue, (cg1) effect, impl);
            zp2 backgroundModifier = e6.i(modifier.j(u64.c), ThemePalettes.getPalette().translucentWhite, si0.q);
            Object focusCallback = impl.Q();
            if (focusCallback == empty) {
                focusCallback = new ActionCallback(screenFocused, 14);
                impl.m0(focusCallback);
            }
            zp2 focusModifier = rk2.M(backgroundModifier, (zf1) focusCallback);
            // The handler captures isRtl and density, so a change to either, to keyFocusState or
            // to keyHandler gives a new handler.
            boolean keyHandlerChanged = impl.f(keyFocusState) | impl.g(isRtl) | impl.h(density) | impl.f(keyHandler);
            Object keyEventHandler = impl.Q();
            if (keyHandlerChanged || keyEventHandler == empty) {
                keyEventHandler = new KeyEventHandler4(keyFocusState, isRtl, density, keyHandler, screenFocused);
                impl.m0(keyEventHandler);
            }
            an2.a(bp0.I(focusModifier, (zf1) keyEventHandler), null,
                    cn.K(1056053890, new SearchResultsContent(state, searchState, actions, store, localScope, density,
                    liveList, movieList, seriesList, selectedTag, selectedIndex, channelMap, currentTime,
                    coroutineScope), impl),
                    impl, 3072, 6);
        } else {
            impl.W();
        }
        pk3 recomposeScope = impl.t();
        if (recomposeScope != null) {
            recomposeScope.d = new ComposableRestartLambda(state, actions, modifier, changed, 6);
        }
    }
}
