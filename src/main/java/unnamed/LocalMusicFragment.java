/*
 * A Fragment that browses the local music library: it builds its view from one layout, hands the
 * chrome, selection bar, sort strip and section rows to its controllers, and turns taps and
 * lifecycle events into actions for a lazily created LocalMusicController. The destination to
 * show, the search text and visibility, and a stack of earlier destinations come from saved state
 * or arguments in onCreate, and onSaveInstanceState writes them back. onViewCreated needs the
 * binding that onCreateView builds, and onDestroyView takes that wiring apart again.
 * updateBackCallback turns the back callback on only while this screen has something for back to
 * act on.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;

import androidx.fragment.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.AbstractList;
import java.util.ArrayList;

public final class LocalMusicFragment extends Fragment implements LocalMusicSurface {
   /**
    * View references found in onCreateView; null before that, after onDestroyView, and whenever a
    * required view was missing.
    */
   public GridHolder binding;
   /**
    * Built in onViewCreated around the recycler; onDestroyView throws if it was never set.
    */
   public LocalMusicBrowseLayout browseLayout;
   /**
    * First destination to load, picked in onCreate from saved state, then arguments, then
    * HomeTarget.
    */
   public BrowseTarget initialDestination;
   /**
    * Search visibility to restore on the first load; from saved state, or true when the starting
    * query is non-empty.
    */
   public boolean searchVisible;
   /**
    * LazyThreadSafetyMode.NONE does no locking, so the controller must only be read from one
    * thread, here the main thread of the fragment.
    */
   public final kotlin.Lazy viewModelLazy;
   /**
    * Destinations left behind by row taps, most recent last; root section changes clear it and it
    * is saved as keys across recreation.
    */
   public final NavigationStack navigationStack;
   public final LocalMusicAdapter browseAdapter;
   public final Encoder sectionsController;
   public final TypedHolder actionsController;
   public final LocalMusicSongActions searchController;
   /**
    * Starting query from onCreate; only dispatchInitialIntents reads it, and only before the
    * controller has started.
    */
   public String searchQuery;
   /**
    * From the local_music_show_chrome argument, default true; when false the home destination is
    * swapped for the songs section.
    */
   public boolean showChrome;
   /**
    * From the local_music_show_root_sections argument, default true; together with showChrome it
    * decides the back callback and resume behaviour.
    */
   public boolean showRootSections;
   /**
    * Its Boolean result goes to the controller as a PermissionResultAction.
    */
   public final androidx.activity.result.ActivityResultLauncher activityResultLauncher;
   public final BackPressedHandler backCallback;

   public LocalMusicFragment() {
      super();
      // The provider only runs on the first getViewModel call, not during construction.
      kotlin.jvm.functions.Function0 viewModelProvider = new ValueProvider3(this, 0);
      this.viewModelLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, viewModelProvider);
      this.navigationStack = new NavigationStack();
      // The first two arguments route row taps to onRowClick and long presses to onRowLongClick by
      // name.
      this.browseAdapter = new LocalMusicAdapter(
         new PodcastBrowseFunction(1, this, LocalMusicFragment.class, "onRowClick", "onRowClick(Lcom/music/browse3/LocalMusicRow;)V", 0, 2),
         new PodcastBrowseFunction(1, this, LocalMusicFragment.class, "onRowLongClick", "onRowLongClick(Lcom/music/browse3/LocalMusicRow$Media;)V", 0, 3),
         new LocalMusicListener(this, 0),
         new LocalMusicListener(this, 1),
         new ValueConsumer(this, 0),
         new ValueConsumer(this, 1),
         new ValueConsumer(this, 2)
      );
      // Root sections picked from the section bar are routed to selectRootSectionInternal.
      this.sectionsController = new Encoder(
         new ValueConsumer(this, 3),
         new PodcastBrowseFunction(
            1,
            this,
            LocalMusicFragment.class,
            "selectRootSectionInternal",
            "selectRootSectionInternal(Lcom/music/browse3/LocalMusicSection;)V",
            0,
            4
         )
      );
      this.actionsController = new TypedHolder(this, new ValueConsumer(this, 4), 16);
      this.searchController = new LocalMusicSongActions(this, new ValueConsumer(this, 5), new ValueProvider3(this, 1));
      // Starts empty rather than null so the length checks in onCreate and dispatchInitialIntents
      // are always safe to call.
      this.searchQuery = "";
      this.showChrome = true;
      this.showRootSections = true;
      // registerForActivityResult has to be called before the fragment reaches the created state,
      // which the constructor guarantees.
      this.activityResultLauncher = this.registerForActivityResult(new ResultContract(4),
         granted -> this.getViewModel().dispatch(new PermissionResultAction((Boolean) granted)));
      this.backCallback = new BackPressedHandler(2, this);
   }

   @Override
   public final boolean handleBackPress() {
      return this.sectionsController.handleBack();
   }

   @Override
   public final void onTabSelected(int index) {
      // Tab and filter picks are always sent for the ITEMS category.
      this.getViewModel().dispatch(new SelectTabAction(BrowseCategory.ITEMS, index));
   }

   @Override
   public final void onFilterSelected(ViewMode filter) {
      this.getViewModel().dispatch(new SelectFilterAction(BrowseCategory.ITEMS, filter));
   }

   @Override
   public final void refreshContent() {
      Encoder sections = this.sectionsController;
      ((ValueConsumer) sections.intentHandler).invoke(ShowSearchAction.INSTANCE);
      GridHolder holder = (GridHolder) sections.holder;
      if (holder != null) {
         holder.searchInput.post(new HideViewAction(19, sections));
      }
   }

   /**
    * Every call returns the same controller instance once the lazy value has been created.
    */
   public final LocalMusicController getViewModel() {
      return (LocalMusicController) this.viewModelLazy.getValue();
   }

   /**
    * A tap on a row. While items are selected it toggles a media row's selection. Otherwise a row
    * with a destination opens it, and a media row without one plays its target (a song plays the
    * loaded list from that song).
    */
   public final void onRowClick(PlaybackActionSpec row) {
      LocalMusicController viewModel = this.getViewModel();
      LocalMusicUiState state = (LocalMusicUiState) viewModel.store.state.getValue();
      BrowseTarget destination = null;
      if (row instanceof Media) {
         Media media = (Media) row;
         // An open selection takes precedence: even a row with a destination only toggles.
         if (!state.selectedItems.isEmpty()) {
            viewModel.dispatch(new ToggleSelection(media.key));
            return;
         }
         destination = media.destination;
         // A media row with neither destination nor playback target does nothing.
         if (destination == null) {
            if (media.playbackTarget != null) {
               viewModel.dispatch(new PlayEvent(media.playbackTarget));
            }
            return;
         }
      } else if (row instanceof Category) {
         destination = ((Category) row).sectionItems;
      } else if (row instanceof DetailHeroState) {
         destination = ((DetailHeroState) row).subtitleDestination;
      }
      // A row whose destination is already shown neither pushes a duplicate onto the stack nor
      // navigates again.
      if (destination != null && !destination.equals(state.destination)) {
         // The screen left behind goes on the back stack, which back walks down.
         this.navigationStack.addLast(state.destination);
         // Permission is checked fresh on every navigation, so a grant made since the last one is
         // seen.
         viewModel.dispatch(new NavigateEvent(destination, this.hasMediaPermission(), false));
         // Runs after the push, so the non-empty stack alone is enough to turn the back callback
         // on.
         this.updateBackCallback(null);
      }
   }

   /** A long press starts a selection with the row, or toggles it while a selection is open. */
   public final void onRowLongClick(Media row) {
      this.getViewModel().dispatch(new ToggleSelection(row.key));
   }

   /**
    * A root section chosen from the section bar opens that section as a new start: the back stack
    * is cleared. The section already shown stays as it is.
    */
   public final void selectRootSectionInternal(MediaCategory section) {
      SectionKey target = new SectionKey(section);
      LocalMusicController viewModel = this.getViewModel();
      // Reselecting the section already shown returns before the stack is touched, so history
      // stays intact.
      if (target.equals(((LocalMusicUiState) viewModel.store.state.getValue()).destination)) {
         return;
      }
      // Clearing first means back can no longer return to screens opened under the previous
      // section.
      this.navigationStack.clear();
      viewModel.dispatch(new NavigateEvent(target, this.hasMediaPermission(), false));
      this.updateBackCallback(null);
   }

   /**
    * Chooses READ_MEDIA_AUDIO on API 33 (TIRAMISU) and later and READ_EXTERNAL_STORAGE below it;
    * the result is compared with 0, the value of PackageManager.PERMISSION_GRANTED.
    */
   public final boolean hasMediaPermission() {
      String permission;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         permission = "android.permission.READ_MEDIA_AUDIO";
      } else {
         permission = "android.permission.READ_EXTERNAL_STORAGE";
      }

      Context context = this.requireContext();
      return AndroidCompat.checkPermissionGranted(context, permission) == 0;
   }

   /**
    * Checks the nearest parent fragment first, then outer parents, then the activity. Returns null
    * when none of them is a LocalMusicHost.
    */
   public final LocalMusicHost findHost() {
      for (Fragment parent = this.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
         if (parent instanceof LocalMusicHost) {
            return (LocalMusicHost) parent;
         }
      }

      var activity = this.getActivity();
      if (activity instanceof LocalMusicHost) {
         return (LocalMusicHost) activity;
      }

      return null;
   }

   /**
    * With a null state, rebuilds the screen state from the controller's current state. The
    * callback is on while search is shown, items are selected, the stack holds entries, or a
    * LocalMusicHost is found while chrome or root sections are shown. For example, no search, no
    * selection, an empty stack and both flags false gives false even with a host present, and
    * findHost is then never called because of short-circuiting.
    */
   public final void updateBackCallback(LocalMusicScreen state) {
      if (state == null) {
         state = AppUtils.buildScreenState((LocalMusicUiState) this.getViewModel().store.state.getValue());
      }

      boolean enabled = state.searchVisible
         || state.selectedItemCount > 0
         || !this.navigationStack.isEmpty()
         || (this.showChrome || this.showRootSections) && this.findHost() != null;
      this.backCallback.setEnabled(enabled);
   }

   public final void dispatchInitialIntents(boolean isResume) {
      // Once the controller reports started this does nothing, so calls from onViewCreated and
      // each onResume only matter before that.
      if (!((LocalMusicUiState) this.getViewModel().store.state.getValue()).started) {
         BrowseTarget destination = this.initialDestination;
         if (destination == null) {
            // initialDestination is set in onCreate, so reaching this earlier throws.
            PlaybackUtils.throwUninitialized("initialDestination");
            throw null;
         }

         BrowseTarget target = destination;
         // Without chrome the home page is not offered, so HomeTarget becomes the songs section;
         // any other destination is kept.
         if (!this.showChrome && destination.equals(HomeTarget.INSTANCE)) {
            target = new SectionKey(MediaCategory.SONGS);
         }

         // Order matters: the destination loads first, then the query and search visibility are
         // applied on top of it.
         this.getViewModel().dispatch(new LoadDestinationAction(target, this.hasMediaPermission(), isResume));
         // An empty query is never sent.
         if (this.searchQuery.length() > 0) {
            this.getViewModel().dispatch(new SetSearchQueryAction(this.searchQuery));
         }

         if (this.searchVisible) {
            this.getViewModel().dispatch(ShowSearchAction.INSTANCE);
         }
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      BrowseTarget destination;
      String savedDestination;
      // The assignment inside the condition means a saved state without a destination key still
      // falls back to the arguments.
      if (savedInstanceState != null && (savedDestination = savedInstanceState.getString("local_music_current_destination")) != null) {
         destination = MediaUtils3.fromKey(savedDestination);
      } else {
         Bundle arguments = this.getArguments();
         if (arguments != null) {
            String destinationKey = arguments.getString("local_music_destination");
            if (destinationKey != null) {
               destination = MediaUtils3.fromKey(destinationKey);
            } else {
               destination = HomeTarget.INSTANCE;
            }
         } else {
            destination = HomeTarget.INSTANCE;
         }
      }

      this.initialDestination = destination;
      String query;
      // A saved query wins over the argument, even when it is empty; only a missing one falls back
      // to the argument, then to "".
      if (savedInstanceState == null || (query = savedInstanceState.getString("local_music_current_search_query")) == null) {
         Bundle arguments = this.getArguments();
         if (arguments != null) {
            query = arguments.getString("local_music_search_query");
         } else {
            query = null;
         }

         if (query == null) {
            query = "";
         }
      }

      this.searchQuery = query;
      if (savedInstanceState != null) {
         this.searchVisible = savedInstanceState.getBoolean("local_music_search_visible");
      } else {
         // On a fresh start a query of length 4 opens with search shown, while an empty query
         // keeps it hidden; after recreation the saved flag is used as is.
         this.searchVisible = query.length() > 0;
      }

      Bundle arguments = this.getArguments();
      if (arguments != null) {
         this.showChrome = arguments.getBoolean("local_music_show_chrome", true);
      } else {
         this.showChrome = true;
      }

      Bundle rootArguments = this.getArguments();
      if (rootArguments != null) {
         this.showRootSections = rootArguments.getBoolean("local_music_show_root_sections", true);
      } else {
         this.showRootSections = true;
      }

      Object history = null;
      if (savedInstanceState != null) {
         history = savedInstanceState.getStringArrayList("local_music_navigation_history");
      }

      // Keys are appended in saved order, so the last one is again the most recent destination,
      // matching the order onSaveInstanceState writes them.
      for (String key : (Iterable<String>) (history == null ? EmptyList.INSTANCE : history)) {
         BrowseTarget target = MediaUtils3.fromKey(key);
         this.navigationStack.addLast(target);
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Looks up each required view in turn; at the first one missing, the id held in missingId is
      // logged by resource name and null is returned, which leaves binding null.
      View view = inflater.inflate(R.layout.fragment_local_music_browse3, container, false);
      // Tracks the id of the view being looked up so a missing one can be reported.
      int missingId = R.id.local_music_back_action;
      ImageButton backAction = (ImageButton) view.findViewById(R.id.local_music_back_action);
      if (backAction != null) {
         missingId = R.id.local_music_chrome;
         LinearLayout chrome = (LinearLayout) view.findViewById(R.id.local_music_chrome);
         if (chrome != null) {
            missingId = R.id.local_music_create_playlist_action;
            ImageButton createPlaylistAction = (ImageButton) view.findViewById(R.id.local_music_create_playlist_action);
            if (createPlaylistAction != null) {
               missingId = R.id.local_music_message;
               TextView message = (TextView) view.findViewById(R.id.local_music_message);
               if (message != null) {
                  missingId = R.id.local_music_progress;
                  ProgressBar progress = (ProgressBar) view.findViewById(R.id.local_music_progress);
                  if (progress != null) {
                     missingId = R.id.local_music_recycler;
                     RecyclerView recycler = (RecyclerView) view.findViewById(R.id.local_music_recycler);
                     if (recycler != null) {
                        missingId = R.id.local_music_refresh;
                        SwipeRefreshLayout refresh = (SwipeRefreshLayout) view.findViewById(R.id.local_music_refresh);
                        if (refresh != null) {
                           missingId = R.id.local_music_retry;
                           Button retry = (Button) view.findViewById(R.id.local_music_retry);
                           if (retry != null) {
                              missingId = R.id.local_music_root_actions_host;
                              FrameLayout rootActionsHost = (FrameLayout) view.findViewById(R.id.local_music_root_actions_host);
                              if (rootActionsHost != null) {
                                 missingId = R.id.local_music_root_sections_host;
                                 FrameLayout rootSectionsHost = (FrameLayout) view.findViewById(R.id.local_music_root_sections_host);
                                 if (rootSectionsHost != null) {
                                    missingId = R.id.local_music_search_action;
                                    ImageButton searchAction = (ImageButton) view.findViewById(R.id.local_music_search_action);
                                    if (searchAction != null) {
                                       missingId = R.id.local_music_search_clear;
                                       ImageButton searchClear = (ImageButton) view.findViewById(R.id.local_music_search_clear);
                                       if (searchClear != null) {
                                          missingId = R.id.local_music_search_container;
                                          LinearLayout searchContainer = (LinearLayout) view.findViewById(R.id.local_music_search_container);
                                          if (searchContainer != null) {
                                             missingId = R.id.local_music_search_input;
                                             EditText searchInput = (EditText) view.findViewById(R.id.local_music_search_input);
                                             if (searchInput != null) {
                                                missingId = R.id.local_music_selection_add_playlist;
                                                ImageButton selectionAddPlaylist = (ImageButton) view.findViewById(R.id.local_music_selection_add_playlist);
                                                if (selectionAddPlaylist != null) {
                                                   missingId = R.id.local_music_selection_chrome;
                                                   LinearLayout selectionChrome = (LinearLayout) view.findViewById(R.id.local_music_selection_chrome);
                                                   if (selectionChrome != null) {
                                                      missingId = R.id.local_music_selection_close;
                                                      ImageButton selectionClose = (ImageButton) view.findViewById(R.id.local_music_selection_close);
                                                      if (selectionClose != null) {
                                                         missingId = R.id.local_music_selection_count;
                                                         TextView selectionCount = (TextView) view.findViewById(R.id.local_music_selection_count);
                                                         if (selectionCount != null) {
                                                            missingId = R.id.local_music_selection_play;
                                                            ImageButton selectionPlay = (ImageButton) view.findViewById(R.id.local_music_selection_play);
                                                            if (selectionPlay != null) {
                                                               missingId = R.id.local_music_selection_queue;
                                                               ImageButton selectionQueue = (ImageButton) view.findViewById(R.id.local_music_selection_queue);
                                                               if (selectionQueue != null) {
                                                                  missingId = R.id.local_music_selection_remove;
                                                                  ImageButton selectionRemove = (ImageButton) view.findViewById(R.id.local_music_selection_remove);
                                                                  if (selectionRemove != null) {
                                                                     missingId = R.id.local_music_selection_shuffle;
                                                                     ImageButton selectionShuffle = (ImageButton) view.findViewById(R.id.local_music_selection_shuffle);
                                                                     if (selectionShuffle != null) {
                                                                        missingId = R.id.local_music_sort_strip;
                                                                        // The sort strip is an included layout, so its three
                                                                        // children are looked up inside it, with their own
                                                                        // id tracking and log message.
                                                                        View sortStripView = view.findViewById(R.id.local_music_sort_strip);
                                                                        if (sortStripView != null) {
                                                                           LinearLayout sortStripRoot = (LinearLayout) sortStripView;
                                                                           int missingSortId = R.id.sortStripOrderAction;
                                                                           AppCompatImageButton orderAction = (AppCompatImageButton) sortStripView.findViewById(R.id.sortStripOrderAction);
                                                                           if (orderAction == null) {
                                                                              CoroutineErrors.logError("Missing required view with ID: ".concat(sortStripView.getResources().getResourceName(missingSortId)));
                                                                              return null;
                                                                           }

                                                                           missingSortId = R.id.sortStripPrimaryAction;
                                                                           AppCompatTextView primaryAction = (AppCompatTextView) sortStripView.findViewById(R.id.sortStripPrimaryAction);
                                                                           if (primaryAction == null) {
                                                                              CoroutineErrors.logError("Missing required view with ID: ".concat(sortStripView.getResources().getResourceName(missingSortId)));
                                                                              return null;
                                                                           }

                                                                           missingSortId = R.id.sortStripSecondaryAction;
                                                                           AppCompatTextView secondaryAction = (AppCompatTextView) sortStripView.findViewById(R.id.sortStripSecondaryAction);
                                                                           if (secondaryAction == null) {
                                                                              CoroutineErrors.logError("Missing required view with ID: ".concat(sortStripView.getResources().getResourceName(missingSortId)));
                                                                              return null;
                                                                           }

                                                                           ViewQuad sortStrip = new ViewQuad(sortStripRoot, orderAction, primaryAction, secondaryAction, false);
                                                                           missingId = R.id.local_music_state_panel;
                                                                           LinearLayout statePanel = (LinearLayout) view.findViewById(R.id.local_music_state_panel);
                                                                           if (statePanel != null) {
                                                                              missingId = R.id.local_music_title;
                                                                              TextView title = (TextView) view.findViewById(R.id.local_music_title);
                                                                              if (title != null) {
                                                                                 // The inflated root is cast to FrameLayout, so the
                                                                                 // layout's top-level view must be one.
                                                                                 FrameLayout root = (FrameLayout) view;
                                                                                 this.binding = new GridHolder(
                                                                                    root,
                                                                                    backAction,
                                                                                    chrome,
                                                                                    createPlaylistAction,
                                                                                    message,
                                                                                    progress,
                                                                                    recycler,
                                                                                    refresh,
                                                                                    retry,
                                                                                    rootActionsHost,
                                                                                    rootSectionsHost,
                                                                                    searchAction,
                                                                                    searchClear,
                                                                                    searchContainer,
                                                                                    searchInput,
                                                                                    selectionAddPlaylist,
                                                                                    selectionChrome,
                                                                                    selectionClose,
                                                                                    selectionCount,
                                                                                    selectionPlay,
                                                                                    selectionQueue,
                                                                                    selectionRemove,
                                                                                    selectionShuffle,
                                                                                    sortStrip,
                                                                                    statePanel,
                                                                                    title
                                                                                 );
                                                                                 return root;
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      CoroutineErrors.logError("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      return null;
   }

   @Override
   public final void onDestroyView() {
      Encoder sections = this.sectionsController;
      GridHolder holder = (GridHolder) sections.holder;
      if (holder != null) {
         holder.searchInput.removeTextChangedListener((DispatchingTextWatcher) sections.textWatcher);
      }

      ((MutableStateHolder) sections.selectionState).grid = null;
      MultiRoleHolder stateHolder = (MultiRoleHolder) sections.sortState;
      stateHolder.second = null;
      stateHolder.third = null;
      SectionsController rows = (SectionsController) sections.categories;
      GridHolder rowsHolder = rows.holder;
      if (rowsHolder != null) {
         rowsHolder.rootSectionsHost.removeAllViews();
      }

      GridHolder actionsHolder = rows.holder;
      if (actionsHolder != null) {
         actionsHolder.rootActionsHost.removeAllViews();
      }

      rows.categoryGroup = null;
      rows.playlistGroup = null;
      rows.selectedCategory = null;
      // Reset together with selectedCategory, so rows built for the next view start with no cached state.
      rows.selectedCollectionId = Long.MIN_VALUE;
      rows.holder = null;
      sections.holder = null;
      sections.callback = null;
      LocalMusicBrowseLayout layout = this.browseLayout;
      if (layout == null) {
         // Throws when onViewCreated never built browseLayout.
         PlaybackUtils.throwUninitialized("browseLayout");
         throw null;
      }

      RecyclerView recycler = layout.recyclerView;
      // Any running animation is cancelled first so it cannot change the properties again after
      // they are reset.
      recycler.animate().cancel();
      recycler.setAlpha(1.0F);
      recycler.setScaleX(1.0F);
      recycler.setScaleY(1.0F);
      recycler.setTranslationY(0.0F);
      LocalMusicReorderController bundle = layout.controller;
      bundle.onIntent = null;
      bundle.adapter.listener = null;
      // Passing null detaches the ItemTouchHelper from its RecyclerView.
      bundle.dragHelper.attachToRecyclerView(null);
      recycler.setAdapter(null);
      TagEditController tagEditor = (TagEditController) this.searchController.tagEditor;
      // pending stays true while both dialogs are dismissed and is cleared only after every
      // reference is dropped.
      tagEditor.pending = true;
      AppAlertDialog editDialog = tagEditor.editDialog;
      if (editDialog != null) {
         editDialog.dismiss();
      }

      tagEditor.editDialog = null;
      AppAlertDialog progressDialog = tagEditor.progressDialog;
      if (progressDialog != null) {
         progressDialog.dismiss();
      }

      tagEditor.progressDialog = null;
      tagEditor.progressTrackId = null;
      tagEditor.pending = false;
      // Dropped before super.onDestroyView, after every controller has released it.
      this.binding = null;
      super.onDestroyView();
   }

   @Override
   public final void onResume() {
      super.onResume();
      this.dispatchInitialIntents(true);
      if (!this.showChrome && !this.showRootSections && this.hasMediaPermission()) {
         this.getViewModel().dispatch(ResumeLibraryAction.INSTANCE);
      }
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      outState.putString(
         "local_music_current_destination",
         MediaUtils3.toKey(((LocalMusicUiState) this.getViewModel().store.state.getValue()).destination)
      );
      NavigationStack history = this.navigationStack;
      ArrayList<String> keys = new ArrayList<>(CollectionUtils2.capacityFor(history, 10));
      for (BrowseTarget target : (AbstractList<BrowseTarget>) history) {
         keys.add(MediaUtils3.toKey(target));
      }

      outState.putStringArrayList("local_music_navigation_history", new ArrayList<>(keys));
      outState.putString("local_music_current_search_query", ((LocalMusicUiState) this.getViewModel().store.state.getValue()).searchQuery);
      outState.putBoolean("local_music_search_visible", ((LocalMusicUiState) this.getViewModel().store.state.getValue()).searchVisible);
      super.onSaveInstanceState(outState);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      GridHolder holder = this.binding;
      if (holder != null) {
         RecyclerView recycler = holder.recycler;
         LocalMusicController viewModel = this.getViewModel();
         kotlin.jvm.functions.Function1 onIntent = intent -> {
            viewModel.onIntent(intent);
            return kotlin.Unit.INSTANCE;
         };
         // The browse layout sends intents straight to the controller's onIntent, not through
         // dispatch.
         this.browseLayout = new LocalMusicBrowseLayout(recycler, this.browseAdapter, onIntent);
         Encoder sections = this.sectionsController;
         // Each sub-controller receives the binding here and loses it in onDestroyView, so they
         // only touch views between those two calls.
         sections.holder = holder;
         holder.searchInput.addTextChangedListener((DispatchingTextWatcher) sections.textWatcher);
         holder.backAction.setOnClickListener(new ChromeClickListener(sections, 0));
         holder.searchAction.setOnClickListener(new ChromeClickListener(sections, 1));
         holder.searchClear.setOnClickListener(new ChromeClickListener(sections, 2));
         holder.createPlaylistAction.setOnClickListener(new ChromeClickListener(sections, 3));
         MutableStateHolder selection = (MutableStateHolder) sections.selectionState;
         selection.grid = holder;
         holder.selectionClose.setOnClickListener(new SelectionClickListener(selection, 0));
         holder.selectionPlay.setOnClickListener(new SelectionClickListener(selection, 1));
         holder.selectionShuffle.setOnClickListener(new SelectionClickListener(selection, 2));
         holder.selectionQueue.setOnClickListener(new SelectionClickListener(selection, 3));
         holder.selectionAddPlaylist.setOnClickListener(new SelectionClickListener(selection, 4));
         holder.selectionRemove.setOnClickListener(new SelectionClickListener(selection, 5));
         MultiRoleHolder sort = (MultiRoleHolder) sections.sortState;
         sort.second = holder;
         ViewQuad sortStrip = holder.sortStrip;
         ((AppCompatTextView) sortStrip.third).setOnClickListener(new MenuClickListener(sort, 0));
         ((AppCompatTextView) sortStrip.fourth).setOnClickListener(new MenuClickListener(sort, 1));
         ((AppCompatImageButton) sortStrip.second).setOnClickListener(new MenuClickListener(sort, 2));
         SectionsController rows = (SectionsController) sections.categories;
         rows.holder = holder;
         View root = holder.root;
         Context context = root.getContext();
         ChipLayout sectionsRow = new ChipLayout(context);
         // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: each chip row fills the host's width and
         // wraps its height.
         holder.rootSectionsHost.addView(sectionsRow, new ViewGroup.LayoutParams(-1, -2));
         rows.categoryGroup = sectionsRow;
         Context actionsContext = root.getContext();
         ChipLayout actionsRow = new ChipLayout(actionsContext);
         holder.rootActionsHost.addView(actionsRow, new ViewGroup.LayoutParams(-1, -2));
         rows.playlistGroup = actionsRow;
         holder.refresh.setOnRefreshListener(() -> this.getViewModel().dispatch(RefreshAction.INSTANCE));
         holder.retry.setOnClickListener(new ClickRouter(7, this));
         var onBackPressedDispatcher = this.requireActivity().getOnBackPressedDispatcher();
         var viewLifecycleOwner = this.getViewLifecycleOwner();
         // Tied to the view lifecycle, so the callback is removed when the view is destroyed;
         // updateBackCallback then sets its first enabled state.
         onBackPressedDispatcher.addCallback(viewLifecycleOwner, this.backCallback);
         this.updateBackCallback(null);
         var stateLifecycleOwner = this.getViewLifecycleOwner();
         // State is collected in the view lifecycle's coroutine scope, which is cancelled when the
         // view is destroyed.
         CoroutineLauncher.launch(
            androidx.lifecycle.LifecycleKt.getCoroutineScope(stateLifecycleOwner.getLifecycle()), null, null, new ObserveStateContinuation(this), 3
         );
         // With no chrome, no root sections and the permission held, the first load is sent now
         // instead of waiting for onResume.
         if (!this.showChrome && !this.showRootSections && this.hasMediaPermission()) {
            this.dispatchInitialIntents(false);
         }

         return;
      }

      CoroutineErrors.logWarning("Required value was null.");
   }
}
