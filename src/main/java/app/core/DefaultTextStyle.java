/*
 * Builds once, at class load, a shared TextStyleHolder from the empty style with a default-family
 * FontSpec.
 */
package app.core;

public abstract class DefaultTextStyle {

    public static final TextStyleHolder DEFAULT_STYLE;

    static {
        FontSpec spec = new FontSpec(FontFamilies.DEFAULT, 0, 0);
        DEFAULT_STYLE = TextStyleHolder.of(
            TextStyleHolder.EMPTY, 0L, 0L, null, null, null, 0L, null, 0L, spec, 15204351);
    }
}
