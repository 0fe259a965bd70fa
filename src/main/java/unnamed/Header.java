package unnamed;

import okio.ByteString;

/**
 * One HTTP/2 header of a call: its name and value as UTF-8 bytes. The pseudo-header names
 * (":method", ":scheme" …) are shared constants.
 */
public final class Header {
    public static final ByteString TARGET_METHOD = ByteString.encodeUtf8(":method");
    public static final ByteString TARGET_SCHEME = ByteString.encodeUtf8(":scheme");
    public final ByteString name;
    public final ByteString value;

    public Header(ByteString name, ByteString value) {
        this.name = name;
        this.value = value;
    }

    public Header(ByteString name, String value) {
        this(name, ByteString.encodeUtf8(value));
    }

    public Header(String name, String value) {
        this(ByteString.encodeUtf8(name), ByteString.encodeUtf8(value));
    }

    @Override
    public String toString() {
        return name.utf8() + ": " + value.utf8();
    }
}
