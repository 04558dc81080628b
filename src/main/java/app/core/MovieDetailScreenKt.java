/*
 * Renders a movie detail screen in Jetpack Compose and prepares its data. MovieDetailRoute reads
 * the active movie and settings from SelsaRaUiState, remembers a subtitle language and one
 * callback per MainViewModel action, and hands them to MovieDetailContent, which remembers the
 * parsed cast and genre list, derives resume progress and lays out MovieHeaderContent.
 * CastMemberCard and MetaTag are smaller composables for a cast entry and a tag chip. Each
 * composable opens a restart group, computes dirty bits to decide whether it may skip, and
 * registers a restart object carrying its arguments so the runtime can call it again.
 */
package app.core;

import com.selsara.app.data.model.CastMember;
import com.selsara.app.data.model.PlayerSettings;
import com.selsara.app.data.model.VodMovieEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import app.core.an2;
import app.core.bj3;
import app.core.bk0;
import app.core.cn;
import app.core.e6;
import app.core.ed0;
import app.core.el4;
import app.core.fc0;
import app.core.fh3;
import app.core.fv;
import app.core.gc0;
import app.core.h21;
import app.core.ia;
import app.core.jg0;
import app.core.lm;
import app.core.mr3;
import app.core.mu4;
import app.core.nc0;
import app.core.ng0;
import app.core.ok3;
import app.core.pc4;
import app.core.qc0;
import app.core.rk2;
import app.core.si0;
import app.core.sk2;
import app.core.t7;
import app.core.u64;
import app.core.uq2;
import app.core.w22;
import app.core.wp2;
import app.core.x22;
import app.core.x60;

public abstract class MovieDetailScreenKt {

    /**
     * Shared decoder, built once from Json.Default with options set by MappingLambda(26);
     * parseCastJson uses it for cast arrays.
     */
    public static final Json json = JsonKt.Json(Json.Default, new MappingLambda(26));

    /**
     * Lays out a column holding an avatar box, the actor name and, when present, the character
     * name; the restart object registered at the end rebuilds the card with the same actor and
     * changed bits.
     */
    public static final void CastMemberCard(CastMember actor, Composer composer, int changed) {
        x22.Z(actor, "actor");
        ComposerCast: {
        }
        Composer wg = composer;
        wg.startRestartGroup(-1538259357);
        // This is 4 when wg.changed(actor) is true and 2 otherwise; the caller's changed bits are ORed
        // in on top.
        int dirty = (wg.changed(actor) ? 4 : 2) | changed;
        // Passes bit 0, and whether the low two bits differ from 2. A false result sends control
        // to wg.skipToGroupEnd() and no card is built.
        if (wg.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            RoundedCornerShape cardShape = mr3.b(16);
            Modifier modifier = wp2.b;
            Modifier sizedModifier = u64.l(modifier, 108);
            // Created only when the slot holds ng0.a, so later recompositions reuse the same
            // CardClickLambda instead of allocating a new one.
            Object clickAction = wg.rememberedValue();
            if (clickAction == ng0.a) {
                clickAction = new CardClickLambda(0);
                wg.updateRememberedValue(clickAction);
            }
            Modifier cardModifier = rk2.O(sk2.i(e6.i(uq2.c(sizedModifier, (Function0) clickAction, 1.04F, cardShape, null, null, null, 120), qc0.g(), cardShape), 1, qc0.b,
                    cardShape), 10);
            Alignment.Horizontal horizontal = t7.i0;
            MeasurePolicy columnPolicy = ed0.a(lm.h(6), horizontal, wg, 54);
            long key = wg.getCompositeKeyHashCode();
            // Folds the 64-bit hash to 32 bits by XORing its two halves; for instance
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int compositeKey = (int) (key ^ key >>> 32);
            CompositionLocalMap locals = wg.getCurrentCompositionLocalMap();
            Modifier columnModifier = w22.p0(wg, cardModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = jg0.b;
            // Opens the column node. It is closed by the last wg.endNode(), and every child below
            // must sit between the two.
            wg.startReusableNode();
            if (wg.getInserting()) {
                wg.createNode(nodeFactory);
            } else {
                wg.useNode();
            }
            Function2 setMeasurePolicy = jg0.f;
            fh3.s(columnPolicy, wg, setMeasurePolicy);
            Function2 setLocals = jg0.e;
            fh3.s(locals, wg, setLocals);
            Integer keyValue = compositeKey;
            Function2 setCompositeKey = jg0.g;
            fh3.j(wg, keyValue, setCompositeKey);
            Function1 applyCompositeKey = jg0.h;
            fh3.q(wg, applyCompositeKey);
            Function2 setModifier = jg0.d;
            fh3.s(columnModifier, wg, setModifier);
            Modifier avatarSize = u64.j(modifier, 68);
            RoundedCornerShape avatarShape = mr3.a;
            Modifier avatarModifier = sk2.i(e6.i(cn.m(avatarSize, avatarShape), qc0.b().containerColor, si0.q), (float) 1.5, nc0.c(qc0.b().primaryColor, 0.4F), avatarShape);
            MeasurePolicy boxPolicy = fv.d(t7.Z, false);
            long boxKey = wg.getCompositeKeyHashCode();
            int boxCompositeKey = (int) (boxKey ^ boxKey >>> 32);
            CompositionLocalMap boxLocals = wg.getCurrentCompositionLocalMap();
            Modifier boxModifier = w22.p0(wg, avatarModifier);
            // Opens the avatar box, which is closed by the wg.endNode() after the photo-or-initials
            // branch.
            wg.startReusableNode();
            if (wg.getInserting()) {
                wg.createNode(nodeFactory);
            } else {
                wg.useNode();
            }
            fh3.s(boxPolicy, wg, setMeasurePolicy);
            fh3.s(boxLocals, wg, setLocals);
            x60.J(boxCompositeKey, wg, setCompositeKey, wg, applyCompositeKey);
            fh3.s(boxModifier, wg, setModifier);
            String profileUrl = actor.getProfileUrl();
            if (profileUrl != null && !pc4.X(profileUrl)) {
                // Each branch opens with its own wg.c0 key and closes with wg.endReplaceGroup(), so the
                // groups stay balanced whichever branch runs.
                wg.startReplaceGroup(-800126857);
                ok3.a(actor.getProfileUrl(), actor.getName(), u64.c, bk0.a, wg, 1573248);
                wg.endReplaceGroup();
            } else {
                wg.startReplaceGroup(-799870363);
                // Without a photo the first two letters of the name are shown instead.
                String initials = pc4.s0(2, pc4.v0(actor.getName()).toString()).toUpperCase(Locale.ROOT);
                x22.Y(initials, "toUpperCase(...)");
                el4.b(initials, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        TextStyleHolder.copy(((Typography) wg.consume(mu4.a)).getTitleMedium(), qc0.b().primaryColor, 0L, FontWeight.Companion.getExtraBold(), null, null, 0L, null, 0L, null, 16777210),
                        wg, 0, 0, 131070);
                wg.endReplaceGroup();
            }
            wg.endNode();
            String name = actor.getName();
            ProvidableCompositionLocal typography = mu4.a;
            TextStyle nameStyle = TextStyleHolder.copy(((Typography) wg.consume(typography)).getLabelMedium(), qc0.g, 0L, FontWeight.Companion.getBold(), null, null, 0L, null, 0L, null, 16777210);
            el4.b(name, null, 0L, 0L, null, 0L, TextKt.textAlign(3), 0L, 2, false, 1, 0, nameStyle, wg, 0, 24960, 109566);
            if (!pc4.X(actor.getCharacter())) {
                wg.startReplaceGroup(-752387844);
                String character = actor.getCharacter();
                TextStyle characterStyle = TextStyleHolder.copy(((Typography) wg.consume(typography)).getLabelSmall(), qc0.j, 0L, null, null, null, 0L, null, 0L, null, 16777214);
                el4.b(character, null, 0L, 0L, null, 0L, TextKt.textAlign(3), 0L, 2, false, 1, 0, characterStyle, wg, 0, 24960, 109566);
            } else {
                // The empty branch still opens a group with a distinct key, so the shared
                // wg.endReplaceGroup() below always has a partner.
                wg.startReplaceGroup(-778541335);
            }
            wg.endReplaceGroup();
            wg.endNode();
        } else {
            wg.skipToGroupEnd();
        }
        ScopeUpdateScope scope = wg.endRestartGroup();
        if (scope != null) {
            // changed is the caller's value, not dirty, so the restarted call repeats the actor
            // comparison itself.
            scope.updateScope(new RestartLambda(actor, changed, 10));
        }
    }

    /**
     * Draws text inside a rounded, bordered chip colored by color; bit 1 of defaults (value 2)
     * means the caller omitted color, and then qc0.i is used.
     */
    public static final void MetaTag(String text, long color, Composer composer, int changed, int defaults) {
        x22.Z(text, "text");
        Composer wg = composer;
        wg.startRestartGroup(-1416740141);
        // Text takes bits 1–2 (4 when changed, 2 when the same) and color bits 4–5 (32 or 16);
        // when defaults has bit 1 set, color is not compared and always reports 16.
        int dirty = changed | (wg.changed(text) ? 4 : 2) | ((defaults & 2) == 0 && wg.changed(color) ? 32 : 16);
        // Worked example: changed 0 with neither argument changed gives 2 | 16 = 18, and 18 & 0x13
        // = 18, so skipping is allowed; a changed text gives 4 | 16 = 20, 20 & 0x13 = 16, so the
        // chip is built.
        if (wg.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            wg.startDefaults();
            // With changed bit 0 set and wg.getDefaultsInvalid() false, the passed color is kept even when defaults
            // marks it; only its dirty bits are cleared.
            if ((changed & 1) != 0 && !wg.getDefaultsInvalid()) {
                wg.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else if ((defaults & 2) != 0) {
                // Only on this path is color replaced; the replaced value is also what the restart
                // object captures below.
                color = qc0.i;
                // Clearing bits 4–6 stops the defaulted color's comparison result from being
                // passed on as dirty information.
                dirty &= ~0x70;
            }
            wg.endDefaults();
            long background = qc0.h();
            float radius = 8;
            RoundedCornerShape shape = mr3.b(radius);
            Modifier chipModifier = rk2.P(sk2.i(e6.i(wp2.b, background, shape), 1, qc0.b, mr3.b(radius)), 10, 5);
            MeasurePolicy boxPolicy = fv.d(t7.V, false);
            long key = wg.getCompositeKeyHashCode();
            int compositeKey = (int) (key ^ key >>> 32);
            CompositionLocalMap locals = wg.getCurrentCompositionLocalMap();
            Modifier boxModifier = w22.p0(wg, chipModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = jg0.b;
            wg.startReusableNode();
            if (wg.getInserting()) {
                wg.createNode(nodeFactory);
            } else {
                wg.useNode();
            }
            fh3.s(boxPolicy, wg, jg0.f);
            fh3.s(locals, wg, jg0.e);
            fh3.j(wg, compositeKey, jg0.g);
            fh3.q(wg, jg0.h);
            fh3.s(boxModifier, wg, jg0.d);
            // Only dirty & 0xe, the text slot, is forwarded, since text is the first argument of
            // el4.b; color reaches it inside the TextStyle.
            el4.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyleHolder.copy(((Typography) wg.consume(mu4.a)).getLabelMedium(), color, 0L, FontWeight.Companion.getSemiBold(), null, null, 0L, null, 0L, null, 16777210), wg, dirty & 0xe,
                    0, 131070);
            wg.endNode();
        } else {
            wg.skipToGroupEnd();
        }
        ScopeUpdateScope scope = wg.endRestartGroup();
        if (scope != null) {
            // Passes the possibly defaulted color together with the original changed and defaults
            // values.
            scope.updateScope(new CaptionTextRestart(color, text, changed, defaults));
        }
    }

    /**
     * Each parameter owns a three-bit slot in changed and dirty, from movie at bits 1–3 up to
     * modifier at bits 25–27; a slot already nonzero in changed is trusted instead of asking the
     * Composer.
     */
    public static final void MovieDetailContent(VodMovieEntity movie, boolean isLoading, String subtitleLanguage, Function1 onPlay, Function0 onAddToFavorites, Function0 removeFromFavorites, Function0 toggleWatched, Function0 closeMovieDetail,
            Modifier modifier, Composer composer, int changed) {
        x22.Z(movie, "movie");
        x22.Z(onPlay, "onPlay");
        x22.Z(onAddToFavorites, "onToggleFavorite");
        x22.Z(closeMovieDetail, "onBack");
        Composer wg = composer;
        wg.startRestartGroup(248025262);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (wg.changed(movie) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x180) == 0) {
            dirty |= wg.changed(subtitleLanguage) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= wg.changedInstance(onPlay) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= wg.changedInstance(onAddToFavorites) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= wg.changedInstance(removeFromFavorites) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= wg.changedInstance(toggleWatched) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= wg.changedInstance(closeMovieDetail) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= wg.changed(modifier) ? 67108864 : 33554432;
        }
        // The mask keeps bit 0 and the low bit of each checked slot; 38347906 is 0x2492482, the
        // pattern where movie reads 2 and subtitleLanguage, the five callbacks and modifier each
        // read their same-value bit. Any argument reported as changed breaks the match and the
        // body runs. isLoading has no bits in the mask.
        if (wg.shouldExecute((0x2492483 & dirty) != 38347906, dirty & 1)) {
            AppContext context = (AppContext) wg.consume(LocaleProvider.store);
            // Moves the closeMovieDetail slot (bits 22–24) down to bits 4–6; for example a changed
            // close callback sets 8388608, and 8388608 >> 18 = 32.
            ia.a(false, closeMovieDetail, wg, dirty >> 18 & 0x70, 1);
            Object rememberedHandle = wg.rememberedValue();
            Object empty = ng0.a;
            // Reuses the remembered FocusRequester and only on an empty slot asks x60.F for one.
            FocusRequester handle = (FocusRequester) (rememberedHandle == empty ? x60.F(wg) : rememberedHandle);
            String uid = movie.getUid();
            Object effect = wg.rememberedValue();
            // The effect lambda is built once around handle; si0.h receives it with the movie uid
            // as its first argument.
            if (effect == empty) {
                effect = new EffectLambda(handle, null, 4);
                wg.updateRememberedValue(effect);
            }
            si0.h(uid, wg, (Function2) effect);
            boolean castChanged = wg.changed(movie.getCastJson());
            Object castValue = wg.rememberedValue();
            // Reparsed only when getCastJson changes or nothing is remembered yet, so the JSON
            // decode is not repeated on every recomposition.
            if (castChanged || castValue == empty) {
                castValue = parseCastJson(movie.getCastJson());
                wg.updateRememberedValue(castValue);
            }
            List cast = (List) castValue;
            boolean genresChanged = wg.changed(movie.getGenres());
            Object genresValue = wg.rememberedValue();
            if (genresChanged || genresValue == empty) {
                // pc4.j0 receives ',', '/' and '|' as separators; each resulting piece goes
                // through pc4.v0 and is kept in genres only when pc4.X returns false.
                Iterable parts = pc4.j0(movie.getGenres(), new String[]{",", "/", "|"}, 6);
                ArrayList trimmed = new ArrayList<>(gc0.U(parts, 10));
                for (String part : (Iterable<String>) parts) {
                    trimmed.add(pc4.v0(part).toString());
                }
                ArrayList genres = new ArrayList<>();
                int size = trimmed.size();
                int index = 0;
                while (index < size) {
                    Object genre = trimmed.get(index);
                    index++;
                    if (!pc4.X((String) genre)) {
                        genres.add(genre);
                    }
                }
                wg.updateRememberedValue(genres);
                genresValue = genres;
            }
            List genreList = (List) genresValue;
            // Progress is only offered for resuming after more than 30 seconds.
            boolean hasProgress = movie.getWatchProgressMs() > 30000L;
            // Divides progress by duration only when duration is positive, then passes the ratio
            // to bj3.i with bounds 0 and 1; for example 45000 of 90000 ms gives 0.5, and a zero
            // duration gives 0.
            float progress = movie.getWatchDurationMs() > 0L
                    ? bj3.i((float) movie.getWatchProgressMs() / movie.getWatchDurationMs(), 0.0F, 1.0F) : 0.0F;
            // All gathered values, including the remembered cast, genres and focus handle, are
            // captured by MovieHeaderContent, which cn.K wraps under the key -1390963304 as the
            // content of an2.a.
            an2.a(e6.i(cn.n(modifier.then(u64.c)), qc0.b().baseColor, si0.q), null,
                    cn.K(-1390963304, new MovieHeaderContent(movie, context, closeMovieDetail, genreList, hasProgress, progress, onPlay, onAddToFavorites, removeFromFavorites, toggleWatched, subtitleLanguage, cast, handle), wg), wg,
                    3072, 6);
        } else {
            wg.skipToGroupEnd();
        }
        ScopeUpdateScope scope = wg.endRestartGroup();
        if (scope != null) {
            // The restart object keeps isLoading and the original changed so a rerun passes the
            // same arguments.
            scope.updateScope(new MovieDetailContentRestart(movie, isLoading, subtitleLanguage, onPlay, onAddToFavorites, removeFromFavorites, toggleWatched, closeMovieDetail, modifier, changed));
        }
    }

    /**
     * Shows nothing while state.activeMovieDetail is null; otherwise builds remembered callbacks
     * bound to actions and the movie and passes everything to MovieDetailContent.
     */
    public static final void MovieDetailRoute(SelsaRaUiState state, MainViewModel actions, Modifier modifier, Composer composer, int changed) {
        x22.Z(state, "state");
        PlayerSettings settings = state.settings;
        x22.Z(actions, "actions");
        Composer wg = composer;
        wg.startRestartGroup(-979791624);
        // state sits in bits 1–2 and actions in bits 4–5. actions yields 32 when wg.changed(actions) is
        // true.
        int dirty = changed | (wg.changedInstance(state) ? 4 : 2) | (wg.changed(actions) ? 32 : 16);
        int unchanged = 0;
        ScopeUpdateScope scope;
        ScreenCaller restart;
        // modifier is never compared here, so bit 7 comes only from the caller: with changed 0,
        // dirty & 0x93 cannot equal 146 (0x92) and the body always runs; skipping needs state
        // reading 2, actions reading 16 and bit 7 set in changed.
        if (wg.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            VodMovieEntity movie = state.activeMovieDetail;
            if (movie == null) {
                // The restart group opened above must still be closed on this early exit;
                // ScreenCaller case 4 is registered so the route can be recomposed with the same
                // arguments.
                scope = wg.endRestartGroup();
                if (scope != null) {
                    restart = new ScreenCaller(state, actions, modifier, changed, 4);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            String appLanguage = settings.getAppLanguage();
            String defaultSubtitleLanguage = settings.getDefaultSubtitleLanguage();
            boolean languagesChanged = wg.changed(appLanguage) | wg.changed(defaultSubtitleLanguage);
            Object languageValue = wg.rememberedValue();
            Object empty = ng0.a;
            // Recomputed when either language setting changes, since both feed
            // resolveSubtitleLanguage.
            if (languagesChanged || languageValue == empty) {
                languageValue = resolveSubtitleLanguage(settings.getAppLanguage(), settings.getDefaultSubtitleLanguage());
                wg.updateRememberedValue(languageValue);
            }
            String subtitleLanguage = (String) languageValue;
            boolean isLoading = state.isMovieDetailLoading;
            int actionsBits = dirty & 0x70;
            // Using | rather than || keeps wg.changed(movie) running when actions changed. Each movie
            // callback is rebuilt when either actions or movie changes.
            boolean playChanged = actionsBits == 32 | wg.changed(movie);
            Object playValue = wg.rememberedValue();
            if (playChanged || playValue == empty) {
                // Cases 3, 0, 1 and 2 of MovieActionLambda become onPlay, onAddToFavorites,
                // removeFromFavorites and toggleWatched respectively, each capturing actions and
                // movie.
                playValue = new MovieActionLambda(actions, movie, 3);
                wg.updateRememberedValue(playValue);
            }
            Function1 onPlay = (Function1) playValue;
            boolean favoriteChanged = actionsBits == 32 | wg.changed(movie);
            Object favoriteValue = wg.rememberedValue();
            if (favoriteChanged || favoriteValue == empty) {
                favoriteValue = new MovieActionLambda(actions, movie, 0);
                wg.updateRememberedValue(favoriteValue);
            }
            Function0 onAddToFavorites = (Function0) favoriteValue;
            boolean removeChanged = actionsBits == 32 | wg.changed(movie);
            Object removeValue = wg.rememberedValue();
            if (removeChanged || removeValue == empty) {
                removeValue = new MovieActionLambda(actions, movie, 1);
                wg.updateRememberedValue(removeValue);
            }
            Function0 removeFromFavorites = (Function0) removeValue;
            boolean watchedChanged = actionsBits == 32 | wg.changed(movie);
            Object watchedValue = wg.rememberedValue();
            if (watchedChanged || watchedValue == empty) {
                watchedValue = new MovieActionLambda(actions, movie, 2);
                wg.updateRememberedValue(watchedValue);
            }
            Function0 toggleWatched = (Function0) watchedValue;
            // The close callback does not capture the movie, so only a change in actions rebuilds
            // it.
            int closeChanged = actionsBits == 32 ? 1 : unchanged;
            Object closeValue = wg.rememberedValue();
            if (closeChanged != 0 || closeValue == empty) {
                // A no-argument function reference to MainViewModel.closeMovieDetail, bound to
                // actions.
                closeValue = new ActionDelegate(0, actions, MainViewModel.class, "closeMovieDetail", "closeMovieDetail()V", 0, 0, 12);
                wg.updateRememberedValue(closeValue);
            }
            // 100663296 is 0x6000000, both bits of modifier's slot in MovieDetailContent, so that
            // call trusts modifier and does not compare it; every other slot is zero and gets
            // compared there.
            MovieDetailContent(movie, isLoading, subtitleLanguage, onPlay, onAddToFavorites, removeFromFavorites, toggleWatched, (Function0) (FunctionReferenceImpl) closeValue, modifier, wg, 100663296);
        } else {
            wg.skipToGroupEnd();
        }
        scope = wg.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Registered after the normal path or a skip; the null-movie branch registers case 4
        // instead.
        restart = new ScreenCaller(state, actions, modifier, changed, 3);
        scope.updateScope(restart);
    }

    /**
     * Returns h21.U for an empty string. Input starting with '[' is decoded as a JSON list of
     * CastMember; a decode failure or an empty list falls through to the name path, where each
     * nonempty piece becomes a CastMember with an empty second field and a null third.
     */
    public static final List parseCastJson(String castJson) {
        x22.Z(castJson, "castJson"); String source = castJson;
        if (source.length() == 0) {
            return h21.U;
        }
        int index = 0;
        if (StringsKt.startsWith(source, "[", false)) {
            Object result;
            try {
                Json format = MovieDetailScreenKt.json;
                format.getClass();
                result = (List) format.decodeFromString(BuiltinSerializersKt.ListSerializer(CastMember.Companion.serializer()), source);
            } catch (Throwable e) {
                // Any exception, including a serialization error, becomes a Result failure instead
                // of propagating, and the check below maps it to null.
                result = ResultKt.createFailure(e);
            }
            List parsed = (List) (result instanceof Result.Failure ? null : result);
            if (parsed != null && !parsed.isEmpty()) {
                return parsed;
            }
        }
        // Otherwise the value is read as a comma-separated list of names, at most 16.
        Iterable parts = pc4.j0(source, new String[]{","}, 6);
        ArrayList trimmed = new ArrayList<>(gc0.U(parts, 10));
        for (String part : (Iterable<String>) parts) {
            trimmed.add(pc4.v0(part).toString());
        }
        ArrayList names = new ArrayList<>();
        int size = trimmed.size();
        while (index < size) {
            Object name = trimmed.get(index);
            index++;
            // Only zero-length pieces are dropped here, unlike the genre list, which filters with
            // pc4.X.
            if (((String) name).length() > 0) {
                names.add(name);
            }
        }
        Iterable firstNames = fc0.z0(names, 16);
        ArrayList members = new ArrayList<>(gc0.U(firstNames, 10));
        for (String name : (Iterable<String>) firstNames) {
            members.add(new CastMember(name, "", null));
        }
        return members;
    }

    /**
     * Tries three sources in order: appLang unless empty or "auto", then subLang unless empty,
     * "auto" or "off", then the device language; the chosen value passes through pc4.s0(2, ...).
     * appLang is not tested against "off". For example ("auto", "off") skips both and uses
     * Locale.getDefault().
     */
    public static final String resolveSubtitleLanguage(String appLang, String subLang) {
        x22.Z(appLang, "appLang");
        x22.Z(subLang, "subLang");
        String trimmedApp = pc4.v0(appLang).toString();
        Locale locale = Locale.ROOT;
        String appLower = x60.D(locale, "ROOT", trimmedApp, locale, "toLowerCase(...)");
        if (appLower.length() > 0 && !appLower.equals("auto")) {
            return pc4.s0(2, appLower);
        }
        String trimmedSub = pc4.v0(subLang).toString();
        x22.Y(locale, "ROOT");
        String subLower = trimmedSub.toLowerCase(locale);
        x22.Y(subLower, "toLowerCase(...)");
        if (subLower.length() > 0 && !subLower.equals("auto") && !subLower.equals("off")) {
            return pc4.s0(2, subLower);
        }
        // Falls back to the device language, and to Arabic when that is empty.
        String language = Locale.getDefault().getLanguage();
        x22.Y(language, "getLanguage(...)");
        x22.Y(locale, "ROOT");
        String deviceLower = language.toLowerCase(locale);
        x22.Y(deviceLower, "toLowerCase(...)");
        String code = pc4.s0(2, deviceLower);
        return pc4.X(code) ? "ar" : code;
    }
}
