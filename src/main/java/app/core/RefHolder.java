/*
 * Pairs a fixed initial ni with a current one that starts out equal to it.
 */
package app.core;

public final class RefHolder {
    public final ni initial;
    public ni current;

    public RefHolder(ni initial) {
        this.initial = initial;
        this.current = initial;
    }
}
