/*
 * Marker interface that adds no members to ComposeContentSource.
 */
package app.core;

public interface PlaybackHintListener extends ComposeContentSource {
}
