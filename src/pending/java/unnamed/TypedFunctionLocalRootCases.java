/*
 * Renders the local music root screen from a stream of render states. For kind 1, each emitted
 * state is applied to the bound view: it sets the container background from the theme, clears the
 * pager background and styles the views. It then moves the pager to the selected page.
 * getFunctionDelegate reports a reference to the view's render method as the collector's function.
 * Every other kind ignores the value and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Function;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.coroutines.Continuation;
import android.content.Context;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * TypedFunction's kind 1, which no code of the program builds, unchanged and out of the build: the
 * local music root view's render (LocalMusicRootView, LocalMusicRootRenderState and RenderAppearance,
 * which no class of the program has).
 */
public final class TypedFunctionLocalRootCases implements FlowCollector, HasFunctionDelegate {
    public final int kind;
    public final Object target;

    public TypedFunctionLocalRootCases(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int kind = this.kind;
        Object unit = Unit.INSTANCE;
        switch(kind) {
        case 1:
            LocalMusicRootRenderState renderState = (LocalMusicRootRenderState)value;
            LocalMusicRootView view = (LocalMusicRootView)this.target;
            List pageKeys = LocalMusicRootView.PAGE_KEYS;
            MultiRoleHolder holder = view.binding;
            // With no binding, the state is dropped and nothing is drawn; Unit is still returned.
            if (holder != null) {
                ViewPager2 pager = (ViewPager2)holder.second;
                LinearLayout container = (LinearLayout)holder.first;
                RenderAppearance appearance = renderState.appearance;
                Context context = container.getContext();
                context.getClass();
                // The surface color comes from the theme's surface attribute, resolved against the
                // container's own context.
                int color = PlaybackUiHelper.resolveColor(PlaybackUiHelper.themeColors(context).surfaceAttr, context);
                AppThemeState themeState = appearance.theme.state;
                // The background is cleared only when the theme has an image background and both
                // flags ask for it on the main screen; otherwise a drawable in the surface color
                // is set.
                container.setBackground(themeState.hasImageBackground() && themeState.renderImageBackground && themeState.showBackgroundOnMain
                        ? null : RadioStationUtils.backgroundDrawable(color, context));
                // A color of 0 is fully transparent in ARGB, so the container's background shows
                // through the pager.
                pager.setBackgroundColor(0);
                LocalMusicRootView.styleViews(holder);
                List pages = view.pages;
                // indexOf gives -1 when the selected page is not in pages, so the pager falls back
                // to the first page, index 0.
                int index = pages.indexOf(renderState.selection.page);
                if (index < 0) {
                    index = 0;
                }

                // The pager only moves when the index differs. It scrolls smoothly only once the
                // container has been laid out; before that it jumps.
                if (pager.getCurrentItem() != index) {
                    pager.setCurrentItem(index, container.isLaidOut());
                }
            }

            return unit;
        default:
            return unit;
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        int kind = this.kind;
        Object bound = this.target;
        switch(kind) {
        default:
            // Whatever the kind, the reference has arity 2 and is bound to target. The cast throws
            // if target is not a LocalMusicRootView.
            return new FunctionReferenceImpl(2, (LocalMusicRootView)bound, LocalMusicRootView.class, "render", "render(Lcom/music/browse3/LocalMusicRootRenderState;)V", 4);
        }
    }
}
