/*
 * Adapts a list of items to the platform single-choice row layout and restyles every row it hands
 * out. Text rows get textColor and 20/14 dp padding, and all rows get a filled card background.
 * The row at selectedPosition uses ColorMath.blend of accentColor, 0.18 and the scheme's
 * surfaceColor, while every other row uses accentColor as is.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class ChoiceListAdapter extends ArrayAdapter {
    public final Context context;
    public final int selectedPosition;
    public final int accentColor;
    public final ThemeColors colorScheme;
    public final int textColor;
    /**
     * Used only to convert the padding values to dp.
     */
    public final PodcastEpisodeFragment sizer;

    public ChoiceListAdapter(Context context, int selectedPosition, int accentColor,
                      ThemeColors colorScheme, int textColor,
                      PodcastEpisodeFragment sizer, ArrayList items) {
        super(context, android.R.layout.simple_list_item_single_choice, items);
        this.context = context;
        this.selectedPosition = selectedPosition;
        this.accentColor = accentColor;
        this.colorScheme = colorScheme;
        this.textColor = textColor;
        this.sizer = sizer;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // A row that is not a TextView skips the text color and padding but still gets the card
        // background below.
        TextView textView = view instanceof TextView ? (TextView) view : null;
        if (textView != null) {
            textView.setTextColor(textColor);
            textView.setPadding(sizer.dp(20), sizer.dp(14), sizer.dp(20), sizer.dp(14));
        }
        int color;
        if (position == selectedPosition) {
            color = ColorMath.blend(accentColor, 0.18f, colorScheme.surfaceColor);
        } else {
            color = accentColor;
        }
        view.setBackground(RadioStationUtils.createFilledCardBackground(color, context));
        return view;
    }
}
