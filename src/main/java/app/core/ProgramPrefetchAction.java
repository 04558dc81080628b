package app.core;

import com.selsara.app.data.model.EpgProgramEntity;

public final class ProgramPrefetchAction implements ContentValueSource {
    public final ComposeFunction1 content;
    public final DensityScope density;
    public final float endOffset;
    public final RotationState scrollState;
    public final EpgProgramEntity program;
    public final TaskScope scope;
    public final float offset;

    public ProgramPrefetchAction(ComposeFunction1 composeFunction1, EpgProgramEntity epgProgramEntity, DensityScope densityScope, RotationState rotationState, TaskScope taskScope, float f, float f2) {
        this.content = composeFunction1;
        this.program = epgProgramEntity;
        this.density = densityScope;
        this.scrollState = rotationState;
        this.scope = taskScope;
        this.offset = f;
        this.endOffset = f2;
    }

    @Override
    public final Object invoke() {
        // content receives the program before any scrolling decision is made.
        this.content.invoke(this.program);
        // The scroll target sits 64 above the item's offset, clamped at 0. Offset 100 gives 36 and
        // offset 40 gives 0.
        ConstraintsUtil constraintsUtil = new ConstraintsUtil(this.offset - 64);
        ConstraintsUtil constraintsUtil2 = new ConstraintsUtil(0);
        if (constraintsUtil.compareTo(constraintsUtil2) >= 0) {
            constraintsUtil2 = constraintsUtil;
        }
        DensityScope densityScope = this.density;
        int targetPx = densityScope.roundToPx(constraintsUtil2.value);
        int scrollPx = this.scrollState.position.getIntValue();
        // Height counts for at most 240 px in the fit test, so a taller item only needs its first
        // 240 px inside the viewport.
        int heightPx = densityScope.roundToPx(this.endOffset);
        int topPx = densityScope.roundToPx(this.offset);
        // Scroll only when the item is not fully inside the visible area
        if (topPx < scrollPx || Math.min(heightPx, 240) + topPx > this.scrollState.viewport.getIntValue() + scrollPx) {
            CoroutineLauncher.launch(this.scope, null, null, new PrefetchRequest(targetPx, null, this.scrollState), 3);
        }
        return UnitValue.INSTANCE;
    }
}
