package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.selsara.app.data.model.PlaylistEntity;

/** Restart lambda of SettingsUi.playlistInfoCard: composes it again with the captured arguments. */
public final class PlaylistCardRestart implements Function2<Composer, Integer, Unit> {
    private final PlaylistEntity playlist;
    private final boolean selected;
    private final boolean compact;
    private final Function0 onSelect;
    private final Function0 onEdit;
    private final Function0 onDelete;
    private final int changed;

    public PlaylistCardRestart(PlaylistEntity playlist, boolean selected, boolean compact, Function0 onSelect, Function0 onEdit, Function0 onDelete, int changed) {
        this.playlist = playlist;
        this.selected = selected;
        this.compact = compact;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        SettingsUi.playlistInfoCard(playlist, selected, compact, onSelect, onEdit, onDelete, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
