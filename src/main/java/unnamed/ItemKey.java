/*
 * Value key for a list item, made of two ints and four nullable strings. It has field-by-field
 * equality and a matching hash, so equal keys can be found in hash-based collections.
 */
package unnamed;

import android.text.TextUtils;

public final class ItemKey {

    public final int typeCode;
    public final int sortOrder;
    public final String label;
    public final String primaryText;
    public final String secondaryText;
    public final String imageUrl;

    public ItemKey(int i, int i2, String str, String str2, String str3, String str4) {
        this.typeCode = i;
        this.sortOrder = i2;
        this.label = str;
        this.primaryText = str2;
        this.secondaryText = str3;
        this.imageUrl = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ItemKey itemKey = (ItemKey) obj;
        // TextUtils.equals treats two nulls as equal. A null text field therefore matches another
        // null, but not an empty string.
        if (this.typeCode == itemKey.typeCode && this.sortOrder == itemKey.sortOrder && TextUtils.equals(this.label, itemKey.label) && TextUtils.equals(this.primaryText, itemKey.primaryText) && TextUtils.equals(this.secondaryText, itemKey.secondaryText) && TextUtils.equals(this.imageUrl, itemKey.imageUrl)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        int i3;
        // Uses the usual 31-multiplier hash in field order, with each null string adding 0.
        // Example: typeCode 1, sortOrder 2 and all strings null give (1*31+2)*31 = 1023, then
        // 31713, 983103, 30476193. Large values wrap silently on int overflow.
        int i4 = ((this.typeCode * 31) + this.sortOrder) * 31;
        int i5 = 0;
        String str = this.label;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        int i6 = (i4 + i) * 31;
        String str2 = this.primaryText;
        if (str2 != null) {
            i2 = str2.hashCode();
        } else {
            i2 = 0;
        }
        int i7 = (i6 + i2) * 31;
        String str3 = this.secondaryText;
        if (str3 != null) {
            i3 = str3.hashCode();
        } else {
            i3 = 0;
        }
        int i8 = (i7 + i3) * 31;
        String str4 = this.imageUrl;
        if (str4 != null) {
            i5 = str4.hashCode();
        }
        return i8 + i5;
    }
}
