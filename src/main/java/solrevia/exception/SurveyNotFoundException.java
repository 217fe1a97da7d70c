/*
 * Checked exception type SurveyNotFoundException with the four standard Exception constructors,
 * including one that wraps a cause without a message.
 */
package solrevia.exception;

public class SurveyNotFoundException extends Exception {
    public SurveyNotFoundException() {}

    public SurveyNotFoundException(String message) {
        super(message);
    }

    /**
     * The message becomes cause.toString(), or null when cause is null.
     */
    public SurveyNotFoundException(Throwable cause) {
        super(cause);
    }

    public SurveyNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    private static final long serialVersionUID = 3080791764139613992L;
}
