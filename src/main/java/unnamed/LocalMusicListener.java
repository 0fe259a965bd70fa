package unnamed;

import android.view.View;
import android.widget.PopupMenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * The local music screen's row callbacks: kind 0 hands a row's action (media, action) to the
 * screen's controller; kind 1 opens the row's overflow menu (anchor view, media), whose items carry
 * id 10000 plus the action's ordinal.
 */
public final class LocalMusicListener implements Function2 {
    public final LocalMusicFragment fragment;
    public final int kind;

    public LocalMusicListener(LocalMusicFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        if (kind == 0) {
            Media media = (Media) first;
            fragment.getViewModel().dispatch(new ActionRequest(media.key, (LibraryAction) second, null));
            return Unit.INSTANCE;
        }
        View anchor = (View) first;
        Media media = (Media) second;
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        List actions = media.actions.menu;
        for (int i = 0; i < actions.size(); i++) {
            LibraryAction action = (LibraryAction) actions.get(i);
            String name = action.name().replace('_', ' ');
            menu.getMenu().add(0, action.ordinal() + 10000, i, name.charAt(0) + name.substring(1).toLowerCase());
        }
        MenuItemClickListener itemListener = new MenuItemClickListener2(fragment.actionsController, media, 0);
        menu.setOnMenuItemClickListener(itemListener::onMenuItemClick);
        menu.show();
        return Unit.INSTANCE;
    }
}
