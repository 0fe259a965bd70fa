package unnamed;

/**
 * A JSON format: the serializers module it looks contextual serializers up in, and its
 * configuration.
 */
public class Json {
    public RadioStations serializersModule;
    public Object configuration;
}
