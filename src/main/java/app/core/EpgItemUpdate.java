package app.core;

import androidx.compose.runtime.Composer;
import com.selsara.app.data.model.EpgProgramEntity;
import com.selsara.app.data.model.LiveChannelEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The restart block of SearchResultsKt.renderEpgItem: composes the EPG card again with its arguments. */
public final class EpgItemUpdate implements Function2 {
    public final EpgProgramEntity program;
    public final LiveChannelEntity channel;
    public final long nowEpochSec;
    public final boolean isMarked;
    public final Function0 onClick;
    public final int changed;

    public EpgItemUpdate(EpgProgramEntity program, LiveChannelEntity channel, long nowEpochSec, boolean isMarked,
            Function0 onClick, int changed) {
        this.program = program;
        this.channel = channel;
        this.nowEpochSec = nowEpochSec;
        this.isMarked = isMarked;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        SearchResultsKt.renderEpgItem(program, channel, nowEpochSec, isMarked, onClick, (Composer) composer,
                SystemBarsController.updateFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
