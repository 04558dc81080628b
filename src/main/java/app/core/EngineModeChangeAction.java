package app.core;

import com.selsara.app.data.model.PlayerEngineMode;

/**
 * Click action that switches the owner's engine to mode, passes mode to onChange and then advances
 * the three states, in that order on each click.
 */
public final class EngineModeChangeAction implements ClickHandler {
    public final PlayerController owner;
    public final PlayerEngineMode mode;
    public final UnaryFunction onChange;
    public final StateHolder stateX;
    public final StateHolder stateY;
    public final StateHolder stateZ;
    public final ObservableLong scope;

    public EngineModeChangeAction(PlayerController owner, PlayerEngineMode mode, UnaryFunction onChange, StateHolder stateX, StateHolder stateY, StateHolder stateZ, ObservableLong scope) {
        this.owner = owner;
        this.mode = mode;
        this.onChange = onChange;
        this.stateX = stateX;
        this.stateY = stateY;
        this.stateZ = stateZ;
        this.scope = scope;
    }

    @Override
    public final Object run() {
        owner.switchEngine(mode);
        onChange.invoke(mode);
        PlayerUi.advanceState(stateX, stateY, stateZ, scope);
        return UnitValue.INSTANCE;
    }
}
