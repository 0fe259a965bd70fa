/*
 * Fetches a GlideUrl over OkHttp and hands the body to Glide as an InputStream. loadData builds
 * the request from the URL and each header, stores the callback and enqueues the call. OkHttp then
 * calls onResponse or onFailure, which pass a ContentLengthInputStream or an error to that
 * callback. cancel stops a call in flight, and cleanup closes the stream and body and clears the
 * callback once a load is over.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

public final class HttpStreamFetcher implements CancellableTask, Callback {
   public InputStream stream;
   public ResponseBody responseBody;
   public DataFetcher.DataCallback callback;
   /**
    * volatile so that cancel(), which may run on another thread, sees the call that loadData()
    * set.
    */
   public volatile Call call;
   public final Call.Factory client;
   public final GlideUrl url;

   public HttpStreamFetcher(Call.Factory client, GlideUrl url) {
      super();
      this.client = client;
      this.url = url;
   }

   @Override
   public Class getDataClass() {
      return InputStream.class;
   }

   @Override
   public void cleanup() {
      // A failing close is swallowed so the body is still closed and the callback still cleared.
      try {
         InputStream stream = this.stream;
         if (stream != null) {
            stream.close();
         }
      } catch (IOException e) {
      }

      ResponseBody responseBody = this.responseBody;
      if (responseBody != null) {
         responseBody.close();
      }

      callback = null;
   }

   @Override
   public void loadData(Priority priority, DataFetcher.DataCallback callback) {
      Request.Builder requestBuilder = new Request.Builder();
      requestBuilder.url(url.toStringUrl());
      for (Map.Entry entry : (Set<Map.Entry>) url.headers.values().entrySet()) {
         String key = (String) entry.getKey();
         String value = (String) entry.getValue();
         // A null header key or value throws here, before reaching the builder.
         key.getClass();
         value.getClass();
         requestBuilder.addHeader(key, value);
      }

      Request request = requestBuilder.build();
      // Stored before enqueue, because OkHttp may call onResponse or onFailure on its own thread
      // as soon as the call is queued.
      this.callback = callback;
      Call.Factory client = this.client;
      client.getClass();
      call = client.newCall(request);
      call.enqueue(this);
   }

   @Override
   public void cancel() {
      Call call = this.call;
      if (call != null) {
         call.cancel();
      }

   }

   @Override
   public void onResponse(Call call, Response response) {
      responseBody = response.body();
      if (response.isSuccessful()) {
         ResponseBody body = responseBody;
         Preconditions.checkNotNull(body, "Argument must not be null");
         long contentLength = body.contentLength();
         InputStream byteStream = responseBody.byteStream();
         // Kept in the field so cleanup() can close it; the body's contentLength is -1 when the
         // size is unknown.
         InputStream lengthStream = stream = ContentLengthInputStream.obtain(byteStream, contentLength);
         callback.onDataReady(lengthStream);
         return;
      }

      // A status outside 200 to 299 becomes an HttpException with the message and code; the body
      // stays in responseBody for cleanup() to close.
      DataFetcher.DataCallback callback = this.callback;
      String message = response.message();
      int code = response.code();
      callback.onLoadFailed(new HttpException(message, code));
   }

   @Override
   public DataSource getDataSource() {
      return DataSource.REMOTE;
   }

   @Override
   public void onFailure(Call call, IOException e) {
      callback.onLoadFailed(e);
   }
}
