/*
 * Builds the process-wide androidx.webkit provider factory once, during class initialization. It
 * gets an InvocationHandler from AppUtils.createSupportLibFactory and wraps it, as the boundary
 * interface, in a WebViewProviderFactoryAdapter. A missing class gives
 * IncompatibleApkWebViewProviderFactory, and the other reflection errors go to
 * Assertions.throwRuntime.
 */
package unnamed;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewProviderHolder {
   public static final androidx.webkit.internal.WebViewProviderFactory factory = createWebViewProviderFactory();

   private static androidx.webkit.internal.WebViewProviderFactory createWebViewProviderFactory() {
      InvocationHandler handler;
      try {
         handler = AppUtils.createSupportLibFactory();
      } catch (IllegalAccessException e) {
         Assertions.throwRuntime(e);
         return null;
      } catch (InvocationTargetException e) {
         Assertions.throwRuntime(e);
         return null;
      } catch (ClassNotFoundException e) {
         // Boundary classes are missing, so a fallback factory is used.
         return new androidx.webkit.internal.IncompatibleApkWebViewProviderFactory();
      } catch (NoSuchMethodException e) {
         Assertions.throwRuntime(e);
         return null;
      }

      // The reflective handler is cast to the boundary interface so that the adapter can call it
      // as a typed object.
      return new androidx.webkit.internal.WebViewProviderFactoryAdapter((WebViewProviderFactoryBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderFactoryBoundaryInterface.class, handler));
   }
}
