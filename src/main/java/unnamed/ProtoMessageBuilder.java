package unnamed;

/**
 * The base that ProtoMessageAdapter extends: only the members they use.
 */
public abstract class ProtoMessageBuilder {
}
