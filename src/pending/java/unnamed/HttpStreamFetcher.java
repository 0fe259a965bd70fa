package unnamed;

import com.bumptech.glide.load.HttpException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

/**
 * Fetches a URL over HTTP for Glide and hands the response body back as an InputStream.
 */
public final class HttpStreamFetcher implements n01, rf0 {
   public ju0 stream;
   public km5 responseBody;
   public m01 callback;
   public volatile le5 call;
   public final ny3 client;
   public final i32 url;

   public HttpStreamFetcher(ny3 client, i32 url) {
      super();
      this.client = client;
      this.url = url;
   }

   @Override
   public Class a() {
      return InputStream.class;
   }

   /**
    * Errors closing the stream are ignored, so the response body is still closed and the callback
    * still released.
    */
   @Override
   public void b() {
      try {
         InputStream stream = this.stream;
         if (stream != null) {
            stream.close();
         }
      } catch (IOException e) {
      }

      km5 responseBody = this.responseBody;
      if (responseBody != null) {
         responseBody.close();
      }

      callback = null;
   }

   @Override
   public void c(um4 priority, m01 callback) {
      v92 requestBuilder = new v92(15);
      requestBuilder.I(url.d());
      // Each header of the URL is copied onto the request; a null key or value throws.
      for (Map.Entry entry : (Set<Map.Entry>) url.b.a().entrySet()) {
         String key = (String) entry.getKey();
         String value = (String) entry.getValue();
         key.getClass();
         value.getClass();
         ((w52) requestBuilder.r).a(key, value);
      }

      vb request = requestBuilder.l();
      // The callback is set before the call starts, because the response reports through it.
      this.callback = callback;
      ny3 client = this.client;
      client.getClass();
      // call is volatile, so cancel() on another thread sees the newest call.
      call = new le5(client, request);
      call.c(this);
   }

   @Override
   public void cancel() {
      le5 call = this.call;
      if (call != null) {
         call.cancel();
      }

   }

   @Override
   public void d(im5 response) {
      responseBody = response.u;
      // A successful response delivers a stream bounded by the content length. Any other response
      // becomes an HttpException carrying the status code and message.
      if (response.d()) {
         km5 body = responseBody;
         h40.i(body, "Argument must not be null");
         long contentLength = body.f();
         InputStream byteStream = responseBody.d();
         ju0 lengthStream = stream = new ju0(byteStream, contentLength);
         callback.f(lengthStream);
         return;
      }

      m01 callback = this.callback;
      String message = response.q;
      int code = response.r;
      callback.d(new HttpException(code, null, message));
   }

   @Override
   public z01 e() {
      return z01.REMOTE;
   }

   @Override
   public void l(IOException e) {
      callback.d(e);
   }
}
