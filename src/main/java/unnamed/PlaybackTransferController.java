/*
 * Serves two unrelated jobs through the same five Object fields, and the constructor that ran
 * decides their types. The MediaRouter2 constructor fills them with the router, a transfer
 * callback, a route callback and a main-thread Handler; registerCallbacks, unregisterCallbacks and
 * getRoutingControllerState use this mode. The Fragment constructor fills them with the fragment,
 * an event sink, a UI-state supplier and two activity-result launchers. handleEvent and
 * launchTrashIntent use that mode to turn delete, trash, artwork and cutter actions into dialogs,
 * system requests and result events. Every method casts the fields and assumes the matching
 * constructor ran.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import androidx.fragment.app.Fragment;
import androidx.media3.common.DeviceInfo;
import kotlin.Result;
import kotlin.Unit;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.media.MediaRouter2;
import android.media.RouteDiscoveryPreference;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackService;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PlaybackTransferController {
    /**
     * Holds the MediaRouter2 in routing mode and the host Fragment in library mode.
     */
    public final Object router;
    /**
     * Holds a TransferCallback in routing mode. In library mode it is a ValueConsumer that
     * receives every result event, such as TrashResult or MutationFailed.
     */
    public final Object eventCallback;
    /**
     * Holds a RouteCallback in routing mode. In library mode it is a ValueProvider3 whose invoke
     * returns the current LocalMusicUiState, read afresh on each check so that session matching
     * sees the latest state.
     */
    public final Object stateProvider;

    /**
     * Routing mode: the callbacks are only created here and stay inactive until registerCallbacks
     * runs. The Handler is bound to the main Looper, so both callbacks run on the main thread. The
     * RoutingDefaults argument is stored in permissionLauncher.
     */
    public PlaybackTransferController(RoutingDefaults routingDefaults, LocalPlaybackService playbackService) {
        this.permissionLauncher = routingDefaults;
        this.router = MediaRouter2.getInstance(playbackService);
        this.eventCallback = new TransferCallback(1, this);
        this.stateProvider = new RouteCallback();
        this.handler = new Handler(Looper.getMainLooper());
    }

    // The first controller is the system one; a second one belongs to the selected route.
    public final DeviceInfo getRoutingControllerState() {
        List<MediaRouter2.RoutingController> controllers = ((MediaRouter2) this.router).getControllers();
        // Any count other than exactly two yields RoutingDefaults.EMPTY_STATE. For example, a list
        // holding only the system controller, with no route selected, gets that result.
        if (controllers.size() != 2) {
            return RoutingDefaults.EMPTY_STATE;
        }
        MediaRouter2.RoutingController routingController = controllers.get(1);
        routingController.getClass();
        // Playback type 1 is DeviceInfo.PLAYBACK_TYPE_REMOTE. The fixed maximum volume of 20 is
        // reported whatever volume range the controller itself has.
        DeviceInfo.Builder routingStateBuilder = new DeviceInfo.Builder(1);
        routingStateBuilder.setMaxVolume(20);
        routingStateBuilder.setRoutingControllerId(routingController.getId());
        return routingStateBuilder.build();
    }

    /**
     * Library mode: AndroidX requires registerForActivityResult to run before the fragment is
     * created, so this constructor must run during fragment initialization or it throws
     * IllegalStateException. The first launcher later receives IntentSenderRequests and the second
     * a permission string. Their results go to LibraryActionResultCallback under ids 0 and 1.
     */
    public PlaybackTransferController(Fragment libraryFragment, ValueConsumer valueConsumer, ValueProvider3 valueProvider3) {
        this.router = libraryFragment;
        this.eventCallback = valueConsumer;
        this.stateProvider = valueProvider3;
        ActivityResultLauncher intentSenderLauncher = libraryFragment.registerForActivityResult(new ResultContract(6), new LibraryActionResultCallback(this, 0));
        intentSenderLauncher.getClass();
        this.handler = intentSenderLauncher;
        ActivityResultLauncher permissionRequestLauncher = libraryFragment.registerForActivityResult(new ResultContract(4), new LibraryActionResultCallback(this, 1));
        permissionRequestLauncher.getClass();
        this.permissionLauncher = permissionRequestLauncher;
    }

    /**
     * Undoes registerCallbacks. The null token makes removeCallbacksAndMessages drop every pending
     * message and Runnable on the handler, so no queued work runs after teardown.
     */
    public final void unregisterCallbacks() {
        ((MediaRouter2) this.router).unregisterTransferCallback((TransferCallback) this.eventCallback);
        ((MediaRouter2) this.router).unregisterRouteCallback((RouteCallback) this.stateProvider);
        ((Handler) this.handler).removeCallbacksAndMessages(null);
    }

    /**
     * Holds the RoutingDefaults in routing mode. In library mode it is the launcher that requests
     * WRITE_EXTERNAL_STORAGE.
     */
    public final Object permissionLauncher;
    /**
     * Holds the main-thread Handler in routing mode. In library mode it is the launcher that
     * starts system IntentSender requests.
     */
    public final Object handler;

    /**
     * Starts a system consent IntentSender and turns a failure to launch into a negative result.
     * This happens only for the session still waiting on this requestId; a failure for a stale id
     * produces no event at all.
     */
    public final void launchTrashIntent(long requestId, IntentSender intentSender) {
        Object failure;
        try {
            ActivityResultLauncher callback = (ActivityResultLauncher) this.handler;
            intentSender.getClass();
            // The null fill-in Intent and the zero flag mask and values start the sender exactly
            // as it was built.
            callback.launch(new IntentSenderRequest(intentSender, null, 0, 0));
            failure = Unit.INSTANCE;
        } catch (Throwable e) {
            failure = new Result.Failure(e);
        }
        // Any Throwable from the launch arrives here as a Result.Failure.
        if (ResultUtils.exceptionOrNull(failure) != null) {
            LocalMusicLibrarySession session = ((LocalMusicUiState) ((ValueProvider3) this.stateProvider).invoke()).libraryActionSession;
            LocalMusicLibrarySession matchingSession = null;
            if (session != null) {
                // Example: a failure for request 7 while the session holds request 8 clears
                // session, so nothing is reported.
                if (session.requestId != requestId) {
                    session = null;
                }
                if (session != null) {
                    matchingSession = session;
                }
            }
            if (matchingSession == null) {
                return;
            }
            // A session awaiting delete consent gets a refused DeleteConsentResult. Any other
            // phase is reported as a failed trash.
            if (matchingSession.phase == MutationState.AWAITING_CONSENT) {
                ((ValueConsumer) this.eventCallback).invoke(new DeleteConsentResult(requestId, false));
            } else {
                ((ValueConsumer) this.eventCallback).invoke(new TrashResult(requestId, false, false));
            }
        }
    }

    /**
     * Both callbacks are delivered through HandlerExecutors on the main-thread handler. The
     * discovery preference uses BundleList.EMPTY as its preferred feature list and passive
     * scanning (false).
     */
    public final void registerCallbacks() {
        ((MediaRouter2) this.router).registerTransferCallback(new HandlerExecutor((Handler) this.handler, 1), (TransferCallback) this.eventCallback);
        MediaRouter2 mediaRouter2 = (MediaRouter2) this.router;
        HandlerExecutor handlerExecutor = new HandlerExecutor((Handler) this.handler, 1);
        RouteCallback routeCallback = (RouteCallback) this.stateProvider;
        BundleList bundleList = BundleList.EMPTY;
        mediaRouter2.registerRouteCallback(handlerExecutor, routeCallback, new RouteDiscoveryPreference.Builder(bundleList, false).build());
    }

    /**
     * Dispatches one library UI event by its concrete type. Each branch either builds UI, launches
     * a system request or answers directly through the ValueConsumer. Any other type goes to
     * Assertions.throwNoWhenBranchMatched.
     */
    public final void handleEvent(RadioSourceMarker radioSourceMarker) {
        LocalMusicLibrarySession localMusicLibrarySession;
        RadioSourceMarker marker = radioSourceMarker;
        final ValueConsumer valueConsumer = (ValueConsumer) this.eventCallback;
        Fragment fragment = (Fragment) this.router;
        marker.getClass();
        if (marker instanceof DeleteFileRequest) {
            final DeleteFileRequest deleteFileRequest = (DeleteFileRequest) marker;
            // requireContext throws IllegalStateException if the fragment is not attached, and
            // this branch does not catch it.
            DialogBuilder dialogBuilder = new DialogBuilder(fragment.requireContext());
            String string = fragment.getString(R.string.delete_file_confirmation_dialog, deleteFileRequest.displayName);
            dialogBuilder.params.message = string;
            // The cancel and delete buttons share DeleteFileDialogClickListener with ids 0 and 1.
            // Cancelling the dialog goes to DialogCancelListener, so each way out of the dialog
            // carries this request.
            AppAlertDialog alertDialog = dialogBuilder.setNegativeButton(R.string.cancel, new DeleteFileDialogClickListener(this, deleteFileRequest, 0)).setPositiveButton(R.string.delete_item, new DeleteFileDialogClickListener(this, deleteFileRequest, 1)).setOnCancelCallback(new DialogCancelListener(this, deleteFileRequest)).create();
            AndroidCompat.applyDialogColors(alertDialog);
            return;
        } else if (marker instanceof TrashRequest) {
            final TrashRequest trashRequest = (TrashRequest) marker;
            final long requestId = trashRequest.requestId;
            Context context = fragment.getContext();
            // Without an attached context no request can be built, so the trash is reported as
            // failed at once.
            if (context == null) {
                valueConsumer.invoke(new TrashResult(requestId, false, false));
                return;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Object failure;
                try {
                    Iterable iterable = (Iterable) trashRequest.songs;
                    ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(iterable, 10));
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        Uri uri = Uri.parse(((Song) iterator.next()).uri);
                        // MediaStore.createTrashRequest accepts only content URIs. A song with any
                        // other scheme fails the whole batch with IllegalArgumentException, and
                        // the catch turns that into a failed TrashResult.
                        boolean objectsEqual = PlaybackUtils.objectsEqual(uri.getScheme(), "content");
                        if (!objectsEqual) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        arrayList.add(uri);
                    }
                    // Duplicate songs map to equal Uris, and the set removes them before the
                    // request is built.
                    List distinctUris = CollectionUtils.toList(CollectionUtils.toSet(arrayList));
                    // The true value asks MediaStore to move the items to trash rather than
                    // restore them.
                    PendingIntent trashIntent = MediaStore.createTrashRequest(context.getContentResolver(), (Collection<Uri>) distinctUris, true);
                    trashIntent.getClass();
                    IntentSender intentSender = trashIntent.getIntentSender();
                    intentSender.getClass();
                    // launchTrashIntent catches its own launch errors, so the catch below only
                    // covers parsing and request creation.
                    launchTrashIntent(requestId, intentSender);
                    failure = Unit.INSTANCE;
                } catch (Throwable e) {
                    failure = new Result.Failure(e);
                }
                if (ResultUtils.exceptionOrNull(failure) != null) {
                    valueConsumer.invoke(new TrashResult(requestId, false, false));
                    return;
                }
                return;
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                valueConsumer.invoke(new TrashResult(requestId, true, false));
                return;
            } else if (AndroidCompat.checkPermissionGranted(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                valueConsumer.invoke(new TrashResult(requestId, true, false));
                return;
            } else {
                ((ActivityResultLauncher) this.permissionLauncher).launch("android.permission.WRITE_EXTERNAL_STORAGE");
                return;
            }
        } else if (marker instanceof LaunchDeleteConsent) {
            LaunchDeleteConsent launchDeleteConsent = (LaunchDeleteConsent) marker;
            // The event carries a ready IntentSender, so it only needs launching. A launch failure
            // is handled the same way as in the trash branch.
            launchTrashIntent(launchDeleteConsent.requestId, launchDeleteConsent.intentSender);
            return;
        } else if (marker instanceof ArtworkChooseRequest) {
            ArtworkChooseRequest artworkChooseRequest = (ArtworkChooseRequest) marker;
            // The chooser opens only while the current session has this requestId and is in
            // CHOOSING_ARTWORK. Otherwise the event is dropped and no result is sent.
            LocalMusicUiState localMusicUiState = (LocalMusicUiState) ((ValueProvider3) this.stateProvider).invoke();
            LocalMusicLibrarySession currentSession = localMusicUiState.libraryActionSession;
            if (currentSession != null) {
                if (currentSession.requestId != artworkChooseRequest.requestId) {
                    currentSession = null;
                }
                if (currentSession != null && currentSession.phase == MutationState.CHOOSING_ARTWORK) {
                    localMusicLibrarySession = currentSession;
                } else {
                    localMusicLibrarySession = null;
                }
                if (localMusicLibrarySession != null) {
                    KeySetProvider itemSource = ((LocalMusicUiState) ((ValueProvider3) this.stateProvider).invoke()).content;
                    List list = localMusicLibrarySession.songs;
                    // The target key picks the search. A song id is looked up among the songs of
                    // the content on screen. An album id is looked up in CodeUtils.getItems. An
                    // artist id is looked up in the artist list or in the single artist of a
                    // detail page.
                    Identifier identifier = localMusicLibrarySession.target.key;
                    ArtworkRequest selectedNavSongArtwork = null;
                    // Content types not listed below leave this empty, which leads to the
                    // not-found failure.
                    List songs = EmptyList.INSTANCE;
                    if (identifier instanceof SongId) {
                        long songId = ((SongId) identifier).id;
                        if (itemSource instanceof SongListSource) {
                            songs = ((SongListSource) itemSource).songs;
                        } else if (itemSource instanceof AlbumSource) {
                            songs = ((AlbumSource) itemSource).songs;
                        } else if (itemSource instanceof FolderContent) {
                            songs = ((FolderContent) itemSource).songs;
                        } else if (itemSource instanceof ArtistDetailContent) {
                            songs = ((ArtistDetailContent) itemSource).songs;
                        } else if (itemSource instanceof PlaylistDetailContent) {
                            songs = ((PlaylistDetailContent) itemSource).songs;
                        } else if (itemSource instanceof SearchResultContent) {
                            songs = ((SearchResultContent) itemSource).songs;
                        }
                        Song foundSong = null;
                        Iterator songIterator = ((Iterable) songs).iterator();
                        while (songIterator.hasNext()) {
                            Object next = songIterator.next();
                            // The first song whose id matches wins; later entries with the same id
                            // are ignored.
                            if (LocalSongId.sameId(((Song) next).id, songId)) {
                                foundSong = (Song) next;
                                break;
                            }
                        }
                        if (foundSong != null) {
                            selectedNavSongArtwork = CodeUtils.toDownloadRequest(foundSong);
                        }
                    } else if (identifier instanceof AlbumId) {
                        String albumId = ((AlbumId) identifier).albumId;
                        List items = CodeUtils.getItems(itemSource);
                        Album foundAlbum = null;
                        Iterator albumIterator = items.iterator();
                        while (albumIterator.hasNext()) {
                            Object next = albumIterator.next();
                            if (((Album) next).id.equals(albumId)) {
                                foundAlbum = (Album) next;
                                break;
                            }
                        }
                        if (foundAlbum != null) {
                            selectedNavSongArtwork = CodeUtils.buildTrackInfo(foundAlbum, list);
                        }
                    } else if (identifier instanceof ArtistId) {
                        String artistId = ((ArtistId) identifier).artistId;
                        List artists = itemSource instanceof ArtistListSource ? ((ArtistListSource) itemSource).artists : itemSource instanceof ArtistDetailContent ? RadioUtils.singletonList(((ArtistDetailContent) itemSource).artist) : EmptyList.INSTANCE;
                        Artist foundArtist = null;
                        Iterator artistIterator = ((Iterable) artists).iterator();
                        while (artistIterator.hasNext()) {
                            Object next = artistIterator.next();
                            if (((Artist) next).id.equals(artistId)) {
                                foundArtist = (Artist) next;
                                break;
                            }
                        }
                        if (foundArtist != null) {
                            selectedNavSongArtwork = CodeUtils.buildGroup(foundArtist, CodeUtils.getItems(itemSource), list);
                        }
                    }
                    // Both failures below use NOT_FOUND and differ only in their message: one for
                    // a target that was not found, one for a detached fragment.
                    long chooseRequestId = artworkChooseRequest.requestId;
                    ErrorKind failureCode = ErrorKind.NOT_FOUND;
                    if (selectedNavSongArtwork == null) {
                        valueConsumer.invoke(new MutationFailed(chooseRequestId, new Failure(failureCode, "Artwork is no longer available.")));
                        return;
                    }
                    Context artworkContext = fragment.getContext();
                    if (artworkContext == null) {
                        valueConsumer.invoke(new MutationFailed(chooseRequestId, new Failure(failureCode, "Unable to open the artwork chooser.")));
                        return;
                    }
                    // TaskRunnable4 (case 17) receives the context, this controller and the
                    // request. ArtworkDismissListener (case 4) runs when the dialog is dismissed.
                    Dialog createArtworkDialog = ArtworkDialogs.createArtworkDialog(artworkContext, selectedNavSongArtwork, new TaskRunnable4(artworkContext, this, artworkChooseRequest, 17));
                    createArtworkDialog.setOnDismissListener(new ArtworkDismissListener(this, artworkChooseRequest, 4));
                    createArtworkDialog.show();
                    return;
                }
                return;
            }
            return;
        } else if (marker instanceof ShareAction) {
            Object failure;
            // Opens the cutter screen for the song from its uri, title and duration. Any Throwable
            // is reported as CutterFailed.INSTANCE, including IllegalStateException from
            // requireContext on a detached fragment and any exception from startActivity.
            Song song = ((ShareAction) marker).song;
            try {
                Fragment libraryFragment = (Fragment) this.router;
                String songUri = song.uri;
                long duration = song.duration;
                String title = song.title;
                Context requireContext = libraryFragment.requireContext();
                requireContext.getClass();
                libraryFragment.startActivity(MediaUtils.createCutterIntent(requireContext, songUri, title, duration));
                failure = Unit.INSTANCE;
            } catch (Throwable e) {
                failure = new Result.Failure(e);
            }
            if (ResultUtils.exceptionOrNull(failure) != null) {
                valueConsumer.invoke(CutterFailed.INSTANCE);
                return;
            }
            return;
        } else {
            Assertions.throwNoWhenBranchMatched();
            return;
        }
    }
}
