/*
 * Picks the animation spec for one segment of an enter/exit transition. kind 0 selects the
 * size-change spec and any other kind selects the slide offset spec. Each uses the enter
 * configuration for PreEnter to Visible, the exit configuration for Visible to PostExit, and a
 * default spec otherwise.
 */
package app.core;

public final class TransitionSpecSelector extends AbstractComposeLambda implements ComposeFunction1 {
    /**
     * 0 chooses the size branch; every other value falls into the slide branch.
     */
    public final int kind;
    public final EnterExitNode transition;

    public TransitionSpecSelector(EnterExitNode enterExitNode, int i) {
        super(1);
        this.kind = i;
        this.transition = enterExitNode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TransitionSegment segment = (TransitionSegment) obj;
                EnterExitState enterExitState = EnterExitState.PreEnter;
                EnterExitState enterExitState2 = EnterExitState.Visible;
                // Checked first; a segment that matches neither direction gets defaultSizeSpec.
                boolean entering = segment.isTransitioning(enterExitState, enterExitState2);
                EnterExitNode node = this.transition;
                if (entering) {
                    TransitionInfo transitionInfo = node.enter.data.changeSize;
                    MotionSpec motionSpec = transitionInfo != null ? transitionInfo.animationSpec : null;
                    // A missing changeSize entry and a null spec inside it both fall back to
                    // defaultSizeSpec.
                    return motionSpec == null ? TransitionSpecs.defaultSizeSpec : motionSpec;
                }
                if (segment.isTransitioning(enterExitState2, EnterExitState.PostExit)) {
                    TransitionInfo transitionInfo2 = node.exit.data.changeSize;
                    MotionSpec motionSpec2 = transitionInfo2 != null ? transitionInfo2.animationSpec : null;
                    return motionSpec2 == null ? TransitionSpecs.defaultSizeSpec : motionSpec2;
                }
                return TransitionSpecs.defaultSizeSpec;
            default:
                TransitionSegment segment2 = (TransitionSegment) obj;
                EnterExitState enterExitState3 = EnterExitState.PreEnter;
                EnterExitState enterExitState4 = EnterExitState.Visible;
                boolean entering2 = segment2.isTransitioning(enterExitState3, enterExitState4);
                EnterExitNode node2 = this.transition;
                if (entering2) {
                    SpecHolder specHolder = node2.enter.data.slide;
                    // Falls back to defaultOffsetSpec only when the slide entry is absent;
                    // otherwise the holder's spec is returned as is.
                    return specHolder != null ? specHolder.animationSpec : TransitionSpecs.defaultOffsetSpec;
                }
                if (segment2.isTransitioning(enterExitState4, EnterExitState.PostExit)) {
                    SpecHolder specHolder2 = node2.exit.data.slide;
                    return specHolder2 != null ? specHolder2.animationSpec : TransitionSpecs.defaultOffsetSpec;
                }
                // Segments that are neither entering nor exiting use the default offset spec.
                return TransitionSpecs.defaultOffsetSpec;
        }
    }
}
