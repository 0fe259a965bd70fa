/*
 * Resolves which remote client is behind the browser service call being handled, using the
 * connection recorded in the shared service state.
 */
package unnamed;

import android.media.session.MediaSessionManager;

public final class BrowserServiceHelper extends BrowserServiceBase {
   public final ServiceState service;

   public BrowserServiceHelper(ServiceState service) {
      super(service);
      this.service = service;
   }

   @Override
   public final ServiceIdentity getRemoteUserInfo() {
      ConnectionRecord connection = this.service.currentConnection;
      if(connection != null) {
         ServiceIdentity identity;
         // For the framework connection the identity is read live from the framework service;
         // other connections carry their own stored identity.
         if(connection == this.service.frameworkConnection) {
            FrameworkBrowserService browserService = (FrameworkBrowserService)this.frameworkService;
            MediaSessionManager.RemoteUserInfo userInfo = browserService.getCurrentBrowserInfo();
            identity = new ServiceIdentity(userInfo);
         } else {
            identity = connection.identity;
         }

         return identity;
      } else {
         // With no current connection, reports an error and returns null.
         Logger2.reportError("This should be called inside of onGetRoot, onLoadChildren, onLoadItem, onSearch, or onCustomAction methods");
         return null;
      }
   }
}
