/*
 * One View.OnClickListener class serves many screens: each instance holds a kind code and up to
 * three captured objects, and onClick casts those objects according to the kind and runs the
 * matching action. Some kinds act inline: confirming a text dialog, toggling an episode favorite,
 * or passing selected or paged import rows to a callback. Others forward the objects and the
 * clicked view to static handlers. The callback holders in kinds 4 and 5 are read at click time,
 * so a callback set after construction is still used.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.DebugPickerSelectionCallback;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.ProEqualizerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.browse.RadioBrowsePickerQuickGroupRenderer;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDiscoveryHintUiController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingHintHostReadyProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarSetupBinder;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

public final class ClickDispatcher implements View.OnClickListener {

   /**
    * Selects the branch in onClick; values 0 to 6 have their own case and any other value takes
    * the toolbar branch.
    */
   public final int kind;
   public final Object second;
   public final Object first;
   public final Object third;


   /**
    * Fixed to kind 2; the fragment goes to second, the edit text to first and the dialog to third,
    * which is the order case 2 casts them back in.
    */
   public ClickDispatcher(AppAlertDialog dialog, EditText editText, ProEqualizerFragment fragment) {
      this.kind = 2;
      this.second = fragment;
      this.first = editText;
      this.third = dialog;
   }

   // Each kind selects a different click handler for the captured arguments.
   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      LinearLayoutManager manager = null;
      String text = null;
      int firstVisible = 0;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch(kind) {
      case 0: {
         EditText editText = (EditText)first;
         OneArgFunction callback = (OneArgFunction)second;
         AppCompatDialog dialog = (AppAlertDialog)third;
         Editable editable = editText.getText();
         if(editable != null) {
            String raw = editable.toString();
            if(raw != null) {
               text = StringUtils.trim(raw).toString();
            }
         }

         // Text stays null when the field has no Editable, and is then treated as empty.
         if(text == null) {
            text = "";
         }

         // Whitespace-only input trims to empty, so nothing is sent and the dialog stays open;
         // e.g. "  Rock " sends "Rock" and dismisses.
         if(text.length() > 0) {
            callback.invoke(text);
            dialog.dismiss();
         }
         return;
      }
      case 1: {
         PodcastEpisodeFragment fragment = (PodcastEpisodeFragment)first;
         Station station = (Station)second;
         PodcastEpisodeAdapter adapter = (PodcastEpisodeAdapter)third;
         // A true result is treated as an addition: the favorite event is reported and the added
         // message is shown, while false shows the removed message. The row is refreshed either
         // way.
         boolean added = fragment.getRepository().toggleFavoriteEpisode(fragment.show, station);
         if(added) {
            fragment.reportEpisodeView("episode_detail_favorite_episode", RadioUtils.singletonList(station));
         }

         adapter.refreshItem(station.getStationIdProperty());
         RadioStreamUtils.makeToastFromResource(fragment.requireContext(), added ? R.string.podcast_episode_favorite_added : R.string.podcast_episode_favorite_removed, 0).show();
         return;
      }
      case 2:
         ProEqualizerFragment.handleConfirm((ProEqualizerFragment)second, (EditText)first, (AppAlertDialog)third, view);
         return;
      case 3:
         RadioBrowsePickerQuickGroupRenderer.onRowClicked((AppAlertDialog[])first, (DebugPickerSelectionCallback)second, third, view);
         return;
      case 4: {
         List stations = (List)first;
         DataHolder2 callbackRef = (DataHolder2)second;
         AbstractCollection selectedUrls = (LinkedHashSet)third;
         Iterable iterable = (Iterable)stations;
         ArrayList selected = new ArrayList();
         for(Object item : iterable) {
            // Keeps the list's order and drops stations whose url is not in the selected set;
            // duplicate rows with a selected url are each kept.
            if(selectedUrls.contains(((ImportedStation)item).url)) {
               selected.add(item);
            }
         }

         AppLog.d("RadioManualStation", "package:mine RADIO_IMPORT_SELECTED_CLICK | selectedCount=" + selected.size());
         kotlin.Function callback = (kotlin.Function)callbackRef.value;
         // With no callback set, the selection is only logged.
         if(callback != null) {
            ((OneArgFunction)callback).invoke(selected);
         }
         return;
      }
      case 5: {
         RecyclerView recyclerView = (RecyclerView)first;
         DataHolder2 itemsRef = (DataHolder2)second;
         DataHolder2 callbackRef = (DataHolder2)third;
         RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
         if(layoutManager instanceof LinearLayoutManager) {
            manager = (LinearLayoutManager)layoutManager;
         }

         // Falls back to position 0 when the layout manager is not linear or reports no visible
         // item as a negative position.
         if(manager != null) {
            int position = manager.findFirstVisibleItemPosition();
            if(position >= 0) {
               firstVisible = position;
            }
         }

         // Pages hold 40 items; the page containing the first visible item is sent.
         int pageStart = firstVisible / 40 * 40;
         // Example: first visible item 85 with 100 items gives pageStart 80 and pageEnd min(120,
         // 100) = 100, so items 80 to 99 are sent and the log shows page 3.
         int pageEnd = Math.min(pageStart + 40, ((List)itemsRef.value).size());
         List page;
         // An empty list, or a start at or past the end, yields an empty page rather than a
         // subList call with bad bounds.
         if(pageStart >= 0 && pageStart < pageEnd) {
            page = ((List)itemsRef.value).subList(pageStart, pageEnd);
         } else {
            page = EmptyList.INSTANCE;
         }

         StringConcat.debugLog("package:mine RADIO_IMPORT_PAGE_CLICK | page=", pageStart / 40 + 1, " | pageCount=", page.size(), "RadioManualStation");
         kotlin.Function callback = (kotlin.Function)callbackRef.value;
         if(callback != null) {
            ((OneArgFunction)callback).invoke(page);
         }
         return;
      }
      case 6:
         RadioRecordingDiscoveryHintUiController.invokeDismissOnTap((RadioRecordingHintHostReadyProvider)first, (RadioRecordingDiscoveryHintUiController)second, (View)third, view);
         return;
      // Any kind without its own case, not just 7, reaches this branch and its casts.
      default:
         RadioToolbarSetupBinder.runMoreClick((String)first, (Function)second, (Consumer)third, view);
         return;
      }
   }

   /**
    * The kind must match the types that its case casts first, second and third to; otherwise a
    * ClassCastException is thrown at click time.
    */
   public ClickDispatcher(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }
}
