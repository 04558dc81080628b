/*
 * Adapts one of five static queries on the DAO into a Function1 over a SQLiteConnection. The kind
 * fixed at construction picks the query, and the stored DAO is always passed as its first
 * argument.
 */
package app.core;

import com.selsara.app.data.local.SelsaRaDao_Impl;

public final class DaoQueryLambda implements Function1 {
    public final int kind;
    public final SelsaRaDao_Impl dao;

    public DaoQueryLambda(SelsaRaDao_Impl selsaRaDao_Impl, int i) {
        this.kind = i;
        this.dao = selsaRaDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 3 map to their own queries. Any other value, including a negative one, falls
        // through to queryActivePlaylist.
        switch (this.kind) {
            case 0:
                return SelsaRaDao_Impl.observeVisiblePlaylists(this.dao, (SQLiteConnection) obj);
            case 1:
                return SelsaRaDao_Impl.queryAllPlaylists(this.dao, (SQLiteConnection) obj);
            case 2:
                return SelsaRaDao_Impl.observeAllPlaylistsIncludingHidden2(this.dao, (SQLiteConnection) obj);
            case 3:
                return SelsaRaDao_Impl.executeQuery(this.dao, (SQLiteConnection) obj);
            default:
                return SelsaRaDao_Impl.queryActivePlaylist(this.dao, (SQLiteConnection) obj);
        }
    }
}
