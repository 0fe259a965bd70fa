/*
 * Stack navigation contract: push a fragment or a destination, optionally with shared-element
 * pairs, pop one entry, or pop back to the root. As an owner, it can also find its own enclosing
 * controller.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.navigation;

import java.util.List;

import androidx.fragment.app.Fragment;
import unnamed.Subscription;

public interface NavigationController extends NavigationControllerOwner {

    void pushDestination(StackDestination destination);
    void pushDestination(StackDestination destination, List<Subscription> subSubscriptions);
    void pushViewController(Fragment fragment, String tag);

    void pushViewController(Fragment fragment, String tag, List<Subscription> subSubscriptions);

    void popViewController();

    void popToRootViewController();
}
