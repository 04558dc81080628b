package app.core;

import com.selsara.app.data.model.EpgProgramEntity;
import kotlin.jvm.functions.Function2;

/**
 * The key of one program in the EPG search row (ScreenLambda3 kind 6): its position, its channel's EPG id
 * and its start, e.g. "epg_0_bbc1_1700000000". The position keeps two equal programs apart.
 */
public final class EpgProgramKey implements Function2<Object, Object, Object> {
    @Override
    public Object invoke(Object index, Object item) {
        EpgProgramEntity program = (EpgProgramEntity) item;
        Checks.checkParameterNotNull(program, "program");
        return "epg_" + ((Number) index).intValue() + "_" + program.getChannelEpgId() + "_" + program.getStartEpochSec();
    }
}
