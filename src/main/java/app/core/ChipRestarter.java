package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The restart block of CinemaUiUtils.CategoryChip: composes the chip again with the same arguments. */
public final class ChipRestarter implements Function2 {
    public final String label;
    public final boolean selected;
    public final Function0 onClick;
    public final boolean dense;
    public final Integer count;
    public final GlyphType glyph;
    public final boolean pinned;
    public final boolean locked;
    public final Function0 onMenu;
    public final Modifier modifier;
    public final Function0 onNavigateStart;
    public final Function0 onNavigateEnd;
    public final int changed;
    public final int defaults;

    public ChipRestarter(String label, boolean selected, Function0 onClick, boolean dense, Integer count, GlyphType glyph,
            boolean pinned, boolean locked, Function0 onMenu, Modifier modifier, Function0 onNavigateStart,
            Function0 onNavigateEnd, int changed, int defaults) {
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.dense = dense;
        this.count = count;
        this.glyph = glyph;
        this.pinned = pinned;
        this.locked = locked;
        this.onMenu = onMenu;
        this.modifier = modifier;
        this.onNavigateStart = onNavigateStart;
        this.onNavigateEnd = onNavigateEnd;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        CinemaUiUtils.CategoryChip(this.label, this.selected, this.onClick, this.dense, this.count, this.glyph, this.pinned,
                this.locked, this.onMenu, this.modifier, this.onNavigateStart, this.onNavigateEnd, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
