/*
 * Query contract for media items: each list query takes an int type plus keys, values, sort text,
 * limits or extra text, one takes JSON and may fail on encoding or parsing, and getSourceType
 * reports the SourceType.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;

public interface MediaQueryDao {
   List queryItemsByKey(int type, String key);

   List queryItemsByPair(int type, String key, String value);

   List queryItems(int type, String query);

   List queryItemsWithSort(int type, String key, String value, String sort);

   SourceType getSourceType();

   List queryJsonItems(int type, String json) throws UnsupportedEncodingException, JSONException;

   List queryCountByType(int type);

   List queryItemsRange(int type, int limit, String key);

   List queryItemsPage(int type, int limit);

   List queryItemsWithExtra(int type, String key, String extra);

   List queryItemsByType(int type, String key, String value);
}
