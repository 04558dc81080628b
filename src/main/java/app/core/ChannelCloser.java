/*
 * Ties a data source to an event channel made at construction; each close() sends one unit value
 * into that channel.
 */
package app.core;

public final class ChannelCloser implements Closeable3 {
    public final EventChannel channel;
    public final DataSource2 source;

    public ChannelCloser(DataSource2 dataSource2) {
        this.source = dataSource2;
        this.channel = ListUtils.createChannel(0, null, null, 7);
    }

    @Override
    public final void close() {
        this.channel.send(UnitValue.INSTANCE);
    }
}
