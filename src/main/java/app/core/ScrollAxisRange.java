/*
 * Holds two suppliers, one for a scroll position and one for its maximum.
 */
package app.core;

public final class ScrollAxisRange {

    public final ClickHandler value;

    public final ClickHandler maxValue;

    public ScrollAxisRange(ClickHandler clickHandler, ClickHandler clickHandler2) {
        this.value = clickHandler;
        this.maxValue = clickHandler2;
    }

    @Override
    public final String toString() {
        // Both suppliers are invoked at formatting time, and reverseScrolling is always printed as
        // false.
        return "ScrollAxisRange(value=" + ((Number) this.value.invoke()).floatValue() + ", maxValue=" + ((Number) this.maxValue.invoke()).floatValue() + ", reverseScrolling=false)";
    }
}
