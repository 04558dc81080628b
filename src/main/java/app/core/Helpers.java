/*
 * Outlined steps of the home sections (HomeSections.java), under the names its calls use: node
 * emission steps, string joins, a remembered focus requester and vector path starts.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.Locale;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Helpers {
    private Helpers() {
    }

    public static int applyColumn(Composer composer, Object policy, Composer composer2, Object locals, int hash) {
        return aj1.t(composer, policy, composer2, locals, hash);
    }

    public static void applyHashAndCheck(int hash, Composer composer, Function2 setKeyHash, Composer composer2, Function1 check) {
        x60.J(hash, composer, setKeyHash, composer2, check);
    }

    public static String concatThree(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String joinScore(Object home, String separator, Object away) {
        return String.valueOf(home) + separator + away;
    }

    public static String lowerCase(Locale locale, String localeName, String text, Locale locale2, String description) {
        return text.toLowerCase(locale);
    }

    public static FocusRequester rememberFocusHandle(Composer composer) {
        return x60.F(composer);
    }

    public static PathBuilder startPath(float x, float y) {
        return x60.E(x, y);
    }

    /** Closes the current subpath and starts the next at (x, y) with a line to (toX, toY). */
    public static void startSubpath(PathBuilder path, float x, float y, float toX, float toY) {
        path.close();
        path.moveTo(x, y);
        path.lineTo(toX, toY);
    }
}
