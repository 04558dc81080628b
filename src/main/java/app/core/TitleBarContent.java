package app.core;

public final class TitleBarContent implements BinaryFunction {
    public final ChipStyle style;
    public final long color;
    public final String text;
    public final ClickHandler onClick;
    public final ViewModifier modifier;
    public final int defaultFlags;

    public TitleBarContent(int changed, int defaultFlags, long color, String text, ClickHandler onClick, ChipStyle style, ViewModifier modifier) {
        this.style = style;
        this.color = color;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UiComposer composer = (UiComposer) p1;
        FutureUtils.StatusChip(SystemBarsController.computeChangedFlags(1), this.defaultFlags, this.color, this.text, composer, this.onClick, this.style, this.modifier);
        return UnitResult.INSTANCE;
    }
}
