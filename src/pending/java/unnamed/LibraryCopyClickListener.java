/*
 * Routes a click to a handler chosen by kind, and each handler casts the shared target to the type
 * its branch needs. Kinds 4 to 6 act on cast route rows: kind 4 mutes or unmutes a route, kind 5
 * applies a picked group route, and kind 6 toggles a route's membership in the current group and
 * then adjusts the dialog's layout. Kind 7 flips an expand/collapse button, kind 8 performs a
 * navigation menu item, and the default skips an ad through the remote media client.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.mediarouter.app.MediaRouteExpandCollapseButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.internal.NavigationMenuPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The click listeners of library classes that the app takes from the served libraries instead:
 * mediarouter's controller dialogs (kinds 3 to 7), Material's navigation menu (8) and Cast's
 * expanded controller (default). These decompiled copies read the libraries' internals, so they
 * stay out of the build; they were kinds of TaggedClickListener and keep their numbers.
 */
public final class LibraryCopyClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be non-null and of the type that the branch for kind casts it to, or the click throws.
     */
    public final Object target;

    public LibraryCopyClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 3:
                ((CastDialogFragment) obj).dismiss();
                return;
            case 4:
                CastVolumeViewHolder castVolumeViewHolder = (CastVolumeViewHolder) obj;
                CastControllerFragment castControllerFragment = castVolumeViewHolder.controller;
                // A delayed message 2 already queued for an earlier route is dropped, so only the
                // one sent at the end, 500 ms after this click, stays pending.
                if (castControllerFragment.pendingRoute != null) {
                    castControllerFragment.handler.removeMessages(2);
                }
                castControllerFragment.pendingRoute = castVolumeViewHolder.route;
                boolean isActivated = view.isActivated();
                boolean z = !isActivated;
                int intValue = 0;
                // An activated button means the route is muted, so the click unmutes it and
                // restores the stored level, never below 1. E.g. a saved 0 or a missing entry
                // gives 1, and a saved 7 gives 7. Otherwise intValue stays 0 and the route is
                // muted.
                if (isActivated) {
                    Integer level = (Integer) castControllerFragment.volumeLevels.get(castVolumeViewHolder.route.key);
                    intValue = level == null ? 1 : Math.max(1, level.intValue());
                }
                castVolumeViewHolder.setMuted(z);
                castVolumeViewHolder.volumeSlider.setProgress(intValue);
                castVolumeViewHolder.route.setVolume(intValue);
                castControllerFragment.handler.sendEmptyMessageDelayed(2, 500L);
                return;
            case 5:
                GroupRouteRow groupRouteRow = (GroupRouteRow) obj;
                MediaRoute mediaRoute = groupRouteRow.route;
                // A row with no route logs and returns before the loading and check views are
                // switched, so neither view changes.
                if (mediaRoute == null) {
                    CoroutineErrors.logError("route must not be null");
                    return;
                }
                MediaRouterHandle.ensureInitialized();
                MediaRouterSession mediaRouterSession = MediaRouterHandle.getSession();
                SyncedGroup syncedGroup = mediaRouterSession.registry.getSyncedGroup();
                if (syncedGroup != null) {
                    // Only routes whose state in the synced group exists and is enabled are kept;
                    // for the others the toString result is discarded. A disabled route therefore
                    // yields an empty list and no change in selection.
                    List<MediaRoute> candidates = Collections.singletonList(mediaRoute);
                    ArrayList arrayList = new ArrayList();
                    for (MediaRoute candidate : candidates) {
                        RouteState routeState = (RouteState) syncedGroup.states.get(candidate.key);
                        if (routeState != null && routeState.enabled) {
                            arrayList.add(candidate.id);
                            continue;
                        }
                        candidate.toString();
                    }
                    if (!arrayList.isEmpty()) {
                        // A dynamic group passes the ids to the current controller only if it is a
                        // BaseRouteGroupLoader. Otherwise a warning is logged and the method
                        // returns before the row's views change. A favorite group instead clears
                        // the session's selection.
                        if (syncedGroup.isDynamicGroup()) {
                            BaseRouteController baseRouteController = mediaRouterSession.currentController;
                            if (baseRouteController instanceof BaseRouteGroupLoader) {
                                ((BaseRouteGroupLoader) baseRouteController).onItemsReady(arrayList);
                            } else {
                                CoroutineErrors.logWarning("There is no currently selected dynamic group route.");
                                return;
                            }
                        } else if (syncedGroup.isFavorite()) {
                            mediaRouterSession.clearSelection();
                            syncedGroup.toString();
                        } else {
                            syncedGroup.toString();
                        }
                    }
                }
                // 4 is View.INVISIBLE and 0 is View.VISIBLE: the loading indicator is hidden and
                // the check mark is shown.
                groupRouteRow.loadingView.setVisibility(4);
                groupRouteRow.checkView.setVisibility(0);
                return;
            case 6:
                RouteSwitchHolder routeSwitchHolder = (RouteSwitchHolder) obj;
                // isChecked is the state before the click and z2 the state after it. The first
                // branch runs for an unchecked route and the second for a checked one. Each
                // returns early, before any view changes, when the route is null or when a dynamic
                // group has no loader controller.
                boolean isChecked = routeSwitchHolder.isChecked(routeSwitchHolder.route);
                boolean z2 = !isChecked;
                boolean isGroup = routeSwitchHolder.route.isGroup();
                GroupHolder groupHolder = routeSwitchHolder.holder;
                if (!isChecked) {
                    MediaRoute mediaRoute2 = routeSwitchHolder.route;
                    if (mediaRoute2 == null) {
                        CoroutineErrors.logError("route must not be null");
                        return;
                    }
                    MediaRouterHandle.ensureInitialized();
                    MediaRouterSession mediaRouterSession2 = MediaRouterHandle.getSession();
                    SyncedGroup syncedGroup2 = mediaRouterSession2.registry.getSyncedGroup();
                    if (syncedGroup2 != null) {
                        // Nothing is requested when the group does not report the route as
                        // selected or already lists it among its routes.
                        if (!syncedGroup2.isSelected(mediaRoute2)) {
                            mediaRoute2.toString();
                        } else if (Collections.unmodifiableList(syncedGroup2.routes).contains(mediaRoute2)) {
                            mediaRoute2.toString();
                        } else if (syncedGroup2.isDynamicGroup()) {
                            BaseRouteController baseRouteController2 = mediaRouterSession2.currentController;
                            if (baseRouteController2 instanceof BaseRouteGroupLoader) {
                                ((BaseRouteGroupLoader) baseRouteController2).onGroupLoaded(mediaRoute2.id);
                            } else {
                                CoroutineErrors.logWarning("There is no currently selected dynamic group route.");
                                return;
                            }
                        } else if (syncedGroup2.isFavorite()) {
                            mediaRouterSession2.clearSelection();
                            syncedGroup2.toString();
                        } else {
                            syncedGroup2.toString();
                        }
                    }
                } else {
                    MediaRoute mediaRoute3 = routeSwitchHolder.route;
                    if (mediaRoute3 == null) {
                        CoroutineErrors.logError("route must not be null");
                        return;
                    }
                    MediaRouterHandle.ensureInitialized();
                    MediaRouterSession mediaRouterSession3 = MediaRouterHandle.getSession();
                    SyncedGroup syncedGroup3 = mediaRouterSession3.registry.getSyncedGroup();
                    if (syncedGroup3 != null) {
                        RouteState routeState2 = (RouteState) syncedGroup3.states.get(mediaRoute3.key);
                        // A checked route is acted on only when its state is connectable, it is in
                        // the group and the group holds more than one route, so the last remaining
                        // route is left in place.
                        if (routeState2 == null || !routeState2.connectable) {
                            mediaRoute3.toString();
                        } else if (!Collections.unmodifiableList(syncedGroup3.routes).contains(mediaRoute3)) {
                            mediaRoute3.toString();
                        } else if (Collections.unmodifiableList(syncedGroup3.routes).size() > 1) {
                            if (syncedGroup3.isDynamicGroup()) {
                                BaseRouteController baseRouteController3 = mediaRouterSession3.currentController;
                                if (baseRouteController3 instanceof BaseRouteGroupLoader) {
                                    ((BaseRouteGroupLoader) baseRouteController3).onGroupError(mediaRoute3.id);
                                } else {
                                    CoroutineErrors.logWarning("There is no currently selected dynamic group route.");
                                    return;
                                }
                            } else if (syncedGroup3.isFavorite()) {
                                mediaRouterSession3.clearSelection();
                                syncedGroup3.toString();
                            } else {
                                syncedGroup3.toString();
                            }
                        }
                    }
                }
                routeSwitchHolder.setChecked(z2, !isGroup);
                // The row itself is flipped first. For a group, the loop then flips each member
                // row whose membership in the fragment's group differs from the new state; members
                // that already match are left alone.
                if (isGroup) {
                    CastControllerFragment castControllerFragment2 = groupHolder.fragment;
                    List unmodifiableList = Collections.unmodifiableList(castControllerFragment2.routeGroup.routes);
                    Iterator it = Collections.unmodifiableList(routeSwitchHolder.route.routes).iterator();
                    while (it.hasNext()) {
                        MediaRoute mediaRoute4 = (MediaRoute) it.next();
                        if (unmodifiableList.contains(mediaRoute4) != z2) {
                            CastVolumeViewHolder castVolumeViewHolder2 = (CastVolumeViewHolder) castControllerFragment2.viewHolders.get(mediaRoute4.key);
                            if (castVolumeViewHolder2 instanceof RouteSwitchHolder) {
                                ((RouteSwitchHolder) castVolumeViewHolder2).setChecked(z2, true);
                            }
                        }
                    }
                }
                CastControllerFragment castControllerFragment3 = groupHolder.fragment;
                MediaRoute mediaRoute5 = routeSwitchHolder.route;
                List unmodifiableList2 = Collections.unmodifiableList(castControllerFragment3.routeGroup.routes);
                // max predicts the group size after the click, starting from at least 1. E.g. in a
                // group of 2, checking one outside route gives 3, while unchecking a group row
                // whose 2 members are both in the group gives 2 - 2 = 0.
                int max = Math.max(1, unmodifiableList2.size());
                if (mediaRoute5.isGroup()) {
                    Iterator it2 = Collections.unmodifiableList(mediaRoute5.routes).iterator();
                    while (it2.hasNext()) {
                        MediaRoute mediaRoute6 = (MediaRoute) it2.next();
                        if (unmodifiableList2.contains(mediaRoute6) != z2) {
                            max += isChecked ? -1 : 1;
                        }
                    }
                } else {
                    max += isChecked ? -1 : 1;
                }
                boolean z3 = castControllerFragment3.groupEnabled;
                // z4 tells whether the group layout applies now (grouping enabled and more than
                // one route) and z5 whether it will after the click; only a change between the two
                // moves the first list item.
                boolean z4 = z3 && Collections.unmodifiableList(castControllerFragment3.routeGroup.routes).size() > 1;
                boolean z5 = z3 && max >= 2;
                if (z4 != z5) {
                    RecyclerView.ViewHolder findViewHolderForAdapterPosition = castControllerFragment3.recycler.findViewHolderForAdapterPosition(0);
                    if (findViewHolderForAdapterPosition instanceof RouteItemViewHolder) {
                        RouteItemViewHolder routeItemViewHolder2 = (RouteItemViewHolder) findViewHolderForAdapterPosition;
                        View view2 = routeItemViewHolder2.itemView;
                        // The first adapter item gets its expanded size as top offset when the
                        // group layout turns on, and 0 when it turns off. If that item is not a
                        // RouteItemViewHolder, for instance because it is not laid out, nothing
                        // moves.
                        int offset = z5 ? routeItemViewHolder2.expandedSize : 0;
                        groupHolder.setTopOffset(offset, view2);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                MediaRouteExpandCollapseButton mediaRouteExpandCollapseButton = (MediaRouteExpandCollapseButton) obj;
                AnimationDrawable animationDrawable = mediaRouteExpandCollapseButton.p;
                AnimationDrawable animationDrawable2 = mediaRouteExpandCollapseButton.i;
                // The flag s is flipped before anything else, but the branch uses its old value:
                // set before the click selects p and description q, clear selects i and r.
                boolean z6 = mediaRouteExpandCollapseButton.s;
                boolean z7 = !z6;
                mediaRouteExpandCollapseButton.s = z7;
                if (z6) {
                    mediaRouteExpandCollapseButton.setImageDrawable(animationDrawable);
                    animationDrawable.start();
                    mediaRouteExpandCollapseButton.setContentDescription(mediaRouteExpandCollapseButton.q);
                } else {
                    mediaRouteExpandCollapseButton.setImageDrawable(animationDrawable2);
                    animationDrawable2.start();
                    mediaRouteExpandCollapseButton.setContentDescription(mediaRouteExpandCollapseButton.r);
                }
                // After starting its own animation, the button passes the same view on to the
                // listener held in t, if one is set.
                View.OnClickListener onClickListener = mediaRouteExpandCollapseButton.t;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            case 8:
                MenuItemImpl itemData = ((NavigationMenuItemView) view).getItemData();
                NavigationMenuPresenter navigationMenuView = (NavigationMenuPresenter) obj;
                // The item is performed on the presenter's menu with flags 0. itemData comes from
                // casting the clicked view, so this kind needs a NavigationMenuItemView as the
                // view.
                boolean performItemAction = navigationMenuView.menu.performItemAction(itemData, navigationMenuView, 0);
                // A checkable item becomes the checked one when its action was performed.
                if (itemData != null && itemData.isCheckable() && performItemAction) {
                    navigationMenuView.setCheckedItem(itemData);
                    return;
                }
                return;
            default:
                // Reached for every kind outside 3 to 8. The ad is skipped only when U reports
                // clickable and f() returns a client; otherwise the click does nothing.
                ExpandedControllerActivity expandedControllerActivity = (ExpandedControllerActivity) obj;
                if (expandedControllerActivity.U.isClickable()) {
                    RemoteMediaClient remoteMediaClient = expandedControllerActivity.f();
                    if (remoteMediaClient != null) {
                        remoteMediaClient.skipAd();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
