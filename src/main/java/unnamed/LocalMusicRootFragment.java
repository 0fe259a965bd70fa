/*
 * Hosts a single browser fragment under a fixed tag inside a FrameLayout it builds itself, and
 * replaces that child whenever the view model's root section state names a different section. A
 * section requested before the view exists waits in pendingSection and is pushed into the view
 * model when the view is created. The LocalMusicSurface calls are passed on to the child only
 * while it has a view.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The root of the local library tab: a local music browser with the section chips, opened on the
 * section its view model holds. A section chosen from outside (a shortcut, the library menu)
 * reopens the browser on that section.
 */
public final class LocalMusicRootFragment extends Fragment implements LocalMusicSurface {
    /**
     * Every MediaCategory in declaration order, in a list that cannot be modified.
     */
    public static final List<MediaCategory> ROOT_SECTIONS = Collections.unmodifiableList(Arrays.asList(MediaCategory.values()));
    private static final String CHILD_TAG = "local_music_root_child";
    private static final int CONTAINER_ID = R.id.mainContainer;
    public final List<MediaCategory> sections = ROOT_SECTIONS;
    /**
     * A section requested before the fragment was attached; it is shown on attach.
     */
    public MediaCategory pendingSection;
    /**
     * The section whose browser sits in the container; showSection compares against it to skip a
     * replace that would show the same section.
     */
    private MediaCategory shownSection;
    private LocalMusicRootViewModel viewModel;

    public LocalMusicRootViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(LocalMusicRootViewModel.class);
        }
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(CONTAINER_ID);
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LocalMusicRootViewModel model = getViewModel();
        // Written to both the flow and the saved state key, then cleared so a later view creation
        // does not push it again.
        if (pendingSection != null) {
            model.rootSectionFlow.setValue(new LocalMusicRootPagerState(pendingSection));
            model.savedStateHandle.set("local_music_selected_root_section", pendingSection.name());
            pendingSection = null;
        }
        // When a child already exists, recording its section here makes the first observed state
        // match, so it is not replaced by an identical browser.
        if (getChildFragmentManager().findFragmentByTag(CHILD_TAG) != null) {
            shownSection = ((LocalMusicRootPagerState) model.rootSectionState.getValue()).selectedSection;
        }
        FlowLiveDataConversions.asLiveData(model.rootSectionState).observe(getViewLifecycleOwner(),
                state -> showSection(((LocalMusicRootPagerState) state).selectedSection));
    }

    /**
     * Replaces the browser with one opened on section, unless that section is already shown.
     */
    private void showSection(MediaCategory section) {
        // Without isAdded, getChildFragmentManager would throw while the fragment is detached.
        if (section == shownSection || !isAdded()) {
            return;
        }
        shownSection = section;
        // Runs at once rather than queued, so child() sees the new browser right away; state loss
        // is allowed, so a switch after state is saved does not throw.
        getChildFragmentManager().beginTransaction()
                .replace(CONTAINER_ID, DummyMediaDrm.newLocalMusicFragment$default(new SectionKey(section), "", true, 10), CHILD_TAG)
                .commitNowAllowingStateLoss();
    }

    private LocalMusicSurface child() {
        Fragment child = getChildFragmentManager().findFragmentByTag(CHILD_TAG);
        // Null while there is no child, the child is not a LocalMusicSurface, or its view is gone;
        // the forwarding methods then do nothing.
        return child instanceof LocalMusicSurface && child.getView() != null ? (LocalMusicSurface) child : null;
    }

    @Override
    public boolean handleBackPress() {
        LocalMusicSurface child = child();
        // With no ready child the press is reported as unused, leaving it to the caller.
        return child != null && child.handleBackPress();
    }

    @Override
    public void onTabSelected(int index) {
        LocalMusicSurface child = child();
        if (child != null) {
            child.onTabSelected(index);
        }
    }

    @Override
    public void onFilterSelected(ViewMode filter) {
        LocalMusicSurface child = child();
        if (child != null) {
            child.onFilterSelected(filter);
        }
    }

    @Override
    public void refreshContent() {
        LocalMusicSurface child = child();
        if (child != null) {
            child.refreshContent();
        }
    }
}
