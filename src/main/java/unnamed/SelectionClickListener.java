package unnamed;

import android.view.View;

/**
 * The buttons of the local music screen's selection bar: 0 close, 1 play, 2 shuffle, 3 add to the
 * queue, 4 add to a playlist, 5 remove from the playlist shown. Each hands its intent to the
 * screen's controller through the bar's consumer.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final MutableStateHolder selection;
    public final int kind;

    public SelectionClickListener(MutableStateHolder selection, int kind) {
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ValueConsumer intents = (ValueConsumer) this.selection.consumer;
        MediaTarget selected = NoneTarget.INSTANCE;
        switch (this.kind) {
            case 0:
                intents.invoke(ClearSelectionEffect.INSTANCE);
                break;
            case 1:
                intents.invoke(new PlayEvent(selected));
                break;
            case 2:
                // PlayEffect plays its target shuffled.
                intents.invoke(new PlayEffect(selected));
                break;
            case 3:
                // DetailsEffect puts its target's songs at the end of the queue.
                intents.invoke(new DetailsEffect(selected));
                break;
            case 4:
                // QueueEffect loads the playlists to choose from for its target.
                intents.invoke(new QueueEffect(selected));
                break;
            default:
                intents.invoke(RemoveSelectedAction.INSTANCE);
        }
    }
}
