/*
 * RecyclerView adapter that shows radio stations as rows built in code, each with a bold title, a
 * one-line subtitle and a close button. Rows take their colors from the palette field, or from a
 * palette built from the row's context when none is set. The row at selectedIndex gets a tinted
 * card and hides its close button. Taps on a row and on its close button are passed, with the row
 * position, to the two callbacks. The stations list and selectedIndex are public and changed by
 * the owner, which has to notify the adapter afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;

public final class StationAdapter extends RecyclerView.Adapter {
  /**
   * Supplies dp-to-pixel conversion for the row layout. Only dp() is used here.
   */
  public final PodcastPlayerFragment dimens;
  public final RadioQueueCallback onItemClick;
  public final RadioQueueCallback onCloseClick;
  public final ArrayList stations;
  /**
   * Position of the selected station. -1 means none, since it matches no row.
   */
  public int selectedIndex;
  /**
   * Optional palette. Null means each bind builds one from the row's context.
   */
  public ThemeColors palette;

  public StationAdapter(PodcastPlayerFragment dimens, RadioQueueCallback onItemClick, RadioQueueCallback onCloseClick) {
    super();
    this.dimens = dimens;
    this.onItemClick = onItemClick;
    this.onCloseClick = onCloseClick;
    this.stations = new ArrayList();
    this.selectedIndex = -1;
  }

  @Override
  public final int getItemCount() {
    return stations.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
    boolean selected;
    StationViewHolder holder = (StationViewHolder) rawHolder;
    TextView title = holder.title;
    TextView subtitle = holder.subtitle;
    AppCompatImageButton closeButton = holder.closeButton;
    Station station = (Station) stations.get(position);
    ThemeColors themeColors = palette;
    if (palette == null) {
      Context context = holder.itemView.getContext();
      // A fresh palette is built on every bind while palette stays null. It is never stored back
      // into the field.
      themeColors = PlaybackUiHelper.buildThemePalette(context);
    }
    int titleColor = themeColors.primaryTextColor;
    if (position == this.selectedIndex) {
      selected = true;
    } else {
      selected = false;
    }
    String name = station.name;
    // A null name counts as empty, so the blank check below falls through to the localized default
    // title.
    if (name == null) {
      name = "";
    }
    String displayName = name;
    if (StringUtils.isBlank(displayName)) {
      displayName = holder.itemView.getContext().getString(R.string.radio_home_podcasts_title);
    }
    title.setText(displayName);
    String genre = station.genre;
    if (genre == null) {
      genre = "";
    }
    String genreText = genre;
    // When the genre is blank, the station's query string is shown instead. If that is null too,
    // the subtitle is empty.
    if (StringUtils.isBlank(genreText)) {
      String queryString = station.ctqueryString;
      genreText = queryString != null ? queryString : "";
    }
    subtitle.setText(genreText);
    title.setTextColor(titleColor);
    subtitle.setTextColor(themeColors.secondaryTextColor);
    View itemView = holder.itemView;
    Context context = itemView.getContext();
    int focusColor = themeColors.cardColor;
    if (selected) {
      // The selected row's card color is blended toward the accent color with weight 0.22, giving
      // a light accent tint.
      focusColor = ColorUtils.blend(focusColor, 0.22f, themeColors.accentColor);
    }
    // A new filled card drawable is created on every bind, so the background follows the current
    // palette and selection.
    itemView.setBackground(RadioStationUtils.createFilledCardBackground(focusColor, context));
    // The close icon takes the title color so it matches the text.
    closeButton.setImageTintList(ColorStateList.valueOf((int) titleColor));
    // The selected station and a single remaining station cannot be removed
    closeButton.setVisibility(selected || stations.size() <= 1 ? 8 : 0);
    // Both listeners capture the position at bind time. After stations are inserted, removed or
    // moved, the adapter must be notified so rows rebind with correct positions.
    holder.itemView.setOnClickListener(v -> onItemClick.invoke(position));
    closeButton.setOnClickListener(v -> onCloseClick.invoke(position));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    Context context = parent.getContext();
    LinearLayout container = new LinearLayout(context);
    container.setOrientation(LinearLayout.HORIZONTAL);
    container.setGravity(Gravity.CENTER_VERTICAL);
    PodcastPlayerFragment dimens = this.dimens;
    // Padding is 12 dp left, 8 dp top, 6 dp right and 8 dp bottom. The smaller right side sits
    // beside the close button's own inner padding.
    container.setPadding(dimens.dp(12), dimens.dp(8), dimens.dp(6), dimens.dp(8));
    // Each row fills the parent width with wrap-content height (-1 and -2), with a 4 dp gap below
    // it.
    ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(-1, -2);
    params.bottomMargin = dimens.dp(4);
    container.setLayoutParams((ViewGroup.LayoutParams) params);
    // Zero width with weight 1 lets the text column take all the space left beside the fixed-size
    // close button.
    android.widget.LinearLayout.LayoutParams textParams = new android.widget.LinearLayout.LayoutParams(0, -2, 1.0f);
    android.widget.LinearLayout textColumn = new android.widget.LinearLayout(context);
    textColumn.setOrientation(LinearLayout.VERTICAL);
    textColumn.setLayoutParams((ViewGroup.LayoutParams) textParams);
    TextView title = new TextView(context);
    title.setMaxLines(1);
    title.setTextSize(14.0f);
    // Station titles are bold.
    title.setTypeface(title.getTypeface(), Typeface.BOLD);
    TextView subtitle = new TextView(context);
    subtitle.setMaxLines(1);
    subtitle.setTextSize(12.0f);
    textColumn.addView((View) title);
    textColumn.addView((View) subtitle);
    AppCompatImageButton closeButton = new AppCompatImageButton(context);
    // A 42 dp square button with 11 dp padding on each side leaves 42 - 22 = 20 dp for the icon.
    closeButton.setLayoutParams((ViewGroup.LayoutParams) new android.widget.LinearLayout.LayoutParams(dimens.dp(42), dimens.dp(42)));
    closeButton.setBackground(context.getDrawable(R.drawable.ripple_circular_dark));
    closeButton.setImageResource(R.drawable.ic_close_24dp);
    closeButton.setPadding(dimens.dp(11), dimens.dp(11), dimens.dp(11), dimens.dp(11));
    container.addView((View) textColumn);
    container.addView((View) closeButton);
    // The holder keeps direct references to the three views, so binding needs no view lookups.
    return new StationViewHolder(container, title, subtitle, closeButton);
  }
}
