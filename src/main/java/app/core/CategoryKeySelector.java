package app.core;

import com.selsara.app.data.model.LiveChannelEntity;
import kotlin.jvm.functions.Function1;

/**
 * The item key of the channel wheel (SheetContentLambda, kind 6): a channel row is keyed by the
 * channel's uid, unique among the rows.
 */
public final class CategoryKeySelector implements Function1<Object, Object> {
    public final int kind;

    public CategoryKeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object channel) {
        return ((LiveChannelEntity) channel).getUid();
    }
}
