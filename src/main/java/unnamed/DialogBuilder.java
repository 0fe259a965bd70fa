/*
 * Collects alert dialog settings into an AlertParams through chainable setters and turns them into
 * an AppAlertDialog in create. Setters only record values, except the resource variants, which
 * resolve text right away through the themed context held by the params. create builds the dialog
 * with the stored theme and copies title, icon, message and buttons into its ControlsHolder. It
 * then inflates and wires a list when items or an adapter were given, and finally applies cancel
 * behaviour and listeners. Because nothing is applied until create, the setters can be called in
 * any order.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.widget.ListView;

public class DialogBuilder {
    public final AlertParams params;
    /**
     * The raw theme argument, handed unchanged to the AppAlertDialog constructor, while the params
     * context uses the theme resolved by AppAlertDialog.resolveAlertTheme.
     */
    public final int theme;

    public DialogBuilder(Context context, int i) {
        this.params = new AlertParams(new ContextThemeWrapper(context, AppAlertDialog.resolveAlertTheme(i, context)));
        this.theme = i;
    }

    public DialogBuilder(Context context) {
        // Resolves the default theme with 0 and passes the result to the main constructor, which
        // resolves it again for the context wrapper.
        this(context, AppAlertDialog.resolveAlertTheme(0, context));
    }

    public DialogBuilder setAdapter(ListAdapter listAdapter, DialogInterface.OnClickListener onClickListener) {
        AlertParams alertParams = this.params;
        alertParams.adapter = listAdapter;
        // setItems and setSingleChoiceItems share this listener field, so whichever of the three
        // runs last decides the item click listener.
        alertParams.itemClickListener = onClickListener;
        return this;
    }

    public DialogBuilder setCancelable(boolean z) {
        this.params.cancelable = z;
        return this;
    }

    public DialogBuilder setIcon(Drawable drawable) {
        this.params.icon = drawable;
        return this;
    }

    public DialogBuilder setItems(CharSequence[] charSequenceArr, DialogInterface.OnClickListener onClickListener) {
        AlertParams alertParams = this.params;
        alertParams.items = charSequenceArr;
        alertParams.itemClickListener = onClickListener;
        return this;
    }

    public DialogBuilder setMessageResource(int i) {
        AlertParams alertParams = this.params;
        // The text is looked up when this is called, through the themed context, not at create
        // time.
        alertParams.message = alertParams.context.getText(i);
        return this;
    }

    public DialogBuilder setMessage(CharSequence charSequence) {
        this.params.message = charSequence;
        return this;
    }

    public DialogBuilder setNegativeButtonText(CharSequence charSequence, DialogInterface.OnClickListener listener) {
        AlertParams alertParams = this.params;
        alertParams.negativeButtonText = charSequence;
        alertParams.negativeButtonListener = listener;
        return this;
    }

    public Context getContext() {
        return this.params.context;
    }

    public DialogBuilder setNeutralButtonResource(int i, DialogInterface.OnClickListener onClickListener) {
        AlertParams alertParams = this.params;
        alertParams.neutralButtonText = alertParams.context.getText(i);
        alertParams.neutralButtonListener = onClickListener;
        return this;
    }

    public DialogBuilder setOnCancelCallback(DialogInterface.OnCancelListener onCancelListener) {
        this.params.cancelListener = onCancelListener;
        return this;
    }

    public DialogBuilder setOnDismissCallback(DialogInterface.OnDismissListener dismissListener) {
        this.params.dismissListener = dismissListener;
        return this;
    }

    public DialogBuilder setPositiveButtonText(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        AlertParams alertParams = this.params;
        alertParams.positiveButtonText = charSequence;
        alertParams.positiveButtonListener = onClickListener;
        return this;
    }

    /**
     * Unlike the other setters this returns nothing, so it must end a call chain; it marks the
     * list as single choice with index i checked.
     */
    public void setSingleChoiceItems(CharSequence[] charSequenceArr, int i, DialogInterface.OnClickListener onClickListener) {
        AlertParams alertParams = this.params;
        alertParams.items = charSequenceArr;
        alertParams.itemClickListener = onClickListener;
        alertParams.checkedItem = i;
        alertParams.singleChoice = true;
    }

    public DialogBuilder setTitleResource(int i) {
        AlertParams alertParams = this.params;
        alertParams.title = alertParams.context.getText(i);
        return this;
    }

    public DialogBuilder setNegativeButton(int i, DialogInterface.OnClickListener onClickListener) {
        AlertParams alertParams = this.params;
        alertParams.negativeButtonText = alertParams.context.getText(i);
        alertParams.negativeButtonListener = onClickListener;
        return this;
    }

    public DialogBuilder setPositiveButton(int i, DialogInterface.OnClickListener onClickListener) {
        AlertParams alertParams = this.params;
        alertParams.positiveButtonText = alertParams.context.getText(i);
        alertParams.positiveButtonListener = onClickListener;
        return this;
    }

    public DialogBuilder setTitle(CharSequence charSequence) {
        this.params.title = charSequence;
        return this;
    }

    public DialogBuilder setView(View view) {
        this.params.view = view;
        return this;
    }

    public AppAlertDialog create() {
        ListAdapter listAdapter;
        AlertParams alertParams = this.params;
        AppAlertDialog appAlertDialog = new AppAlertDialog(alertParams.context, this.theme);
        View view2 = alertParams.customView;
        ControlsHolder controlsHolder = appAlertDialog.dialogController;
        // A custom title view takes the place of the title text and both icon forms, which are
        // then ignored.
        if (view2 != null) {
            controlsHolder.customTitleView = view2;
        } else {
            CharSequence charSequence = alertParams.title;
            if (charSequence != null) {
                controlsHolder.title = charSequence;
                // The views may not exist yet, so the value is kept on the holder and pushed into
                // the view only when the view is already there.
                TextView textView = controlsHolder.titleView;
                if (textView != null) {
                    textView.setText(charSequence);
                }
            }
            Drawable drawable = alertParams.icon;
            if (drawable != null) {
                controlsHolder.iconDrawable = drawable;
                controlsHolder.iconResId = 0;
                ImageView imageView = controlsHolder.iconView;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    controlsHolder.iconView.setImageDrawable(drawable);
                }
            }
            // The icon resource id is applied after the drawable and clears it, so when both are
            // set the id wins: an icon plus iconId 5 leaves iconDrawable null and iconResId 5.
            int i = alertParams.iconId;
            if (i != 0) {
                controlsHolder.iconDrawable = null;
                controlsHolder.iconResId = i;
                ImageView imageView2 = controlsHolder.iconView;
                if (imageView2 != null) {
                    if (i != 0) {
                        imageView2.setVisibility(View.VISIBLE);
                        controlsHolder.iconView.setImageResource(controlsHolder.iconResId);
                    } else {
                        imageView2.setVisibility(View.GONE);
                    }
                }
            }
        }
        CharSequence charSequence2 = alertParams.message;
        if (charSequence2 != null) {
            controlsHolder.message = charSequence2;
            TextView textView2 = controlsHolder.messageView;
            if (textView2 != null) {
                textView2.setText(charSequence2);
            }
        }
        CharSequence charSequence3 = alertParams.positiveButtonText;
        if (charSequence3 != null) {
            // The ids -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
            // BUTTON_NEUTRAL, and a button is added only if its text was set, whatever its
            // listener.
            controlsHolder.setButton(-1, charSequence3, alertParams.positiveButtonListener);
        }
        CharSequence charSequence4 = alertParams.negativeButtonText;
        if (charSequence4 != null) {
            controlsHolder.setButton(-2, charSequence4, alertParams.negativeButtonListener);
        }
        CharSequence charSequence5 = alertParams.neutralButtonText;
        if (charSequence5 != null) {
            controlsHolder.setButton(-3, charSequence5, alertParams.neutralButtonListener);
        }
        // In multi-choice mode the items always get a MultiChoiceItemsAdapter. Otherwise a
        // supplied adapter wins over items, and plain items are wrapped in an ItemsAdapter bound
        // to android.R.id.text1 with the single-choice or plain row layout.
        if (alertParams.items != null || alertParams.adapter != null) {
            ListView alertController$RecycleListView = (ListView) alertParams.inflater.inflate(controlsHolder.listLayout, null);
            if (alertParams.multiChoice) {
                listAdapter = new MultiChoiceItemsAdapter(alertParams, alertParams.context, controlsHolder.multiChoiceItemLayout, alertParams.items, alertController$RecycleListView);
            } else {
                int i2 = alertParams.singleChoice ? controlsHolder.singleChoiceItemLayout : controlsHolder.listItemLayout;
                listAdapter = alertParams.adapter;
                if (listAdapter == null) {
                    listAdapter = new ItemsAdapter(alertParams.context, i2, android.R.id.text1, alertParams.items);
                }
            }
            controlsHolder.listAdapter = listAdapter;
            controlsHolder.checkedItem = alertParams.checkedItem;
            // A listener given through setItems, setAdapter or setSingleChoiceItems takes
            // priority, and the titleContent handler is installed only when there is none.
            if (alertParams.itemClickListener != null) {
                alertController$RecycleListView.setOnItemClickListener(new ItemClickHandler(alertParams, controlsHolder));
            } else if (alertParams.titleContent != null) {
                alertController$RecycleListView.setOnItemClickListener(new ItemClickListener(alertParams, alertController$RecycleListView, controlsHolder));
            }
            // Choice mode 1 is ListView.CHOICE_MODE_SINGLE and 2 is CHOICE_MODE_MULTIPLE, while
            // plain lists keep the default mode.
            if (alertParams.singleChoice) {
                alertController$RecycleListView.setChoiceMode(1);
            } else if (alertParams.multiChoice) {
                alertController$RecycleListView.setChoiceMode(2);
            }
            controlsHolder.listView = alertController$RecycleListView;
        }
        View view3 = alertParams.view;
        if (view3 != null) {
            controlsHolder.customView = view3;
            // A content view set through setView is stored with viewSpacingSpecified false,
            // marking that no explicit spacing was given for it.
            controlsHolder.viewSpacingSpecified = false;
        }
        appAlertDialog.setCancelable(alertParams.cancelable);
        // Cancelable dialogs also close on a touch outside; when cancelable is false this call is
        // skipped and only setCancelable(false) applies.
        if (alertParams.cancelable) {
            appAlertDialog.setCanceledOnTouchOutside(true);
        }
        // Both listeners are set even when null, replacing any earlier ones, while the key
        // listener is set only when present.
        appAlertDialog.setOnCancelListener(alertParams.cancelListener);
        appAlertDialog.setOnDismissListener(alertParams.dismissListener);
        DialogInterface.OnKeyListener keyListener = alertParams.keyListener;
        if (keyListener != null) {
            appAlertDialog.setOnKeyListener(keyListener);
        }
        return appAlertDialog;
    }
}
