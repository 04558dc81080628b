package app.core;

import com.selsara.app.data.model.MediaCategoryEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The series form of CategoryActionTask: a restricted category goes to onRestricted, any other is
 * selected through callback(categoryId, false, name).
 */
public final class GuardedCategoryAction implements Function0 {
    public final boolean restricted;
    public final Function1 onRestricted;
    public final Function3 callback;
    public final MediaCategoryEntity category;

    public GuardedCategoryAction(boolean restricted, Function1 onRestricted, Function3 callback, MediaCategoryEntity category) {
        this.restricted = restricted;
        this.onRestricted = onRestricted;
        this.callback = callback;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        if (this.restricted) {
            this.onRestricted.invoke(this.category);
        } else {
            this.callback.invoke(this.category.getCategoryId(), Boolean.FALSE, this.category.getName());
        }
        return Unit.INSTANCE;
    }
}
