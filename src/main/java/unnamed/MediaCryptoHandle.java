package unnamed;

/**
 * The crypto object a DRM session hands to decoders of encrypted samples.
 */
public interface MediaCryptoHandle {
}
