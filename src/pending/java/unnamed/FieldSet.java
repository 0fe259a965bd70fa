/*
 * Stores values keyed by zzxv descriptors in a SmallSortedMap, whose entries sit in an indexed
 * part (entryAt below p) and an overflow set. makeImmutable, isInitialized and clone all walk both
 * parts. setField checks each value with verifyType, copies list values into a new ArrayList, and
 * sets hasLazyField when a zzys value is stored; iterator2 then wraps its entry iterator.
 * makeImmutable calls zzA on zzyd values, swaps list values and the map's inner maps for
 * unmodifiable views, and flags the map and the set; DEFAULT_INSTANCE is built already frozen.
 * computeEntrySize and computeFieldSize work out per-entry sizes.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzaap;
import com.google.android.gms.internal.cast.zzaaq;
import com.google.android.gms.internal.cast.zzpm;
import com.google.android.gms.internal.cast.zzxk;
import com.google.android.gms.internal.cast.zzxp;
import com.google.android.gms.internal.cast.zzxv;
import com.google.android.gms.internal.cast.zzyd;
import com.google.android.gms.internal.cast.zzym;
import com.google.android.gms.internal.cast.zzys;
import com.google.android.gms.internal.cast.zzzi;
import com.google.android.gms.internal.cast.zzzj;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FieldSet {
    public static final FieldSet DEFAULT_INSTANCE = new FieldSet(0);
    public final SmallSortedMap fields;
    public boolean isImmutable;
    /**
     * Set only by setField when the stored value itself is a zzys, and copied by clone; nothing
     * shown clears it.
     */
    public boolean hasLazyField;

    public FieldSet() {
        this.fields = new SmallSortedMap();
    }

    /**
     * Entries whose zzc() is not MESSAGE pass at once. A single value passes through zzr() when it
     * is a zzzj and passes outright as a zzys; any other type logs and fails. For a list, each
     * element gets the same test, the first failure stops the scan, and an empty list passes.
     */
    public static boolean isInitializedEntry(Map.Entry entry) {
        zzxv descriptor = (zzxv) entry.getKey();
        if (descriptor.zzc() != zzaaq.MESSAGE) {
            return true;
        }
        if (!descriptor.zzd()) {
            Object value = entry.getValue();
            if (value instanceof zzzj) {

                return ((zzzj) value).zzr();
            }
            if (value instanceof zzys) {
                return true;
            }
            CoroutineErrors.log("Wrong object type used with protocol message reflection.");

            return false;
        }
        List list = (List) entry.getValue();
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            Object next = list.get(i2);
            if (next instanceof zzzj) {
                if (!((zzzj) next).zzr()) {
                    return false;
                }
            } else {
                if (!(next instanceof zzys)) {
                    CoroutineErrors.log("Wrong object type used with protocol message reflection.");
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * An empty map returns the shared empty iterator without building an entry set. When a zzys
     * was stored, the entry iterator is wrapped in an IteratorAdapter with argument 6.
     */
    public final Iterator iterator2() {
        SmallSortedMap smallSortedMap = this.fields;
        if (smallSortedMap.isEmpty()) {
            return Collections.emptyIterator();
        }
        if (this.hasLazyField) {
            return new IteratorAdapter(((EntrySet) smallSortedMap.entrySet()).iterator(), 6);
        }
        return ((EntrySet) smallSortedMap.entrySet()).iterator();
    }

    public final void makeImmutable() {
        // Repeat calls return at once, so freezing happens only once per set.
        if (this.isImmutable) {
            return;
        }
        // zzA runs on every zzyd value in both parts before any list is wrapped.
        int count = this.fields.p;
        for (int i2 = 0; i2 < count; ++i2) {
            Map.Entry entryEntryAt = this.fields.entryAt(i2);
            if (entryEntryAt.getValue() instanceof zzyd) {
                ((zzyd) entryEntryAt.getValue()).zzA();
            }
        }
        Iterator it = this.fields.overflowEntrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getValue() instanceof zzyd) {
                ((zzyd) entry.getValue()).zzA();
            }
        }
        SmallSortedMap smallSortedMap = this.fields;
        // For descriptors whose zzd() is true, the list values are replaced with unmodifiable
        // views; this is skipped when the map is already flagged immutable.
        if (!smallSortedMap.immutable) {
            for (int i3 = 0; i3 < smallSortedMap.p; ++i3) {
                Map.Entry entryEntryAt2 = smallSortedMap.entryAt(i3);
                if (((zzxv) entryEntryAt2.getKey()).zzd()) {
                    entryEntryAt2.setValue(Collections.unmodifiableList((List) entryEntryAt2.getValue()));
                }
            }
            for (Map.Entry entry2 : (Set<Map.Entry>) smallSortedMap.overflowEntrySet()) {
                if (((zzxv) entry2.getKey()).zzd()) {
                    entry2.setValue(Collections.unmodifiableList((List) entry2.getValue()));
                }
            }
        }
        SmallSortedMap smallSortedMap2 = this.fields;
        if (!smallSortedMap2.immutable) {
            // Empty inner maps become Collections.emptyMap(), and others become unmodifiable
            // views; after that the map is flagged so this block never runs twice.
            smallSortedMap2.overflowEntries = smallSortedMap2.overflowEntries.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(smallSortedMap2.overflowEntries);
            SmallSortedMap smallSortedMap3 = this.fields;
            smallSortedMap3.entrySetView = smallSortedMap3.entrySetView.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(smallSortedMap3.entrySetView);
            this.fields.immutable = true;
        }
        this.isImmutable = true;
    }

    /**
     * Stops at the first failing entry, checking the indexed part before the overflow set. An
     * empty set is initialized.
     */
    public final boolean isInitialized() {
        SmallSortedMap smallSortedMap = this.fields;
        int count = smallSortedMap.p;
        for (int i2 = 0; i2 < count; ++i2) {
            Map.Entry entryEntryAt = smallSortedMap.entryAt(i2);
            if (!isInitializedEntry(entryEntryAt)) {

                return false;
            }
        }
        Iterator it = smallSortedMap.overflowEntrySet().iterator();
        while (it.hasNext()) {
            if (!isInitializedEntry((Map.Entry) it.next())) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only the entries decide equality and hashCode. A frozen and an unfrozen set with the
        // same entries are equal, whatever hasLazyField says.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldSet)) {

            return false;
        }
        return this.fields.equals(((FieldSet) obj).fields);
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }

    /**
     * When zzd() is true, a non-List value is logged and dropped, so nothing is stored. Otherwise
     * each element is type-checked and copied into a new ArrayList, so later changes to the
     * caller's list don't reach this set. A list that holds zzys elements doesn't set
     * hasLazyField, because obj is then the ArrayList.
     */
    public final void setField(zzxv descriptor, Object obj) {
        if (descriptor.zzd()) {
            if (!(obj instanceof List)) {
                CoroutineErrors.log("Wrong object type used with protocol message reflection.");

                return;
            }
            List<Object> list = (List) obj;
            int size = list.size();
            ArrayList arrayList = new ArrayList(size);
            for (int i2 = 0; i2 < size; i2++) {
                Object obj2 = list.get(i2);
                verifyType(descriptor, obj2);
                arrayList.add(obj2);
            }
            obj = arrayList;
        } else {
            verifyType(descriptor, obj);
        }
        if (obj instanceof zzys) {
            this.hasLazyField = true;
        }
        this.fields.put(descriptor, obj);
    }

    @Override
    public final Object clone() {
        // Copies through setField, so lists are copied again and types checked again, while
        // non-list values are shared. The copy starts mutable even when this set is frozen.
        FieldSet fieldSet = new FieldSet();
        SmallSortedMap smallSortedMap = this.fields;
        int count = smallSortedMap.p;
        for (int i2 = 0; i2 < count; ++i2) {
            Map.Entry entryEntryAt = smallSortedMap.entryAt(i2);
            fieldSet.setField((zzxv) entryEntryAt.getKey(), entryEntryAt.getValue());
        }
        for (Map.Entry entry : (Set<Map.Entry>) smallSortedMap.overflowEntrySet()) {
            fieldSet.setField((zzxv) entry.getKey(), entry.getValue());
        }
        fieldSet.hasLazyField = this.hasLazyField;

        return fieldSet;
    }

    /**
     * For a zzc() of MESSAGE with zzd() and zze() both false, the size adds zzxp.zzv of 8, 8, 16
     * and the field number to ArrayGrowth.computeSize of the value's size. That size comes from
     * zzb() for a zzys and from zzE() otherwise. Every other entry goes to computeFieldSize.
     */
    public static final int computeEntrySize(Map.Entry entry) {
        zzxv descriptor = (zzxv) entry.getKey();
        Object value = entry.getValue();
        if (descriptor.zzc() == zzaaq.MESSAGE && !descriptor.zzd() && !descriptor.zze()) {
            if (!(value instanceof zzys)) {
                int size = ((zzzi) value).zzE();
                return zzxp.zzv(8) + zzxp.zzv(8) + zzxp.zzv(16) + zzxp.zzv(((zzxv) entry.getKey()).zza()) + ArrayGrowth.computeSize(size, size, zzxp.zzv(24));
            }

            int size = ((zzys) value).zzb();
            return zzxp.zzv(8) + zzxp.zzv(8) + zzxp.zzv(16) + zzxp.zzv(((zzxv) entry.getKey()).zza()) + ArrayGrowth.computeSize(size, size, zzxp.zzv(24));
        }

        return computeFieldSize(descriptor, value);
    }

    /**
     * The argument is unused; this builds an empty set that is already frozen.
     */
    public FieldSet(int ignored) {
        this.fields = new SmallSortedMap();
        makeImmutable();
        makeImmutable();
    }

    // Element sizes are not computed here; those paths fail with a NullPointerException.
    public static int computeFieldSize(zzxv descriptor, Object obj) {
        descriptor.zzb();
        int number = descriptor.zza();
        if (!descriptor.zzd()) {
            zzxp.zzv(number << 3);
            zzaap doubleType = zzaap.DOUBLE;
            zzaaq intType = zzaaq.INT;
            throw null;
        }
        // An empty list returns 0 on both list branches.
        List list = (List) obj;
        int size = list.size();
        if (descriptor.zze()) {
            if (!list.isEmpty()) {
                if (size > 0) {
                    list.get(0);
                    zzaap doubleType = zzaap.DOUBLE;
                    zzaaq intType = zzaaq.INT;
                    throw null;
                }
                int tagSize = zzxp.zzv(number << 3);

                return zzxp.zzv(0) + tagSize;
            }
        } else if (size > 0) {
            list.get(0);
            zzxp.zzv(number << 3);
            zzaap doubleType = zzaap.DOUBLE;
            zzaaq intType = zzaaq.INT;
            throw null;
        }

        return 0;
    }

    /**
     * obj.getClass() throws on null. The ordinal of descriptor.zzb().zza() picks the accepted
     * classes: 0 Integer, 1 Long, 2 Float, 3 Double, 4 Boolean, 5 String, 6 zzxk or byte[], 7
     * Integer or zzpm, 8 zzzi or zzys. A mismatch, or any other ordinal, reaches
     * Assertions.throwIllegalArgumentFormatted with the field number, the expected type and the
     * value's class. An Integer 5 for ordinal 1 fails.
     */
    public static final void verifyType(zzxv descriptor, Object obj) {
        zzaap zzaapVarZzb = descriptor.zzb();
        Charset charset = zzym.a;
        obj.getClass();
        zzaap doubleType = zzaap.DOUBLE;
        zzaaq intType = zzaaq.INT;
        boolean z2 = false;
        switch (zzaapVarZzb.zza().ordinal()) {
            case 0:
                if (obj instanceof Integer) {
                    z2 = true;
                }
                break;
            case 1:
                if (obj instanceof Long) {
                    z2 = true;
                }
                break;
            case 2:
                if (obj instanceof Float) {
                    z2 = true;
                }
                break;
            case 3:
                if (obj instanceof Double) {
                    z2 = true;
                }
                break;
            case 4:
                if (obj instanceof Boolean) {
                    z2 = true;
                }
                break;
            case 5:
                if (obj instanceof String) {
                    z2 = true;
                }
                break;
            case 6:
                if ((obj instanceof zzxk) || (obj instanceof byte[])) {
                    z2 = true;
                }
                break;
            case 7:
                if ((obj instanceof Integer) || (obj instanceof zzpm)) {
                    z2 = true;
                }
                break;
            case 8:
                if ((obj instanceof zzzi) || (obj instanceof zzys)) {
                    z2 = true;
                }
                break;
        }
        if (!z2) {
            Assertions.throwIllegalArgumentFormatted("Wrong object type used with protocol message reflection.\nField number: %d, field java type: %s, value type: %s\n", new Object[]{Integer.valueOf(descriptor.zza()), descriptor.zzb().zza(), obj.getClass().getName()});
        }
    }
}
