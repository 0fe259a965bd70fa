package unnamed;

/**
 * RadioDirectoryRepository.scoreStation's join transform: each secondary genre (kind 0) or tag (kind 1) in the
 * normalized form that the query is matched against.
 */
public final class NormalizeFunction implements OneArgFunction {
    public final RadioDirectoryRepository repository;
    public final int kind;

    public NormalizeFunction(RadioDirectoryRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object text) {
        return RadioDirectoryRepository.normalizeText((String) text);
    }
}
