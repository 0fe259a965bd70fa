package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the parts of an HTTP request from its method's parameters: the relative url with its
 * path parameters filled in, the query parameters, the form fields and the body.
 */
public final class FormWriter {
    /** The relative url; each "{name}" is replaced by addPathParam. */
    public String relativeUrl;
    /** Query parameters as name, value pairs, in the order they were added. */
    public final List<String[]> queryParams = new ArrayList<>();
    /** Form fields as name, value pairs, in the order they were added. */
    public final List<String[]> formFields = new ArrayList<>();
    public okhttp3.RequestBody body;

    public FormWriter(String relativeUrl) {
        this.relativeUrl = relativeUrl;
    }

    /**
     * Replaces "{name}" in the relative url with the value, percent-encoded unless already encoded.
     */
    public void addPathParam(String name, String value, boolean encoded) {
        if (relativeUrl == null) {
            throw new AssertionError();
        }
        relativeUrl = relativeUrl.replace("{" + name + "}", encoded ? value : encode(value).replace("+", "%20"));
    }

    public void addQueryParam(String name, String value, boolean encoded) {
        queryParams.add(new String[]{encoded ? name : encode(name), encoded ? value : encode(value)});
    }

    public void addFormField(String name, String value, boolean encoded) {
        formFields.add(new String[]{encoded ? name : encode(name), encoded ? value : encode(value)});
    }

    private static String encode(String value) {
        try {
            return value == null ? null : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
