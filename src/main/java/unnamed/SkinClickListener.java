/*
 * Dialog click listener that forwards each click, with its fragment, shared selection array,
 * dialog and button index, to one of two static SkinFragment handlers chosen by variant.
 */
package unnamed;

import android.content.DialogInterface;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.SkinFragment;

public final class SkinClickListener implements DialogInterface.OnClickListener {
   public final int variant;
   public final SkinFragment fragment;
   public final int[] selection;

   public SkinClickListener(SkinFragment fragment, int[] selection, int variant) {
      this.variant = variant;
      this.fragment = fragment;
      this.selection = selection;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.variant) {
         case 0:
            SkinFragment.onSkinChoiceClick(this.fragment, this.selection, dialog, which);
            break;
         // Every nonzero variant, not only 1, goes to the button handler.
         default:
            SkinFragment.onSkinChoiceButtonClick(this.fragment, this.selection, dialog, which);
            break;
      }
   }
}
