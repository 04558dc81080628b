/*
 * Controls system bar behavior and appearance for a window, combining the WindowInsetsController
 * API with the decor view's legacy visibility flags. The light-bar setters update both mechanisms,
 * while the swipe behavior uses only the flags when a window is present.
 */
package app.core;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class InsetsControllerImpl extends InsetsControllerBase {
    public final Window window;
    public final WindowInsetsController insetsController;

    /**
     * The window must be non-null here, because its insets controller is fetched at once; the
     * second argument is not stored.
     */
    public InsetsControllerImpl(Window window, ShaderCache statusBarPaddingCompat) {
        WindowInsetsController wic = window.getInsetsController();
        this.insetsController = wic;
        this.window = window;
    }

    @Override
    public void setSwipeBarsBehavior() {
        // With a window present, the behavior is applied through a decor view tag and legacy
        // flags, and the method returns before the controller call.
        if (window != null) {
            window.getDecorView().setTag(356039078, Integer.valueOf(2));
            // IMMERSIVE is cleared before IMMERSIVE_STICKY is set, so only the sticky variant
            // stays on.
            clearSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE);
            addSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            return;
        }
        insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    @Override
    public final void hideSystemBars() {
        insetsController.hide(519);
    }

    @Override
    public final void setLightNavigationBars(boolean z) {
        if (z) {
            if (window != null) {
                addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            // The mask passed as the second argument limits the change to the light navigation bar
            // bit; passing 0 as the value with the same mask clears that bit.
            insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
        } else {
            if (window != null) {
                clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
        }
    }

    @Override
    public final void setLightStatusBars(boolean z) {
        if (z) {
            if (window != null) {
                addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        } else {
            if (window != null) {
                clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        }
    }

    /**
     * ORs the flags into the current visibility, e.g. 0x10 added to 0x2000 gives 0x2010.
     */
    public final void addSystemUiFlags(int flags) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(flags | decorView.getSystemUiVisibility());
    }

    /**
     * ANDs the current visibility with the complement of the flags, e.g. clearing 0x10 from 0x2010
     * gives 0x2000.
     */
    public final void clearSystemUiFlags(int flags) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(~flags & decorView.getSystemUiVisibility());
    }
}
