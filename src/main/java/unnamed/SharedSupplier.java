/*
 * Produces values on demand, chosen by kind: a wrapped single-thread executor, a class object, or
 * two pixel sizes read from system resources. Each call to get() computes its value again, and
 * nothing is cached here. Kinds without a case throw IllegalStateException.
 */
package unnamed;

import android.content.res.Resources;
import android.util.Base64;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Lazily made shared values, chosen by kind: 0 the decoding executor (ExecutorBitmapLoader), 5 the
 * transformer class (VideoFrameProcessorFactoryImpl), 1 and 4 system bitmap sizes.
 */
public final class SharedSupplier implements com.google.common.base.Supplier {
    public final int kind;

    public SharedSupplier(int n) {
        this.kind = n;
    }

    @Override
    public final Object get() {
        Object obj;
        Object result;
        switch (this.kind) {
            case 0:
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                // An executor that is already a DecoratedExecutor is returned as is. A scheduled
                // executor is wrapped in ScheduledDecoratedExecutor, and any other is wrapped in
                // DecoratedExecutor.
                obj = newSingleThreadExecutor instanceof DecoratedExecutor ? (DecoratedExecutor) newSingleThreadExecutor : newSingleThreadExecutor instanceof ScheduledExecutorService ? new ScheduledDecoratedExecutor((ScheduledExecutorService) newSingleThreadExecutor) : new DecoratedExecutor(newSingleThreadExecutor);
                return obj;
            case 1:
                Resources system = Resources.getSystem();
                try {
                    obj = Integer.valueOf(system.getDimensionPixelSize(system.getIdentifier("notification_right_icon_size", "dimen", "android")));
                } catch (Resources.NotFoundException e) {
                    // Without the system dimen, the size falls back to 48 dp. For example, a
                    // density of 2.0 gives 96 pixels.
                    obj = Integer.valueOf((int) (system.getDisplayMetrics().density * 48.0f));
                }
                return obj;
            case 4:
                Resources system2 = Resources.getSystem();
                // The screen width is the fallback value. The system dimen replaces it when the
                // platform defines one, and a missing resource leaves the width unchanged.
                int widthPixels = system2.getDisplayMetrics().widthPixels;
                try {
                    widthPixels = system2.getDimensionPixelSize(system2.getIdentifier("config_mediaMetadataBitmapMaxSize", "dimen", "android"));
                } catch (Resources.NotFoundException e2) {
                }
                return Integer.valueOf(widthPixels);
            case 5:
                try {
                    obj = ToggleState.class;
                } catch (Exception e) {
                    Preconditions2.throwIllegalStateFromCause(e);
                    obj = null;
                }
                return obj;
            // Unknown kinds throw. Kinds 2 and 3, which nothing builds, are in
            // SharedSupplierLibraryCopies.
            default:
                throw new IllegalStateException();
        }
    }
}
