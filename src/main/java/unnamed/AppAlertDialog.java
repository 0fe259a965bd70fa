/*
 * Shows an alert dialog whose views are built once, in onCreate, from the values held in a
 * ControlsHolder: the message, up to three button labels, the title and icon, a custom view or
 * custom title view, and a list with its adapter and checked item. The constructor picks the theme
 * and creates that holder. Callers must fill the holder before the dialog is created, because
 * onCreate reads it only then. onCreate stores the views it finds back into the holder, and
 * getButtonByWhich, the key handlers and setTitle use them later.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.widget.ListView;
import androidx.core.widget.NestedScrollView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.WeakHashMap;

public class AppAlertDialog extends AppCompatDialog implements DialogInterface {
    /**
     * State shared by the constructor, onCreate and the other methods. It carries the
     * configuration that onCreate reads and receives the button, scroll, message, title and icon
     * views that onCreate looks up.
     */
    public final ControlsHolder dialogController;

    public AppAlertDialog(ContextThemeWrapper contextThemeWrapper, int themeResId) {
        // The theme is resolved before super runs, so the dialog is built with it. The holder is
        // made afterwards because it needs the dialog's context and window, which exist only once
        // super returns.
        super(contextThemeWrapper, resolveAlertTheme(themeResId, contextThemeWrapper));
        this.dialogController = new ControlsHolder(getContext(), this, getWindow());
    }

    /**
     * An id of at least 1 << 24 (16777216), whose top byte is nonzero, is returned unchanged as a
     * theme resource. Anything smaller falls back to the alertDialogTheme attribute of the
     * context's theme. Example: 0 >>> 24 is 0, so 0 yields the theme's alert dialog theme.
     */
    public static int resolveAlertTheme(int themeResId, Context context) {
        if ((themeResId >>> 24) >= 1) {
            return themeResId;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    /**
     * Anything other than the three DialogInterface buttons returns null.
     */
    public final Button getButtonByWhich(int i) {
        ControlsHolder controlsHolder = this.dialogController;
        // The buttons are assigned only in onCreate, so before the dialog is created this returns
        // null even for the three known values.
        switch (i) {
            case DialogInterface.BUTTON_NEUTRAL:
                return controlsHolder.neutralButton;
            case DialogInterface.BUTTON_NEGATIVE:
                return controlsHolder.negativeButton;
            case DialogInterface.BUTTON_POSITIVE:
                return controlsHolder.positiveButton;
            default:
                controlsHolder.getClass();
                return null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ControlsHolder controlsHolder = this.dialogController;
        int dialogLayout = controlsHolder.layoutResId;
        // Inflating the layout must come first, because every lookup below depends on it. The
        // layout must contain parentPanel, customPanel, the scroll view and the three buttons,
        // since these are used without null checks.
        controlsHolder.dialog.setContentView(dialogLayout);
        Context context = controlsHolder.context;
        Window window = controlsHolder.window;
        View parentPanel = window.findViewById(R.id.parentPanel);
        View topPanel = parentPanel.findViewById(R.id.topPanel);
        View contentPanel = parentPanel.findViewById(R.id.contentPanel);
        View buttonPanel = parentPanel.findViewById(R.id.buttonPanel);
        ViewGroup customPanel = (ViewGroup) parentPanel.findViewById(R.id.customPanel);

        View customView = controlsHolder.customView;
        boolean hasCustomView = customView != null;
        // FLAG_ALT_FOCUSABLE_IM is set unless the custom view is one isEmptyCustomView
        // accepts.
        if (!hasCustomView || !ControlsHolder.isEmptyCustomView(customView)) {
            window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }

        if (hasCustomView) {
            FrameLayout customPanelCont = (FrameLayout) window.findViewById(R.id.custom);
            // -1 is MATCH_PARENT, so the custom view fills the custom frame in both directions.
            // customViewNoPadding also removes the frame's padding.
            customPanelCont.addView(customView, new ViewGroup.LayoutParams(-1, -1));
            if (controlsHolder.customViewNoPadding) {
                customPanelCont.setPadding(0, 0, 0, 0);
            }
            // When a list is present as well, a weight of 0 stops the custom panel from taking a
            // share of the leftover space in its LinearLayout parent.
            if (controlsHolder.listView != null) {
                ((LinearLayout.LayoutParams) customPanel.getLayoutParams()).weight = 0.0F;
            }
        } else {
            // A hidden custom panel makes hasCustomPanel false below, and that is the condition
            // for setting up the scroll indicators.
            customPanel.setVisibility(View.GONE);
        }

        // customPanel may hold its own topPanel, contentPanel and buttonPanel. pickPanel receives
        // each of these together with its counterpart from parentPanel, and returns the panel that
        // then gets the title, the message and the buttons.
        View customTopPanel = customPanel.findViewById(R.id.topPanel);
        View customContentPanel = customPanel.findViewById(R.id.contentPanel);
        View customButtonPanel = customPanel.findViewById(R.id.buttonPanel);
        ViewGroup titlePanel = ControlsHolder.pickPanel(customTopPanel, topPanel);
        ViewGroup bodyPanel = ControlsHolder.pickPanel(customContentPanel, contentPanel);
        View buttonsPanel = ControlsHolder.pickPanel(customButtonPanel, buttonPanel);
        (controlsHolder.scrollView = (NestedScrollView) window.findViewById(R.id.scrollView)).setFocusable(false);
        // The scroll view found just above is made unfocusable and non-nested. onKeyDown and
        // onKeyUp still hand it key events through executeKeyEvent.
        controlsHolder.scrollView.setNestedScrollingEnabled(false);
        TextView textView = (TextView) bodyPanel.findViewById(android.R.id.message);
        controlsHolder.messageView = textView;
        if (textView != null) {
            CharSequence message = controlsHolder.message;
            if (message != null) {
                textView.setText(message);
            } else {
                // With no message, the text view is hidden and taken out of the scroll view. If a
                // list exists, the list takes the scroll view's place at the same child index and
                // fills it (-1, -1). Otherwise the whole body panel is hidden.
                textView.setVisibility(View.GONE);
                controlsHolder.scrollView.removeView(controlsHolder.messageView);
                if (controlsHolder.listView != null) {
                    ViewGroup scrollParent = (ViewGroup) controlsHolder.scrollView.getParent();
                    int childIndex = scrollParent.indexOfChild(controlsHolder.scrollView);
                    scrollParent.removeViewAt(childIndex);
                    scrollParent.addView(controlsHolder.listView, childIndex, new ViewGroup.LayoutParams(-1, -1));
                } else {
                    bodyPanel.setVisibility(View.GONE);
                }
            }
        }

        // Bit flags of the visible buttons: 1 positive, 2 negative, 4 neutral
        Button positiveButton = controlsHolder.positiveButton = (Button) buttonsPanel.findViewById(android.R.id.button1);
        TaggedClickListener taggedClickListener = controlsHolder.buttonClickListener;
        positiveButton.setOnClickListener(taggedClickListener);
        int visibleButtons;
        // TextUtils.isEmpty treats a null label and an empty label alike, so a button without a
        // label is hidden and adds no bit to the mask.
        if (TextUtils.isEmpty(controlsHolder.positiveText)) {
            controlsHolder.positiveButton.setVisibility(View.GONE);
            visibleButtons = 0;
        } else {
            controlsHolder.positiveButton.setText(controlsHolder.positiveText);
            controlsHolder.positiveButton.setVisibility(View.VISIBLE);
            visibleButtons = 1;
        }
        (controlsHolder.negativeButton = (Button) buttonsPanel.findViewById(android.R.id.button2)).setOnClickListener(taggedClickListener);
        if (TextUtils.isEmpty(controlsHolder.negativeText)) {
            controlsHolder.negativeButton.setVisibility(View.GONE);
        } else {
            controlsHolder.negativeButton.setText(controlsHolder.negativeText);
            controlsHolder.negativeButton.setVisibility(View.VISIBLE);
            visibleButtons |= 2;
        }
        (controlsHolder.neutralButton = (Button) buttonsPanel.findViewById(android.R.id.button3)).setOnClickListener(taggedClickListener);
        if (TextUtils.isEmpty(controlsHolder.neutralText)) {
            controlsHolder.neutralButton.setVisibility(View.GONE);
        } else {
            controlsHolder.neutralButton.setText(controlsHolder.neutralText);
            controlsHolder.neutralButton.setVisibility(View.VISIBLE);
            visibleButtons |= 4;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogCenterButtons, typedValue, true);
        // Centering applies only when exactly one button is visible (mask 1, 2 or 4). That button
        // gets gravity 1, which is Gravity.CENTER_HORIZONTAL, and weight 0.5. With positive and
        // negative both shown the mask is 3, so no branch runs and the layouts stay as inflated.
        if (typedValue.data != 0) {
            if (visibleButtons == 1) {
                View btn = controlsHolder.positiveButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btn.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5F;
                btn.setLayoutParams(layoutParams);
            } else if (visibleButtons == 2) {
                View btn = controlsHolder.negativeButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btn.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5F;
                btn.setLayoutParams(layoutParams);
            } else if (visibleButtons == 4) {
                View btn = controlsHolder.neutralButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btn.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5F;
                btn.setLayoutParams(layoutParams);
            }
        }
        // A mask of 0 means no button has a label, so the whole button panel is hidden and
        // hasButtonPanel below reads false.
        if (visibleButtons == 0) {
            buttonsPanel.setVisibility(View.GONE);
        }

        // A custom title view replaces the standard title. It is inserted first in the title panel
        // at full width and wrap-content height (-1, -2), and title_template is hidden. In this
        // branch iconView and titleView stay unassigned.
        if (controlsHolder.customTitleView != null) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
            titlePanel.addView(controlsHolder.customTitleView, 0, layoutParams);
            window.findViewById(R.id.title_template).setVisibility(View.GONE);
        } else {
            controlsHolder.iconView = (ImageView) window.findViewById(android.R.id.icon);
            // iconView is looked up even when the title ends up hidden. A title shows only when it
            // is non-empty and showTitle is set.
            if (!TextUtils.isEmpty(controlsHolder.title) && controlsHolder.showTitle) {
                (controlsHolder.titleView = (TextView) window.findViewById(R.id.alertTitle)).setText(controlsHolder.title);
                int iconResId = controlsHolder.iconResId;
                // A nonzero iconResId wins over iconDrawable. When neither is set, the title view
                // takes over the icon view's four paddings and the icon is hidden.
                if (iconResId != 0) {
                    controlsHolder.iconView.setImageResource(iconResId);
                } else {
                    Drawable iconDrawable = controlsHolder.iconDrawable;
                    if (iconDrawable != null) {
                        controlsHolder.iconView.setImageDrawable(iconDrawable);
                    } else {
                        controlsHolder.titleView.setPadding(controlsHolder.iconView.getPaddingLeft(), controlsHolder.iconView.getPaddingTop(),
                                controlsHolder.iconView.getPaddingRight(), controlsHolder.iconView.getPaddingBottom());
                        controlsHolder.iconView.setVisibility(View.GONE);
                    }
                }
            } else {
                // In this branch titleView stays null, so a later setTitle only stores the text.
                window.findViewById(R.id.title_template).setVisibility(View.GONE);
                controlsHolder.iconView.setVisibility(View.GONE);
                titlePanel.setVisibility(View.GONE);
            }
        }

        // These flags read visibility after all the hiding above, so this step must stay after the
        // button and title steps.
        boolean hasCustomPanel = customPanel.getVisibility() != View.GONE;
        boolean hasTitlePanel = titlePanel != null && titlePanel.getVisibility() != View.GONE;
        boolean hasButtonPanel = buttonsPanel.getVisibility() != View.GONE;
        // The spacers exist only in some layouts, hence the null checks. One is shown when there
        // are no buttons, and the other when there is no title.
        if (!hasButtonPanel) {
            View textSpacer = bodyPanel.findViewById(R.id.textSpacerNoButtons);
            if (textSpacer != null) {
                textSpacer.setVisibility(View.VISIBLE);
            }
        }
        if (hasTitlePanel) {
            ViewGroup scrollView = controlsHolder.scrollView;
            if (scrollView != null) {
                scrollView.setClipToPadding(true);
            }
            View divider;
            // The divider under the title is shown only when a message or a list follows it. With
            // neither, divider stays null.
            if (controlsHolder.message == null && controlsHolder.listView == null) {
                divider = null;
            } else {
                divider = titlePanel.findViewById(R.id.titleDividerNoCustom);
            }
            if (divider != null) {
                divider.setVisibility(View.VISIBLE);
            }
        } else {
            View textSpacer = bodyPanel.findViewById(R.id.textSpacerNoTitle);
            if (textSpacer != null) {
                textSpacer.setVisibility(View.VISIBLE);
            }
        }
        ListView listView = controlsHolder.listView;
        if (listView != null) {
            // Only the missing sides change. Without a title, the top padding becomes the no-title
            // dimension; without buttons, the bottom padding becomes the no-buttons dimension.
            // Sides that have a panel keep the list's own padding.
            if (!hasButtonPanel || !hasTitlePanel) {
                // The list's own paddings for a missing title or missing buttons.
                int paddingTopNoTitle = context.getResources().getDimensionPixelOffset(R.dimen.abc_dialog_list_padding_top_no_title);
                int paddingBottomNoButtons = context.getResources().getDimensionPixelOffset(R.dimen.abc_dialog_list_padding_bottom_no_buttons);
                listView.setPadding(listView.getPaddingLeft(), hasTitlePanel ? listView.getPaddingTop() : paddingTopNoTitle,
                        listView.getPaddingRight(), hasButtonPanel ? listView.getPaddingBottom() : paddingBottomNoButtons);
            }
        }
        // Indicators are set only when there is no custom panel, on the list if there is one and
        // otherwise on the scroll view. The value gets 1 for a visible title and 2 for visible
        // buttons, so a title alone gives 1. It is passed with 3 as the last argument, and then
        // the indicatorUp and indicatorDown views are removed from bodyPanel.
        if (!hasCustomPanel) {
            ViewGroup scrollingContent = controlsHolder.listView;
            if (scrollingContent == null) {
                scrollingContent = controlsHolder.scrollView;
            }
            if (scrollingContent != null) {
                int indicators = (hasTitlePanel ? 1 : 0) | (hasButtonPanel ? 2 : 0);
                View indicatorUp = window.findViewById(R.id.scrollIndicatorUp);
                View indicatorDown = window.findViewById(R.id.scrollIndicatorDown);
                WeakHashMap viewStates = ViewCompatHelper.viewMap;
                ViewInsetsUtils.setScrollIndicatorsCompat(scrollingContent, indicators, 3);
                if (indicatorUp != null) {
                    bodyPanel.removeView(indicatorUp);
                }
                if (indicatorDown != null) {
                    bodyPanel.removeView(indicatorDown);
                }
            }
        }
        ListView adapterList = controlsHolder.listView;
        if (adapterList != null) {
            ListAdapter listAdapter = controlsHolder.listAdapter;
            if (listAdapter != null) {
                adapterList.setAdapter(listAdapter);
                int checkedItemPosition = controlsHolder.checkedItem;
                // A checkedItem of -1 or below means nothing is checked. For example, 2 checks the
                // third row and scrolls to it. This runs only when both a list and an adapter
                // exist.
                if (checkedItemPosition > -1) {
                    adapterList.setItemChecked(checkedItemPosition, true);
                    adapterList.setSelection(checkedItemPosition);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Key events go to the scroll view first. If executeKeyEvent consumes an event, the
        // dialog's default handling is skipped. onKeyUp follows the same rule.
        NestedScrollView scrollView = this.dialogController.scrollView;
        if (scrollView != null && scrollView.executeKeyEvent(keyEvent)) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        NestedScrollView scrollView = this.dialogController.scrollView;
        if (scrollView != null && scrollView.executeKeyEvent(keyEvent)) {
            return true;
        }
        return super.onKeyUp(keyCode, keyEvent);
    }

    @Override
    public final void setTitle(CharSequence title) {
        // The title is stored so that onCreate uses it if the dialog is not built yet. The visible
        // view is updated only when onCreate has assigned titleView.
        super.setTitle(title);
        ControlsHolder controlsHolder = this.dialogController;
        controlsHolder.title = title;
        TextView textView = controlsHolder.titleView;
        if (textView != null) {
            textView.setText(title);
        }
    }
}
