package app.core;

import java.util.List;

/**
 * Holds every EpisodesSection argument so the section can be composed again with the same call.
 * Only the composer comes in through invoke.
 */
public final class ScreenContentLambda implements BinaryFunction {
    public final ItemClickHandler onItemClick;
    public final ClickHandler onLongPress;
    public final ViewModifier modifier;
    public final ClickHandler onBack;
    public final UnaryFunction onSelect;
    public final ClickHandler onClose;
    public final Callback onBgVisible;
    public final Callback onBgHidden;
    public final TernaryFunction theme;
    public final SelsaRaUiState uiState;
    public final List episodes;

    public ScreenContentLambda(SelsaRaUiState uiState, List episodes, ItemClickHandler onItemClick, TernaryFunction theme, ClickHandler onBack, UnaryFunction onSelect, ClickHandler onClose, Callback onBgHidden, Callback onBgVisible, ClickHandler onLongPress, ViewModifier modifier, int changed) {
        this.uiState = uiState;
        this.episodes = episodes;
        this.onItemClick = onItemClick;
        this.theme = theme;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.onBgHidden = onBgHidden;
        this.onBgVisible = onBgVisible;
        this.onLongPress = onLongPress;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UiComposer composer = (UiComposer) p1;
        // Arguments go out in constructor order. Keep both lists in step if EpisodesSection's
        // signature changes.
        CinemaUiUtils.EpisodesSection(this.uiState, this.episodes, this.onItemClick, this.theme, this.onBack, this.onSelect, this.onClose, this.onBgHidden, this.onBgVisible, this.onLongPress, this.modifier, composer, SystemBarsController.computeChangedFlags(12582913));
        return UnitResult.INSTANCE;
    }
}
