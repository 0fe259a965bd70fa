// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: the fields of a message that its schema does not know, kept as tag and value in arrival order.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class zzoj {
    private final List<Integer> tags = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public static zzoj a() {
        return new zzoj();
    }

    public void b(int tag, Object value) {
        tags.add(tag);
        values.add(value);
    }
}
