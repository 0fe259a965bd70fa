/*
 * Holds one string, taken from the constructor's second argument.
 */
package unnamed;

public final class LabeledText {
  public final String text;

  public LabeledText(String formattedTime, String formattedTime2, boolean error) {
    this.text = formattedTime2;
  }
}
