/*
 * Value pair of a text, held as an ImageData, and the OffsetMap that goes with it, compared and
 * hashed by both fields.
 */
package app.core;

public final class TransformedText {
    public final ImageData text;
    public final OffsetMap offsetMapping;

    public TransformedText(ImageData annotatedString, OffsetMap offsetMapping) {
        this.text = annotatedString;
        this.offsetMapping = offsetMapping;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (! (obj instanceof TransformedText)) {
                return false;
            }
            TransformedText transformedText2 = (TransformedText) obj;
            ImageData annotatedString = transformedText2.text;
            if (! Checks.areEqual(this.text, annotatedString)) {
                return false;
            }
            if (! Checks.areEqual(this.offsetMapping, transformedText2.offsetMapping)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so hashCode needs them non-null; for example, a text hash
        // of 2 and a mapping hash of 5 give 2 * 31 + 5 = 67.
        int hash = this.text.hashCode() * 31;

        hash += this.offsetMapping.hashCode();

        return hash;
    }

    /**
     * Renders both fields through their own toString, in the form TransformedText(text=...,
     * offsetMapping=...).
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TransformedText(text=");
        builder.append(this.text);
        builder.append(", offsetMapping=");
        builder.append(this.offsetMapping);
        builder.append(")");
        return builder.toString();
    }
}
