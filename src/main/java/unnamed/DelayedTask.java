package unnamed;

/**
 * Writes a crash-log line in two stages, chosen by kind. Kind 0 re-posts itself as kind 1 on the
 * core's disk-write executor. Any other kind writes the line with its timestamp.
 */
public final class DelayedTask implements Runnable {
    public final long timestamp;
    public final String bufferedPath;
    public final CrashReportCore owner;

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0: {
                CrashReportCore owner = this.owner;
                // Posts the same work again as kind 1 on the owner's serial queue.
                owner.diskWriteExecutor.execute(new DelayedTask(owner, timestamp, bufferedPath, 1));
                return;
            }
            default: {
                CrashReporter state = this.owner.reporter;
                ReportingExceptionHandler activeCall = state.exceptionHandler;
                // The line is skipped only while the crash handler is handling a crash. With no
                // handler, the line is always written.
                if (activeCall == null || !activeCall.handling.get()) {
                    state.log(timestamp, bufferedPath);
                }
                return;
            }
        }
    }

    public final int kind;

    public DelayedTask(CrashReportCore owner, long timestamp, String bufferedPath, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.timestamp = timestamp;
        this.bufferedPath = bufferedPath;
    }
}
