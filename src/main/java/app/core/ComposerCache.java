package app.core;

/**
 * Callers test against empty by identity, so only this instance means empty.
 */
public final class ComposerCache {

    /**
     * Marker for a slot that holds no remembered value yet.
     */
    public static final ComposerEmpty2 EMPTY = new ComposerEmpty2(20);
}
