/*
 * Stage whose render does no work apart from marking the output complete. EMPTY is one shared
 * instance, built once in the static initializer.
 */
package app.core;

public final class EmptyStage extends OperatorBase
{
    public static final EmptyStage EMPTY;

    public EmptyStage(final int childLayoutDirection, final int availableSystemGestureExclusionRects, final int n) {
        super(childLayoutDirection, availableSystemGestureExclusionRects, n);
    }

    static {
        EMPTY = new EmptyStage(0, 0, 3);
    }

    @Override
    public final void render(final Clock clock, final StageInput input, final StageOutput output, final StageContext context, final StageState stageState) {
        output.complete();
    }
}
