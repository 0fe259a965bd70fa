package unnamed;

import android.content.Context;

import androidx.media3.session.legacy.MediaSessionCompat;

/**
 * The controller of the media controller copy (MultiRoleDelegate kind 18) from API 29.
 */
public class MediaControllerImplApi29 extends MediaControllerImplApi21 {
    public MediaControllerImplApi29(Context context, MediaSessionCompat.Token token) {
        super(context, token);
    }
}
