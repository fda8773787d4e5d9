/*
 * Maps each question status to a fixed integer and back again.
 */
package enums;

/** Where the player stands on a question; code is what the database stores. */
public enum QuestionStatus {
    LOCKED(0),
    UNANSWERED(1),
    ANSWERED(2);

    public final int code;

    QuestionStatus(int code) {
        this.code = code;
    }

    /**
     * Scans every constant for a matching code, so an unknown code such as 3 or -1 throws instead
     * of returning null.
     */
    public static QuestionStatus fromCode(int code) {
        for (QuestionStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        throw new IllegalArgumentException("No question status with code " + code);
    }
}
