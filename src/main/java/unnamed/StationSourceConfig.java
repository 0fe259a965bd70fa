/*
 * Fixed per-instance settings: a dialog helper and a constant source type.
 */
package unnamed;

public final class StationSourceConfig {

    public final MediaHelper dialogs = new MediaHelper(19);

    public final SourceType sourceType = SourceType.SHOUTCAST;
}
