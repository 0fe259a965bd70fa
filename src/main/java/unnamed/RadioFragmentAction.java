/*
 * One ZeroArgAction class that stands in for many no-argument callbacks on a RadioGenreFragment.
 * The caseId chosen at construction picks the branch that invoke runs. Some branches return
 * something read from the fragment, such as adapters, the view model, context, activity,
 * resources, lifecycle flags, the current selection or the view-lifecycle coroutine scope. The
 * others trigger a fragment or controller step and return Unit. Several ids behave the same way: 3
 * and 21 refresh content, 6 and 22 retry loading, 4, 12 and 23 report isAdded, and 8, 10 and 27
 * return the context. Any id outside 0 to 28 falls to the default, which behaves like case 9.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import kotlin.Unit;
import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;

public final class RadioFragmentAction implements ZeroArgAction {
    /**
     * Fixed at construction and read on every invoke; callers must cast the Object result to what
     * their branch returns.
     */
    public final int caseId;
    public final RadioGenreFragment fragment;

    public RadioFragmentAction(RadioGenreFragment fragment, int i) {
        this.caseId = i;
        this.fragment = fragment;
    }

    @Override // unnamed.ZeroArgAction
    public final Object invoke() {
        int i = this.caseId;
        // Stays null unless the host activity is an AppActivity, which matters only for case 9 and
        // the default branch.
        AppActivity appActivity = null;
        Unit unit = Unit.INSTANCE;
        RadioGenreFragment radioGenreFragment = this.fragment;
        switch (i) {
            case 0:
                // Cases 0, 1, 13 and 25 hand back the fragment's field exactly as it is at call
                // time, with no check.
                return radioGenreFragment.favoritesAdapter;
            case 1:
                return radioGenreFragment.genreChipAdapter;
            case 2:
                // The screen's identity map, which nothing else reads or fills, is the map cleared here.
                radioGenreFragment.identityMap.clear();
                return unit;
            case 3:
                radioGenreFragment.refreshContent();
                return unit;
            case 4:
                // The result is a boxed Boolean, and it reflects the fragment's state at the
                // moment of the call.
                return Boolean.valueOf(radioGenreFragment.isAdded());
            case 5:
                return Boolean.valueOf(radioGenreFragment.isResumed());
            case 6:
                radioGenreFragment.retryLoading();
                return unit;
            case 7:
                // Only a parent fragment of type RadioFragment is told about the committed
                // mutation; with no parent, or a parent of another type, nothing happens and Unit
                // is still returned.
                Fragment parentFragment = radioGenreFragment.getParentFragment();
                RadioFragment radioFragment = parentFragment instanceof RadioFragment ? (RadioFragment) parentFragment : null;
                if (radioFragment != null) {
                    radioFragment.onRadioLibraryMutationCommitted();
                    return unit;
                }
                return unit;
            case 8:
                return radioGenreFragment.getContext();
            case 9:
                FragmentActivity hostActivity = radioGenreFragment.getActivity();
                if (hostActivity instanceof AppActivity) {
                    appActivity = (AppActivity) hostActivity;
                }
                return appActivity;
            case 10:
                return radioGenreFragment.getContext();
            case 11:
                Resources resources = radioGenreFragment.getResources();
                // getClass() is used as a non-null check on the resources before they are
                // returned.
                resources.getClass();
                return resources;
            case 12:
                return Boolean.valueOf(radioGenreFragment.isAdded());
            case 13:
                return radioGenreFragment.genreViewModel;
            // Runs the controller's catchUpAction at once, so that action must have been built as
            // a RadioFragmentAction or the cast throws ClassCastException.
            case 14:
                ((RadioFragmentAction) radioGenreFragment.controller.catchUpAction).invoke();
                return unit;
            case 15:
                radioGenreFragment.controller.start();
                return unit;
            case 16:
                return radioGenreFragment.currentSelection();
            case 17:
                // getViewLifecycleOwner throws if the fragment has no view yet, so this case is
                // valid only between view creation and view destruction; work launched in the
                // returned scope is cancelled with that lifecycle.
                androidx.lifecycle.LifecycleOwner viewLifecycleOwner = radioGenreFragment.getViewLifecycleOwner();
                viewLifecycleOwner.getClass();
                return androidx.lifecycle.LifecycleKt.getCoroutineScope(viewLifecycleOwner.getLifecycle());
            case 18:
                radioGenreFragment.controller.stop();
                return unit;
            case 19:
                RadioGenreViewModel genreViewModel = radioGenreFragment.genreViewModel;
                // isLoading is set before the launch, so it is already true when invoke returns;
                // the RadioShelfLoader then runs on the view model's mutex.io dispatcher. If there
                // is no view model, nothing is loaded.
                if (genreViewModel != null) {
                    genreViewModel.isLoading = true;
                    CoroutineLauncher.launch(MediaUtils3.scopeOf(genreViewModel), genreViewModel.mutex.io, null, new RadioShelfLoader(3, null, genreViewModel), 2);
                    return unit;
                }
                return unit;
            case 20:
                radioGenreFragment.controller.reset();
                return unit;
            case 21:
                radioGenreFragment.refreshContent();
                return unit;
            case 22:
                radioGenreFragment.retryLoading();
                return unit;
            case 23:
                return Boolean.valueOf(radioGenreFragment.isAdded());
            case 24:
                radioGenreFragment.scrollToTop();
                return unit;
            case 25:
                return radioGenreFragment.genreViewModel;
            case 26:
                // The genre list's rows show whether each genre is a favourite. The adapter may be
                // null, and then nothing is refreshed.
                RecyclerView.Adapter adapter = radioGenreFragment.genreAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return unit;
                }
                return unit;
            case 27:
                return radioGenreFragment.getContext();
            case 28:
                radioGenreFragment.closeScreen();
                return unit;
            default:
                // Same lookup as case 9: the host activity if it is an AppActivity, otherwise
                // null.
                FragmentActivity currentActivity = radioGenreFragment.getActivity();
                if (currentActivity instanceof AppActivity) {
                    appActivity = (AppActivity) currentActivity;
                }
                return appActivity;
        }
    }
}
