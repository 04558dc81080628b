// Stand-ins for what the library kind of ComposableLambda reads. R8 merged a kotlinx.coroutines
// Function3 lambda into that class next to the app's pill rows: kind 0 is BufferedChannel's select
// cancellation handler (an element a select took but never delivered goes to the channel's
// onUndeliveredElement with the select's context). The buffer, the select and the NO_ELEMENT symbol are
// internal to kotlinx.coroutines; the real library runs its own code. Nothing in the app creates that
// kind. Each stand-in has only the members kind 0 uses; ComposableLambda imports them one by one, so
// they do not stand for any app.core class of the same name.
package app.core;

public final class ComposableLambdaCaptures {
    private ComposableLambdaCaptures() {
    }

    /** The channel's buffer and its onUndeliveredElement handler. */
    public static class ElementBuffer {
        public Object onUndelivered;
    }

    /** A select clause's target. */
    public interface SelectTarget {
    }

    /** The select implementation and its coroutine context. */
    public static class SelectTargetImpl implements SelectTarget {
        public CoroutineContextNode context;
    }

    /** The select's coroutine context. */
    public static class CoroutineContextNode {
    }

    /** A marker value of the channel. */
    public static final class Symbol {
    }

    /** The channel's markers: NO_ELEMENT, the element slot holds nothing. */
    public static final class BufferSymbols {
        public static final Symbol NO_ELEMENT = new Symbol();
    }

    /** callUndeliveredElement(onUndeliveredElement, element, context). */
    public static final class UndeliveredHandlers {
        public static void callUndelivered(Object onUndelivered, Object element, CoroutineContextNode context) {
            if (onUndelivered != null) {
                ((kotlin.jvm.functions.Function1) onUndelivered).invoke(element);
            }
        }
    }
}
