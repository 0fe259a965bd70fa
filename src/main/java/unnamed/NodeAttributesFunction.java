package unnamed;

/**
 * Maps a parsed radio directory XML node to its attribute map (name to value), the form in which
 * the station and genre lists read each entry.
 */
public final class NodeAttributesFunction implements OneArgFunction {
    public static final NodeAttributesFunction INSTANCE = new NodeAttributesFunction();

    @Override
    public Object invoke(Object node) {
        return ((XmlNode) node).attributes;
    }
}
