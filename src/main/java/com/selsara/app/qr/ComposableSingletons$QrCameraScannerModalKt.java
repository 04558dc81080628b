package com.selsara.app.qr;

import app.core.ActivityContext;
import app.core.Checks;
import app.core.Color2;
import app.core.ColorPalette;
import app.core.ComposeLambda;
import app.core.ContentLambda5;
import app.core.Defaults2;
import app.core.DispatchFunction2;
import app.core.IconCache;
import app.core.IconRenderer;
import app.core.ImageVectorBuilder;
import app.core.Invokable3;
import app.core.ModifierCompanion;
import app.core.ModifierUtils;
import app.core.OptionsProvider;
import app.core.PathBuilder2;
import app.core.SolidColorBrush;
import app.core.SpacerRenderer;
import app.core.SuspendFunction2;
import app.core.TextRenderer;
import app.core.UiComposer;
import app.core.UiComposerImpl;
import app.core.VectorIcon;
import app.core.VoidResult;

/**
 * Composable lambdas of the QR camera scanner modal: the close icon, the
 * gallery scan button content and the allow-camera button content.
 */
public final class ComposableSingletons$QrCameraScannerModalKt {
    public static final ComposableSingletons$QrCameraScannerModalKt INSTANCE = new ComposableSingletons$QrCameraScannerModalKt();

    private static SuspendFunction2 _lambda$_1385625329;
    private static Invokable3 lambda$852957186;
    private static Invokable3 _lambda$_110435515;

    static {
        DispatchFunction2 closeIconBody = new DispatchFunction2(11);
        _lambda$_1385625329 = new ComposeLambda(-1385625329, false, closeIconBody);
        ContentLambda5 galleryButtonBody = new ContentLambda5(9);
        lambda$852957186 = new ComposeLambda(852957186, false, galleryButtonBody);
        ContentLambda5 allowCameraBody = new ContentLambda5(10);
        _lambda$_110435515 = new ComposeLambda(-110435515, false, allowCameraBody);
    }

    public static VoidResult allowCameraButtonContent(OptionsProvider $this$OutlinedButton, UiComposer $composer, int $changed) {
        return lambda__110435515$lambda$0($this$OutlinedButton, $composer, $changed);
    }

    public static VoidResult scanFromGalleryButtonContent(OptionsProvider $this$Button, UiComposer $composer, int $changed) {
        return lambda_852957186$lambda$0($this$Button, $composer, $changed);
    }

    public static VoidResult closeButtonIconContent(UiComposer $composer, int $changed) {
        return lambda__1385625329$lambda$0($composer, $changed);
    }

    private static final VoidResult lambda_852957186$lambda$0(OptionsProvider $this$Button, UiComposer $composer, int $changed) {
        Checks.checkParameterNotNull($this$Button, "$this$Button");
        UiComposerImpl composer = (UiComposerImpl) $composer;
        if (composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
            VectorIcon photoLibraryIcon = IconCache.photoLibraryIcon;
            // Build the gallery icon once and cache it
            if (photoLibraryIcon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.PhotoLibrary", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int defaultValue = Defaults2.DEFAULT;
                SolidColorBrush solidColorBrush = new SolidColorBrush(Color2.pathFill);
                PathBuilder2 pathBuilder2 = new PathBuilder2(2);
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
                pathBuilder2.moveTo(11.0f, 12.0f);
                pathBuilder2.lineToRelative(2.03f, 2.71f);
                pathBuilder2.lineTo(16.0f, 11.0f);
                pathBuilder2.lineToRelative(4.0f, 5.0f);
                pathBuilder2.lineTo(8.0f, 16.0f);
                pathBuilder2.lineToRelative(3.0f, -4.0f);
                pathBuilder2.close();
                pathBuilder2.moveTo(2.0f, 6.0f);
                pathBuilder2.verticalLineToRelative(14.0f);
                pathBuilder2.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder2.horizontalLineToRelative(14.0f);
                pathBuilder2.verticalLineToRelative(-2.0f);
                pathBuilder2.lineTo(4.0f, 20.0f);
                pathBuilder2.lineTo(4.0f, 6.0f);
                pathBuilder2.lineTo(2.0f, 6.0f);
                pathBuilder2.close();
                ImageVectorBuilder.addPath(builder, pathBuilder2.nodes, 0, solidColorBrush);
                photoLibraryIcon = builder.build();
                IconCache.photoLibraryIcon = photoLibraryIcon;
            }
            IconRenderer.render(photoLibraryIcon, null, null, 0L, composer, 48, 12);
            SpacerRenderer.render(composer, ModifierUtils.width(ModifierCompanion.EMPTY, 8));
            TextRenderer.render("Scan QR from Gallery Image", null, 0L, 0L, ColorPalette.emphasis, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }

    private static final VoidResult lambda__110435515$lambda$0(OptionsProvider $this$OutlinedButton, UiComposer $composer, int $changed) {
        Checks.checkParameterNotNull($this$OutlinedButton, "$this$OutlinedButton");
        UiComposerImpl composer = (UiComposerImpl) $composer;
        if (composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
            TextRenderer.render("Allow Camera", null, Color2.contentTint, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }

    private static final VoidResult lambda__1385625329$lambda$0(UiComposer $composer, int $changed) {
        UiComposerImpl composer = (UiComposerImpl) $composer;
        if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            IconRenderer.render(ActivityContext.closeIcon(), "Close", null, Color2.contentTint, composer, 3120, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }

    public final Invokable3 getLambda$_110435515$app_release() {
        return _lambda$_110435515;
    }

    public final SuspendFunction2 getLambda$_1385625329$app_release() {
        return _lambda$_1385625329;
    }

    public final Invokable3 getLambda$852957186$app_release() {
        return lambda$852957186;
    }
}
