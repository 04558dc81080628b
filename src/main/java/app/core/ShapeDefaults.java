/*
 * Builds corner shapes with one size shared by all four corners. It offers a shared default at 50
 * percent relative size and an absolute-size shape built fresh on each call.
 */
package app.core;

public abstract class ShapeDefaults {

    /**
     * Created once during class initialization; getDefaultShape returns this same instance every
     * time.
     */
    public static final CornerShapes defaultShape = createDefaultShape();

    // Every corner at 50 percent, which gives a circle or pill shape.
    public static final CornerShapes createDefaultShape() {
        RelativeCornerSize intrinsicUtil = new RelativeCornerSize(50);
        return new CornerShapes(intrinsicUtil, intrinsicUtil, intrinsicUtil, intrinsicUtil);
    }

    public static final CornerShapes roundedShape(float size) {
        // One size object is reused for all four corners, so they always match.
        AbsoluteCornerSize intrinsicUtil = new AbsoluteCornerSize(size);
        return new CornerShapes(intrinsicUtil, intrinsicUtil, intrinsicUtil, intrinsicUtil);
    }

    public static final CornerShapes getDefaultShape() {
        return defaultShape;
    }
}
