/*
 * Wires a fragment's back handling into the activity's OnBackPressedDispatcher through a callback
 * that asks a BooleanSupplier first and, when it declines, passes the press on to the callbacks
 * below it. The callback starts disabled, is switched on by the owner's resume and off by its
 * pause, and removes itself on destroy, so it intercepts presses only while the owner is resumed.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.navigation;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Lifecycle;
import java.util.function.BooleanSupplier;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import unnamed.LifecycleEventListener;
import androidx.activity.OnBackPressedDispatcher;

public final class BackPressCallbacks {

    private BackPressCallbacks() {
    }


    /**
     * Adds the callback to the dispatcher and also observes the owner's lifecycle with it. The
     * dispatcher asks the most recently added enabled callback first, so this one takes precedence
     * over callbacks added earlier.
     */
    public static void register(
            Fragment fragment,
            LifecycleOwner owner,
            BooleanSupplier consumer
    ) {
        OnBackPressedDispatcher dispatcher =
                fragment.requireActivity().getOnBackPressedDispatcher();

        DelegatingCallback callback =
                new DelegatingCallback(
                        dispatcher,
                        owner,
                        consumer
                );

        dispatcher.addCallback(callback);

        owner.getLifecycle().addObserver(callback);
    }


    public static final class DelegatingCallback extends OnBackPressedCallback implements LifecycleEventListener {

        private final OnBackPressedDispatcher dispatcher;
        private final LifecycleOwner owner;
        private final BooleanSupplier consumer;

        private DelegatingCallback(
                OnBackPressedDispatcher dispatcher,
                LifecycleOwner owner,
                BooleanSupplier consumer
        ) {
            super(false);
            this.dispatcher = dispatcher;
            this.owner = owner;
            this.consumer = consumer;
        }

        @Override
        public void handleOnBackPressed() {
            // A true result means the press was handled, and nothing below this callback sees it.
            if (consumer.getAsBoolean()) {
                return;
            }
            // Disabled while dispatching so the back press reaches the next callback.
            setEnabled(false);
            try {
                dispatcher.onBackPressed();
            } finally {
                // This runs in finally, so a failure in the re-dispatch still restores the state.
                // The callback is re-enabled only if the owner is still resumed, and the owner's
                // lifecycle must be a LifecycleRegistry for this cast to work.
                setEnabled(
                        ((LifecycleRegistry) owner.getLifecycle()).getCurrentState() == Lifecycle.State.RESUMED
                );
            }
        }

        @Override
        public void onCreate(LifecycleOwner owner) {
        }

        @Override
        public void onStart(LifecycleOwner owner) {
        }

        @Override
        public void onResume(LifecycleOwner owner) {
            setEnabled(true);
        }

        @Override
        public void onPause(LifecycleOwner owner) {
            setEnabled(false);
        }

        @Override
        public void onStop(LifecycleOwner owner) {
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            remove();
        }
    }

}
