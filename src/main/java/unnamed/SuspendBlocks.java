/*
 * Bundles nineteen suspend blocks into one class, chosen by caseIndex: 0 to 17 plus a default
 * branch that create rebuilds with index 18. A caller goes through invoke, which casts the first
 * argument, builds a fresh instance through create with the given continuation, and runs
 * invokeSuspend once with Unit. Depending on the case, create either keeps the captured input or
 * takes the invoke argument as the new input, while arg always carries over. The blocks diff item
 * lists, read station id sets, map and filter browse items, and copy an audio file into MediaStore
 * as a tone. Others save a podcast snapshot, give menu feedback after favourite or blacklist
 * changes, publish genre search results to a state flow, launch collector pairs, or block on a
 * deferred result.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.IntIterator;
import kotlin.collections.SetsKt;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;

import com.caldanix.media.audiocutter.RingtoneInstallException;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SuspendBlocks extends SuspendLambda implements Function2<Object, Object, Object> {
	/**
	 * Selects the branch in create, the cast in invoke and the block in invokeSuspend; any value
	 * above 17 behaves as the default branch.
	 */
	public final int caseIndex;
	/**
	 * Captured at construction for cases 0, 1, 4, 9, 10, 13, 14 and 15, otherwise assigned by
	 * create from invoke's first argument, which is why it is not final.
	 */
	public Object input;
	/**
	 * Captured value each block reads beside input; create copies it unchanged into every new
	 * instance.
	 */
	public final Object arg;

	/**
	 * Cases 0, 1, 4, 9, 10, 13, 14 and 15 ignore obj and reuse this input; the rest use the
	 * three-argument constructor and store obj as input. The default passes 18, so any index above
	 * 17 produces an instance with index 18.
	 */
	@Override
	public final Continuation create(Object obj, Continuation completion) {
		Object block;
		switch(this.caseIndex) {
			case 0: {
				return new SuspendBlocks(this.input, this.arg, completion, 0);
			}
			case 1: {
				return new SuspendBlocks(this.input, this.arg, completion, 1);
			}
			case 2: {
				block = new SuspendBlocks(this.arg, completion, 2);
				((SuspendBlocks)block).input = obj;
				return (Continuation)block;
			}
			case 3: {
				block = new SuspendBlocks(this.arg, completion, 3);
				((SuspendBlocks)block).input = obj;
				return (Continuation)block;
			}
			case 4: {
				return new SuspendBlocks(this.input, this.arg, completion, 4);
			}
			case 5: {
				block = new SuspendBlocks(this.arg, completion, 5);
				((SuspendBlocks)block).input = obj;
				return (Continuation)block;
			}
			case 6: {
				block = new SuspendBlocks(this.arg, completion, 6);
				((SuspendBlocks)block).input = obj;
				return (Continuation)block;
			}
			case 7: {
				block = new SuspendBlocks(this.arg, completion, 7);
				((SuspendBlocks)block).input = obj;
				return (Continuation)block;
			}
			case 8: {
				block = new SuspendBlocks(this.arg, completion, 8);
				((SuspendBlocks)block).input = obj;
				return (Continuation)block;
			}
			case 9: {
				return new SuspendBlocks(this.input, this.arg, completion, 9);
			}
			case 10: {
				return new SuspendBlocks(this.input, this.arg, completion, 10);
			}
			case 11: {
				block = new SuspendBlocks(this.arg, completion, 11);
				((SuspendBlocks)block).input = obj;
				return (Continuation)block;
			}
			case 12: {
				block = new SuspendBlocks(this.arg, completion, 12);
				((SuspendBlocks)block).input = obj;
				return (Continuation)block;
			}
			case 13: {
				return new SuspendBlocks(this.input, this.arg, completion, 13);
			}
			case 14: {
				return new SuspendBlocks(this.input, this.arg, completion, 14);
			}
			case 15: {
				return new SuspendBlocks(this.input, this.arg, completion, 15);
			}
			case 16: {
				block = new SuspendBlocks(this.arg, completion, 16);
				((SuspendBlocks)block).input = obj;
				return (Continuation)block;
			}
			case 17: {
				block = new SuspendBlocks(this.arg, completion, 17);
				((SuspendBlocks)block).input = obj;
				return (Continuation)block;
			}
			default: {
				block = new SuspendBlocks(this.arg, completion, 18);
				((SuspendBlocks)block).input = obj;
				return (Continuation)block;
			}
		}
	}

	/**
	 * Casts obj to the type its block expects (BrowseItem for 2, 11 and 12, DataStoreState for 5,
	 * CoroutineScope otherwise), so a non-null argument of the wrong type fails with
	 * ClassCastException before any block runs. Cases 0 to 5, 9, 11, 12 and 17 return the block's
	 * value; 6, 7, 10, 13 to 16 and the default discard it and return Unit.
	 */
	@Override
	public final Object invoke(Object obj, Object completion) {
		Object result;
		switch(this.caseIndex) {
			case 0: {
				return ((SuspendBlocks)this.create(((CoroutineScope)obj), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
			}
			case 1: {
				return ((SuspendBlocks)this.create(((CoroutineScope)obj), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
			}
			case 2: {
				return ((SuspendBlocks)this.create(((BrowseItem)obj), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
			}
			case 3: {
				return ((SuspendBlocks)this.create(((CoroutineScope)obj), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
			}
			case 4: {
				return ((SuspendBlocks)this.create(((CoroutineScope)obj), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
			}
			case 5: {
				return ((SuspendBlocks)this.create(((DataStoreState)obj), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
			}
			case 6: {
				((SuspendBlocks)this.create(((CoroutineScope)obj), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 7: {
				((SuspendBlocks)this.create(((CoroutineScope)obj), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 8: {
				((SuspendBlocks)this.create(((CoroutineScope)obj), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
				throw null;
			}
			case 9: {
				return ((SuspendBlocks)this.create(((CoroutineScope)obj), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
			}
			case 10: {
				((SuspendBlocks)this.create(((CoroutineScope)obj), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 11: {
				return ((SuspendBlocks)this.create(((BrowseItem)obj), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
			}
			case 12: {
				return ((SuspendBlocks)this.create(((BrowseItem)obj), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
			}
			case 13: {
				((SuspendBlocks)this.create(((CoroutineScope)obj), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 14: {
				((SuspendBlocks)this.create(((CoroutineScope)obj), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 15: {
				((SuspendBlocks)this.create(((CoroutineScope)obj), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 16: {
				((SuspendBlocks)this.create(((CoroutineScope)obj), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 17: {
				return ((SuspendBlocks)this.create(((CoroutineScope)obj), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
			}
			default: {
				((SuspendBlocks)this.create(((CoroutineScope)obj), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
				result = Unit.INSTANCE;
				return result;
			}
		}
	}

	/**
	 * No branch keeps a resume state, so each call runs the chosen block from its start. Every
	 * branch passes obj to MediaUtils3.rethrowFailure before its main work.
	 */
	@Override
	public final Object invokeSuspend(Object obj) {
		try {
			switch(this.caseIndex) {
				case 0: {
					MediaUtils3.rethrowFailure(obj);
					ListDiffer p = (ListDiffer)this.input;
					ItemList previous = p.previous;
					ItemList current = p.current;
					// ItemDiffCallback receives both lists with their sizes, and calculateDiff
					// runs synchronously on the calling thread.
					DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new ItemDiffCallback(previous, current, previous.items.size(), current.items.size()));
					// Only old positions are scanned; an empty previous list gives an empty range,
					// so removed stays false even when current has items.
					IntRange range = RangesKt.until(0, previous.items.size());
					// true when some previous position has no counterpart in the current list
					boolean removed = false;
					IntIterator iterator = (IntIterator)range.iterator();
					// Stops at the first previous position that the diff maps to -1. With three
					// previous items and the middle one gone from current, removed becomes true.
					while(iterator.hasNext()) {
						if(diff.convertOldPositionToNew(iterator.nextInt()) == -1) {
							removed = true;
							break;
						}
					}
					// Additions alone never set the flag, since every old position still maps to a
					// new one.
					return new DiffOutcome(diff, removed);
				}
				case 1: {
					MediaUtils3.rethrowFailure(obj);
					// The input list, the captured DownloadSource and an empty string go to
					// DownloadSources.pick, whose result is the block's value.
					return DownloadSources.pick(((List)this.input), ((DownloadSource)this.arg), "");
				}
				case 2: {
					BrowseItem p = (BrowseItem)this.input;
					MediaUtils3.rethrowFailure(obj);
					// Applies the mapper's transform to the item that create stored as input.
					return ((BrowseItemMapper)this.arg).transform.invoke(p);
				}
				case 3: {
					CoroutineScope p = (CoroutineScope)this.input;
					MediaUtils3.rethrowFailure(obj);
					// owner is cast to Context outside both try blocks, so a non-Context owner
					// fails here before either read.
					StationPreferences preferences = new StationPreferences(((Context)((SavedStationIdsSource)this.arg).owner));
					// saved and stored each hold either a set or a Result.Failure built by
					// createFailure; only the instanceof tests below tell them apart.
					Object saved;
					try {
						// savedIds comes from readIds together with the fallback load, and
						// storedIds from readIds alone. Each read is caught on its own, so one
						// failing read still lets the other produce a set, with the empty set in place of
						// a failed one.
						saved = SetsKt.plus(preferences.readIds(), preferences.fallback.load());
					}
					catch(Throwable throwable) {
						saved = ResultKt.createFailure(throwable);
					}
					Set savedIds = (Set)(saved instanceof Result.Failure ? SetsKt.emptySet() : saved);
					Object stored;
					try {
						stored = preferences.readIds();
					}
					catch(Throwable throwable) {
						stored = ResultKt.createFailure(throwable);
					}
					Set storedIds = (Set)(!(stored instanceof Result.Failure) ? stored : SetsKt.emptySet());
					// If readIds yields {a} and the fallback yields {b}, savedIds is {a, b} while
					// storedIds is {a}.
					return new StationIdSets(savedIds, storedIds);
				}
				case 4: {
					MediaUtils3.rethrowFailure(obj);
					// Loads through the presenter's source, keyed by the captured string.
					return ((Browse3Presenter)this.input).source.load(((String)this.arg));
				}
				case 5: {
					MediaUtils3.rethrowFailure(obj);
					DataStoreState p = (DataStoreState)this.input;
					// With arg at version 3, a ReadyState at version 3 passes, one at 4 fails, and
					// any state that is not a ReadyState fails.
					return p instanceof ReadyState && p.version <= ((DataStoreState)this.arg).version;
				}
				case 6: {
					MediaUtils3.rethrowFailure(obj);
					CoroutineScope p = (CoroutineScope)this.input;
					// arg is both the source of the lifecycle and the observer registered below.
					androidx.lifecycle.LifecycleCoroutineScopeImpl scope = (androidx.lifecycle.LifecycleCoroutineScopeImpl)this.arg;
					androidx.lifecycle.Lifecycle lifecycle = scope.getLifecycle$lifecycle_common();
					// The scope goes to the lifecycle only at or above INITIALIZED. Below that,
					// the job in the block's context is cancelled if one is present.
					if(lifecycle.getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.INITIALIZED) >= 0) {
						lifecycle.addObserver(scope);
					}
					else {
						Job job = (Job)p.getCoroutineContext().get(Job.Key);
						if(job != null) {
							// A null cause cancels with the default CancellationException.
							job.cancel((java.util.concurrent.CancellationException)null);
						}
					}
					return Unit.INSTANCE;
				}
				case 7: {
					CoroutineScope p = (CoroutineScope)this.input;
					MediaUtils3.rethrowFailure(obj);
					ScreenStateHost host = (ScreenStateHost)this.arg;
					// Cases 7, 16 and 18 share this shape: collector variants 0 and 1 for one
					// host, both launched in the same p.
					CoroutineLauncher.launch(p, null, null, new ScreenStateCollector(host, null, 0), 3);
					CoroutineLauncher.launch(p, null, null, new ScreenStateCollector(host, null, 1), 3);
					return Unit.INSTANCE;
				}
				case 8: {
					MediaUtils3.rethrowFailure(obj);
					CoroutineScope p = (CoroutineScope)this.input;
					throw null;
				}
				case 9: {
					MediaUtils3.rethrowFailure(obj);
					// The input pairs the context with its content resolver.
					kotlin.Pair p = (kotlin.Pair)this.input;
					Context context = (Context)p.getFirst();
					// request also supplies the title, MIME type and setAsDefault flag read
					// further down.
					ToneInstallRequest request = (ToneInstallRequest)this.arg;
					ContentResolver resolver = (ContentResolver)p.getSecond();
					ContentValues values = new ContentValues();
					String displayName = request.displayName;
					Uri source = request.source;
					ToneType type = request.type;
					values.put("_display_name", displayName);
					// When the requested title is blank, a value derived from displayName is
					// stored instead.
					values.put("title", (StringsKt.isBlank(request.title) ? StringsKt.substringBeforeLast(displayName, ".", displayName) : request.title));
					values.put("mime_type", request.mimeType);
					// At most one of the four is_* flags is true, since type is compared with four
					// distinct constants.
					values.put("is_music", Boolean.valueOf(type == ToneType.Music));
					values.put("is_ringtone", Boolean.valueOf(type == ToneType.Ringtone));
					values.put("is_notification", Boolean.valueOf(type == ToneType.Notification));
					values.put("is_alarm", Boolean.valueOf(type == ToneType.Alarm));
					int sdk = Build.VERSION.SDK_INT;
					// From API 29 the row gets a relative_path and is marked pending until the
					// copy ends; earlier versions create the public directory and store the file's
					// absolute path in _data.
					if(sdk >= 29) {
						values.put("relative_path", type.directory);
						values.put("is_pending", 1);
					}
					else {
						File directory = Environment.getExternalStoragePublicDirectory(type.directory);
						directory.mkdirs();
						values.put("_data", new File(directory, displayName).getAbsolutePath());
					}
					// A null Uri from insert stops the install before any stream is opened.
					Uri target = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
					if(target == null) {
						throw new RingtoneInstallException(("Unable to create MediaStore audio row"), null);
					}
					// Any failure while opening, copying or clearing the pending flag deletes the
					// inserted row and surfaces as RingtoneInstallException, with the failure as
					// its cause.
					try {
						InputStream input = resolver.openInputStream(source);
						try {
							if(input == null) {
								throw new IllegalArgumentException("Unable to open source audio: " + source);
							}
							OutputStream output = resolver.openOutputStream(target);
							try {
								if(output == null) {
									throw new IllegalArgumentException("Unable to open MediaStore output: " + target);
								}
								// Copies in 8192-byte chunks; a null stream from either open
								// becomes an IllegalArgumentException and also reaches the delete
								// below.
								ByteStreamsKt.copyTo(input, output, 8192);
							}
							catch(Throwable throwable) {
								// closes the output and keeps the original failure
								CloseableKt.closeFinally(output, throwable);
								throw throwable;
							}
							// On success the output closes before the input, the reverse of the
							// order in which they were opened.
							output.close();
						}
						catch(Throwable throwable) {
							CloseableKt.closeFinally(input, throwable);
							throw throwable;
						}
						input.close();
						// Clears the pending mark that insert set on API 29 and above.
						if(sdk >= 29) {
							ContentValues newValues = new ContentValues();
							newValues.put("is_pending", 0);
							resolver.update(target, newValues, null, null);
						}
					}
					catch(Throwable throwable) {
						resolver.delete(target, null, null);
						throw new RingtoneInstallException("Unable to install ringtone audio", throwable);
					}
					// A default is set only when requested and ringtoneType is non-zero. The
					// permission check runs after the copy, so when it fails the new row stays in
					// MediaStore.
					if(request.setAsDefault && type.ringtoneType != 0) {
						if(!Settings.System.canWrite(context)) {
							throw new RingtoneInstallException("WRITE_SETTINGS access is required to set a system tone", null);
						}
						RingtoneManager.setActualDefaultRingtoneUri(context, type.ringtoneType, target);
					}
					// setAsDefault is reported as requested, even when a zero ringtoneType skipped
					// setting the default.
					return new ToneInstallResult(target, type, request.setAsDefault);
				}
				case 10: {
					MediaUtils3.rethrowFailure(obj);
					Context context = ((PodcastLibraryRepository)this.input).context;
					context.getClass();
					// A station without a show key is not stored, and
					// apply() writes in the background.
					SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("podcast_library_v1", Context.MODE_PRIVATE);
					Station station = (Station)this.arg;
					// stationKey may return null. For a key such as "abc" the entry is
					// "show_snapshot:abc", holding the station as a one-element JSON list, and a
					// later save for the same key overwrites it.
					String key = PodcastLibraryRepository.stationKey(station);
					if(key != null) {
						sharedPreferences.edit().putString("show_snapshot:" + key, AppUtils3.stationsToJson(kotlin.collections.CollectionsKt.listOf(station))).apply();
					}
					return Unit.INSTANCE;
				}
				case 11: {
					BrowseItem p = (BrowseItem)this.input;
					MediaUtils3.rethrowFailure(obj);
					p.getClass();
					// False only for a row not played as a podcast (a radio row) whose station the
					// blacklist hides. Podcast and audiobook rows are always kept.
					return !(!DummyMediaDrm.isPinnedPlaylist(p.sourceType) && ((BrowseViewModel2)this.arg).excluded.isBlocked(AppUtils.toStation(p)));
				}
				case 12: {
					BrowseItem p = (BrowseItem)this.input;
					MediaUtils3.rethrowFailure(obj);
					// Keeps items whose id is not among the request's excluded ids.
					return !((RadioSearchRequest)this.arg).excludedItemIds.contains(p.itemId);
				}
				case 13: {
					MediaUtils3.rethrowFailure(obj);
					ViewModelScope p = (ViewModelScope)this.input;
					// count comes from the captured IntHolder and drives both the plural text and
					// the count > 0 branch.
					int count = ((IntHolder)this.arg).value;
					StationMenuController controller = p.controller;
					// Nothing happens unless isActive reports true and a context is available.
					// With count 0 the toast still shows, while the widget update and
					// onStationsChanged are skipped; the selection exit and the three refreshes
					// run either way.
					if(((Boolean)((ZeroArgAction)controller.isActive).invoke()).booleanValue()) {
						Context context = (Context) controller.context.invoke();
						if(context != null) {
							// getQuantityString picks the plural form for count and also formats
							// count into the text.
							RadioStreamUtils.makeToast(context, ((Resources)((ZeroArgAction)controller.resources).invoke()).getQuantityString(R.plurals.radio_selected_added_to_favorites, count, count), 0).show();
							if(count > 0) {
								// A null activity skips only the widget update; onStationsChanged
								// still runs.
								AppActivity activity = (AppActivity)((ZeroArgAction)controller.activity).invoke();
								if(activity != null) {
									Handler handler = AppHandlers.mainHandler;
									Context appContext = activity.getApplicationContext();
									appContext.getClass();
									// The favourites changed: the screens in catalogListeners and the home-screen
									// widgets (their favourite button) follow.
									WidgetUpdater.update(appContext);
								}
								((ZeroArgAction)controller.onStationsChanged).invoke();
							}
							((ZeroArgAction)controller.exitSelection).invoke();
							((ZeroArgAction)controller.refreshList).invoke();
							((ZeroArgAction)controller.refreshMenu).invoke();
							((ZeroArgAction)controller.refreshCounts).invoke();
						}
					}
					return Unit.INSTANCE;
				}
				case 14: {
					MediaUtils3.rethrowFailure(obj);
					ViewModelScope p = (ViewModelScope)this.input;
					int count = ((IntHolder)this.arg).value;
					StationMenuController controller = p.controller;
					if(((Boolean)((ZeroArgAction)controller.isActive).invoke()).booleanValue()) {
						Context context = (Context) controller.context.invoke();
						// Unlike case 13, a count of 0 does nothing here, not even the toast;
						// otherwise the toast is followed by the change callbacks and then the
						// exit and refresh steps.
						if(context != null && count > 0) {
							RadioStreamUtils.makeToast(context, ((Resources)((ZeroArgAction)controller.resources).invoke()).getQuantityString(R.plurals.radio_blacklist_hidden_selected, count, count), 0).show();
							((ZeroArgAction)controller.onStationsChanged).invoke();
							((ZeroArgAction)controller.exitSelection).invoke();
							((ZeroArgAction)controller.onBlacklistChanged).invoke();
							((ZeroArgAction)controller.onHiddenChanged).invoke();
							((ZeroArgAction)controller.refreshList).invoke();
							((ZeroArgAction)controller.refreshMenu).invoke();
							((ZeroArgAction)controller.refreshCounts).invoke();
						}
					}
					return Unit.INSTANCE;
				}
				case 15: {
					String query = (String)this.arg;
					RadioGenreViewModel p = (RadioGenreViewModel)this.input;
					MutableStateFlow state = p.uiStateHolder;
					MediaUtils3.rethrowFailure(obj);
					// Both branches record query in the new state; a failed search only swaps the
					// station list for an empty one, and every other copy argument matches.
					try {
						ArrayList list = RadioGenreViewModel.toStations(p.repository().search(query));
						FavoritesState next = FavoritesState.copy(((FavoritesState)state.getValue()), 0, 0, null, false, list, query, null, null, false, null, null, null, null, null, false, 65479);
						FavoritesState.publish(state, next, 65479);
					}
					catch(Throwable e) {
						FavoritesState.publish(state, FavoritesState.copy(((FavoritesState)state.getValue()), 0, 0, null, false, EmptyList.INSTANCE, query, null, null, false, null, null, null, null, null, false, 65479), 65479);
					}
					return Unit.INSTANCE;
				}
				case 16: {
					CoroutineScope p = (CoroutineScope)this.input;
					MediaUtils3.rethrowFailure(obj);
					RadioPlaylistFragment fragment = (RadioPlaylistFragment)this.arg;
					// The playlist screen's state and event collectors (ViewLifecycleBlock runs the same pair).
					CoroutineLauncher.launch(p, null, null, new ViewLifecycleCollector(fragment, 0), 3);
					CoroutineLauncher.launch(p, null, null, new ViewLifecycleCollector(fragment, 1), 3);
					return Unit.INSTANCE;
				}
				case 17: {
					MediaUtils3.rethrowFailure(obj);
					// The dispatcher comes from the input scope's context; getClass throws
					// NullPointerException when that context has no ContinuationInterceptor.
					CoroutineContext.Element element = ((CoroutineScope)this.input).getCoroutineContext().get(ContinuationInterceptor.Key);
					element.getClass();
					ContinuationInterceptor dispatcher = (ContinuationInterceptor)element;
					// The deferred has no parent Job, so no enclosing scope cancels it.
					CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred((Job)null);
					// RadioGenreCoroutine is handed the deferred that the wait below watches,
					// together with the captured Function2.
					RadioGenreCoroutine block = new RadioGenreCoroutine(deferred, ((Function2)this.arg), null, 9);
					// UNDISPATCHED runs the new coroutine on the current thread up to its first
					// suspension, and GlobalScope ties it to no caller's lifetime.
					BuildersKt.launch(GlobalScope.INSTANCE, dispatcher, CoroutineStart.UNDISPATCHED, block);
					// Only InterruptedException is retried; other exceptions propagate.
					// getCompleted() is reached only when isCompleted() is already true at the loop
					// check.
					while(!deferred.isCompleted()) {
						try {
							// FontLoader.runBlocking gets the same dispatcher and a block that
							// awaits the deferred; a normal result returns at once.
							return FontLoader.runBlocking(dispatcher, (Function2) (scope, wait) -> deferred.await((Continuation) wait));
						}
						catch(Exception e) {
							// an interrupted wait is retried until the result is complete
							if(!(e instanceof InterruptedException)) {
								throw e;
							}
						}
					}
					return deferred.getCompleted();
				}
				default: {
					CoroutineScope p = (CoroutineScope)this.input;
					MediaUtils3.rethrowFailure(obj);
					PanelStateHost host = (PanelStateHost)this.arg;
					// Index 18 block: the captured host feeds both PanelStateCollector variants in
					// the input scope.
					CoroutineLauncher.launch(p, null, null, new PanelStateCollector(host, null, 0), 3);
					CoroutineLauncher.launch(p, null, null, new PanelStateCollector(host, null, 1), 3);
					return Unit.INSTANCE;
				}
			}
		}
		catch(Throwable throwable) {
			// sneakyThrow never returns; the throw only satisfies the compiler, so callers see the
			// original exception, checked or not.
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Four-argument form, used by create for the cases that keep their captured input; the 2
	 * passed to super matches the two parameters of invoke.
	 */
	public SuspendBlocks(Object obj, Object arg, Continuation continuation, int caseIndex) {
		super(2, continuation);
		this.caseIndex = caseIndex;
		this.input = obj;
		this.arg = arg;
	}

	/**
	 * Three-argument form, which leaves input null until create assigns it right after
	 * construction.
	 */
	public SuspendBlocks(Object obj, Continuation continuation, int caseIndex) {
		super(2, continuation);
		this.caseIndex = caseIndex;
		this.arg = obj;
	}

	// rethrows checked exceptions from the Kotlin calls without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
