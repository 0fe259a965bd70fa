/*
 * Three kinds of station content: radio, podcast and audiobook.
 */
package unnamed;

public enum StationType {
    RADIO,
    PODCAST,
    AUDIOBOOK
}
