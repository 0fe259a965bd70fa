/*
 * Runnable that fires one callback of a CallbackOwner, chosen by the int kind fixed at
 * construction, so one class can stand in for many posted tasks.
 */
package unnamed;

public final class CallbackRunnable2 implements Runnable {
    public final CallbackOwner owner;
    public final int kind;

    public CallbackRunnable2(CallbackOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        CallbackOwner owner = this.owner;
        // Kinds 9 to 12 and 14 fire the same callbacks as kinds 1 to 4 and 7, and only kind 13
        // fires callback9. Any kind above 14 or below 0 falls to the default and fires callback8,
        // as kind 8 does.
        switch (kind) {
            case 0:
                owner.callback0.invoke();
                return;
            case 1:
                owner.callback1.invoke();
                return;
            case 2:
                owner.callback2.invoke();
                return;
            case 3:
                owner.callback3.invoke();
                return;
            case 4:
                owner.callback4.invoke();
                return;
            case 5:
                // When the supplier yields null, nothing is cancelled; otherwise the notification
                // with id 48 is removed through the helper's NotificationManager.
                NotificationHelper helper = (NotificationHelper) owner.supplier.invoke();
                if (helper != null) {
                    helper.notificationManager.cancel(48);
                    return;
                }
                return;
            case 6:
                owner.callback6.invoke();
                return;
            case 7:
                owner.callback7.invoke();
                return;
            case 8:
                owner.callback8.invoke();
                return;
            case 9:
                owner.callback1.invoke();
                return;
            case 10:
                owner.callback2.invoke();
                return;
            case 11:
                owner.callback3.invoke();
                return;
            case 12:
                owner.callback4.invoke();
                return;
            case 13:
                owner.callback9.invoke();
                return;
            case 14:
                owner.callback7.invoke();
                return;
            default:
                owner.callback8.invoke();
                return;
        }
    }
}
