/*
 * A modal, focusable drop-down list popup anchored to an AnchorSpinner. show() first computes the
 * width and horizontal offset from the spinner's size, padding, layout direction and the popup
 * background's padding. It then shows the popup and selects and checks the spinner's current item.
 * On the first show only, it adds a global layout listener to the spinner's view tree and gives
 * that listener to a dismiss listener on the popup. setAdapter keeps a typed reference that the
 * width measurement needs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public final class DropdownPopupWindow extends PopupBase implements PopupInterface {
   public final AnchorSpinner anchorView;
   public final Rect tempRect = new Rect();
   public CharSequence hintText;
   public DropdownAdapter adapter;
   public int horizontalOffset;

   public DropdownPopupWindow(AnchorSpinner anchorView, Context context, AttributeSet attrs, int defStyleAttr) {
      // The last argument passes 0 as the default style resource.
      super(context, attrs, defStyleAttr, 0);
      this.anchorView = anchorView;
      // Anchoring is done through the base class field, which is set to the same spinner.
      this.dropDownAnchorView = anchorView;
      this.modal = true;
      this.popup.setFocusable(true);
      this.itemClickListener = new DropdownListener(0, this);
   }

   @Override
   public final CharSequence getHintText() {
      return this.hintText;
   }

   @Override
   public final void setHintText(CharSequence hintText) {
      this.hintText = hintText;
   }

   @Override
   public final void setExtraHorizontalOffset(int offset) {
      this.horizontalOffset = offset;
   }

   @Override
   public final void show(int textDirection, int textAlignment) {
      PopupWindow popup = this.popup;
      // Read before showing, so only a show that opens the popup adds a layout listener; calling
      // show again while it is open adds none.
      boolean wasShowing = popup.isShowing();
      // The content width and dropDownHorizontalOffset are set before show() runs.
      this.computeWidthAndOffset();
      // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, so the popup does not try to interact with
      // the soft keyboard.
      popup.setInputMethodMode(2);
      show();
      DropDownListView listView = this.mDropDownList;
      // Choice mode 1 is ListView.CHOICE_MODE_SINGLE, which makes the setItemChecked call below
      // mark one row.
      listView.setChoiceMode(1);
      listView.setTextDirection(textDirection);
      listView.setTextAlignment(textAlignment);
      AnchorSpinner anchor = this.anchorView;
      int selectedItemPosition = anchor.getSelectedItemPosition();
      DropDownListView currentList = this.mDropDownList;
      // Selection is only applied when the popup actually showed and its list exists.
      if (popup.isShowing() && currentList != null) {
         currentList.setListSelectionHidden(false);
         currentList.setSelection(selectedItemPosition);
         if (currentList.getChoiceMode() != 0) {
            currentList.setItemChecked(selectedItemPosition, true);
         }
      }

      if (!wasShowing) {
         ViewTreeObserver observer = anchor.getViewTreeObserver();
         if (observer != null) {
            // The listener is created once per opening and passed to the dismiss listener as well.
            LayoutChangeHandler layoutListener = new LayoutChangeHandler(2, this);
            observer.addOnGlobalLayoutListener(layoutListener);
            popup.setOnDismissListener(new DismissListener(this, layoutListener));
         }
      }
   }

   @Override
   public final void setAdapter(ListAdapter adapter) {
      // The adapter must be a DropdownAdapter. The cast runs after the base class has taken the
      // adapter, so another type still throws here.
      super.setAdapter(adapter);
      this.adapter = (DropdownAdapter) adapter;
   }

   /**
    * Sets the content width from the spinner's mDropDownWidth mode. It then sets
    * dropDownHorizontalOffset so the list lines up with the spinner's padded content on the
    * leading side. The offset also takes horizontalOffset and the background padding into account.
    */
   public final void computeWidthAndOffset() {
      PopupWindow popup = this.popup;
      Drawable background = popup.getBackground();
      AnchorSpinner anchor = this.anchorView;
      Rect anchorRect = anchor.mTempRect;
      int backgroundPadding;
      if (background != null) {
         // The background padding is read into the spinner's shared mTempRect, which the
         // wrap-content branch below reads again.
         background.getPadding(anchorRect);
         boolean layoutCompatReady = LayoutCompat.enabled;
         int layoutDirection = anchor.getLayoutDirection();
         Rect paddingRect = anchor.mTempRect;
         // Layout direction 1 is View.LAYOUT_DIRECTION_RTL. RTL adds the background's right
         // padding to the offset; LTR subtracts its left padding, moving the popup so its content
         // lines up.
         if (layoutDirection == 1) {
            backgroundPadding = paddingRect.right;
         } else {
            backgroundPadding = -paddingRect.left;
         }
      } else {
         // With no background the insets are zeroed, so the available-width calculation below
         // subtracts nothing.
         backgroundPadding = 0;
         anchorRect.right = 0;
         anchorRect.left = 0;
      }

      int paddingLeft = anchor.getPaddingLeft();
      int paddingRight = anchor.getPaddingRight();
      int width = anchor.getWidth();
      int dropDownWidthSetting = anchor.mDropDownWidth;
      // -2 is LayoutParams.WRAP_CONTENT: the measured content width is capped at the screen width
      // minus background insets, but never goes below the spinner's inner width. Example: spinner
      // 300 wide with padding 10 and 10, content 500, screen 400, insets 8 and 8. The cap is 384,
      // min(500, 384) is 384, and max(384, 280) gives 384.
      if (dropDownWidthSetting == -2) {
         int contentWidth = anchor.compatMeasureContentWidth(this.adapter, popup.getBackground());
         int widthPixels = anchor.getContext().getResources().getDisplayMetrics().widthPixels;
         Rect paddingRect = anchor.mTempRect;
         int availableWidth = widthPixels - paddingRect.left - paddingRect.right;
         setContentWidth(Math.max(contentWidth > availableWidth ? availableWidth : contentWidth,
            width - paddingLeft - paddingRight));
      } else if (dropDownWidthSetting == -1) {
         // -1 is LayoutParams.MATCH_PARENT: the list is as wide as the spinner minus its left and
         // right padding.
         setContentWidth(width - paddingLeft - paddingRight);
      } else {
         // Any other value is used as a width in pixels.
         setContentWidth(dropDownWidthSetting);
      }

      boolean layoutCompatReady = LayoutCompat.enabled;
      // LTR example: paddingLeft 10, horizontalOffset 5, background padding -8 gives an offset of
      // 7. RTL example: width 300, paddingRight 10, dropDownWidth 280, horizontalOffset 5,
      // background padding 8 gives 13, which right-aligns the list inside the spinner's padding.
      this.dropDownHorizontalOffset = anchor.getLayoutDirection() == 1
         ? width - paddingRight - this.dropDownWidth - this.horizontalOffset + backgroundPadding
         : paddingLeft + this.horizontalOffset + backgroundPadding;
   }
}
