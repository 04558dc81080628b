/*
 * Click action for an EPG program: it passes the program to the content callback, then scrolls the
 * ScrollState when the program's item is not fully visible. Offsets arrive in dp and are converted
 * to pixels with the Density.
 */
package app.core;

import androidx.compose.foundation.ScrollState;
import com.selsara.app.data.model.EpgProgramEntity;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ProgramPrefetchAction implements Function0 {
    public final Function1 content;
    public final Density density;
    public final float endOffset;
    public final ScrollState scrollState;
    public final EpgProgramEntity program;
    public final CoroutineScope scope;
    public final float offset;

    public ProgramPrefetchAction(Function1 composeFunction1, EpgProgramEntity epgProgramEntity, Density densityScope, ScrollState rotationState, CoroutineScope taskScope, float f, float f2) {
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
        this.content.invoke(this.program);
        // The target leaves 64 dp above the item and is clamped at 0, so items near the top scroll
        // to the start.
        float target = Math.max(this.offset - 64, 0);
        Density densityScope = this.density;
        int targetPx = DpUtils.roundToPx(densityScope, target);
        int scrollPx = this.scrollState.getValue();
        int heightPx = DpUtils.roundToPx(densityScope, this.endOffset);
        int topPx = DpUtils.roundToPx(densityScope, this.offset);
        // Scroll only when the item is not fully inside the visible area
        if (topPx < scrollPx || Math.min(heightPx, 240) + topPx > this.scrollState.getViewportSize() + scrollPx) {
            CoroutineLauncher.launch(this.scope, null, null, new PrefetchRequest(targetPx, null, this.scrollState), 3);
        }
        return UnitValue.INSTANCE;
    }
}
