package app.core;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.selsara.app.data.model.CinemaGenre;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The genre button at the end of the browse header's filter row (GenreRowContent mode 1): the genre's
 * label with the filter icon, highlighted while a genre is chosen or the genre menu is open; a click
 * opens or closes the menu (as CinemaUiUtils' wide header does).
 */
public final class GenreButtonContent implements Function3 {
    private final CinemaGenre genre;
    private final String label;
    private final MutableState menuOpen;
    private final int kind;

    public GenreButtonContent(CinemaGenre genre, String label, MutableState menuOpen, int kind) {
        this.genre = genre;
        this.label = label;
        this.menuOpen = menuOpen;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Checks.checkParameterNotNull((LazyItemScope) scope, "$this$item");
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            boolean active = genre != CinemaGenre.ALL || Boolean.TRUE.equals(menuOpen.getValue());
            Object toggle = composer.rememberedValue();
            if (composer.changed(menuOpen) || toggle == Composer.Companion.getEmpty()) {
                toggle = new StateToggle(menuOpen, 20);
                composer.updateRememberedValue(toggle);
            }
            ButtonDefaults.Pill(label, active, (Function0) toggle, null, null, Checks.filterIcon(), null, false, false, null, 0.0F,
                    composer, 0, 0, 2008);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
