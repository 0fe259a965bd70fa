package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * The content and views of an AppAlertDialog: what the builder sets before the dialog is shown,
 * and the views onCreate finds for it. Button clicks go through a handler as messages, and each
 * click dismisses the dialog after its listener ran.
 */
public final class ControlsHolder {
    public final Context context;
    public final AppAlertDialog dialog;
    public final Window window;
    public final int layoutResId;
    public final int listLayout;
    public final int multiChoiceItemLayout;
    public final int singleChoiceItemLayout;
    public final int listItemLayout;
    public final boolean showTitle;

    public CharSequence title;
    public CharSequence message;
    public View customTitleView;
    public View customView;
    public boolean customViewNoPadding;
    public boolean viewSpacingSpecified;
    public ListView listView;
    public ListAdapter listAdapter;
    public int checkedItem = -1;
    public int iconResId;
    public Drawable iconDrawable;

    public Button positiveButton;
    public CharSequence positiveText;
    public Message positiveMessage;
    public Button negativeButton;
    public CharSequence negativeText;
    public Message negativeMessage;
    public Button neutralButton;
    public CharSequence neutralText;
    public Message neutralMessage;

    public NestedScrollView scrollView;
    public TextView titleView;
    public TextView messageView;
    public ImageView iconView;

    /** Sends the button messages: a listener's message calls it, message 1 dismisses payload. */
    public final Handler handler;
    public final DialogInterface payload;
    public final TaggedClickListener buttonClickListener = new TaggedClickListener(1, this);

    public ControlsHolder(Context context, AppAlertDialog dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        this.payload = dialog;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    ((DialogInterface) msg.obj).dismiss();
                } else {
                    ((DialogInterface.OnClickListener) msg.obj).onClick(ControlsHolder.this.dialog, msg.what);
                }
            }
        };
        TypedArray a = context.obtainStyledAttributes(null, R.styleable.AlertDialog, R.attr.alertDialogStyle, 0);
        layoutResId = a.getResourceId(R.styleable.AlertDialog_android_layout, 0);
        listLayout = a.getResourceId(R.styleable.AlertDialog_listLayout, 0);
        multiChoiceItemLayout = a.getResourceId(R.styleable.AlertDialog_multiChoiceItemLayout, 0);
        singleChoiceItemLayout = a.getResourceId(R.styleable.AlertDialog_singleChoiceItemLayout, 0);
        listItemLayout = a.getResourceId(R.styleable.AlertDialog_listItemLayout, 0);
        showTitle = a.getBoolean(R.styleable.AlertDialog_showTitle, true);
        a.recycle();
        // The dialog draws its own title.
        dialog.supportRequestWindowFeature(1);
    }

    /**
     * Sets a button's text and the listener its click calls; which is DialogInterface's
     * BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL.
     */
    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        Message msg = listener != null ? handler.obtainMessage(which, listener) : null;
        switch (which) {
            case DialogInterface.BUTTON_NEUTRAL:
                neutralText = text;
                neutralMessage = msg;
                return;
            case DialogInterface.BUTTON_NEGATIVE:
                negativeText = text;
                negativeMessage = msg;
                return;
            case DialogInterface.BUTTON_POSITIVE:
                positiveText = text;
                positiveMessage = msg;
                return;
            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }

    /** Whether the view, or a view inside it, takes text input. */
    public static boolean isEmptyCustomView(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            if (isEmptyCustomView(group.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The panel to use: the custom one when there is one (the default one then leaves its
     * parent), else the default one; a stub is inflated first.
     */
    public static ViewGroup pickPanel(View customPanel, View defaultPanel) {
        if (customPanel == null) {
            if (defaultPanel instanceof ViewStub) {
                defaultPanel = ((ViewStub) defaultPanel).inflate();
            }
            return (ViewGroup) defaultPanel;
        }
        if (defaultPanel != null) {
            ViewGroup parent = (ViewGroup) defaultPanel.getParent();
            if (parent != null) {
                parent.removeView(defaultPanel);
            }
        }
        if (customPanel instanceof ViewStub) {
            customPanel = ((ViewStub) customPanel).inflate();
        }
        return (ViewGroup) customPanel;
    }
}
