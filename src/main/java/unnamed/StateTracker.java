/*
 * Records a subchannel's latest connectivity state beside a helper listener, starting at IDLE with
 * ready false.
 */
package unnamed;

public final class StateTracker {
        public final RequestTag helper;
        public final AnimatorAttributes subchannel;

        public ConnectivityState state;
        public boolean ready = false;

        public StateTracker(AnimatorAttributes subchannel, RequestTag helper) {
            this.subchannel = subchannel;
            this.state = ConnectivityState.IDLE;
            this.helper = helper;
        }

        public final void setState(final ConnectivityState state) {

            this.state = state;


            // ready turns true on READY or TRANSIENT_FAILURE and false only on IDLE. CONNECTING
            // and SHUTDOWN leave it as is, so READY followed by CONNECTING keeps ready true.
            if (state == ConnectivityState.READY || state == ConnectivityState.TRANSIENT_FAILURE) {
                ready = true;
            } else if (state == ConnectivityState.IDLE) {
                ready = false;

            }
        }
    }
