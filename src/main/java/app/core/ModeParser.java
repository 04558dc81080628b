package app.core;

import java.util.Locale;

public final class ModeParser {
    public static Mode fromString(String value) {
        Object found = null;
        String trimmed;
        String lower;
        if (value != null && (trimmed = StringUtils.trim(value).toString()) != null) {
            Locale locale = Locale.ROOT;
            // Trimmed and lowercased with the root locale so matching does not depend on the
            // device language.
            lower = ComposeRecompose.toLowerCase(locale, "ROOT", trimmed, locale, "toLowerCase(...)");
        } else {
            lower = null;
        }
        // A null input becomes "" and matches only a mode whose value is "".
        if (lower == null) {
            lower = "";
        }
        EnumEntryList entries = Mode.ALL;
        IndexedIterator iterator = new IndexedIterator(0, entries);
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (((Mode) candidate).value.equals(lower)) {
                found = candidate;
                break;
            }
        }
        Mode mode = (Mode) found;
        if (mode == null) {
            // Unknown or missing values fall back to AUTO, so the result is never null.
            return Mode.AUTO;
        }
        return mode;
    }
}
