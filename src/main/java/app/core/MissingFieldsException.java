/*
 * A SerializationError that also carries the list of missing fields, along with a message and a
 * cause of the same type.
 */
package app.core;

import java.util.List;

public final class MissingFieldsException extends SerializationError {
    public final List missingFields;

    public MissingFieldsException(List missingFields, String message, MissingFieldsException cause) {
        super(message, cause);
        this.missingFields = missingFields;
    }
}
