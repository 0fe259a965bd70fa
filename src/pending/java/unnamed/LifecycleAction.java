/*
 * Lifecycle observer whose behaviour is chosen by kind, with target cast to whatever that kind
 * needs. Kind 0 restores auto-recreated saved-state components on ON_CREATE and reattaches saved
 * state to the owner's ViewModels; kind 1 cancels pending input on a fragment's view at ON_STOP;
 * kind 3 updates a fragment's max lifecycle on every event; the default kind runs performRestore
 * on ON_CREATE. Kind 0 and the default kind remove themselves at ON_CREATE, so they act only once.
 */
package unnamed;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.fragment.app.Fragment;
import android.os.Bundle;
import android.view.View;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class LifecycleAction implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                SavedStateRegistryOwner owner = (SavedStateRegistryOwner) this.target;
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Removed before any work, so later events never rerun the restore, even when
                    // the code below returns early.
                    source.getLifecycle().removeObserver(this);
                    // consumeRestoredStateForKey hands the bundle over and drops it from the
                    // registry; a null bundle means nothing was saved under this key.
                    Bundle bundle = owner.getSavedStateRegistry().consumeRestoredStateForKey("androidx.savedstate.Restarter");
                    if (bundle != null) {
                        ArrayList<String> classNames = bundle.getStringArrayList("classes_to_restore");
                        if (classNames != null) {
                            Iterator<String> it = classNames.iterator();
                            while (it.hasNext()) {
                                String className = it.next();
                                Class<? extends SavedStateRegistry.AutoRecreated> clazz;
                                try {
                                    // Loaded without running static initializers; asSubclass
                                    // throws ClassCastException, which is not caught here, if the
                                    // class does not implement AutoRecreated.
                                    clazz = Class.forName(className, false, LifecycleAction.class.getClassLoader()).asSubclass(SavedStateRegistry.AutoRecreated.class);
                                    clazz.getClass();
                                } catch (ClassNotFoundException e) {
                                    // A missing class is reported and the whole method returns, so
                                    // later names in the list are not processed.
                                    CoroutineErrors.report(MessageFormatter.format("Class ", className, " wasn't found"), e);
                                    return;
                                }
                                Constructor constructor;
                                try {
                                    // Only a no-argument constructor is accepted; setAccessible
                                    // below lets a non-public one be used.
                                    constructor = clazz.getDeclaredConstructor(new Class[0]);
                                } catch (NoSuchMethodException e) {
                                    throw new IllegalStateException("Class " + clazz.getSimpleName() + " must have default constructor in order to be automatically recreated", e);
                                }
                                constructor.setAccessible(true);
                                try {
                                    Object newInstance = constructor.newInstance(new Object[0]);
                                    newInstance.getClass();
                                    SavedStateRegistry.AutoRecreated instance = (SavedStateRegistry.AutoRecreated) newInstance;
                                } catch (Exception e) {
                                    CoroutineErrors.report(Logger2.format("Failed to instantiate ", className), e);
                                    return;
                                }
                                // The ViewModel step needs a ViewModelStoreOwner; without one this
                                // is reported and the method returns.
                                if (!(owner instanceof ViewModelStoreOwner)) {
                                    CoroutineErrors.warn("Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner");
                                    return;
                                }
                                ViewModelStore viewModelStore = ((ViewModelStoreOwner) owner).getViewModelStore();
                                SavedStateRegistry registry = owner.getSavedStateRegistry();
                                viewModelStore.getClass();
                                // Iterates over a copy of the keys, so the store can change during
                                // attach without affecting the loop.
                                Iterator it2 = new HashSet(viewModelStore.keys()).iterator();
                                while (it2.hasNext()) {
                                    String key = (String) it2.next();
                                    key.getClass();
                                    ViewModel viewModel = viewModelStore.get(key);
                                    viewModel.getClass();
                                    SavedStateAttacher.attach(viewModel, registry, owner.getLifecycle());
                                }
                                // Recreation is scheduled only when the store holds at least one
                                // ViewModel.
                                if (!new HashSet(viewModelStore.keys()).isEmpty()) {
                                    registry.scheduleRecreation();
                                }
                            }
                            return;
                        }
                        CoroutineErrors.warn("Bundle with restored state for the component \"androidx.savedstate.Restarter\" must contain list of strings by the key \"classes_to_restore\"");
                        return;
                    }
                    return;
                }
                // Any event other than ON_CREATE leaves this observer registered and only logs.
                CoroutineErrors.info("Next event must be ON_CREATE");
                return;
            case 1:
                // Kind 1 acts only on ON_STOP and skips a fragment whose view is null.
                if (event == Lifecycle.Event.ON_STOP) {
                    View view = ((Fragment) this.target).getView();
                    if (view != null) {
                        view.cancelPendingInputEvents();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                new HashMap<>();
                if (((GeneratedAdapter[]) this.target).length > 0) {
                    throw null;
                } else if (((GeneratedAdapter[]) this.target).length > 0) {
                    throw null;
                } else {
                    return;
                }
            case 3:
                ((FragmentMaxLifecycleUpdater) this.target).updateFragmentMaxLifecycle(false);
                return;
            default:
                // Follows the same pattern as kind 0: removes itself at ON_CREATE, then restores;
                // any other event goes to checkEvent with a message.
                if (event == Lifecycle.Event.ON_CREATE) {
                    source.getLifecycle().removeObserver(this);
                    ((nq5) this.target).performRestore();
                    return;
                } else {
                    CommandFactory.checkEvent(event, "Next event must be ON_CREATE, it was ");
                    return;
                }
        }
    }
}
