package app.core;

import com.selsara.app.data.model.MediaCategoryEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Hands a category to a callback (the menu action of a movie category chip). kind names the call site. */
public final class CategoryCallbackAction implements Function0 {
    public final Function1 callback;
    public final MediaCategoryEntity category;
    public final int kind;

    public CategoryCallbackAction(Function1 callback, MediaCategoryEntity category, int kind) {
        this.callback = callback;
        this.category = category;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.category);
        return Unit.INSTANCE;
    }
}
