/*
 * Declares a prepared SQL statement that binds values by index, steps through rows, reads columns
 * and resets; close declares no checked exception, which suits try-with-resources.
 */
package app.core;

public interface SqliteStatement extends AutoCloseable {
    void bindString(int i, String value);

    boolean moveToNext();

    void bindDouble(int i, double value);

    String getString(int i);

    void bindLong(int i, long value);

    void bindNull(int i);

    int getColumnCount();

    String getColumnName(int i);

    double getDouble(int i);

    long getLong(int i);

    void execute();

    boolean isNull(int i);

    void reset();

    boolean hasRow();

    void close();
}
