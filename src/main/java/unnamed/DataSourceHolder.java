/*
 * Holds a single DataSourceModel reference, fixed once the holder is constructed.
 */
package unnamed;

public final class DataSourceHolder {
    public final DataSourceModel dataSource;

    public DataSourceHolder(DataSourceModel dataSource) {
        this.dataSource = dataSource;
    }
}
