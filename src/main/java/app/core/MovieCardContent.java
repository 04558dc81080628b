/*
 * Composes one movie card body: a full-width row that holds, for highlighted cards with a label, a
 * poster box, and then a weighted column. The column holds the logo or title, the tagline, a flow
 * row built from the movie and castList, an optional watch progress bar, an action row and a text
 * card. The card text is an overview chosen from remembered state: one MutableState for the
 * translation list, one for the chosen language, and a remembered TranslationLoader handed to
 * si0.f, each rebuilt when its keys change. Every node follows the same emit sequence, and each
 * replace group or node that is opened is closed again, so the composer's group structure stays
 * balanced.
 */
package app.core;

import com.selsara.app.data.model.VodMovieEntity;
import com.selsara.app.data.remote.StoryTranslationItem;

import java.util.Iterator;
import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class MovieCardContent implements Function3 {
    /**
     * Enlarges the logo and the title style, narrows the progress column to 65%, and allows the
     * poster box when label is not blank.
     */
    public final boolean highlighted;
    public final String label;
    public final VodMovieEntity movie;
    public final boolean showProgress;
    public final float progressFraction;
    public final String selectedLanguage;
    public final List castList;
    public final AppContext onPlay;
    public final FocusRequester onDetails;
    public final Function1 onFavorite;
    public final Function0 onWatch;
    public final Function0 onRemove;
    public final Function0 onShare;

    public MovieCardContent(boolean highlighted, String label, VodMovieEntity movie, boolean showProgress,
                            float progressFraction, String selectedLanguage, List castList,
                            AppContext onPlay, FocusRequester onDetails,
                            Function1 onFavorite, Function0 onWatch,
                            Function0 onRemove, Function0 onShare) {
        this.highlighted = highlighted;
        this.label = label;
        this.movie = movie;
        this.showProgress = showProgress;
        this.progressFraction = progressFraction;
        this.selectedLanguage = selectedLanguage;
        this.castList = castList;
        this.onPlay = onPlay;
        this.onDetails = onDetails;
        this.onFavorite = onFavorite;
        this.onWatch = onWatch;
        this.onRemove = onRemove;
        this.onShare = onShare;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object intValue) {
        Shape rectangleShape = si0.q;
        Composer c = (Composer) composer;
        int flags = (Integer) intValue;
        Alignment boxAlign = t7.V;
        // The body runs unless the flags masked by 0x11 equal exactly 16. For example, flags 17
        // runs it, while 16 passes false, and when the composer then declines, the else branch
        // skips the group.
        if (c.shouldExecute((flags & 0x11) != 16, flags & 1)) {
            Modifier rowModifier = ModifierUtils.fillWidth(ModifierCompanion.EMPTY, 1.0f);
            int imgSize = 28;
            int schemeBit = 54;
            MeasurePolicy rowMeasurePolicy = TextLayoutKt.rowMeasurePolicy(
                    lm.h(imgSize), t7.e0, c, schemeBit);
            // Folds the 64-bit composite key hash into an int by xoring its high half into its low
            // half; each node below repeats this at its own position.
            int idx = (int) (c.getCompositeKeyHashCode() ^ c.getCompositeKeyHashCode() >>> 32);
            CompositionLocalMap schemeComposition = c.getCurrentCompositionLocalMap();
            Modifier resolved = w22.p0(c, rowModifier);
            Function0 constructor = ComposeNodeFactories.CONSTRUCTOR;
            // Every node here uses the same emit sequence: start a reusable node, create it while
            // inserting or reuse the existing one, then set the measure policy, locals, key hash,
            // attach callback and modifier before emitting children.
            c.startReusableNode();
            if (c.getInserting()) {
                c.createNode(constructor);
            } else {
                c.useNode();
            }
            Function2 setApplier = ComposeNodeFactories.SET_MEASURE_POLICY;
            ComposeNodeUpdater.update(rowMeasurePolicy, c, setApplier);
            Function2 setScheme = ComposeNodeFactories.SET_LOCALS;
            ComposeNodeUpdater.update(schemeComposition, c, setScheme);
            Function2 setResolver = ComposeNodeFactories.SET_KEY_HASH;
            ComposeNodeUpdater.updateKey(c, idx, setResolver);
            Function1 applyState = ComposeNodeFactories.ON_ATTACH;
            ComposeNodeUpdater.init(c, applyState);
            Function2 setElement = ComposeNodeFactories.SET_MODIFIER;
            ComposeNodeUpdater.update(resolved, c, setElement);

            boolean isHighlighted = this.highlighted;
            String lbl;
            // The poster box appears only for highlighted cards with a non-blank label; lbl is
            // assigned inside the condition, so it is read only in this branch.
            if (isHighlighted && !StringsKt.isBlank(lbl = this.label)) {
                // Each branch opens a replace group with its own key so the composer tells the two
                // layouts apart; the shared endReplaceGroup below closes whichever one was opened.
                c.startReplaceGroup(1827556669);
                float weight = 220;
                Modifier posterModifier = ModifierUtils.width(ModifierCompanion.EMPTY, weight);
                posterModifier = an2.i(posterModifier, 0.6666667f, false);
                float radius = 20;
                posterModifier = cn.m(posterModifier, mr3.b(radius));
                posterModifier = ColorUtils.background(posterModifier, ThemePalettes.getPalette().surfaceColor, rectangleShape);
                float strokeThick = 1.50f;
                posterModifier = sk2.i(posterModifier, strokeThick, ThemePalettes.borderColor, mr3.b(radius));

                MeasurePolicy boxMeasurePolicy = BoxAlignment.boxMeasurePolicy(boxAlign, false);
                int boxIdx = (int) (c.getCompositeKeyHashCode() ^ c.getCompositeKeyHashCode() >>> 32);
                CompositionLocalMap boxComposition = c.getCurrentCompositionLocalMap();
                Modifier boxResolved = w22.p0(c, posterModifier);
                c.startReusableNode();
                if (c.getInserting()) {
                    c.createNode(constructor);
                } else {
                    c.useNode();
                }
                ComposeNodeUpdater.update(boxMeasurePolicy, c, setApplier);
                ComposeNodeUpdater.update(boxComposition, c, setScheme);
                x60.J(boxIdx, c, setResolver, c, applyState);
                ComposeNodeUpdater.update(boxResolved, c, setElement);

                // Inside the poster box, ok3.a receives the label and the movie name.
                VodMovieEntity movieEntity = this.movie;
                ok3.a(lbl, movieEntity.getName(), u64.c, bk0.a, c, 1573248);
                // Closes the poster box; the row node stays open until the end of the body.
                c.endNode();
            } else {
                c.startReplaceGroup(1818354970);
            }
            c.endReplaceGroup();

            float weightVal = 1.0f;
            if (!(weightVal > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero");
            }
            Modifier weightSpec = LayoutScopes.weight(1.0f, true);
            float labelSpacing = 12;
            Arrangement.Vertical yaxis = lm.h(labelSpacing);
            Alignment.Horizontal alignX = Alignment.Companion.getStart();
            MeasurePolicy decoration = ed0.a(yaxis, alignX, c, 6);
            int idx2 = (int) (c.getCompositeKeyHashCode() ^ c.getCompositeKeyHashCode() >>> 32);
            CompositionLocalMap decoComposition = c.getCurrentCompositionLocalMap();
            Modifier decorated = w22.p0(c, weightSpec);
            // The column node opened here stays open through the logo, tagline, flow rows,
            // progress block and text card, and closes at the first of the two final endNode
            // calls.
            c.startReusableNode();
            if (c.getInserting()) {
                c.createNode(constructor);
            } else {
                c.useNode();
            }
            ComposeNodeUpdater.update(decoration, c, setApplier);
            ComposeNodeUpdater.update(decoComposition, c, setScheme);
            x60.J(idx2, c, setResolver, c, applyState);
            ComposeNodeUpdater.update(decorated, c, setElement);

            VodMovieEntity movieRef1 = this.movie;
            String clearLogo = movieRef1.getClearLogoUrl();
            String clean = movieRef1.getCleanTitle();
            // A blank cleaned title falls back to the movie name; clearLogo is passed alongside it
            // to render.
            if (StringsKt.isBlank(clean)) {
                clean = movieRef1.getName();
            }

            // Highlighted cards use size 108 with the headline style, and others use 76 with the
            // title style; the style choice sits in keyed replace groups like the branches above.
            float logoSize = isHighlighted ? 108 : 76;
            TextStyle defaultStyle;
            if (isHighlighted) {
                c.startReplaceGroup(-663380545);
                defaultStyle = ((Typography) c.consume(mu4.a)).getHeadlineMedium();
            } else {
                c.startReplaceGroup(-663379137);
                defaultStyle = ((Typography) c.consume(mu4.a)).getTitleLarge();
            }
            c.endReplaceGroup();

            LazyUtils.render(clearLogo, clean, null, logoSize, defaultStyle, c, 0);

            VodMovieEntity movieRef2 = this.movie;
            // A blank tagline emits an empty group; otherwise the tagline is shown in double
            // quotes, so Go big becomes "Go big", in the muted colour.
            if (StringsKt.isBlank(movieRef2.getTagline())) {
                c.startReplaceGroup(899559696);
            } else {
                c.startReplaceGroup(910191270);
                String tagline = movieRef2.getTagline();
                String quoted = "\"" + tagline + "\"";
                Typography strings = (Typography) c.consume(mu4.a);
                long key = ThemePalettes.mutedTextColor;
                TextStyle tagStyle = TextStyleHolder.withDefaults(strings.getBodyLarge(), key,
                        0, null, TextKt.fontStyle(1), null, 0, null,
                        0, null, 16777206);

                TextKt.text(quoted, null, 0L, 0, null, 0, null, 0,
                        0, false, 0, 0, tagStyle, c, 0, 0, 131070);
            }
            c.endReplaceGroup();

            float space = 8;
            // Spacing 8 is used in both directions; the flow row content is a ComposeLambda over
            // the movie and castList, wrapped by cn.K with its own key.
            FlowLayouts.flowRow(null, lm.h(space), lm.h(space),
                    null, 0, 0, cn.K(-1924298451,
                            new ComposeLambda(this.movie, this.castList, 4), c), c, 1573296, 57);

            boolean showBar = this.showProgress;
            float barFraction;
            // The progress block needs showProgress and a fraction above 0.01, so a fraction of
            // 0.005 emits only the empty group; barFraction is assigned only when showProgress is
            // true.
            if (showBar && (barFraction = this.progressFraction) > 0.01f) {
                c.startReplaceGroup(913456438);

                float progLayer = highlighted ? 0.65f : 1.0f;
                Modifier progModifier = ModifierUtils.fillWidth(ModifierCompanion.EMPTY, progLayer);
                float progPad = 5;
                MeasurePolicy progDeco = ed0.a(lm.h(progPad), alignX, c, 6);
                int progIdx = (int) (c.getCompositeKeyHashCode() ^ c.getCompositeKeyHashCode() >>> 32);
                CompositionLocalMap progComposition = c.getCurrentCompositionLocalMap();
                Modifier progLayout = w22.p0(c, progModifier);
                c.startReusableNode();
                if (c.getInserting()) {
                    c.createNode(constructor);
                } else {
                    c.useNode();
                }
                ComposeNodeUpdater.update(progDeco, c, setApplier);
                ComposeNodeUpdater.update(progComposition, c, setScheme);
                x60.J(progIdx, c, setResolver, c, applyState);
                ComposeNodeUpdater.update(progLayout, c, setElement);

                // Produces text such as elapsed / total from the two formatted millisecond values.
                String watchInfo = String.join("", CardParts.formatDuration(
                        this.movie.getWatchProgressMs()), " / ",
                        CardParts.formatDuration(this.movie.getWatchDurationMs()));

                Typography infoStyle = (Typography) c.consume(mu4.a);
                long infoColor = ThemePalettes.mutedTextColor;
                TextStyle progStyle = TextStyleHolder.withDefaults(infoStyle.getBodySmall(),
                        infoColor, 0, null, null, null, 0, null,
                        0, null, 16777214);

                TextKt.text(watchInfo, null, 0, 0, null, 0,
                        null, 0, 0, false, 0, 0, progStyle, c,
                        0, 0, 131070);

                // progPad, 5, doubles here as the track height.
                Modifier boxSizing = ModifierUtils.height(
                        ModifierUtils.fillWidth(ModifierCompanion.EMPTY, 1.0f), progPad);
                boxSizing = cn.m(boxSizing, mr3.a());
                boxSizing = ColorUtils.background(boxSizing,
                        Color2.withAlpha(nc0.f, 0.16f), rectangleShape);

                // The track box reuses the same box measure setup as the poster box, built from
                // boxAlign.
                MeasurePolicy trackMeasurePolicy = BoxAlignment.boxMeasurePolicy(boxAlign, false);
                int trackIdx = (int) (c.getCompositeKeyHashCode() ^ c.getCompositeKeyHashCode() >>> 32);
                CompositionLocalMap trackComposition = c.getCurrentCompositionLocalMap();
                Modifier trackResolved = w22.p0(c, boxSizing);
                c.startReusableNode();
                if (c.getInserting()) {
                    c.createNode(constructor);
                } else {
                    c.useNode();
                }
                ComposeNodeUpdater.update(trackMeasurePolicy, c, setApplier);
                ComposeNodeUpdater.update(trackComposition, c, setScheme);
                x60.J(trackIdx, c, setResolver, c, applyState);
                ComposeNodeUpdater.update(trackResolved, c, setElement);

                // The fill inside the track gets barFraction as its width fraction, so 0.4 fills
                // 40% of the track, in the palette's accent colour.
                Modifier fillModifier = ModifierUtils.fillWidth(ModifierUtils.fullHeight, barFraction);
                long barColor = ThemePalettes.getPalette().accentColor;
                BoxAlignment.emptyBox(ColorUtils.backgroundDefault(fillModifier, barColor, null, 6), c, 0);
                // These two calls close the track box and then the progress column.
                c.endNode();
                c.endNode();
            } else {
                c.startReplaceGroup(899559696);
            }
            c.endReplaceGroup();

            float actionGap = 10;
            // The action row uses labelSpacing 12 in one direction and 10 in the other;
            // PlaybackOverlayContent receives showProgress and every callback field.
            FlowLayouts.flowRow(null, lm.h(labelSpacing),
                    lm.h(actionGap), null, 0, 0,
                    cn.K(-404320618,
                            new PlaybackOverlayContent(this.showProgress, this.onPlay,
                                    this.movie, this.onDetails, this.onFavorite,
                                    this.onWatch, this.onRemove, this.onShare), c), c, 1573296, 57);

            String ref1 = this.movie.getUid();
            Integer ref2 = this.movie.getTmdbId();
            // Every changed call runs, joined with | rather than ||, because each call consumes a
            // composer slot; short-circuiting would skip slots on some recompositions and misalign
            // the remembered values.
            boolean changeUid = c.changed(ref1);
            boolean changeTmdb = c.changed(ref2);
            boolean anyChange = changeUid | changeTmdb;
            Object holderObj = c.rememberedValue();
            // RememberSentinel.EMPTY marks a slot with nothing remembered yet; each remember block
            // below compares against it.
            Object fragmentsQuals = RememberSentinel.EMPTY;

            // Reuses the remembered state unless uid or tmdbId changed or nothing was remembered
            // yet; a new movie starts again from h21.U.
            if (!anyChange && !(holderObj == fragmentsQuals)) {
                holderObj = (MutableState) holderObj;
            } else {
                List pseudoRef = h21.U;
                holderObj = LazyUtils.stateOf(pseudoRef);
                c.updateRememberedValue(holderObj);
            }

            MutableState animatedState = (MutableState) holderObj;
            boolean uidChanged = c.changed(this.movie.getUid());
            String langKey = this.selectedLanguage;
            boolean changeLang = uidChanged | c.changed(langKey);
            Object langHolderObj = c.rememberedValue();

            // The language state resets to selectedLanguage whenever the movie uid or
            // selectedLanguage changes, which discards any language written into the old state.
            if (!changeLang && !(langHolderObj == fragmentsQuals)) {
                langHolderObj = (MutableState) langHolderObj;
            } else {
                String pseudoRef2 = langKey;
                langHolderObj = LazyUtils.stateOf(pseudoRef2);
                c.updateRememberedValue(langHolderObj);
            }

            MutableState langState = (MutableState) langHolderObj;

            String uid2 = this.movie.getUid();
            Integer id2 = this.movie.getTmdbId();
            String plot = this.movie.getPlot();
            String langKey2 = this.selectedLanguage;
            boolean animP = c.changed(this.movie) | c.changed(animatedState) | c.changed(langState) | c.changed(langKey2);
            Object elv = c.rememberedValue();

            // A new TranslationLoader is made when the movie, either state object or the language
            // changes, and it is passed to si0.f with the uid, tmdbId and plot.
            if (!animP && !(elv == fragmentsQuals)) {
                elv = (TranslationLoader) elv;
            } else {
                VodMovieEntity movieData = this.movie;
                elv = new TranslationLoader(movieData, animatedState, langState, langKey2, null);
                c.updateRememberedValue(elv);
            }

            si0.f(uid2, id2, plot, (Function2) elv, c);

            List safeCast = (List) animatedState.getValue();
            String language = (String) langState.getValue();
            String plotRe = this.movie.getPlot();
            // The displayed text is cached against the translation list, the current value of
            // langState and the plot, and is rebuilt only when one of them changes.
            boolean mutationCheck = c.changed(safeCast) | c.changed(language) | c.changed(plotRe);
            Object resultObj = c.rememberedValue();

            if (!mutationCheck && !(resultObj == fragmentsQuals)) {
                resultObj = (String) resultObj;
            } else {
                // Overview in the selected language, else the plot, else a generated blurb.
                List pseudoRevisions = (List) animatedState.getValue();
                Iterator iter = pseudoRevisions.iterator();
                Object mutationRef = null;
                // Takes the first translation whose language code equals langState's current
                // value; any later match is ignored.
                while (iter.hasNext()) {
                    Object item2 = iter.next();
                    String code1 = ((StoryTranslationItem) item2).getLangCode();
                    String code2 = (String) langState.getValue();
                    boolean eqLang = Checks.objectsEqual(code1, code2);
                    if (eqLang) {
                        mutationRef = item2;
                        break;
                    }
                }
                StoryTranslationItem targetItem = (StoryTranslationItem) mutationRef;

                String backdrop;
                // A matching translation with a null or blank overview falls through to the
                // plot.
                if (targetItem == null || (backdrop = targetItem.getOverview()) == null
                        || StringsKt.isBlank(backdrop)) {
                    // For example, translations for en and de, with language de and a blank de
                    // overview, give the plot; if the plot is blank too, the sentence is built
                    // from the cleaned title, or from the name when that is blank.
                    String fallback = this.movie.getPlot();
                    if (!StringsKt.isBlank(fallback)) {
                        backdrop = fallback;
                    } else {
                        String fallbackFmt = this.movie.getCleanTitle();
                        if (StringsKt.isBlank(fallbackFmt)) {
                            fallbackFmt = this.movie.getName();
                        }
                        backdrop = "Experience " + fallbackFmt + " in high-bitrate cinema playback with HyperStream hardware decoding.";
                    }
                }
                resultObj = backdrop;
                c.updateRememberedValue(resultObj);
            }

            String unifiedData = (String) resultObj;
            Modifier slotM = ModifierUtils.fillWidth(ModifierCompanion.EMPTY, 1.0f);
            float padding = 18;
            PaddingValues cardPadding = ComposeJava.paddingValues(padding, padding, padding, padding);

            // The card fills the width with 18 padding on every side; ComposeBlock receives both
            // states, the chosen text and the movie.
            CardParts.card(slotM, null, 0L, 0L, cardPadding,
                    0.0f, cn.K(1041406697, new ComposeBlock(
                            animatedState, langState, unifiedData, this.movie), c), c,
                    100687878);

            // Closes the column and then the row opened at the start.
            c.endNode();
            c.endNode();
        } else {
            // Nothing is emitted on this path; the composer keeps what the group held before.
            c.skipToGroupEnd();
        }
        // The lambda returns the unit value on both paths.
        return UnitValue.INSTANCE;
    }
}
