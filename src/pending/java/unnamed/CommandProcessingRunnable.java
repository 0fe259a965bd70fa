/*
 * Runs one step of CommandDispatcher's intent queue, the step chosen by kind. Kind 0 reads the
 * head of pendingIntents into currentIntent, hands it to the command handler while holding a wake
 * lock, and in a finally block posts a kind-1 instance to the main-thread executor. Kind 1 removes
 * that intent from the head of the queue, then either calls service.a() when no work remains or
 * calls processCommand for the next intent. Both steps lock on pendingIntents.
 */
package unnamed;

import android.content.Intent;
import android.os.PowerManager;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

import java.util.Objects;

public final class CommandProcessingRunnable
implements Runnable {
    public final int kind;
    public final CommandDispatcher dispatcher;

    public CommandProcessingRunnable(CommandDispatcher dispatcher, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    private void processStartCommand() {
        synchronized (this.dispatcher.pendingIntents) {
            CommandDispatcher dispatcher = this.dispatcher;
            // The head is only read, not removed; it stays at index 0 until the kind-1 step
            // dequeues it.
            dispatcher.currentIntent = (Intent)dispatcher.pendingIntents.get(0);
        }
        Intent currentIntent = this.dispatcher.currentIntent;
        if (currentIntent != null) {
            String action = currentIntent.getAction();
            int startId = this.dispatcher.currentIntent.getIntExtra("KEY_START_ID", 0);
            androidx.work.Logger preferencesSerializer = androidx.work.Logger.get();
            int tag = CommandDispatcher.TAG;
            Objects.toString(this.dispatcher.currentIntent);
            preferencesSerializer.getClass();
            // The wake lock tag joins the action and start id, so action "X" with start id 3 gives
            // "X (3)"; a missing KEY_START_ID extra gives 0.
            PowerManager.WakeLock wakeLock = WakeLockHelper.newWakeLock(this.dispatcher.context, action + " (" + startId + ")");
            try {
                androidx.work.Logger acquireLogger = androidx.work.Logger.get();
                wakeLock.toString();
                acquireLogger.getClass();
                wakeLock.acquire();
                CommandDispatcher dispatcher = this.dispatcher;
                dispatcher.commandHandler.onHandleIntent(dispatcher.currentIntent, startId, dispatcher);
            }
            catch (Throwable throwable) {
                androidx.work.Logger.get().getClass();
                int errorTag = CommandDispatcher.TAG;
            }
            finally {
                // Always release the wake lock and dequeue the handled command on the main thread.
                androidx.work.Logger releaseLogger = androidx.work.Logger.get();
                wakeLock.toString();
                releaseLogger.getClass();
                wakeLock.release();
                CommandDispatcher dispatcher = this.dispatcher;
                ((WorkManagerTaskExecutor)dispatcher.taskExecutor).mainThreadExecutor.execute(new CommandProcessingRunnable(dispatcher, 1));
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.processStartCommand();
                return;
            }
            default: {
                CommandDispatcher dispatcher = this.dispatcher;
                androidx.work.Logger.get().getClass();
                CommandDispatcher.assertMainThread();
                synchronized (dispatcher.pendingIntents) {
                    if (dispatcher.currentIntent != null) {
                        androidx.work.Logger preferencesSerializer = androidx.work.Logger.get();
                        Objects.toString(dispatcher.currentIntent);
                        preferencesSerializer.getClass();
                        // The removed head must equal the intent just handled; anything else at
                        // index 0 throws IllegalStateException.
                        if (!((Intent)dispatcher.pendingIntents.remove(0)).equals(dispatcher.currentIntent)) {
                            throw new IllegalStateException("Dequeue-d command is not the first.");
                        }
                        dispatcher.currentIntent = null;
                    }
                    SerialTaskExecutor serialExecutor = ((WorkManagerTaskExecutor)dispatcher.taskExecutor).serialExecutor;
                    // All three sources must be idle for service.a() to run, and then only if a
                    // service is attached; with intents still queued, processCommand picks up the
                    // next, and if only the handler or serial executor has work nothing is started
                    // here.
                    if (!dispatcher.commandHandler.hasPendingCommands() && dispatcher.pendingIntents.isEmpty() && !serialExecutor.hasPendingTasks()) {
                        androidx.work.Logger.get().getClass();
                        SystemAlarmService service = dispatcher.service;
                        if (service != null) {
                            service.a();
                        }
                    } else if (!dispatcher.pendingIntents.isEmpty()) {
                        dispatcher.processCommand();
                    }
                }
                return;
            }
        }
    }
}
