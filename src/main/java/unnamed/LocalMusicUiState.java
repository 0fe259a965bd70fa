/*
 * Immutable snapshot of a local-music screen: what it is browsing, the loaded content with its
 * load status and failure, presentation, search text and visibility, selected items, several long
 * revision and request counters, and the sessions behind playlist picking, tag editing and library
 * actions. All fields are final, so a change means building a new instance, either through the
 * constructor or through copy$default, which takes each value from its argument or from an
 * existing snapshot according to a bit mask. equals and hashCode both cover all 22 fields, and
 * toString prints them in constructor order.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public final class LocalMusicUiState {
    public final BrowseTarget destination;
    public final KeySetProvider content;
    public final LocalMusicLoadStatus loadStatus;
    public final Failure failure;
    public final LocalMusicPresentations presentations;
    public final String searchQuery;
    public final boolean searchVisible;
    /**
     * Stored as the reference passed in; equals compares it with Objects.equals, but hashCode
     * calls its hashCode directly, so it must be non-null whenever the state is hashed.
     */
    public final Set selectedItems;
    public final long libraryRevision;
    public final long activeLoadId;
    public final boolean observingLibrary;
    public final boolean playlistMutationInProgress;
    public final long playlistPickerRequestId;
    public final boolean playlistPickerLoading;
    public final MediaTarget playlistPickerTarget;
    public final LocalSongId pendingRingtoneSongId;
    public final long tagEditRequestId;
    public final TagEditSession tagEditSession;
    public final long libraryActionRequestId;
    public final LocalMusicLibrarySession libraryActionSession;
    public final long artworkRevision;
    public final boolean started;

    /**
     * Stores every argument as given with no validation or copying, so the Set and the session
     * objects are shared with the caller.
     */
    public LocalMusicUiState(BrowseTarget destination, KeySetProvider content, LocalMusicLoadStatus loadStatus, Failure failure, LocalMusicPresentations presentations, String searchQuery, boolean searchVisible, Set selectedItems, long libraryRevision, long activeLoadId, boolean observingLibrary, boolean playlistMutationInProgress, long playlistPickerRequestId, boolean playlistPickerLoading, MediaTarget playlistPickerTarget, LocalSongId pendingRingtoneSongId, long tagEditRequestId, TagEditSession tagEditSession, long libraryActionRequestId, LocalMusicLibrarySession libraryActionSession, long artworkRevision, boolean started) {
        super();
        this.destination = destination;
        this.content = content;
        this.loadStatus = loadStatus;
        this.failure = failure;
        this.presentations = presentations;
        this.searchQuery = searchQuery;
        this.searchVisible = searchVisible;
        this.selectedItems = selectedItems;
        this.libraryRevision = libraryRevision;
        this.activeLoadId = activeLoadId;
        this.observingLibrary = observingLibrary;
        this.playlistMutationInProgress = playlistMutationInProgress;
        this.playlistPickerRequestId = playlistPickerRequestId;
        this.playlistPickerLoading = playlistPickerLoading;
        this.playlistPickerTarget = playlistPickerTarget;
        this.pendingRingtoneSongId = pendingRingtoneSongId;
        this.tagEditRequestId = tagEditRequestId;
        this.tagEditSession = tagEditSession;
        this.libraryActionRequestId = libraryActionRequestId;
        this.libraryActionSession = libraryActionSession;
        this.artworkRevision = artworkRevision;
        this.started = started;
    }

    // Every bit set in mask keeps the matching value of state; "started" becomes true unless its bit is set.
    public static LocalMusicUiState copy$default(LocalMusicUiState state, BrowseTarget destination, KeySetProvider content, LocalMusicLoadStatus loadStatus, Failure failure, LocalMusicPresentations presentations, String searchQuery, boolean searchVisible, Set selectedItems, long libraryRevision, long activeLoadId, boolean observingLibrary, boolean playlistMutationInProgress, long playlistPickerRequestId, boolean playlistPickerLoading, MediaTarget playlistPickerTarget, LocalSongId pendingRingtoneSongId, long tagEditRequestId, TagEditSession tagEditSession, long libraryActionRequestId, LocalMusicLibrarySession libraryActionSession, long artworkRevision, int mask) {
        // Bits run from 1 for destination up to 0x200000 for started, one per field in constructor
        // order. Example: mask 0x3FFFBF has every bit set except 0x40, so only searchVisible comes
        // from the argument and the other 21 fields, started included, are kept from state; mask 0
        // takes all 21 arguments and forces started to true.
        BrowseTarget newDestination = (mask & 1) == 0 ? destination : state.destination;
        KeySetProvider newContent = (mask & 2) == 0 ? content : state.content;
        LocalMusicLoadStatus newLoadStatus = (mask & 4) == 0 ? loadStatus : state.loadStatus;
        Failure newFailure = (mask & 8) == 0 ? failure : state.failure;
        LocalMusicPresentations newPresentations = (mask & 16) == 0 ? presentations : state.presentations;
        String newSearchQuery = (mask & 0x20) == 0 ? searchQuery : state.searchQuery;
        boolean newSearchVisible = (mask & 0x40) == 0 ? searchVisible : state.searchVisible;
        Set newSelectedItems = (mask & 0x80) == 0 ? selectedItems : state.selectedItems;
        long newLibraryRevision = (mask & 0x100) == 0 ? libraryRevision : state.libraryRevision;
        long newActiveLoadId = (mask & 0x200) == 0 ? activeLoadId : state.activeLoadId;
        boolean newObservingLibrary = (mask & 0x400) == 0 ? observingLibrary : state.observingLibrary;
        boolean newPlaylistMutationInProgress = (mask & 0x800) == 0 ? playlistMutationInProgress : state.playlistMutationInProgress;
        long newPlaylistPickerRequestId = (mask & 0x1000) == 0 ? playlistPickerRequestId : state.playlistPickerRequestId;
        boolean newPlaylistPickerLoading = (mask & 0x2000) == 0 ? playlistPickerLoading : state.playlistPickerLoading;
        MediaTarget newPlaylistPickerTarget = (mask & 0x4000) == 0 ? playlistPickerTarget : state.playlistPickerTarget;
        LocalSongId newPendingRingtoneSongId = (mask & 0x8000) == 0 ? pendingRingtoneSongId : state.pendingRingtoneSongId;
        long newTagEditRequestId = (mask & 0x10000) == 0 ? tagEditRequestId : state.tagEditRequestId;
        TagEditSession newTagEditSession = (mask & 0x20000) == 0 ? tagEditSession : state.tagEditSession;
        long newLibraryActionRequestId = (mask & 0x40000) == 0 ? libraryActionRequestId : state.libraryActionRequestId;
        LocalMusicLibrarySession newLibraryActionSession = (mask & 0x80000) == 0 ? libraryActionSession : state.libraryActionSession;
        long newArtworkRevision = (mask & 0x100000) == 0 ? artworkRevision : state.artworkRevision;
        // There is no started parameter, so a clear bit has no argument to fall back on and yields
        // true.
        boolean newStarted = (mask & 0x200000) == 0 ? true : state.started;
        return new LocalMusicUiState(newDestination, newContent, newLoadStatus, newFailure, newPresentations, newSearchQuery, newSearchVisible, newSelectedItems, newLibraryRevision, newActiveLoadId, newObservingLibrary, newPlaylistMutationInProgress, newPlaylistPickerRequestId, newPlaylistPickerLoading, newPlaylistPickerTarget, newPendingRingtoneSongId, newTagEditRequestId, newTagEditSession, newLibraryActionRequestId, newLibraryActionSession, newArtworkRevision, newStarted);
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance short-circuits to true; any object that is not a LocalMusicUiState,
        // null included, gives false.
        if(this != other) {
            if(other instanceof LocalMusicUiState) {
                // loadStatus is compared with == (reference identity) while the other object
                // fields use equals; presentations and searchQuery are dereferenced on this side,
                // so they must be non-null here.
                if((Objects.equals(this.destination, ((LocalMusicUiState)other).destination) && Objects.equals(this.content, ((LocalMusicUiState)other).content)) && this.loadStatus == ((LocalMusicUiState)other).loadStatus && Objects.equals(this.failure, ((LocalMusicUiState)other).failure) && this.presentations.equals(((LocalMusicUiState)other).presentations) && this.searchQuery.equals(((LocalMusicUiState)other).searchQuery) && this.searchVisible == ((LocalMusicUiState)other).searchVisible && Objects.equals(this.selectedItems, ((LocalMusicUiState)other).selectedItems) && this.libraryRevision == ((LocalMusicUiState)other).libraryRevision && this.activeLoadId == ((LocalMusicUiState)other).activeLoadId && this.observingLibrary == ((LocalMusicUiState)other).observingLibrary && this.playlistMutationInProgress == ((LocalMusicUiState)other).playlistMutationInProgress && this.playlistPickerRequestId == ((LocalMusicUiState)other).playlistPickerRequestId && this.playlistPickerLoading == ((LocalMusicUiState)other).playlistPickerLoading && Objects.equals(this.playlistPickerTarget, ((LocalMusicUiState)other).playlistPickerTarget) && Objects.equals(this.pendingRingtoneSongId, ((LocalMusicUiState)other).pendingRingtoneSongId) && this.tagEditRequestId == ((LocalMusicUiState)other).tagEditRequestId && Objects.equals(this.tagEditSession, ((LocalMusicUiState)other).tagEditSession) && this.libraryActionRequestId == ((LocalMusicUiState)other).libraryActionRequestId && Objects.equals(this.libraryActionSession, ((LocalMusicUiState)other).libraryActionSession) && this.artworkRevision == ((LocalMusicUiState)other).artworkRevision) {
                    return this.started == ((LocalMusicUiState)other).started;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // destination, loadStatus, presentations and selectedItems are dereferenced without a null
        // check, so hashing needs all four non-null; content, failure and the nullable target,
        // song id and session fields contribute 0 when null.
        int destinationHash = this.destination.hashCode() * 0x1F;
        KeySetProvider contentItem = this.content;
        int failureHash = 0;
        // Each step multiplies the running value by 31 before adding the next field's hash, so
        // field order matters and swapping two values changes the result.
        int contentHash = 0x1F * (destinationHash + (contentItem == null ? 0 : contentItem.hashCode()));
        int loadStatusHash = 0x1F * (this.loadStatus.hashCode() + contentHash);
        Failure failureValue = this.failure;
        if(failureValue != null) {
            failureHash = failureValue.hashCode();
        }
        int failurePart = 0x1F * (loadStatusHash + failureHash);
        int result = HashUtil.combineHash(0x1F * (this.presentations.hashCode() + failurePart), 0x1F, this.searchQuery);
        result = 0x1F * (result + (this.searchVisible ? 1231 : 0x4CF));
        result = 0x1F * (this.selectedItems.hashCode() + result);
        // Long fields fold their high and low 32 bits with xor, as Long.hashCode does; for example
        // 0x100000002L gives 1 ^ 0x100000002 truncated to int, which is 3.
        result = ((((result + ((int)(this.libraryRevision ^ (this.libraryRevision >>> 0x20)))) * 0x1F + ((int)(this.activeLoadId ^ (this.activeLoadId >>> 0x20)))) * 0x1F + (this.observingLibrary ? 1231 : 0x4CF)) * 0x1F + (this.playlistMutationInProgress ? 1231 : 0x4CF)) * 0x1F;
        result = ((result + ((int)(this.playlistPickerRequestId ^ (this.playlistPickerRequestId >>> 0x20)))) * 0x1F + (this.playlistPickerLoading ? 1231 : 0x4CF)) * 0x1F;
        result = (result + (this.playlistPickerTarget == null ? 0 : this.playlistPickerTarget.hashCode())) * 0x1F;
        // pendingRingtoneSongId is hashed through the long it wraps rather than through its own
        // hashCode.
        result = (result + (this.pendingRingtoneSongId == null ? 0 : Long.hashCode(this.pendingRingtoneSongId.value))) * 0x1F;
        result = ((result + ((int)(this.tagEditRequestId ^ (this.tagEditRequestId >>> 0x20)))) * 0x1F + (this.tagEditSession == null ? 0 : this.tagEditSession.hashCode())) * 0x1F;
        result = ((result + ((int)(this.libraryActionRequestId ^ (this.libraryActionRequestId >>> 0x20)))) * 0x1F + (this.libraryActionSession == null ? 0 : this.libraryActionSession.hashCode())) * 0x1F;
        return (result + ((int)(this.artworkRevision ^ (this.artworkRevision >>> 0x20)))) * 0x1F + (this.started ? 1231 : 0x4CF);
    }

    @Override
    public final String toString() {
        // Output reads LocalMusicUiState(destination=..., ..., started=...), with null fields
        // printed as null.
        StringBuilder builder = new StringBuilder("LocalMusicUiState(destination=");
        builder.append(this.destination);
        builder.append(", content=");
        builder.append(this.content);
        builder.append(", loadStatus=");
        builder.append(this.loadStatus);
        builder.append(", failure=");
        builder.append(this.failure);
        builder.append(", presentations=");
        builder.append(this.presentations);
        builder.append(", searchQuery=");
        builder.append(this.searchQuery);
        builder.append(", searchVisible=");
        builder.append(this.searchVisible);
        builder.append(", selectedItems=");
        builder.append(this.selectedItems);
        builder.append(", libraryRevision=");
        builder.append(this.libraryRevision);
        builder.append(", activeLoadId=");
        builder.append(this.activeLoadId);
        builder.append(", observingLibrary=");
        builder.append(this.observingLibrary);
        builder.append(", playlistMutationInProgress=");
        builder.append(this.playlistMutationInProgress);
        builder.append(", playlistPickerRequestId=");
        builder.append(this.playlistPickerRequestId);
        builder.append(", playlistPickerLoading=");
        builder.append(this.playlistPickerLoading);
        builder.append(", playlistPickerTarget=");
        builder.append(this.playlistPickerTarget);
        builder.append(", pendingRingtoneSongId=");
        builder.append(this.pendingRingtoneSongId);
        builder.append(", tagEditRequestId=");
        builder.append(this.tagEditRequestId);
        builder.append(", tagEditSession=");
        builder.append(this.tagEditSession);
        builder.append(", libraryActionRequestId=");
        builder.append(this.libraryActionRequestId);
        builder.append(", libraryActionSession=");
        builder.append(this.libraryActionSession);
        builder.append(", artworkRevision=");
        builder.append(this.artworkRevision);
        builder.append(", started=");
        builder.append(this.started);
        builder.append(")");
        return builder.toString();
    }
}
