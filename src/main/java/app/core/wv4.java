package app.core;

import kotlin.Unit;

/** The minified name of kotlin.Unit: a is Unit.INSTANCE. */
public final class wv4 {
    public static final Unit a = Unit.INSTANCE;

    private wv4() {
    }
}
