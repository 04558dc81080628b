/*
 * Maps text to an AudioMode by trimming it, lowercasing it with the root locale, and returning the
 * first entry whose value field equals the result. Null or unmatched input yields AUTO.
 */
package app.core;

import java.util.Iterator;
import java.util.Locale;
import kotlin.enums.EnumEntries;

public final class ModeParser {
    public static AudioMode fromString(String value) {
        Object found = null;
        String trimmed;
        String lower;
        if (value != null && (trimmed = StringUtils.trim(value).toString()) != null) {
            // Locale.ROOT makes lowercasing give the same result on every device, whatever the
            // locale.
            Locale locale = Locale.ROOT;
            lower = trimmed.toLowerCase(locale);
        } else {
            lower = null;
        }
        // Null input becomes an empty string, so the search still runs and, if nothing matches,
        // returns AUTO.
        if (lower == null) {
            lower = "";
        }
        EnumEntries entries = AudioMode.getEntries();
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (((AudioMode) candidate).value.equals(lower)) {
                found = candidate;
                break;
            }
        }
        AudioMode mode = (AudioMode) found;
        if (mode == null) {
            return AudioMode.AUTO;
        }
        return mode;
    }
}
