/*
 * Turns a zero-argument action into a platform back-invoked callback, and registers or unregisters
 * such callbacks with a dispatcher. Both the dispatcher and the callback arrive as Object and are
 * cast before use, and one shared instance is provided.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackBridge {
   public static final BackCallbackBridge instance = new BackCallbackBridge();

   public final OnBackInvokedCallback createCallback(ZeroArgAction action) {
      // Calling getClass throws NullPointerException on a null action before any adapter is built.
      action.getClass();
      return new BackInvokedCallbackAdapter(2, action);
   }

   public final void registerCallback(Object dispatcherObj, int priority, Object callbackObj) {
      dispatcherObj.getClass();
      callbackObj.getClass();
      // These casts throw ClassCastException if the arguments are not a dispatcher and a callback.
      OnBackInvokedDispatcher dispatcher = (OnBackInvokedDispatcher)dispatcherObj;
      OnBackInvokedCallback callback = (OnBackInvokedCallback)callbackObj;
      dispatcher.registerOnBackInvokedCallback(priority, callback);
   }

   public final void unregisterCallback(Object dispatcherObj, Object callbackObj) {
      dispatcherObj.getClass();
      callbackObj.getClass();
      ((OnBackInvokedDispatcher)dispatcherObj).unregisterOnBackInvokedCallback((OnBackInvokedCallback)callbackObj);
   }
}
