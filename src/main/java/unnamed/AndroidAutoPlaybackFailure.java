/*
 * Immutable value describing a failed playback attempt: a status, a message resource id and a
 * numeric error code. equals and hashCode both use all three fields, so two instances with the
 * same values compare equal and hash alike.
 */
package unnamed;

public final class AndroidAutoPlaybackFailure {
    public final int playbackErrorCode;
    public final int messageRes;
    public final PlaybackStatus status;

    public AndroidAutoPlaybackFailure(PlaybackStatus status, int messageRes, int playbackErrorCode) {
        this.status = status;
        this.messageRes = messageRes;
        this.playbackErrorCode = playbackErrorCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AndroidAutoPlaybackFailure) {
                AndroidAutoPlaybackFailure other = (AndroidAutoPlaybackFailure) obj;
                return this.status.equals(other.status) &&
                        this.messageRes == other.messageRes &&
                        this.playbackErrorCode == other.playbackErrorCode;
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 chain in the field order status, messageRes,
        // playbackErrorCode, the same fields equals compares.
        return 31 * (31 * this.status.hashCode() + this.messageRes) + this.playbackErrorCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AndroidAutoPlaybackFailure(status=");
        builder.append(this.status);
        builder.append(", messageRes=");
        builder.append(this.messageRes);
        builder.append(", playbackErrorCode=");
        // MessageFormatter receives the error code, the closing ')' and the builder, and its
        // return value is the finished string.
        return MessageFormatter.appendAndBuild(this.playbackErrorCode, ")", builder);
    }
}
