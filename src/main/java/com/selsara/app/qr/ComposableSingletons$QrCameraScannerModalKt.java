/*
 * Holds three composable lambdas for the QR camera scanner modal: a white Close icon, the content
 * of the scan-from-gallery button (a photo library icon, an 8-wide spacer and a label), and the
 * white "Allow Camera" label of an outlined button. The lambda objects are created once in the
 * static initializer and handed out through the getters, while the public static methods call the
 * bodies directly. Each body runs only when the composer decides it must; otherwise it skips to
 * the end of its group and keeps what it emitted before.
 */
package com.selsara.app.qr;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.core.Checks;
import app.core.Color2;
import app.core.ColorPalette;
import app.core.ContentLambda5;
import app.core.DispatchFunction2;
import app.core.IconKt;
import app.core.ImageVectorBuilder;
import app.core.ModifierCompanion;
import app.core.ModifierUtils;
import app.core.TextKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambdas of the QR camera scanner modal: the close icon, the
 * gallery scan button content and the allow-camera button content.
 */
public final class ComposableSingletons$QrCameraScannerModalKt {
    /**
     * Single shared instance; the getters are instance methods, so callers reach the lambdas
     * through it.
     */
    public static final ComposableSingletons$QrCameraScannerModalKt INSTANCE = new ComposableSingletons$QrCameraScannerModalKt();

    /**
     * These three fields are assigned once in the static initializer and never reassigned here, so
     * every getter call returns the same object.
     */
    private static Function2 _lambda$_1385625329;
    private static Function3 lambda$852957186;
    private static Function3 _lambda$_110435515;
    /** Icons.Filled.PhotoLibrary, built on first use. */
    private static ImageVector photoLibrary;

    static {
        // Each body is wrapped in ComposableLambdaImpl with tracking off and a numeric key equal
        // to the number in its field name.
        DispatchFunction2 closeIconBody = new DispatchFunction2(11);
        _lambda$_1385625329 = new ComposableLambdaImpl(-1385625329, false, closeIconBody);
        ContentLambda5 galleryButtonBody = new ContentLambda5(9);
        lambda$852957186 = new ComposableLambdaImpl(852957186, false, galleryButtonBody);
        ContentLambda5 allowCameraBody = new ContentLambda5(10);
        _lambda$_110435515 = new ComposableLambdaImpl(-110435515, false, allowCameraBody);
    }

    /**
     * The three public entry points only forward to the private bodies, passing the scope,
     * composer and change flags through unchanged.
     */
    public static Unit allowCameraButton(RowScope $this$OutlinedButton, Composer $composer, int $changed) {
        return lambda__110435515$lambda$0($this$OutlinedButton, $composer, $changed);
    }

    public static Unit scanFromGalleryButton(RowScope $this$Button, Composer $composer, int $changed) {
        return lambda_852957186$lambda$0($this$Button, $composer, $changed);
    }

    public static Unit closeButtonIcon(Composer $composer, int $changed) {
        return lambda__1385625329$lambda$0($composer, $changed);
    }

    private static final Unit lambda_852957186$lambda$0(RowScope $this$Button, Composer $composer, int $changed) {
        Checks.checkParameterNotNull($this$Button, "$this$Button");
        Composer composer = $composer;
        // Executes when the masked flags differ from 16 or when the composer chooses to run; for
        // example, $changed 17 masks to 17 and always executes, while 16 masks to 16 and lets the
        // composer skip.
        if (composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            ImageVector photoLibraryIcon = photoLibrary;
            // Build the gallery icon once and cache it
            if (photoLibraryIcon == null) {
                // All four size arguments are 24, and every path coordinate below stays within 0
                // to 24; the shape is filled with a solid black brush.
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.PhotoLibrary", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                SolidColor solidColorBrush = Color2.solidColor(Color2.BLACK);
                PathBuilder pathBuilder2 = new PathBuilder();
                // First subpath: a rectangle from x 6 to 22 and y 2 to 18 with 2-unit rounded
                // corners.
                pathBuilder2.moveTo(22.0f, 16.0f);
                pathBuilder2.lineTo(22.0f, 4.0f);
                pathBuilder2.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder2.lineTo(8.0f, 2.0f);
                pathBuilder2.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                pathBuilder2.verticalLineToRelative(12.0f);
                pathBuilder2.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder2.horizontalLineToRelative(12.0f);
                pathBuilder2.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder2.close();
                // Second subpath: a two-peak mountain with vertices at (11,12), (13.03,14.71),
                // (16,11), (20,16) and (8,16), inside the rectangle.
                pathBuilder2.moveTo(11.0f, 12.0f);
                pathBuilder2.lineToRelative(2.03f, 2.71f);
                pathBuilder2.lineTo(16.0f, 11.0f);
                pathBuilder2.lineToRelative(4.0f, 5.0f);
                pathBuilder2.lineTo(8.0f, 16.0f);
                pathBuilder2.lineToRelative(3.0f, -4.0f);
                pathBuilder2.close();
                // Third subpath: a 2-unit-wide L band running down the left side between x 2 and 4
                // and along the bottom between y 20 and 22 out to x 18.
                pathBuilder2.moveTo(2.0f, 6.0f);
                pathBuilder2.verticalLineToRelative(14.0f);
                pathBuilder2.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder2.horizontalLineToRelative(14.0f);
                pathBuilder2.verticalLineToRelative(-2.0f);
                pathBuilder2.lineTo(4.0f, 20.0f);
                pathBuilder2.lineTo(4.0f, 6.0f);
                pathBuilder2.lineTo(2.0f, 6.0f);
                pathBuilder2.close();
                ImageVectorBuilder.addPath(builder, pathBuilder2.getNodes(), 0, solidColorBrush);
                photoLibraryIcon = builder.build();
                // Stored in the static cache, so later compositions reuse the icon instead of
                // rebuilding the paths.
                photoLibrary = photoLibraryIcon;
            }
            // No content description is given here; the text label that follows in the same button
            // names the action.
            IconKt.Icon(photoLibraryIcon, null, null, 0L, composer, 48, 12);
            SpacerKt.Spacer(ModifierUtils.width(ModifierCompanion.EMPTY, 8), composer, 6);
            TextKt.Text("Scan QR from Gallery Image", null, 0L, 0L, ColorPalette.emphasis, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__110435515$lambda$0(RowScope $this$OutlinedButton, Composer $composer, int $changed) {
        Checks.checkParameterNotNull($this$OutlinedButton, "$this$OutlinedButton");
        Composer composer = $composer;
        if (composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            TextKt.Text("Allow Camera", null, Color2.WHITE, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1385625329$lambda$0(Composer $composer, int $changed) {
        Composer composer = $composer;
        // This lambda has no receiver, so it masks with 3 and compares against 2 where the button
        // bodies use 17 and 16.
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // Unlike the gallery icon, this one carries the "Close" description and a white tint.
            IconKt.Icon(CloseKt.getClose(Icons.Filled.INSTANCE), "Close", null, Color2.WHITE, composer, 3120, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$_110435515$app_release() {
        return _lambda$_110435515;
    }

    public final Function2 getLambda$_1385625329$app_release() {
        return _lambda$_1385625329;
    }

    public final Function3 getLambda$852957186$app_release() {
        return lambda$852957186;
    }
}
