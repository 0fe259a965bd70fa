/*
 * A value key made of a non-empty label, two ActionWrapper formats and two int paddings. Equality
 * and hashing both use all five fields, so instances work as map or set keys.
 */
package unnamed;

import android.text.TextUtils;

public final class ChoiceKey {
    public final String label;
    public final int padding1;
    public final int padding2;
    public final ActionWrapper primaryFormat;
    public final ActionWrapper secondaryFormat;

    public ChoiceKey(String label, ActionWrapper primaryFormat, ActionWrapper secondaryFormat, int i, int i2) {
        // At most one padding may be non-zero. For example, (3, 0) passes, while (3, 2) throws
        // IllegalStateException.
        com.google.common.base.Preconditions.checkState(i == 0 || i2 == 0);
        // TextUtils.isEmpty is true for both null and "", so either one throws here.
        com.google.common.base.Preconditions.checkState(!TextUtils.isEmpty(label));
        this.label = label;
        // Calling getClass() on a null format throws NullPointerException, so a null format is
        // rejected before anything is stored.
        primaryFormat.getClass();
        this.primaryFormat = primaryFormat;
        secondaryFormat.getClass();
        this.secondaryFormat = secondaryFormat;
        this.padding1 = i;
        this.padding2 = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ChoiceKey that = (ChoiceKey) obj;
        return this.padding1 == that.padding1 && this.padding2 == that.padding2 && this.label.equals(that.label) && this.primaryFormat.equals(that.primaryFormat) && this.secondaryFormat.equals(that.secondaryFormat);
    }

    @Override
    public final int hashCode() {
        // The hash starts from the paddings. With padding1 2 and padding2 5, this gives ((2 + 527)
        // * 31 + 5) * 31 = 508524 before the label is combined in.
        int result = HashUtil.combine((((this.padding1 + 527) * 31) + this.padding2) * 31, 31, this.label);
        // The formats are folded in last, using the same fields as equals, so equal keys hash
        // alike.
        return ((this.primaryFormat.hashCode() + result) * 31) + this.secondaryFormat.hashCode();
    }
}
