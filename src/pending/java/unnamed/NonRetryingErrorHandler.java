package unnamed;

public final class NonRetryingErrorHandler extends EmptyJobScope {
    @Override
    public final boolean handleException(Throwable exception) {
        return false;
    }
    public NonRetryingErrorHandler(JobParent job) {
        super(job);
    }
}
