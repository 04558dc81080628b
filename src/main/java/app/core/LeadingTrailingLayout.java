/*
 * Placement block for a row of measured slots: top overlay, leading icon, prefix, content, content
 * overlay, trailing content, trailing icon, a centre slot and bottom content. Bottom content is
 * taken off the total height, and most slots are positioned within the height that remains. The
 * centre slot's x and y are interpolated by fraction between a resting position and a moved
 * position. Padding and icon size come from params, converted to pixels with the density's scale.
 */
package app.core;

public final class LeadingTrailingLayout implements UnaryFunction {
    public final SlotLayoutParams params;
    public final int height;
    public final int width;
    public final MeasuredSlot leadingIcon;
    public final MeasuredSlot trailingIcon;
    public final MeasuredSlot prefix;
    public final MeasuredSlot trailingContent;
    public final MeasuredSlot content;
    public final ValueRef center;
    public final MeasuredSlot contentOverlay;
    public final MeasuredSlot topVisualIndicatorOverlay;
    public final MeasuredSlot bottomContent;
    public final LayoutDensity density;
    public final float fraction;

    public LeadingTrailingLayout(SlotLayoutParams params, int height, int width, MeasuredSlot leadingIcon, MeasuredSlot trailingIcon, MeasuredSlot prefix, MeasuredSlot trailingContent, MeasuredSlot content, ValueRef center, MeasuredSlot contentOverlay, MeasuredSlot topVisualIndicatorOverlay, MeasuredSlot bottomContent, LayoutDensity density, float fraction) {
        this.params = params;
        this.height = height;
        this.width = width;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.trailingContent = trailingContent;
        this.content = content;
        this.center = center;
        this.contentOverlay = contentOverlay;
        this.topVisualIndicatorOverlay = topVisualIndicatorOverlay;
        this.bottomContent = bottomContent;
        this.density = density;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementContext scope = (PlacementContext) obj;
        // The centre placeable is read from a shared reference at placement time and may be null,
        // which skips its placement.
        MeasuredSlot centerPlaceable = (MeasuredSlot) this.center.element;
        LayoutDensity layoutDensity = this.density;
        float scale = layoutDensity.getDensity();
        Direction layoutDirection = layoutDensity.getLayoutDirection();
        SlotLayoutParams params = this.params;
        float iconSize = layoutDensity.toPx(params.iconSize);
        SlotAlignment alignment = params.alignment;
        SlotPadding basePadding = params.padding;
        // The top overlay is placed at the origin before any other slot.
        PlacementContext.placeSlot(scope, this.topVisualIndicatorOverlay, 0, 0);
        MeasuredSlot bottomContent = this.bottomContent;
        int bottomHeight = bottomContent != null ? bottomContent.height : 0;
        // Height left for the row's slots. For example, height 100 with bottom content 20 gives
        // 80.
        int contentHeight = this.height - bottomHeight;
        // Top padding in pixels. A padding of 4 at scale 2.5 gives 10.
        int topPadding = ListUtils.roundToInt(basePadding.top * scale);
        MeasuredSlot leadingIcon = this.leadingIcon;
        if (leadingIcon != null) {
            // Vertically centered within the area above the bottom content
            PlacementContext.placeAt(scope, leadingIcon, 0, Math.round((1 + 0.0F) * ((contentHeight - leadingIcon.height) / 2.0F)));
        }
        int width = this.width;
        MeasuredSlot trailingIcon = this.trailingIcon;
        if (centerPlaceable != null) {
            int startY;
            if (params.centered) {
                // Centred vertically in contentHeight. For example, (80 - 20) / 2 = 30. The (1 +
                // 0.0F) factor leaves the value unchanged.
                startY = Math.round((1 + 0.0F) * ((contentHeight - centerPlaceable.height) / 2.0F));
            } else {
                startY = topPadding;
            }
            // Target y puts half of the centre slot above the top edge. A height of 20 gives -10.
            int endY = -(centerPlaceable.height / 2);
            float fraction = this.fraction;
            // Fraction 0 keeps startY, and 1 reaches endY. From 30 to -10, half way is about 10.
            int y = InputUtils.lerpInt(fraction, startY, endY);
            // Start and end padding are resolved for the layout direction, then scaled to pixels.
            float startPadding = ModifierUtil.startPadding(basePadding, layoutDirection) * scale;
            float endPadding = ModifierUtil.endPadding(basePadding, layoutDirection) * scale;
            float leadingWidth;
            if (leadingIcon == null) {
                leadingWidth = startPadding;
            } else {
                // Padding beyond the icon size is added to the icon width, clamped at zero.
                // Padding 56 with icon size 48 and icon width 48 gives 56. Padding 16 gives 48.
                float extra = startPadding - iconSize;
                leadingWidth = leadingIcon.width + (extra < 0.0F ? 0.0F : extra);
            }
            float trailingWidth;
            if (trailingIcon == null) {
                trailingWidth = endPadding;
            } else {
                float extra = endPadding - iconSize;
                trailingWidth = trailingIcon.width + (extra < 0.0F ? 0.0F : extra);
            }
            // In Ltr the start-side values are used as the x offset, otherwise the end or trailing
            // values.
            float startOffset = layoutDirection == Direction.Ltr ? startPadding : endPadding;
            float contentOffset = layoutDirection == Direction.Ltr ? leadingWidth : trailingWidth;
            float defaultBias = AlignmentDefaults.defaultBias;
            // Interpolates x between the params alignment, applied in the width left after the
            // leading and trailing widths, and a centre alignment, applied in the width left after
            // padding only. Fraction is the blend weight.
            scope.placeWithLayer(centerPlaceable, ListUtils.roundToInt(InputUtils.lerp(alignment.horizontal.align(centerPlaceable.width, width - ListUtils.roundToInt(leadingWidth + trailingWidth), layoutDirection) + contentOffset,
                    AlignmentDefaults.centerAlignment(alignment).align(centerPlaceable.width, width - ListUtils.roundToInt(startPadding + endPadding), layoutDirection) + startOffset, fraction)), y, 0.0F);
        }
        MeasuredSlot prefix = this.prefix;
        if (prefix != null) {
            // The prefix sits right after the leading icon, or at x 0 without one.
            PlacementContext.placeAt(scope, prefix, leadingIcon != null ? leadingIcon.width : 0, SlotLayoutParams.computeOffset(0, params, contentHeight, topPadding, centerPlaceable, prefix));
        }
        // Both content slots start after the leading icon and the prefix. For example, widths 48
        // and 20 give x 68.
        int sectionOffset = (leadingIcon != null ? leadingIcon.width : 0) + (prefix != null ? prefix.width : 0);
        MeasuredSlot content = this.content;
        // Unlike the other slots, content is placed without a null check.
        PlacementContext.placeAt(scope, content, sectionOffset, SlotLayoutParams.computeOffset(0, params, contentHeight, topPadding, centerPlaceable, content));
        MeasuredSlot contentOverlay = this.contentOverlay;
        if (contentOverlay != null) {
            PlacementContext.placeAt(scope, contentOverlay, sectionOffset, SlotLayoutParams.computeOffset(0, params, contentHeight, topPadding, centerPlaceable, contentOverlay));
        }
        MeasuredSlot trailingContent = this.trailingContent;
        if (trailingContent != null) {
            // Right-aligned just before the trailing icon. For example, width 300, icon 48 and
            // content 40 give x 212.
            PlacementContext.placeAt(scope, trailingContent, width - (trailingIcon != null ? trailingIcon.width : 0) - trailingContent.width, SlotLayoutParams.computeOffset(0, params, contentHeight, topPadding, centerPlaceable, trailingContent));
        }
        if (trailingIcon != null) {
            // Pinned to the right edge and centred in contentHeight, like the leading icon.
            PlacementContext.placeAt(scope, trailingIcon, width - trailingIcon.width, Math.round((1 + 0.0F) * ((contentHeight - trailingIcon.height) / 2.0F)));
        }
        if (bottomContent != null) {
            // Bottom content starts right below the content area, at y equal to contentHeight.
            PlacementContext.placeAt(scope, bottomContent, 0, contentHeight);
        }
        return UnitResult.INSTANCE;
    }
}
