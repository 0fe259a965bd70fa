/*
 * Receives the host fragment's callbacks and forwards each one to the controller that owns that
 * phase. onCreate gets the shared work view model from the fragment's ViewModelStore, seeds it
 * from the fragment arguments and then runs the create controller. The view callbacks go to the
 * view controllers, and the start, pause, stop and destroy hooks go to the lifecycle controller.
 * The view model is kept in a field, so screenName and the overflow menu accessors work only after
 * onCreate has stored it.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import kotlin.reflect.KClass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragmentBaseWorkViewModel;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowMenuState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Reflection;
import unnamed.StateErrors;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStore;

/** Routes host fragment callbacks to the radio view and lifecycle controllers. */
public final class RadioFragmentHostCallbackController {

    private final Fragment host;
    private final RadioFragmentCreateController createController;
    private final RadioFragmentHostViewControllers viewControllers;
    private final RadioFragmentHostLifecycleControllers lifecycleControllers;
    /**
     * Null until onCreate assigns it; the accessors below check for this.
     */
    private RadioFragmentBaseWorkViewModel workViewModel;

    public RadioFragmentHostCallbackController(@NotNull Fragment host,
                                               @NotNull RadioFragmentCreateController createController,
                                               @NotNull RadioFragmentHostViewControllers viewControllers,
                                               @NotNull RadioFragmentHostLifecycleControllers lifecycleControllers) {
        this.host = host;
        this.createController = createController;
        this.viewControllers = viewControllers;
        this.lifecycleControllers = lifecycleControllers;
    }

    public final void onCreate(@Nullable Bundle savedInstanceState) {
        ViewModelStore viewModelStore = host.getViewModelStore();
        ViewModelProvider.Factory viewModelFactory = host.getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = host.getDefaultViewModelCreationExtras();
        // Built from the fragment's own store, default factory and creation extras, the same
        // inputs the fragment's default view-model lookup uses.
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, viewModelFactory, creationExtras);
        // The key is the default-key prefix plus the class's qualified name, the same key
        // ViewModelProvider.get(Class) builds. Other default lookups of this class in the same
        // store therefore get this same instance.
        KClass modelClass = Reflection.getOrCreateKotlinClass(RadioFragmentBaseWorkViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // The qualified name is null only for local or anonymous classes. That case drops to the
        // failure below, and the create steps are not run.
        if (qualifiedName != null) {
            RadioFragmentBaseWorkViewModel model = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), RadioFragmentBaseWorkViewModel.class);
            // The arguments are applied and the field is set before afterCreate runs, so the view
            // model is available during the create steps.
            model.applyInitialArguments(host.getArguments());
            workViewModel = model;
            createController.afterCreate(savedInstanceState);
            return;
        }
        StateErrors.fail("Local and anonymous classes can not be ViewModels");
    }

    @NotNull
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        return viewControllers.getView().create(inflater, container, savedInstanceState);
    }

    /**
     * On each new view, play/pause state is taken from the service first, and then the current
     * song is shown.
     */
    public final void onViewCreated() {
        viewControllers.getMiniPlayerHost().syncPlayPauseFromServiceOnResume();
        viewControllers.getMiniPlayerHost().refreshCurrentSong();
    }

    public final void onSaveInstanceState(@NotNull Bundle outState) {
        viewControllers.getVisualizer().saveState(outState);
    }

    /**
     * The current song is refreshed once more after the lifecycle controller's resume work.
     */
    public final void afterResume() {
        lifecycleControllers.getLifecycle().afterResume();
        viewControllers.getMiniPlayerHost().refreshCurrentSong();
    }

    public final void afterStart() {
        lifecycleControllers.getLifecycle().afterStart();
    }

    public final void afterPause() {
        lifecycleControllers.getLifecycle().afterPause();
    }

    public final void beforePause() {
        lifecycleControllers.getLifecycle().beforePause();
    }

    public final void beforeStop() {
        lifecycleControllers.getLifecycle().beforeStop();
    }

    public final void afterStop() {
        lifecycleControllers.getLifecycle().afterStop();
    }

    public final void beforeDestroyView() {
        lifecycleControllers.getLifecycle().beforeDestroyView();
    }

    public final void beforeDestroy() {
        lifecycleControllers.getLifecycle().beforeDestroy();
    }

    /**
     * Returns the view model's screen name. Before onCreate has stored the view model it calls
     * StateErrors.fail; the trailing return null is reached only if that call returns.
     */
    public final String screenName() {
        RadioFragmentBaseWorkViewModel workViewModel = this.workViewModel;
        if (workViewModel != null) {
            return workViewModel.getCurrentScreenName();
        }
        StateErrors.fail("Required value was null.");
        return null;
    }

    /**
     * Same rule as screenName: this works only after onCreate, otherwise it goes through
     * StateErrors.fail.
     */
    public final RadioNowPlayingOverflowMenuState getNowPlayingOverflowMenuState() {
        RadioFragmentBaseWorkViewModel workViewModel = this.workViewModel;
        if (workViewModel != null) {
            return workViewModel.getNowPlayingOverflowMenuState();
        }
        StateErrors.fail("Required value was null.");
        return null;
    }

    /**
     * Writes into the view model, so the state lives as long as that instance does. Before
     * onCreate this fails instead of storing anything.
     */
    public final void setNowPlayingOverflowMenuState(@NotNull RadioNowPlayingOverflowMenuState state) {
        RadioFragmentBaseWorkViewModel workViewModel = this.workViewModel;
        if (workViewModel != null) {
            workViewModel.setNowPlayingOverflowMenuState(state);
            return;
        }
        StateErrors.fail("Required value was null.");
    }

    /**
     * The result comes straight from the back-press controller.
     */
    public final boolean consumeBackPress() {
        return lifecycleControllers.getBackPress().consume();
    }
}
