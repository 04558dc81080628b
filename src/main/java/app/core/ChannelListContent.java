package app.core;

import android.content.Context;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.focus.FocusRequester;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The channel list of the sport match sheet (LiveMatchContent, kind 2): one row a search hit, drawn
 * by the channel-hit renderer (ContentRenderer variant 0); the first row carries the list's focus
 * requester, a click closes the sheet and hands the channel on.
 */
public final class ChannelListContent implements Function1<Object, Object> {
    private final List channels;
    private final FocusRequester firstFocus;
    private final Function0 onClose;
    private final Function1 onChannelClick;
    private final Context context;
    private final int kind;

    public ChannelListContent(List channels, FocusRequester firstFocus, Function0 onClose, Function1 onChannelClick,
            Context context, int kind) {
        this.channels = channels;
        this.firstFocus = firstFocus;
        this.onClose = onClose;
        this.onChannelClick = onChannelClick;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        ContentRenderer renderer = new ContentRenderer(channels, firstFocus, onClose, onChannelClick, context, 0);
        ((LazyListScope) scope).items(channels.size(), null, index -> null,
                (Function4) new ComposableLambdaImpl(-1522093377, true, renderer));
        return Unit.INSTANCE;
    }
}
