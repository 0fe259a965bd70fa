/*
 * Creates video frame processors by building another VideoFrameProcessorFactory through reflection
 * and delegating createProcessor to it. Every failure is wrapped in a
 * VideoFrameProcessingException.
 */
package unnamed;

import com.google.common.base.Supplier;
import android.content.Context;

import androidx.media3.common.VideoFrameProcessingException;

public final class VideoFrameProcessorFactoryImpl implements VideoFrameProcessorFactory {

    /**
     * Guava's memoize caches the first successful result of SharedSupplier(5), so the class lookup
     * is reused by later calls.
     */
    public static final Supplier transformerClassSupplier = com.google.common.base.Suppliers.memoize(new SharedSupplier(5));

    @Override
    public final VideoFrameProcessorProduct createProcessor(Context context, VersionCompat versionCompat, ColorProfile color, boolean z, MultiRoleAdapter multiRoleAdapter) throws VideoFrameProcessingException {
        try {
            // The builder class is resolved reflectively and built with the replayable cache disabled
            Class loadClass = (Class) transformerClassSupplier.get();
            // Requires a public no-argument constructor and public
            // setEnableReplayableCache(boolean) and build() methods. A missing one throws a
            // reflection exception, which the catch wraps. A VideoFrameProcessingException from
            // the delegate is also caught and wrapped once more.
            Object newInstance = loadClass.getConstructor(new Class[0]).newInstance(new Object[0]);
            loadClass.getMethod("setEnableReplayableCache", new Class[]{Boolean.TYPE}).invoke(newInstance, new Object[]{Boolean.FALSE});
            Object invoke = loadClass.getMethod("build", new Class[0]).invoke(newInstance, new Object[0]);
            invoke.getClass();
            return ((VideoFrameProcessorFactory) invoke).createProcessor(context, versionCompat, color, z, multiRoleAdapter);
        } catch (Exception exc) {
            throw new VideoFrameProcessingException(exc);
        }
    }
}
