package unnamed;

/**
 * The data source a DataSourceHolder keeps; the holder only keeps it.
 */
public interface DataSourceModel {
}
