/*
 * Runs the tag-editing flow for one fragment by reacting to each TagEditEvent. It shows the tag
 * editor dialog, obtains write access to a track's files, launches system intent senders, and
 * shows or hides a per-track saving progress dialog. Outcomes settled here go back through
 * resultCallback as ResultEventB or ResultEventA, each with a track id and a success flag.
 * Outcomes of the two launchers registered in the constructor arrive later through
 * StateChangeHandler. At most one edit dialog and one progress dialog are held, and each older one
 * is dismissed before it is replaced.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Ref;

import kotlin.Result;
import kotlin.Unit;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ProgressBar;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.List;

public final class TagEditController {
    public final Fragment fragment;
    public final ValueConsumer resultCallback;
    public final ValueProvider3 stateProvider;
    public final ActivityResultLauncher writeLauncher;
    public final ActivityResultLauncher permissionLauncher;
    /**
     * The edit dialog currently held; each EditTagsEvent dismisses it and replaces it.
     */
    public AppAlertDialog editDialog;
    public AppAlertDialog progressDialog;
    /**
     * The track that the progress dialog belongs to, or null when none is tracked. A SavingEvent
     * or DismissSavingEvent for another track can neither reuse nor close that dialog.
     */
    public Long progressTrackId;
    public boolean pending;

    /**
     * Both launchers are registered while the controller is built, because AndroidX rejects
     * registerForActivityResult once the fragment has moved past creation. The controller must
     * therefore be created along with its fragment, not when an event arrives.
     */
    public TagEditController(Fragment fragment, ValueConsumer resultCallback, ValueProvider3 stateProvider) {
        this.fragment = fragment;
        this.resultCallback = resultCallback;
        this.stateProvider = stateProvider;
        // Results of the write requests launched through launchIntentSender come back to a
        // StateChangeHandler built with 0.
        ActivityResultLauncher s = fragment.registerForActivityResult(new ResultContract(6), new StateChangeHandler(this, 0)::onResult);
        s.getClass();
        this.writeLauncher = s;
        // The result of the storage permission request made below API 29 comes back to a
        // StateChangeHandler built with 1.
        ActivityResultLauncher s1 = fragment.registerForActivityResult(new ResultContract(4), new StateChangeHandler(this, 1)::onResult);
        s1.getClass();
        this.permissionLauncher = s1;
    }

    /**
     * Dispatches on the event's concrete type. If the fragment has no context, an EditTagsEvent or
     * SavingEvent is dropped without any callback, while a WriteAccessEvent is answered with a
     * denial.
     */
    public final void handleEvent(TagEditEvent event) {
        event.getClass();
        boolean isTagEdit = event instanceof EditTagsEvent;
        Fragment fragment = this.fragment;
        if (isTagEdit) {
            EditTagsEvent tagEdit = (EditTagsEvent) event;
            Context context = fragment.getContext();
            if (context != null) {
                // Each findViewById is followed by getClass, so a layout missing any of the twelve
                // ids fails with a NullPointerException before the dialog is built.
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_tagger, null);
                view.getClass();
                View view1 = view.findViewById(R.id.new_track_name);
                view1.getClass();
                EditText text = (EditText) view1;
                View view2 = view.findViewById(R.id.new_album_name);
                view2.getClass();
                EditText text1 = (EditText) view2;
                View view3 = view.findViewById(R.id.new_artist_name);
                view3.getClass();
                EditText text2 = (EditText) view3;
                View view4 = view.findViewById(R.id.new_album_artist_name);
                view4.getClass();
                EditText text3 = (EditText) view4;
                View view5 = view.findViewById(R.id.new_genre_name);
                view5.getClass();
                EditText text4 = (EditText) view5;
                View view6 = view.findViewById(R.id.new_year_number);
                view6.getClass();
                EditText text5 = (EditText) view6;
                View view7 = view.findViewById(R.id.new_track_number);
                view7.getClass();
                EditText text6 = (EditText) view7;
                View view8 = view.findViewById(R.id.new_track_total);
                view8.getClass();
                EditText text7 = (EditText) view8;
                View view9 = view.findViewById(R.id.new_disc_number);
                view9.getClass();
                EditText text8 = (EditText) view9;
                View view10 = view.findViewById(R.id.new_disc_total);
                view10.getClass();
                EditText text9 = (EditText) view10;
                View view11 = view.findViewById(R.id.new_lyrics);
                view11.getClass();
                EditText text10 = (EditText) view11;
                View view12 = view.findViewById(R.id.new_comment);
                view12.getClass();
                EditText text11 = (EditText) view12;
                TagEditorFields fields = new TagEditorFields(text, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11);
                TagValues tags = tagEdit.tags;
                text.setText(tags.title);
                text1.setText(tags.album);
                text2.setText(tags.artist);
                text3.setText(tags.albumArtist);
                text4.setText(tags.genre);
                text5.setText(tags.year);
                text6.setText(tags.track);
                text7.setText(tags.trackTotal);
                text8.setText(tags.discNo);
                text9.setText(tags.discTotal);
                text10.setText(tags.lyrics);
                text11.setText(tags.comment);
                EditTagsType type = tagEdit.source.type;
                // When the event's type hides track fields, the title, track, track total, disc,
                // disc total, lyrics and comment editors are hidden through their parent views, so
                // any wrapper around a field disappears with it. A parent that is not a View is
                // left alone. The values set above remain in the hidden fields.
                if (!type.showTrackFields) {
                    for (EditText text12 : (List<EditText>) RadioUtils.asListOrEmpty(new EditText[]{text, text6, text7, text8, text9, text10, text11})) {
                        ViewParent parent = text12.getParent();
                        View view13;
                        if (parent instanceof View) {
                            view13 = (View) parent;
                        } else {
                            view13 = null;
                        }
                        if (view13 != null) {
                            view13.setVisibility(View.GONE);
                        }
                    }
                }
                // The album field is controlled separately, so a type can show track fields and
                // hide the album, or the reverse.
                if (!type.showAlbumField) {
                    ViewParent parent = fields.album.getParent();
                    View view13;
                    if (parent instanceof View) {
                        view13 = (View) parent;
                    } else {
                        view13 = null;
                    }
                    if (view13 != null) {
                        view13.setVisibility(View.GONE);
                    }
                }
                // A single flag shared by the show and dismiss listeners, so anything the save
                // handling records is visible when the dialog closes.
                Ref.BooleanRef saved = new Ref.BooleanRef();
                DialogBuilder builder = new DialogBuilder(context);
                builder.setTitleResource(R.string.edit_tags);
                // The buttons are created with no click listeners of their own. The show listener
                // attached next is given the dialog, the field set, the event, the shared flag and
                // this controller.
                AppAlertDialog dialog = builder.setView(view).setNegativeButton(R.string.close, null).setPositiveButton(R.string.save, null).create();
                dialog.getClass();
                dialog.setOnShowListener(new EditShowListener(dialog, fields, tagEdit, saved, this));
                dialog.setOnDismissListener(new ReleaseOnDismissListener(saved, this, tagEdit, dialog));
                // Dismissing the older dialog first keeps a single edit dialog alive. If that
                // dialog is still showing, its own dismiss listener runs with its own event and
                // flag.
                AppCompatDialog previous = this.editDialog;
                if (previous != null) {
                    previous.dismiss();
                }
                this.editDialog = dialog;
                dialog.show();
                return;
            }
        } else if (event instanceof WriteAccessEvent) {
            WriteAccessEvent write = (WriteAccessEvent) event;
            long trackId = write.trackId;
            Context context = fragment.getContext();
            ValueConsumer consumer = this.resultCallback;
            // Without a context no request can be launched, so the track is reported as not
            // writable at once.
            if (context == null) {
                consumer.invoke(new ResultEventB(trackId, false));
                return;
            }
            // Android 11+ asks MediaStore for write access; older versions rely on the storage permission
            int sdk = Build.VERSION.SDK_INT;
            if (sdk < 30) {
                // On API 29 the track is reported writable straight away, with neither a
                // permission check nor a MediaStore request.
                if (sdk == 29) {
                    consumer.invoke(new ResultEventB(trackId, true));
                    return;
                }
                // A return value of 0 is PackageManager.PERMISSION_GRANTED, so an already granted
                // permission is reported at once.
                if (AndroidCompat.checkPermissionGranted(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    consumer.invoke(new ResultEventB(trackId, true));
                    return;
                }
                // Nothing is sent to resultCallback here; the answer comes later through the
                // permission launcher's handler.
                this.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                return;
            }
            Object result;
            attempt: {
                try {
                    // The list is built from a copy of the event's URI strings; the size helper
                    // only sets the initial capacity.
                    Iterable iterable = (Iterable) CollectionUtils.copyOf(write.uris);
                    int count = CollectionUtils2.sizeOrDefault(iterable, 10);
                    ArrayList<Uri> list = new ArrayList<>(count);
                    for (String uri : (Iterable<String>) iterable) {
                        list.add(Uri.parse(uri));
                    }
                    check: {
                        // MediaStore.createWriteRequest is used only for a non-empty list in which
                        // every URI has the content scheme. An empty list, or for example one
                        // content URI next to one file URI, reaches the throw below, and the catch
                        // turns it into a failure.
                        if (!list.isEmpty()) {
                            if (!list.isEmpty()) {
                                int size = list.size();
                                int index = 0;
                                while (index < size) {
                                    Object item = list.get(index);
                                    index++;
                                    if (!PlaybackUtils.objectsEqual(((Uri) item).getScheme(), "content")) {
                                        break check;
                                    }
                                }
                            }
                            PendingIntent intent = MediaStore.createWriteRequest(context.getContentResolver(), list);
                            intent.getClass();
                            IntentSender intentSender = intent.getIntentSender();
                            intentSender.getClass();
                            // On success nothing is reported yet; the user's answer to the system
                            // dialog arrives through the write launcher's handler.
                            launchIntentSender(trackId, intentSender);
                            result = Unit.INSTANCE;
                            break attempt;
                        }
                    }
                    throw new IllegalArgumentException("Failed requirement.");
                } catch (Throwable e) {
                    result = new Result.Failure(e);
                }
            }
            // Any throwable while building or launching the request, including the failed
            // requirement above, is answered with a denial for the track.
            if (ResultUtils.exceptionOrNull(result) != null) {
                consumer.invoke(new ResultEventB(trackId, false));
            }
        } else {
            if (event instanceof IntentEvent) {
                IntentEvent intentEvent = (IntentEvent) event;
                launchIntentSender(intentEvent.trackId, intentEvent.sender);
                return;
            }
            if (event instanceof SavingEvent) {
                long trackId = ((SavingEvent) event).trackId;
                Context context = fragment.getContext();
                if (context != null) {
                    Long current = this.progressTrackId;
                    // A repeated SavingEvent for the track whose dialog is still on screen is
                    // ignored, and the dialog is not rebuilt.
                    if (current != null && current.longValue() == trackId) {
                        Dialog dialog = this.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            return;
                        }
                    }
                    AppCompatDialog previous = this.progressDialog;
                    if (previous != null) {
                        previous.dismiss();
                    }
                    // 24 dp of padding, converted to pixels and truncated: a density of 2.625
                    // gives 63 px, and a density of 2.0 gives 48 px.
                    int padding = (int) (24.0F * context.getResources().getDisplayMetrics().density);
                    View view = new ProgressBar(context);
                    view.setPadding(padding, padding, padding, padding);
                    DialogBuilder builder = new DialogBuilder(context);
                    builder.setTitleResource(R.string.saving_tags);
                    // Not cancelable, so back presses and outside taps do not close it. Here it is
                    // closed only by a matching DismissSavingEvent or replaced by a later
                    // SavingEvent.
                    AppAlertDialog dialog = builder.setView(view).setCancelable(false).create();
                    this.progressTrackId = trackId;
                    dialog.getClass();
                    dialog.show();
                    this.progressDialog = dialog;
                    return;
                }
            } else {
                // An event type not handled above is passed to BranchErrors.noWhenBranchMatched.
                if (!(event instanceof DismissSavingEvent)) {
                    BranchErrors.noWhenBranchMatched();
                    return;
                }
                long trackId = ((DismissSavingEvent) event).trackId;
                Long current = this.progressTrackId;
                // Only a dismiss for the tracked track closes the dialog and clears both fields. A
                // stale dismiss for an earlier track leaves a newer track's dialog showing.
                if (current != null && current.longValue() == trackId) {
                    AppCompatDialog previous = this.progressDialog;
                    if (previous != null) {
                        previous.dismiss();
                    }
                    this.progressDialog = null;
                    this.progressTrackId = null;
                    return;
                }
            }
        }
    }

    /**
     * Launches the sender through the write launcher, whose result reaches the handler built with
     * 0; only a launch that throws is handled here. On failure, the current tag edit session is
     * read from stateProvider. If the session belongs to this track, a status with ordinal 2 gets
     * a ResultEventB denial and ordinal 4 gets a ResultEventA denial. Other statuses and other
     * tracks get nothing.
     */
    public final void launchIntentSender(long trackId, IntentSender sender) {
        Object result;
        try {
            ActivityResultLauncher launcher = this.writeLauncher;
            sender.getClass();
            launcher.launch(new IntentSenderRequest(sender, null, 0, 0));
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = new Result.Failure(e);
        }
        if (ResultUtils.exceptionOrNull(result) != null) {
            TagEditSession state = ((LocalMusicUiState) this.stateProvider.invoke()).tagEditSession;
            if (state != null && state.id == trackId) {
                int ordinal = state.status.ordinal();
                ValueConsumer consumer = this.resultCallback;
                if (ordinal != 2) {
                    if (ordinal == 4) {
                        consumer.invoke(new ResultEventA(trackId, false));
                    }
                } else {
                    consumer.invoke(new ResultEventB(trackId, false));
                }
            }
        }
    }
}
