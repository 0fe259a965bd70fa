package unnamed;

import java.util.logging.Level;

/**
 * The worker that SequentialExecutor submits to its delegate: it runs the queued tasks one at a time
 * until the queue is empty. runState 1 is idle and 4 is running; a second worker finding the state
 * running returns at once.
 */
public final class QueueWorker implements Runnable {
    public final SequentialExecutor owner;
    public Runnable task;

    public QueueWorker(SequentialExecutor owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            workOnQueue();
        } catch (Error e) {
            synchronized (owner.queue) {
                owner.runState = 1;
            }
            throw e;
        }
    }

    private void workOnQueue() {
        boolean interruptedDuringTask = false;
        boolean hasSetRunning = false;
        try {
            while (true) {
                synchronized (owner.queue) {
                    if (!hasSetRunning) {
                        if (owner.runState == 4) {
                            return;
                        }
                        owner.runCount++;
                        owner.runState = 4;
                        hasSetRunning = true;
                    }
                    task = (Runnable) owner.queue.poll();
                    if (task == null) {
                        owner.runState = 1;
                        return;
                    }
                }
                interruptedDuringTask |= Thread.interrupted();
                try {
                    task.run();
                } catch (RuntimeException e) {
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + task, e);
                } finally {
                    task = null;
                }
            }
        } finally {
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
