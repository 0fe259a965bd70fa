/*
 * Sends text messages to a Custom Tabs service on behalf of one callback, keeping the service,
 * callback and component name together. postMessage serializes calls through the lock object, so
 * one messenger has at most one post in progress at a time. Each post attaches a new empty extras
 * bundle.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

public final class CustomTabsMessenger {
    public final ICustomTabsService service;
    
    public final ICustomTabsCallback callback;
    
    public final ComponentName componentName;
    
    public final Object lock = new Object();
    
    public CustomTabsMessenger(ICustomTabsService service, ICustomTabsCallback callback, ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }
    public final void postMessage(String message) {
        Bundle extras = new Bundle();
        synchronized (this.lock) {
            try {
                // A RemoteException from the service is caught and dropped, so the caller gets no
                // result or error.
                this.service.postMessage(this.callback, message, extras);
            } catch (RemoteException unused) {
            }
        }
    }
}
