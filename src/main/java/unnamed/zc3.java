package unnamed;

import android.content.Context;

import androidx.media3.session.legacy.MediaSessionCompat;

/**
 * The controller of the media controller copy (MultiRoleDelegate kind 18) from API 29.
 */
public class zc3 extends yc3 {
    public zc3(Context context, MediaSessionCompat.Token token) {
        super(context, token);
    }
}
