package unnamed;

import android.view.View;

import java.util.Collections;

/**
 * The buttons of the local music screen's top bar: 0 back, 1 search, 2 clear the search text,
 * 3 create a playlist. Each hands its intent to the screen's controller.
 */
public final class ChromeClickListener implements View.OnClickListener {
    public final Encoder chrome;
    public final int kind;

    public ChromeClickListener(Encoder chrome, int kind) {
        this.chrome = chrome;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ValueConsumer intents = (ValueConsumer) this.chrome.intentHandler;
        switch (this.kind) {
            case 0:
                intents.invoke(BackEffect.INSTANCE);
                break;
            case 1:
                intents.invoke(ShowSearchAction.INSTANCE);
                break;
            case 2:
                intents.invoke(new SetSearchQueryAction(""));
                break;
            default:
                // With no songs, the playlists section opens the dialog for a new empty playlist.
                intents.invoke(new AddItemsToPlaylist(Collections.emptyList()));
        }
    }
}
