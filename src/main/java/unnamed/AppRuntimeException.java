/*
 * Unchecked exception that passes a message, a cause, or both straight to RuntimeException.
 */
package unnamed;

public final class AppRuntimeException extends RuntimeException {

	public AppRuntimeException(String message) {
		super(message);
	}

	public AppRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

	public AppRuntimeException(Throwable cause) {
		super(cause);
	}
}
