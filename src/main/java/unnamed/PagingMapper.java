package unnamed;

/**
 * Maps each paged item for a key field (FlowOperatorCollector kind 0).
 */
public interface PagingMapper {
    Object map(Object item, String keyField);
}
