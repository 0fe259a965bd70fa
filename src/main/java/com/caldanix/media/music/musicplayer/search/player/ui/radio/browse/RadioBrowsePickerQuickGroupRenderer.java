/*
 * Builds rows of tappable chips for quick groups inside a picker panel, and turns a chip tap into
 * closing the dialog and reporting the chosen value. For each group, add appends a caps title and
 * then a horizontally scrolling chip row to the panel. A tap reaches the dialog through a one-slot
 * holder array. onRowClicked and dismissAndSelect read that slot only at tap time, so the dialog
 * can be stored after the chips exist.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.browse;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.DebugPickerSelectionCallback;

import java.util.Iterator;
import java.util.List;

import unnamed.AppAlertDialog;
import unnamed.ClickDispatcher;
import androidx.appcompat.app.AppCompatDialog;
import unnamed.RadioStationUtils;

public final class RadioBrowsePickerQuickGroupRenderer {
   public static final RadioBrowsePickerQuickGroupRenderer INSTANCE;

   private RadioBrowsePickerQuickGroupRenderer() {
   }

   /**
    * Delegates to dismissAndSelect.
    */
   public static void onRowClicked(AppAlertDialog[] dialogHolder, DebugPickerSelectionCallback onItemSelected, Object value, View view) {
      dismissAndSelect(dialogHolder, onItemSelected, value, view);
   }

   private static final void dismissAndSelect(AppAlertDialog[] dialogHolder, DebugPickerSelectionCallback onItemSelected, Object value, View view) {
      // Slot 0 of the holder is read on each call, so it sees whatever dialog was stored after the
      // chips were built. An empty slot skips the dismiss.
      AppAlertDialog dialog = dialogHolder[0];
      if (dialog != null) {
         // This cast assumes the held dialog is a AppCompatDialog.
         AppCompatDialog dismisser = (AppCompatDialog)dialog;
         dismisser.dismiss();
      }

      // The callback runs after the dismiss, and it also runs when no dialog was held.
      onItemSelected.onItemSelected(value);
   }

   /**
    * Adds nothing for an empty group list. Groups with no options or no labels are skipped without
    * a title.
    */
   public static final <T> void add(Context context, LinearLayout panel, List<PickerQuickGroup<T>> pickerQuickGroups, int topMargin, int chipTextColor, int titleColor, int chipBackground, AppAlertDialog[] pickerDialogHolder, DebugPickerSelectionCallback<T> onItemSelected) {
      if (!pickerQuickGroups.isEmpty()) {
         float density = context.getResources().getDisplayMetrics().density;
         // Dimensions are converted from dp to pixels by truncating. Example: at density 2.5, the
         // horizontal padding is 35 px and the vertical padding 20 px.
         int horizontalPadding = (int)(14.0F * density);
         int verticalPadding = (int)(8.0F * density);
         Iterator<PickerQuickGroup<T>> groupIterator = pickerQuickGroups.iterator();

         while(groupIterator.hasNext()) {
            PickerQuickGroup<T> group = groupIterator.next();
            if (!group.options.isEmpty() && !group.labels.isEmpty()) {
               TextView titleView = new TextView(context);
               titleView.setText(group.title);
               titleView.setAllCaps(true);
               titleView.setTextSize(12.0F);
               titleView.setTextColor(titleColor);
               // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the title spans the panel width and
               // wraps its height.
               LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, -2);
               titleParams.topMargin = topMargin;
               panel.addView(titleView, titleParams);
               HorizontalScrollView scrollView = new HorizontalScrollView(context);
               scrollView.setHorizontalScrollBarEnabled(false);
               scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
               LinearLayout chipRow = new LinearLayout(context);
               chipRow.setOrientation(LinearLayout.HORIZONTAL);
               // The chip row wraps its content so it can grow wider than the scroll view and be
               // scrolled sideways.
               scrollView.addView(chipRow, new ViewGroup.LayoutParams(-2, -2));
               // Only pairs present in both lists become chips. Example: 5 options and 3 labels
               // give 3 chips, and the last 2 options are dropped.
               int count = Math.min(group.options.size(), group.labels.size());
               int position = 0;

               while(true) {
                  // The scroll view joins the panel only after all chips are added, placed 6 dp
                  // below the title.
                  if (position >= count) {
                     LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(-1, -2);
                     scrollParams.topMargin = (int)(6.0F * density);
                     panel.addView(scrollView, scrollParams);
                     break;
                  }

                  T option = group.options.get(position);
                  TextView chip = new TextView(context);
                  chip.setText(group.labels.get(position));
                  chip.setSingleLine(true);
                  // Long labels stay on one line and are cut with an ellipsis at the end.
                  chip.setEllipsize(TextUtils.TruncateAt.END);
                  chip.setTextColor(chipTextColor);
                  chip.setTextSize(14.0F);
                  chip.setGravity(Gravity.CENTER);
                  chip.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                  chip.setBackground(RadioStationUtils.createFilledCardBackground(chipBackground, context));
                  // The listener captures this chip's option together with the shared holder and
                  // callback.
                  chip.setOnClickListener(new ClickDispatcher(pickerDialogHolder, onItemSelected, option, 3));
                  ViewGroup.MarginLayoutParams chipParams = new LinearLayout.LayoutParams(-2, -2);
                  // The end margin reuses the 8 dp vertical padding as the gap between chips.
                  chipParams.setMarginEnd(verticalPadding);
                  chipRow.addView(chip, chipParams);
                  ++position;
               }
            }
         }

      }
   }

   static {
      RadioBrowsePickerQuickGroupRenderer instance = new RadioBrowsePickerQuickGroupRenderer();
      INSTANCE = instance;
   }
}
