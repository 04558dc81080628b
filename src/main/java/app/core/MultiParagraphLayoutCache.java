/*
 * Caches the measurement and layout of a block of styled text so a repeated request with the same
 * inputs skips work. getParagraph builds or reuses the ParagraphMeasure for a layout direction.
 * layoutParagraph turns it into a ParagraphLayout under given constraints, and updateTextLayout
 * decides whether the stored LayoutResult can be kept or re-wrapped, or must be rebuilt.
 * getLineCount memoises a height for one width. setDensity must be called with a non-null density
 * before any path that measures, because those paths assert the density is present, and a real
 * change of density discards every cached result.
 */
package app.core;

import java.util.List;

public final class MultiParagraphLayoutCache {
    /**
     * Rebuilt through ToolbarOwner.resolveCache only when minLines is above 1, and used to raise
     * constraints to the height of that many lines.
     */
    public MinLinesCache intrinsics;
    public DisplayDensity density;
    public ParagraphMeasure paragraph;
    public Direction layoutDirection;
    public LayoutResult textLayoutResult;
    /**
     * Log of events kept two bits at a time, newest in the lowest bits; older entries shift out of
     * the top of the long.
     */
    public long history;
    public RichText text;
    public FontResolver fontFamilyResolver;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public int minLines;
    public List placeholders;
    /**
     * Packed density and font scale from the last setDensity call, compared to detect a real
     * change.
     */
    public long lastDensity;
    public TextStyleSpec style;
    /**
     * Width used for the memoised height in getLineCount; -1 means nothing is cached. It is reset
     * together with cachedHeight.
     */
    public int cachedMaxWidth;
    public int cachedHeight;

    public MultiParagraphLayoutCache(RichText text, TextStyleSpec style, FontResolver fontFamilyResolver, int overflow, boolean softWrap, int maxLines, int minLines, List placeholders) {
        this.text = text;
        this.fontFamilyResolver = fontFamilyResolver;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.placeholders = placeholders;
        this.lastDensity = DensityKey.UNSPECIFIED;
        this.style = style;
        this.cachedMaxWidth = -1;
        this.cachedHeight = -1;
    }

    /**
     * Returns a height for the given width, not a line count. A repeated call with the same width
     * returns the memoised value without touching the layout direction.
     */
    public final int getLineCount(int width, Direction layoutDirection) {
        int lastWidth = this.cachedMaxWidth;
        int lastHeight = this.cachedHeight;
        // The -1 check keeps a width of -1 from matching the empty-cache sentinel.
        if (width == lastWidth && lastWidth != -1) {
            return lastHeight;
        }
        long constraints = ConstraintsMath.create(0, width, 0, Integer.MAX_VALUE);
        // With minLines above 1 the density must already be set, or checkNotNull fails. The
        // minimum height is then raised to fit that many lines.
        if (this.minLines > 1) {
            DisplayDensity density = this.density;
            Checks.checkNotNull(density);
            this.intrinsics = ToolbarOwner.resolveCache(this.intrinsics, layoutDirection, this.style, density, this.fontFamilyResolver);
            constraints = this.intrinsics.coerceMinLines(this.minLines, constraints);
        }
        int height = ComposeNodeUpdater.toIntSize(layoutParagraph(constraints, layoutDirection).height);
        int minHeight = PackedConstraints.minHeight(constraints);
        // The measured height is never returned below the minimum height of the constraints; for
        // example, a one-line height of 20 under a minimum of 48 reports 48.
        if (height < minHeight) {
            height = minHeight;
        }
        this.cachedMaxWidth = width;
        this.cachedHeight = height;
        return height;
    }

    public final ParagraphLayout layoutParagraph(long j, Direction direction) {
        ParagraphMeasure paragraph = getParagraph(direction);
        long finalConstraints = ParagraphConstraints.compute(j, this.softWrap, this.overflow, paragraph.maxIntrinsicWidth());
        boolean z = this.softWrap;
        int i = this.overflow;
        int i2 = this.maxLines;
        // Lines is forced to 1 when soft wrap is off and overflow is 2, 4 or 5, or when maxLines
        // is below 1. Example: softWrap false, overflow 2 and maxLines 3 give 1; softWrap true and
        // maxLines 0 give 1; softWrap true and maxLines 3 give 3.
        int lines = !z && (i == 2 || i == 4 || i == 5) || i2 < 1 ? 1 : i2;
        return new ParagraphLayout(paragraph, finalConstraints, lines, i);
    }

    /**
     * Returns true when textLayoutResult was replaced, and false when the stored result already
     * used these exact constraints.
     */
    public final boolean updateTextLayout(long j, Direction direction) {
        // Each update shifts in two bits of history: 0b11 for a layout pass.
        this.history = (this.history << 2) | 0x3;
        if (this.minLines > 1) {
            DisplayDensity density = this.density;
            Checks.checkNotNull(density);
            this.intrinsics = ToolbarOwner.resolveCache(this.intrinsics, direction, this.style, density, this.fontFamilyResolver);
            j = this.intrinsics.coerceMinLines(this.minLines, j);
        }
        LayoutResult result = this.textLayoutResult;
        if (result != null) {
            ParagraphLayout layout = result.layout;
            LayoutInput input = result.input;
            if (!layout.measure.isStale()) {
                Direction lastDirection = input.layoutDirection;
                long lastConstraints = input.constraints;
                // The old layout is reused only when its measure is not stale and the direction is
                // unchanged, and then only if the constraints are equal, or if the width bounds
                // match, the new maximum height still fits the laid-out height and the old layout
                // did not overflow.
                if (direction == lastDirection && (PackedConstraints.isEqual(j, lastConstraints) || PackedConstraints.maxWidth(j) == PackedConstraints.maxWidth(lastConstraints) && PackedConstraints.minWidth(j) == PackedConstraints.minWidth(lastConstraints) && !(PackedConstraints.maxHeight(j) < layout.height) && !layout.overflowed)) {
                    LayoutResult current = this.textLayoutResult;
                    Checks.checkNotNull(current);
                    // Equal constraints mean nothing changed. Otherwise the same ParagraphLayout
                    // is kept and only the result is rebuilt, so its size is re-constrained to the
                    // new bounds.
                    if (PackedConstraints.isEqual(j, current.input.constraints)) {
                        return false;
                    }
                    LayoutResult latest = this.textLayoutResult;
                    Checks.checkNotNull(latest);
                    this.textLayoutResult = createTextLayoutResult(direction, j, latest.layout);
                    return true;
                }
            }
        }
        // Any other case measures from scratch, and may rebuild the paragraph through
        // getParagraph.
        this.textLayoutResult = createTextLayoutResult(direction, j, layoutParagraph(j, direction));
        return true;
    }

    public final void setDensity(DisplayDensity density) {
        DisplayDensity previous = this.density;
        long key;
        if (density != null) {
            int code = DensityKey.CODE;
            key = DensityKey.pack(density.getDensity(), density.getFontScale());
        } else {
            key = DensityKey.UNSPECIFIED;
        }
        // The first density is stored without logging or invalidation, since nothing can have been
        // measured yet.
        if (previous == null) {
            this.density = density;
            this.lastDensity = key;
            return;
        }
        // A non-null density with the same packed key is a no-op. A switch to null always
        // invalidates, because a null key never short-circuits here.
        if (density != null && this.lastDensity == key) {
            return;
        }
        this.density = density;
        this.lastDensity = key;
        // 0b01 marks a density change in the history.
        this.history = (this.history << 2) | 0x1;
        // Dropping the paragraph, the result and both memo fields forces the next measure to
        // rebuild them with the new density.
        this.paragraph = null;
        this.textLayoutResult = null;
        this.cachedHeight = -1;
        this.cachedMaxWidth = -1;
    }

    public final ParagraphMeasure getParagraph(Direction direction) {
        ParagraphMeasure paragraph = this.paragraph;
        // Rebuilt when absent, when the direction differs from the last build, or when the
        // existing measure reports stale; otherwise the cached instance is returned.
        if (paragraph == null || direction != this.layoutDirection || paragraph.isStale()) {
            this.layoutDirection = direction;
            RichText text = this.text;
            TextStyleSpec resolvedStyle = SystemBarsController.resolveStyle(this.style, direction);
            DisplayDensity density = this.density;
            Checks.checkNotNull(density);
            FontResolver fontFamilyResolver = this.fontFamilyResolver;
            List placeholders = this.placeholders;
            // A null placeholder list is replaced with the shared empty list, so ParagraphMeasure
            // never receives null.
            List list = placeholders == null ? EmptyLists.INSTANCE : placeholders;
            paragraph = new ParagraphMeasure(text, resolvedStyle, list, density, fontFamilyResolver);
        }
        this.paragraph = paragraph;
        return paragraph;
    }

    public final LayoutResult createTextLayoutResult(Direction direction, long j, ParagraphLayout layout) {
        // The reported width is the narrower of the text's natural width and the layout width, so
        // short text does not claim the full available width.
        float min = Math.min(layout.measure.maxIntrinsicWidth(), layout.width);
        List placeholders = this.placeholders;
        List list = placeholders == null ? EmptyLists.INSTANCE : placeholders;
        DisplayDensity density = this.density;
        Checks.checkNotNull(density);
        LayoutInput input = new LayoutInput(this.text, this.style, list, this.maxLines, this.softWrap, this.overflow, density, direction, this.fontFamilyResolver, j);
        // Width in the high 32 bits, height in the low 32 bits.
        long packedSize = (long) ComposeNodeUpdater.toIntSize(min) << 32 | ComposeNodeUpdater.toIntSize(layout.height) & 0xffffffffL;
        return new LayoutResult(input, layout, ConstraintsMath.constrain(j, packedSize));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MultiParagraphLayoutCache(textLayoutResult=");
        LayoutResult result = this.textLayoutResult;
        Object obj = "null";
        // The result itself is never printed, only a marker saying whether one exists.
        StringBuilder sb1 = sb.append(result != null ? "<TextLayoutResult>" : "null").append(", lastDensity=")
                .append((Object) DensityKey.describe(this.lastDensity)).append(", history=").append(this.history).append(", constraints=");
        LayoutResult current = this.textLayoutResult;
        if (current != null) {
            LayoutInput input = current.input;
            if (input != null) {
                obj = new PackedConstraints(input.constraints);
            }
        }
        return sb1.append(obj).append(')').toString();
    }
}
