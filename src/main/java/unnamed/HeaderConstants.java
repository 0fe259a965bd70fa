/*
 * Shared HTTP/2 pseudo-headers and gRPC request headers, built once so every request can reuse the
 * same Header instances.
 */
package unnamed;

import okio.ByteString;

public abstract class HeaderConstants {
    public static final Header SCHEME_HTTP;
    public static final Header SCHEME_HTTPS;
    public static final Header METHOD_POST = new Header(Header.TARGET_METHOD, "POST");
    public static final Header METHOD_GET = new Header(Header.TARGET_METHOD, "GET");
    public static final Header CONTENT_TYPE_GRPC = new Header(GrpcUtil.CONTENT_TYPE_KEY.name, "application/grpc");
    public static final Header TE_TRAILERS = new Header("te", "trailers");

    static {
        // Both scheme headers share the TARGET_SCHEME key and differ only in their value.
        ByteString byteString = Header.TARGET_SCHEME;
        SCHEME_HTTPS = new Header(byteString, "https");
        SCHEME_HTTP = new Header(byteString, "http");
    }
}
