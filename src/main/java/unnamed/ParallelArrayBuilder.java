/*
 * Collects four kinds of keyed entries, each in its own pair of parallel arrays with a count. Each
 * append doubles both arrays of a pair once the first is full, then writes the key and value at
 * the count and advances it. Every pair must be allocated with a nonzero length before its first
 * append, since doubling a zero length leaves it at zero.
 */
package unnamed;

import java.util.Arrays;

public final class ParallelArrayBuilder {
    public int[] intKeys;
    public int[] intValues;
    public int intCount;
    public int[] intIndices;
    public float[] floatValues;
    public int floatCount;
    public int[] intIds;
    public String[] stringValues;
    public int stringCount;
    public int[] boolIds;
    public boolean[] boolValues;
    public int boolCount;

    /**
     * Growth checks only intIndices, so floatValues must be at least as long. Example: at length 4
     * with 4 entries both arrays become 8 long and the entry lands at index 4.
     */
    public final void appendFloat(float value, int index) {
        if (this.floatCount >= this.intIndices.length) {
            this.intIndices = Arrays.copyOf(this.intIndices, this.intIndices.length * 2);
            this.floatValues = Arrays.copyOf(this.floatValues, this.floatValues.length * 2);
        }
        this.intIndices[this.floatCount] = index;
        // The post-increment writes at the old count, then advances it, so index and value stay
        // aligned.
        this.floatValues[this.floatCount++] = value;
    }

    /**
     * Same growth and write order as appendFloat, using intKeys and intValues.
     */
    public final void appendIntPair(int key, int value) {
        if (this.intCount >= this.intKeys.length) {
            this.intKeys = Arrays.copyOf(this.intKeys, this.intKeys.length * 2);
            this.intValues = Arrays.copyOf(this.intValues, this.intValues.length * 2);
        }
        this.intKeys[this.intCount] = key;
        this.intValues[this.intCount++] = value;
    }

    /**
     * Same pattern for ids and strings; a null value is stored as is.
     */
    public final void appendString(int id, String value) {
        if (this.stringCount >= this.intIds.length) {
            this.intIds = Arrays.copyOf(this.intIds, this.intIds.length * 2);
            this.stringValues = Arrays.copyOf(this.stringValues, this.stringValues.length * 2);
        }
        this.intIds[this.stringCount] = id;
        this.stringValues[this.stringCount++] = value;
    }

    /**
     * Same pattern for ids and booleans.
     */
    public final void appendBoolean(int id, boolean value) {
        if (this.boolCount >= this.boolIds.length) {
            this.boolIds = Arrays.copyOf(this.boolIds, this.boolIds.length * 2);
            this.boolValues = Arrays.copyOf(this.boolValues, this.boolValues.length * 2);
        }
        this.boolIds[this.boolCount] = id;
        this.boolValues[this.boolCount++] = value;
    }
}
