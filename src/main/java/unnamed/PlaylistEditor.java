package unnamed;

import kotlin.Lazy;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * A radio playlist screen that renames its playlist: the repository (RadioPlaylistRepo), its
 * messages (ErrorMessage) and what runs after a rename.
 */
public interface PlaylistEditor {
    Lazy<Object> getRepository();

    MutableSharedFlow<Object> getMessages();

    void onRenamed();
}
