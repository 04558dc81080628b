/*
 * Deferred channel action run as a no-argument function. Each constructor fixes kind and packs its
 * arguments into the shared fields, and invoke switches on kind to read them back. Kind 0 either
 * locks access or plays the chosen live channel. Kind 1 picks one of two callbacks. Kind 2 places
 * the channel into four multi-view slots, publishes them to the UI state flow, saves preview keys
 * and may open the multi-view screen. Every branch returns UnitValue.INSTANCE.
 */
package app.core;

import com.selsara.app.data.model.LiveChannelEntity;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChannelAction implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 and 1 have their own cases; any other value, such as
     * the 2 set by the view-model constructor, takes the multi-view slot path.
     */
    public final int kind;
    /**
     * The channel to act on. The multi-view path calls its getUid when comparing, so it must be
     * non-null whenever multi-view is already active, or is being entered without a requested
     * slot.
     */
    public final LiveChannelEntity channel;
    /**
     * Meaning depends on kind: the UI state for 0, the first callback for 1, the view model for 2.
     */
    public final Object owner;
    /**
     * For kind 0 it chooses locking over playing, for kind 1 it chooses between the callbacks, and
     * for kind 2 it makes the action bring the user to multi-view.
     */
    public final boolean flag;
    /**
     * Meaning depends on kind: the view model for 0, the second callback for 1, and the requested
     * slot Integer for 2, which may be null.
     */
    public final Object argument;

    public ChannelAction(LiveChannelEntity channel, Function0 onFound, boolean startPlayback, Function0 onMissing) {
        this.kind = 1;
        this.channel = channel;
        this.owner = onFound;
        this.flag = startPlayback;
        this.argument = onMissing;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                SelsaRaUiState uiState = (SelsaRaUiState) owner;
                LiveChannelEntity selectedChannel = channel;
                boolean playback = flag;
                MainViewModel actions = (MainViewModel) argument;
                // A channel already selected in the UI state wins over the one captured at
                // construction; the captured one is used only when none is selected.
                LiveChannelEntity current = uiState.selectedLiveChannel;
                if (current != null) {
                    selectedChannel = current;
                }
                // With playback set, access is locked and nothing plays. Otherwise the chosen
                // channel, if there is one, is played with false as the second argument.
                if (playback) {
                    ((MainViewModel) actions).setAccessLocked(true);
                } else if (selectedChannel != null) {
                    ((MainViewModel) actions).playLiveChannel(selectedChannel, false);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                LiveChannelEntity entity = channel;
                Function0 onFound = (Function0) owner;
                Function0 onMissing = (Function0) argument;
                // onFound runs when there is no channel or when startPlayback is true; onMissing
                // runs only for a non-null channel with startPlayback false.
                if (entity == null) {
                    onFound.invoke();
                } else if (!flag) {
                    onMissing.invoke();
                } else {
                    onFound.invoke();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                MainViewModel pt = (MainViewModel) owner;
                Integer requestedSlot = (Integer) argument;
                SelsaRaUiState uiState = (SelsaRaUiState) pt.uiState.getValue();
                // Copies the state's slots into a list of exactly four, padding with null where
                // multiViewSlots is shorter, so indices 0 to 3 can always be set below.
                List<LiveChannelEntity> slots = new ArrayList<>(4);
                for (int index = 0; index < 4; index++) {
                    slots.add((LiveChannelEntity) CollectionOps.getOrNull(index, uiState.multiViewSlots));
                }

                List<LiveChannelEntity> targetSlots = CollectionOps.toMutableList(slots);
                int targetIndex = 0;
                // A valid requested slot (0 to 3) wins. When multi-view was not yet active, all
                // slots are cleared first; then the channel goes into that slot, even if it
                // already sits in another one.
                if (requestedSlot != null && requestedSlot >= 0 && requestedSlot < 4) {
                    if (!pt.isPlaybackActive) {
                        for (int i = 0; i < 4; i++) {
                            targetSlots.set(i, null);
                        }
                    }
                    pt.isPlaybackActive = true;
                    targetSlots.set(requestedSlot, channel);
                    targetIndex = requestedSlot;
                } else if (pt.isPlaybackActive) {
                    // Already active without a requested slot: look for a slot holding a channel
                    // with the same uid. Empty slots compare a null uid against the channel's uid.
                    Iterator<LiveChannelEntity> iterator = targetSlots.iterator();
                    int matchIndex = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            matchIndex = -1;
                            break;
                        }
                        LiveChannelEntity slot = iterator.next();
                        if (Checks.areEqual(slot != null ? slot.getUid() : null, channel.getUid())) {
                            break;
                        } else {
                            matchIndex++;
                        }
                    }
                    // A match only moves the focus to that slot; the slot list stays unchanged.
                    if (matchIndex >= 0) {
                        targetIndex = matchIndex;
                    } else {
                        // No match: the channel takes the first empty slot. When all four are full
                        // it takes the slot after the active one, wrapping around, e.g. active
                        // slot 3 gives (3 + 1) % 4 = 0.
                        Iterator<LiveChannelEntity> emptySlots = targetSlots.iterator();
                        int emptySlotIndex = 0;
                        while (true) {
                            if (!emptySlots.hasNext()) {
                                emptySlotIndex = -1;
                                break;
                            } else if (emptySlots.next() == null) {
                                break;
                            } else {
                                emptySlotIndex++;
                            }
                        }
                        if (emptySlotIndex >= 0) {
                            targetIndex = emptySlotIndex;
                        } else {
                            targetIndex = (uiState.activeMultiViewSlotIndex + 1) % 4;
                        }
                        targetSlots.set(targetIndex, channel);
                    }
                } else {
                    // First entry into multi-view with no requested slot: start from four empty
                    // slots.
                    pt.isPlaybackActive = true;
                    for (int slotIndex = 0; slotIndex < 4; slotIndex++) {
                        targetSlots.set(slotIndex, null);
                    }
                    LiveChannelEntity previousChannel = uiState.selectedLiveChannel;
                    LiveChannelEntity pairedChannel = null;
                    // The previously selected channel is kept beside the new one only when it
                    // exists, is not restricted and has a different uid. E.g. watching A and then
                    // choosing B gives [A, B, null, null] with focus 1; otherwise the result is
                    // [B, null, null, null] with focus 0.
                    if (previousChannel != null && !uiState.isChannelRestricted(previousChannel)
                            && !Checks.areEqual(previousChannel.getUid(), channel.getUid())) {
                        pairedChannel = previousChannel;
                    }
                    if (pairedChannel != null) {
                        targetSlots.set(0, pairedChannel);
                        targetSlots.set(1, channel);
                        targetIndex = 1;
                    } else {
                        targetSlots.set(0, channel);
                    }
                }
                MutableStateFlow state = pt.uiState;
                // Compare-and-set retry loop: each pass copies the latest state with the new slot
                // list and focus index, and repeats if another writer changed the flow in between,
                // so no concurrent update is lost.
                while (true) {
                    Object current = state.getValue();
                    SelsaRaUiState next = SelsaRaUiState.copy((SelsaRaUiState) current,
                            false, null, null, null, false, null, null, null, null, 0, null, null,
                            null, null, null, null, null, false, null, null, null, null, null, null, 0, null, null,
                            null, null, null, null, null, null, null, null, null, null, false, null, null, 0, null,
                            null, null, null, null, null, null, null, null, null, null, null, 0, false, null, false,
                            null, (List) targetSlots, targetIndex, 0L, null, null, null, null, false, null, null, null, null, null, false,
                            null, null, null, null, false, null, null, null, null, null, false, null, false, null,
                            0, 0, false, false, false, null, false, 0, null, null, 0, null, false, null, null, null,
                            null, -262145, -402653185, -1, 2047);
                    if (state.compareAndSet(current, next)) {
                        break;
                    }
                }
                pt.saveChannelPreviewKeys(targetSlots);
                // With startPlayback, the user is taken to multi-view: if already there, the
                // focused slot is selected and the view opened directly, otherwise navigation is
                // requested. Without it, the player follows only when multi-view is already the
                // current destination.
                if (flag) {
                    HomeScreenTab currentScreen = ((SelsaRaUiState) pt.uiState.getValue()).currentDestination;
                    HomeScreenTab multiViewScreen = HomeScreenTab.MULTI_VIEW;
                    if (currentScreen == multiViewScreen) {
                        pt.playerController.selectSlot(targetIndex);
                        pt.openMultiView();
                    } else {
                        pt.navigateTo(multiViewScreen);
                    }
                } else if (((SelsaRaUiState) pt.uiState.getValue()).currentDestination == HomeScreenTab.MULTI_VIEW) {
                    pt.playerController.selectSlot(targetIndex);
                    pt.openMultiView();
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    public ChannelAction(SelsaRaUiState uiState, LiveChannelEntity channel, boolean startPlayback, MainViewModel actions) {
        this.kind = 0;
        this.owner = uiState;
        this.channel = channel;
        this.flag = startPlayback;
        this.argument = actions;
    }

    public ChannelAction(MainViewModel pt, Integer requestedSlot, LiveChannelEntity channel, boolean startPlayback) {
        this.kind = 2;
        this.owner = pt;
        this.argument = requestedSlot;
        this.channel = channel;
        this.flag = startPlayback;
    }
}
