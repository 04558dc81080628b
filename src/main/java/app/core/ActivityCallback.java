package app.core;

import androidx.compose.runtime.Composer;

import com.selsara.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable bodies that MainActivity hands to Compose. Kind 9 is the activity's root content
 * (AppRoot: the app theme, then the frame and the screen of the current destination).
 */
public final class ActivityCallback implements Function2<Composer, Integer, Unit> {
    private final int kind;
    private final MainActivity activity;

    public ActivityCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (kind == 9) {
            AppRootKt.AppRoot(activity.getPlayerViewModel(), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
