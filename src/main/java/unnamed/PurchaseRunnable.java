/*
 * Runnable that carries out one BillingManager step, picked by the action code given at
 * construction.
 */
package unnamed;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class PurchaseRunnable implements Runnable {
   public final int action;
   public final BillingManager host;

   public PurchaseRunnable(BillingManager host, int action) {
      this.action = action;
      this.host = host;
   }

   @Override
   public final void run() {
      int action = this.action;
      BillingManager host = this.host;
      switch (action) {
         case 0:
            // Code 0 only shows a toast built from a string resource in the manager's app context.
            RadioStreamUtils.makeToastFromResource(host.appContext, R.string.iab_purchase_retrying_google_play, 0).show();
            return;
         case 1:
            host.queryPurchases(false);
            return;
         // Any code other than 0 or 1, e.g. 2 or -1, queries purchases with true; code 1 uses
         // false.
         default:
            host.queryPurchases(true);
            return;
      }
   }
}
