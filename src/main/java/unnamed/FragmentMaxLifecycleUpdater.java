/*
 * Caps the lifecycle of each added fragment kept by a pager adapter. The fragment for the pager's
 * current item may reach RESUMED and shows its menu, and every other added one is held at STARTED
 * with its menu hidden. updateFragmentMaxLifecycle makes all changes in one transaction, commits
 * it only when it is non-empty, then dispatches the collected callback lists. viewPager must be
 * set before that call, and getViewPager can supply it from a RecyclerView's parent. primaryItemId
 * carries the last primary id between calls, so repeated calls for the same page do nothing.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Updates the maximum lifecycle state and the menu visibility of the fragments held by a {@link
 * ViewPager2} adapter, so that only the fragment of the current page is resumed.
 */
public final class FragmentMaxLifecycleUpdater {

  public final PagerFragmentAdapter adapter;
  public ViewPager2 viewPager;
  public AdapterObserverDelegate fragmentStateUpdater;
  public long primaryItemId;
  public RecyclerView.AdapterDataObserver fragmentDataObserver;
  public ViewPager2.OnPageChangeCallback primaryFragmentUpdater;

  public FragmentMaxLifecycleUpdater(PagerFragmentAdapter adapter) {
    this.adapter = adapter;
    // Stays -1 until a fragment has been made primary.
    this.primaryItemId = -1L;
  }

  /**
   * Pass dataSetChanged as true to redo the update even when the current item id has not changed.
   */
  public final void updateFragmentMaxLifecycle(boolean dataSetChanged) {
    PagerFragmentAdapter fragmentAdapter = this.adapter;
    // Nothing happens while the adapter delays transactions or while the pager is dragging or
    // settling.
    if (!fragmentAdapter.shouldDelayFragmentTransactions()
        && viewPager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE) {
      if (fragmentAdapter.mFragments.size() == 0) {
        return;
      }

      if (fragmentAdapter.getItemCount() != 0) {
        int currentItem = viewPager.getCurrentItem();
        if (currentItem < fragmentAdapter.getItemCount()) {
          long currentItemId = fragmentAdapter.getItemId(currentItem);
          // Example: with fragments keyed 10, 11 and 12 and a current id of 11, fragments 10 and
          // 12 are capped at STARTED with their menus hidden, and 11 is set to RESUMED with its
          // menu shown.
          if (currentItemId != primaryItemId || dataSetChanged) {
            Fragment currentFragment =
                (Fragment) fragmentAdapter.mFragments.get(currentItemId);
            // If the current page's fragment is missing or not yet added, primaryItemId stays
            // unchanged, so a later call tries again.
            if (currentFragment != null && currentFragment.isAdded()) {
              this.primaryItemId = currentItemId;
              FragmentManager fragmentManager = fragmentAdapter.mFragmentManager;
              FragmentTransaction transaction = fragmentManager.beginTransaction();
              Fragment primaryFragment = null;
              ArrayList updateListItems = new ArrayList();

              for (int i = 0; i < fragmentAdapter.mFragments.size(); ++i) {
                long itemId = fragmentAdapter.mFragments.keyAt(i);
                Fragment fragment = (Fragment) fragmentAdapter.mFragments.valueAt(i);
                if (fragment.isAdded()) {
                  if (itemId != primaryItemId) {
                    transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                    FragmentEventDispatcher dispatcher = fragmentAdapter.mFragmentEventDispatcher;
                    ArrayList callbacks = new ArrayList();
                    Iterator iterator = dispatcher.listeners.iterator();
                    if (iterator.hasNext()) {
                      throw RuntimeHelpers.castFailure(iterator);
                    }
                    updateListItems.add(callbacks);
                  } else {
                    primaryFragment = fragment;
                  }

                  fragment.setMenuVisibility(itemId == primaryItemId);
                }
              }

              if (primaryFragment != null) {
                transaction.setMaxLifecycle(primaryFragment, Lifecycle.State.RESUMED);
                FragmentEventDispatcher dispatcher = fragmentAdapter.mFragmentEventDispatcher;
                ArrayList callbacks = new ArrayList();
                Iterator iterator = dispatcher.listeners.iterator();
                if (iterator.hasNext()) {
                  throw RuntimeHelpers.castFailure(iterator);
                }
                updateListItems.add(callbacks);
              }

              if (!transaction.isEmpty()) {
                transaction.commit();
                // The primary fragment's list is gathered last, so reversing puts it first in
                // dispatch order.
                Collections.reverse(updateListItems);
                for (Object listItem : updateListItems) {
                  List callbacks = (List) listItem;
                  FragmentEventDispatcher.dispatch(callbacks);
                }
              }

              return;
            }
          }
        }
      }
    }
  }

  public static ViewPager2 getViewPager(RecyclerView recyclerView) {
    ViewParent parent = recyclerView.getParent();
    if (parent instanceof ViewPager2) {
      return (ViewPager2) parent;
    }
    // Otherwise the parent goes to StateChecks.failWithValue, and null is returned only if that
    // call returns.
    StateChecks.failWithValue(parent, "Expected ViewPager2 instance. Got: ");
    return null;
  }
}
