/*
 * Holds a query string and a flag and, when invoked with a database connection, passes all three
 * to one of three DAO helpers chosen by the selector. An argument that is not a DbConnection
 * throws ClassCastException at the cast.
 */
package app.core;

import com.selsara.app.data.local.SelsaRaDao_Impl;

public final class DaoQueryFunction3 implements Invokable {
    public final int selector;
    public final boolean flag;
    public final String query;

    public DaoQueryFunction3(int selector, String query, boolean flag) {
        this.selector = selector;
        this.flag = flag;
        this.query = query;
    }

    @Override
    public final Object invoke(Object object) {
        switch (selector) {
            case 0: {
                return SelsaRaDao_Impl.executeFlagQuery(this.query, (DbConnection) object, this.flag);
            }
            case 1: {
                return SelsaRaDao_Impl.executeFlagLookup(this.query, (DbConnection) object, this.flag);
            }
            // Any selector other than 0 or 1, including negatives, runs the statement helper.
            default: {
                return SelsaRaDao_Impl.executeFlagStatement(this.query, (DbConnection) object, this.flag);
            }
        }
    }
}
