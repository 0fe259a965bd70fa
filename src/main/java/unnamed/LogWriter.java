package unnamed;

import java.util.Map;

public interface LogWriter {
   /**
    * Takes one entry's source, numeric code, error, raw bytes and headers.
    */
   void log(String source, int code, Throwable error, byte[] data, Map headers);
}
