package unnamed;

import androidx.customview.widget.ViewDragHelper;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerIdleHideController;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.SettingsParentFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.views.RaindropView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.SemanticDrawableTextView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.SemanticTintedImageView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.ThemedStatusBarView;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * DispatchRunnable4's kind 3 moved aside unchanged: Firestore's SQLite migration that rebuilds the
 * document overlays of every user with queued mutations (BUILD_OVERLAYS), a decompiled library copy
 * built by no code of the program (nothing makes DispatchRunnable4 with kind 3). It reads the local
 * documents view of MultiRoleHolderLibraryCopies, so this file stays out of the build.
 */
final class DispatchRunnable4LibraryCopies implements Runnable {
    public final int kind;
    public final Object target;

    DispatchRunnable4LibraryCopies(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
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
