/*
 * Builds a dialog where the user reorders image theme presets by dragging and switches each one on
 * or off, backed by values in SettingsManager. getDialog merges the saved comma-separated order
 * with the known preset ids, turns each id into a PresetItem through createPresetItem, and shows
 * them through PresetAdapter in a RecyclerView. An ItemTouchHelper, started from each row's drag
 * handle, calls moveItem to reorder the same list the adapter holds. Nothing is persisted until
 * Done is pressed: that handler walks adapter.items to write each enabled flag and the new order,
 * then logs an analytics event.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.dialog;

import androidx.recyclerview.widget.ItemTouchHelper;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.recyclerview.ItemTouchHelperCallback;
import com.caldanix.media.music.musicplayer.search.player.ui.recyclerview.LinearLayoutManagerWrapper;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.AlertDialogBuilder;
import unnamed.AnalyticsLogger;
import unnamed.Assertions;
import unnamed.PlaybackUiHelper;
import unnamed.RadioStationUtils;
import unnamed.SettingsManager;

public class ImageThemePresetChooserDialog {

    /**
     * Private, so the class cannot be instantiated and is used only through its static members and
     * nested types.
     */
    private ImageThemePresetChooserDialog() {
    }

    /**
     * Mutable row model: id and label are fixed once created, while enabled follows the checkbox
     * and is what Done saves.
     */
    public static class PresetItem {
        final String id;
        final String label;
        boolean enabled;

        public PresetItem(String id, String label, boolean enabled) {
            this.id = id;
            this.label = label;
            this.enabled = enabled;
        }
    }

    /**
     * Any id other than the five matched here gets the teal label, so an unmatched id still yields
     * a row. The enabled flag is false unless isImagePresetId accepts the id; otherwise it is the
     * stored boolean, which defaults to true only for ids in basicImagePresetIds.
     */
    private static PresetItem createPresetItem(SettingsManager themePreferences, Activity activity, String presetId) {
        String label;
        if ("image_preset_natural".equals(presetId)) {
            label = activity.getString(R.string.image_theme_preset_natural);
        } else if ("image_preset_deep".equals(presetId)) {
            label = activity.getString(R.string.image_theme_preset_deep);
        } else if ("image_preset_vivid".equals(presetId)) {
            label = activity.getString(R.string.image_theme_preset_vivid);
        } else if ("image_preset_immersive".equals(presetId)) {
            label = activity.getString(R.string.image_theme_preset_immersive);
        } else if ("image_preset_purple".equals(presetId)) {
            label = activity.getString(R.string.image_theme_preset_purple);
        } else {
            label = activity.getString(R.string.image_theme_preset_teal);
        }
        boolean enabled = SettingsManager.isImagePresetId(presetId)
                && SettingsManager.getBoolean("pref_image_theme_preset_enabled_" + presetId,
                        SettingsManager.basicImagePresetIds.contains(presetId));
        return new PresetItem(presetId, label, enabled);
    }

    /**
     * Caches the label, checkbox and drag handle looked up from the list_item_reorder_tabs row
     * layout, so binding needs no further lookups.
     */
    public static class PresetViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final TextView textView;
        final View dragHandle;

        public PresetViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.line_one);
            checkBox = itemView.findViewById(R.id.checkBox1);
            dragHandle = itemView.findViewById(R.id.drag_handle);
        }
    }

    /**
     * Holds the caller's list itself rather than a copy, so moves and checkbox changes here are
     * exactly what the Done handler in getDialog reads back.
     */
    public static class PresetAdapter extends RecyclerView.Adapter<PresetViewHolder> {
        final List<PresetItem> items;
        final DragStartListener dragStartListener;

        public interface DragStartListener {
            void onStartDrag(PresetViewHolder viewHolder);
        }

        public PresetAdapter(List<PresetItem> items, DragStartListener dragStartListener) {
            this.items = items;
            this.dragStartListener = dragStartListener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * The guard makes equal or out-of-range positions a no-op, so remove and add never throw.
         * For example, moving 0 to 2 in [A,B,C] removes A to give [B,C], then inserts at 2 to give
         * [B,C,A]; notifyItemMoved lets the RecyclerView animate that single move.
         */
        public void moveItem(int fromPosition, int toPosition) {
            if (fromPosition == toPosition
                    || fromPosition < 0
                    || fromPosition >= items.size()
                    || toPosition < 0
                    || toPosition >= items.size()) {
                return;
            }
            PresetItem movedItem = items.remove(fromPosition);
            items.add(toPosition, movedItem);
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onBindViewHolder(PresetViewHolder holder, int position) {
            PresetItem item = items.get(position);
            holder.textView.setText(item.label);

            // The text colour is derived from the current background on every bind, so the label
            // keeps its contrast under the active theme.
            int backgroundColor = RadioStationUtils.getBackgroundColor(holder.itemView.getContext());
            int textColor = PlaybackUiHelper.getContrastTextColor(backgroundColor,
                    holder.itemView.getContext());
            holder.textView.setTextColor(textColor);

            // The click listener is replaced on every bind because holders are recycled, and a
            // stale listener would change a different row's item.
            holder.checkBox.setChecked(item.enabled);
            holder.checkBox.setOnClickListener(new DialogClickListener(item, holder, 0));

            // Dragging starts on the first touch of the handle, without a long press; returning
            // true consumes every event on the handle.
            holder.dragHandle.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    dragStartListener.onStartDrag(holder);
                }
                return true;
            });
        }

        /**
         * Copies the checkbox's checked state into the item; the change stays in memory until Done
         * writes it.
         */
        public static void onCheckBoxClicked(PresetItem item, PresetViewHolder holder, View v) {
            updateItemEnabled(item, holder, v);
        }

        private static void updateItemEnabled(PresetItem item, PresetViewHolder holder, View v) {
            item.enabled = holder.checkBox.isChecked();
        }

        @Override
        public PresetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.list_item_reorder_tabs, parent, false);
            return new PresetViewHolder(view);
        }

    }

    /**
     * Forwards to startDragIfAttached, which skips the drag while the helper is unset or the
     * holder has no position.
     */
    public static void startDrag(final ItemTouchHelper[] dragHelpers, PresetViewHolder viewHolder) {
        startDragIfAttached(dragHelpers, viewHolder);
    }

    public static void onItemMoved(int fromPosition, int toPosition) {
        ignoreItemMoved(fromPosition, toPosition);
    }

    /**
     * The returned dialog keeps all edits in memory; only its Done button writes preferences.
     */
    public static Dialog getDialog(final Activity activity) {
        final SettingsManager themePreferences = SettingsManager.getInstance();

        final List<PresetItem> items = new ArrayList<>();
        String presetOrder = SettingsManager.getString("pref_image_theme_preset_order", null);
        // Saved order first, then any known presets missing from it.
        Set<String> orderedPresetIds = new LinkedHashSet<>();
        // TextUtils.isEmpty covers both a missing preference (null) and an empty string.
        if (!TextUtils.isEmpty(presetOrder)) {
            // For example, " image_preset_vivid, bogus ,image_preset_deep,image_preset_vivid"
            // yields vivid then deep: tokens are trimmed, unknown ids are dropped, and the set
            // ignores the repeated vivid.
            String[] presetTokens = presetOrder.split(",");
            for (String presetToken : presetTokens) {
                String presetId = presetToken == null ? "" : presetToken.trim();
                if (!TextUtils.isEmpty(presetId) && SettingsManager.isImagePresetId(presetId)) {
                    orderedPresetIds.add(presetId);
                }
            }
        }
        // Appending every known id ensures that presets absent from the saved string still appear,
        // after the saved ones; ids already present keep their earlier place.
        for (String knownPresetId : (List<String>) SettingsManager.imagePresetIds) {
            orderedPresetIds.add(knownPresetId);
        }
        List<String> orderedIdsList = new ArrayList<>(orderedPresetIds);
        Set<String> orderedIds = new LinkedHashSet<>(orderedIdsList);
        orderedIds.addAll(new ArrayList<>(SettingsManager.imagePresetIds));
        // Each id yields one row, in the merged order.
        for (String presetId : orderedIds) {
            items.add(createPresetItem(themePreferences, activity, presetId));
        }

        // A one-element array lets the adapter's lambda reach the ItemTouchHelper, which is created
        // after the adapter.
        final ItemTouchHelper[] dragHelpers = new ItemTouchHelper[1];
        final PresetAdapter adapter = new PresetAdapter(items,
                viewHolder -> startDrag(dragHelpers, viewHolder));

        // The RecyclerView, built in code, is the whole content of the dialog.
        final RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(activity));
        recyclerView.setAdapter(adapter);

        // Drag moves are routed to adapter::moveItem, so the list order changes as the user drags.
        ItemTouchHelperCallback itemTouchHelperCallback =
                new ItemTouchHelperCallback(adapter::moveItem,
                        new Assertions(19),
                        new Assertions(20));
        // Assigned only after the adapter exists; until then startDragIfAttached sees null and
        // does nothing.
        dragHelpers[0] = new ItemTouchHelper(itemTouchHelperCallback);
        dragHelpers[0].attachToRecyclerView(recyclerView);

        final AlertDialogBuilder builder = new AlertDialogBuilder(activity, 0);
        builder.setTitle(R.string.pref_title_choose_image_theme_presets);

        builder.setView(recyclerView);
        // Iterates adapter.items in on-screen order, so the order saved is the order the user
        // left.
        builder.setPositiveButton(R.string.button_done, (dialog, which) -> {
            List<String> orderedPresetIds2 = new ArrayList<>();
            int enabledCount = 0;
            for (PresetItem item : adapter.items) {
                orderedPresetIds2.add(item.id);
                // Enabled flags are written only for ids that isImagePresetId accepts, using the
                // same key prefix createPresetItem reads.
                if (SettingsManager.isImagePresetId(item.id)) {
                    SettingsManager.putBoolean("pref_image_theme_preset_enabled_" + item.id, item.enabled);
                }
                if (item.enabled) {
                    enabledCount++;
                }
            }

            // Only known preset ids are saved; an empty result falls back to the default order.
            Set<String> validPresetIds = new LinkedHashSet<>();
            for (String presetId : orderedPresetIds2) {
                if (SettingsManager.isImagePresetId(presetId)) {
                    validPresetIds.add(presetId);
                }
            }
            if (validPresetIds.isEmpty()) {
                validPresetIds.addAll(SettingsManager.imagePresetIds);
            }
            // For example, [deep, vivid] becomes "deep,vivid" with no trailing comma, the format
            // getDialog splits on when it next opens.
            StringBuilder orderBuilder = new StringBuilder();
            for (String presetId : validPresetIds) {
                if (orderBuilder.length() > 0) {
                    orderBuilder.append(',');
                }
                orderBuilder.append(presetId);
            }
            SettingsManager.putString("pref_image_theme_preset_order", orderBuilder.toString());

            // The event records the unfiltered on-screen order and the number of checked rows, for
            // example enabled_count 2 when two boxes are ticked.
            Bundle bundle = new Bundle();
            bundle.putString("screen", "display");
            bundle.putInt("enabled_count", enabledCount);
            bundle.putString("preset_order", TextUtils.join(",", orderedPresetIds2));
            AnalyticsLogger.logEvent(bundle, "image_theme_preset_chooser_saved");
        });
        // Close has no listener, so none of the in-memory edits are written.
        builder.setNegativeButton(R.string.close, null);

        return builder.create();
    }

    /**
     * getAdapterPosition is negative when the holder is not bound to a position; dragHelpers[0] is
     * null until getDialog assigns it. In either case no drag starts.
     */
    private static void startDragIfAttached(ItemTouchHelper[] dragHelpers, PresetViewHolder viewHolder) {
        if (viewHolder.getAdapterPosition() < 0 || dragHelpers[0] == null) {
            return;
        }
        dragHelpers[0].startDrag(viewHolder);
    }

    private static void ignoreNoOp() {
    }

    private static void ignoreItemMoved(int fromPosition, int toPosition) {
    }

    public static void noOp() {
        ignoreNoOp();
    }
}
