/*
 * Bundles several zero-argument actions into one Function0, with kind choosing the action when
 * invoke runs. Each instance stores an int and two objects, and their types depend on kind: a view
 * model with a live channel or a series, a name prefix with a SerialDescriptor, or a boolean state
 * with an int state. Most branches act on MainViewModel, either by calling it directly or by
 * swapping its uiState in a compare-and-set retry loop. Case 1 is the only branch that returns
 * something other than wv4.a.
 */
package app.core;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import com.selsara.app.data.model.LiveChannelEntity;
import com.selsara.app.data.model.SeriesEntity;

import java.util.ArrayList;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;

import app.core.fc0;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.core.wv4;

public final class ActionLambda implements Function0 {
    /**
     * Selects the branch in invoke. The value 4, and any value without its own case, takes the
     * default slot-replacement path.
     */
    public final int kind;
    public final int index;
    /**
     * Holds the target object for the chosen kind: a MainViewModel, a prefix String or a
     * MutableState.
     */
    public final Object channelIndex;
    /**
     * Holds the argument for the chosen kind: a LiveChannelEntity, SerialDescriptor,
     * MutableIntState or SeriesEntity.
     */
    public final Object channelEntity;

    public ActionLambda(int index, int kind, Object target, Object argument) {
        this.kind = kind;
        this.index = index;
        this.channelIndex = target;
        this.channelEntity = argument;
    }

    @Override
    public final Object invoke() {
        switch(this.kind){
            case 0:
                MainViewModel model = (MainViewModel) this.channelIndex;
                LiveChannelEntity primaryCh = (LiveChannelEntity) this.channelEntity;
                int idx = this.index;
                model.openChannel(primaryCh, Integer.valueOf(idx), false);
                break;
            case 1:
                String prefix;
                prefix = (String) this.channelIndex;
                SerialDescriptor desc = (SerialDescriptor) this.channelEntity;
                // Here index is the number of element descriptors to build, so a negative value
                // makes the array allocation throw NegativeArraySizeException.
                int elementsCount = this.index;
                SerialDescriptor[] arr = new SerialDescriptor[elementsCount];
                
                for (int i = 0; i < elementsCount; i++) {
                    StringBuilder name = new StringBuilder();
                    name.append(prefix);
                    name.append('.');
                    name.append(desc.getElementName(i));
                    
                    // Each element gets an empty OBJECT descriptor named prefix.element. For
                    // example, prefix "Mode" with elements "On" and "Off" yields "Mode.On" and
                    // "Mode.Off".
                    arr[i] = SerialDescriptorsKt.buildSerialDescriptor(name.toString(), StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> kotlin.Unit.INSTANCE);
                }
                return arr;
            case 2:
                MutableState dialogTextInput = (MutableState) this.channelIndex;
                MutableIntState target = (MutableIntState) this.channelEntity;
                int idx2 = this.index;
                
                // Clears the boolean state first, then stores the chosen index in the int state.
                dialogTextInput.setValue(Boolean.FALSE);
                target.setIntValue(idx2);
                break;
            case 3:
                MainViewModel model3 = (MainViewModel) this.channelIndex;
                SeriesEntity series = (SeriesEntity) this.channelEntity;
                
                String contentTitle = series.getCleanTitle();
                // Uses the raw name when the cleaned title is blank, so the PIN prompt shows the
                // name instead of a blank title.
                if (pc4IsBlank(contentTitle)) contentTitle = series.getName();
                model3.getClass();
                boolean isRestricted = ((SelsaRaUiState) model3.uiState.getValue()).isSeriesRestricted(series);
                // runWithPinCheck receives whether the current state marks this series as
                // restricted, and then runs the lookup with the stored index and the resolved
                // title.
                model3.runWithPinCheck(isRestricted, contentTitle, new SeriesPlaylistLookup(model3, series, this.index, contentTitle)::invoke);
                break;
            default:
                model = (MainViewModel) this.channelIndex;
                primaryCh = (LiveChannelEntity) this.channelEntity;
                idx = this.index;
                MutableStateFlow stateFlow = model.uiState;
                // Retries until compareAndSet succeeds, so an update to uiState made between the
                // read and the write is not lost. The save and notify calls then run once, with
                // the list that was stored.
                while (true) {
                    Object oldState2 = stateFlow.getValue();
                    SelsaRaUiState state = (SelsaRaUiState) oldState2;
                    ArrayList<LiveChannelEntity> channelList = fc0.E0(state.multiViewSlots);
                    // ArrayList.set needs idx to be within the current slot count, otherwise it
                    // throws IndexOutOfBoundsException.
                    channelList.set(idx, primaryCh);
                    
                    SelsaRaUiState updatedState = SelsaRaUiState.copy(state, false, null, null, null, false, null, null, null, null, 0, null, null, null,
                            null, null, null, null, false, null, null, null, null, null, null, 0, null, null, null,
                            null, null, null, null, null, null, null, null, null, false, null, null, 0, null, null,
                            null, null, null, null, null, null, null, null, null, null, 0, false, null, false, null,
                            channelList, 0, 0L, null, null, null, null, false, null, null, null, null, null, false, null,
                            null, null, null, false, null, null, null, null, null, false, null, false, null, 0, 0,
                            false, false, false, null, false, 0, null, null, 0, null, false, null, null, null, null,
                            -1, -134217729, -1, 2047);
                    if (stateFlow.compareAndSet(oldState2, updatedState)) {
                        model.saveSlotChannels(channelList);
                        model.onSlotsChanged();
                        break;
                    }
                }
                break;
        }
        return wv4.a;
    }

    private static boolean pc4IsBlank(String text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
    
    /**
     * Fills the same fields as the first constructor, with the view model as the target.
     */
    public ActionLambda(MainViewModel model, Object argument, int index, int kind) {
        this.kind = kind;
        this.channelIndex = model;
        this.channelEntity = argument;
        this.index = index;
    }
    
    /**
     * Builds the default-branch action, which puts primaryCh into slot idx.
     */
    public ActionLambda(MainViewModel model, int idx, LiveChannelEntity primaryCh) {
        this.kind = 4;
        this.channelIndex = model;
        this.index = idx;
        this.channelEntity = primaryCh;
    }
}
