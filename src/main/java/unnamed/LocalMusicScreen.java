/*
 * Immutable snapshot of the local music screen: destination, title, status, rows, layout, search
 * state, selection count, and which playlist actions are enabled. It behaves as a value type.
 * equals compares every field, hashCode folds all of them in declaration order with multiplier 31,
 * and toString lists each field by name. Only destination and viewMode are null-checked at
 * construction. message and reorderPlaylistId are handled as nullable. title, status, rows,
 * activeCollection, presentation and searchQuery are dereferenced by equals or hashCode and must
 * not be null.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LocalMusicScreen {
    public final BrowseTarget destination;
    public final UiText title;
    public final UiState status;
    public final List rows;
    public final ViewMode viewMode;
    public final int gridColumns;
    public final BrowseCategory activeCollection;
    public final SortConfig presentation;
    public final boolean loading;
    public final UiText message;
    public final boolean canRetry;
    public final String searchQuery;
    public final boolean searchVisible;
    public final int selectedItemCount;
    public final boolean canCreatePlaylist;
    public final boolean canAddSelectionToPlaylist;
    public final boolean canRemoveSelection;
    /**
     * Nullable; hashCode uses only its value field, through StringFormatter.hashOf.
     */
    public final PlaylistIdUtils reorderPlaylistId;

    public LocalMusicScreen(BrowseTarget destination, UiText title, UiState status, List rows, ViewMode viewMode, int gridColumns, BrowseCategory activeCollection, SortConfig presentation, boolean loading, UiText message, boolean canRetry, String searchQuery, boolean searchVisible, int selectedItemCount, boolean canCreatePlaylist, boolean canAddSelectionToPlaylist, boolean canRemoveSelection, PlaylistIdUtils reorderPlaylistId) {
        // getClass() throws NullPointerException for a null destination or viewMode before any
        // field is assigned.
        destination.getClass();
        viewMode.getClass();
        this.destination = destination;
        this.title = title;
        this.status = status;
        this.rows = rows;
        this.viewMode = viewMode;
        this.gridColumns = gridColumns;
        this.activeCollection = activeCollection;
        this.presentation = presentation;
        this.loading = loading;
        this.message = message;
        this.canRetry = canRetry;
        this.searchQuery = searchQuery;
        this.searchVisible = searchVisible;
        this.selectedItemCount = selectedItemCount;
        this.canCreatePlaylist = canCreatePlaylist;
        this.canAddSelectionToPlaylist = canAddSelectionToPlaylist;
        this.canRemoveSelection = canRemoveSelection;
        this.reorderPlaylistId = reorderPlaylistId;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity shortcut, which also skips the long field-by-field comparison for the same
        // instance.
        if (this == other) {
            return true;
        }
        if ((other instanceof LocalMusicScreen)) {
            LocalMusicScreen screen = (LocalMusicScreen) other;
            // status, viewMode and activeCollection compare by identity. message and
            // reorderPlaylistId may be null, so they go through Intrinsics.areEqual rather than equals.
            if (Intrinsics.areEqual(this.destination, screen.destination) && this.title.equals(screen.title) && this.status == screen.status && this.rows.equals(screen.rows) && this.viewMode == screen.viewMode && this.gridColumns == screen.gridColumns && this.activeCollection == screen.activeCollection && this.presentation.equals(screen.presentation) && this.loading == screen.loading && Intrinsics.areEqual(this.message, screen.message) && this.canRetry == screen.canRetry && this.searchQuery.equals(screen.searchQuery) && this.searchVisible == screen.searchVisible && this.selectedItemCount == screen.selectedItemCount && this.canCreatePlaylist == screen.canCreatePlaylist && this.canAddSelectionToPlaylist == screen.canAddSelectionToPlaylist && this.canRemoveSelection == screen.canRemoveSelection && Intrinsics.areEqual(this.reorderPlaylistId, screen.reorderPlaylistId)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running sum by 31 before adding the next field. Booleans
        // contribute 1231 for true and 1237 for false, the values Boolean.hashCode uses. For
        // example, flipping loading from false to true lowers that term by 6, and the later
        // multiplications scale that difference.
        int hashCode = this.destination.hashCode() * 31;
        int hashCode2 = (this.title.hashCode() + hashCode) * 31;
        // rows here, and searchQuery below, are mixed in by helper calls that receive the running
        // value and the multiplier 31.
        int hashCodeOfElements = CommonUtils2.combineHash((this.status.hashCode() + hashCode2) * 31, 31, this.rows);
        int hashCode3 = ((this.viewMode.hashCode() + hashCodeOfElements) * 31 + this.gridColumns) * 31;
        int hashCode4 = (this.activeCollection.hashCode() + hashCode3) * 31;
        int hashCode5 = ((this.presentation.hashCode() + hashCode4) * 31 + (this.loading ? 1231 : 1237)) * 31;
        // A null message contributes 0.
        UiText message = this.message;
        int hashWithSeed = (((((HashUtil.combine(((hashCode5 + (message == null ? 0 : message.hashCode())) * 31 + (this.canRetry ? 1231 : 1237)) * 31, 31, this.searchQuery)
                + (this.searchVisible ? 1231 : 1237)) * 31 + this.selectedItemCount) * 31 + (this.canCreatePlaylist ? 1231 : 1237)) * 31 + (this.canAddSelectionToPlaylist ? 1231 : 1237)) * 31
                + (this.canRemoveSelection ? 1231 : 1237)) * 31;
        PlaylistIdUtils reorderPlaylistId = this.reorderPlaylistId;
        // A null reorderPlaylistId adds 0, so the result still matches equals, which treats two
        // nulls as equal.
        return hashWithSeed + (reorderPlaylistId != null ? StringFormatter.hashOf(reorderPlaylistId.value) : 0);
    }

    @Override
    public final String toString() {
        // Output has the form LocalMusicScreen(destination=..., title=..., ...), with fields in
        // declaration order.
        StringBuilder sb = new StringBuilder("LocalMusicScreen(destination=");
        sb.append(this.destination);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", rows=");
        sb.append(this.rows);
        sb.append(", viewMode=");
        sb.append(this.viewMode);
        sb.append(", gridColumns=");
        sb.append(this.gridColumns);
        sb.append(", activeCollection=");
        sb.append(this.activeCollection);
        sb.append(", presentation=");
        sb.append(this.presentation);
        sb.append(", loading=");
        sb.append(this.loading);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", canRetry=");
        sb.append(this.canRetry);
        sb.append(", searchQuery=");
        sb.append(this.searchQuery);
        sb.append(", searchVisible=");
        sb.append(this.searchVisible);
        sb.append(", selectedItemCount=");
        sb.append(this.selectedItemCount);
        sb.append(", canCreatePlaylist=");
        // appendFlags receives canCreatePlaylist, the label and value for
        // canAddSelectionToPlaylist, and the label for canRemoveSelection, whose value the next
        // line appends.
        AppUtils2.appendFlags(sb, this.canCreatePlaylist, ", canAddSelectionToPlaylist=", this.canAddSelectionToPlaylist, ", canRemoveSelection=");
        sb.append(this.canRemoveSelection);
        sb.append(", reorderPlaylistId=");
        sb.append(this.reorderPlaylistId);
        sb.append(')');
        return sb.toString();
    }
}
