/*
 * LazyColumn content: it registers one lazy item per element of the captured list. For each item,
 * LazyListScope.items receives a key function built from ChannelUidKey(15), a content-type
 * function from ListItemGetter(4, items) and composable content from ItemContent. ItemContent
 * receives the list and every other captured value unchanged.
 */
package app.core;

import java.util.List;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyColumnContent implements Function1 {
    public final SelsaRaUiState style;
    public final List items;

    public final long duration;
    public final float startOffset;
    public final float endOffset;
    public final float spacing;
    public final boolean reverse;
    public final float fraction;
    public final ScrollState alignment;
    public final MutableState padding;
    public final MainViewModel arrangement;
    public final MutableState header;
    public final MutableState footer;
    public final MutableLongState modifier;

    /**
     * Parameter names differ from the fields they fill. For example, containerColor goes to
     * duration, borderWidth to startOffset, startCap to spacing, endCap to reverse and
     * cursorPosition to alignment.
     */
    public LazyColumnContent(List items, SelsaRaUiState style, long containerColor, float borderWidth, float elevation, float startCap, boolean endCap, float fraction, ScrollState cursorPosition, MutableState padding, MainViewModel arrangement, MutableState header, MutableState footer, MutableLongState modifier) {
        this.items = items;
        this.style = style;
        this.duration = containerColor;
        this.startOffset = borderWidth;
        this.endOffset = elevation;
        this.spacing = startCap;
        this.reverse = endCap;
        this.fraction = fraction;
        this.alignment = cursorPosition;
        this.padding = padding;
        this.arrangement = arrangement;
        this.header = header;
        this.footer = footer;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object receiver) {
        LazyListScope scope = (LazyListScope) receiver;
        Checks.checkNotNullParameter(scope, "$this$LazyColumn");
        ChannelUidKey keyFactory = new ChannelUidKey(15);
        List items = this.items;
        // The item count is the list size at the moment invoke runs. The key, type and content
        // functions keep a reference to the same list instead of a copy.
        int size = items.size();
        // ActionFactoryWithOwner combines the key factory with the list, using selector 7.
        ActionFactoryWithOwner key = new ActionFactoryWithOwner(keyFactory, items, 7);
        ListItemGetter type = new ListItemGetter(4, items);
        ItemContent itemContent = new ItemContent(items, this.style, this.duration, this.startOffset, this.endOffset, this.spacing, this.reverse, this.fraction, this.alignment, this.padding, this.arrangement, this.header, this.footer, this.modifier);
        // The composable content is wrapped with the fixed key 802480018 and true.
        Function4 content = (Function4) new ComposableLambdaImpl(802480018, true, itemContent);
        // items takes the item count, the key, the type and the content, in that order.
        scope.items(size, key, type, content);
        return wv4.a;
    }
}
