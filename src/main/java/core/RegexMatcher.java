package core;

import java.util.regex.Pattern;

/** The minified name of kotlin.text.Regex, with the members its callers use. */
public final class RegexMatcher {
    private final Pattern pattern;

    public RegexMatcher(String pattern) {
        this(pattern, 0);
    }

    public RegexMatcher(String pattern, int flags) {
        this.pattern = Pattern.compile(pattern, flags);
    }

    /** Regex.containsMatchIn: whether any part of the input matches. */
    public boolean find(CharSequence input) {
        return pattern.matcher(input).find();
    }
}
