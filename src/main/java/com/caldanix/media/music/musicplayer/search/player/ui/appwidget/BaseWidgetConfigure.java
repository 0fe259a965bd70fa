/*
 * Lets the user choose two widget colours and applies them to the home-screen widgets. The current
 * primary and secondary colours are read from SettingsManager, and the layout is built in code:
 * one horizontal chip row per palette, plus a Done button. A chip tap passes its position on. The
 * static onPrimaryColorSelected and onSecondaryColorSelected turn that position into a colour from
 * COLORS or TEXT_COLORS and hold it in a field. Done writes both colours, refreshes every widget
 * for the new theme, and returns RESULT_OK carrying the widget id.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.widgets.BaseWidgetProvider;

import unnamed.AppActivity;
import unnamed.SettingsManager;

/**
 * Widget configuration screen: the user picks the primary (background) and secondary (text and
 * icon) colours of the home-screen widgets, which are then repainted.
 */
public class BaseWidgetConfigure extends AppActivity {
    /**
     * Ten background colours, indexed by chip position. Each has alpha 0xE6 (230 of 255, about 90%
     * opaque) except the last, which is fully transparent.
     */
    static final int[] COLORS = {
            0xE6212121, 0xE6000000, 0xE6FFFFFF, 0xE61565C0, 0xE62E7D32,
            0xE6C62828, 0xE66A1B9A, 0xE6EF6C00, 0xE600838F, 0x00000000
    };
    /**
     * Nine opaque text and icon colours. This array is indexed separately from COLORS, so the two
     * rows have different lengths.
     */
    static final int[] TEXT_COLORS = {
            Color.WHITE, Color.BLACK, 0xFFB0BEC5, 0xFF90CAF9, 0xFFA5D6A7,
            0xFFEF9A9A, 0xFFCE93D8, 0xFFFFCC80, 0xFF80DEEA
    };
    /**
     * Stays INVALID_APPWIDGET_ID when the launching intent has no id, and that value is then
     * returned unchanged by save.
     */
    private int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    /**
     * Seeded from the saved preferences, so pressing Done without tapping a chip writes the same
     * colours back.
     */
    int primaryColor;
    int secondaryColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Backing out leaves the widget unplaced.
        setResult(RESULT_CANCELED);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // An intent whose extras lack the id leaves appWidgetId as INVALID_APPWIDGET_ID.
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        primaryColor = SettingsManager.getIntPref(BaseWidgetProvider.PREF_PRIMARY_COLOR, BaseWidgetProvider.DEFAULT_PRIMARY_COLOR);
        secondaryColor = SettingsManager.getIntPref(BaseWidgetProvider.PREF_SECONDARY_COLOR, BaseWidgetProvider.DEFAULT_SECONDARY_COLOR);

        // Converts 16 dp to pixels; at density 2.0 this is 32 px. The cast truncates any fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        // The same listener class serves both rows. Its second argument, 0 here and 1 below, tells
        // the rows apart.
        root.addView(chipRow(COLORS, new ColorChipSelectionListener(this, 0)));
        root.addView(chipRow(TEXT_COLORS, new ColorChipSelectionListener(this, 1)));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> save());
        root.addView(done);
        setContentView(root);
    }

    private RecyclerView chipRow(int[] colors, ColorChipAdapter.Listener listener) {
        RecyclerView row = new RecyclerView(this);
        row.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        row.setAdapter(new ColorChipAdapter(colors, listener));
        return row;
    }

    public static void onPrimaryColorSelected(BaseWidgetConfigure configure, int position) {
        // The position must come from the row built on COLORS, which has ten chips.
        configure.primaryColor = COLORS[position];
    }

    public static void onSecondaryColorSelected(BaseWidgetConfigure configure, int position) {
        // The position must come from the row built on TEXT_COLORS, which has nine chips.
        configure.secondaryColor = TEXT_COLORS[position];
    }

    private void save() {
        // The value comes first and the key second in this call.
        SettingsManager.putIntPref(primaryColor, BaseWidgetProvider.PREF_PRIMARY_COLOR);
        SettingsManager.putIntPref(secondaryColor, BaseWidgetProvider.PREF_SECONDARY_COLOR);
        // The preferences are written before the refresh, so the widgets redraw with the new
        // colours.
        BaseWidgetProvider.refreshAllForTheme(getApplicationContext());
        // The widget id goes back in the result, as the app-widget configuration contract expects
        // of RESULT_OK.
        setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        finish();
    }

    /**
     * One round chip per colour; a tap reports the chip's position.
     */
    public static final class ColorChipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Receives the position of the tapped chip.
         */
        public interface Listener {
            void onSelected(int position);
        }

        private final int[] colors;
        private final Listener listener;

        ColorChipAdapter(int[] colors, Listener listener) {
            this.colors = colors;
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each chip is 40 dp square with a margin of one eighth of that. At density 3 this
            // gives a 120 px chip with 15 px margins.
            int size = (int) (40 * parent.getResources().getDisplayMetrics().density);
            View chip = new View(parent.getContext());
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            chip.setLayoutParams(params);
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(chip) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(colors[position]);
            // A 2 px grey ring keeps the transparent chip, and chips close to the background
            // colour, visible.
            circle.setStroke(2, Color.GRAY);
            holder.itemView.setBackground(circle);
            // The position is read when the chip is tapped rather than captured at bind time, so
            // it stays correct after the holder is rebound.
            holder.itemView.setOnClickListener(v -> listener.onSelected(holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return colors.length;
        }
    }
}
