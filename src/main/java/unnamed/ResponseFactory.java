package unnamed;

import com.google.gson.Gson;

public interface ResponseFactory {

    /**
     * Builds a Response from the given Gson and Options.
     */
    ReadWriteAdapter create(Gson gson, Options options);

}
