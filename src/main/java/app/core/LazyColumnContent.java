package app.core;

import java.util.List;

import app.core.pf0;
import app.core.wb2;
import app.core.wv4;
import app.core.x22;
import app.core.zf1;

public final class LazyColumnContent implements zf1 {
    public final SelsaRaUiState style;
    public final List items;

    public final long duration;
    public final float startOffset;
    public final float endOffset;
    public final float spacing;
    public final boolean reverse;
    public final float fraction;
    public final RotationState alignment;
    public final StateHolder padding;
    public final MainViewModel arrangement;
    public final StateHolder header;
    public final StateHolder footer;
    public final ObservableState modifier;

    /**
     * Parameters are stored by position. containerColor goes to duration, borderWidth to
     * startOffset, elevation to endOffset, startCap to spacing, endCap to reverse, and
     * cursorPosition to alignment.
     */
    public LazyColumnContent(List items, SelsaRaUiState style, long containerColor, float borderWidth, float elevation, float startCap, boolean endCap, float fraction, RotationState cursorPosition, StateHolder padding, MainViewModel arrangement, StateHolder header, StateHolder footer, ObservableState modifier) {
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
        wb2 scope = (wb2) receiver;
        x22.Z(scope, "$this$LazyColumn");
        ItemKeyFactory keyFactory = new ItemKeyFactory(15);
        List items = this.items;
        // The size is read once. The key factory, the type factory and the item content all index
        // this same list, so they must agree with this count.
        int size = items.size();
        ActionFactoryWithOwner key = new ActionFactoryWithOwner(keyFactory, items, 7);
        ActionFactoryWithItem type = new ActionFactoryWithItem(4, items);
        ItemContent itemContent = new ItemContent(items, this.style, this.duration, this.startOffset, this.endOffset, this.spacing, this.reverse, this.fraction, this.alignment, this.padding, this.arrangement, this.header, this.footer, this.modifier);
        pf0 content = new pf0(802480018, true, itemContent);
        // p0 takes the item count, the key, the type and the content, in that order.
        scope.p0(size, key, type, content);
        return wv4.a;
    }
}
