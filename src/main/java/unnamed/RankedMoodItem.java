package unnamed;

/**
 * Value object that pairs a BrowseItem with its mood match, score and index. It compares and
 * hashes all four fields and prints them in a readable string.
 */
public final class RankedMoodItem {
    public final BrowseItem item;
    public final double moodMatch;
    public final double score;
    public final int index;

    public RankedMoodItem(BrowseItem browseItem, double d, double d2, int i) {
        this.item = browseItem;
        this.moodMatch = d;
        this.score = d2;
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RankedMoodItem)) {
            return false;
        }
        RankedMoodItem rankedMoodItem = (RankedMoodItem) obj;
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==. This keeps
        // equals consistent with the doubleToLongBits hashing. A null item throws
        // NullPointerException here and in hashCode.
        if (this.item.equals(rankedMoodItem.item) && Double.compare(this.moodMatch, rankedMoodItem.moodMatch) == 0 && Double.compare(this.score, rankedMoodItem.score) == 0 && this.index == rankedMoodItem.index) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.item.hashCode() * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.moodMatch);
        long doubleToLongBits2 = Double.doubleToLongBits(this.score);
        // Each double is folded to an int by XORing its high and low 32 bits. The fields are
        // combined in the order item, moodMatch, score, index, multiplying by 31 between each.
        return ((((((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) + hashCode) * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31) + this.index;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RankedMoodItem(item=");
        sb.append((Object) this.item);
        sb.append(", moodMatch=");
        sb.append(this.moodMatch);
        sb.append(", score=");
        sb.append(this.score);
        sb.append(", index=");
        return MessageFormatter.buildWithSuffix(this.index, ")", sb);
    }
}
