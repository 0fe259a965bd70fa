/*
 * Callback with two outcomes: onSuccess receives an untyped result and onError the failure.
 */
package unnamed;

public interface ResultCallback2 {

    void onError(Throwable e);

    void onSuccess(Object result);
}
