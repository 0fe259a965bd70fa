/*
 * Reports multi-process mode as supported only when the base check passes, the MULTI_PROCESS
 * feature is available, the framework check is satisfied and the provider statics report it
 * enabled.
 */
package unnamed;

public final class MultiProcessFeature extends WebViewFeatureBase {
    @Override
    public final boolean isSupported() {
        if (!super.isSupported() || !WebViewFeatureSupport.isFeatureAvailable("MULTI_PROCESS")) {
            return false;
        }
        int state = WebViewGlobals.state;
        FrameworkCheck frameworkCheck = WebViewFeatureSupport.frameworkCheck;
        if (frameworkCheck.isSatisfied()) {
            return WebViewProviderHolder.factory.getStatics().isMultiProcessEnabled();
        }
        // An unsatisfied framework check is reported before false is returned.
        ErrorUtils.reportUnsupported("This method is not supported by the current version of the framework and the current WebView APK");
        return false;
    }

    public MultiProcessFeature(String str, String str2, int i) {
        super(str, str2, i);
    }
}
