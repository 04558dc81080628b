/*
 * Adapts a platform LocaleList to LocaleSource, delegating tags, string form and hash code to the
 * wrapped list.
 */
package app.core;

import android.os.LocaleList;

public final class LocaleListWrapper implements LocaleSource {
    public final LocaleList locales;

    /**
     * The argument must be a LocaleList; any other type fails the cast here.
     */
    public LocaleListWrapper(Object obj) {
        this.locales = (LocaleList) obj;
    }

    @Override
    public final String languageTags() {
        return this.locales.toLanguageTags();
    }

    @Override
    public final Object unwrap() {
        return this.locales;
    }

    @Override
    public final boolean equals(Object obj) {
        Object unwrap = ((LocaleSource) obj).unwrap();
        return this.locales.equals(unwrap);
    }

    @Override
    public final int hashCode() {
        return this.locales.hashCode();
    }

    @Override
    public final String toString() {
        return this.locales.toString();
    }
}
