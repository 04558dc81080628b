/*
 * Joins the elements of a list into one string, placing the separator between neighbours and
 * turning each element into a CharSequence.
 */
package app.core;

import j$.util.Objects;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class Joiner {
    public final String separator;

    public Joiner(String separator) {
        // Fails with NullPointerException at once if the separator is null.
        separator.getClass();
        this.separator = separator;
    }

    public static CharSequence toCharSequence(Object obj) {
        Objects.requireNonNull(obj);
        return obj instanceof CharSequence ? (CharSequence) obj : obj.toString();
    }

    /**
     * The first element goes in bare and every later one after a separator; an empty iterator
     * appends nothing, and a null element throws. StringBuilder never raises IOException, so the
     * catch exists only for Appendable's signature.
     */
    public final void appendTo(StringBuilder sb, Iterator it) {
        try {
            if (it.hasNext()) {
                ((Appendable) sb).append(toCharSequence(it.next()));
                while (it.hasNext()) {
                    ((Appendable) sb).append(this.separator);
                    ((Appendable) sb).append(toCharSequence(it.next()));
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Example: ["a", "b", "c"] with ", " gives "a, b, c"; an empty list gives "".
     */
    public final String join(List list) {
        Iterator it = list.iterator();
        StringBuilder sb = new StringBuilder();
        appendTo(sb, it);
        return sb.toString();
    }
}
