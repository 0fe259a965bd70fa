/*
 * Abstract receiver that takes a result through onResult and completion through onFinished.
 */
package unnamed;

public abstract class Callback {

    public abstract void onFinished();

    public abstract void onResult(Object result);

}
