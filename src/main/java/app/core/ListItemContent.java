package app.core;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import com.selsara.app.data.model.TrackOption;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * One resolution row of the video quality sheet (GenreRowContent mode 0), after the "Auto" row
 * (AutoResolutionItemContent): the track's label, selected when it is the fixed track (position) and
 * Auto is off; the fixed track's row takes the focus requester. A click fixes that track.
 */
public final class ListItemContent implements Function4 {
    private final List items;
    private final boolean auto;
    private final int position;
    private final FocusRequester focusRequester;
    private final PlayerController controller;
    private final MutableState phase;
    private final MutableState pending;
    private final MutableState controlsVisible;
    private final MutableIntState hideTicker;

    public ListItemContent(List items, boolean auto, int position, FocusRequester focusRequester, PlayerController controller,
            MutableState phase, MutableState pending, MutableState controlsVisible, MutableIntState hideTicker) {
        this.items = items;
        this.auto = auto;
        this.position = position;
        this.focusRequester = focusRequester;
        this.controller = controller;
        this.phase = phase;
        this.pending = pending;
        this.controlsVisible = controlsVisible;
        this.hideTicker = hideTicker;
    }

    @Override
    public Object invoke(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        Checks.checkParameterNotNull((LazyItemScope) scope, "$this$items");
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 0x30) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        if (composer.shouldExecute((changed & 0x91) != 144, changed & 1)) {
            TrackOption option = (TrackOption) items.get(index);
            Modifier modifier = index == position ? ChannelFactory.withCallback(ModifierCompanion.EMPTY, focusRequester) : ModifierCompanion.EMPTY;
            Object remembered = composer.rememberedValue();
            if (composer.changed(option) | composer.changedInstance(controller) || remembered == Composer.Companion.getEmpty()) {
                remembered = new VideoTrackSelect(controller, option, phase, pending, controlsVisible, hideTicker);
                composer.updateRememberedValue(remembered);
            }
            FlagHolder.settingsOption(54, 0, option.getLabel(), option.getLanguage(), composer, (Function0) remembered, modifier,
                    !auto && index == position);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
