/*
 * Holds an int and a boolean as one immutable value whose equality and hash use both fields.
 */
package unnamed;

public final class IntBooleanPair {
    public final int number;
    public final boolean flag;

    public IntBooleanPair(int number, boolean flag) {
        this.number = number;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another IntBooleanPair, checked by exact class, whose number and flag both
        // match; null or any other type gives false.
        if (this != other) {
            if (other != null) {
                Class<?> cls = other.getClass();
                Class<?> localcls = IntBooleanPair.class;
                if (localcls == cls) {
                    IntBooleanPair pair = (IntBooleanPair) other;
                    if (this.number == pair.number) {
                        if (this.flag == pair.flag) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is number times 31 plus 1 for true: (2, true) gives 63 and (2, false) gives 62.
        int i = this.number;
        return i * 31 + (this.flag ? 1 : 0);
    }
}
