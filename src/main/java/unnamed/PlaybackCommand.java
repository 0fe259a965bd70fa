/*
 * Sends a custom command to a remote session through the sink, addressed to item.stub with the
 * caller's sequence number. The payload is turned into a Bundle on every dispatch.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class PlaybackCommand implements RemoteSessionTask {
	public final int mode;
	public final BinderHolder item;
	public final CustomCommand payload;

	public PlaybackCommand(BinderHolder item, CustomCommand payload, int mode) {
		this.mode = mode;
		this.item = item;
		this.payload = payload;
	}

	@Override
	public final void dispatch(RemoteEventSink sink, int sequenceNumber) throws RemoteException {
		int mode = this.mode;
		CustomCommand payload = this.payload;
		BinderHolder item = this.item;
		// Mode 0 adds empty extras and false through sendCommandWithExtras. Any other mode value
		// uses plain sendCommand.
		switch (mode) {
			case 0: {
				Bundle bundle = Bundle.EMPTY;
				sink.sendCommandWithExtras(item.stub, sequenceNumber, payload.toBundle(), bundle, false);
				return;
			}
			default: {
				sink.sendCommand(item.stub, sequenceNumber, payload.toBundle());
				return;
			}
		}
	}
}
