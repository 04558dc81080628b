/*
 * Converts the implementing value to a TimePoint through toInstant.
 */
package app.core;

public interface InstantProvider {
    TimePoint toInstant();
}
