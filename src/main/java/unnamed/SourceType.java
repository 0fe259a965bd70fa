/*
 * Six source kinds as constants, with UNKNOWN listed last.
 */
package unnamed;

public enum SourceType {
    SHOUTCAST,
    RADIO_BROWSER,
    FMSTREAM,
    MANUAL,
    CURATED,
    UNKNOWN
}
