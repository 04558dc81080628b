package app.core;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.selsara.app.data.model.PlayerSettings;

import java.util.List;
import java.util.Locale;

import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The default subtitle language pills of the subtitle card (kind 1): one pill a SubtitleLanguage,
 * labelled with its code, selected when it is the stored choice; a click stores its code.
 * Kind 3, the default audio language pills of the audio card: the same for an AudioMode. In both the
 * first pill holds the page's entry focus.
 * Kind 2, the subtitle size pills of the subtitle style card: one pill a (size in sp, label) pair,
 * selected when the stored size is within 1.5 sp of it; a click stores the size.
 */
public final class OptionRowContent implements Function3<FlowRowScope, Composer, Integer, Unit> {
    private final SubtitleLanguage selected;
    private final AudioMode selectedAudio;
    private final MainViewModel viewModel;
    private final FocusRequester focusRequester;
    private final int kind;
    private final List sizeOptions;
    private final PlayerSettings settings;

    public OptionRowContent(SubtitleLanguage selected, MainViewModel viewModel, FocusRequester focusRequester, int kind) {
        this.selected = selected;
        this.selectedAudio = null;
        this.viewModel = viewModel;
        this.focusRequester = focusRequester;
        this.kind = kind;
        this.sizeOptions = null;
        this.settings = null;
    }

    /** Kind 3: the default audio language pills of the audio card (ComposeBlock case 10). */
    public OptionRowContent(AudioMode selectedAudio, MainViewModel viewModel, FocusRequester focusRequester, int kind) {
        this.selected = null;
        this.selectedAudio = selectedAudio;
        this.viewModel = viewModel;
        this.focusRequester = focusRequester;
        this.kind = kind;
        this.sizeOptions = null;
        this.settings = null;
    }

    public OptionRowContent(List sizeOptions, PlayerSettings settings, MainViewModel viewModel, int kind) {
        this.selected = null;
        this.selectedAudio = null;
        this.viewModel = viewModel;
        this.focusRequester = null;
        this.kind = kind;
        this.sizeOptions = sizeOptions;
        this.settings = settings;
    }

    /**
     * The page's entry focus (the requester the settings tab hands its page) on the first pill, as the engine
     * page puts it on its first option row; the other pills take none.
     */
    private Modifier entryFocus(boolean first) {
        return first ? ListUtils.withCallback(ModifierCompanion.INSTANCE, focusRequester) : null;
    }

    @Override
    public Unit invoke(FlowRowScope scope, Composer composer, Integer changed) {
        boolean execute = composer.shouldExecute((changed & 17) != 16, changed & 1);
        if (execute && kind == 2) {
            for (Object item : sizeOptions) {
                Pair option = (Pair) item;
                float size = ((Number) option.getFirst()).floatValue();
                SettingsComponents.settingsButton((String) option.getSecond(), Math.abs(settings.getSubtitleFontSizeSp() - size) < 1.5f, () -> {
                    viewModel.setSubtitleFontSizeSp(size);
                    return Unit.INSTANCE;
                }, null, null, null, null, false, false, null, 0.0F, composer, 0, 0, 2040);
            }
        } else if (execute && kind == 3) {
            boolean first = true;
            for (AudioMode mode : AudioMode.getEntries()) {
                String code = mode.value;
                SettingsComponents.settingsButton(code.toUpperCase(Locale.ROOT), mode == selectedAudio, () -> {
                    viewModel.setDefaultAudioLanguage(code);
                    return Unit.INSTANCE;
                }, entryFocus(first), null, null, null, false, false, null, 0.0F, composer, 0, 0, first ? 2032 : 2040);
                first = false;
            }
        } else if (execute) {
            boolean first = true;
            for (SubtitleLanguage language : SubtitleLanguage.getEntries()) {
                String code = language.getCode();
                SettingsComponents.settingsButton(code.toUpperCase(Locale.ROOT), language == selected, () -> {
                    viewModel.setDefaultSubtitleLanguage(code);
                    return Unit.INSTANCE;
                }, entryFocus(first), null, null, null, false, false, null, 0.0F, composer, 0, 0, first ? 2032 : 2040);
                first = false;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
