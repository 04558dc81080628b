// Stand-in for the library class whose onClosed hook ActionDelegate's case 25 references. That bound
// function reference is made inside the library, never by the app, so the case does not run; the
// library class itself is not identified.
package app.core;

public final class ChannelClosure {
    private ChannelClosure() {
    }

    /** The closed hook of the library's channel; the stand-in holds no channel state. */
    public static void onClosed(ChannelClosure closure) {
    }
}
