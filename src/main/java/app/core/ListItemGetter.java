/*
 * Acts as a Function1 that treats its argument as an index, reads that element from the stored
 * list, drops it and always returns null. Every selector value, listed or not, takes the same
 * steps, so only the list and the argument affect the outcome. The only visible effect is the
 * check List.get makes: an in-range index returns null quietly, while an out-of-range one throws
 * IndexOutOfBoundsException.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
    /**
     * Picks a switch branch: values 0 to 22 have cases and any other value reaches the trailing
     * code, but every branch behaves the same.
     */
    public final int selector;
    /**
     * This list is indexed on each call and is kept by the reference passed in; a null list makes
     * every call throw NullPointerException.
     */
    public final List items;

    public ListItemGetter(int selector, List items) {
        this.selector = selector;
        this.items = items;
    }

    @Override
    public final Object invoke(Object object) {
        // These locals are shared by all branches, and each branch sets both before use.
        List list;
        int n;
        switch (this.selector) {
            case 10: {
                list = this.items;
                // intValue truncates a fractional Number, so 2.9 reads index 2; a non-Number
                // argument throws ClassCastException, and null throws NullPointerException.
                n = ((Number) object).intValue();
                // The element is fetched and dropped; for a three-element list, indexes 0 to 2
                // pass, while 3 or -1 throw IndexOutOfBoundsException.
                list.get(n);
                // Null is returned whether or not the fetched element is itself null.
                return null;
            }
            case 9: {
                list = this.items;
                n = ((Number) object).intValue();
                list.get(n);
                return null;
            }
            case 8: {
                list = this.items;
                n = ((Number) object).intValue();
                list.get(n);
                return null;
            }
            case 7: {
                list = this.items;
                n = ((Number) object).intValue();
                list.get(n);
                return null;
            }
            case 6: {
                list = this.items;
                n = ((Number) object).intValue();
                list.get(n);
                return null;
            }
            case 5: {
                list = this.items;
                n = ((Number) object).intValue();
                list.get(n);
                return null;
            }
            case 4: {
                list = this.items;
                n = ((Number) object).intValue();
                list.get(n);
                return null;
            }
            case 3: {
                list = this.items;
                n = ((Number) object).intValue();
                list.get(n);
                return null;
            }
            case 2: {
                list = this.items;
                n = ((Number) object).intValue();
                list.get(n);
                return null;
            }
            case 1: {
                list = this.items;
                n = ((Number) object).intValue();
                list.get(n);
                return null;
            }
            case 0: {
                list = this.items;
                n = ((Number) object).intValue();
                list.get(n);
                return null;
            }
            // Cases 11 to 22 repeat the same read as cases 0 to 10.
            case 11: {
                list = this.items;
                n = ((Number) object).intValue();
                list.get(n);
                return null;
            }
            case 12: {
                list = this.items;
                n = ((Number) object).intValue();
                list.get(n);
                return null;
            }
            case 13: {
                list = this.items;
                n = ((Number) object).intValue();
                list.get(n);
                return null;
            }
            case 14: {
                list = this.items;
                n = ((Number) object).intValue();
                list.get(n);
                return null;
            }
            case 15: {
                list = this.items;
                n = ((Number) object).intValue();
                list.get(n);
                return null;
            }
            case 16: {
                list = this.items;
                n = ((Number) object).intValue();
                list.get(n);
                return null;
            }
            case 17: {
                list = this.items;
                n = ((Number) object).intValue();
                list.get(n);
                return null;
            }
            case 18: {
                list = this.items;
                n = ((Number) object).intValue();
                list.get(n);
                return null;
            }
            case 19: {
                list = this.items;
                n = ((Number) object).intValue();
                list.get(n);
                return null;
            }
            case 20: {
                list = this.items;
                n = ((Number) object).intValue();
                list.get(n);
                return null;
            }
            case 21: {
                list = this.items;
                n = ((Number) object).intValue();
                list.get(n);
                return null;
            }
            case 22: {
                list = this.items;
                n = ((Number) object).intValue();
                list.get(n);
                return null;
            }
        }
        // Selector values with no case, such as 23 or -1, land here and do the same read as every
        // case.
        list = this.items;
        n = ((Number) object).intValue();
        list.get(n);
        return null;
    }
}
