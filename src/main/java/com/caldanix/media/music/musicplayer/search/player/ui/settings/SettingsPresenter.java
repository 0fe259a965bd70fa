package com.caldanix.media.music.musicplayer.search.player.ui.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.Map;

import unnamed.PreferenceAccess;

/**
 * The settings screen's background write and its choice dialogs. loadInBackground (PlaylistLoadTask 7)
 * writes the defaults that the preference XMLs don't give; its outcome goes to onSettingWritten or
 * onSettingWriteError (ConsumerDispatch 28 and its default). A presenter stands for one list
 * preference: picking an item stores that item's value under the key.
 */
public final class SettingsPresenter {
    private static final String TAG = "SettingsPresenter";
    public final String key;
    public final String[] values;

    public SettingsPresenter(String key, String[] values) {
        this.key = key;
        this.values = values;
    }

    /** Writes each default whose key is not set yet; true when the write was committed. */
    public static Object loadInBackground() {
        SharedPreferences preferences = PreferenceAccess.getSharedPreferences(MusicPlayerApplication.getInstance());
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, Object> entry : SettingsParentFragment.SettingsFragment.getDefaults().entrySet()) {
            if (!preferences.contains(entry.getKey()) && entry.getValue() instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) entry.getValue());
            }
        }
        return Boolean.valueOf(editor.commit());
    }

    public static void onSettingWritten(Boolean committed) {
        if (!committed) {
            AppLog.w(TAG, "Settings defaults were not committed");
        }
    }

    public static void onSettingWriteError(Throwable error) {
        AppLog.e(TAG, "Writing settings defaults failed", error);
    }

    /** Stores the picked item's value and closes the dialog. */
    public static void onDialogClick(SettingsPresenter presenter, Context context, DialogInterface dialog, int which) {
        if (which >= 0 && which < presenter.values.length) {
            PreferenceAccess.getSharedPreferences(context).edit().putString(presenter.key, presenter.values[which]).apply();
        }
        dialog.dismiss();
    }

    public static void handleFirstDialogClick(SettingsPresenter presenter, DialogInterface dialog, int position) {
        onDialogClick(presenter, MusicPlayerApplication.getInstance(), dialog, position);
    }

    /** The second handler closes the dialog and keeps the stored value. */
    public static void handleSecondDialogClick(SettingsPresenter presenter, DialogInterface dialog, int position) {
        dialog.dismiss();
    }
}
