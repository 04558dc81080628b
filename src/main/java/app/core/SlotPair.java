/*
 * Holds two Function1 callbacks that are set once in the constructor and are final.
 */
package app.core;

public final class SlotPair {
    public final Function1 first;
    public final Function1 second;

    public SlotPair(Function1 function1, Function1 function12) {
        this.first = function1;
        this.second = function12;
    }
}
