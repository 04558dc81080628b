/*
 * Keeps a private list of KSerializer2 items and answers questions about their runtime classes. It
 * can say whether any item is assignable to a class, find the first item of an exact class, list
 * every assignable item, and build a display string of simple class names. Each query casts every
 * element to KSerializer2, so a source list holding anything else fails with ClassCastException
 * when it is queried.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

// Wrapper around list of items with new ArrayList copy - provides type-based filtering and lookup operations
public final class ItemCollection {

    /**
     * Filled once from the source, so later changes to that source list do not show up here; the
     * field itself is public and can still be changed.
     */
    public final ArrayList items;

    public ItemCollection(ArrayList source) {
        ArrayList copy = new ArrayList();
        copy.addAll(source);
        this.items = copy;
    }

    // Joins simple class names of items with separator: "ClassName1 | ClassName2 | ClassName3"
    public static String joinSimpleNames(ItemCollection collection) {
        // Names are gathered first and then joined; an empty collection returns the empty string.
        ArrayList names = new ArrayList();
        Iterator iter = collection.items.iterator();
        while (iter.hasNext()) {
            Object item = iter.next();
            names.add(((KSerializer2) item).getClass().getSimpleName());
        }

        StringBuilder sb = new StringBuilder();
        Iterator namesIter = names.iterator();
        if (namesIter.hasNext()) {

            // The separator is added only between names: two items give "A | B" and one item gives
            // just "A".
            while (true) {
                sb.append((CharSequence) namesIter.next());
                if (!namesIter.hasNext()) {
                    break;
                }
                sb.append((CharSequence) " | ");
            }
        }
        return sb.toString();
    }

    public final boolean containsInstanceOf(Class clazz) {
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            Object item = iter.next();
            Class itemClass = ((KSerializer2) item).getClass();
            // isAssignableFrom also matches subclasses and implementers, so asking for a supertype
            // can match items that findByExactClass would skip.
            if (clazz.isAssignableFrom(itemClass)) {
                return true;
            }
        }
        return false;
    }

    public final KSerializer2 findByExactClass(Class exactClass) {
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            Object item = iter.next();
            KSerializer2 typed = (KSerializer2) item;
            // Compares Class objects by identity, so a subclass instance does not match; it
            // returns the first hit in list order, or null if there is none.
            if (typed.getClass() == exactClass) {
                return typed;
            }
        }
        return null;
    }

    public final ArrayList filterByClass(Class baseClass) {
        // A new list on each call, in source order; it is empty when nothing matches.
        ArrayList matches = new ArrayList();
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            Object item = iter.next();
            KSerializer2 typed = (KSerializer2) item;
            if (baseClass.isAssignableFrom(typed.getClass())) {
                matches.add(typed);
            }
        }
        return matches;
    }
}
