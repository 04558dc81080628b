package app.core;

import com.selsara.app.data.model.AppAccentTheme;
import com.selsara.app.data.model.AspectRatioMode;
import com.selsara.app.data.model.AudioSoundMode;
import com.selsara.app.data.model.BufferProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The click of a settings chip or radio item, by kind: 5 an app language (Language), 6 an accent theme (saved in the preferences on
 * the view model's scope, ActionLambda2 kind 22), 7 a buffer profile, 8 an audio sound mode, 11 an
 * aspect ratio (each through the view model's setter); 2 a search suggestion chip (searches its label).
 */
public final class SeriesFavoriteToggleAction implements Function0 {
    public final MainViewModel provider;
    public final AppAccentTheme theme;
    public final int kind;
    /** The chosen entry of kinds 7, 8 and 11. */
    public final Object choice;
    /** Kind 20, the update dialog's Install Now: the install callback, handed the downloaded APK's path. */
    public Function1 onInstall;

    public SeriesFavoriteToggleAction(MainViewModel provider, AppAccentTheme theme, int kind) {
        this.provider = provider;
        this.theme = theme;
        this.kind = kind;
        this.choice = theme;
    }

    /** Kinds 5 (Language), 7 (BufferProfile), 8 (AudioSoundMode) and 11 (AspectRatioMode). */
    public SeriesFavoriteToggleAction(MainViewModel provider, Object choice, int kind) {
        this.provider = provider;
        this.theme = null;
        this.kind = kind;
        this.choice = choice;
    }

    public SeriesFavoriteToggleAction(Function1 onInstall, UpdateDownloadState state, int kind) {
        this(null, (Object) state, kind);
        this.onInstall = onInstall;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 20:
                this.onInstall.invoke(((UpdateReady) this.choice).apkPath);
                return Unit.INSTANCE;
            case 2:
                this.provider.searchAll((String) this.choice);
                return Unit.INSTANCE;
            case 5:
                // The app language (ComposeBlock case 9): saved in the preferences on the view model's scope.
                String code = ((Language) this.choice).code;
                CoroutineLauncher.launch(CoroutineLauncher.scopeOf(this.provider), null, null, new LanguageJob(this.provider, code, null, 3), 3);
                return Unit.INSTANCE;
            case 7:
                this.provider.setBufferProfile((BufferProfile) this.choice);
                return Unit.INSTANCE;
            case 8:
                this.provider.setAudioSoundMode((AudioSoundMode) this.choice);
                return Unit.INSTANCE;
            case 11:
                this.provider.setAspectRatio((AspectRatioMode) this.choice);
                return Unit.INSTANCE;
            default:
                break;
        }
        CoroutineLauncher.launch(CoroutineLauncher.scopeOf(this.provider), null, null, (Function2) new ActionLambda2(22, this.provider, this.theme), 3);
        return Unit.INSTANCE;
    }
}
