/*
 * Shows a single-choice list dialog of a fixed color palette. It reports the chosen color and the
 * dismissal through ColorCallback. Builder records the title and a preselected color, and the
 * other Builder options do not affect the dialog. show() finds the preselected index, tracks the
 * current pick in a one-element array that the click listener updates, and passes that value to
 * the callback when OK is pressed.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import unnamed.AlertParams;
import unnamed.DialogBuilder;
import unnamed.AppAlertDialog;
import unnamed.DebugLogger;
import unnamed.RadioStationUtils;

public final class ColorChooserDialogCompat {
    /**
     * There are 13 entries. Adapter positions and list click indexes refer directly into this
     * array.
     */
    private static final int[] DEFAULT_COLORS = new int[] {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3, 0xFF009688, 0xFF4CAF50,
            0xFFFF9800, 0xFFFF5722, 0xFF795548, 0xFF607D8B, 0xFF000000, 0xFFFFFFFF
    };

    public interface ColorCallback {
        void onColorSelection(ColorChooserDialogCompat dialog, int selectedColor);
        void onColorChooserDismissed(ColorChooserDialogCompat dialog);
    }

    public static final class Builder {
        private final Context context;
        private final int titleRes;
        /**
         * If preselect is never called, the first palette entry is preselected.
         */
        private int preselectedColor = DEFAULT_COLORS[0];

        public Builder(Context context, int titleRes) {
            this.context = context;
            this.titleRes = titleRes;
        }

        public Builder preselect(int color) {
            preselectedColor = color;
            return this;
        }

        public Builder accentMode(boolean ignored) {
            return this;
        }

        public Builder allowUserColorInput(boolean ignored) {
            return this;
        }

        public Builder allowUserColorInputAlpha(boolean ignored) {
            return this;
        }

        public Builder dynamicButtonColor(boolean ignored) {
            return this;
        }

        public ColorChooserDialogCompat build() {
            return new ColorChooserDialogCompat(context, titleRes, preselectedColor);
        }

        /**
         * Builds the dialog and shows it in a single call.
         */
        public ColorChooserDialogCompat show(DebugLogger ignored, ColorCallback callback) {
            return build().show(ignored, callback);
        }
    }

    private final Context context;
    private final int titleRes;
    private final int preselectedColor;

    private ColorChooserDialogCompat(Context context, int titleRes, int preselectedColor) {
        this.context = context;
        this.titleRes = titleRes;
        this.preselectedColor = preselectedColor;
    }

    public ColorChooserDialogCompat show(DebugLogger ignored, ColorCallback callback) {
        // A preselected value that is not in the palette leaves the index at 0. Example:
        // preselecting the fifth entry, 0xFF2196F3, gives index 4.
        int selectedIndex = 0;
        for (int i = 0; i < DEFAULT_COLORS.length; i++) {
            if (DEFAULT_COLORS[i] == preselectedColor) {
                selectedIndex = i;
                break;
            }
        }

        // A one-element array lets the click lambda change the pick, and the OK lambda reads that
        // change.
        final int[] selected = new int[] {DEFAULT_COLORS[selectedIndex]};
        ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(
                context,
                android.R.layout.select_dialog_singlechoice) {
            @Override
            public TextView getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // Each row is labelled "Color" and gets an 18dp oval swatch of
                // DEFAULT_COLORS[position], drawn at the start edge with a 10dp gap.
                if (view instanceof CheckedTextView) {
                    TextView textView = (TextView) view;
                    textView.setText("Color");
                    int swatchSize = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            18,
                            context.getResources().getDisplayMetrics());
                    int spacing = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10,
                            context.getResources().getDisplayMetrics());
                    GradientDrawable swatch = new GradientDrawable();
                    swatch.setShape(GradientDrawable.OVAL);
                    swatch.setColor(DEFAULT_COLORS[position]);
                    swatch.setSize(swatchSize, swatchSize);
                    textView.setCompoundDrawablePadding(spacing);
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(swatch, null, null, null);
                }
                return (TextView) view;
            }
        };
        // Every palette entry is added in order, so the adapter's count and positions match
        // DEFAULT_COLORS.
        for (int color : DEFAULT_COLORS) {
            adapter.add(color);
        }

        DialogBuilder builder = new DialogBuilder(context);
        builder.setTitleResource(titleRes);
        // Single-choice list of color swatches
        AlertParams params = builder.params;
        // The list fields are set directly on the builder's params, and checkedItem marks the
        // preselected row when the dialog opens.
        params.adapter = adapter;
        // A click changes only the pick, so the color is reported through the callback only when
        // OK is pressed.
        params.itemClickListener = (dlg, which) -> selected[0] = DEFAULT_COLORS[which];
        params.checkedItem = selectedIndex;
        params.singleChoice = true;
        AppAlertDialog dialog = builder
                .setPositiveButton(android.R.string.ok, (dlg, which) -> callback.onColorSelection(this, selected[0]))
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissCallback(dlg -> callback.onColorChooserDismissed(this))
                .create();
        dialog.setOnShowListener(dlg -> RadioStationUtils.applyDialogColorsIfAttached(dialog));
        dialog.show();
        return this;
    }


    /**
     * Applies the same update as the list click listener, so which must be between 0 and 12.
     */
    public static void selectColor(int[] selected, DialogInterface dialog, int which) {
        selected[0] = DEFAULT_COLORS[which];
    }
}
