/*
 * A serialization failure whose message is built from the missing field's name or the unknown
 * index.
 */
package errors;

import kotlinx.serialization.SerializationException;

/** The JSON lacks a required field, or names a field index the class does not have. */
public class FieldException extends SerializationException {
    public FieldException(String missingField) {
        super("Field '" + missingField + "' is required, but it was missing");
    }

    /**
     * For index 7 the message reads "An unknown field for index 7".
     */
    public FieldException(int unknownIndex) {
        super("An unknown field for index " + unknownIndex);
    }
}
