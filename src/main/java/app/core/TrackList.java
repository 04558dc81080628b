/*
 * A list type that also has the regex-matches iterator interface.
 */
package app.core;

import java.util.List;

public interface TrackList extends List, RegexMatchesIterator {
}
