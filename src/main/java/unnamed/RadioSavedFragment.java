/*
 * Screen for saved radio content: a header with back button, title and subtitle, a recordings
 * card, a player bar and a child genre fragment tagged radio_saved_child that holds the list.
 * onViewCreated binds views, builds the player bar, colours the screen, logs the page, adds the
 * child if it is missing and, on first creation only, can open a playlist given in the arguments.
 * Back presses go first to the child's navigateUp and otherwise pop the navigation controller.
 * Colours and recording count are refreshed on every resume and colours again on theme change,
 * while the player bar follows onStart, onStop and view destruction.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioStackDestination;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.BaseFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.BackPressCallbacks;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.BaseController;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.List;
import java.util.Set;

public final class RadioSavedFragment extends BaseFragment {

    public ImageView backButton;
    public TextView titleView;
    public TextView subtitleView;
    public View recordingsCard;
    public ImageView recordingsIcon;
    public TextView recordingsTitle;
    public TextView recordingsSubtitle;
    public ImageView recordingsArrow;
    public View rootView;
    /**
     * Player bar built in onViewCreated around the root layout; null before that and after
     * onDestroyView.
     */
    public RadioPlayerBar presenter;

    @NonNull
    @Override
    public final String screenName() {
        return "RadioSavedFragment";
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Count is re-read on every resume, so recordings made while away show up on return.
        updateColors();
        updateRecordingsCount();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.startUpdates();
        }
    }

    @Override
    public final void onStop() {
        if (presenter != null) {
            presenter.stopUpdates();
        }
        super.onStop();
    }

    @Override
    public final void onDestroyView() {
        // Views are dropped with the view tree so the fragment holds no destroyed views; the
        // presenter is released before its field is nulled.
        backButton = null;
        titleView = null;
        subtitleView = null;
        recordingsCard = null;
        recordingsIcon = null;
        recordingsTitle = null;
        recordingsSubtitle = null;
        recordingsArrow = null;
        rootView = null;
        if (presenter != null) {
            presenter.release();
        }
        presenter = null;
        super.onDestroyView();
    }

    @Override
    public final void onThemeRefresh(@NonNull PlaybackEvent event) {
        updateColors();
        Fragment child =
                getChildFragmentManager().findFragmentByTag("radio_saved_child");
        if (child instanceof RadioGenreFragment) {
            ((RadioGenreFragment) child).applyTheme();
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back callback always reports the press as consumed, since consumeBackPress returns
        // true in every branch.
        BackPressCallbacks.register(
                this, getViewLifecycleOwner(), () -> consumeBackPress());

        rootView = view;
        backButton = view.findViewById(R.id.radio_saved_back);
        titleView = view.findViewById(R.id.radio_saved_title);
        subtitleView = view.findViewById(R.id.radio_saved_subtitle);
        recordingsCard = view.findViewById(R.id.radio_saved_recordings_card);
        recordingsIcon = view.findViewById(R.id.radio_saved_recordings_icon);
        recordingsTitle = view.findViewById(R.id.radio_saved_recordings_title);
        recordingsSubtitle = view.findViewById(R.id.radio_saved_recordings_subtitle);
        recordingsArrow = view.findViewById(R.id.radio_saved_recordings_arrow);

        // The root view is cast to LinearLayout, so the layout's root must be one.
        RadioPlayerBar presenter = new RadioPlayerBar(this, (LinearLayout) view);
        presenter.buildView();
        this.presenter = presenter;

        if (backButton != null) {
            backButton.setOnClickListener(v -> consumeBackPress());
        }
        if (recordingsCard != null) {
            recordingsCard.setOnClickListener(v -> openRecordings());
        }

        updateColors();
        updateRecordingsCount();

        // The page log takes the title text as bound from the layout, plus the playlist_title
        // argument when there is one.
        String pageArg = (titleView != null && titleView.getText() != null)
                ? titleView.getText().toString() : null;
        Bundle args = getArguments();
        String ctxArg = (args != null)
                ? args.getString("playlist_title") : null;
        EventBuilder.logRadioPage("saved", pageArg, ctxArg);

        Fragment child =
                getChildFragmentManager().findFragmentByTag("radio_saved_child");
        // After recreation the child manager may already hold the tagged fragment, so a new one is
        // added only when none is found; child then refers to whichever instance exists.
        if (!(child instanceof RadioGenreFragment)) {
            Bundle childArgs = new Bundle();
            childArgs.putInt("genre_id", -1);
            childArgs.putInt("initial_tab", 1);
            childArgs.putBoolean("hide_recently_played", true);

            RadioGenreFragment genreFragment = new RadioGenreFragment();
            genreFragment.setArguments(childArgs);
            FragmentTransaction transaction =
                    getChildFragmentManager().beginTransaction();
            transaction.add(R.id.radio_saved_content_container, genreFragment,
                    "radio_saved_child");
            transaction.commit();
            child = genreFragment;
        }

        // Runs only on first creation, so recreating the view does not reopen the playlist. It is
        // skipped when recently_played is true, when the id is negative or when the title is
        // blank; e.g. id 12 with "Jazz" opens it, while id -1, or a missing title that becomes "",
        // does nothing.
        if (savedInstanceState == null && args != null) {
            if (!args.getBoolean("recently_played", false)) {
                long playlistId = args.getLong("playlist_id", -1L);
                String playlistTitle = args.getString("playlist_title");
                if (playlistTitle == null) {
                    playlistTitle = "";
                }
                if (playlistId >= 0
                        && !StringUtils.isBlank(playlistTitle)) {
                    if (child instanceof RadioGenreFragment) {
                        ((RadioGenreFragment) child).refreshBinder.openPlaylist(
                                playlistId, playlistTitle);
                    }
                }
            }
        }
    }

    public final void updateRecordingsCount() {
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }
        Set entries = RecordingManager.countryCodes;
        RecordingManager manager = AppHelpers.getInstance(ctx);
        manager.invalidateCache();
        int count = manager.getRecordings().size();
        if (recordingsCard != null) {
            // With no recordings the card is hidden entirely; e.g. 0 gives GONE, 3 gives VISIBLE
            // with 3 in the subtitle.
            recordingsCard.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
        if (recordingsSubtitle != null) {
            recordingsSubtitle.setText(getString(R.string.radio_saved_recordings_subtitle, count));
        }
    }

    private void openRecordings() {
        if (getContext() == null) {
            return;
        }
        // Does nothing once the fragment has no context.
        getNavigationController().pushDestination(RadioStackDestination.Companion.recordings());
    }

    /**
     * Each view is null-checked because the fields are null before onViewCreated and after
     * onDestroyView.
     */
    public final void updateColors() {
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }
        ThemeColors palette = PlaybackUiHelper.buildThemePalette(ctx);

        // The palette's secondary text colour is used for body text and its accent for accents.
        int textColor = palette.secondaryTextColor;
        int accent = palette.accentColor;

        if (rootView != null) {
            rootView.setBackgroundColor(
                    PlaybackUiHelper.zeroIfSoftStyle(palette.background, ctx));
        }

        if (titleView != null) {
            titleView.setTextColor(accent);
        }
        if (subtitleView != null) {
            subtitleView.setTextColor(textColor);
        }

        if (recordingsCard != null) {
            recordingsCard.setBackground(
                    RadioStationUtils.createCardDrawable(palette.cardColor, ctx));
        }
        if (recordingsTitle != null) {
            recordingsTitle.setTextColor(accent);
        }
        if (recordingsSubtitle != null) {
            recordingsSubtitle.setTextColor(textColor);
        }

        if (backButton != null) {
            // mutate gives this button its own drawable state, so tinting it does not change other
            // users of the same drawable.
            Drawable d = backButton.getDrawable().mutate();
            d.setTint(accent);
            backButton.setImageDrawable(d);
            backButton.setImageTintList(ColorStateList.valueOf(accent));
        }

        for (ImageView iv : (List<ImageView>) RadioUtils.asListOrEmpty(
                new ImageView[]{recordingsIcon, recordingsArrow})) {
            // The icon and arrow get the same accent treatment as the back button; a null entry is
            // skipped.
            if (iv != null) {
                Drawable d = iv.getDrawable().mutate();
                d.setTint(accent);
                iv.setImageDrawable(d);
                iv.setImageTintList(ColorStateList.valueOf(accent));
            }
        }

        if (presenter != null) {
            // The player bar is recoloured after the fragment's own views.
            presenter.refresh();
        }
    }

    /**
     * Always returns true: either the child stepped back within its own navigation, or this screen
     * is popped.
     */
    public final boolean consumeBackPress() {
        Fragment child = getChildFragmentManager()
                .findFragmentByTag("radio_saved_child");
        if (child instanceof RadioGenreFragment
                && ((RadioGenreFragment) child).navigateUp()) {
            return true;
        }
        BaseController.findNavigationController(this).popViewController();
        return true;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false so the fragment manager attaches the view to the container itself.
        return inflater.inflate(R.layout.fragment_radio_saved, container, false);
    }
}
