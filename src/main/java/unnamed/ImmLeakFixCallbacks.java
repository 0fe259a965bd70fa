package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * On Android 7.1 and older, InputMethodManager keeps the last focused view of a destroyed
 * activity. When an activity is destroyed while the manager still serves one of its views, the
 * input is finished and the references are cleared.
 */
public final class ImmLeakFixCallbacks implements Application.ActivityLifecycleCallbacks {
    private final InputMethodManager inputMethodManager;
    private final Field servedViewField;
    private final Field nextServedViewField;
    private final Method finishInputLocked;

    public ImmLeakFixCallbacks(InputMethodManager inputMethodManager, Field servedViewField, Field nextServedViewField,
            Method finishInputLocked) {
        this.inputMethodManager = inputMethodManager;
        this.servedViewField = servedViewField;
        this.nextServedViewField = nextServedViewField;
        this.finishInputLocked = finishInputLocked;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (inputMethodManager == null) {
            return;
        }
        try {
            Object served = servedViewField.get(inputMethodManager);
            if (served instanceof View && ((View) served).getContext() == activity) {
                synchronized (inputMethodManager) {
                    finishInputLocked.invoke(inputMethodManager);
                    servedViewField.set(inputMethodManager, null);
                    nextServedViewField.set(inputMethodManager, null);
                }
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
