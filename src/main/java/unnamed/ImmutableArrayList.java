package unnamed;

import com.google.android.gms.internal.cast.zzyf;

import java.util.RandomAccess;

public abstract class ImmutableArrayList extends CastAbstractProtobufList implements RandomAccess, zzyf {
    protected ImmutableArrayList() {
        // Every subclass reaches CastAbstractProtobufList with false. RandomAccess marks index access as cheap for list
        // algorithms.
        super(false);
    }
}
