/*
 * OptionState subclass that adds nothing and forwards the ordinal, on and enabled flags unchanged.
 */
package app.core;

public final class BooleanOptionsConfig extends OptionState {
    public BooleanOptionsConfig(int currentIntOrdinal, boolean isOn, boolean isEnabled) {
        super(currentIntOrdinal, isOn, isEnabled);
    }
}
