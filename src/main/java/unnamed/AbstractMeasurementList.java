/*
 * Abstract random-access list base that calls its parent constructor with false and also
 * implements zzml and Marker.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzml;

import java.util.RandomAccess;

public abstract class AbstractMeasurementList extends BaseList implements RandomAccess, zzml, Marker {
    protected AbstractMeasurementList() {
        super(false);
    }
}
