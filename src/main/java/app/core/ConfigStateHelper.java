/*
 * Looks up a configuration source provided through a composition local and keeps a four-field
 * snapshot of it in the composer's remembered slot. Recompositions reuse that snapshot until the
 * source reports a change, and a missing source yields null.
 */
package app.core;

public abstract class ConfigStateHelper {
    public static final ProvidedLocal localConfig;

    static {
        ValueMapper valueMapper = new ValueMapper(6);
        localConfig = new ProvidedLocal(valueMapper);
    }

    public static final ConfigSnapshot rememberConfigState(Composer composer) {
        ComposerSession session = (ComposerSession) composer;
        session.startGroup(282942128);
        ConfigSource configSource = (ConfigSource) session.consume(ConfigStateHelper.localConfig);
        // The group opened above must also be closed on this early return, or the start and end
        // calls would fall out of balance.
        if (configSource == null) {
            session.endGroup(false);
            return null;

        }
        boolean containsAllFlag = session.changed(configSource);
        Object value = session.rememberedValue();
        ConfigSnapshot configSnapshot;
        if (containsAllFlag || value == ComposerEmpty.EMPTY) {
            configSnapshot = new ConfigSnapshot(configSource.first, configSource.second, configSource.third, configSource.fourth);
            session.updateRememberedValue(configSnapshot);
            value = configSnapshot;
        }
        configSnapshot = (ConfigSnapshot) value;
        session.endGroup(false);
        return configSnapshot;
    }
}
