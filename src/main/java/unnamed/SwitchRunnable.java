/*
 * Runnable that performs one single-step action on a payload object, chosen by kind and
 * parameterised by an int value. The constructors fix kind and payload together: the list
 * constructor always builds kind 1, the CustomRecyclerView one kind 4, and the RecoverTarget one
 * takes its kind from the caller. run casts the payload to the type its kind needs, so a
 * mismatched pair throws ClassCastException, and any kind not listed goes to the default branch.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.common.api.internal.zabk;

import java.util.ArrayList;
import java.util.List;

public final class SwitchRunnable implements Runnable {
    public final int kind;

    public final int value;
    public final Object payload;

    public SwitchRunnable(int value, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.value = value;
    }

    /**
     * Copies the callback list, so later changes to the caller's list do not change which
     * callbacks run; the Throwable argument is not stored.
     */
    public SwitchRunnable(List initCallbacks, int value, Throwable b) {
        this.kind = 1;
        this.value = value;
        AppUtils4.checkNotNull(initCallbacks, "initCallbacks cannot be null");
        //noinspection unchecked
        this.payload = new ArrayList(initCallbacks);
    }

    /** Posted to the list once the current source is recovered (RadioActionHandler 24). */
    public SwitchRunnable(int kind, RecoverTarget target) {
        this.kind = kind;
        this.value = 0;
        this.payload = target;
    }

    /**
     * Kind 4 passes value to smoothScrollToPosition as the target position.
     */
    public SwitchRunnable(int qosValue, CustomRecyclerView callsCompleter) {
        this.kind = 4;
        this.value = qosValue;
        this.payload = callsCompleter;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.payload;
        int i = this.value;
        switch (kind) {
            case 0:
                AttributesHolder mColorInterpolationHelper = (AttributesHolder) obj;
                AnimatorAttributes colorPool = (AnimatorAttributes) mColorInterpolationHelper.attributes;
                if (colorPool != null) {
                    // Skipped when the holder has no attributes yet; otherwise value is passed
                    // straight to onFontRetrievalFailed.
                    colorPool.onFontRetrievalFailed(i);
                }
                break;
            case 1:
                ArrayList arrayList = (ArrayList) obj;
                int size = arrayList.size();
                int i2 = 0;
                // A value of 1 calls onFinish on every callback, and any other value calls onStart
                // on each, in list order.
                if (i != 1) {
                    while (i2 < size) {
                        ((LifecycleCallback) arrayList.get(i2)).onStart();
                        i2++;
                    }
                    break;
                } else {
                    while (i2 < size) {
                        ((LifecycleCallback) arrayList.get(i2)).onFinish();
                        i2++;
                    }
                    break;
                }
            case 2:
                ((IndexHandler) obj).handleIndex(i);
                break;
            case 3:
                ((NotificationManager) ((SystemForegroundService) obj).getSystemService(Context.NOTIFICATION_SERVICE)).cancel(i);
                break;
            case 4:
                ((RecyclerView) obj).smoothScrollToPosition(i);
                break;
            case 13: {
                // The recovered source's list starts at its top, as a newly selected source's does.
                RecyclerView list = ((RecoverTarget) obj).primaryHolder.fragment.recyclerView;
                if (list != null) {
                    list.scrollToPosition(0);
                }
                break;
            }
            // Reached by every kind other than 0 to 4 and 13, with value passed to
            // onConnectionSuspended.
            default:
                ((zabk) obj).onConnectionSuspended(i);
                break;
        }
    }
}
