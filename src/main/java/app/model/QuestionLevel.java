/*
 * Maps a question's difficulty to its stored integer; LEVEL1, with code 1, is the only level.
 */
package app.model;

/** A question's difficulty; code is what the database stores. */
public enum QuestionLevel {
    LEVEL1(1);

    private final int code;

    QuestionLevel(int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }
}
