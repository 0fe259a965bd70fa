package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * A holder whose role is chosen by how it is made. From obtainStyled it reads styled attributes,
 * loading drawables through AppCompat so that vector drawables work on every version. As the
 * station sources of a radio list it reaches the fragment's adapter (adapterHost) and playlist
 * repository (playlistHost). As a cast request it keeps the remote client it reports to.
 */
public final class ThemedAttributes {
    public final Context context;
    public final TypedArray array;

    /** Getters of the list fragment's adapter and playlist repository. */
    public Object adapterHost;
    public Object playlistHost;
    public Object remoteClient;

    public ThemedAttributes(Context context, TypedArray array) {
        this.context = context;
        this.array = array;
    }

    public ThemedAttributes(Object adapterHost, Object playlistHost) {
        this(null, null);
        this.adapterHost = adapterHost;
        this.playlistHost = playlistHost;
    }

    /** The attributes in attrs of set, styled by defStyleAttr and defStyleRes. */
    public static ThemedAttributes obtainStyled(int defStyleAttr, int defStyleRes, Context context, AttributeSet set, int[] attrs) {
        return new ThemedAttributes(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    /** The drawable at index, or null when the attribute is not set. */
    public Drawable getDrawable(int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                return AppCompatResources.getDrawable(context, resourceId);
            }
        }
        return array.getDrawable(index);
    }

    /** The color state list at index, resolved through appcompat when it names a resource. */
    public ColorStateList getColorStateList(int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = AppCompatResources.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return array.getColorStateList(index);
    }

    public void recycle() {
        array.recycle();
    }

    private TopStationsAdapter adapter() {
        return ((FragmentPropertyGetter) adapterHost).fragment.topAdapter;
    }

    /** Redraws the list, so selection marks follow the selection. */
    public void refreshList() {
        TopStationsAdapter adapter = adapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Unselects every station of the list. */
    public void clearSelection() {
        TopStationsAdapter adapter = adapter();
        if (adapter != null) {
            adapter.selectedStationIds.clear();
        }
    }
}
