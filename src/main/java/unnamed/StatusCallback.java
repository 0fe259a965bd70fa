/*
 * Callback that reports either a cancellation or an error message.
 */
package unnamed;

public interface StatusCallback {

	void onCancel();

	void onError(String message);
}
