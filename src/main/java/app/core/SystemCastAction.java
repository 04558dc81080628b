package app.core;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The cast screen's system cast button: opens the system's cast settings (Chromecast / wireless display).
 * A device without them shows the failure in the screen's error banner (the client's last error).
 */
public final class SystemCastAction implements Function0 {
    public final UpnpCastClient client;
    public final Context context;
    public final int kind;

    public SystemCastAction(UpnpCastClient client, Context context, int kind) {
        this.client = client;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        try {
            context.startActivity(new Intent("android.settings.CAST_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (RuntimeException e) {
            client.errorState.setValue(e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
