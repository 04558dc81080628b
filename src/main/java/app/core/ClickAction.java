package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.selsara.app.data.remote.WorldNewsArticleItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Merged click actions. Kinds 0-2, a player overlay button (0 audio, 1 back, 2 subtitles): runs the
 * button's action, then shows the controls with a fresh auto-hide timer. Kinds 19 and 20, the article
 * reader: 19 opens the article's page in the browser; 20 switches auto-read on or off.
 */
public final class ClickAction implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ClickAction(Object first, Object second, int kind) {
        this(first, second, null, kind);
    }

    public ClickAction(Function0 action, MutableState controlsVisible, MutableIntState hideTicker, int kind) {
        this((Object) action, controlsVisible, hideTicker, kind);
    }

    private ClickAction(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                ((Function0) this.first).invoke();
                PlayerUi.beginBuffering((MutableState) this.second, (MutableIntState) this.third);
                return Unit.INSTANCE;
            case 19: {
                Context context = (Context) this.first;
                WorldNewsArticleItem article = (WorldNewsArticleItem) this.second;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(article.getUrl()));
                // Started from a composable's context, which need not be an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Like the other browser and player intents of the app, a missing handler is
                // swallowed.
                try {
                    context.startActivity(intent);
                } catch (Throwable ignored) {
                }
                return Unit.INSTANCE;
            }
            default: {
                MutableState autoRead = (MutableState) this.second;
                autoRead.setValue(Boolean.valueOf(!((Boolean) autoRead.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
        }
    }
}
