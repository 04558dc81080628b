/*
 * Wraps one call to LazyKt.layout as a two-argument lambda. It holds every argument except the
 * Composer, so the call can be replayed later with a fresh composer.
 */
package app.core;

public final class ContentLambda implements SuspendFunction2 {
    public final int changedFlags;
    public final ComposeContentWrapper contentPadding;
    public final int extraFlags;
    public final int flags;
    public final HorizontalArrangement horizontalArrangement;
    public final ChainableModifier modifier;
    public final int paddingValue;
    public final SpacedArrangement verticalArrangement;
    public final VerticalBias verticalAlignment;

    public ContentLambda(ChainableModifier modifier, HorizontalArrangement horizontalArrangement, SpacedArrangement verticalArrangement, VerticalBias verticalAlignment, int flags, int extraFlags, ComposeContentWrapper contentPadding, int paddingValue, int changedFlags) {
        this.modifier = modifier;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.verticalAlignment = verticalAlignment;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.contentPadding = contentPadding;
        this.paddingValue = paddingValue;
        this.changedFlags = changedFlags;
    }

    /**
     * Only first is used, as the Composer, and second is ignored. paddingValue gets bit 1 set
     * before updateChangedFlags, so the replayed call is forced to run rather than skipped. Always
     * returns Unit.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer)first;
        int updatedFlags = SystemBarsController.updateChangedFlags(this.paddingValue | 1);
        LazyKt.layout(this.modifier, this.horizontalArrangement, this.verticalArrangement, this.verticalAlignment, this.flags, this.extraFlags, this.contentPadding, composer, updatedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
