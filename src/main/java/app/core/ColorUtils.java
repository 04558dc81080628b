package app.core;

import androidx.compose.ui.graphics.ColorKt;

/** The minified name of androidx.compose.ui.graphics.ColorKt (and merged statics); hands on to them. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** Color(argb: Int): the packed value of an ARGB colour. */
    public static long colorInt(int argb) {
        return ColorKt.Color(argb);
    }

    /** Color(argb: Long): the packed value of an ARGB colour. */
    public static long colorLong(long argb) {
        return ColorKt.Color(argb);
    }

    /** Color(argb: Long): the packed value of an ARGB colour. */
    public static long colorOf(long argb) {
        return ColorKt.Color(argb);
    }

    /** Color(red, green, blue, alpha, colorSpace): the packed value of a colour from its components. */
    public static long fromComponents(float red, float green, float blue, float alpha, androidx.compose.ui.graphics.colorspace.ColorSpace colorSpace) {
        return ColorKt.Color(red, green, blue, alpha, colorSpace);
    }

    /** Modifier.background(color, shape). */
    public static androidx.compose.ui.Modifier background(androidx.compose.ui.Modifier modifier, long color, androidx.compose.ui.graphics.Shape shape) {
        return ComposeJava.background(modifier, color, shape);
    }

    /** Modifier.background(color, shape) under the name colorBackground. */
    public static androidx.compose.ui.Modifier colorBackground(androidx.compose.ui.Modifier modifier, long color, androidx.compose.ui.graphics.Shape shape) {
        return background(modifier, color, shape);
    }

    /** Modifier.background(brush, shape); the mask (4) leaves alpha at its default 1, (2) the shape at its default rectangle. */
    public static androidx.compose.ui.Modifier brushBackground(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Brush brush,
            androidx.compose.ui.graphics.Shape shape, int mask) {
        return androidx.compose.foundation.BackgroundKt.background(modifier, brush,
                (mask & 2) != 0 ? androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape() : shape, 1.0f);
    }

    /** Color(argb: Long) of a swatch written as a hex ARGB long. */
    public static long parseHex(long argb) {
        return ColorKt.Color(argb);
    }

    /** The check mark drawn on a selected swatch: Icons.Filled.Check. */
    public static androidx.compose.ui.graphics.vector.ImageVector checkIcon() {
        return androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** background(color, shape) as R8 called it with its default mask (the shape is given here). */
    public static androidx.compose.ui.Modifier backgroundWithDefaults(androidx.compose.ui.Modifier modifier, long color, androidx.compose.ui.graphics.Shape shape, int mask) {
        return background(modifier, color, shape);
    }

    /** Color(argb: Int) under the name color. */
    public static long color(int argb) {
        return ColorKt.Color(argb);
    }

    /** Modifier.background(brush, shape); a null shape (the mask's default) is RectangleShape. */
    public static androidx.compose.ui.Modifier backgroundBrush(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Brush brush,
            androidx.compose.ui.graphics.Shape shape, int mask) {
        return androidx.compose.foundation.BackgroundKt.background(modifier, brush,
                shape == null ? androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape() : shape, 1f);
    }

    /** Modifier.background(color, shape) with the mask's default shape (RectangleShape) when shape is null. */
    public static androidx.compose.ui.Modifier backgroundDefault(androidx.compose.ui.Modifier modifier, long color,
            androidx.compose.ui.graphics.Shape shape, int mask) {
        return background(modifier, color, shape == null ? androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape() : shape);
    }

    /** Modifier.background(color) with the default RectangleShape, the arguments the other way round. */
    public static androidx.compose.ui.Modifier backgroundColored(long color, androidx.compose.ui.Modifier modifier) {
        return background(modifier, color, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
    }

    /** Color(argb: Long), under another name its callers use. */
    public static long colorFromLong(long argb) {
        return ColorKt.Color(argb);
    }

    /** Color(argb: Long), under the other name its callers use. */
    public static long color(long argb) {
        return ColorKt.Color(argb);
    }

    /** Color.compositeOver(background): color drawn over an opaque background. */
    public static long compositeOver(long color, long background) {
        return Color2.compositeOver(color, background);
    }

    /** Modifier.graphicsLayer(block): the layer's scale, alpha and the rest set by block. */
    public static androidx.compose.ui.Modifier graphicsLayer(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 block) {
        return androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifier, block);
    }

    /** Color(argb: Long) of a literal ARGB value, packed. */
    public static long fromArgb(long argb) {
        return ColorKt.Color(argb);
    }

    /** The finished-match action icon of the home match cards: Icons.Rounded.CheckCircle. */
    public static androidx.compose.ui.graphics.vector.ImageVector finishedIcon() {
        return androidx.compose.material.icons.rounded.CheckCircleKt.getCheckCircle(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
    }

    /** Modifier.background(brush, shape) with alpha 1; a null shape is the rectangle. */
    public static androidx.compose.ui.Modifier background(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Brush brush,
            androidx.compose.ui.graphics.Shape shape, int mask) {
        return androidx.compose.foundation.BackgroundKt.background(modifier, brush,
                shape != null ? shape : androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f);
    }

    /** The gesture overlay's Rounded.BrightnessHigh icon, built on first use and kept here. */
    public static androidx.compose.ui.graphics.vector.ImageVector brightnessHigh;

    /** background(color, RectangleShape), colour first. */
    public static androidx.compose.ui.Modifier plainBackground(long color, androidx.compose.ui.Modifier modifier) {
        return background(modifier, color, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
    }

    /** background(color, shape), under the name the renewal reminder uses. */
    public static androidx.compose.ui.Modifier backgroundColor(androidx.compose.ui.Modifier modifier, long color, androidx.compose.ui.graphics.Shape shape) {
        return background(modifier, color, shape);
    }

    /** Modifier.background(brush, shape), as the update card calls it (the last int is R8's default mask). */
    public static androidx.compose.ui.Modifier withBackground(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Brush brush,
            androidx.compose.ui.graphics.Shape shape, int mask) {
        return androidx.compose.foundation.BackgroundKt.background(modifier, brush, shape, 1f);
    }

    /** Icons.Filled.Done, the Install Now icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector icon() {
        return androidx.compose.material.icons.filled.DoneKt.getDone(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    // The hero banner's (HeroBannerContent) names for these.
    public static androidx.compose.ui.Modifier h(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Brush brush,
            androidx.compose.ui.graphics.Shape shape, int mask) {
        return androidx.compose.foundation.BackgroundKt.background(modifier, brush,
                shape == null ? androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape() : shape, 1f);
    }

    public static androidx.compose.ui.Modifier i(androidx.compose.ui.Modifier modifier, long color, androidx.compose.ui.graphics.Shape shape) {
        return BackgroundModifiers.background(modifier, color, shape);
    }

    /** Color.copy(alpha) on a packed colour. */
    public static long withAlpha(long color, float alpha) {
        return Color2.withAlpha(color, alpha);
    }
}
