/*
 * Defers sending one Payload to a PayloadDispatcher until run is called. Both are captured at
 * construction, so every run dispatches the same pair.
 */
package unnamed;

    public final class DispatchRunnable3 implements Runnable {
        public final int mode;
        public final PayloadDispatcher dispatcher;
        public final Payload payload;


        public DispatchRunnable3(PayloadDispatcher dispatcher, Payload payload, int i) {
            this.mode = i;
            this.dispatcher = dispatcher;
            this.payload = payload;
        }

        @Override
        public final void run() {
            int i = this.mode;
            Payload payload = this.payload;
            PayloadDispatcher dispatcher = this.dispatcher;
            // Every mode value, 0 or otherwise, reaches the same dispatch call with the stored
            // payload.
            switch (i) {
                case 0:
                    dispatcher.dispatch(payload);
                    return;
                default:
                    dispatcher.dispatch(payload);
                    return;
            }
        }
    }
