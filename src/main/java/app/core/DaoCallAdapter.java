/*
 * Turns a fixed key and limit into a one-argument function that runs a DAO query on the
 * SQLiteConnection it is given. The kind value chooses which of twelve static SelsaRaDao_Impl
 * queries runs, and the query's result is returned unchanged.
 */
package app.core;

import com.selsara.app.data.local.SelsaRaDao_Impl;

public final class DaoCallAdapter implements Function1 {
    /**
     * Values 0 to 10 each select a dedicated query. Any other value, whether negative or above 10,
     * falls through to queryRecentWatchedSeries.
     */
    public final int kind;
    /**
     * The same key and limit are fed to whichever query is selected. Both are captured at
     * construction and never change afterwards.
     */
    public final long key;
    public final int limit;
    
    /**
     * Arguments arrive in the order key, limit, kind, which differs from the field order. Swapping
     * limit and kind still compiles, because both are int.
     */
    public DaoCallAdapter(long key, int limit, int kind) {
        this.kind = kind;
        this.key = key;
        this.limit = limit;
    }
    
    /**
     * container must be an SQLiteConnection; anything else fails the cast with ClassCastException
     * before any query runs.
     */
    @Override
    public final Object invoke(Object container) {
        // Each kind binds the key and limit to a different DAO query.
        switch (this.kind) {
            case 0: {
                int limit = this.limit;
                SQLiteConnection connection = (SQLiteConnection) container;
                return SelsaRaDao_Impl.firstKeyedQuery(this.key, limit, connection);
            }
            case 1: {
                int limit = this.limit;
                SQLiteConnection connection = (SQLiteConnection) container;
                return SelsaRaDao_Impl.secondKeyedQuery(this.key, limit, connection);
            }
            case 2: {
                int limit = this.limit;
                SQLiteConnection connection = (SQLiteConnection) container;
                return SelsaRaDao_Impl.thirdKeyedQuery(this.key, limit, connection);
            }
            case 3: {
                int limit = this.limit;
                SQLiteConnection connection = (SQLiteConnection) container;
                return SelsaRaDao_Impl.fourthKeyedQuery(this.key, limit, connection);
            }
            case 4: {
                int limit = this.limit;
                SQLiteConnection connection = (SQLiteConnection) container;
                return SelsaRaDao_Impl.fifthKeyedQuery(this.key, limit, connection);
            }
            case 5: {
                int limit = this.limit;
                SQLiteConnection connection = (SQLiteConnection) container;
                return SelsaRaDao_Impl.sixthKeyedQuery(this.key, limit, connection);
            }
            case 6: {
                int limit = this.limit;
                SQLiteConnection connection = (SQLiteConnection) container;
                return SelsaRaDao_Impl.seventhKeyedQuery(this.key, limit, connection);
            }
            case 7: {
                int limit = this.limit;
                SQLiteConnection connection = (SQLiteConnection) container;
                return SelsaRaDao_Impl.eighthKeyedQuery(this.key, limit, connection);
            }
            case 8: {
                int limit = this.limit;
                SQLiteConnection connection = (SQLiteConnection) container;
                return SelsaRaDao_Impl.ninthKeyedQuery(this.key, limit, connection);
            }
            case 9: {
                int limit = this.limit;
                SQLiteConnection connection = (SQLiteConnection) container;
                return SelsaRaDao_Impl.tenthKeyedQuery(this.key, limit, connection);
            }
            case 10: {
                int limit = this.limit;
                SQLiteConnection connection = (SQLiteConnection) container;
                return SelsaRaDao_Impl.eleventhKeyedQuery(this.key, limit, connection);
            }
            // Reached by every kind outside 0..10, so an unexpected kind still runs a query
            // instead of throwing.
            default: {
                int limit = this.limit;
                SQLiteConnection connection = (SQLiteConnection) container;
                return SelsaRaDao_Impl.queryRecentWatchedSeries(this.key, limit, connection);
            }
        }
    }
}
