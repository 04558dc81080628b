/*
 * Factory that wraps each Connector from the inner factory in a SizeLimitedCache, using the stored
 * options and timeout, so every Store it returns is built from these three values.
 */
package app.core;

public final class TimedConnectorFactory implements ConnectionFactory {
    public final ConnectorFactory factory;
    public final CacheOptions options;
    public final long timeout;

    public TimedConnectorFactory(ConnectorFactory connectorFactory, CacheOptions cacheOptions, long j) {
        this.factory = connectorFactory;
        this.options = cacheOptions;
        this.timeout = j;
    }

    @Override
    public final Store create(SlotPair st) {
        return new SizeLimitedCache(this.factory.create(st), this.options, this.timeout);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TimedConnectorFactory)) {
            return false;
        }
        TimedConnectorFactory timedConnectorFactory = (TimedConnectorFactory) obj;
        // The factory is compared with equals, the options by reference and the timeout by value.
        return Checks.areEqual(timedConnectorFactory.factory, this.factory) && timedConnectorFactory.options == this.options && timedConnectorFactory.timeout == this.timeout;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with multiplier 31. The long timeout is folded into an int by
        // XORing its high and low halves; equal references give equal option hashes, which keeps
        // this consistent with equals.
        return (((this.factory.hashCode() * 31) + this.options.hashCode()) * 31) + ((int) (this.timeout ^ (this.timeout >>> 32)));
    }
}
