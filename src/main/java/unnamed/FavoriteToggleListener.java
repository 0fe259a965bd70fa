/*
 * Routes a favorite toggle on a station to one of two view-model handlers, chosen by the kind
 * fixed at construction.
 */
package unnamed;

import com.privelor.jukebox.model.Station;

public final class FavoriteToggleListener implements OnFavoriteToggleListener {
   public final int kind;

   public final ConfigHolder viewModel;

   public FavoriteToggleListener(ConfigHolder viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final void onFavoriteToggle(Station station, int pos) {
      // Kind 0 passes only the station to iconStyle. Any other kind passes the station and its
      // position to elevationSpec.
      switch(this.kind) {
         case 0:
            this.viewModel.iconStyle.invoke(station);
            break;
         default:
            this.viewModel.elevationSpec.invoke(station, pos);
      }
   }
}
