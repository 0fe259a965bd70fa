/*
 * Abstract random-access list base that passes false to BaseList's constructor for every subclass.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzmi;

import java.util.RandomAccess;

public abstract class GeneratedList
        extends BaseList
        implements RandomAccess, zzmi, Marker {

     protected GeneratedList() {
        super(false);
    }
}
