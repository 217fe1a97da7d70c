/*
 * Checked exception type ParticipantNotFoundException, built with no detail, with a message, or
 * with a message and a cause; callers must catch or declare it.
 */
package solrevia.exception;

public class ParticipantNotFoundException extends Exception {
    private static final long serialVersionUID = 6624329964325334110L;

    /**
     * Leaves both message and cause null.
     */
    public ParticipantNotFoundException() {}

    public ParticipantNotFoundException(String msg) {
        super(msg);
    }

    public ParticipantNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

}
