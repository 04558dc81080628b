/*
 * Builds a Connector for a SlotPair; TimedConnectorFactory wraps this result in a
 * SizeLimitedCache.
 */
package app.core;

public interface ConnectorFactory extends ConnectorBase {
    Connector create(SlotPair st);
}
