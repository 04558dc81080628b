/*
 * sampleTime maps an int index and a Clock to a long value.
 */
package app.core;

public interface TimeProvider {
    long sampleTime(int i, Clock clock);
}
