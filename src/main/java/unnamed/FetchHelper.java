package unnamed;

import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What one decode needs to find and load its data: the target size, options, priority and
 * signature, the disk cache, the loaders registered for models, and the load paths known for each
 * data class.
 */
public final class FetchHelper {
    public int width;
    public int height;
    public Options options;
    public Priority priority;
    public Key signature;
    public FileCache diskCache;
    /** Every registered loader; getModelLoaders picks those that accept a model. */
    public final List loaders = new ArrayList();
    /** The load path for each data class that can be decoded. */
    public final Map loadPaths = new HashMap();

    /**
     * The registered loaders that can handle model, in registration order.
     */
    public List getModelLoaders(Object model) {
        List result = new ArrayList();
        for (Object loader : loaders) {
            if (((Decoder) loader).canHandle(model)) {
                result.add(loader);
            }
        }
        return result;
    }

    /**
     * The load path for dataClass, or null when no decoder takes that data.
     */
    public Object pathFor(Class dataClass) {
        return loadPaths.get(dataClass);
    }
}
