/*
 * Function bound to a query string, row id and limit. When invoked with a DbConnection, it passes
 * them to one of nine static SelsaRaDao_Impl methods chosen by queryType and returns that method's
 * result.
 */
package app.core;

import com.selsara.app.data.local.SelsaRaDao_Impl;

public final class DaoQueryFunction2 implements UnaryFunction {
    public final int queryType;
    public final long rowId;
    public final String query;
    public final int limit;

    /**
     * The parameter order (rowId, query, limit, queryType) differs from the order in which the DAO
     * methods take the values (query, rowId, limit).
     */
    public DaoQueryFunction2(long rowId, String query, int limit, int queryType) {
        this.queryType = queryType;
        this.rowId = rowId;
        this.query = query;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object obj) {
        // queryType is fixed at construction, so an instance always calls the same DAO method. obj
        // must be a DbConnection, or the cast throws ClassCastException.
        switch (queryType) {
            case 0:
                return SelsaRaDao_Impl.queryWithIdAndLimit(query, (long) rowId, limit, (DbConnection) obj);
            case 1:
                return SelsaRaDao_Impl.selectWithIdAndLimit(query, (long) rowId, limit, (DbConnection) obj);
            case 2:
                return SelsaRaDao_Impl.loadWithIdAndLimit(query, (long) rowId, limit, (DbConnection) obj);
            case 3:
                return SelsaRaDao_Impl.fetchWithIdAndLimit(query, (long) rowId, limit, (DbConnection) obj);
            case 4:
                return SelsaRaDao_Impl.readWithIdAndLimit(query, (long) rowId, limit, (DbConnection) obj);
            case 5:
                return SelsaRaDao_Impl.findWithIdAndLimit(query, (long) rowId, limit, (DbConnection) obj);
            case 6:
                return SelsaRaDao_Impl.getWithIdAndLimit(query, (long) rowId, limit, (DbConnection) obj);
            case 7:
                return SelsaRaDao_Impl.listWithIdAndLimit(query, (long) rowId, limit, (DbConnection) obj);
            // Any queryType outside 0 to 7, including negative values, lands here.
            default:
                return SelsaRaDao_Impl.collectWithIdAndLimit(query, (long) rowId, limit, (DbConnection) obj);
        }
    }
}
