/*
 * Stands in for many small lambdas of RadioGenreFragment, with type choosing the body. Most cases
 * store the argument in a field of viewModel, or pass it to one of its methods, and return Unit.
 * Cases 4, 6, 14, 15, 19 and any unlisted type return a value instead. Several types share a body:
 * 1 and 8; 3 and 13; 4 and 14; 5, 7 and 11; 6, 15 and the default.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LambdaBinding implements Function1 {
   public final int type;
   public final RadioGenreFragment viewModel;

   public LambdaBinding(RadioGenreFragment viewModel1, int type1) {
      super();
      type = type1;
      viewModel = viewModel1;
   }

   @Override
   public Object invoke(Object p1) {
      Unit unit = Unit.INSTANCE;
      switch (type) {
         case 0:
            viewModel.selectedTabMode = (Integer) p1;
            return unit;
         case 1:
            viewModel.currentTab = (Integer) p1;
            return unit;
         case 2:
            viewModel.hideRecentlyPlayed = (Boolean) p1;
            return unit;
         case 3:
            viewModel.applyUiState((FavoritesState) p1);
            return unit;
         case 4:
            return viewModel.isGenreLoadingVisible((FavoritesState) p1);
         case 5:
            viewModel.radioTab = (Integer) p1;
            return unit;
         case 6:
            return viewModel.genreCounts.get((Integer) p1);
         case 7:
            viewModel.radioTab = (Integer) p1;
            return unit;
         case 8:
            viewModel.currentTab = (Integer) p1;
            return unit;
         case 9: {
            List list = (List) p1;
            GenreAdapter adapter = viewModel.genreAdapter;
            // Without an adapter the list is dropped; otherwise the adapter's own list is replaced
            // in place and fully redrawn.
            if (adapter != null) {
               ArrayList items = adapter.genres;
               items.clear();
               items.addAll((Collection) list);
               adapter.notifyDataSetChanged();
            }
            return unit;
         }
         case 10: {
            // The one saved field applyUiState does not restore itself (saveUiState reads it through FragmentFunction 18).
            FavoritesState state = (FavoritesState) p1;
            viewModel.hideRecentlyPlayed = state.recentlyPlayedHidden;
            return unit;
         }
         case 11:
            viewModel.radioTab = (Integer) p1;
            return unit;
         case 12: {
            String name = (String) p1;
            BrowseTab category;
            // A null or blank name sets the row state to null. Otherwise valueOf gets the
            // untrimmed name, so a name with surrounding spaces, or one that matches no BrowseTab
            // constant, falls back to GENRES.
            if (name != null && StringsKt.trim((CharSequence) name).toString().length() != 0) {
               try {
                  category = BrowseTab.valueOf(name);
               } catch (Exception e) {
                  category = BrowseTab.GENRES;
               }
            } else {
               category = null;
            }
            viewModel.genreRowState = category;
            return unit;
         }
         case 13:
            viewModel.applyUiState((FavoritesState) p1);
            return unit;
         case 14:
            return viewModel.isGenreLoadingVisible((FavoritesState) p1);
         case 15:
            return viewModel.genreCounts.get((Integer) p1);
         case 16:
            viewModel.tabRowBinder.fetchTop500((Boolean) p1);
            return unit;
         case 17:
            viewModel.tabRowBinder.fetchDeferred = (Boolean) p1;
            return unit;
         case 18:
            // Publishes the whole state through the view model's holder rather than applying it to
            // the fragment.
            viewModel.genreViewModel.uiStateHolder.setValue((FavoritesState) p1);
            return unit;
         case 19:
            return viewModel.resolveTab((FavoritesState) p1);
         default:
            return viewModel.genreCounts.get((Integer) p1);
      }
   }
}
