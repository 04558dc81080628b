/*
 * Zero-argument task for a media category: when flag is set it runs action, otherwise it hands the
 * entity's category id, Boolean.FALSE and name to the three-argument callback. Both kind values
 * run the same steps, and the result is always Unit.
 */
package app.core;

import com.selsara.app.data.model.MediaCategoryEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CategoryActionTask implements Function0 {
    public final int kind;
    public final boolean flag;
    public final Function0 action;
    public final Function3 callback;
    public final MediaCategoryEntity entity;

    public CategoryActionTask(boolean flag, Function0 action, Function3 callback, MediaCategoryEntity entity, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.action = action;
        this.callback = callback;
        this.entity = entity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (this.flag) {
                    this.action.invoke();
                } else {
                    // The entity is read only on this branch, so a task built with flag true never
                    // touches it.
                    MediaCategoryEntity entity = this.entity;
                    String id = entity.getCategoryId();
                    Boolean shouldSave = Boolean.FALSE;
                    String name = entity.getName();
                    this.callback.invoke(id, shouldSave, name);
                }
                return Unit.INSTANCE;
            default:
                if (this.flag) {
                    this.action.invoke();
                } else {
                    MediaCategoryEntity entity = this.entity;
                    String id = entity.getCategoryId();
                    Boolean shouldSave = Boolean.FALSE;
                    String name = entity.getName();
                    this.callback.invoke(id, shouldSave, name);
                }
                return Unit.INSTANCE;
        }
    }
}
