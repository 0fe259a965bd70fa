/*
 * Pairs a view with mutable top and left values for its layout position, offset and last position;
 * the class only stores them.
 */
package unnamed;

import android.view.View;

public final class ViewOffsetHelper2 {

  public int layoutTop;
  public int layoutLeft;
  public int offsetTop;
  public int offsetLeft;
  public int lastTop;
  public int lastLeft;
  public final View view;

  public ViewOffsetHelper2(View view) {
    this.view = view;
  }
}
