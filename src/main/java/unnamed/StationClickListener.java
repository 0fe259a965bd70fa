package unnamed;

/**
 * A follow-up step of the radio genre screen; id picks which. Id 0 runs after an action of a
 * station's menu and loads the favourite stations again; id 1 is the confirmed "clear recently
 * played" and clears them. Nothing runs before the view model exists.
 */
public final class StationClickListener implements Runnable {
    public final RadioGenreFragment fragment;
    public final int id;

    public StationClickListener(RadioGenreFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public final void run() {
        RadioGenreViewModel viewModel = fragment.genreViewModel;
        if (viewModel == null) {
            return;
        }
        // RadioShelfLoader action 2 loads the favourite stations, action 0 clears recently played.
        CoroutineLauncher.launch(MediaUtils3.getViewModelScope(viewModel), viewModel.mutex.io, null,
                new RadioShelfLoader(id == 1 ? 0 : 2, null, viewModel), 2);
    }
}
