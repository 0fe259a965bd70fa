package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Applies each genre fetch result to the genre screen (FlowDispatcher kind 7): the callbacks that
 * update its views, and the key of the last result that was handled.
 */
public interface GenreResultHandler {
    Function1 getOnResult();

    String getLastFetchedKey();

    void setLastFetchedKey(String key);

    Function1 getSetLoading();

    Function0 getShowGenreList();

    Function0 getShowLeafList();

    /** Returns the current genre id as a Number. */
    Function0 getCurrentGenreId();

    /** The rows that the genre list shows for a result. */
    List buildRows(GenreFetchResult result);

    Function0 getRefreshCounts();

    Function0 getNavigationState();

    Function0 getIsLeafVisible();

    /** Returns whether the screen is at the leaf level for a result, as a Boolean. */
    Function1 getIsLeafLevel();

    Function0 getOnFetchHandled();

    Function1 getOnGenreSelected();

    Function1 getOnResultApplied();

    Function0 getUpdateHeader();

    Function0 getUpdateBreadcrumbs();

    Function0 getUpdateEmptyView();

    Function0 getUpdatePlayerBar();

    Function0 getUpdateScrollPosition();

    GenreScreenHost getCountsHost();

    GenreScreenHost getFavoritesHost();

    GenreScreenHost getAdapterHost();

    GenreScreenHost getChipsHost();

    GenreScreenHost getSelectionHost();
}
