/*
 * Hosts one local-music browse screen and a local mini player, adding both as child fragments into
 * containers from its layout. newBrowse3Instance stores the browse child's arguments in this
 * fragment's own arguments, and onViewCreated builds the child from them once the view exists.
 * Back presses go to the child, while open and close requests become push and pop calls on the
 * navigation controller. An insets listener pads the section container and lifts the mini player
 * by the largest bottom inset, added to base values read at view creation.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentTransaction;

import com.caldanix.media.music.musicplayer.search.player.ui.insets.EdgeToEdgeInsets;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.BackPressCallbacks;
import com.caldanix.media.music.musicplayer.search.player.ui.views.ContextualToolbar;
import com.caldanix.media.music.musicplayer.search.player.ui.views.ContextualToolbarHost;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;


import androidx.fragment.app.Fragment;
import unnamed.BrowseLocalMusicDestination;
import unnamed.BrowseTarget;
import unnamed.DummyMediaDrm;
import unnamed.LocalMusicFragment;
import unnamed.LocalMusicHost;
import unnamed.Logger2;

public class LibrarySectionHostFragment extends BaseFragment implements ContextualToolbarHost, LocalMusicHost {
  private static final String CHILD_TAG_SECTION = "library_section_child";
  private static final String ARG_BROWSE3_CHILD_ARGS = "browse3_child_args";
  private static final String CHILD_TAG_LOCAL_MINI_PLAYER = "library_section_local_mini_player";
  private ContextualToolbar contextualToolbar;
  private FrameLayout localMiniPlayerHost;
  private FrameLayout sectionContainer;
  private int baseSectionContainerBottomPadding;
  private int baseMiniPlayerBottomMargin;

  /**
   * The factory-built fragment is never attached; only its arguments are kept, copied into a
   * nested bundle that createBrowseFragment later turns into a new LocalMusicFragment.
   */
  public static LibrarySectionHostFragment newBrowse3Instance(BrowseTarget target, String parentTitle) {
    LibrarySectionHostFragment fragment = new LibrarySectionHostFragment();
    Bundle args = new Bundle();
    Fragment child =
        DummyMediaDrm.newLocalMusicFragment$default(target, parentTitle, true, 8);
    args.putBundle("browse3_child_args", new Bundle(child.requireArguments()));
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_library_section_host, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Registered against the view lifecycle owner rather than the fragment itself.
    BackPressCallbacks.register(this,
        getViewLifecycleOwner(),
        this::consumeBackPress);
    contextualToolbar = view.findViewById(R.id.contextualToolbar);
    localMiniPlayerHost = view.findViewById(R.id.librarySectionMiniPlayerHost);
    sectionContainer = view.findViewById(R.id.library_section_host_container);
    // Base padding and margin are read before any insets arrive, so each inset pass sets base plus
    // inset instead of adding to an already inset value.
    baseSectionContainerBottomPadding = sectionContainer.getPaddingBottom();
    ViewGroup.MarginLayoutParams miniParams = localMiniPlayerHost == null ? null : (ViewGroup.MarginLayoutParams) localMiniPlayerHost.getLayoutParams();
    baseMiniPlayerBottomMargin = miniParams == null ? 0 : miniParams.bottomMargin;
    applyMiniPlayerInsets(view);
    // A container with no id (-1 is View.NO_ID) gets a generated one, because the transaction
    // below places the child by container id.
    if (sectionContainer.getId() == -1) {
      sectionContainer.setId(View.generateViewId());
    }
    // After recreation the fragment manager restores the tagged child, so a new one is added only
    // when none exists.
    if (getChildFragmentManager().findFragmentByTag("library_section_child") == null) {
      FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
      int containerId = sectionContainer.getId();
      Fragment child = createBrowseFragment();
      transaction.replace(containerId, child, "library_section_child");
      transaction.commit();
    }
    ensureLocalMiniPlayerFragment();
  }

  @Override
  public void onDestroyView() {
    // Cleared so a later insets pass or mini-player check finds null and skips its work.
    contextualToolbar = null;
    localMiniPlayerHost = null;
    sectionContainer = null;
    super.onDestroyView();
  }

  /**
   * Only a LocalMusicFragment child can consume back; anything else returns false.
   */
  public boolean consumeBackPress() {
    Fragment child = getChildFragmentManager().findFragmentByTag("library_section_child");
    return child instanceof LocalMusicFragment && ((LocalMusicFragment) child).handleBackPress();
  }

  @Override
  public String screenName() {
    return "LibrarySectionHost";
  }

  @Override
  public ContextualToolbar getContextualToolbar() {
    return contextualToolbar;
  }

  @Override
  public void closeLocalMusic() {
    getNavigationController().popViewController();
  }

  @Override
  public void openLocalMusic(BrowseTarget target, String title) {
    getNavigationController().pushDestination(new BrowseLocalMusicDestination(target, title));
  }

  /**
   * Copies the stored child arguments into a new bundle for the child; without them it falls back
   * to the factory with null target and title.
   */
  private Fragment createBrowseFragment() {
    Bundle args = getArguments();
    Bundle childArgs = args == null ? null : args.getBundle(ARG_BROWSE3_CHILD_ARGS);
    if (childArgs != null) {
      Fragment child = new LocalMusicFragment();
      child.setArguments(new Bundle(childArgs));
      return child;
    }
    return DummyMediaDrm.newLocalMusicFragment$default(null, null, false, 15);
  }

  private void ensureLocalMiniPlayerFragment() {
    // Skipped when the layout has no mini-player container or the fragment is detached; the tag
    // lookup keeps a restored mini player from being added twice.
    if (localMiniPlayerHost == null || !isAdded()) {
      return;
    }
    if (getChildFragmentManager().findFragmentByTag("library_section_local_mini_player") != null) {
      return;
    }
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    Fragment miniPlayer = LocalMiniPlayerFragment.newInstance();
    int containerId = localMiniPlayerHost.getId();
    transaction.replace(containerId, miniPlayer, "library_section_local_mini_player");
    transaction.commit();
  }

  private void applyMiniPlayerInsets(View root) {
    ViewCompat.setOnApplyWindowInsetsListener(root, this::applyInsets);
    // Forces a dispatch so the listener runs even when insets were already delivered to this view.
    ViewCompat.requestApplyInsets(root);
  }

  // Keeps the section content and the mini player clear of the largest bottom system inset.
  private WindowInsetsCompat applyInsets(View ignored, WindowInsetsCompat insets) {
    Insets system = EdgeToEdgeInsets.systemBarsAndCutout(insets);
    Insets tappable = insets.getInsets(64);
    Insets mandatoryGestures = insets.getInsets(32);
    Insets systemGestures = insets.getInsets(16);
    // Example: system bottom 48, tappable 48 and gestures 24 with base padding 16 give an extra
    // inset of 48 and a container bottom padding of 64.
    int extraBottomInset = Math.max(Math.max(Math.max(system.bottom, tappable.bottom), mandatoryGestures.bottom), systemGestures.bottom);
    if (sectionContainer != null) {
      sectionContainer.setPadding(
          sectionContainer.getPaddingLeft(),
          sectionContainer.getPaddingTop(),
          sectionContainer.getPaddingRight(),
          baseSectionContainerBottomPadding + extraBottomInset);
    }
    if (localMiniPlayerHost != null) {
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) localMiniPlayerHost.getLayoutParams();
      int desiredBottomMargin = baseMiniPlayerBottomMargin + extraBottomInset;
      // Layout params are reassigned only when the margin changes, so a repeated identical inset
      // pass requests no new layout.
      if (params.bottomMargin != desiredBottomMargin) {
        params.bottomMargin = desiredBottomMargin;
        localMiniPlayerHost.setLayoutParams(params);
      }
    }
    return insets;
  }

  /**
   * Static entry that runs the same inset handling for a given fragment and view.
   */
  public static WindowInsetsCompat applyMiniPlayerInsetsListener(LibrarySectionHostFragment fragment, View v, WindowInsetsCompat insets) {
    return fragment.applyInsets(v, insets);
  }
}
