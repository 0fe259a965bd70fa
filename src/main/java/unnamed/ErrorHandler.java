/*
 * Receives a Throwable through onError when an error is reported.
 */
package unnamed;

public interface ErrorHandler extends BaseListener {
    void onError(Throwable th);
}
