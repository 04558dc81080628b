/*
 * A no-argument callback that switches the owner's player engine to the captured mode, passes that
 * mode to onChange, then advances the captured UI states through PlayerUi.advanceState and returns
 * Unit.
 */
package app.core;

import com.selsara.app.data.model.PlayerEngineMode;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EngineModeChangeAction implements Function0 {
    public final PlayerController owner;
    public final PlayerEngineMode mode;
    public final Function1 onChange;
    public final MutableState stateX;
    public final MutableState stateY;
    public final MutableState stateZ;
    public final MutableIntState scope;

    public EngineModeChangeAction(PlayerController owner, PlayerEngineMode mode, Function1 onChange, MutableState stateX, MutableState stateY, MutableState stateZ, MutableIntState scope) {
        this.owner = owner;
        this.mode = mode;
        this.onChange = onChange;
        this.stateX = stateX;
        this.stateY = stateY;
        this.stateZ = stateZ;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // Order matters: the switch runs before onChange is told of the mode, and the states
        // advance last.
        owner.switchEngine(mode);
        onChange.invoke(mode);
        PlayerUi.advanceState(stateX, stateY, stateZ, scope);
        return UnitValue.INSTANCE;
    }
}
