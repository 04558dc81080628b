package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.selsara.app.data.model.LiveChannelEntity;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The player settings composables' merged holder: the audio chip's icon cache and the multi-view
 * screen's panel and slot cards (drawn by MultiViewPanels), with the arguments PlayerSettingsContent
 * passes.
 */
public final class PlayerSettingsLayoutHelper {
    /** Rounded.GraphicEq, the audio chip's icon: built on first use, then shared. */
    public static ImageVector cachedIcon;

    private PlayerSettingsLayoutHelper() {
    }

    /** The settings panel above the slots; changed takes no part (the panel computes its own). */
    public static void renderSettingsPanel(MultiViewLayout layout, ValueHandler onLayoutChange, boolean wide, boolean multiplePlaylists,
            List playlists, int activeSlot, long playlistId, FocusRequester panelFocus, FocusRequester playlistFocus, Function0 onMainFocus,
            ValueHandler onPlaylistPick, Function0 onClearAll, boolean canSplit, Function0 onSplit, Composer composer, int changed) {
        MultiViewPanels.settingsPanel(new MultiViewPanels.Panel(layout, onLayoutChange, wide, multiplePlaylists, playlists, activeSlot,
                playlistId, panelFocus, playlistFocus, onMainFocus, onPlaylistPick, onClearAll, canSplit, onSplit), composer, 0);
    }

    /** One slot card; onMoveUp may be null. changed takes no part. */
    public static void renderChannelItem(int slot, LiveChannelEntity channel, String playlistName, boolean selected, Function0 onSelect,
            Function0 onPick, Function0 onFullscreen, Function0 onClear, Function0 onMoveUp, Function3 slotContent, Modifier modifier,
            Composer composer, int changed) {
        MultiViewPanels.slotTile(new MultiViewPanels.SlotTile(slot, channel, playlistName, selected, onSelect, onPick, onFullscreen, onClear,
                onMoveUp, slotContent), modifier, composer, 0);
    }
}
