/*
 * Holds one titled group of quick-pick options with parallel display labels, paired by position
 * when chips are rendered.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.browse;

import java.util.List;

public final class PickerQuickGroup<T> {
   public final String title;
   public final List<T> options;
   public final List<String> labels;

   public PickerQuickGroup(String title, List<? extends T> options, List<String> labels) {
      this.title = title;
      this.options = (List<T>) options;
      this.labels = labels;
   }
}
