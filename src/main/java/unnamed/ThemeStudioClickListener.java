/*
 * One click-listener class serves three coordinator buttons: kind 0 routes to onHeaderClick, 1 to
 * onCollapseActionClick and any other value to onCloseActionClick. Each handler receives the
 * coordinator and the clicked view.
 */
package unnamed;

import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryThemeStudioCoordinator;

public final class ThemeStudioClickListener implements View.OnClickListener {
    public final int kind;
    public final LibraryThemeStudioCoordinator coordinator;

    public ThemeStudioClickListener(LibraryThemeStudioCoordinator libraryThemeStudioCoordinator, int i) {
        this.kind = i;
        this.coordinator = libraryThemeStudioCoordinator;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        LibraryThemeStudioCoordinator coordinator = this.coordinator;
        switch (i) {
            case 0:
                LibraryThemeStudioCoordinator.onHeaderClick(coordinator, view);
                return;
            case 1:
                LibraryThemeStudioCoordinator.onCollapseActionClick(coordinator, view);
                return;
            // Kinds other than 0 and 1, such as 2 or -1, all close.
            default:
                LibraryThemeStudioCoordinator.onCloseActionClick(coordinator, view);
                return;
        }
    }
}
