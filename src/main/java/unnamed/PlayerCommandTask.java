/*
 * Runnable that reports a single player event: run reads the host's listener, reaches the player's
 * eventDispatcher through it, and sends one event whose numeric id and callback object depend on
 * commandId. The constructors store the host and fix commandId, either to a constant or to the
 * value passed in.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class PlayerCommandTask implements Runnable {
    /**
     * Selects the branch in run: 0 to 8 each have a case, and any other value, including the 9 set
     * by the first constructor, takes the default branch.
     */
    public final int commandId;
    /**
     * Read on every run; its listener must be a PlayerComponentListener or the casts in run throw
     * ClassCastException.
     */
    public final MutableStateHolder host;

    /**
     * Always selects commandId 9, which run handles in its default branch.
     */
    public PlayerCommandTask(MutableStateHolder holder, ActionWrapper remoteAction, ChoiceKey pendingActionIntent) {
        this.commandId = 9;
        this.host = holder;
    }

    @Override
    public final void run() {
        // Every branch repeats the same steps and differs only in event id and callback: 0 sends
        // 1029, 1 sends 1011, 2 sends 1010, 3 sends 1032, 4 sends 1008, 5 sends 1012, 6 sends
        // 1007, 7 sends 1031, 8 sends 1014 and default sends 1009.
        switch (this.commandId) {
            case 0: {
                PlayerEventListener listener = (PlayerEventListener) this.host.listener;
                String tag = Util.DEVICE;
                AnalyticsEventDispatcher dispatcher = ((PlayerComponentListener) listener).player.eventDispatcher;
                // The event time is created right before sending, so it reflects when run
                // executes, not when the task was built.
                dispatcher.sendEvent(dispatcher.createEventTime(), 1029, new ByteConverterListener(28));
                break;
            }
            case 1: {
                PlayerEventListener listener = (PlayerEventListener) this.host.listener;
                String tag = Util.DEVICE;
                AnalyticsEventDispatcher dispatcher = ((PlayerComponentListener) listener).player.eventDispatcher;
                dispatcher.sendEvent(dispatcher.createEventTime(), 1011, new SwitchConsumer(24));
                break;
            }
            case 2: {
                PlayerEventListener listener = (PlayerEventListener) this.host.listener;
                String tag = Util.DEVICE;
                AnalyticsEventDispatcher dispatcher = ((PlayerComponentListener) listener).player.eventDispatcher;
                dispatcher.sendEvent(dispatcher.createEventTime(), 1010, new SwitchConsumer(25));
                break;
            }
            case 3: {
                PlayerEventListener listener = (PlayerEventListener) this.host.listener;
                String tag = Util.DEVICE;
                AnalyticsEventDispatcher dispatcher = ((PlayerComponentListener) listener).player.eventDispatcher;
                dispatcher.sendEvent(dispatcher.createEventTime(), 1032, new SwitchConsumer(29));
                break;
            }
            case 4: {
                PlayerEventListener listener = (PlayerEventListener) this.host.listener;
                String tag = Util.DEVICE;
                AnalyticsEventDispatcher dispatcher = ((PlayerComponentListener) listener).player.eventDispatcher;
                dispatcher.sendEvent(dispatcher.createEventTime(), 1008, new ByteConverterListener(14));
                break;
            }
            case 5: {
                PlayerEventListener listener = (PlayerEventListener) this.host.listener;
                String tag = Util.DEVICE;
                AnalyticsEventDispatcher dispatcher = ((PlayerComponentListener) listener).player.eventDispatcher;
                dispatcher.sendEvent(dispatcher.createEventTime(), 1012, new CompatDispatcher(2));
                break;
            }
            case 6: {
                PlayerEventListener listener = (PlayerEventListener) this.host.listener;
                String tag = Util.DEVICE;
                AnalyticsEventDispatcher dispatcher = ((PlayerComponentListener) listener).player.eventDispatcher;
                dispatcher.sendEvent(dispatcher.createEventTime(), 1007, new SwitchConsumer(5));
                break;
            }
            case 7: {
                PlayerEventListener listener = (PlayerEventListener) this.host.listener;
                String tag = Util.DEVICE;
                AnalyticsEventDispatcher dispatcher = ((PlayerComponentListener) listener).player.eventDispatcher;
                dispatcher.sendEvent(dispatcher.createEventTime(), 1031, new SwitchConsumer(15));
                break;
            }
            case 8: {
                PlayerEventListener listener = (PlayerEventListener) this.host.listener;
                String tag = Util.DEVICE;
                AnalyticsEventDispatcher dispatcher = ((PlayerComponentListener) listener).player.eventDispatcher;
                dispatcher.sendEvent(dispatcher.createEventTime(), 1014, new SwitchConsumer(22));
                break;
            }
            default: {
                PlayerEventListener listener = (PlayerEventListener) this.host.listener;
                String tag = Util.DEVICE;
                AnalyticsEventDispatcher dispatcher = ((PlayerComponentListener) listener).player.eventDispatcher;
                dispatcher.sendEvent(dispatcher.createEventTime(), 1009, new SwitchConsumer(17));
            }
        }
    }

    /**
     * Selects commandId 2, so run sends event 1010.
     */
    public PlayerCommandTask(MutableStateHolder holder, long value) {
        this.commandId = 2;
        this.host = holder;
    }

    /**
     * Selects commandId 1, so run sends event 1011.
     */
    public PlayerCommandTask(MutableStateHolder holder, int index, long startValue, long endValue) {
        this.commandId = 1;
        this.host = holder;
    }

    /**
     * Uses the given commandId directly; values outside 0 to 8 reach the default branch.
     */
    public PlayerCommandTask(MutableStateHolder holder, Object argument, int commandId) {
        this.commandId = commandId;
        this.host = holder;
    }

    /**
     * Selects commandId 4, so run sends event 1008.
     */
    public PlayerCommandTask(MutableStateHolder holder, String label, long startValue, long endValue) {
        this.commandId = 4;
        this.host = holder;
    }
}
