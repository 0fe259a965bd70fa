package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.SimpleArrayMap;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.lang.reflect.Constructor;

/**
 * Helper for layout inflation that creates compat versions of framework widgets.
 */
public class ViewInflater {
    /**
     * Matches the two-argument View constructor (Context, AttributeSet); the order must stay the
     * same.
     */
    public static final Class<?>[] constructorArgTypes = new Class[] { Context.class, AttributeSet.class };

    public static final int[] onClickAttr = new int[] { android.R.attr.onClick };

    public static final int[] accessibilityHeadingAttr = new int[] { android.R.attr.accessibilityHeading };

    public static final int[] accessibilityPaneTitleAttr = new int[] { android.R.attr.accessibilityPaneTitle };

    public static final int[] screenReaderFocusableAttr = new int[] { android.R.attr.screenReaderFocusable };

    public static final String[] widgetPackagePrefixes = new String[] { "android.widget.", "android.view.",
            "android.webkit." };

    /**
     * Static and shared by every inflater, keyed by the bare tag name, so the first prefix that
     * resolves a name fixes the constructor cached for it.
     */
    public static final SimpleArrayMap constructorCache;

    public final Object[] constructorArgs = new Object[2];

    static {
        constructorCache = new SimpleArrayMap(0);
    }

    /**
     * Creates the compat version of an auto-complete text view.
     */
    public AppCompatAutoCompleteTextView createAutoCompleteTextView(final Context context, final AttributeSet set) {
        // Passes autoCompleteTextViewStyle as the default style attribute; the other factories use
        // their constructors' defaults.
        return new AppCompatAutoCompleteTextView(context, set, R.attr.autoCompleteTextViewStyle);
    }

    /**
     * Creates the compat version of a button.
     */
    public AppCompatButton createButton(final Context context, final AttributeSet set) {
        return new AppCompatButton(context, set);
    }

    /**
     * Creates the compat version of a check box.
     */
    public AppCompatCheckBox createCheckBox(final Context context, final AttributeSet set) {
        return new AppCompatCheckBox(context, set);
    }

    /**
     * Creates the compat version of a spinner.
     */
    public AppCompatSpinner createSpinner(final Context context, final AttributeSet set) {
        return new AppCompatSpinner(context, set);
    }

    /**
     * Creates the compat version of a text view.
     */
    public AppCompatTextView createTextView(final Context context, final AttributeSet set) {
        return new AppCompatTextView(context, set);
    }

    /**
     * Creates a view by reflection, caching its constructor by tag name.
     *
     * @param context The Context used to load the view class.
     * @param name    Tag name to be inflated.
     * @param prefix  Package prefix for the tag name, or null.
     * @return The created view, or null if it could not be created.
     */
    public final View createView(final Context context, final String name, final String prefix) {
        final SimpleArrayMap constructorCache = ViewInflater.constructorCache;
        Constructor constructor = (Constructor) constructorCache.get(name);
        try {
            if (constructor == null) {
                // Passing false loads the class without initializing it; asSubclass throws for a
                // non-View class, and that exception is caught below.
                constructor = Class.forName(prefix != null ? prefix.concat(name) : name, false, context.getClassLoader())
                        .asSubclass(View.class).getConstructor(ViewInflater.constructorArgTypes);
                // Only successful lookups are cached, so a name that fails is looked up again on
                // every call.
                constructorCache.put(name, constructor);
            }
            constructor.setAccessible(true);
            return (View) constructor.newInstance(this.constructorArgs);
        } catch (Exception ex) {
            return null;
        }
    }

}
