/*
 * Provides one Handler bound to the main looper, created at class load.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public abstract class MainHandler {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
