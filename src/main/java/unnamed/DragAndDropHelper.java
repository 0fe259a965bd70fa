/*
 * Delivers dropped clip data to a view's content-receiving path. Both methods first request
 * drag-and-drop permissions for the event. They then wrap the clip with flags 3, in a platform
 * content holder on Android S and later or in a ReceivedContentBuilder before that. The built
 * result goes to ViewStateCache.apply, and both methods return true.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragAndDropHelper {
    public static boolean handleDragToTextView(DragEvent dragEvent, TextView textView, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        // The drop point is turned into a text offset and the cursor placed there, so the
        // selection sits at the drop point before the content is applied.
        int offsetForPosition = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
        // The batch edit brackets the cursor move and the content application. The finally block
        // ends it even when apply throws, so begin and end calls stay paired.
        textView.beginBatchEdit();
        try {
            Selection.setSelection((Spannable) textView.getText(), offsetForPosition);
            ClipData clipData = dragEvent.getClipData();
            MediaItemBuilder onReceiveContentListenerOnDragListenerCompat2;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                onReceiveContentListenerOnDragListenerCompat2 = new ContentInfoHolder(clipData, 3);
            } else {
                ReceivedContentBuilder builder = new ReceivedContentBuilder();
                onReceiveContentListenerOnDragListenerCompat2 = builder;
                builder.clip = clipData;
                builder.flags = 3;
            }
            ViewStateCache.apply(textView, onReceiveContentListenerOnDragListenerCompat2.build());
            return true;
        } finally {
            textView.endBatchEdit();
        }
    }

    /**
     * Same steps as the text variant but without moving a cursor, for views that are not a
     * TextView.
     */
    public static boolean handleDragToView(DragEvent dragEvent, View view, Activity activity) {
        MediaItemBuilder onReceiveContentListenerOnDragListenerCompat2;
        activity.requestDragAndDropPermissions(dragEvent);
        ClipData clipData = dragEvent.getClipData();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            onReceiveContentListenerOnDragListenerCompat2 = new ContentInfoHolder(clipData, 3);
        } else {
            ReceivedContentBuilder builder = new ReceivedContentBuilder();
            onReceiveContentListenerOnDragListenerCompat2 = builder;
            builder.clip = clipData;
            builder.flags = 3;
        }
        ViewStateCache.apply(view, onReceiveContentListenerOnDragListenerCompat2.build());
        return true;
    }
}
