/*
 * Holds the context, the app instance, two component providers and the options. At construction it
 * initializes the app instance, then adds itself to that instance's listeners.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

import java.util.HashMap;

public final class ClientRegistry {
    public final HashMap entries = new HashMap<>();
    public final Context context;
    public final ComponentProvider clientHelper;
    public final ComponentProvider serviceHelper;
    public final AppOptions options;
    public final AppInstance manager;

    public ClientRegistry(Context context, AppInstance manager, ComponentProvider clientHelper,
            ComponentProvider serviceHelper, AppOptions options) {
        this.context = context;
        this.manager = manager;
        this.clientHelper = clientHelper;
        this.serviceHelper = serviceHelper;
        this.options = options;
        // Registration comes last, after every field is assigned, so the listener list never holds
        // a partly built registry.
        manager.init();
        Preconditions.checkNotNull(this);
        manager.listeners.add(this);
    }
}
