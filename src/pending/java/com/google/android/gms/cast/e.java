/*
 * Completion listener for stopping the remote display. It logs through the service's e and, on
 * failure, passes Status 2202 to the callbacks held in p, if get still returns them. In both
 * outcomes it then sets w to null.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class e implements OnCompleteListener {
    public final CastRemoteDisplayLocalService i;

    public e(CastRemoteDisplayLocalService castRemoteDisplayLocalService) {
        this.i = castRemoteDisplayLocalService;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete( Task task ) {
        CastRemoteDisplayLocalService service = this.i;
        if (!task.isSuccessful()) {
            service.e("Unable to stop the remote display, result unsuccessful");
            CastRemoteDisplayLocalService.Callbacks callbacks = (CastRemoteDisplayLocalService.Callbacks) service.p.get();
            if (callbacks != null) {
                callbacks.onRemoteDisplaySessionError(new Status(2202));
            }
        } else {
            service.e("remote display stopped");
        }
        service.w = null;
    }
}
