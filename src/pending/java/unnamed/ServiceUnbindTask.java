/*
 * Task with two modes chosen by kind. Kind 0 unbinds the manager's service connection and then
 * calls afterUnbind. Any other value removes the death recipient from the bound service's binder
 * and clears the manager's service and bound flag.
 */
package unnamed;

public final class ServiceUnbindTask extends TaskRunnable2 {
    public final int kind;
    public final Object target;

    public ServiceUnbindTask(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void runTask() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ServiceConnectionManager manager = (ServiceConnectionManager) target;
                // Unbinds only while a service is held, so a second run skips unbindService but
                // still calls afterUnbind.
                if (manager.service != null) {
                    manager.logger.debug("Unbind from service.");
                    manager.context.unbindService(manager.connection);
                    manager.bound = false;
                    manager.service = null;
                    manager.connection = null;
                }
                manager.afterUnbind();
                return;
            default:
                ServiceConnectionManager linkedManager =
                        (ServiceConnectionManager) ((ServiceConnectionHolder) target).target;
                linkedManager.logger.debug("unlinkToDeath");
                linkedManager.service.asBinder().unlinkToDeath(linkedManager.deathRecipient, 0);
                linkedManager.service = null;
                linkedManager.bound = false;
                return;
        }
    }
}
