package unnamed;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

/**
 * An HTTP content type such as "text/plain; charset=utf-8": the whole string, its lower-case type,
 * and its parameters stored flat as name, value, name, value.
 */
public final class MediaType {
    public static final Pattern TYPE_PATTERN = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
    public static final Pattern PARAMETER_PATTERN = Pattern.compile(";\\s*(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)=(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)|\"([^\"]*)\"))?");

    public final String mediaType;
    public final String[] parameterNamesAndValues;
    public final String type;

    public MediaType(String mediaType, String[] parameterNamesAndValues, String type) {
        this.mediaType = mediaType;
        this.parameterNamesAndValues = parameterNamesAndValues;
        this.type = type;
    }

    /**
     * The charset parameter, or null when there is none or it is not supported.
     */
    public Charset charset() {
        for (int i = 0; i + 1 < parameterNamesAndValues.length; i += 2) {
            if ("charset".equalsIgnoreCase(parameterNamesAndValues[i]) && parameterNamesAndValues[i + 1] != null) {
                try {
                    return Charset.forName(parameterNamesAndValues[i + 1]);
                } catch (IllegalArgumentException e) {
                    return null;
                }
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaType && ((MediaType) other).mediaType.equals(mediaType);
    }

    @Override
    public int hashCode() {
        return mediaType.hashCode();
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
