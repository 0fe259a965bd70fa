/*
 * Applies a looked-up value to a TagCache only if the request is still current. It stops without
 * doing anything when cache.primaryText no longer equals key, or when the source's label no longer
 * equals expectedKey. An empty value clears the secondary and tertiary texts. Any other value is
 * stored under key in the shared TagCache.cache, and secondaryText is set to key. In both cases
 * the callback gets expectedKey and the value, or "" when it is empty.
 */
package unnamed;

import android.text.TextUtils;

public final class CacheUpdateTask implements Runnable {
  public final TagCache cache;
  public final String expectedKey;
  public final ButtonAction source;
  public final String key;
  public final String value;
  public final ButtonAction callback;

  public CacheUpdateTask(TagCache cache,
                         String key,
                         String expectedKey,
                         ButtonAction source,
                         String value,
                         ButtonAction callback)
  {
    this.cache = cache;
    this.key = key;
    this.expectedKey = expectedKey;
    this.source = source;
    this.value = value;
    this.callback = callback;
  }

  @Override
  public void run() {
   // Both checks must pass: a request that another one has overtaken is dropped, and the callback
   // is not called.
   if (!key.equals(cache.primaryText)
                    || !PlaybackUtils.objectsEqual(expectedKey, source.getLabel()))
   {
       return;
   }

        // TextUtils.isEmpty treats null and "" alike, so a null value reaches the callback as "".
        if (TextUtils.isEmpty(value))
        {
          if (key.equals(cache.primaryText)) {
            cache.tertiaryText = "";
            cache.secondaryText = "";

          }
          callback.perform(expectedKey,"");
  } else {
          if (key.equals(cache.primaryText)) {
            cache.tertiaryText = "";
            TagCache.cache.put(key,value);
            cache.secondaryText = key;
          }
          callback.perform(expectedKey,value);
        }
    }
}
