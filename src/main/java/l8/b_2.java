package l8;

import errors.FieldException;

/** The JSON lacks a required field, or names a field index the class does not have. */
public final class b_2 extends FieldException {
    public b_2(String missingField) {
        super(missingField);
    }

    public b_2(int unknownIndex) {
        super(unknownIndex);
    }
}
