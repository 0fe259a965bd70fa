/*
 * Immutable value of two version numbers and a topic code, equal only when all three match.
 */
package unnamed;

public final class Topic {
    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicCode;

    public Topic(long taxonomyVersion, long modelVersion, int topicCode) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Topic)) return false;
        Topic other = (Topic) obj;
        return this.taxonomyVersion == other.taxonomyVersion
                && this.modelVersion == other.modelVersion
                && this.topicCode == other.topicCode;
    }

    @Override
    public final int hashCode() {
        // Folds each long by XORing its high 32 bits into its low 32: versions 1 and 2 with code 3
        // give 1, then 31 × 1 + 2 = 33, then 31 × 33 + 3 = 1026.
        int result = (int) (taxonomyVersion ^ (taxonomyVersion >>> 32));
        result = 31 * result + (int) (modelVersion ^ (modelVersion >>> 32));
        result = 31 * result + topicCode;
        return result;
    }

    @Override
    public final String toString() {
        return "Topic { " +
                "TaxonomyVersion=" + taxonomyVersion +
                ", ModelVersion=" + modelVersion +
                ", TopicCode=" + topicCode +
                " }";
    }
}
