/*
 * Immutable value holding eleven navigation settings, with equals, hashCode and toString over all
 * of them. Three String fields are required and the rest may be null. hashCode mirrors equals
 * field by field, so equal states hash alike.
 */
package unnamed;

public final class RadioNavigationConfigState {
    public final String emptyMessage;
    public final boolean fixedDestination;
    public final PlaylistSource initialPersonalSource;
    public final String legacySourceKey;
    public final String queueGenreId;
    public final String queueSourceType;
    public final String queueSubGenreId;
    public final String subtitleText;
    public final String targetStationId;
    public final int targetIndex;
    public final String titleText;

    /**
     * equals and hashCode call methods directly on legacySourceKey, queueSourceType and titleText,
     * so these must be non-null. The other String fields and initialPersonalSource may be null.
     */
    public RadioNavigationConfigState(String legacySourceKey, String queueSourceType, String queueGenreId, String queueSubGenreId, String titleText, String subtitleText, String emptyMessage, boolean fixedDestination, PlaylistSource initialPersonalSource, String targetStationId, int targetIndex) {
        this.legacySourceKey = legacySourceKey;
        this.queueSourceType = queueSourceType;
        this.queueGenreId = queueGenreId;
        this.queueSubGenreId = queueSubGenreId;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyMessage = emptyMessage;
        this.fixedDestination = fixedDestination;
        this.initialPersonalSource = initialPersonalSource;
        this.targetStationId = targetStationId;
        this.targetIndex = targetIndex;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // initialPersonalSource is compared by identity, so two states match only when they
            // hold the same PlaylistSource instance. The nullable strings go through
            // PlaybackUtils.objectsEqual, the required ones through String.equals.
            return (obj instanceof RadioNavigationConfigState) && this.legacySourceKey.equals(((RadioNavigationConfigState) obj).legacySourceKey) && this.queueSourceType.equals(((RadioNavigationConfigState) obj).queueSourceType) && PlaybackUtils.objectsEqual(this.queueGenreId, ((RadioNavigationConfigState) obj).queueGenreId) && PlaybackUtils.objectsEqual(this.queueSubGenreId, ((RadioNavigationConfigState) obj).queueSubGenreId) && this.titleText.equals(((RadioNavigationConfigState) obj).titleText) && PlaybackUtils.objectsEqual(this.subtitleText, ((RadioNavigationConfigState) obj).subtitleText) && PlaybackUtils.objectsEqual(this.emptyMessage, ((RadioNavigationConfigState) obj).emptyMessage) && this.fixedDestination == ((RadioNavigationConfigState) obj).fixedDestination && this.initialPersonalSource == ((RadioNavigationConfigState) obj).initialPersonalSource && PlaybackUtils.objectsEqual(this.targetStationId, ((RadioNavigationConfigState) obj).targetStationId) && this.targetIndex == ((RadioNavigationConfigState) obj).targetIndex;
        }
        return true;
    }

    public final int hashCode() {
        // Each step multiplies the running hash by 31 and adds the next field, in the same field
        // order as equals. Null fields add 0, and the boolean adds 1231 or 1237, the values
        // Boolean.hashCode uses. Adding a field means updating equals, hashCode and toString
        // together, or equal states may hash differently.
        int m = Logger2.mixHash(this.legacySourceKey.hashCode() * 31, 31, this.queueSourceType);
        String str = this.queueGenreId;
        int hashCode = (m + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.queueSubGenreId;
        int m2 = Logger2.mixHash((hashCode + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.titleText);
        String str3 = this.subtitleText;
        int hashCode2 = (m2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.emptyMessage;
        // Example: with emptyMessage null and fixedDestination false, this step adds 0, multiplies
        // by 31, adds 1237 and multiplies by 31 again.
        int hashCode3 = (((hashCode2 + (str4 == null ? 0 : str4.hashCode())) * 31) + (this.fixedDestination ? 1231 : 1237)) * 31;
        PlaylistSource playlistSource = this.initialPersonalSource;
        int hashCode4 = (hashCode3 + (playlistSource == null ? 0 : playlistSource.hashCode())) * 31;
        String str5 = this.targetStationId;
        return ((hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31) + this.targetIndex;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Browse3RadioNavigationConfigState(legacySourceKey=");
        sb.append(this.legacySourceKey);
        sb.append(", queueSourceType=");
        sb.append(this.queueSourceType);
        sb.append(", queueGenreId=");
        sb.append(this.queueGenreId);
        sb.append(", queueSubGenreId=");
        sb.append(this.queueSubGenreId);
        sb.append(", titleText=");
        sb.append(this.titleText);
        sb.append(", subtitleText=");
        sb.append(this.subtitleText);
        sb.append(", emptyMessage=");
        sb.append(this.emptyMessage);
        sb.append(", fixedDestination=");
        sb.append(this.fixedDestination);
        sb.append(", initialPersonalSource=");
        sb.append(this.initialPersonalSource);
        sb.append(", targetStationId=");
        sb.append(this.targetStationId);
        sb.append(", targetIndex=");
        // The output starts with the label Browse3RadioNavigationConfigState rather than the class
        // name. The final index and closing parenthesis are passed to
        // MessageFormatter.appendAndBuild, whose result is returned.
        return MessageFormatter.appendAndBuild(this.targetIndex, ")", sb);
    }
}
