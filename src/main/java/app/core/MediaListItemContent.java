/*
 * Renders one row of a lazy Compose list, with variant choosing among four row kinds: a movie
 * entry, a live channel card, a tab chip and a language chip. Each invoke gets the item scope, the
 * row index, the composer and change flags, looks the item up in items by index, and skips the
 * body when Compose reports nothing changed. The roles of selected, target and scope differ per
 * variant, and each branch caches derived values and click lambdas in remembered slots so they are
 * rebuilt only when their inputs change.
 */
package app.core;

import com.selsara.app.data.model.EpgProgramEntity;
import com.selsara.app.data.model.LiveChannelEntity;
import com.selsara.app.data.model.MediaControlTargetType;
import com.selsara.app.data.model.VodMovieEntity;
import com.selsara.app.data.remote.LanguageVariantDetector;
import com.selsara.app.data.remote.MediaLanguageInfo;

import java.util.List;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaListItemContent implements ComposableFunction {
    /**
     * Chooses the branch in invoke: 0 for movies, 1 for live channels, 2 for tabs, and any other
     * value for languages; the casts in that branch require the other fields to hold matching
     * types.
     */
    public final int variant;
    /**
     * Indexed directly by the row index, so it must hold at least as many items as the list has
     * rows.
     */
    public final List items;
    public final Object selected;
    public final Object target;
    public final Object scope;

    /**
     * Field roles follow the variant: for 0, selected holds a MovieActionHost and target a
     * MainViewModel; for 2, target holds the click callback.
     */
    public MediaListItemContent(List items, Object selected, Object target, Object scope, int variant) {
        this.variant = variant;
        this.items = items;
        this.selected = selected;
        this.target = target;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int bitFlags = ((Number) flagsArg).intValue();

                MainViewModel scopeProvider = (MainViewModel) this.target;
                MovieActionHost contentLambda = (MovieActionHost) this.selected;

                // Flag values 2 and 4 carry the caller's change state for the item scope; when
                // neither is set the composer is asked, recording 4 for changed or 2 for
                // unchanged.
                if ((bitFlags & 6) == 0) {
                    bitFlags |= ((ComposerImpl) composer).changed(itemScope) ? 4 : 2;
                }

                // Values 16 and 32 do the same for the index, with 32 for changed and 16 for
                // unchanged.
                if ((bitFlags & 48) == 0) {
                    bitFlags |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }

                // The mask 147 covers the values 1, 2, 16 and 128, and skipping is possible only
                // when the result is exactly 146: both inputs unchanged and 128 set. For example,
                // incoming flags 0 with both inputs unchanged give 2 | 16 = 18, and 18 & 147 = 18,
                // so the row is still composed.
                if (!((ComposerImpl) composer).shouldExecute((bitFlags & 147) != 146, bitFlags & 1)) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                VodMovieEntity movie = (VodMovieEntity) this.items.get(index);

                ((ComposerImpl) composer).startReplaceableGroup(633256108);
                String movieName = movie.getName();
                String categoryName = movie.getCategoryName();
                boolean changed = ((ComposerImpl) composer).changed(movieName) | ((ComposerImpl) composer).changed(categoryName);
                Object rememberedValue = ((ComposerImpl) composer).rememberedValue();

                // Language info is recomputed only when the name or category changes, or on first
                // composition while the slot still holds the empty sentinel.
                if (changed || rememberedValue == RememberSentinel.EMPTY) {
                    rememberedValue = LanguageVariantDetector.INSTANCE.detectLanguageInfo(movie.getName(), movie.getCategoryName());
                    ((ComposerImpl) composer).updateRememberedValue(rememberedValue);
                }

                MediaLanguageInfo languageInfo = (MediaLanguageInfo) rememberedValue;
                String languageCode = languageInfo.getCode();
                String languageLabel = languageInfo.getDisplayLabel();
                String languageTag = languageInfo.getEditionTag();
                // The shown title puts the category first, then a bullet, then the name.
                String primaryTitle = ComposeRecompose.join(movie.getCategoryName(), " \u2022 ", movie.getName());

                // Uses | rather than || so every changed call runs and records its input, keeping
                // the composer's slot sequence the same on each pass.
                boolean shouldUpdate = ((ComposerImpl) composer).changed(contentLambda)
                        | ((ComposerImpl) composer).changedInstance(scopeProvider)
                        | ((ComposerImpl) composer).changed(movie);

                rememberedValue = ((ComposerImpl) composer).rememberedValue();
                if (shouldUpdate || rememberedValue == RememberSentinel.EMPTY) {
                    rememberedValue = new MediaControlTask(contentLambda, scopeProvider, movie, 0);
                    ((ComposerImpl) composer).updateRememberedValue(rememberedValue);
                }

                Function0 clickHandler = (Function0) rememberedValue;
                Modifier companion = ModifierCompanion.DEFAULT;

                // Only row 0 gets the modifier built from the FocusRequester; every other row uses
                // the default modifier.
                ChannelDetailContent.renderSectionTitles(languageCode, languageLabel, languageTag, primaryTitle, clickHandler,
                        index == 0 ? ListUtils.applyClick(companion, (FocusRequester) this.scope) : companion, composer, 0);
                ((ComposerImpl) composer).endReplaceableGroup();
                return Unit.INSTANCE;
            }

            case 1: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int bitFlags = ((Number) flagsArg).intValue();

                State animatedState = (State) this.scope;
                SelsaRaUiState uiState = (SelsaRaUiState) this.selected;
                MainViewModel scopeProvider = (MainViewModel) this.target;

                if ((bitFlags & 6) == 0) {
                    bitFlags |= ((ComposerImpl) composer).changed(itemScope) ? 4 : 2;
                }

                if ((bitFlags & 48) == 0) {
                    bitFlags |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }

                if (!((ComposerImpl) composer).shouldExecute((bitFlags & 147) != 146, bitFlags & 1)) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                LiveChannelEntity channel = (LiveChannelEntity) this.items.get(index);
                ((ComposerImpl) composer).startReplaceableGroup(657846692);

                List<EpgProgramEntity> epgPrograms = uiState.getEpgPrograms(channel);
                // The animated state gives the time in seconds that each programme's start and end
                // seconds are compared against.
                long timeSec = ((Number) animatedState.getValue()).longValue();

                EpgProgramEntity currentProgram = null;
                if (!epgPrograms.isEmpty()) {
                    for (Object program : epgPrograms) {
                        EpgProgramEntity epg = (EpgProgramEntity) program;
                        long start = epg.getStartEpochSec();
                        long end = epg.getEndEpochSec();
                        // Picks the first programme whose range holds the time, both ends
                        // inclusive: one running from 100 to 200 matches at 100 and at 200, and if
                        // two touch at 200 the earlier in the list wins. With no match
                        // currentProgram stays null.
                        if (timeSec <= end && start <= timeSec) {
                            currentProgram = epg;
                            break;
                        }
                    }
                }

                boolean isRestricted = uiState.isChannelRestricted(channel);
                boolean isFavorite = uiState.isPinnedToHome(MediaControlTargetType.LIVE_CHANNEL, channel.getStreamId());
                // The state is read again for the time value handed to the card.
                long currentTimeSec = ((Number) animatedState.getValue()).longValue();

                boolean changedPlay = ((ComposerImpl) composer).changedInstance(scopeProvider)
                        | ((ComposerImpl) composer).changed(channel);
                Object playAction = ((ComposerImpl) composer).rememberedValue();
                if (changedPlay || playAction == RememberSentinel.EMPTY) {
                    // Both actions take the same view model and channel and differ only in the
                    // trailing argument, 1 and 2; they sit in two separate remembered slots, so
                    // their order must not change.
                    playAction = new LiveChannelAction(scopeProvider, channel, 1);
                    ((ComposerImpl) composer).updateRememberedValue(playAction);
                }

                boolean changedOverlay = ((ComposerImpl) composer).changedInstance(scopeProvider)
                        | ((ComposerImpl) composer).changed(channel);
                Object overlayAction = ((ComposerImpl) composer).rememberedValue();
                if (changedOverlay || overlayAction == RememberSentinel.EMPTY) {
                    overlayAction = new LiveChannelAction(scopeProvider, channel, 2);
                    ((ComposerImpl) composer).updateRememberedValue(overlayAction);
                }

                HomeComposables.LiveChannelCard(channel, currentProgram, currentTimeSec,
                        isRestricted, isFavorite,
                        (Function0) playAction, (Function0) overlayAction,
                        composer, 0);

                ((ComposerImpl) composer).endReplaceableGroup();
                return Unit.INSTANCE;
            }

            case 2: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int bitFlags = ((Number) flagsArg).intValue();

                Function1 callback = (Function1) this.target;
                if ((bitFlags & 6) == 0) {
                    bitFlags |= ((ComposerImpl) composer).changed(itemScope) ? 4 : 2;
                }

                if ((bitFlags & 48) == 0) {
                    bitFlags |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }

                if (!((ComposerImpl) composer).shouldExecute((bitFlags & 147) != 146, bitFlags & 1)) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                TabOption tab = (TabOption) this.items.get(index);
                ((ComposerImpl) composer).startReplaceableGroup(-2100442218);

                String tabLabel = tab.label;
                // Selection is decided by identity with the selected tab, not by equals.
                boolean selected = tab == (TabOption) this.selected;

                // Keyed on the tab's ordinal rather than the object, so the cached SwitchTask is
                // reused while the same constant stays at this row.
                boolean shouldUpdate = ((ComposerImpl) composer).changed(callback)
                        | ((ComposerImpl) composer).changed(tab.ordinal());

                Object rememberedCallback = ((ComposerImpl) composer).rememberedValue();
                if (shouldUpdate || rememberedCallback == RememberSentinel.EMPTY) {
                    rememberedCallback = new SwitchTask(callback, tab, 4);
                    ((ComposerImpl) composer).updateRememberedValue(rememberedCallback);
                }

                Function0 clickHandler = (Function0) rememberedCallback;
                Modifier companion = ModifierCompanion.DEFAULT;

                // As in the movie rows, only row 0 carries the FocusRequester modifier.
                ContentUi.TagChip(tabLabel, selected, clickHandler,
                        index == 0 ? ListUtils.applyClick(companion, (FocusRequester) this.scope) : companion,
                        null, null, null, false, false, null, 0.0f,
                        composer, 0, 0, 2032);

                ((ComposerImpl) composer).endReplaceableGroup();
                return Unit.INSTANCE;
            }

            default: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int bitFlags = ((Number) flagsArg).intValue();

                MainViewModel scopeProvider = (MainViewModel) this.target;
                if ((bitFlags & 6) == 0) {
                    bitFlags |= ((ComposerImpl) composer).changed(itemScope) ? 4 : 2;
                }

                if ((bitFlags & 48) == 0) {
                    bitFlags |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }

                if (!((ComposerImpl) composer).shouldExecute((bitFlags & 147) != 146, bitFlags & 1)) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                Language language = (Language) items.get(index);
                ((ComposerImpl) composer).startReplaceableGroup(450981254);

                // Identity with selected marks the chosen language chip.
                boolean isSelected = language == (Language) selected;
                String languageLabel = language.label;

                boolean shouldUpdate = ((ComposerImpl) composer).changedInstance(scopeProvider)
                        | ((ComposerImpl) composer).changed(language.ordinal());

                Object rememberedCallback = ((ComposerImpl) composer).rememberedValue();
                if (shouldUpdate || rememberedCallback == RememberSentinel.EMPTY) {
                    // Rebuilt only when the view model instance or the language ordinal changes.
                    rememberedCallback = new SwitchTask(scopeProvider, language, 6);
                    ((ComposerImpl) composer).updateRememberedValue(rememberedCallback);
                }

                Function0 clickHandler = (Function0) rememberedCallback;
                Modifier companion = ModifierCompanion.DEFAULT;

                // Here the FocusRequester modifier goes to the selected chip instead of row 0, so
                // whichever language is chosen carries it.
                ContentUi.TagChip(languageLabel, isSelected, clickHandler,
                        isSelected ? ListUtils.applyClick(companion, (FocusRequester) scope) : companion,
                        null, null, null, false, false, null, 0.0f,
                        composer, 0, 0, 2032);

                ((ComposerImpl) composer).endReplaceableGroup();
                return Unit.INSTANCE;
            }
        }
    }
}
