package app.core;

import kotlin.jvm.internal.Intrinsics;

/** The minified name of kotlin.jvm.internal.Intrinsics (and merged statics); hands on to them. */
public final class Checks {
    private Checks() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullNamed(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean objectsEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean nullSafeEquals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void requireNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullExpressionValue. */
    public static void requireValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullParameter. */
    public static void requireParam(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwLateinitError(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static int compareInts(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    /** kotlin.ResultKt.throwOnFailure: rethrows the failure a Result value holds. */
    public static void checkResult(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Compose's throwIllegalArgumentException. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** AndroidView(factory, modifier, onReset, onRelease = NoOpUpdate, update) of Compose ui. */
    public static void nativeViewHost(kotlin.jvm.functions.Function1 factory, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onReset, kotlin.jvm.functions.Function1 update, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(factory, modifier, onReset, androidx.compose.ui.viewinterop.AndroidView_androidKt.getNoOpUpdate(), update, composer, changed, 0);
    }

    /** The app theme's typography: material3's LocalTypography, which AppTheme provides through MaterialTheme. */
    public static androidx.compose.material3.Typography getAppTheme(androidx.compose.runtime.Composer composer) {
        return (androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography());
    }

    /** As Kotlin's Intrinsics.sanitizeStackTrace: drops the frames up to the last one of the named class. */
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (classNameToDrop.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }


    /** The onboarding destination (PairingScreen.kt) under the name the router and ScreenCaller call. */
    public static void pairingScreen(SelsaRaUiState state, MainViewModel viewModel, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        PairingScreenKt.PairingScreen(state, viewModel, modifier, composer, changed);
    }

    /** The filter icon (Icons.Filled.FilterList). */
    public static androidx.compose.ui.graphics.vector.ImageVector filterIcon() {
        return androidx.compose.material.icons.filled.FilterListKt.getFilterList(
                androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** Icons.Rounded.MoreHoriz: the movie detail's options button. */
    public static androidx.compose.ui.graphics.vector.ImageVector getOptionalActionIcon() {
        return androidx.compose.material.icons.rounded.MoreHorizKt.getMoreHoriz(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
    }

    /** Icons.AutoMirrored.Rounded.OpenInNew: the renew (WhatsApp) button. */
    public static androidx.compose.ui.graphics.vector.ImageVector getRenewIcon() {
        return androidx.compose.material.icons.automirrored.rounded.OpenInNewKt.getOpenInNew(androidx.compose.material.icons.Icons.AutoMirrored.Rounded.INSTANCE);
    }

    /** CompositionLocalConsumerModifierNode.currentValueOf(local): the local's value where the node is attached. */
    public static Object currentValueOf(androidx.compose.ui.node.CompositionLocalConsumerModifierNode node,
            androidx.compose.runtime.CompositionLocal local) {
        return androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt.currentValueOf(node, local);
    }

    /** Intrinsics.checkNotNullParameter, under the name the renewal card uses. */
    public static void checkParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    /** Icons.Filled.Download, the update download icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector getDownloadIcon() {
        return androidx.compose.material.icons.filled.DownloadKt.getDownload(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    // The hero banner's (HeroBannerContent) names for these.
    public static void Z(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static boolean R(Object first, Object second) {
        return areEqual(first, second);
    }

    /** Icons.AutoMirrored.Rounded.OpenInNew: the cast screen's external-app button. */
    public static androidx.compose.ui.graphics.vector.ImageVector getExternalAppIcon() {
        return androidx.compose.material.icons.automirrored.rounded.OpenInNewKt.getOpenInNew(androidx.compose.material.icons.Icons.AutoMirrored.Rounded.INSTANCE);
    }
}
