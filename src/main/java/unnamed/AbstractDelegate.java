package unnamed;

/**
 * A subchannel that passes every call on to the subchannel getDelegate returns.
 */
public abstract class AbstractDelegate extends AnimatorAttributes {
    public abstract AnimatorAttributes getDelegate();

    @Override
    public void requestConnection() {
        getDelegate().requestConnection();
    }

    @Override
    public ResultMetadata getMetadata() {
        return getDelegate().getMetadata();
    }

    @Override
    public void addStateListener(RequestTag listener) {
        getDelegate().addStateListener(listener);
    }
}
