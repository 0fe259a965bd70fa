/*
 * Abstract Binder base that also implements StubInterface and IInterface.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements StubInterface, IInterface {
    public static final int TRANSACTION_DEFAULT = 0;

}
