/*
 * Value type for a radio source made of type, station id, stream URL and key; equals and hashCode
 * use all four fields. Station id and URL may be null and hash as 0, while type and key must be
 * non-null because both are dereferenced.
 */
package unnamed;

public final class RadioSourceRef {
    public final String sourceKey;
    public final String sourceStationId;
    public final SourceType sourceType;
    public final String streamUrl;

    public RadioSourceRef(SourceType sourceType, String sourceStationId, String streamUrl, String sourceKey) {
        sourceType.getClass();
        this.sourceType = sourceType;
        this.sourceStationId = sourceStationId;
        this.streamUrl = streamUrl;
        this.sourceKey = sourceKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RadioSourceRef)) {
            return false;
        }
        RadioSourceRef radioSourceRef = (RadioSourceRef) obj;
        return this.sourceType == radioSourceRef.sourceType && PlaybackUtils.objectsEqual(this.sourceStationId, radioSourceRef.sourceStationId) && PlaybackUtils.objectsEqual(this.streamUrl, radioSourceRef.streamUrl) && this.sourceKey.equals(radioSourceRef.sourceKey);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain: ((type·31 + station)·31 + url)·31 + key.
        int typeHash = this.sourceType.hashCode() * 31;
        String stationId = this.sourceStationId;
        int stationHash = (typeHash + (stationId == null ? 0 : stationId.hashCode())) * 31;
        String url = this.streamUrl;
        return ((stationHash + (url != null ? url.hashCode() : 0)) * 31) + this.sourceKey.hashCode();
    }

    @Override
    public String toString() {
        return "RadioSourceRef(sourceType=" + this.sourceType + ", sourceStationId=" + this.sourceStationId + ", streamUrl=" + this.streamUrl + ", sourceKey=" + this.sourceKey + ")";
    }
}
