package errors;

/** Keeps a secondary failure with the exception that is already being thrown. */
public final class SuppressedExceptions {

    private SuppressedExceptions() {
    }

    /** Adds exception to cause's suppressed exceptions. */
    public static void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
