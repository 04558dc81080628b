/*
 * Composable invoker that takes a Composer and an Integer, renders one of four UIs chosen by kind
 * and returns Unit. Kind 0 renders the playlist screen, 1 a channel row, 2 a text setting, and 3
 * or any other value the app theme around content. The three Object fields are cast to the types
 * each branch needs, and the boolean is passed as its enabled or selected flag. Every branch
 * ignores the Integer's value and passes a fixed constant through SystemBarsController.updateFlags
 * as the last argument.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import com.selsara.app.data.model.AppAccentTheme;
import com.selsara.app.data.model.LiveChannelEntity;
import com.selsara.app.data.model.PlaylistEntity;
import androidx.compose.runtime.Composer;

public final class UiActionRunner implements Function2 {
    /**
     * Must match the stored objects, or the casts in invoke throw ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final boolean enabled;
    public final Object second;
    public final Object third;

    /**
     * Always kind 1, and the trailing int is ignored.
     */
    public UiActionRunner(LiveChannelEntity channel, boolean selected, Function0 onSelect, Function0 onLongPress, int i) {
        this.kind = 1;
        this.first = channel;
        this.enabled = selected;
        this.second = onSelect;
        this.third = onLongPress;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                SelsaRaUiState uiState = (SelsaRaUiState) this.first;
                MainViewModel viewModel = (MainViewModel) this.second;
                PlaylistEntity playlist = (PlaylistEntity) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int processedFlags = SystemBarsController.updateFlags(1);
                PlaylistScreenKt.screen(uiState, viewModel, this.enabled, playlist, composer, processedFlags);
                break;
            case 1:
                LiveChannelEntity channel = (LiveChannelEntity) this.first;
                Function0 onSelect = (Function0) this.second;
                Function0 onLongPress = (Function0) this.third;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int processedFlags2 = SystemBarsController.updateFlags(1);
                SearchResultsKt.renderChannelItem(channel, this.enabled, onSelect, onLongPress, composer2, processedFlags2);
                break;
            case 2:
                String title = (String) this.first;
                String value = (String) this.second;
                Function1 onValueChange = (Function1) this.third;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int processedFlags3 = SystemBarsController.updateFlags(55);
                SettingsUi.textSetting(title, value, this.enabled, onValueChange, composer3, processedFlags3);
                break;
            default:
                String localeCode = (String) this.first;
                AppAccentTheme appTheme = (AppAccentTheme) this.second;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.third;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int processedFlags4 = SystemBarsController.updateFlags(3073);
                // The theme call takes the boolean first, unlike the other branches.
                AppTheme.AppTheme(this.enabled, localeCode, appTheme, content, composer4, processedFlags4);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * General form: i2 becomes kind, i is ignored, and the boolean comes third in the argument
     * list.
     */
    public UiActionRunner(Object obj, Object obj2, boolean z, Object obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.enabled = z;
        this.third = obj3;
    }

    /**
     * Always kind 3, with the boolean first, and the trailing int is ignored.
     */
    public UiActionRunner(boolean enabled, String appLocale, AppAccentTheme appTheme, ComposableLambdaImpl content, int i) {
        this.kind = 3;
        this.enabled = enabled;
        this.first = appLocale;
        this.second = appTheme;
        this.third = content;
    }
}
