/*
 * Composes one item of a lazy list of cinema genre filter pills, receiving the item scope, the
 * item index, the Composer and change flags. The index picks a genre from the enum entries, and
 * the selection flag is set by comparing that genre with the selected genre by reference. The pill
 * shows a localized label and uses a remembered click action built from the selection, the genre,
 * the select callback and the focus state. Only the item at index 0 carries the focus requester.
 */
package app.core;

import com.selsara.app.data.model.CinemaGenre;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class GenreFilterItem implements Function4 {
    public final AppContext $strings;
    public final CinemaGenre $selectedGenre;
    public final FocusRequester $listState;
    public final Function1 $onSelect;
    public final MutableState $onFocus;

    public GenreFilterItem(final CinemaGenre $selectedGenre, final AppContext $strings, final Function1 $onSelect, final MutableState $onFocus, final FocusRequester $listState) {
        this.$selectedGenre = $selectedGenre;
        this.$strings = $strings;
        this.$onSelect = $onSelect;
        this.$onFocus = $onFocus;
        this.$listState = $listState;
    }

    @Override
    public final Object invoke(final Object value, final Object value2, final Object value3, final Object value4) {
        final LazyItemScope scope = (LazyItemScope) value;
        // The index is used directly with get on CinemaGenre.getEntries(), so it must be within
        // that list's range.
        final int intValue = (Integer) value2;
        final Composer composer = (Composer) value3;
        int changed = (Integer) value4;
        Checks.checkParameterNotNull(scope, "$this$items");
        // Bits 16 and 32 record whether the index changed, and they are filled in only when the
        // caller left them unset.
        if ((changed & 0x30) == 0) {
            changed |= composer.changed(intValue) ? 32 : 16;
        }
        // Skipping is possible only when the masked bits equal 144, meaning the index was
        // unchanged with bit 128 set and bit 1 clear.
        final boolean shouldRun = (changed & 0x91) != 144;
        final int force = changed & 1;
        final Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, force)) {
            final CinemaGenre genre = (CinemaGenre) CinemaGenre.getEntries().get(intValue);
            final boolean selected;
            if (genre == this.$selectedGenre) {
                selected = true;
            } else {
                selected = false;
            }
            final String genreLabel = CinemaUiUtils.genreLabel(genre, this.$strings);
            // The click action is keyed on the selection, the genre ordinal, the select callback
            // and the focus state. Every comparison runs because | does not short-circuit.
            final boolean keysChanged = composerImpl.changed(selected) | composerImpl.changed(genre.ordinal());
            final Function1 onSelect = this.$onSelect;
            final boolean selectChanged = keysChanged | composerImpl.changed(onSelect);
            final MutableState onFocus = this.$onFocus;
            final boolean focusChanged = selectChanged | composerImpl.changed(onFocus);
            Object remembered = composerImpl.rememberedValue();
            if (focusChanged || remembered == Composer.Companion.getEmpty()) {
                final GenreFilterItemAction action = new GenreFilterItemAction(selected, genre, onSelect, onFocus, 0);
                composerImpl.updateRememberedValue(action);
                remembered = action;
            }
            final Function0 onClick = (Function0) remembered;
            final Modifier modifier = ModifierCompanion.INSTANCE;
            // Only the first pill gets the focus requester, so a focus request on it lands on the
            // first genre. The other pills use the plain modifier.
            ButtonDefaults.Pill(genreLabel, selected, onClick, intValue == 0 ? ChannelFactory.focusRequester(modifier, this.$listState) : modifier, null, null, null, false, false, null, 0.0F, composerImpl, 0, 0, 2032);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
