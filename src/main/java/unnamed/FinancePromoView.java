package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * The radio screen's own promo banner: icon, title, body, footer, an action button and a close
 * button, built in code. The binder fills it from a banner decision.
 */
public final class FinancePromoView extends LinearLayout {
    public final String logTag = "FINANCE_PROMO";
    public final int titleViewId = View.generateViewId();
    public final int bodyViewId = View.generateViewId();
    public final int footerViewId = View.generateViewId();
    /** The clickable area of a network placement; hidden for this view's own promos. */
    public final View rootView;
    public final ImageView iconView;
    public final TextView buttonText;
    private final TextView closeButton;

    public FinancePromoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int pad = Math.round(12f * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        header.addView(iconView, new LayoutParams(pad * 3, pad * 3));
        TextView title = new TextView(context);
        title.setId(titleViewId);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        closeButton = new TextView(context);
        closeButton.setText("\u2715");
        closeButton.setContentDescription(context.getString(R.string.close));
        header.addView(closeButton);
        addView(header);
        TextView body = new TextView(context);
        body.setId(bodyViewId);
        addView(body);
        TextView footer = new TextView(context);
        footer.setId(footerViewId);
        addView(footer);
        buttonText = new TextView(context);
        buttonText.setGravity(Gravity.CENTER);
        addView(buttonText);
        rootView = new View(context);
        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    /** Empties every text so nothing of an earlier promo stays. */
    public void clear() {
        for (int id : new int[] {titleViewId, bodyViewId, footerViewId}) {
            ((TextView) findViewById(id)).setText("");
        }
        buttonText.setText("");
    }

    /** Shows the string resource in the text view with the given id, or hides the view for 0. */
    public void applyResource(int viewId, int resId) {
        TextView view = findViewById(viewId);
        if (resId != 0) {
            view.setText(resId);
            view.setVisibility(VISIBLE);
        } else {
            view.setVisibility(GONE);
        }
    }

    public void setOnInstallClickListener(View.OnClickListener listener) {
        buttonText.setOnClickListener(listener);
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }
}
