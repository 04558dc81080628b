package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Small outlined helpers of the catalog screens. */
public final class CompatHelpers {
    private CompatHelpers() {
    }

    /** The miss branch of remember { FocusRequester() }: creates the requester and stores it in the slot. */
    public static FocusRequester rememberFocusTarget(Composer composer) {
        FocusRequester requester = new FocusRequester();
        composer.updateRememberedValue(requester);
        return requester;
    }

    /** text.lowercase(locale); the locale name and the message are the outline's check texts. */
    public static String toLowerCase(Locale locale, String localeName, String text, Locale sameLocale, String message) {
        return text.toLowerCase(locale);
    }

    /** The layout node update: set(compositeKeyHash, setKeyHash), then reconcile(init). */
    public static void applyCompositeHash(int hash, Composer composer, Function2 setKeyHash, Composer reconciling, Function1 init) {
        ComposeRecompose.updateKeyAndInit(hash, composer, setKeyHash, reconciling, init);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
