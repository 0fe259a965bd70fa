package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * The content that a view receives: its clip, its source (such as 2 for drag and drop) and its
 * flags, and the platform ContentInfo it stands for, where there is one.
 */
public interface ClipPayload {
    ClipData getClip();

    int getSource();

    int getFlags();

    ContentInfo getContentInfo();
}
