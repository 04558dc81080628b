/*
 * Function object that runs one of three filtered category queries on SelsaRaDao_Impl, chosen by
 * kind, passing the captured key, timestamp, query and limit together with the call's input as the
 * connection.
 */
package app.core;

import com.selsara.app.data.local.SelsaRaDao_Impl;

import app.core.as3;
import app.core.zf1;

public final class DaoQueryFunction implements zf1 {
    /**
     * 0 selects series, 1 items; every other value falls through to live channels.
     */
    public final int kind;
    public final long timestamp;
    public final String key;
    public final String query;
    public final int limit;

    /**
     * Arguments arrive in a different order from the DAO calls, which take key, timestamp, query,
     * limit, connection.
     */
    public DaoQueryFunction(long timestamp, String key, String query, int limit, int kind) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.key = key;
        this.query = query;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                {
            int limit = this.limit;
            as3 connection = (as3) input;
            return SelsaRaDao_Impl.observeSeriesByCategoryFiltered2(key, timestamp, query, limit, connection);
                }
            case 1:
                {
            int limit = this.limit;
            as3 connection = (as3) input;
            return SelsaRaDao_Impl.observeItemsByCategoryFiltered2(key, timestamp, query, limit, connection);
                }
            default:
                {
            int limit = this.limit;
            as3 connection = (as3) input;
            return SelsaRaDao_Impl.observeLiveChannelsByCategoryFiltered2(key, timestamp, query, limit, connection);
                }
        }
    }
}
