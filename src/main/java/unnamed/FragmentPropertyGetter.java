/*
 * A single ZeroArgAction class whose invoke result is chosen by the id fixed at construction, so
 * each id acts as a separate getter or action on one RadioGenreFragment. Ids 0 to 28 each map to a
 * field, a state check, a localized string or an action, and any other id returns
 * isEmptyStateActive. Several ids yield the same thing, such as topItems for 0, 13 and 24, and
 * isAdded for 5, 9, 15 and 23. Cases 8 and 21 run an action and return Unit.INSTANCE, while the
 * rest only read.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class FragmentPropertyGetter implements ZeroArgAction {
    public final RadioGenreFragment fragment;
    public final int $r8$classId;

    public FragmentPropertyGetter(RadioGenreFragment fragment, int i) {
        // The id is not range-checked, so an id outside 0 to 28 falls to the default case.
        this.$r8$classId = i;
        this.fragment = fragment;
    }

    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return this.fragment.topItems;
            case 1:
                return this.fragment.featuredItems;
            case 2:
                return this.fragment.relatedItems;
            case 3:
                return this.fragment.navigationStack;
            case 4:
                return this.fragment.currentGenreId();
            case 5:
                return Boolean.valueOf(this.fragment.isAdded());
            case 6:
                return this.fragment.getContext();
            case 7:
                return this.fragment.radioViewModel;
            case 8:
                // This is the only case with a side effect: it refreshes the UI state binder, then
                // returns Unit.INSTANCE.
                this.fragment.uiStateBinder.refresh();
                return Unit.INSTANCE;
            case 9:
                return Boolean.valueOf(this.fragment.isAdded());
            case 10:
                return this.fragment.previousTab;
            case 11:
                return Boolean.valueOf(this.fragment.topItems.isEmpty());
            case 12:
                return this.fragment.featuredItems;
            case 13:
                return this.fragment.topItems;
            case 14:
                FragmentActivity activity = this.fragment.getActivity();
                // getActivity() is null when the fragment is not attached, and both that case and
                // a host that is not an AppActivity give null.
                return activity instanceof AppActivity ? (AppActivity) activity : null;
            case 15:
                return Boolean.valueOf(this.fragment.isAdded());
            case 16:
                String string = this.fragment.getString(R.string.radio_action_add_to_favorites);
                // Null check: a null string throws NullPointerException here instead of being
                // returned.
                string.getClass();
                return string;
            case 17:
                String string2 = this.fragment.getString(R.string.blacklist_title);
                string2.getClass();
                return string2;
            case 18:
                return this.fragment.topAdapter;
            case 19:
                return this.fragment.favoritesAdapter;
            case 20:
                // True once the state binder holds a slot.
                return Boolean.valueOf(this.fragment.stateBinder.slot != null);
            case 21:
                // The section title binder's one job: set the three section titles.
                this.fragment.updateSectionTitles();
                return Unit.INSTANCE;
            case 22:
                return this.fragment.genreViewModel;
            case 23:
                return Boolean.valueOf(this.fragment.isAdded());
            case 24:
                return this.fragment.topItems;
            case 25:
                return this.fragment.relatedItems;
            case 26:
                return this.fragment.featuredItems;
            case 27:
                return this.fragment.favoritesItems;
            case 28:
                return this.fragment.genreItems;
            // Reached for any id not listed above, negative ones included.
            default:
                return Boolean.valueOf(this.fragment.isEmptyStateActive);
        }
    }
}
