/*
 * Coroutine body that loads stations for one playlist source and publishes the outcome to the view
 * model's mutableStations flow. create copies the captured source, playlist id, label and tracks
 * into a fresh instance that also keeps the scope. invoke builds that instance and runs
 * invokeSuspend once, returning Unit. Success publishes the PersonalSnapshot made by copyDefault.
 * Any Throwable is logged and replaced by a failure snapshot that carries the error.
 */
package unnamed;

import kotlin.ResultKt;

import unnamed.PlaylistSource;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.List;
import java.util.Locale;

public final class PersonalBrowseLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
	public final StationListViewModel repository;
	public final PlaylistSource source;
	public final List tracks;
	public final Long playlistId;
	public final String label;

	public PersonalBrowseLoadCoroutine(StationListViewModel repository, PlaylistSource source, Long playlistId, String label, List tracks, Continuation completion) {
		super(2, completion);
		this.repository = repository;
		this.source = source;
		this.playlistId = playlistId;
		this.label = label;
		this.tracks = tracks;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		String localLabel = this.label;
		List localTracks = this.tracks;
		PersonalBrowseLoadCoroutine coroutine = new PersonalBrowseLoadCoroutine(this.repository, this.source, this.playlistId, localLabel, localTracks, completion);
		coroutine.scope = value;
		return coroutine;
	}

	@Override
	public final Object invoke(Object value, Object value2) {
		// invokeSuspend's return value is dropped; the body has no suspension point, so it
		// completes within this call.
		PersonalBrowseLoadCoroutine coroutine = (PersonalBrowseLoadCoroutine)this.create((CoroutineScope)value, (Continuation)value2);
		Unit unit = Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineScope coroutineScope = (CoroutineScope)this.scope;
		// Rethrows if the coroutine was resumed with a failure, before any loading starts.
		ResultKt.throwOnFailure(result);

		StationListViewModel repository = this.repository;
		PlaylistSource source = this.source;
		Long playlistId = this.playlistId;
		String label = this.label;

		Object outcome;
		try {
			outcome = PersonalSnapshot.copyDefault(repository.loadStations(source, playlistId), playlistId, label, 183);
		} catch (Throwable e) {
			// Catching Throwable keeps errors from escaping; they become a FailureResult, so the
			// branch below handles them.
			outcome = new FailureResult(e);
		}

		if (!(outcome instanceof FailureResult)) {
			PersonalSnapshot snapshot = (PersonalSnapshot)outcome;
			MutableStateFlow stations = repository.mutableStations;
			stations.setValue(snapshot);
		}

		Throwable error = ResultFailureExtractor.exceptionOrNull(outcome);
		if (error != null) {
			String sourceText = String.valueOf(source);

			Long failedPlaylistId = this.playlistId;
			AppLog.w("Browse3RadioPersonalVM", "personal browse load failed source=" + sourceText + " playlistId=" + failedPlaylistId, error);
			MutableStateFlow stations = repository.mutableStations;
			// The failure key puts the converted source name between "personal-" and "-failed",
			// passing Locale.US for the conversion.
			String key = "personal-" + AppUtils2.toLowerCaseLocale(Locale.US, source.name(), Locale.US) + "-failed";
			List tracks = this.tracks;
			EmptyList empty = EmptyList.INSTANCE;
			// The failure snapshot keeps the original tracks, passes the playlist id in both id
			// slots, adds an empty list and false, and stores the error.
			PersonalSnapshot failed = new PersonalSnapshot(source, tracks, failedPlaylistId, failedPlaylistId, empty, false, key, error);
			stations.setValue(failed);
		}

		return Unit.INSTANCE;
	}
}
