package app.core;

import com.selsara.app.data.model.HomeSectionId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A button of a row of the home section order card: kind 2 moves the section up, kind 0 down, and
 * kind 1 toggles whether the home screen shows it.
 */
public final class SectionMoveAction implements Function0<Unit> {
    private final MainViewModel viewModel;
    private final HomeSectionId section;
    private final int kind;

    public SectionMoveAction(MainViewModel viewModel, HomeSectionId section, int kind) {
        this.viewModel = viewModel;
        this.section = section;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 2 -> viewModel.moveHomeSection(section, -1);
            case 0 -> viewModel.moveHomeSection(section, 1);
            default -> viewModel.toggleHomeSectionHidden(section);
        }
        return Unit.INSTANCE;
    }
}
