package app.core;

import com.selsara.app.SelsaRaApplication;
import com.selsara.app.data.local.PreferencesManager;
import com.selsara.app.data.local.SelsaRaDatabase;

import java.io.File;

import coil3.disk.DiskCache;
import kotlin.jvm.functions.Function0;
import okio.Path;

/**
 * The application's lazy initialisers: kind 0 builds the Room database, kind 1 the preferences
 * store, any other kind the image loader's disk cache in the app's cache folder.
 */
@SuppressWarnings("rawtypes")
public final class ApplicationLambda implements Function0 {
    private final SelsaRaApplication app;
    private final int kind;

    public ApplicationLambda(SelsaRaApplication app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return SelsaRaDatabase.Companion.getInstance(app);
            case 1:
                return new PreferencesManager(app);
            default:
                return new DiskCache.Builder()
                        .directory(Path.get(new File(app.getCacheDir(), "image_cache")))
                        .maxSizePercent(0.02)
                        .build();
        }
    }
}
