package unnamed;

import android.os.Bundle;

/**
 * A controller connected to the media session copy (media3's controller info): who it is, the
 * library and interface versions it speaks, whether it is trusted, the callback that reaches it
 * and the hints it connected with. The connected-controller maps key on it.
 */
public final class ControllerRequest {
    public final ServiceIdentity remoteUserInfo;
    public final int libraryVersion;
    public final int interfaceVersion;
    public final boolean isTrusted;
    /** Null for a controller the session made itself, such as a media button intent's. */
    public final ControllerCallback callback;
    public final Bundle connectionHints;

    public ControllerRequest(ServiceIdentity remoteUserInfo, int libraryVersion, int interfaceVersion, boolean isTrusted,
            ControllerCallback callback, Bundle connectionHints) {
        this.remoteUserInfo = remoteUserInfo;
        this.libraryVersion = libraryVersion;
        this.interfaceVersion = interfaceVersion;
        this.isTrusted = isTrusted;
        this.callback = callback;
        this.connectionHints = connectionHints;
    }

    /**
     * Two controllers are one when they share a callback; controllers without one are told apart by
     * who they are.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ControllerRequest)) {
            return false;
        }
        ControllerRequest request = (ControllerRequest) other;
        if (callback == null && request.callback == null) {
            return remoteUserInfo.equals(request.remoteUserInfo);
        }
        return java.util.Objects.equals(callback, request.callback);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(callback, remoteUserInfo);
    }

    @Override
    public String toString() {
        return "ControllerInfo {pkg=" + remoteUserInfo + ", libraryVersion=" + libraryVersion + ", interfaceVersion="
                + interfaceVersion + ", trusted=" + isTrusted + "}";
    }
}
