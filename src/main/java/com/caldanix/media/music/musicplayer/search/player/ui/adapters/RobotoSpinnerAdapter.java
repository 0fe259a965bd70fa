package com.caldanix.media.music.musicplayer.search.player.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Arrays;

import unnamed.TaggedWrapper;

/**
 * Custom spinner adapter applying a shared typeface to its rows.
 * Possibility to support theme colors for selected or dropdown rows
 */
public class RobotoSpinnerAdapter<T> extends ArrayAdapter<T> {

	/**
	 * Default text color of spinner rows
	 */
	private static final int EQUALIZER_TEXT_COLOR = 0xFFFFFFFF;
	/**
	 * Spinner view dropdown list background
	 */
	private static final int EQUALIZER_DROPDOWN_BG = Color.rgb(18, 24, 38);

	private Typeface mTypeface;
	private int selectedTextColor = EQUALIZER_TEXT_COLOR;
	private int dropdownTextColor = EQUALIZER_TEXT_COLOR;
	private int dropdownBackgroundColor = EQUALIZER_DROPDOWN_BG;

	public RobotoSpinnerAdapter(Context context, int textViewResourceId, T[] objects) {
		// Field id 0 makes ArrayAdapter treat each row's root view as the TextView. The
		// Arrays.asList list is fixed-size, so add, remove or clear throw
		// UnsupportedOperationException.
		super(context, textViewResourceId, 0, Arrays.asList(objects));
		// Lazily create the shared instance that provides the typeface
		if (TaggedWrapper.instance == null) {
			TaggedWrapper.instance = new TaggedWrapper(27);
		}
		mTypeface = TaggedWrapper.instance.getSansSerifLightTypeface();
	}

	private GradientDrawable createDropdownBackground() {
		final GradientDrawable dropdownBg = new GradientDrawable();
		dropdownBg.setColor(dropdownBackgroundColor);
		return dropdownBg;
	}

	/**
	 * Both branches set every styled attribute because recycled rows keep whatever an earlier call
	 * left.
	 */
	private void styleTextView(TextView textView, boolean selected) {
		textView.setSingleLine(true);
		textView.setEllipsize(TextUtils.TruncateAt.END);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setTextColor(selected ? selectedTextColor : dropdownTextColor);
		if (selected) {
			textView.setBackgroundColor(Color.TRANSPARENT);
		} else {
			// The color is read at call time, so rows bound after setThemeColors use the new
			// background.
			textView.setBackground(createDropdownBackground());
		}
	}

	@Override
	public TextView getDropDownView(int position, View convertView, ViewGroup parent) {
		// This cast depends on the field id 0 passed to super.
		final TextView textView = (TextView)super.getDropDownView(position, convertView, parent);
		styleTextView(textView, false);
        textView.setTypeface(mTypeface);
		return textView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        final TextView textView = (TextView)super.getView(position, convertView, parent);
		styleTextView(textView, true);
        textView.setTypeface(mTypeface);
		return textView;
	}

	/**
	 * Update spinner colors to follow theme
	 *
	 * @param selectedItemTextColor selected text color
	 * @param dropdownTextColor dropdown list text color
	 * @param dropdownBgColor dropdown list background
	 * @see #getDropDownView(int, View, ViewGroup)
	 * @see #getView(int, View, ViewGroup)
	 */
	public void setThemeColors(int selectedItemTextColor, int dropdownTextColor, int dropdownBgColor) {
		selectedTextColor = selectedItemTextColor;
		this.dropdownTextColor = dropdownTextColor;
		dropdownBackgroundColor = dropdownBgColor;
		// Rebinding visible rows applies the new colors; views never store them.
		notifyDataSetChanged();
	}

}
