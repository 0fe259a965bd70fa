package unnamed;

import androidx.customview.widget.ViewDragHelper;
import android.content.SharedPreferences;
import android.database.Cursor;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The posted tasks of library classes that the app takes from the served libraries instead: Material's text
 * input layout relayout (kind 13) and side-sheet settling (9), Firebase Messaging's shared-preferences queue
 * write (8) and Firestore's overlay-building migration (3). These decompiled copies read the libraries' private
 * members and no code of the program builds them (kind 9's only maker is FrameTextureBuffer's side-sheet
 * constructor, now in FrameTextureBufferLibraryCopies), so they stay out of the build; they were kinds of DispatchRunnable4 and
 * keep their numbers.
 */
public final class DispatchRunnable4LibraryCopies implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable4LibraryCopies(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 13: {
                final TextInputLayout textInputLayout = (TextInputLayout) this.target;
                textInputLayout.s.requestLayout();
                break;
            }
            case 9: {
                final FrameTextureBufferLibraryCopies buffer = (FrameTextureBufferLibraryCopies) this.target;
                buffer.highPrecision = false;
                final SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) buffer.behavior;
                final ViewDragHelper i3 = sideSheetBehavior.i;
                // While the drag helper is still settling, the update is reposted with the same
                // capacity. Otherwise f() runs only in state 2.
                if (i3 != null && i3.continueSettling(true)) {
                    buffer.postUpdate(buffer.capacity);
                    break;
                }
                // 2 is the settling state
                if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.f(buffer.capacity);
                    break;
                }
                break;
            }
            case 8: {
                final MediaHelper2 mediaHelper2 = (MediaHelper2) this.target;
                // Locking entries keeps the deque from changing mid-join. The separator also
                // follows the last entry: entries a, b with "," give "a,b,". An empty deque stores
                // "".
                synchronized ((ArrayDeque) mediaHelper2.entries) {
                    final SharedPreferences.Editor editor = ((SharedPreferences) mediaHelper2.preferences).edit();
                    final String key = (String) mediaHelper2.key;
                    final StringBuilder builder = new StringBuilder();
                    for (final String entry : (ArrayDeque<String>) mediaHelper2.entries) {
                        builder.append(entry);
                        builder.append((String) mediaHelper2.separator);
                    }
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            }
            case 3: {
                final ProductQueryBuilder productQueryBuilder = (ProductQueryBuilder) this.target;
                // A one-element holder that CursorCallback can set. The rebuild below runs only
                // when it holds true.
                final Boolean[] array = {Boolean.FALSE};
                final SqlDatabase database = (SqlDatabase) productQueryBuilder.database;
                database.query("SELECT migration_name FROM data_migrations").forEach(new CursorCallback(1, array));
                // Rebuilds the document overlays of every user with queued mutations, then drops the pending migration.
                if (array[0]) {
                    // A set, so each uid is processed once even if it has several queues.
                    final HashSet<String> set = new HashSet<>();
                    try (Cursor cursor = database.query("SELECT DISTINCT uid FROM mutation_queues").cursor()) {
                        while (cursor.moveToNext()) {
                            set.add(cursor.getString(0));
                        }
                    }
                    final QueryParams d = database.queryParams;
                    for (final String s5 : set) {
                        final UserId user = new UserId(s5);
                        final MutationQueue b = database.mutationQueueFor(user, database.indexManagerFor(user));
                        // Keys from all batches are merged into a set, so each document is fetched
                        // once per user.
                        final Set set2 = new HashSet<>();
                        final ArrayList batches = (ArrayList) b.allBatches();
                        for (final Object batch : batches) {
                            set2.addAll(((MutationBatch) batch).getKeys());
                        }
                        final OverlayCache overlays = database.overlayCacheFor(user);
                        new MultiRoleHolderLibraryCopies(d, b, overlays, database.indexManagerFor(user)).fetchDocumentOverlays(d.getDocuments(set2));
                    }
                    // The row is deleted only after every user is rebuilt. If one throws, the row
                    // stays and the whole rebuild runs again.
                    database.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS");
                }
                break;
            }
        }
    }
}
