/*
 * Holds the default URI encoder options and the US-ASCII charset; parseTemplate wraps a string in
 * a UriTemplate, noting whether it starts with ':'.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.BitSet;

public abstract class UriConstants {
	public static final UriEncoderOptions DEFAULT_OPTIONS = UriEncoderDefaults.STANDARD;
	public static final Charset ASCII_CHARSET = Charset.forName("US-ASCII");

	public static UriTemplate parseTemplate(String uri, UriOptions options) {
		// An empty string counts as not starting with a colon.
		boolean startsWithColon = !uri.isEmpty() && uri.charAt(0) == ':';
		BitSet allowedChars = CharTables.allowedChars;
		return new UriTemplate(
				uri,
				startsWithColon,
				options
		);
	}
}
