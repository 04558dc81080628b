/*
 * Provides one shared AbstractIntValue instance that holds -1.
 */
package app.core;

public final class UnsetIntValue extends AbstractIntValue {
    public static final UnsetIntValue UNSET = new UnsetIntValue(-1);

    public UnsetIntValue(int animatedFloat) { super(animatedFloat); }
}
