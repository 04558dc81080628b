/*
 * Immutable pair of a title and a body, with equality over both fields, a matching hash, and a
 * readable string form.
 */
package app.core;

public final class LegalClause {
    public final String title;
    public final String body;

    public LegalClause(String title, String body) {
        this.title = title;
        this.body = body;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LegalClause)) return false;
        LegalClause that = (LegalClause) other;
        if (!Checks.areEqual(this.title, that.title)) return false;
        if (!Checks.areEqual(this.body, that.body)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 × title hash + body hash. It calls hashCode on each field directly, so
        // both fields must be non-null here.
        int result = this.title.hashCode() * 31;
        return this.body.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "LegalClause(title=" + this.title + ", body=" + this.body + ")";
    }
}
