/*
 * Keeps the ChildLoader it also passes to super; onCreate builds a BrowserServiceBase from this
 * instance and that loader, then starts it.
 */
package unnamed;

public class RadioPlaybackService2 extends MessengerConnection {
    public final ChildLoader config2;

    public RadioPlaybackService2(final ChildLoader config2) {
        super(config2);
        this.config2 = config2;
    }

    @Override
    public void onCreate() {
        this.service = new BrowserServiceBase(this, this.config2);
        this.service.onCreate();
    }
}
