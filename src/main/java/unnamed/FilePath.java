/*
 * Holds a slash-separated path as a list of segments. parse splits a string on "/" and drops empty
 * pieces, and canonicalString joins the segments again with single slashes, so "/a/b/" becomes
 * "a/b".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FilePath extends SegmentedPath
{
	public static final FilePath EMPTY_PATH = new FilePath(Collections.emptyList());

	public FilePath(List<String> list) {
		super(list);
	}

	public static FilePath parse(final String path) {
		// Any "//" is sent to CoroutineErrors.fail, so the only empty pieces left to drop come
		// from leading or trailing slashes.
		if (!path.contains("//")) {
			final String[] split = path.split("/");
			final ArrayList<String> ss = new ArrayList<String>(split.length);
			for (int length = split.length, i = 0; i < length; ++i) {
				final String s = split[i];
				if (!s.isEmpty()) {
					ss.add(s);
				}
			}
			return new FilePath(ss);
		}
		CoroutineErrors.fail(StringFormatter.concat("Invalid path (", path, "). Paths must not contain // in them."));
		return null;
	}

	@Override
	public final String canonicalString()
	{
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < this.segments.size(); ++i)
		{
			if (i > 0)
			{
				sb.append("/");
			}
			sb.append((String) this.segments.get(i));
		}
		return sb.toString();
	}

	/**
	 * Lets SegmentedPath build derived paths that are still FilePath instances.
	 */
	@Override
	public final SegmentedPath createPath(List list)
	{
		return new FilePath(list);
	}
}
