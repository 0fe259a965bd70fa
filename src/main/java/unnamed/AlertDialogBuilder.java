/*
 * Chained setters collect a dialog's contents into Params, then create copies them into a new
 * AppAlertDialog and its ControlsHolder, and show does create and then shows the result. Resource
 * setters look their text up through the themed wrapper context at call time, so setting the same
 * field twice keeps the later value.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;

/**
 * Builds an AppAlertDialog: params.title, message or custom params.view, up to three buttons, and whether it
 * can be cancelled. A theme id of 0 takes the context theme's alertDialogTheme.
 */
public class AlertDialogBuilder {
    private final Context context;
    /**
     * The resolved theme id, handed to each dialog that create builds.
     */
    private final int themeResId;
    /**
     * What the dialog will hold; callers may also set these directly.
     */
    public final Params params = new Params();

    public AlertDialogBuilder(Context context, int themeResId) {
        // Resolving first means the wrapper gets the real theme id rather than a possible 0, so
        // getText and views inflated from getContext use the dialog theme.
        this.themeResId = AppAlertDialog.resolveAlertTheme(themeResId, context);
        this.context = new ContextThemeWrapper(context, this.themeResId);
    }

    /**
     * The themed wrapper; views passed to setView that are inflated from it take the dialog's
     * theme.
     */
    public Context getContext() {
        return context;
    }

    public AlertDialogBuilder setTitle(int titleRes) {
        params.title = context.getText(titleRes);
        return this;
    }

    public AlertDialogBuilder setTitle(CharSequence text) {
        params.title = text;
        return this;
    }

    /**
     * Same as setTitle(int).
     */
    public AlertDialogBuilder setTitleResource(int titleRes) {
        return setTitle(titleRes);
    }

    public AlertDialogBuilder setTitleText(CharSequence text) {
        return setTitle(text);
    }

    public AlertDialogBuilder setMessage(int messageRes) {
        params.message = context.getText(messageRes);
        return this;
    }

    public AlertDialogBuilder setMessage(CharSequence text) {
        params.message = text;
        return this;
    }

    public AlertDialogBuilder setMessageResource(int messageRes) {
        return setMessage(messageRes);
    }

    /**
     * Stored next to any message; create hands both to the controller.
     */
    public AlertDialogBuilder setView(View contentView) {
        params.view = contentView;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        // Goes through the text variant so text and listener are stored in one place.
        return setPositiveButtonText(context.getText(textRes), listener);
    }

    public AlertDialogBuilder setPositiveButtonText(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveText = text;
        params.positiveListener = listener;
        return this;
    }

    /**
     * Create adds a button only when its text is set; a listener without text adds nothing.
     */
    public AlertDialogBuilder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
        params.negativeText = context.getText(textRes);
        params.negativeListener = listener;
        return this;
    }

    public AlertDialogBuilder setNeutralButton(int textRes, DialogInterface.OnClickListener listener) {
        params.neutralText = context.getText(textRes);
        params.neutralListener = listener;
        return this;
    }

    public AlertDialogBuilder setNeutralButtonResource(int textRes, DialogInterface.OnClickListener listener) {
        return setNeutralButton(textRes, listener);
    }

    /**
     * Also decides whether touching outside cancels, which create applies.
     */
    public AlertDialogBuilder setCancelable(boolean value) {
        params.cancelable = value;
        return this;
    }

    public AlertDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        params.dismissListener = listener;
        return this;
    }

    /**
     * The dialog with everything set so far; its views are filled when it is first shown.
     */
    public AppAlertDialog create() {
        // The cast holds because the constructor always stores a ContextThemeWrapper.
        AppAlertDialog dialog = new AppAlertDialog((ContextThemeWrapper) context, themeResId);
        ControlsHolder controller = dialog.dialogController;
        // A null title leaves the dialog's own title untouched.
        if (params.title != null) {
            dialog.setTitle(params.title);
        }
        // Message and view are copied as they are, null included; only the title and buttons are
        // guarded.
        controller.message = params.message;
        controller.customView = params.view;
        if (params.positiveText != null) {
            controller.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            controller.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeText, params.negativeListener);
        }
        if (params.neutralText != null) {
            controller.setButton(DialogInterface.BUTTON_NEUTRAL, params.neutralText, params.neutralListener);
        }
        // One flag drives both back-button cancelling and cancelling on an outside touch.
        dialog.setCancelable(params.cancelable);
        dialog.setCanceledOnTouchOutside(params.cancelable);
        // Without a listener the dialog keeps its default dismiss handling.
        if (params.dismissListener != null) {
            dialog.setOnDismissListener(params.dismissListener);
        }
        return dialog;
    }

    public AppAlertDialog show() {
        AppAlertDialog dialog = create();
        dialog.show();
        return dialog;
    }

    /**
     * The contents a builder collects.
     */
    public static final class Params {
        public CharSequence title;
        public CharSequence message;
        public View view;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
        public CharSequence neutralText;
        public DialogInterface.OnClickListener neutralListener;
        /**
         * Defaults to true, so without setCancelable the dialog can be dismissed by back or an
         * outside touch.
         */
        public boolean cancelable = true;
        public DialogInterface.OnDismissListener dismissListener;
    }
}
