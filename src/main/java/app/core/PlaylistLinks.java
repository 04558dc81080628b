package app.core;

import com.selsara.app.data.model.PlaylistEntity;
import com.selsara.app.data.model.PlaylistType;

/** Whether the device is linked to a web portal account, as the playlists header reads it. */
public final class PlaylistLinks {
    private PlaylistLinks() {
    }

    /** Linked once one of its playlists came from the portal, that is, any playlist that is not the demo. */
    public static boolean isLinked(SelsaRaUiState state) {
        for (Object item : state.playlists) {
            if (((PlaylistEntity) item).getType() != PlaylistType.DEMO) {
                return true;
            }
        }
        return false;
    }
}
