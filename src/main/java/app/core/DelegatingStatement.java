/*
 * Wraps a SqliteStatement so callers keep the same bind, step, read and reset calls. Two calls do
 * more than pass through: bindString checks its value before the delegate sees it, and close adds
 * its reset step.
 */
package app.core;

/**
 * Forwards every call to delegate. close() calls reset() and then close() on the delegate, in that
 * order.
 */
public final class DelegatingStatement implements SqliteStatement {

    /**
     * Public, so code holding the wrapper can reach the underlying statement directly and skip the
     * bindString check.
     */
    public final SqliteStatement delegate;

    public DelegatingStatement(SqliteStatement statement) {
        this.delegate = statement;
    }

    @Override
    public final void bindString(int index, String value) {
        // A null string throws here and never reaches the delegate, so SQL NULL has to go through
        // bindNull.
        RuntimeChecks.checkParameterNotNull(value, "value");
        delegate.bindString(index, value);
    }

    @Override
    public final boolean moveToNext() {
        // The delegate's result is returned unchanged; hasRow and the column getters then read
        // whatever row the delegate is on.
        return delegate.moveToNext();
    }

    @Override
    public final void bindDouble(int index, double value) {
        delegate.bindDouble(index, value);
    }

    @Override
    public final String getString(int columnIndex) {
        return delegate.getString(columnIndex);
    }

    @Override
    public final void close() {
        // There is no try/finally, so if reset throws, the delegate's close is not reached.
        delegate.reset();
        delegate.close();
    }

    @Override
    public final void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    @Override
    public final void bindNull(int index) {
        delegate.bindNull(index);
    }

    @Override
    public final int getColumnCount() {
        return delegate.getColumnCount();
    }

    @Override
    public final String getColumnName(int columnIndex) {
        return delegate.getColumnName(columnIndex);
    }

    @Override
    public final double getDouble(int columnIndex) {
        return delegate.getDouble(columnIndex);
    }

    @Override
    public final long getLong(int columnIndex) {
        return delegate.getLong(columnIndex);
    }

    @Override
    public final void execute() {
        delegate.execute();
    }

    @Override
    public final boolean isNull(int columnIndex) {
        return delegate.isNull(columnIndex);
    }

    @Override
    public final void reset() {
        delegate.reset();
    }

    @Override
    public final boolean hasRow() {
        return delegate.hasRow();
    }
}
