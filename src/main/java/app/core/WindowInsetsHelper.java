/*
 * Passes a window and a shader cache to SystemBarsController2, adding no behavior.
 */
package app.core;

import android.view.Window;

public final class WindowInsetsHelper extends SystemBarsController2 {
    public WindowInsetsHelper(Window window, ShaderCache shaderCache) {
        super(window, shaderCache);
    }
}
