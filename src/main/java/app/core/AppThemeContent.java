package app.core;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** AppTheme's content: MaterialTheme with the app's colour scheme and type scale around the screen. */
public final class AppThemeContent implements Function2 {
    public final ColorScheme colorScheme;
    public final Typography typography;
    public final Function2 content;

    public AppThemeContent(ColorScheme colorScheme, Typography typography, Function2 content) {
        this.colorScheme = colorScheme;
        this.typography = typography;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer host = (Composer) composer;
        int flags = ((Integer) changed).intValue();
        if (host.shouldExecute((flags & 3) != 2, flags & 1)) {
            // Shapes stay at MaterialTheme's default (bit 1 of the defaults mask).
            MaterialThemeKt.MaterialTheme(this.colorScheme, null, this.typography, this.content, host, 0, 2);
        } else {
            host.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
