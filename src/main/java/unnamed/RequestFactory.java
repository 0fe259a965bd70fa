package unnamed;

/**
 * Where a paging data's presenter sends its viewport hints, so that more pages load.
 */
public interface RequestFactory {
}
