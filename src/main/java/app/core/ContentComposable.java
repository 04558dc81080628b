/*
 * A three-argument composable lambda that receives content, a composer and a changed bitmask. When
 * composerImpl.T accepts the flags, it calls v33.a.b with the stored title, flags, shape, colors,
 * slot lambdas and text style, plus a container lambda built by cn.K from a PlayerOverlayLambda.
 * When T rejects them, it calls composerImpl.W and skips the call. It always returns wv4.a.
 */
package app.core;

import app.core.cg1;
import app.core.cn;
import app.core.fg1;
import app.core.hu2;
import app.core.jj4;
import app.core.og0;
import app.core.pf0;
import app.core.q44;
import app.core.v33;
import app.core.w25;
import app.core.wg0;
import app.core.wv4;

public final class ContentComposable implements fg1 {
    public final String title;
    public final boolean enabled;
    public final hu2 colors;
    public final boolean selected;
    public final w25 shape;
    public final cg1 leading;
    public final cg1 trailing;
    public final cg1 prefix;
    public final cg1 suffix;
    public final jj4 textStyle;
    public final q44 modifier;

    public ContentComposable(String title, boolean enabled, boolean selected, w25 shape, hu2 colors, cg1 leading, cg1 trailing, cg1 prefix, cg1 suffix, jj4 textStyle, q44 modifier) {
        this.title = title;
        this.enabled = enabled;
        this.selected = selected;
        this.shape = shape;
        this.colors = colors;
        this.leading = leading;
        this.trailing = trailing;
        this.prefix = prefix;
        this.suffix = suffix;
        this.textStyle = textStyle;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object contentArg, Object composerArg, Object changedArg) {
        cg1 content = (cg1) contentArg;
        og0 composer = (og0) composerArg;
        int changed = ((Number) changedArg).intValue();

        // When bits 1 and 2 of changed are both zero, the caller gave no change information for
        // content. Bit 4 or bit 2 is then set from the result of composer.h(content).
        if ((changed & 6) == 0) {
            changed |= ((wg0) composer).h(content) ? 4 : 2;
        }

        wg0 composerImpl = (wg0) composer;
        // The second argument is false only when bits 0, 1 and 4 equal exactly 0x12. For example,
        // changed 18 gives false, while changed 4 gives true.
        if (composerImpl.T(changed & 1, (changed & 0x13) != 18)) {
            v33 decoration = v33.a;
            boolean enabled = this.enabled;

            // The lambda captures enabled, colors, textStyle and modifier; cn.K receives it with
            // the fixed key -656940872.
            pf0 container = cn.K(-656940872, new PlayerOverlayLambda(enabled, this.colors, this.textStyle, this.modifier), composerImpl);

            // The shift moves bits 1 to 3 of changed into bits 4 to 6. For example, changed 4
            // becomes 32 and changed 6 becomes 48. The one null argument leaves that slot of
            // v33.a.b empty.
            decoration.b(this.title, content, enabled, this.selected, this.shape, this.colors, this.leading, this.trailing, this.prefix, this.suffix, this.textStyle, null, container, composerImpl, changed << 3 & 112);
        } else {
            composerImpl.W();
        }
        return wv4.a;
    }
}
