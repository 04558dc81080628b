/*
 * Flags text as adult content: isAdultText checks each non-blank field and returns true at the
 * first field whose lower-cased form contains a listed substring keyword or matches a whole-word
 * pattern. Results for each text are remembered in a shared concurrent map, which is emptied once
 * it grows past 8192 entries, so a repeated text skips the keyword scan.
 */
package com.selsara.app.data.model;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.core.ComposeSupport;
import app.core.ListUtils;
import core.RegexMatcher;
import app.core.StringUtils;

public final class AdultContentDetector {

    public static final AdultContentDetector INSTANCE = new AdultContentDetector();

    /**
     * These entries match as plain substrings anywhere in the lower-cased text, so each one also
     * hits any longer word that contains it. They are written in lower case to line up with that
     * text.
     */
    private static final List<String> SUBSTRING_KEYWORDS = ListUtils.asList(new String[]{"porn", "porno", "sex", "fuck", "horney", "horny", "dick", "pussy", "xxx", "18+", "+18", "nsfw", "erotic", "hentai", "milf", "blowjob", "boobs", "brazzers", "playboy", "penthouse", "xvideos", "xnxx", "redtube", "youporn", "onlyfans", "fetish", "bdsm", "hardcore", "camgirl", "stripchat", "chaturbate", "lesbian", "orgasm", "gangbang", "threesome", "dildo", "slut", "whore", "bitch", "bastard", "motherfucker", "fucker", "asshole", "dickhead", "bullshit", "uncensored", "softcore", "striptease", "escort", "cunt", "shemale", "for adults", "adults only", "\u0644\u0644\u0643\u0628\u0627\u0631", "\u0627\u0628\u0627\u062d\u064a", "\u0625\u0628\u0627\u062d\u064a", "\u0633\u0643\u0633", "+21"});

    // Keywords that only match as whole words, not inside longer words
    private static final RegexMatcher BOUNDED_REGEX = new RegexMatcher("(?<![a-z])(anal|analsex|adult|adults|nude|nudity|naked|tits|cock|cum|shit|ass|jav|taboo)(?![a-z])", 0);
    /**
     * The key is the original text, not the lower-cased one, so inputs that differ only in case
     * get separate entries. 512 is only the starting capacity.
     */
    private static final ConcurrentHashMap<String, Boolean> memoCache = new ConcurrentHashMap<>(512);

    private AdultContentDetector() {
    }

    public static boolean isAdultText(String... fields) {
        ComposeSupport.checkParameterNotNull(fields, "fields");
        for (String text : fields) {
            // Null and blank fields are skipped, so a call with no fields, or with only blank
            // ones, returns false.
            if (text != null && !StringUtils.isBlank(text) && checkSingleField(text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean checkSingleField(String text) {
        Boolean cached = memoCache.get(text);
        if (cached != null) {
            return cached.booleanValue();
        }

        // Locale.ROOT makes the lowering independent of the device language. The regex lookarounds
        // treat only a-z as word letters, so a digit or punctuation mark counts as a boundary.
        String lower = text.toLowerCase(Locale.ROOT);
        ComposeSupport.checkNotNullNamed(lower, "toLowerCase(...)");
        boolean result = false;
        Iterator<String> it = SUBSTRING_KEYWORDS.iterator();
        while (true) {
            if (!it.hasNext()) {
                // The bounded regex runs only after every substring keyword has missed. Example:
                // 'Classic' lowers to 'classic', which contains no substring keyword; its 'ass' is
                // preceded by 'l', so the lookbehind rejects it and the result is false. 'bad ass'
                // matches.
                if (BOUNDED_REGEX.find(lower)) {
                    result = true;
                    break;
                }
                break;
            }
            String keyword = it.next();
            if (StringUtils.contains(lower, keyword, false)) {
                result = true;
                break;
            }
        }
        // Keep the cache bounded
        if (memoCache.size() > 8192) {
            // Clearing happens before the put, so right after a reset the map holds only the
            // current text.
            memoCache.clear();
        }
        memoCache.put(text, Boolean.valueOf(result));

        return result;
    }
}
