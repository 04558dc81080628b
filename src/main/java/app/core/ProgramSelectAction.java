package app.core;

import com.selsara.app.data.model.EpgProgramEntity;
import com.selsara.app.data.model.LiveChannelEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The guide card's Play Catch-Up action (kind 0): plays the chosen program of the channel from the
 * catch-up archive.
 */
public final class ProgramSelectAction implements Function2 {
    public final MainViewModel viewModel;
    public final int kind;

    public ProgramSelectAction(MainViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object channel, Object program) {
        this.viewModel.playCatchupProgram((LiveChannelEntity) channel, (EpgProgramEntity) program);
        return Unit.INSTANCE;
    }
}
