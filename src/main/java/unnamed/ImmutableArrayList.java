package unnamed;

import com.google.android.gms.internal.cast.zzyf;

import java.util.RandomAccess;

public abstract class ImmutableArrayList extends s78 implements RandomAccess, zzyf {
    protected ImmutableArrayList() {
        // Every subclass reaches s78 with false. RandomAccess marks index access as cheap for list
        // algorithms.
        super(false);
    }
}
