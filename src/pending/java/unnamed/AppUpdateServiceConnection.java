/*
 * Finishes connecting to the app-update service once a binder arrives. It turns the binder into a
 * service interface stored on the held client and registers the client's death recipient. It then
 * clears the connecting flag and runs the tasks queued meanwhile.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public final class AppUpdateServiceConnection extends TaskRunnable6 {
    public final IBinder binder;
    public final ServiceConnectionHolder holder;

    public AppUpdateServiceConnection(ServiceConnectionHolder holder, IBinder binder) {
        super();
        this.holder = holder;
        this.binder = binder;
    }

    @Override
    public final void execute() {
        AppUpdateServiceClient client = (AppUpdateServiceClient) this.holder.target;
        int mode = AbstractPlayerSource.DEFAULT_MODE;
        IBinder iBinder = this.binder;
        AppUpdateServiceInterface service = null;
        if (iBinder != null) {
            // A binder from the same process yields its local object; otherwise calls go through a
            // proxy over the binder.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
            if (queryLocalInterface instanceof AppUpdateServiceInterface) {
                service = (AppUpdateServiceInterface) queryLocalInterface;
            } else {
                service = new AppUpdateServiceProxy(iBinder);
            }
        }
        client.service = service;
        PlayCoreLogger logger = client.logger;
        logger.log("linkToDeath");
        try {
            client.service.asBinder().linkToDeath(client.deathRecipient, 0);
        } catch (RemoteException e) {
            // A failed death registration is only logged; the queued tasks still run.
            logger.logError(e, "linkToDeath failed");
        }
        client.connecting = false;
        ArrayList pendingTasks = client.pendingTasks;
        // The size is read once, so only tasks queued before the loop run before the list is
        // cleared.
        int size = pendingTasks.size();
        int i = 0;
        while (i < size) {
            Object task = pendingTasks.get(i);
            i++;
            ((Runnable) task).run();
        }
        client.pendingTasks.clear();
    }
}
