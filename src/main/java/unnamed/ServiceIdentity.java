/*
 * Wraps the RemoteUserInfo of a command's sender, so two wrappers with equal user info are equal
 * and hash alike when used as map or set keys.
 */
package unnamed;

import androidx.media.MediaSessionManager;

/**
 * Who sent a command to the media session.
 */
public final class ServiceIdentity {
    public final MediaSessionManager.RemoteUserInfo userInfo;

    public ServiceIdentity(MediaSessionManager.RemoteUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ServiceIdentity && userInfo.equals(((ServiceIdentity) other).userInfo);
    }

    @Override
    public int hashCode() {
        return userInfo.hashCode();
    }
}
