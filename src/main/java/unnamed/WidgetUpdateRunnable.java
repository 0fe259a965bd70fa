/*
 * A Runnable that does one of two jobs, selected by kind. Kind 0, from the first constructor,
 * applies a controller's player command to a media session after several gates, and can then
 * report the command as available. Kinds 1, 2 and any other value, from the second constructor,
 * forward a widget refresh to the extra-large, large or medium provider. The shared fields hold
 * different types per kind and are cast back in run.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.util.SparseBooleanArray;
import android.widget.RemoteViews;

import com.caldanix.media.music.musicplayer.search.player.ui.widgets.BaseWidgetProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.widgets.WidgetProviderExtraLarge;
import com.caldanix.media.music.musicplayer.search.player.ui.widgets.WidgetProviderLarge;
import com.caldanix.media.music.musicplayer.search.player.ui.widgets.WidgetProviderMedium;

public final class WidgetUpdateRunnable implements Runnable {
    /**
     * code is the player command for kind 0 and the widget id otherwise. context holds a
     * ServiceIdentity or a Context, views a ControlCommand or RemoteViews, and target a
     * MediaSessionHolder or a widget provider.
     */
    public final int code;
    public final int kind;
    public final Object context;
    public final boolean flag;
    public final Object views;
    public final Object target;

    public WidgetUpdateRunnable(MediaSessionHolder holder, int command, ServiceIdentity identity, ControlCommand callback, boolean sendResult) {
        this.kind = 0;
        this.target = holder;
        this.code = command;
        this.context = identity;
        this.views = callback;
        this.flag = sendResult;
    }

    /**
     * kind must match the provider's concrete class, since run casts target by kind. A kind of 0
     * here would take the session branch and fail its casts.
     */
    public WidgetUpdateRunnable(BaseWidgetProvider provider, Context context, boolean isAlbumArtUpdate, int widgetId, RemoteViews views, int kind) {
        this.kind = kind;
        this.target = provider;
        this.context = context;
        this.flag = isAlbumArtUpdate;
        this.code = widgetId;
        this.views = views;
    }

    @Override
    public final void run() {
        int widgetId;
        RemoteViews views;
        boolean flagValue;
        Context context;
        int i = kind;
        switch (i) {
            case 0:
                MediaSessionHolder holder = (MediaSessionHolder) target;
                ServiceIdentity identity = (ServiceIdentity) this.context;
                ControlCommand callback = (ControlCommand) this.views;
                int command = code;
                boolean sendResult = flag;
                MediaSessionServiceImpl mediaSessionServiceImpl = holder.sessionImpl;
                // A released session drops the command silently.
                if (!mediaSessionServiceImpl.isReleased()) {
                    // A command arriving before the platform session is active is only logged,
                    // along with the caller's pid.
                    if (!((CompatSessionImpl) holder.compatSession.impl).platformSession.isActive()) {
                        AppLogger.warn(AppUtils2.newBuilderIntStr(command, "Ignore incoming player command before initialization. command=", ", pid=").append(identity.userInfo.getPid()).toString());
                    } else {
                        ControllerRequest request = holder.getController(identity);
                        // If the controller lacks the command nothing runs. For command 1, a
                        // warning is added when the player itself does not offer it.
                        if (!holder.connections.isPlayerCommandAvailable(request, command)) {
                            if (command == 1 && !mediaSessionServiceImpl.player.isCommandAvailable(1)) {
                                AppLogger.warn("Calling play() omitted due to COMMAND_PLAY_PAUSE not being available. If this play command has started the service for instance for playback resumption, this may prevent the service from being started into the foreground.");
                            }
                        } else if (mediaSessionServiceImpl.callback.onPlayerCommandRequest(mediaSessionServiceImpl.session, mediaSessionServiceImpl.toControllerInfo(request), command) == 0) {
                            // The command runs only when onPlayerCommandRequest returns 0. A
                            // RemoteException is logged and does not skip the result step.
                            try {
                                callback.execute(request);
                            } catch (RemoteException e) {
                                AppLogger.warn("Exception in " + request, e);
                            }
                            // Builds a command set holding just this command and passes it to
                            // applyAvailableCommands for the controller.
                            if (sendResult) {
                                SparseBooleanArray array = new SparseBooleanArray();
                                array.append(command, true);
                                mediaSessionServiceImpl.applyAvailableCommands(request, new CommandFlags(array).toCommands());
                            }
                        }
                    }
                    return;
                }
                return;
            // Widget kinds copy the fields into locals and call the provider's static
            // updateWidget, with flag as its third argument.
            case 1:
                context = (Context) this.context;
                flagValue = flag;
                widgetId = code;
                views = (RemoteViews) this.views;
                WidgetProviderExtraLarge.updateWidget((WidgetProviderExtraLarge) target, context, flagValue, widgetId, views);
                return;
            case 2:
                context = (Context) this.context;
                flagValue = flag;
                widgetId = code;
                views = (RemoteViews) this.views;
                WidgetProviderLarge.updateWidget((WidgetProviderLarge) target, context, flagValue, widgetId, views);
                return;
            // Any kind other than 0, 1 and 2 is taken to carry a medium provider.
            default:
                context = (Context) this.context;
                flagValue = flag;
                widgetId = code;
                views = (RemoteViews) this.views;
                WidgetProviderMedium.updateWidget((WidgetProviderMedium) target, context, flagValue, widgetId, views);
                return;
        }
    }
}
