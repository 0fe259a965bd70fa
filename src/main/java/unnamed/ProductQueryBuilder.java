package unnamed;

import android.os.Bundle;

import java.io.InputStream;
import java.util.List;

/**
 * A small holder whose fields play the role chosen by how it is made. Made with a kind, it
 * collects the products of a billing query (O sets the product list, read back as i and
 * billingData) or the components of a parsed section. Made from a message bundle, it reads the
 * notification keys of that bundle. Made from a stream and an array pool, it is a loader that
 * rewinds the stream. Made from an owner, it observes or serves that owner. The other slots are
 * filled by their owners: the renderer an audio sink reports to, the database of a migration, the
 * framework result a browser result is sent through.
 */
public final class ProductQueryBuilder {
    /** The shared instance, made on first use. */
    public static ProductQueryBuilder instance;

    public final int kind;
    public Object owner;

    /** The product list of a billing query. */
    public Object i;
    public Object billingData;

    /** The parsed components of a section. */
    public List components;

    /** The message bundle of a notification. */
    public final Bundle data;

    /** The stream a loader rewinds, and the pool its buffer comes from. */
    public Object stream;
    public Object pool;

    public Object renderer;
    public Object database;
    public Object result;

    public ProductQueryBuilder() {
        this(0);
    }

    public ProductQueryBuilder(int kind) {
        this.kind = kind;
        this.data = null;
    }

    public ProductQueryBuilder(Bundle data) {
        this.kind = 1;
        this.data = new Bundle(data);
    }

    public ProductQueryBuilder(Object owner) {
        this.kind = 2;
        this.owner = owner;
        this.data = null;
    }

    public ProductQueryBuilder(InputStream stream, Object pool) {
        this.kind = 3;
        this.data = null;
        this.stream = new RecyclableStream(stream, pool);
        this.pool = pool;
    }

    /** Sets the products of the query; an empty list leaves it unset. */
    public final ProductQueryBuilder O(List products) {
        if (products == null || products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        this.i = products;
        this.billingData = products;
        return this;
    }

    /** Whether a message bundle carries a notification to display. */
    public static boolean hasNotification(Bundle extras) {
        return "1".equals(extras.getString("gcm.n.e")) || "1".equals(extras.getString("gcm.notification.e"));
    }

    /** The same test as hasNotification. */
    public static boolean isNotification(Bundle extras) {
        return hasNotification(extras);
    }

    /** A notification value of the bundle, under its short or its old long key. */
    public final String getString(String key) {
        String value = data.getString(key);
        if (value == null && key.startsWith("gcm.n.")) {
            value = data.getString("gcm.notification." + key.substring(6));
        }
        return value;
    }

    /**
     * Sends the items (or null) through the framework result held in result. Items written to
     * parcels are read back as framework media items first.
     */
    public final void sendResult(Object items) {
        if (items instanceof List) {
            List converted = new java.util.ArrayList();
            for (Object item : (List) items) {
                if (item instanceof android.os.Parcel) {
                    android.os.Parcel parcel = (android.os.Parcel) item;
                    parcel.setDataPosition(0);
                    item = android.media.browse.MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel);
                    parcel.recycle();
                }
                converted.add(item);
            }
            items = converted;
        }
        ((android.service.media.MediaBrowserService.Result) result).sendResult(items);
    }
}
