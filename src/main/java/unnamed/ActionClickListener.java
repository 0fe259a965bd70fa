/*
 * Routes a click on one media item's control to the host callback chosen by actionType: 0 plays
 * and 1 shuffles through onAction, 2 passes the clicked view to onOverflowClick, and any other
 * value calls onRemove.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
  public final Media item;
  public final ActionHost host;
  public final int actionType;

  @Override
  public final void onClick(View view) {
    switch (actionType) {
      case 0:
        host.onAction.invoke(item, LibraryAction.PLAY);
        break;

      case 1:
        host.onAction.invoke(item, LibraryAction.SHUFFLE);
        break;

      case 2:
        host.onOverflowClick.invoke(view, item);
        break;

      default:
        host.onRemove.invoke(item);
        break;
    }
  }

  public ActionClickListener(
      ActionHost host, Media item, int actionType) {
    this.actionType = actionType;
    this.host = host;
    this.item = item;
  }
}
