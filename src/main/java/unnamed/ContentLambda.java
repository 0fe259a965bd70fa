/*
 * Defers a station query against the repository's station source until invoked. The kind picks
 * which query runs, using the stored page and query text.
 */
package unnamed;

import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class ContentLambda implements ZeroArgAction {
    public final int kind;
    public final ContentRepository repository;
    public final String query;
    public final int page;

    public ContentLambda(ContentRepository repository, String query, int page, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.query = query;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and any unlisted kind both call queryItems.
        switch (this.kind) {
            case 0:
                return this.repository.stationSource.queryItems(this.page, this.query);

            case 1:
                return this.repository.stationSource.queryItemsByKey(this.page, this.query);

            case 2:
                return this.repository.stationSource.queryItemsRange(this.page, 0, this.query);

            case 3: {
                RadioBrowserProvider source = this.repository.stationSource;
                source.getClass();
                this.query.getClass();
                // Trims the query; text that is empty after trimming returns an empty list without
                // any search.
                String tag = StringsKt.trim((CharSequence) this.query).toString();
                Object result;
                if (tag.length() == 0) {
                    result = EmptyList.INSTANCE;
                } else {
                    ArrayList found = RadioBrowserProvider.cleanStations(RadioStations.searchByTag(this.page, 0, tag));
                    // Presizes the result list from the found list through sizeOrDefault, with 10
                    // as the fallback.
                    ArrayList items = new ArrayList<>(CollectionUtils.sizeOrDefault(found, 10));
                    int size = found.size();
                    int index = 0;
                    while (index < size) {
                        Object o = found.get(index);
                        index++;
                        // Each station is converted with the source tag "rb_tag_" plus the trimmed
                        // tag; for example, the query " jazz " gives "rb_tag_jazz".
                        items.add(source.toStation((RemoteStation) o, "rb_tag_".concat(tag)));
                    }
                    result = items;
                }
                return result;
            }

            case 4:
                // Kind 4 passes "music" alongside the query and page.
                return this.repository.stationSource.queryItemsByPair(this.page, this.query, "music");

            default:
                return this.repository.stationSource.queryItems(this.page, this.query);
        }
    }
}
