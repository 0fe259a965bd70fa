package unnamed;

import androidx.media3.common.Player;

import android.os.RemoteException;

/**
 * Sends one of several commands through a session binder, or notifies a player listener.
 */
public final class PlayerEventDispatcher2 implements Invoker, RemoteSessionTask, EventHandler {
	/**
	 * eventType selects the sink method in dispatch; 0, 1, 6 and any unlisted value fall to the
	 * default call.
	 */
	public final int eventType;
	public final BinderHolder holder;

	/**
	 * @param playerModel The holder whose state is dispatched.
	 * @param eventType   Selects the command to send.
	 */
	public PlayerEventDispatcher2(BinderHolder playerModel, int eventType) {
		this.eventType = eventType;
		this.holder = playerModel;
	}

	@Override
	public void dispatch(RemoteEventSink sink, int sequence) throws RemoteException {
		// Every branch passes the holder's callback stub and the caller's sequence unchanged.
		switch (eventType) {
			case 2:
				sink.play(this.holder.stub, sequence);
				break;
			case 3:
				sink.pause(this.holder.stub, sequence);
				break;
			case 4:
				sink.prepare(this.holder.stub, sequence);
				break;
			case 5:
				sink.seekToDefaultPosition(this.holder.stub, sequence);
				break;
			case 7:
				sink.seekBack(this.holder.stub, sequence);
				break;
			case 8:
				sink.seekForward(this.holder.stub, sequence);
				break;
			case 9:
				sink.clearMediaItems(this.holder.stub, sequence);
				break;
			case 10:
				sink.seekToPreviousMediaItem(this.holder.stub, sequence);
				break;
			case 11:
				sink.seekToNextMediaItem(this.holder.stub, sequence);
				break;
			case 12:
				sink.seekToPrevious(this.holder.stub, sequence);
				break;
			case 13:
				sink.seekToNext(this.holder.stub, sequence);
				break;
			case 14:
				sink.increaseDeviceVolume(this.holder.stub, sequence);
				break;
			case 15:
				sink.decreaseDeviceVolume(this.holder.stub, sequence);
				break;
			case 16:
				// Older sessions lack this call; fall back to the float variant with 0
				if (this.holder.connectedToken.getInterfaceVersion() >= 6) {
					sink.mute(this.holder.stub, sequence);
				} else {
					sink.setVolume(this.holder.stub, sequence, 0.0F);
				}

				break;
			default:
				sink.stop(this.holder.stub, sequence);
				break;
		}
	}

	@Override
	public void dispatchEvents(Object listener, EventFlags playerEvents) {
		// The listener is a media3 Player.Listener, so the flags go to it as media3 events.
		androidx.media3.common.FlagSet.Builder events = new androidx.media3.common.FlagSet.Builder();
		for (int i = 0; i < playerEvents.flags.size(); i++) {
			if (playerEvents.flags.valueAt(i)) {
				events.add(playerEvents.flags.keyAt(i));
			}
		}
		((Player.Listener)listener).onEvents(this.holder.player, new Player.Events(events.build()));
	}

	@Override
	public void invoke(Object listener) {
		// Every eventType reports the holder's available commands here.
		Player.Listener listener2 = (Player.Listener)listener;
		switch (eventType) {
			case 0:
				listener2.onAvailableCommandsChanged(holder.availableCommands);
				return;
			default:
				listener2.onAvailableCommandsChanged(holder.availableCommands);
				return;
		}
	}
}
