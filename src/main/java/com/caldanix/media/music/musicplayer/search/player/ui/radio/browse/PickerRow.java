/*
 * Describes one row of the picker list: a header or an option that points at its position in the
 * labels list. Section headers can also be expandable and carry a sectionKey and an expanded flag.
 * The shorter constructors pass a mask to the masked constructor, which swaps chosen arguments for
 * defaults.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.browse;

import unnamed.DefaultArgsMarker;

public final class PickerRow {
   public final boolean header;
   public final int optionIndex;
   public final String label;
   public final boolean expandableHeader;
   public final String sectionKey;
   public final boolean expanded;

   public PickerRow(boolean header, int optionIndex, String label, boolean expandableHeader, String sectionKey, boolean expanded) {
      this.header = header;
      this.optionIndex = optionIndex;
      this.label = label;
      this.expandableHeader = expandableHeader;
      this.sectionKey = sectionKey;
      this.expanded = expanded;
   }

   public PickerRow(boolean header, int optionIndex, String label, boolean expandableHeader) {
      // Mask 48 sets bits 16 and 32, so the sectionKey and expanded defaults replace the null and
      // false passed here.
      this(header, optionIndex, label, expandableHeader, null, false, 48, null);
   }

   public PickerRow(boolean header, int optionIndex, String label, boolean expandableHeader, String sectionKey) {
      // Mask 32 defaults only expanded, so the given sectionKey is kept.
      this(header, optionIndex, label, expandableHeader, sectionKey, false, 32, null);
   }

   public PickerRow(boolean header, int optionIndex, String label) {
      // Mask 56 sets bits 8, 16 and 32, so all three optional fields take their defaults.
      this(header, optionIndex, label, false, null, false, 56, null);
   }

   // Bits in mask select the defaults for expandableHeader (8), sectionKey (16) and expanded (32).
   public PickerRow(boolean header, int optionIndex, String label, boolean expandableHeader, String sectionKey, boolean expanded, int mask, DefaultArgsMarker marker) {
      // Example: mask 56 with expandableHeader true still yields false, because bit 8 is set.
      this(header, optionIndex, label,
            (mask & 8) != 0 ? false : expandableHeader,
            (mask & 16) != 0 ? "" : sectionKey,
            (mask & 32) != 0 ? false : expanded);
   }
}
