package unnamed;

/**
 * Turns the stations and a JSON object into a settings snapshot.
 */
public interface SettingsTransform {
    SettingsSnapshot parsePolicy(RadioStations stations, org.json.JSONObject obj);
}
