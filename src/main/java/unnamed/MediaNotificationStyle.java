/*
 * Builds media notification layouts by hand on Android versions before N, reading content views,
 * actions, colour and context from the builder cast to BitmapBuffer and filling inherited
 * templates. On N and later the three layout methods return null, and applyToBuilder instead
 * attaches a platform media style with the compact action indices and the media session token. The
 * layout methods share one pattern: pick the source view, build the media template, nest the
 * source view in it and paint the background.
 */
package unnamed;

import android.app.Notification;
import android.os.Build;
import android.widget.RemoteViews;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class MediaNotificationStyle extends MediaNotificationStyle2 {
    @Override // unnamed.MediaNotificationStyle2
    public final RemoteViews createBigContentView2() {
        // On N and later this returns null, leaving the layout to the platform style set in
        // applyToBuilder.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            ((BitmapBuffer) this.notificationBuilder).getClass();
            RemoteViews remoteViews = ((BitmapBuffer) this.notificationBuilder).contentView;
            if (remoteViews != null) {
                RemoteViews createBigContentView = createBigContentView();
                applyInnerView(createBigContentView, remoteViews);
                applyBackgroundColor(createBigContentView);
                return createBigContentView;
            }
            return null;
        }
        return null;
    }

    @Override // unnamed.MediaNotificationStyle2
    public final RemoteViews makeContentView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            RemoteViews remoteViews = ((BitmapBuffer) this.notificationBuilder).headsUpContentView;
            // The heads-up view wins and the content view is the fallback, so either one is enough
            // to build a layout.
            if (remoteViews == null) {
                remoteViews = ((BitmapBuffer) this.notificationBuilder).contentView;
            }
            if (remoteViews != null) {
                RemoteViews createBigContentView = createBigContentView();
                applyInnerView(createBigContentView, remoteViews);
                applyBackgroundColor(createBigContentView);
                return createBigContentView;
            }
            return null;
        }
        return null;
    }

    @Override // unnamed.MediaNotificationStyle2
    public final RemoteViews makeBigContentView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // z marks a custom content view, which selects the custom template and is nested
            // inside it further down; a heads-up view alone still gets the plain template.
            boolean z = ((BitmapBuffer) this.notificationBuilder).contentView != null;
            if (!z && ((BitmapBuffer) this.notificationBuilder).headsUpContentView == null) {
                return null;
            }
            RemoteViews N0 = createRemoteViews(z ? R.layout.notification_template_media_custom : R.layout.notification_template_media);
            int size = ((BitmapBuffer) this.notificationBuilder).actions.size();
            int[] iArr = this.compactActionIndices;
            // At most three compact actions are shown: five indices give 3, and a null array gives
            // 0.
            int min = iArr == null ? 0 : Math.min(iArr.length, 3);
            N0.removeAllViews(R.id.media_actions);
            if (min > 0) {
                for (int i = 0; i < min; i++) {
                    // The loop position is checked against the action count: with 2 actions and
                    // indices {0, 1, 1}, position 2 fails with "action 2 out of bounds (max 1)".
                    if (i >= size) {
                        Assertions.throwIllegalArgumentFormatted("setShowActionsInCompactView: action %d out of bounds (max %d)", new Object[]{Integer.valueOf(i), Integer.valueOf(size - 1)});
                        return null;
                    }
                    N0.addView(R.id.media_actions, buildMediaActionView((MediaActionInfo) ((BitmapBuffer) this.notificationBuilder).actions.get(this.compactActionIndices[i])));
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so the end padder shows and the cancel
            // action is hidden.
            N0.setViewVisibility(R.id.end_padder, 0);
            N0.setViewVisibility(R.id.cancel_action, 8);
            if (z) {
                applyInnerView(N0, ((BitmapBuffer) this.notificationBuilder).contentView);
            }
            applyBackgroundColor(N0);
            return N0;
        }
        return null;
    }

    public final void applyBackgroundColor(RemoteViews remoteViews) {
        int i = ((BitmapBuffer) this.notificationBuilder).color;
        // A colour of 0 counts as unset and falls back to the default media background resource.
        if (i == 0) {
            i = ((BitmapBuffer) this.notificationBuilder).context.getResources().getColor(R.color.notification_material_background_media_default_color);
        }
        remoteViews.setInt(R.id.status_bar_latest_event_content, "setBackgroundColor", i);
    }

    @Override // unnamed.MediaNotificationStyle2
    public final void applyToBuilder(androidx.core.app.NotificationBuilderWithBuilderAccessor accessor) {
        Notification.Builder builder = accessor.getBuilder();
        // From UPSIDE_DOWN_CAKE on, the new style is also passed through setRemotePlaybackInfo
        // with null, 0, null and false before it is filled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            NotificationCompatHelper.setStyle(builder, NotificationCompatHelper.fillMediaStyle(NotificationCompatHelper.setRemotePlaybackInfo(NotificationCompatHelper.createMediaStyle(), null, 0, null, Boolean.FALSE), this.compactActionIndices, this.mediaSessionToken));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationCompatHelper.setStyle(builder, NotificationCompatHelper.fillMediaStyle(NotificationCompatHelper.createMediaStyle(), this.compactActionIndices, this.mediaSessionToken));
        } else {
            super.applyToBuilder(accessor);
        }
    }
}
