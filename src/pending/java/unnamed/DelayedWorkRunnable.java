/*
 * Runs one of two steps of a delayed work item, chosen by mode. Mode 0 stops the item: if its
 * state is below 2, it sets 2 and runs an ACTION_STOP_WORK intent for SystemAlarmService on the
 * work's executor. If the processor still has work for the id, it then runs ACTION_SCHEDULE_WORK
 * with the same startId. Any other mode starts the item from state 0: it moves to state 1 and asks
 * the processor to start the work token. On success it registers a timeout with the dispatcher's
 * timer, and on failure it calls cleanUp. The state values only move forward here, so each step
 * takes effect at most once per item.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

import java.util.Objects;

public final class DelayedWorkRunnable implements Runnable {
    public final DelayedWork owner;
    public final int mode;

    public DelayedWorkRunnable(DelayedWork owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DelayedWork work = this.owner;
                int startId = work.startId;
                Context context = work.context;
                WorkLaunchTask dispatcher = work.dispatcher;
                PlaybackEvent workId = work.workId;
                // States 0 and 1 both pass this check, so an item can be stopped whether or not it
                // was started, and a second stop call does nothing.
                if (work.state < 2) {
                    work.state = 2;
                    PodcastDomainMapper.getInstance().getClass();
                    Intent intent = new Intent(context, SystemAlarmService.class);
                    intent.setAction("ACTION_STOP_WORK");
                    WorkIntents.attachEvent(intent, workId);
                    // The stop command is handed to the executor before the schedule command, and
                    // both carry this item's startId.
                    work.executor.execute(new WorkCommand(dispatcher, intent, startId, 6));
                    // Work the processor still holds for this id is scheduled again after the
                    // stop.
                    if (dispatcher.processor.hasWork(workId.id)) {
                        PodcastDomainMapper.getInstance().getClass();
                        Intent intent2 = new Intent(context, SystemAlarmService.class);
                        intent2.setAction("ACTION_SCHEDULE_WORK");
                        WorkIntents.attachEvent(intent2, workId);
                        work.executor.execute(new WorkCommand(dispatcher, intent2, startId, 6));
                    } else {
                        PodcastDomainMapper.getInstance().getClass();
                    }
                } else {
                    PodcastDomainMapper.getInstance().getClass();
                }
                return;
            default:
                DelayedWork pending = this.owner;
                // Only an item still in state 0 is started; one that has already been started or
                // stopped is left alone.
                if (pending.state == 0) {
                    pending.state = 1;
                    PodcastDomainMapper logger = PodcastDomainMapper.getInstance();
                    Objects.toString(pending.workId);
                    logger.getClass();
                    if (pending.dispatcher.processor.start(pending.workToken, null)) {
                        DelayTimer timer = pending.dispatcher.timer;
                        PlaybackEvent id = pending.workId;
                        // The timeout runnable and this item as listener are stored under the same
                        // id while holding the timer's lock, so both maps are updated together.
                        synchronized (timer.lock) {
                            PodcastDomainMapper timerLogger = PodcastDomainMapper.getInstance();
                            Objects.toString(id);
                            timerLogger.getClass();
                            timer.stopTimer(id);
                            DelayTimeoutRunnable timeout = new DelayTimeoutRunnable(timer, id);
                            timer.timers.put(id, timeout);
                            timer.listeners.put(id, pending);
                            // Time limit of ten minutes
                            ((Handler) timer.scheduler.handler).postDelayed(timeout, 600000L);
                        }
                    } else {
                        // A failed start does not register a timeout; cleanUp runs instead.
                        pending.cleanUp();
                    }
                } else {
                    PodcastDomainMapper logger = PodcastDomainMapper.getInstance();
                    Objects.toString(pending.workId);
                    logger.getClass();
                }
                return;
        }
    }
}
