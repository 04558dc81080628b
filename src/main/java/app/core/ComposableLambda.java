/*
 * Runs one of five callback bodies chosen by kind, and each body reads its own captured values
 * from arg0 to arg2 and its own call arguments. Kind 0 is a cancellation handler: if the captured
 * element is not the NO_ELEMENT sentinel, it is passed to the buffer's onUndelivered handler.
 * Kinds 1 and 3 lay out one pill per FilterOption or SortOption entry, kind 2 lays out one pill
 * per subtitle font size, and any other kind lays out a single genre pill in a lazy list item.
 * Each composable body remembers its click action in the composer and skips its work when the
 * composer allows it.
 */
package app.core;

import com.selsara.app.data.model.CinemaGenre;
import com.selsara.app.data.model.PlayerSettings;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.core.ComposableLambdaCaptures.BufferSymbols;
import app.core.ComposableLambdaCaptures.CoroutineContextNode;
import app.core.ComposableLambdaCaptures.ElementBuffer;
import app.core.ComposableLambdaCaptures.SelectTarget;
import app.core.ComposableLambdaCaptures.SelectTargetImpl;
import app.core.ComposableLambdaCaptures.Symbol;
import app.core.ComposableLambdaCaptures.UndeliveredHandlers;
import app.core.ComposableLambdaFills.FilterOption;
import app.core.ComposableLambdaFills.FontSizeSelectAction;
import app.core.ComposableLambdaFills.OptionSelectAction;
import app.core.ComposableLambdaFills.SortOption;

import java.util.Iterator;
import java.util.List;

public final class ComposableLambda implements Function3 {

    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    /**
     * Chooses the body that invoke runs: 0, 1, 2 and 3 have their own cases, and every other value
     * falls through to the genre pill.
     */
    public final int kind;

    public ComposableLambda(
        Object arg0,
        Object arg1,
        Object arg2,
        int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch(kind) {
            case 0: {
                // In this case arg0 is the element, arg1 the buffer and arg2 the select target,
                // and the call arguments arrive as a Throwable and a context.
                ElementBuffer buffer = (ElementBuffer) this.arg1;
                SelectTarget select = (SelectTarget) this.arg2;
                Throwable t = (Throwable) arg1;
                CoroutineContextNode context = (CoroutineContextNode) arg3;
                Symbol noElement = BufferSymbols.NO_ELEMENT;
                Object preserved = this.arg0;
                // Only a real element is handed on; the sentinel means no element is held, so the
                // handler is not called at all.
                if (preserved != noElement) {
                    UndeliveredHandlers.callUndelivered(buffer.onUndelivered, preserved, ((SelectTargetImpl) select).context);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                FilterOption selectedFilter = (FilterOption) this.arg0;
                MainViewModel $viewModel = (MainViewModel) this.arg1;
                FocusRequester focusTarget = (FocusRequester) this.arg2;
                FlowRowScope $this$FlowRow = (FlowRowScope) arg1;
                Composer $composer = (Composer) arg2;
                int $changed = (Integer) arg3;
                Checks.checkParameterNotNull($this$FlowRow, "$this$FlowRow");
                // shouldRun is false only when bits 0x11 of $changed equal 0x10. For example,
                // $changed 0x10 gives false, while 0x11 or 0x00 give true. The composer then
                // either runs the body or calls skipToGroupEnd.
                boolean shouldRun = ($changed & 0x11) != 16;
                int skipFlag = $changed & 1;
                ComposerImpl composer = (ComposerImpl) $composer;
                if (composer.shouldExecute(shouldRun, skipFlag)) {
                    // Walks the entries in declaration order while counting positions, so that the
                    // first pill can be told apart and given focus.
                    Iterator $i$f$forEachIndexedWithStride = FilterOption.$ENTRIES.iterator();
                    int index = 0;
                    while ($i$f$forEachIndexedWithStride.hasNext()) {
                        Object item$iv$iv = $i$f$forEachIndexedWithStride.next();
                        int index$iv$iv = index + 1;
                        // index turns negative only after the count wraps past Integer.MAX_VALUE.
                        // throwIndexOverflow then reports it, and throw null is reached only if
                        // that call returns.
                        if (index < 0) {
                            ChannelFactory.throwIndexOverflow();
                            throw null;
                        }
                        FilterOption filter = (FilterOption) item$iv$iv;
                        String label = filter.label;
                        boolean isSelected = selectedFilter == filter;
                        // The non-short-circuit | runs both change checks on every pass. A new
                        // OptionSelectAction is made only when the view model instance or the
                        // filter's ordinal differs, or when nothing has been remembered yet.
                        boolean changed = composer.changedInstance($viewModel) | composer.changed(filter.ordinal());
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == RememberSentinel.EMPTY) {
                            onClick = new OptionSelectAction($viewModel, filter, 9);
                            composer.updateRememberedValue(onClick);
                        }
                        ContentValueSource action = (ContentValueSource) onClick;
                        Modifier modifier = ModifierCompanion.INSTANCE;
                        // Only the pill at index 0 is tied to focusTarget, so requesting focus
                        // lands on the first filter.
                        if (index == 0) {
                            modifier = ChannelFactory.withFocus(modifier, focusTarget);
                        }
                        ButtonDefaults.Pill(label, isSelected, (Function0) action, modifier, null, null, null, false, false, null, 0.0f, composer, 0, 0, 2032);
                        index = index$iv$iv;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                // Here arg0 is a list of Pair(size, name), arg1 is the current settings and arg2
                // is the view model.
                Iterable subtitleFontSizes = (List) this.arg0;
                PlayerSettings settings = (PlayerSettings) this.arg1;
                MainViewModel $viewModel = (MainViewModel) this.arg2;
                FlowRowScope $this$FlowRow = (FlowRowScope) arg1;
                Composer $composer = (Composer) arg2;
                int $changed = (Integer) arg3;
                Checks.checkParameterNotNull($this$FlowRow, "$this$FlowRow");
                boolean shouldRun = ($changed & 0x11) != 16;
                int skipFlag = $changed & 1;
                ComposerImpl composer = (ComposerImpl) $composer;
                if (composer.shouldExecute(shouldRun, skipFlag)) {
                    for (Object element$iv : subtitleFontSizes) {
                        Pair entry = (Pair) element$iv;
                        float size = ((Number) entry.getFirst()).floatValue();
                        String name = (String) entry.getSecond();
                        // A size counts as selected when it is within 1.5 of the setting. With
                        // 17.0 stored, an option of 16 differs by 1.0 and is selected, while an
                        // option of 20 differs by 3.0 and is not.
                        boolean isSelected = Math.abs(settings.getSubtitleFontSizeSp() - size) < 1.5f;
                        // The int cast truncates, so a pair of 18.5 and Medium is labelled Medium
                        // (18sp).
                        String text = name + " (" + (int) size + "sp)";
                        // The click action is rebuilt only when the view model instance or this
                        // size changes, or when the slot is still empty.
                        boolean changed = composer.changedInstance($viewModel) | composer.changed(size);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == RememberSentinel.EMPTY) {
                            onClick = new FontSizeSelectAction($viewModel, size);
                            composer.updateRememberedValue(onClick);
                        }
                        ButtonDefaults.Pill(text, isSelected, (Function0) onClick, null, null, null, null, false, false, null, 0.0f, composer, 0, 0, 2040);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                // Same layout as case 1 but over SortOption entries, with the first pill tied to
                // focusTarget.
                SortOption selectedOption = (SortOption) this.arg0;
                MainViewModel $viewModel = (MainViewModel) this.arg1;
                FocusRequester focusTarget = (FocusRequester) this.arg2;
                FlowRowScope $this$FlowRow = (FlowRowScope) arg1;
                Composer $composer = (Composer) arg2;
                int $changed = (Integer) arg3;
                Checks.checkParameterNotNull($this$FlowRow, "$this$FlowRow");
                boolean shouldRun = ($changed & 0x11) != 16;
                int skipFlag = $changed & 1;
                ComposerImpl composer = (ComposerImpl) $composer;
                if (composer.shouldExecute(shouldRun, skipFlag)) {
                    Iterator $i$f$forEachIndexedWithStride = SortOption.$ENTRIES.iterator();
                    int index = 0;
                    while ($i$f$forEachIndexedWithStride.hasNext()) {
                        Object item$iv$iv = $i$f$forEachIndexedWithStride.next();
                        int index$iv$iv = index + 1;
                        if (index < 0) {
                            ChannelFactory.throwIndexOverflow();
                            throw null;
                        }
                        SortOption option = (SortOption) item$iv$iv;
                        String label = option.label;
                        boolean isSelected = selectedOption == option;
                        boolean changed = composer.changedInstance($viewModel) | composer.changed(option.ordinal());
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == RememberSentinel.EMPTY) {
                            onClick = new OptionSelectAction($viewModel, option, 10);
                            composer.updateRememberedValue(onClick);
                        }
                        ContentValueSource action = (ContentValueSource) onClick;
                        Modifier modifier = ModifierCompanion.INSTANCE;
                        if (index == 0) {
                            modifier = ChannelFactory.withFocus(modifier, focusTarget);
                        }
                        ButtonDefaults.Pill(label, isSelected, (Function0) action, modifier, null, null, null, false, false, null, 0.0f, composer, 0, 0, 2032);
                        index = index$iv$iv;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                // arg0 is the pill's genre, arg1 its title and arg2 a state that is read as a
                // boolean.
                CinemaGenre genre = (CinemaGenre) this.arg0;
                String title = (String) this.arg1;
                MutableState selectedCategory = (MutableState) this.arg2;
                LazyItemScope $this$item = (LazyItemScope) arg1;
                Composer $composer = (Composer) arg2;
                int $changed = (Integer) arg3;
                Checks.checkParameterNotNull($this$item, "$this$item");
                boolean shouldRun = ($changed & 0x11) != 16;
                int skipFlag = $changed & 1;
                ComposerImpl composer = (ComposerImpl) $composer;
                if (composer.shouldExecute(shouldRun, skipFlag)) {
                    boolean isSelected = false;
                    ImageVector favoriteIcon = Checks.filterIcon();
                    // Any genre other than ALL is always shown as selected. The ALL pill is
                    // selected only while selectedCategory's boolean value is true.
                    if (genre != CinemaGenre.ALL || CinemaUiUtils.getBooleanValue(selectedCategory)) {
                        isSelected = true;
                    }
                    // The remembered StateAction is keyed only on the state object, so a new one
                    // is made when a different state instance is passed in.
                    boolean changed = composer.changed(selectedCategory);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == RememberSentinel.EMPTY) {
                        onClick = new StateAction(selectedCategory, 19);
                        composer.updateRememberedValue(onClick);
                    }
                    ButtonDefaults.Pill(title, isSelected, (Function0) onClick, null, null, favoriteIcon, null, false, false, null, 0.0f, composer, 0, 0, 2008);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
