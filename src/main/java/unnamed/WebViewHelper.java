/*
 * Static helpers that forward to platform WebView and TracingController calls with the arguments
 * they receive.
 */
package unnamed;

import android.os.Looper;
import android.webkit.TracingConfig;
import android.webkit.TracingController;
import android.webkit.WebView;

import java.io.OutputStream;
import java.util.concurrent.Executor;

public abstract class WebViewHelper {

    /**
     * @see WebView#getWebViewClassLoader()
     */
    public static ClassLoader getWebViewClassLoader() {
        // Returns the class loader of the loaded WebView implementation.
        return WebView.getWebViewClassLoader();
    }

    /**
     * @see WebView#setDataDirectorySuffix(String)
     */
    public static void setDataDirectorySuffix(String string) {
        // The platform accepts the suffix only before any WebView is created in the process, and
        // throws IllegalStateException if one already exists.
        WebView.setDataDirectorySuffix(string);
    }

    /**
     * @see WebView#getWebViewLooper()
     */
    public static Looper getWebViewLooper(WebView webView) {
        // Calls on this WebView must be made on the thread of the returned looper.
        return webView.getWebViewLooper();
    }

    /**
     * @see TracingController#getInstance()
     */
    public static TracingController getTracingController() {
        // The platform returns one shared controller, so every caller observes the same tracing
        // state.
        return TracingController.getInstance();
    }

    /**
     * @see TracingController#isTracing()
     */
    public static boolean isTracing(TracingController tracingController) {
        return tracingController.isTracing();
    }

    /**
     * @see TracingController#start(TracingConfig)
     */
    public static void startTracing(
            TracingController tracingController, androidx.webkit.TracingConfig tracingSettings) {
        new TracingConfig.Builder();
        throw null;
    }

    /**
     * @see TracingController#stop(OutputStream, Executor)
     */
    public static boolean stopTracing(TracingController tracingController, OutputStream outputStream, Executor backgroundExecutor) {
        // The trace data is written to outputStream through backgroundExecutor. The platform
        // returns false if tracing was not active at the time of the call.
        return tracingController.stop(outputStream, backgroundExecutor);
    }

}
