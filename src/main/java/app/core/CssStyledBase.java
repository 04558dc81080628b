/*
 * An abstract text style that adds a mutable BoxSize field named style.
 */
package app.core;

public abstract class CssStyledBase extends BaseTextStyle {

    public BoxSize style;
}
