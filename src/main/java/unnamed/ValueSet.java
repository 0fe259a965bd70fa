/*
 * Holds the features reported by WebViewProviderHolder.factory, as a set built once at class load.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public abstract class ValueSet {
    public static final HashSet values = new HashSet(Arrays.asList(WebViewProviderHolder.factory.getWebViewFeatures()));
}
