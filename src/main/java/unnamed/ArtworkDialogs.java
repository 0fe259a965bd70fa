/*
 * Builds the artwork chooser dialog for one request and tells fragments when artwork changes.
 * createArtworkDialog fills a horizontal list: any artwork the user already chose for this request
 * comes first, then one candidate item for each artwork kind in a fixed order, skipping the kind
 * already chosen. It then starts a background probe whose result goes to the same adapter, and
 * hands the dialog, adapter, list and reload callback to a show listener. notifyArtworkSelected
 * walks a fragment tree depth first and calls onArtworkSelected on each BaseFragment it finds.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.adapters.ArtworkChooserAdapter;
import com.caldanix.media.music.musicplayer.search.player.ui.artwork.ArtworkRemoteSourceProbe;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.BaseFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.recyclerview.SpacesItemDecoration;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public abstract class ArtworkDialogs {

    public static AppAlertDialog createArtworkDialog(
            @NonNull final Context context,
            @NonNull final ArtworkRequest request,
            final TaskRunnable4 onArtworkReloadedCallback) {

        AnalyticsLogger.log(null, "artwork_dialog_opened");

        ArtworkRemoteSourceProbe.prepareChooser(request);

        final View view =
                LayoutInflater.from(context).inflate(R.layout.dialog_artwork, null);

        final RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        final ArtworkChooserAdapter adapter = new ArtworkChooserAdapter();

        recyclerView.addItemDecoration(new SpacesItemDecoration(16));
        recyclerView.setLayoutManager(
                new LinearLayoutManager(
                        context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        final List<ArtworkChooserAdapter.Item> items = new ArrayList<>();

        final Map<String, CustomArtworkRecord> userSelectedArtworkMap =
                MusicPlayerApplication.getInstance().getUserSelectedArtworkMap();

        // Lookups run from most to least specific and stop at the first hit: the request's own
        // artwork key, then for a Song its album key, then for an ArtworkKey its exact key, then
        // the first map entry whose key starts with its prefix.
        CustomArtworkRecord customArtwork =
                userSelectedArtworkMap.get(request.getArtworkKey());

        if (customArtwork == null && request instanceof Song) {
            customArtwork = userSelectedArtworkMap.get(((Song) request).albumKey());
        }

        if (customArtwork == null && request instanceof ArtworkKey) {
            final ArtworkKey aliasRequest = (ArtworkKey) request;
            customArtwork = userSelectedArtworkMap.get(aliasRequest.exactKey);
            if (customArtwork == null) {
                final String prefixKey = aliasRequest.prefix;
                if (!TextUtils.isEmpty(prefixKey)) {
                    // The prefix scan takes the first match in the map's iteration order, so when
                    // several keys share the prefix the result depends on that order; an empty or
                    // null prefix skips the scan.
                    for (Map.Entry<String, CustomArtworkRecord> entry : userSelectedArtworkMap.entrySet()) {
                        final String key = entry.getKey();
                        if (key != null && key.startsWith(prefixKey)) {
                            customArtwork = entry.getValue();
                            break;
                        }
                    }
                }
            }
        }

        // The saved choice goes in first, flagged with both trues; a record without a path gives a
        // null file.
        if (customArtwork != null) {
            final File file =
                    customArtwork.path == null ? null : new File(customArtwork.path);
            items.add(
                    new ArtworkChooserAdapter.Item(
                            customArtwork.kind, request, file, true, true));
        }

        // Albums, songs and artwork keys use one order of kinds and every other request uses
        // another; both lists hold the same five kinds.
        final List<Integer> kinds;
        if (request instanceof Album || request instanceof Song || request instanceof ArtworkKey) {
            kinds = Arrays.asList(4, 3, 6, 0, 1);
        } else {
            kinds = Arrays.asList(6, 0, 1, 3, 4);
        }

        for (final int kind : kinds) {
            // A kind already shown as the saved choice is not repeated: with a saved kind 3 on an
            // album the list is saved 3, then 4, 6, 0, 1.
            if (customArtwork == null || customArtwork.kind != kind) {
                items.add(new ArtworkChooserAdapter.Item(kind, request));
            }
        }

        adapter.submitItems(items);

        // Started after submitItems, so the probe's consumer finds the adapter already filled; it
        // also receives the saved record, which may be null.
        AsyncTaskRunner.execute(
                new ArtworkProbeCallable(0, request),
                new ActionConsumer2(customArtwork, adapter, request, 0),
                new ConsumerDispatch(0));

        final AlertDialogBuilder builder = new AlertDialogBuilder(context, 0);
        builder.setTitle(R.string.artwork_edit);
        // The buttons get null click listeners here; ArtworkChooserDialogListener is given the
        // dialog, adapter and callback when the dialog shows.
        final AlertDialogBuilder buttonsBuilder =
                builder.setView(view)
                        .setPositiveButton(R.string.apply, null)
                        .setNegativeButton(R.string.close, null);
        buttonsBuilder.setNeutralButton(R.string.artwork_search_online, null);
        buttonsBuilder.params.cancelable = true;
        final AppAlertDialog dialog = buttonsBuilder.create();

        dialog.setOnShowListener(
                new ArtworkChooserDialogListener(dialog, context, request, adapter, onArtworkReloadedCallback, recyclerView));

        return dialog;
    }

    public static void notifyArtworkSelected(final androidx.fragment.app.FragmentManager manager) {
        // A null manager or an empty fragment list ends this branch of the recursion.
        if (manager == null) {
            return;
        }
        final List<Fragment> fragments = manager.getFragments();
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        for (final Fragment fragment : fragments) {
            if (fragment == null) {
                continue;
            }
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onArtworkSelected();
            }
            // Recurses into the child fragments of every non-null fragment, not only
            // BaseFragments, so nested fragments at any depth are reached.
            notifyArtworkSelected(fragment.getChildFragmentManager());
        }
    }
}
