package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The On (kind 9) and Off (kind 10) pills of the subtitle background setting. */
public final class ToggleCallback implements Function0<Unit> {
    private final MainViewModel viewModel;
    private final int kind;

    public ToggleCallback(MainViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        viewModel.setSubtitleBackgroundEnabled(kind == 9);
        return Unit.INSTANCE;
    }
}
