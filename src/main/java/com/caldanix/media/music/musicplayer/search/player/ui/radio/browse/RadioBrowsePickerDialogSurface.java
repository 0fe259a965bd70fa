/*
 * Gives a picker dialog a solid background by painting its window and decor view with one adjusted
 * color.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.browse;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import unnamed.AppAlertDialog;
import unnamed.PlaybackUiHelper;

public final class RadioBrowsePickerDialogSurface {
   public static final RadioBrowsePickerDialogSurface INSTANCE;

   private RadioBrowsePickerDialogSurface() {
   }

   public static final void applyOpaqueSurface(Context context, AppAlertDialog dialog, int color) {
      // If the dialog has no window yet, nothing changes.
      Window window = dialog.getWindow();
      if (window != null) {
         // The color is first passed through ensureOpaqueColor with the context, and that result
         // is used for both surfaces.
         color = PlaybackUiHelper.ensureOpaqueColor(color, context);
         window.setBackgroundDrawable(new ColorDrawable(color));
         window.getDecorView().setBackgroundColor(color);
      }
   }

   static {
      RadioBrowsePickerDialogSurface instance = new RadioBrowsePickerDialogSurface();
      INSTANCE = instance;
   }
}
