/*
 * Checks that the home overflow's Cast item opens the media router's device chooser. The test
 * builds the overflow menu itself and hands the item a Cast selector. It then registers a fake
 * route provider with one matching TV route. Only once that route is known does it call the
 * chooser and look for the chooser dialog's title.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.IntentFilter;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.DialogFragment;
import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryController;
import com.caldanix.media.music.musicplayer.search.player.ui.views.CustomMediaRouteActionProvider;
import com.google.android.gms.cast.CastMediaControlIntent;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home overflow's Cast item, with a Cast device on the network: its tap opens the device chooser. */
@RunWith(RobolectricTestRunner.class)
public class CastChooserStartTest {

    @Test
    public void theCastItemOpensTheDeviceChooser() throws Exception {
        MainActivity activity = JobsStart.launch();
        LibraryController home = JobsStart.fragment(activity.getSupportFragmentManager(), LibraryController.class);
        // A popup anchored on the toolbar's overflow button supplies a real Menu inflated from
        // menu_library for setupHomeCastMenu to configure.
        PopupMenu popup = new PopupMenu(activity, activity.findViewById(R.id.home_toolbar_more_action));
        popup.getMenuInflater().inflate(R.menu.menu_library, popup.getMenu());
        Menu menu = popup.getMenu();
        home.setupHomeCastMenu(menu);
        JobsStart.idle(5);
        // Play services' Cast module is not on this host, so the Cast context fails to load; the item
        // gets the routes it would merge, as BaseFragment.showCastMenuItem does.
        String category = CastMediaControlIntent.categoryForCast(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID);
        MenuItem cast = menu.findItem(R.id.media_route_menu_item);
        ((CustomMediaRouteActionProvider) MenuItemCompat.getActionProvider(cast))
                .setCastRouteSelector(new MediaRouteSelector.Builder().addControlCategory(category).build());

        // An empty anonymous provider is enough: the route comes entirely from the descriptor set
        // below.
        MediaRouteProvider tv = new MediaRouteProvider(activity) {
        };
        IntentFilter filter = new IntentFilter();
        filter.addCategory(category);
        // One enabled route whose control filter carries the Cast category, so it matches the
        // selector given to the menu item.
        tv.setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(new MediaRouteDescriptor.Builder("tv", "Living room TV")
                .addControlFilter(filter).setEnabled(true).build()).build());
        // Adding the provider to the router is what makes the TV route visible to the chooser.
        MediaRouter.getInstance(activity).addProvider(tv);
        JobsStart.idle(5);
        assertTrue(home.showHomeCastChooser(menu));
        // Advances the main looper's clock five seconds so the dialog fragment's transaction and
        // layout run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Looked up by the tag the media router library gives its chooser dialog fragment.
        DialogFragment chooser = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("android.support.v7.mediarouter:MediaRouteChooserDialogFragment");
        assertTrue(JobsStart.text(chooser.requireDialog().getWindow().getDecorView()).contains("Cast to"));
    }
}
