/*
 * Holds one shared AppTypography, built on BaseFontFamily.INSTANCE when the class loads.
 */
package app.core;

public abstract class DefaultProviders {

    public static final AppTypography defaultProvider = new AppTypography(BaseFontFamily.INSTANCE);
}
