/*
 * Callback contract that delivers two byte arrays in one call.
 */
package unnamed;

public interface ByteArrayCallback {
    void zza(byte[] first, byte[] second);
}
