/*
 * Packs many small zero-argument callbacks into one class: kind picks which action runs, and
 * payload is the single object it acts on, cast to the type that action expects. Each invoke runs
 * one branch. Most branches return Unit, some return a computed value such as a database helper,
 * iterator, flag or view model, and kind 10 returns null. A payload of the wrong type for its kind
 * fails with ClassCastException at the cast.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.lifecycle.ViewModelProvider;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalCastHttpServer;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackMediaNotificationProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.BrowseSectionChooserDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.LocalPlaybackBookmarksDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.MiniPlayerAndroidHostFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowMenuState;
import com.privelor.jukebox.car.AndroidAutoMediaService;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class ThunkDispatcher implements ZeroArgAction {
    /**
     * Selects the branch in invoke; any value without its own case, including negatives, runs the
     * default branch.
     */
    public final int kind;
    public final Object payload;

    public ThunkDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        SQLiteOpenHelper helper;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.payload;
        // Kind 12 was a copy of a library thunk and stands in ThunkDispatcherLibraryCopies.
        switch (i) {
            case 0:
                AndroidAutoMediaService service = (AndroidAutoMediaService) obj;
                service.mainHandler.post(new AutoMediaTask(service, 1));
                return unit;
            case 1:
                ThemeManager.removeListener((ResultForwarder) obj);
                return unit;
            case 2:
                // Invokes the state provider on each call and returns that state's checkedIndex.
                return ((BrowseLanguagePickerRenderState) ((LazyStateHolder) obj).stateProvider.invoke()).checkedIndex;
            case 3:
                PersonalController personalController = (PersonalController) obj;
                // With no current source, nothing is reloaded and only Unit comes back.
                PlaylistSource currentSource = (PlaylistSource) personalController.currentSource.invoke();
                if (currentSource != null) {
                    // Retries with the current playlist id and an empty list, tagged
                    // "personal-retry".
                    personalController.loadState.invoke(currentSource, personalController.playlistId.invoke(), EmptyList.INSTANCE, Boolean.TRUE, "personal-retry");
                }
                return unit;
            case 4:
                ((ActionThunk) obj).action.invoke();
                return unit;
            case 5:
                ((RecordingCutterLauncher) obj).navigatorProvider.invoke();
                return unit;
            case 6:
                ConditionalAction conditionalAction = (ConditionalAction) obj;
                // Runs onTrue only when the condition yields TRUE; a null result would throw on
                // unboxing.
                if (((Boolean) conditionalAction.condition.invoke()).booleanValue()) {
                    conditionalAction.onTrue.invoke();
                }
                return unit;
            case 7:
                return BrowseSectionChooserDialog.showRequireOneToast((Activity) obj);
            case 8:
                // Returns a new iterator over the payload instead of Unit.
                return ((Iterable) obj).iterator();
            case 9:
                // A null handle means there is no job, so nothing is cancelled.
                Job job = (kotlinx.coroutines.Job) ((ListenerBundle) obj).handle;
                if (job != null) {
                    job.cancel(null);
                }
                return unit;
            case 10:
                ((Activity) obj).reportFullyDrawn();
                // Unlike the other action branches, this one returns null, not Unit.
                return null;
            case 11:
                // Passes ":memory:", SQLite's name for an in-memory database.
                return ((DatabaseOpener) obj).open(":memory:");
            case 13:
                ((android.os.FileObserver) obj).stopWatching();
                return unit;
            // Same action as kind 13: stop the payload's file observer.
            case 14:
                ((android.os.FileObserver) obj).stopWatching();
                return unit;
            case 15:
                LazyDatabase lazyDatabase = (LazyDatabase) obj;
                String str = lazyDatabase.databaseName;
                // A plain name is used when no name is set or fallbackToDestructive is false;
                // otherwise the name is resolved under the no-backup files directory, e.g. x.db
                // becomes that directory's absolute path plus /x.db.
                if (str == null || !lazyDatabase.fallbackToDestructive) {
                    Context context = lazyDatabase.context;
                    String str2 = lazyDatabase.databaseName;
                    DatabaseMigrationScheme migrationScheme = new DatabaseMigrationScheme(26);
                    AtomFormatter atomFormatter = lazyDatabase.factory;
                    boolean z = lazyDatabase.createIfMissing;
                    helper = new DatabaseOpenHelper(context, str2, migrationScheme, atomFormatter, z);
                } else {
                    Context context2 = lazyDatabase.context;
                    Context context3 = lazyDatabase.context;
                    // getClass here is only a null check on the context before getNoBackupFilesDir
                    // is called.
                    context3.getClass();
                    File noBackupFilesDir = context3.getNoBackupFilesDir();
                    // Throws NullPointerException if the platform returns no no-backup directory.
                    Objects.requireNonNull(noBackupFilesDir);
                    File file = new File(noBackupFilesDir, str);
                    String absolutePath = file.getAbsolutePath();
                    DatabaseMigrationScheme migrationScheme = new DatabaseMigrationScheme(26);
                    AtomFormatter atomFormatter2 = lazyDatabase.factory;
                    boolean z2 = lazyDatabase.createIfMissing;
                    helper = new DatabaseOpenHelper(context2, absolutePath, migrationScheme, atomFormatter2, z2);
                }
                // Write-ahead logging is set from the lazy database in both branches before the
                // helper is returned.
                helper.setWriteAheadLoggingEnabled(lazyDatabase.writeAheadLoggingEnabled);
                return helper;
            case 16:
                RoomDatabaseHandle roomDatabaseHandle = ((RepositoryHolder) obj).repository;
                // True when the repository has data or is stale; false only when it is empty and
                // not stale.
                return !roomDatabaseHandle.isEmpty() || roomDatabaseHandle.isStale();
            case 17:
                return LocalCastHttpServer.openFileStream((File) obj);
            case 18:
                ((ValueConsumer) ((Encoder) obj).intentHandler).invoke(new DefaultRequest());
                return unit;
            case 19:
                return LocalPlaybackBookmarksDialog.runStoredCallback((DataHolder2) obj);
            case 20:
                return LocalPlaybackMediaNotificationProvider.shouldShowNotification((androidx.media3.session.MediaSession) obj);
            case 21:
                return MiniPlayerAndroidHostFragment.checkRadioBufferingFeedback((MiniPlayerAndroidHostFragment) obj);
            case 22:
                LazyRemoteSource lazyRemoteSource = (LazyRemoteSource) obj;
                return lazyRemoteSource.config.openDatabase(lazyRemoteSource.sourceKey);
            case 23:
                PlaylistDetailFragment playlistDetailFragment = (PlaylistDetailFragment) obj;
                androidx.lifecycle.ViewModelStore viewModelStore = playlistDetailFragment.getViewModelStore();
                ViewModelProvider.Factory defaultViewModelProviderFactory = playlistDetailFragment.getDefaultViewModelProviderFactory();
                androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = playlistDetailFragment.getDefaultViewModelCreationExtras();
                // These getClass calls only act as null checks; a null store, factory or extras
                // throws here, before the ViewModelProvider is built.
                viewModelStore.getClass();
                defaultViewModelProviderFactory.getClass();
                defaultViewModelCreationExtras.getClass();
                ViewModelProvider actionModeHost = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(StationViewModel.class);
                String qualifiedName = orCreateKotlinClass.getQualifiedName();
                if (qualifiedName != null) {
                    // The key follows ViewModelProvider's default-key form, so this yields the
                    // same StationViewModel that a class-based lookup on this fragment's store
                    // would.
                    return (StationViewModel) actionModeHost.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), orCreateKotlinClass);
                }
                // Reached only for a class with no qualified name; the branch then returns null.
                Logger2.error("Local and anonymous classes can not be ViewModels");
                return null;
            case 24:
                RadioFragment currentFragment = ((PodcastActions) obj).getRadioFragment();
                // Without a radio fragment the blacklist is not opened.
                if (currentFragment != null) {
                    currentFragment.openRadioBlacklist();
                }
                return unit;
            case 25:
                return ((StationMenuRequest) obj).value;
            case 26:
                ((CallbackHolder) obj).callback.invoke();
                return unit;
            case 27:
                ((GridSpanController) obj).scrollToTop(true);
                return unit;
            case 28:
                ((PodcastSearchController) obj).updateNoResultsMessage();
                return unit;
            default:
                // Default branch: reads the podcast player view model and returns its current
                // overflow menu state.
                return (RadioNowPlayingOverflowMenuState) ((PodcastPlayerViewModel) ((PodcastPlayerFragment) obj).viewModel.getValue()).overflowMenuState.getValue();
        }
    }
}
