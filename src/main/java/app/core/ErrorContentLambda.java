/*
 * Holds every parameter of an error view so that a Compose call can render it later as a
 * two-argument function of composer and change flags. When invoked, it picks an inner modifier
 * based on whether errorContent is present. It then joins that modifier to the caller's modifier
 * under a minimum size. Finally it passes everything to ErrorView.show, together with a nested
 * ContentComposable built from the same fields.
 */
package app.core;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.selsara.app.R;

import app.core.bm;
import app.core.cn;
import app.core.og0;
import app.core.wg0;
import app.core.wv4;
import app.core.zp2;

// Composable body that builds the field modifier and renders the content through ErrorView.
public final class ErrorContentLambda implements ComposeFunction2 {
    public final zp2 modifier;
    /**
     * When non-null, this adds a padded bm wrapper to the inner modifier, and it is also forwarded
     * to ContentComposable.
     */
    public final ComposeFunction2 errorContent;
    public final ErrorColors colors;
    public final String message;
    public final ComposeFunction1 onRetry;
    public final boolean showIcon;
    public final TextStyleHolder contentPadding;
    public final BorderSpec border;
    public final BackgroundSpec background;
    public final boolean enabled;
    public final int maxLines;
    public final int minLines;
    public final ResultMapper2 textStyle;
    public final InteractionSourceHolder interactionSource;
    public final ComposeFunction2 leadingIcon;
    public final ComposeFunction2 trailingIcon;
    public final ComposeFunction2 onClick;
    public final SemanticsSpec semantics;

    public ErrorContentLambda(zp2 modifier, ComposeFunction2 errorContent, ErrorColors colors, String message, ComposeFunction1 onRetry, boolean showIcon, TextStyleHolder contentPadding, BorderSpec border, BackgroundSpec background, boolean enabled, int maxLines, int minLines, ResultMapper2 textStyle, InteractionSourceHolder interactionSource, ComposeFunction2 leadingIcon, ComposeFunction2 trailingIcon, ComposeFunction2 onClick, SemanticsSpec semantics) {
        this.modifier = modifier;
        this.errorContent = errorContent;
        this.colors = colors;
        this.message = message;
        this.onRetry = onRetry;
        this.showIcon = showIcon;
        this.contentPadding = contentPadding;
        this.border = border;
        this.background = background;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.onClick = onClick;
        this.semantics = semantics;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        og0 composer = (og0) p1;
        int changed = ((Number) p2).intValue();
        
        // hasChanges is false only when the low two bits equal 2. For example, changed = 6 (binary
        // 110) gives false, and changed = 1 gives true.
        boolean hasChanges = ((changed & 3) != 2);
        int forceBit = (changed & 1);
        wg0 compImpl = (wg0) composer;
        // When this check fails, nothing is built and W is called on the composer instead.
        if (compImpl.T(forceBit, hasChanges)) {
            zp2 innerModifier;
            if (this.errorContent != null) {
                compImpl.c0(-903490605);
                Object newState = compImpl.Q();
                // A ValueMapper(5) is created only when the value read back equals
                // ComposerEmpty.EMPTY. Otherwise the object already held there is reused.
                if (newState == ComposerEmpty.EMPTY) {
                    newState = new ValueMapper(5);
                    compImpl.m0(newState);
                }
                innerModifier = ModifierUtil.padding(new bm((ComposeFunction1) newState, true), 0.0f, Dimens.resolve(compImpl), 0.0f, 0.0f, 13);
                compImpl.p(false);
            } else {
                compImpl.c0(-903106918);
                compImpl.p(false);
                // Without errorContent, the inner modifier adds nothing.
                innerModifier = EmptyModifier.INSTANCE;
            }
            
            compImpl.j(AndroidCompositionLocals_androidKt.a);
            Context localContext1 = (Context) compImpl.j(AndroidCompositionLocals_androidKt.b);
            localContext1.getResources().getString(R.string.default_error_message);
            
            float defaultValue = Dimens.DEFAULT_VALUE;
            // The caller's modifier is joined with innerModifier before the minimum size from
            // Padding.HORIZONTAL and Padding.VERTICAL is applied.
            zp2 modifier1 = SizeModifiers.minSize(this.modifier.j(innerModifier), Padding.HORIZONTAL, Padding.VERTICAL);
            // The cursor color is wrapped in a SolidColorBrush. The nested content receives the
            // same message, icon, enabled, style and interaction fields, so the outer view and the
            // inner content agree.
            ErrorView.show(
                this.message,
                this.onRetry,
                modifier1,
                this.showIcon,
                this.contentPadding,
                this.border,
                this.background,
                this.enabled,
                this.maxLines,
                this.minLines,
                this.textStyle,
                null,
                this.interactionSource,
                new SolidColorBrush(this.colors.cursorColor),
                cn.K(
                    -1189274459,
                    new ContentComposable(this.message, this.showIcon, this.enabled, this.textStyle, this.interactionSource, this.errorContent, this.leadingIcon, this.trailingIcon, this.onClick, this.colors, this.semantics),
                    compImpl
                ),
                compImpl,
                0
            );
        } else {
            compImpl.W();
        }
        return wv4.a;
    }
}
