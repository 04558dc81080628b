/*
 * Holds one shared float constant, BASE_SIZE, which is set to 10 during class initialization.
 */
package app.core;

public abstract class SizeConstants {
    public static final float BASE_SIZE;

    static {
        BASE_SIZE = 10;
    }
}
