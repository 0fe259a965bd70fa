/*
 * Builds a media3 Cue for one subtitle line through CaptionBuilder.newCue and keeps a size-type
 * value beside it.
 */
package unnamed;

import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;

import androidx.media3.common.text.Cue;

public final class SubtitleCueLayout {

  public static final StringMapper DEFAULT_OPTIONS = new StringMapper(2);
  public final Cue layout;
  public final int lineType;

  public SubtitleCueLayout(SpannableStringBuilder spannedText, Layout.Alignment textAlignment, float line,
                           int lineType, float position, int positionAnchor, boolean isRightToLeft,
                           int windowColor, int textSizeType) {
    // windowColor is used only when isRightToLeft is true; otherwise the cue gets Color.BLACK.
    int backgroundColor = isRightToLeft ? windowColor : Color.BLACK;
    layout = CaptionBuilder.newCue(spannedText, textAlignment, null, null, line, 0, lineType, position, positionAnchor,
            Integer.MIN_VALUE, -3.4028235E38F, -3.4028235E38F, -3.4028235E38F, isRightToLeft, backgroundColor,
            Integer.MIN_VALUE, 0.0F, 0);
    // The lineType field holds textSizeType, while the lineType argument goes into the cue.
    this.lineType = textSizeType;
  }

}
