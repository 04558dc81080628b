package app.core;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** RectangleShape, under the holder name the renewal reminder reads (the QR's black backing). */
public final class ShapeHolder {
    public static final Shape shape = RectangleShapeKt.getRectangleShape();

    private ShapeHolder() {
    }
}
