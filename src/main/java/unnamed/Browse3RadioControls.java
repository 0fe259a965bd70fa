/*
 * Holds five chip scroll views as one value. Equality checks each view by reference in the order
 * market, source, category, mood and subCategory, and the hash combines the views' own hashes in
 * that same order.
 */
package unnamed;

public final class Browse3RadioControls {
    public final ChipScrollView market;

    public final ChipScrollView source;

    public final ChipScrollView category;

    public final ChipScrollView mood;

    public final ChipScrollView subCategory;

    public Browse3RadioControls(ChipScrollView market, ChipScrollView source, ChipScrollView category, ChipScrollView mood, ChipScrollView subCategory) {
        this.market = market;
        this.source = source;
        this.category = category;
        this.mood = mood;
        this.subCategory = subCategory;
    }

    /**
     * Compares with != rather than equals, so two holders are equal only when they share the very
     * same five view objects; null fields are allowed here.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Browse3RadioControls)) {
            return false;
        }
        Browse3RadioControls other = (Browse3RadioControls) o;
        ChipScrollView market = this.market;
        ChipScrollView market2 = other.market;
        if (market != market2) {
            return false;
        }
        market = this.source;
        market2 = other.source;
        if (market != market2) {
            return false;
        }
        market = this.category;
        market2 = other.category;
        if (market != market2) {
            return false;
        }
        market = this.mood;
        market2 = other.mood;
        if (market != market2) {
            return false;
        }
        if (this.subCategory != other.subCategory) {
            return false;
        }
        return true;
    }

    /**
     * A base-31 polynomial over the five hashes, so hashes 1, 2, 3, 4 and 5 give 986115. It throws
     * NullPointerException if any field is null, which equals does not.
     */
    @Override
    public final int hashCode() {
        return (((((((this.market.hashCode() * 31) + this.source.hashCode()) * 31) + this.category.hashCode()) * 31) + this.mood.hashCode()) * 31) + this.subCategory.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Browse3RadioControlRows(market=");
        builder.append(this.market);
        builder.append(", source=");
        builder.append(this.source);
        builder.append(", category=");
        builder.append(this.category);
        builder.append(", mood=");
        builder.append(this.mood);
        builder.append(", subCategory=");
        builder.append(this.subCategory);
        builder.append(")");
        return builder.toString();
    }
}
