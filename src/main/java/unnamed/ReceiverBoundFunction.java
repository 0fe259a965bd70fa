/*
 * Two-argument function reference whose variant field, fixed at construction, selects what invoke
 * does with this.receiver. Variant 0 treats the receiver as a Browse3Presenter and decides whether
 * to refresh category counts for a context key, returning a Boolean. Variant 1 treats the receiver
 * as a RecordingCutterLauncher and shows the station menu for a browse item, returning Unit. Any
 * other variant throws UnsupportedOperationException.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.view.View;

import com.privelor.jukebox.model.Station;

import java.util.List;

public final class ReceiverBoundFunction extends FunctionReferenceImpl implements Function2 {
    public final int variant;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, and the last one is stored as
     * the variant.
     */
    public ReceiverBoundFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.variant = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                String str = (String) obj;
                List list = (List) obj2;
                // These getClass() calls throw NullPointerException for a null argument or
                // receiver before any state is read.
                str.getClass();
                list.getClass();
                Browse3Presenter browse3Presenter = (Browse3Presenter) this.receiver;
                browse3Presenter.getClass();
                BrowseResultMapper resultMapper = browse3Presenter.getResultMapper();
                resultMapper.getClass();
                // In the TOP category the mapper is reset and no load starts.
                if (((Browse3RadioBrowseState) resultMapper.state.getState()).uiState.kind == CategoryKind.TOP) {
                    resultMapper.reset();
                    return Boolean.FALSE;
                }
                String str2 = ((Browse3RadioBrowseState) resultMapper.state.getState()).transientUiState.categoryCountContextKey;
                // Counts are reloaded only when the context key changes. Key "rock" with str
                // "rock" returns false. With str "jazz", it dispatches BrowseFunction for "jazz"
                // and launches CoroutineBlock through KeyedJobScope under
                // PickerOption.CategoryCounts.
                if (!PlaybackUtils.objectsEqual(str2, str)) {
                    resultMapper.dispatcher.invoke(new BrowseFunction(str, 11));
                    CoroutineScope coroutineScope = resultMapper.scope;
                    CoroutineBlock coroutineBlock = new CoroutineBlock(resultMapper, list, str, null, 4);
                    KeyedJobScope.launch((KeyedJobScope) coroutineScope, PickerOption.CategoryCounts, coroutineBlock);
                    // applyCategoryCountRefresh(...)Z: whether a load of the counts started.
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 1:
                View view = (View) obj;
                BrowseItem browseItem = (BrowseItem) obj2;
                view.getClass();
                browseItem.getClass();
                RecordingCutterLauncher recordingCutterLauncher = (RecordingCutterLauncher) this.receiver;
                recordingCutterLauncher.getClass();
                Station station = StationLocaleUtils.toStation(browseItem);
                String stationIdProperty = station.getStationIdProperty();
                // A station with neither a non-blank id property nor a non-blank URI string gets
                // no menu.
                if ((stationIdProperty == null || StringUtils.isBlank(stationIdProperty)) && ((str2 = station.uriString) == null || StringUtils.isBlank(str2))) {
                    return unit;
                }
                // The playlist action is offered only when titleSource reports PLAYLISTS and
                // artistSource returns a value; otherwise null is passed.
                StationActionFunction playlist = recordingCutterLauncher.titleSource.invoke() == PlaylistSource.PLAYLISTS && recordingCutterLauncher.artistSource.invoke() != null ? new StationActionFunction(recordingCutterLauncher, station, 1) : null;
                // Two tasks are built for the station: one opens the recording cutter on the
                // launcher and the other shows save-as on its session.
                BackgroundTask3 createTaskForStation = recordingCutterLauncher.createTaskForStation(station, new ActionDispatcher(1, recordingCutterLauncher, RecordingCutterLauncher.class, "openRecordingCutter", "openRecordingCutter(Lcom/privelor/jukebox/recording/RecordingManager$RecordingInfo;)V", 0, 5));
                BackgroundTask3 createTaskForStation2 = recordingCutterLauncher.createTaskForStation(station, new ActionDispatcher(1, recordingCutterLauncher.session, RecordingPlaybackModel.class, "showSaveAs", "showSaveAs(Lcom/privelor/jukebox/recording/RecordingManager$RecordingInfo;)V", 0, 6));
                RadioFragmentLambda radioFragmentLambda = recordingCutterLauncher.playlistSource;
                RadioBlacklistUi.showStationMenu(view, station, new ThunkDispatcher(5, recordingCutterLauncher), radioFragmentLambda, new StationActionFunction(recordingCutterLauncher, station, 0), null, new DispatchLambda(recordingCutterLauncher, browseItem, 5), null, playlist, createTaskForStation, createTaskForStation2, 2208);
                return unit;
            default:
                // Variants 2 and up were copies of the Firestore copy's proto builders (a map value's and a document's
                // fields put); they stand in ReceiverBoundFunctionLibraryCopies, and nothing the program builds makes them.
                throw new UnsupportedOperationException("ReceiverBoundFunction variant " + this.variant + ": not in the build (ReceiverBoundFunctionLibraryCopies)");
        }
    }
}
