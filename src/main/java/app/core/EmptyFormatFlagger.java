/*
 * Answers every setting event by calling assign on the entry with null and 8.
 */
package app.core;

public final class EmptyFormatFlagger extends SettingsListener {
    @Override
    public final void onEvent(SettingEntry setting) {
        setting.assign(null, 8);
    }
}
