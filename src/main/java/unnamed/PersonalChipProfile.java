/*
 * Immutable value holding recording, playlist and playlist station counts, with field-by-field
 * equality, a matching hash and a readable toString.
 */
package unnamed;

public final class PersonalChipProfile {
    public final int recordingCount;
    public final int playlistCount;
    public final int playlistStationCount;

    public PersonalChipProfile(final int recordingCount, final int playlistCount, final int playlistStationCount) {
        this.recordingCount = recordingCount;
        this.playlistCount = playlistCount;
        this.playlistStationCount = playlistStationCount;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null; the class is final, so no subclass can make equality
        // one-sided.
        if (!(other instanceof PersonalChipProfile)) {
            return false;
        }
        final PersonalChipProfile otherProfile = (PersonalChipProfile)other;
        return this.recordingCount == otherProfile.recordingCount
            && this.playlistCount == otherProfile.playlistCount
            && this.playlistStationCount == otherProfile.playlistStationCount;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash over the same three fields that equals compares: counts 1, 2, 3
        // give (1*31+2)*31+3 = 1026, and very large counts simply wrap in int arithmetic.
        return ((this.recordingCount * 31 + this.playlistCount) * 31) + this.playlistStationCount;
    }

    @Override
    public final String toString() {
        // Yields text such as PersonalChipProfile(recordingCount=1, playlistCount=2,
        // playlistStationCount=3).
        final StringBuilder sb = new StringBuilder();
        sb.append("PersonalChipProfile(recordingCount=");
        sb.append(this.recordingCount);
        sb.append(", playlistCount=");
        sb.append(this.playlistCount);
        sb.append(", playlistStationCount=");
        sb.append(this.playlistStationCount);
        sb.append(')');
        return sb.toString();
    }
}
