/*
 * Insets controller base whose setBehavior always sets system bars behavior 2 on the inherited
 * insets controller.
 */
package app.core;

import android.view.Window;

public abstract class SystemBarsController2 extends InsetsControllerImpl {
    public SystemBarsController2(Window window, ShaderCache shaderCache) {
        super(window, shaderCache);
    }

    @Override
    public final void setBehavior() {
        this.insetsController.setSystemBarsBehavior(2);
    }
}
