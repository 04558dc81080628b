package app.core;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Window;

/**
 * Утилита для вычисления видимой высоты окна.
 */
public final class WindowHeightHelper {

    public static final WindowHeightHelper instance = new WindowHeightHelper();

    /**
     * Вычисляет высоту экрана за вычетом верхнего отступа видимой области окна
     * и той её части, что выходит за нижний край экрана.
     */
    public final int computeVisibleHeight(Window window) {
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;

        Rect frame = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(frame);

        int top = frame.top;
        int bottom = frame.bottom;

        // Only the part of the frame below the screen bottom is subtracted. Example: height 2000,
        // frame top 80, bottom 2100 gives 2000 - (80 + 100) = 1820.
        int extraTop = bottom > height ? bottom - height : 0;

        return height - (top + extraTop);
    }
}
