package unnamed;

public interface ResponseFactory {

    /**
     * Builds a Response from the given GsonHelper and Options.
     */
    Response create(GsonHelper gson, Options options);

}
