package errors;

/**
 * Stand-in for AndroidX startup's StartupException: a failure while building a component.
 */
public final class WrappedException extends RuntimeException {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
