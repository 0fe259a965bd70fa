package unnamed;

/**
 * Represents a frame of video data.
 */
public final class VideoFrame {
  /** The video format of this frame. Colorspace information must be set. */
  public final ActionWrapper format;

  /** The frame's presentation timestamp. */
  public final long timeUs;

  /**
   * Constructs an instance.
   *
   * @param format The video format of this frame. Its color info must be set and its width and
   *     height must be positive.
   * @param timeUs The presentation timestamp of this frame.
   */
  public VideoFrame(ActionWrapper format, long timeUs) {
    // Checked at construction so every frame carries color info and a positive width and height,
    // and code reading format need not check them again.
    Checks.requireArgument(format.colorInfo != null, "format colorInfo must be set");
    Checks.checkArgumentInt(format.width, "format width must be positive, but is: %s", format.width > 0);
    Checks.checkArgumentInt(format.height, "format height must be positive, but is: %s", format.height > 0);

    this.format = format;
    this.timeUs = timeUs;
  }
}
