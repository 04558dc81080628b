package app.core;

import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/** The minified name of androidx.sqlite.SQLite and androidx.room.util.TableInfo statics; hands on to them. */
public final class SqlUtilKt {
    private SqlUtilKt() {
    }

    public static void execSql(String sql, SQLiteConnection connection) {
        SQLite.execSQL(connection, sql);
    }

    public static TableInfo readTableSchema(String tableName, SQLiteConnection connection) {
        return TableInfo.read(connection, tableName);
    }
}
