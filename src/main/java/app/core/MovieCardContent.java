package app.core;

import com.selsara.app.data.model.VodMovieEntity;
import com.selsara.app.data.remote.StoryTranslationItem;

import java.util.Iterator;
import java.util.List;

/**
 * Composable body of a movie card: optional poster, title logo, tagline, cast row, watch progress,
 * actions and a translated overview card.
 */
public final class MovieCardContent implements TriFunction {
    public final boolean highlighted;
    public final String label;
    public final VodMovieEntity movie;
    public final boolean showProgress;
    public final float progressFraction;
    public final String selectedLanguage;
    public final List castList;
    public final AppContext onPlay;
    public final Callback onDetails;
    public final UnaryFunction onFavorite;
    public final ClickHandler onWatch;
    public final ClickHandler onRemove;
    public final ClickHandler onShare;

    public MovieCardContent(boolean highlighted, String label, VodMovieEntity movie, boolean showProgress,
                            float progressFraction, String selectedLanguage, List castList,
                            AppContext onPlay, Callback onDetails,
                            UnaryFunction onFavorite, ClickHandler onWatch,
                            ClickHandler onRemove, ClickHandler onShare) {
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
        ShapeSpec rectangleShape = Effects.rectangle;
        NodeComposerImpl c = (NodeComposerImpl) composer;
        int flags = (Integer) intValue;
        Alignment2D boxAlign = ContextHolder.boxAlignment;
        // The second argument is false only when bit 4 is set and bit 0 is clear (flags & 0x11 ==
        // 16); a skip jumps to skipToGroupEnd.
        if (c.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            ChainableModifier rowModifier = ModifierUtils.fillWidth(ModifierCompanion.EMPTY, 1.0f);
            int imgSize = 28;
            int schemeBit = 54;
            RowMeasurePolicy rowMeasurePolicy = StyleHelper.rowPolicy(
                    Spacing.spacedBy(imgSize), ContextHolder.rowAlignment, c, schemeBit);
            // Folds the 64-bit compound key into an int, as Long.hashCode does.
            int idx = (int) (c.compoundKeyHash ^ c.compoundKeyHash >>> 32);
            LocalValues schemeComposition = c.currentLocals();
            ChainableModifier resolved = ModifierMaterializer.materialize(c, rowModifier);
            ComposeNodeFactory constructor = ComposeNodeFactories.CONSTRUCTOR;
            // Each startReusableNode either creates a node on insert or reuses the existing one,
            // and is closed by a matching end(true).
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(constructor);
            } else {
                c.useNode();
            }
            ComposeNodeSetter setApplier = ComposeNodeFactories.SET_MEASURE_POLICY;
            ComposeNodeUpdater.update(rowMeasurePolicy, c, setApplier);
            ComposeNodeSetter setScheme = ComposeNodeFactories.SET_LOCALS;
            ComposeNodeUpdater.update(schemeComposition, c, setScheme);
            ComposeNodeSetter setResolver = ComposeNodeFactories.SET_KEY_HASH;
            ComposeNodeUpdater.updateKey(c, idx, setResolver);
            ComposeNodeInit applyState = ComposeNodeFactories.ON_ATTACH;
            ComposeNodeUpdater.init(c, applyState);
            ComposeNodeSetter setElement = ComposeNodeFactories.SET_MODIFIER;
            ComposeNodeUpdater.update(resolved, c, setElement);

            boolean isHighlighted = this.highlighted;
            String lbl;
            // The poster shows only when the card is highlighted and label, which PosterImage.show
            // receives as its first argument, is not blank.
            if (isHighlighted && !TextChecks.isBlank(lbl = this.label)) {
                // Each branch has its own group key so their slots never mix; both close at the
                // end(false) after the branch.
                c.startReplaceGroup(1827556669);
                float weight = 220;
                ChainableModifier posterModifier = ModifierUtils.width(ModifierCompanion.EMPTY, weight);
                // Width/height of 2:3, so the 220 wide poster is 330 tall.
                posterModifier = AspectRatioModifiers.aspectRatio(posterModifier, 0.6666667f, false);
                float radius = 20;
                posterModifier = ComposeHelpers.clip(posterModifier, CornerShapes.rounded(radius));
                posterModifier = ColorUtils.background(posterModifier, ThemePalettes.current().surfaceColor, rectangleShape);
                float strokeThick = 1.50f;
                posterModifier = DrawingUtils.border(posterModifier, strokeThick, ThemePalettes.borderColor, CornerShapes.rounded(radius));

                LayoutPolicy boxMeasurePolicy = BoxAlignment.boxPolicy(boxAlign, false);
                int boxIdx = (int) (c.compoundKeyHash ^ c.compoundKeyHash >>> 32);
                LocalValues boxComposition = c.currentLocals();
                ChainableModifier boxResolved = ModifierMaterializer.materialize(c, posterModifier);
                c.startReusableNode();
                if (c.inserting) {
                    c.createNode(constructor);
                } else {
                    c.useNode();
                }
                ComposeNodeUpdater.update(boxMeasurePolicy, c, setApplier);
                ComposeNodeUpdater.update(boxComposition, c, setScheme);
                ComposeRecompose.writeKeyHash(boxIdx, c, setResolver, c, applyState);
                ComposeNodeUpdater.update(boxResolved, c, setElement);

                VodMovieEntity movieEntity = this.movie;
                PosterImage.show(lbl, movieEntity.getName(), ModifierUtils.fullSize, ImageScaling.standard, c, 1573248);
                // Closes the poster box.
                c.end(true);
            } else {
                c.startReplaceGroup(1818354970);
            }
            c.end(false);

            float weightVal = 1.0f;
            if (!(weightVal > 0.0)) {
                PreconditionUtil.fail("invalid weight; must be greater than zero");
            }
            FontWeightSpec weightSpec = new FontWeightSpec(1.0f, true);
            float labelSpacing = 12;
            VerticalArrangement yaxis = Spacing.spacedBy(labelSpacing);
            HorizontalBias alignX = ContextHolder.columnAlignment;
            ColumnPolicy decoration = ColumnLayouts.columnPolicy(yaxis, alignX, c, 6);
            int idx2 = (int) (c.compoundKeyHash ^ c.compoundKeyHash >>> 32);
            LocalValues decoComposition = c.currentLocals();
            ChainableModifier decorated = ModifierMaterializer.materialize(c, weightSpec);
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(constructor);
            } else {
                c.useNode();
            }
            ComposeNodeUpdater.update(decoration, c, setApplier);
            ComposeNodeUpdater.update(decoComposition, c, setScheme);
            ComposeRecompose.writeKeyHash(idx2, c, setResolver, c, applyState);
            ComposeNodeUpdater.update(decorated, c, setElement);

            VodMovieEntity movieRef1 = this.movie;
            String clearLogo = movieRef1.getClearLogoUrl();
            String clean = movieRef1.getCleanTitle();
            // A blank clean title falls back to the raw name.
            if (TextChecks.isBlank(clean)) {
                clean = movieRef1.getName();
            }

            // Highlighted cards use the larger logo and the headline style; others use 76 and the
            // title style.
            float logoSize = isHighlighted ? 108 : 76;
            TextStyleHolder defaultStyle;
            if (isHighlighted) {
                c.startReplaceGroup(-663380545);
                defaultStyle = ((AppStrings) c.consume(LogConfig.CONFIG)).headline;
            } else {
                c.startReplaceGroup(-663379137);
                defaultStyle = ((AppStrings) c.consume(LogConfig.CONFIG)).title;
            }
            c.end(false);

            LazyUtils.logo(clearLogo, clean, null, logoSize, defaultStyle, c, 0);

            VodMovieEntity movieRef2 = this.movie;
            // A blank tagline emits an empty group; otherwise it is shown in double quotes, e.g.
            // Hello becomes "Hello".
            if (TextChecks.isBlank(movieRef2.getTagline())) {
                c.startReplaceGroup(899559696);
            } else {
                c.startReplaceGroup(910191270);
                String tagline = movieRef2.getTagline();
                String quoted = HashUtils.concat3("\"", tagline, "\"");
                AppStrings strings = (AppStrings) c.consume(LogConfig.CONFIG);
                long key = ThemePalettes.current().mutedTextColor;
                TextStyleHolder tagStyle = TextStyleHolder.withDefaults(strings.body, key,
                        0, null, new BrushElement(1), null, 0, null,
                        0, null, 16777206);

                TextViews.text(quoted, null, 0L, 0, null, 0, null, 0,
                        0, false, 0, 0, tagStyle, c, 0, 0, 131070);
            }
            c.end(false);

            float space = 8;
            FlowRows.flowRow(null, Spacing.spacedBy(space), Spacing.spacedBy(space),
                    null, 0, 0, ComposeHelpers.lambda(-1924298451,
                            new NavItem(this.movie, this.castList, 4), c), c, 1573296, 57);

            boolean showBar = this.showProgress;
            float barFraction;
            // No bar at 1% or less, e.g. 0.005 shows nothing while 0.02 shows a sliver.
            if (showBar && (barFraction = this.progressFraction) > 0.01f) {
                c.startReplaceGroup(913456438);

                // On highlighted cards the progress block takes 65% of the width.
                float progLayer = highlighted ? 0.65f : 1.0f;
                ChainableModifier progModifier = ModifierUtils.fillWidth(ModifierCompanion.EMPTY, progLayer);
                float progPad = 5;
                ColumnPolicy progDeco = ColumnLayouts.columnPolicy(Spacing.spacedBy(progPad), alignX, c, 6);
                int progIdx = (int) (c.compoundKeyHash ^ c.compoundKeyHash >>> 32);
                LocalValues progComposition = c.currentLocals();
                ChainableModifier progLayout = ModifierMaterializer.materialize(c, progModifier);
                c.startReusableNode();
                if (c.inserting) {
                    c.createNode(constructor);
                } else {
                    c.useNode();
                }
                ComposeNodeUpdater.update(progDeco, c, setApplier);
                ComposeNodeUpdater.update(progComposition, c, setScheme);
                ComposeRecompose.writeKeyHash(progIdx, c, setResolver, c, applyState);
                ComposeNodeUpdater.update(progLayout, c, setElement);

                // Watched time and total duration joined with " / ".
                String watchInfo = ComposeRecompose.join3(CardParts.formatDuration(
                        this.movie.getWatchProgressMs()), " / ",
                        CardParts.formatDuration(this.movie.getWatchDurationMs()));

                AppStrings infoStyle = (AppStrings) c.consume(LogConfig.CONFIG);
                long infoColor = ThemePalettes.current().mutedTextColor;
                TextStyleHolder progStyle = TextStyleHolder.withDefaults(infoStyle.caption,
                        infoColor, 0, null, null, null, 0, null,
                        0, null, 16777214);

                TextViews.text(watchInfo, null, 0, 0, null, 0,
                        null, 0, 0, false, 0, 0, progStyle, c,
                        0, 0, 131070);

                // A fully rounded track, 5 high and full width, behind a fill whose width is
                // barFraction.
                ChainableModifier boxSizing = ModifierUtils.height(
                        ModifierUtils.fillWidth(ModifierCompanion.EMPTY, 1.0f), progPad);
                boxSizing = ComposeHelpers.clip(boxSizing, CornerShapes.fullyRounded());
                boxSizing = ColorUtils.background(boxSizing,
                        Color2.withAlpha(Color2.baseColor, 0.16f), rectangleShape);

                LayoutPolicy trackMeasurePolicy = BoxAlignment.boxPolicy(boxAlign, false);
                int trackIdx = (int) (c.compoundKeyHash ^ c.compoundKeyHash >>> 32);
                LocalValues trackComposition = c.currentLocals();
                ChainableModifier trackResolved = ModifierMaterializer.materialize(c, boxSizing);
                c.startReusableNode();
                if (c.inserting) {
                    c.createNode(constructor);
                } else {
                    c.useNode();
                }
                ComposeNodeUpdater.update(trackMeasurePolicy, c, setApplier);
                ComposeNodeUpdater.update(trackComposition, c, setScheme);
                ComposeRecompose.writeKeyHash(trackIdx, c, setResolver, c, applyState);
                ComposeNodeUpdater.update(trackResolved, c, setElement);

                // barFraction 0.4 fills 40% of the track width.
                ChainableModifier fillModifier = ModifierUtils.fillWidth(ModifierUtils.fullHeight, barFraction);
                long barColor = ThemePalettes.current().accentColor;
                BoxAlignment.emptyBox(ColorUtils.backgroundDefault(fillModifier, barColor, null, 6), c, 0);
                // Closes the track box and then the progress column, in that order.
                c.end(true);
                c.end(true);
            } else {
                c.startReplaceGroup(899559696);
            }
            c.end(false);

            float actionGap = 10;
            FlowRows.flowRow(null, Spacing.spacedBy(labelSpacing),
                    Spacing.spacedBy(actionGap), null, 0, 0,
                    ComposeHelpers.lambda(-404320618,
                            new PlaybackOverlayContent(this.showProgress, this.onPlay,
                                    this.movie, this.onDetails, this.onFavorite,
                                    this.onWatch, this.onRemove, this.onShare), c), c, 1573296, 57);

            String ref1 = this.movie.getUid();
            Integer ref2 = this.movie.getTmdbId();
            boolean changeUid = c.changed(ref1);
            boolean changeTmdb = c.changed(ref2);
            // Uses non-short-circuit | so that both changed() calls always run and both values are
            // recorded.
            boolean anyChange = changeUid | changeTmdb;
            Object holderObj = c.rememberedValue();
            ComposerEmpty fragmentsQuals = ComposerSentinels.EMPTY;

            // The empty sentinel means nothing is remembered yet, so the first composition always
            // builds a new state starting at NoItems.
            if (!anyChange && !(holderObj == fragmentsQuals)) {
                holderObj = (StateHolder) holderObj;
            } else {
                NoItems pseudoRef = NoItems.INSTANCE;
                holderObj = LazyUtils.stateOf(pseudoRef);
                c.updateRememberedValue(holderObj);
            }

            StateHolder animatedState = (StateHolder) holderObj;
            // The language state resets to the selected language whenever the movie uid or the
            // selection changes.
            boolean uidChanged = c.changed(this.movie.getUid());
            String langKey = this.selectedLanguage;
            boolean changeLang = uidChanged | c.changed(langKey);
            Object langHolderObj = c.rememberedValue();

            if (!changeLang && !(langHolderObj == fragmentsQuals)) {
                langHolderObj = (StateHolder) langHolderObj;
            } else {
                String pseudoRef2 = langKey;
                langHolderObj = LazyUtils.stateOf(pseudoRef2);
                c.updateRememberedValue(langHolderObj);
            }

            StateHolder langState = (StateHolder) langHolderObj;

            String uid2 = this.movie.getUid();
            Integer id2 = this.movie.getTmdbId();
            String plot = this.movie.getPlot();
            String langKey2 = this.selectedLanguage;
            // The loader is rebuilt when the movie, either state holder or the language changes;
            // otherwise the remembered instance is reused.
            boolean animP = c.changed(this.movie) | c.changed(animatedState) | c.changed(langState) | c.changed(langKey2);
            Object elv = c.rememberedValue();

            if (!animP && !(elv == fragmentsQuals)) {
                elv = (TranslationLoader) elv;
            } else {
                VodMovieEntity movieData = this.movie;
                elv = new TranslationLoader(movieData, animatedState, langState, langKey2, null);
                c.updateRememberedValue(elv);
            }

            // The effect restarts when the uid, tmdb id or plot changes.
            Effects.launchedEffect(uid2, id2, plot, (SuspendBlock) elv, c);

            List safeCast = (List) animatedState.getValue();
            String language = (String) langState.getValue();
            String plotRe = this.movie.getPlot();
            // The overview is recomputed only when the translation list, the current language or
            // the plot changes.
            boolean mutationCheck = c.changed(safeCast) | c.changed(language) | c.changed(plotRe);
            Object resultObj = c.rememberedValue();

            if (!mutationCheck && !(resultObj == fragmentsQuals)) {
                resultObj = (String) resultObj;
            } else {
                // Overview in the selected language, else the plot, else a generated blurb.
                List pseudoRevisions = (List) animatedState.getValue();
                Iterator iter = pseudoRevisions.iterator();
                Object mutationRef = null;
                // The first translation whose language code matches the current language wins.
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
                // A matching translation with a null overview falls through to the plot; a blank
                // but non-null overview is used as is.
                if (targetItem == null || (backdrop = targetItem.getOverview()) == null) {
                    String fallback = this.movie.getPlot();
                    if (!TextChecks.isBlank(fallback)) {
                        backdrop = fallback;
                    } else {
                        String fallbackFmt = this.movie.getCleanTitle();
                        if (TextChecks.isBlank(fallbackFmt)) {
                            fallbackFmt = this.movie.getName();
                        }
                        // Last resort when both the overview and the plot are missing; the title
                        // falls back to the name the same way as the logo does.
                        backdrop = "Experience " + fallbackFmt + " in high-bitrate cinema playback with HyperStream hardware decoding.";
                    }
                }
                resultObj = backdrop;
                c.updateRememberedValue(resultObj);
            }

            String unifiedData = (String) resultObj;
            ChainableModifier slotM = ModifierUtils.fillWidth(ModifierCompanion.EMPTY, 1.0f);
            float padding = 18;
            EdgePadding cardPadding = new EdgePadding(padding, padding, padding, padding);

            CardParts.card(slotM, null, 0L, 0L, cardPadding,
                    0.0f, ComposeHelpers.lambda(1041406697, new ComposeBlock(
                            animatedState, langState, unifiedData, this.movie), c), c,
                    100687878);

            // Closes the text column and then the outer row, in the reverse of their opening
            // order.
            c.end(true);
            c.end(true);
        } else {
            // Nothing relevant changed, so the whole group is kept from the previous composition.
            c.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
