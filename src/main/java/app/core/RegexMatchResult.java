package app.core;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Wraps a matched {@link Matcher} and the input {@link CharSequence} it was
 * run over. {@link #getGroups()} exposes the capture groups as a lazily
 * created {@link java.util.List List} over this result, and {@link #next()}
 * advances to the next match, returning {@code null} when there is none.
 */
public final class RegexMatchResult implements MatchResult {

    /**
     * Never reassigned, so every call to getRange() and next() reads the same match.
     */
    public final Matcher      matcher;
    public final CharSequence input;
    public       MatchGroups  groups;

    /**
     * @param matcher the matcher positioned past a successful {@code find()}.
     * @param input   the character sequence the matcher was run over;
     *                never {@code null}.
     */
    public RegexMatchResult(final Matcher matcher, final CharSequence input) {
        Checks.checkParameterNotNull(input, "input");
        this.matcher = matcher;
        this.input   = input;
    }

    /**
     * Built on the first call and reused afterwards, so repeated calls return the same list.
     */
    @Override
    public List getGroups() {
        MatchGroups g = groups;
        if (g == null) {
            g = new MatchGroups(this);
            groups = g;
        }
        Checks.checkNotNull(g);
        return g;
    }

    @Override
    public IndexRange getRange() {
        return RangeUtil.of(matcher.start(), matcher.end());
    }

    /**
     * Advances to the next match over the same input, or {@code null}.
     *
     * <p>The next search starts one character past the previous match when it
     * was empty. A fresh matcher is built from the same {@link Pattern} so
     * this result's own state is left untouched.</p>
     *
     * @return the next {@link RegexMatchResult}, or {@code null} when no
     *     further match exists.
     */
    public RegexMatchResult next() {
        // After an empty match, searching from its end would find it again forever. For example,
        // an empty match at 3 moves the next search to 4.
        final int nextIndex = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);

        // find(int) throws when the start exceeds the length. A start equal to the length is still
        // searched, so an empty match at the end can be found.
        return nextIndex <= input.length()
                ? searchNextMatch(matcher.pattern(), input, nextIndex)
                : null;
    }

    /**
     * Runs {@code pattern} over {@code input} from {@code index} and, on a
     * hit, returns the resulting {@link RegexMatchResult}.
     *
     * @param pattern the pattern to search with.
     * @param input   the character sequence to search.
     * @param index   the index to begin the search at.
     * @return the match result, or {@code null} when the pattern finds nothing
     *     past {@code index}.
     */
    private static RegexMatchResult searchNextMatch(
            final Pattern pattern, final CharSequence input, final int index) {
        // A new matcher is used so this result's start() and end() stay fixed.
        final Matcher nextMatch = pattern.matcher(input);
        Checks.checkNotNullExpressionValue(nextMatch, "matcher(...)");

        return nextMatch.find(index) ? new RegexMatchResult(nextMatch, input) : null;
    }
}
