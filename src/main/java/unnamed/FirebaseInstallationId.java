package unnamed;

public final class FirebaseInstallationId {
    public final String authToken;
    public final String fid;

    public FirebaseInstallationId(String str, String str2) {
        this.fid = str;
        this.authToken = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirebaseInstallationId)) {
            return false;
        }
        FirebaseInstallationId firebaseInstallationId = (FirebaseInstallationId) obj;
        if (!PlaybackUtils.objectsEqual(this.fid, firebaseInstallationId.fid)) {
            return false;
        }
        return PlaybackUtils.objectsEqual(this.authToken, firebaseInstallationId.authToken);
    }

    /**
     * Multiplies the fid hash by 31 and adds the token hash, counting null as 0, which keeps it
     * consistent with equals.
     */
    public final int hashCode() {
        String str = this.fid;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.authToken;
        return iHashCode + (str2 != null ? str2.hashCode() : 0);
    }

    /**
     * Prints both fields, including the auth token, inside parentheses.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("FirebaseInstallationId(fid=");
        sb.append(this.fid);
        sb.append(", authToken=");
        return MessageFormatter.appendAndClose(sb, this.authToken, ')');
    }
}
