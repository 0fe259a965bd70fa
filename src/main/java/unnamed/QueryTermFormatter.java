package unnamed;

import java.util.Map;

import kotlin.Pair;

/**
 * Formats one element of an audiobook query: kind 3 an adult-term exclusion, kinds 6 and 7 a
 * subject and a title clause for a category keyword, and kinds 4, 5 and 8 a URL query parameter
 * from a pair (archive.org, Gutendex) or a map entry (LibriVox).
 */
public final class QueryTermFormatter implements OneArgFunction {
    public final int kind;

    public QueryTermFormatter(int kind) {
        this.kind = kind;
    }

    public QueryTermFormatter(AudiobookRepository repository, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 3:
                return "-subject:(\"" + obj + "\")";
            case 6:
                return "subject:(\"" + obj + "\") ";
            case 7:
                return "title:(\"" + obj + "\") ";
            case 8: {
                Map.Entry entry = (Map.Entry) obj;
                return AudiobookRepository.urlEncode((String) entry.getKey()) + "=" + AudiobookRepository.urlEncode((String) entry.getValue());
            }
            default: {
                Pair pair = (Pair) obj;
                return AudiobookRepository.urlEncode((String) pair.getFirst()) + "=" + AudiobookRepository.urlEncode((String) pair.getSecond());
            }
        }
    }
}
