package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Renew on WhatsApp" on the renewal reminder (kind 0) and the playback overlay (kind 1): hands the
 * renewal text to WhatsApp (to the system share sheet when WhatsApp is not installed), then runs
 * onContinue. scope is the FlowRow scope the button sits in and takes no part.
 */
public final class RenewClickAction implements Function0 {
    public final Object scope;
    public final Function0 onContinue;
    public final Context context;
    public final String text;
    public final int kind;

    public RenewClickAction(Object scope, Function0 onContinue, Context context, String text, int kind) {
        this.scope = scope;
        this.onContinue = onContinue;
        this.context = context;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, this.text);
        try {
            this.context.startActivity(new Intent(send).setPackage("com.whatsapp").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            this.context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        this.onContinue.invoke();
        return Unit.INSTANCE;
    }
}
