package unnamed;

/**
 * A genre screen bundle (kept in radioStateBinder) of the top and favourites adapters and the
 * check that the station menu holds a slot (FragmentPropertyGetter 18 to 20). kind is the number
 * the screen passes with it. It is the station menu's stationSources and holder: the selection
 * mode (MultiRoleDelegate 25) takes the selected stations from these adapters, counts the
 * selection of both lists and, while the menu holds a mode, redraws the mode's menu.
 */
public final class ModelProvider implements ActionModeHost {
    public final FragmentPropertyGetter topAdapterSource;
    public final FragmentPropertyGetter favoritesAdapterSource;
    public final FragmentPropertyGetter slotCheck;
    public final int kind;

    public ModelProvider(FragmentPropertyGetter topAdapterSource, FragmentPropertyGetter favoritesAdapterSource,
            FragmentPropertyGetter slotCheck, int kind) {
        this.topAdapterSource = topAdapterSource;
        this.favoritesAdapterSource = favoritesAdapterSource;
        this.slotCheck = slotCheck;
        this.kind = kind;
    }

    /** Redraws both lists, so selection marks follow the selection. */
    public void refreshList() {
        TopStationsAdapter adapter = (TopStationsAdapter) topAdapterSource.invoke();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        RadioLibraryAdapter library = (RadioLibraryAdapter) favoritesAdapterSource.invoke();
        if (library != null) {
            library.notifyDataSetChanged();
        }
    }

    /** Unselects every station of both lists. */
    public void clearSelection() {
        TopStationsAdapter adapter = (TopStationsAdapter) topAdapterSource.invoke();
        if (adapter != null) {
            adapter.selectedStationIds.clear();
        }
        RadioLibraryAdapter library = (RadioLibraryAdapter) favoritesAdapterSource.invoke();
        if (library != null) {
            library.selectedStationIds.clear();
        }
    }

    @Override
    public int getSelectedCount() {
        TopStationsAdapter adapter = (TopStationsAdapter) topAdapterSource.invoke();
        RadioLibraryAdapter library = (RadioLibraryAdapter) favoritesAdapterSource.invoke();
        return (adapter == null ? 0 : adapter.selectedStationIds.size())
                + (library == null ? 0 : library.selectedStationIds.size());
    }

    @Override
    public void refreshMenu() {
        if ((Boolean) slotCheck.invoke()) {
            ((androidx.appcompat.view.ActionMode) slotCheck.fragment.stateBinder.slot).invalidate();
        }
    }
}
