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

    /** value.em, packed (the turbo splash's letter spacing). */
    public static long em(double value) {
        return TextUnits.em(value);
    }

    /** Modifier.border(width, color, shape), under the name the renewal card uses. */
    public static androidx.compose.ui.Modifier border(androidx.compose.ui.Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return FlowCollector2.border(modifier, width, color, shape);
    }

    /** Modifier.border(width, brush, shape). */
    public static androidx.compose.ui.Modifier borderBrush(androidx.compose.ui.Modifier modifier, float width, androidx.compose.ui.graphics.Brush brush, androidx.compose.ui.graphics.Shape shape) {
        return FlowCollector2.borderBrush(modifier, width, brush, shape);
    }
}
