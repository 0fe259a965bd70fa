package unnamed;

/**
 * A WebView feature known by a public name and the name the WebView package reports it under.
 */
public abstract class WebViewFeatureBase {
    public final String publicFeatureValue;
    public final String internalFeatureValue;
    /** The feature's case number. */
    public final int kind;

    public WebViewFeatureBase(String publicFeatureValue, String internalFeatureValue, int kind) {
        this.publicFeatureValue = publicFeatureValue;
        this.internalFeatureValue = internalFeatureValue;
        this.kind = kind;
    }

    /** Whether the installed WebView reports the feature. */
    public boolean isSupported() {
        return WebViewFeatureSupport.isFeatureAvailable(internalFeatureValue);
    }
}
