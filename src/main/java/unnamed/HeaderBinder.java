package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * The radio genre screen's frame colours (RadioGenreFragment.headerBinder): bind() right after
 * onCreateView inflates genre_list into rootView, applyTheme(true) when the theme changes. The root
 * takes the theme's background colour and the Your Library title its text colour; the other
 * titles, the breadcrumb and the lists are themed by their own binders. The ViewAction and
 * ActionGetter callbacks are kept as the screen hands them in: no code of the program says what
 * they gave this binder.
 */
public final class HeaderBinder {
    public final RadioFragmentAction contextSource;
    public final ViewAction action3;
    public final ViewAction action4;
    public final ViewAction action6;
    public final ViewAction action7;
    public final ViewAction action16;
    public final ViewAction action27;
    public final FragmentAction favoritesTitleSource;
    public final FragmentAction topListSource;
    public final ActionGetter getter2;
    public final ActionGetter getter10;
    public final ActionGetter getter18;
    public final ActionGetter getter19;
    /** The background colour last applied to rootView; applyTheme(false) skips an unchanged one. */
    public int appliedBackground;

    public HeaderBinder(RadioFragmentAction contextSource, ViewAction action3, ViewAction action4,
            ViewAction action6, ViewAction action7, ViewAction action16, ViewAction action27,
            FragmentAction favoritesTitleSource, FragmentAction topListSource, ActionGetter getter2,
            ActionGetter getter10, ActionGetter getter18, ActionGetter getter19) {
        this.contextSource = contextSource;
        this.action3 = action3;
        this.action4 = action4;
        this.action6 = action6;
        this.action7 = action7;
        this.action16 = action16;
        this.action27 = action27;
        this.favoritesTitleSource = favoritesTitleSource;
        this.topListSource = topListSource;
        this.getter2 = getter2;
        this.getter10 = getter10;
        this.getter18 = getter18;
        this.getter19 = getter19;
    }

    /** Colours the freshly inflated root view. */
    public final void bind() {
        applyTheme(true);
    }

    /** Applies the theme's background to rootView and its text colour to the Your Library title. */
    public final void applyTheme(boolean force) {
        Context context = (Context) contextSource.invoke();
        View root = contextSource.fragment.rootView;
        if (context == null || root == null) {
            return;
        }
        int background = PlaybackUiHelper.getBackgroundColor(context);
        if (force || background != appliedBackground) {
            root.setBackgroundColor(background);
            appliedBackground = background;
        }
        TextView favoritesTitle = (TextView) favoritesTitleSource.invoke();
        if (favoritesTitle != null) {
            favoritesTitle.setTextColor(PlaybackUiHelper.getSurfaceTextColor(context));
        }
    }
}
