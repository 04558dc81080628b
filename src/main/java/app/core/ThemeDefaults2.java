/*
 * Builds one shared default ph0 from mh0.l0 when the class is initialized.
 */
package app.core;

public abstract class ThemeDefaults2 {
    public static final ph0 defaultTheme;

    static {
        mh0 factory = mh0.l0;
        defaultTheme = new ph0(factory);
    }
}
