/*
 * Adds or removes one listener as lifecycle events arrive, and the registered flag keeps repeated
 * starts or stops from acting twice. The context field holds a Context only for kind 0; for other
 * kinds it holds a ZeroArgAction that runs on each start, and the kind decides the listener type
 * in target. onDestroy unregisters and then detaches this object from the owner's lifecycle, so no
 * later events reach it.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import android.os.Handler;

import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Ties one listener to a lifecycle owner: it is registered on start and unregistered on stop and
 * destroy. Kind 0 uses the "radio_browse_ui_settings" preferences, kind 1 uses
 * PodcastEpisodeCountCache.listeners, and any other value uses RadioStationStore.
 */
public final class LifecycleSharedPrefsBinder implements LifecycleEventListener {
    /**
     * The four-argument constructor always sets 0, while the three-argument constructor accepts
     * any value.
     */
    public final int kind;
    /**
     * Cast to Context for kind 0 and to ZeroArgAction otherwise, so a kind that does not match the
     * stored object fails with ClassCastException at the first start.
     */
    public final Object context;
    public final Object target;

    public LifecycleSharedPrefsBinder(Handler handler, LifecycleOwner owner, ZeroArgAction onChange, Context context) {
        kind = 0;
        this.context = context;
        // Kind 0 always wraps its own OverrideChangeListener, built here from the handler, owner
        // and change action.
        target = new OverrideChangeListener(handler, owner, onChange);
    }

    public LifecycleSharedPrefsBinder(Object target, ZeroArgAction context, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    /**
     * True between a successful add and the matching removal, so the same listener is never added
     * twice or removed when it was never added.
     */
    public boolean registered;

    public void unregisterListener() {
        if (!registered) {
            return;
        }
        Context context = (Context) this.context;
        OverrideChangeListener target = (OverrideChangeListener) this.target;
        // Reading the static field makes sure LocaleUtils is initialized.
        Set localTags = LocaleUtils.supportedCountries;
        // Both adding and removing go through the application context and the same file name, so
        // they reach the same preferences object.
        context.getApplicationContext()
                .getSharedPreferences("radio_browse_ui_settings", Context.MODE_PRIVATE)
                .unregisterOnSharedPreferenceChangeListener(target);
        registered = false;
    }

    /**
     * Only start, stop and destroy have work to do; create, pause and resume are left empty.
     */
    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                unregisterListener();
                // Every kind also stops observing the owner here, even when nothing was
                // registered, so later lifecycle events no longer reach this binder.
                owner.getLifecycle().removeObserver(this);
                return;
            case 1:
                if (registered) {
                    AtomicLong counter = PodcastEpisodeCountCache.eventCounter;
                    EpisodeCountUpdater listener = (EpisodeCountUpdater) target;
                    PodcastEpisodeCountCache.listeners.remove(listener);
                    registered = false;
                }
                owner.getLifecycle().removeObserver(this);
                return;
            default:
                if (registered) {
                    RadioStationStore.clearRecentEntryListener((RadioStoreListener) target);
                    registered = false;
                }
                owner.getLifecycle().removeObserver(this);
                return;
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        int kind = this.kind;
        Object context = this.context;
        Object target = this.target;
        switch (kind) {
            case 0:
                if (!registered) {
                    Context appContext = (Context) context;
                    OverrideChangeListener listener = (OverrideChangeListener) target;
                    Set localTags = LocaleUtils.supportedCountries;
                    appContext.getApplicationContext()
                            .getSharedPreferences("radio_browse_ui_settings", Context.MODE_PRIVATE)
                            .registerOnSharedPreferenceChangeListener(listener);
                    registered = true;
                }
                return;
            case 1:
                {
                    // Whether or not the listener is added now, the action in context runs on
                    // every start.
                    if (!registered) {
                        AtomicLong counter = PodcastEpisodeCountCache.eventCounter;
                        EpisodeCountUpdater listener = (EpisodeCountUpdater) target;
                        PodcastEpisodeCountCache.listeners.add(listener);
                        registered = true;
                    }
                    ((ZeroArgAction) context).invoke();
                    return;
                }
            default:
                {
                    // addListener here pairs with clearRecentEntryListener in onStop and
                    // onDestroy.
                    if (!registered) {
                        RadioStationStore.addListener((RadioStoreListener) target);
                        registered = true;
                    }
                    ((ZeroArgAction) context).invoke();
                    return;
                }
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Unlike onDestroy, stopping leaves this binder observed, so a later onStart can
                // register the listener again.
                unregisterListener();
                return;
            case 1:
                if (registered) {
                    AtomicLong counter = PodcastEpisodeCountCache.eventCounter;
                    EpisodeCountUpdater listener = (EpisodeCountUpdater) target;
                    PodcastEpisodeCountCache.listeners.remove(listener);
                    registered = false;
                }
                return;
            default:
                if (registered) {
                    RadioStationStore.clearRecentEntryListener((RadioStoreListener) target);
                    registered = false;
                }
                return;
        }
    }
}
