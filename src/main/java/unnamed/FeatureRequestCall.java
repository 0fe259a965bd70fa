/*
 * Acts as a RemoteCall that sends an ApiFeatureRequest to the service of a zaz client. It wraps
 * the zay manager and the call's TaskCompletionSource in a ModuleInstallCallback.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.moduleinstall.internal.zaf;
import com.google.android.gms.common.moduleinstall.internal.zay;
import com.google.android.gms.common.moduleinstall.internal.zaz;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * kind 0 sends the request through zaf with a ModuleInstallCallback tagged 1. Any other kind sends it through zae
 * with a ModuleInstallCallback tagged 0.
 */
public final class FeatureRequestCall implements RemoteCall {

   public final int kind;
   public final zay manager;
   public final ApiFeatureRequest request;

   public FeatureRequestCall(zay manager, ApiFeatureRequest request, int kind) {
      this.kind = kind;
      this.manager = manager;
      this.request = request;
   }

   @Override
   public final void accept(Object client, Object completionSource) throws RemoteException {
      int kind = this.kind;
      ApiFeatureRequest request = this.request;
      zay manager = this.manager;
      TaskCompletionSource source = (TaskCompletionSource)completionSource;
      BaseGmsClient gmsClient = (zaz)client;
      switch(kind) {
      case 0:
         ((zaf)gmsClient.getService()).zaf(new ModuleInstallCallback(manager, source, 1), request, null);
         break;
      default:
         ((zaf)gmsClient.getService()).zae(new ModuleInstallCallback(manager, source, 0), request);
      }

   }
}
