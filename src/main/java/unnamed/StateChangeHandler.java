/*
 * Handles two kinds of result for a tag-editing flow, picked by kind: kind 0 takes an
 * ActivityResult and every other kind a Boolean. Both read the current tag-edit session from the
 * controller's state. If one exists, they send a result event with its id and success flag through
 * the controller's result callback; without a session nothing happens.
 */
package unnamed;

public final class StateChangeHandler implements EventListener2 {
    public final int kind;
    public final TagEditController target;

    public StateChangeHandler(TagEditController tagEditController, int i) {
        this.kind = i;
        this.target = tagEditController;
    }

    @Override
    public final void onResult(Object d) {
        int i = this.kind;
        TagEditController tagEditController = this.target;

        switch (i) {
            case 0:



                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) d;
                ValueProvider3 valueProvider3 = tagEditController.stateProvider;
                ValueConsumer valueConsumer = tagEditController.resultCallback;
                TagEditSession session = ((LocalMusicUiState) valueProvider3.invoke()).tagEditSession;
                if (session != null) {
                    long id = session.id;
                    // -1 is Activity.RESULT_OK, so any other code, cancel included, is reported as
                    // failure.
                    boolean z = activityResult.getResultCode() == -1;
                    // Only session statuses at ordinals 2 and 4 produce events (B and A
                    // respectively), and other statuses drop the result. Reordering LoadingStatus
                    // constants changes which status matches.
                    switch (session.status.ordinal()) {
                        case 2:
                            valueConsumer.invoke(new ResultEventB(id, z));
                            return;
                        case 4:
                            valueConsumer.invoke(new ResultEventA(id, z));
                            return;
                        default:
                            return;
                    }
                }

                return;
            default:

                Boolean bool = (Boolean) d;
                ValueProvider3 valueProvider32 = tagEditController.stateProvider;
                ValueConsumer valueConsumer2 = tagEditController.resultCallback;
                TagEditSession session2 = ((LocalMusicUiState) valueProvider32.invoke()).tagEditSession;
                if (session2 != null) {
                    // The Boolean path only answers a session in AWAITING_WRITE_ACCESS, always
                    // with ResultEventB; a null Boolean fails on unboxing.
                    session2 = session2.status == LoadingStatus.AWAITING_WRITE_ACCESS ? session2 : null;
                    if (session2 != null) {
                        valueConsumer2.invoke(new ResultEventB(session2.id, bool.booleanValue()));
                        return;
                    }
                }

                return;
        }
    }
}
