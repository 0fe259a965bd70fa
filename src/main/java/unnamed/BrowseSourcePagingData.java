/*
 * Immutable value that bundles a browse entry, a sort mode and direction, an ImageLoaderConfig
 * held as pagingData, and a submitted source key. equals compares all five fields and hashCode
 * folds all five together with the usual multiplier of 31, so instances with equal fields behave
 * as one key in hashed collections. copy$default builds a fresh instance that keeps the entry,
 * sort mode and direction of the original.
 */
package unnamed;

public final class BrowseSourcePagingData {
    public final boolean sortAscending;
    public final ImageLoaderConfig pagingData;
    public final String submittedSourceKey;
    public final SortMode sortMode;
    public final BrowseEntry sourceKey;

    public BrowseSourcePagingData(BrowseEntry sourceKey, SortMode sortMode, boolean sortAscending,
                                  ImageLoaderConfig pagingData, String submittedSourceKey) {
        this.sourceKey = sourceKey;
        this.sortMode = sortMode;
        this.sortAscending = sortAscending;
        this.pagingData = pagingData;
        this.submittedSourceKey = submittedSourceKey;
    }

    /**
     * pagingData is always replaced by imageLoaderConfig, whatever the mask holds. Only bit 16 of
     * i is read: when it is set, str is ignored and the original submittedSourceKey is kept. For
     * example, i = 16 keeps the old key, while i = 0 uses str even if it is null.
     */
    public static BrowseSourcePagingData copy$default(BrowseSourcePagingData browseSourcePagingData,
                                                      ImageLoaderConfig imageLoaderConfig, String str, int i) {
        BrowseEntry browseEntry = browseSourcePagingData.sourceKey;
        SortMode sortMode = browseSourcePagingData.sortMode;
        boolean z = browseSourcePagingData.sortAscending;
        if ((i & 16) != 0) {
            str = browseSourcePagingData.submittedSourceKey;
        }
        return new BrowseSourcePagingData(browseEntry, sortMode, z, imageLoaderConfig, str);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrowseSourcePagingData browseSourcePagingData)) {
            return false;
        }
        return PlaybackUtils.objectsEqual(this.sourceKey, browseSourcePagingData.sourceKey) &&
                this.sortMode == browseSourcePagingData.sortMode &&
                this.sortAscending == browseSourcePagingData.sortAscending &&
                PlaybackUtils.objectsEqual(this.pagingData, browseSourcePagingData.pagingData) &&
                PlaybackUtils.objectsEqual(this.submittedSourceKey, browseSourcePagingData.submittedSourceKey);
    }

    @Override
    public final int hashCode() {
        // Every object field is dereferenced here, so a null in sourceKey, sortMode, pagingData or
        // submittedSourceKey throws NullPointerException. 1231 and 1237 are the values
        // Boolean.hashCode returns for true and false.
        int hashCode = this.sourceKey.hashCode() * 31;
        SortMode sortMode = this.sortMode;
        int hashCode2 = (((sortMode.hashCode() + hashCode) * 31) + (this.sortAscending ? 1231 : 1237)) * 31;
        ImageLoaderConfig imageLoaderConfig = this.pagingData;
        return this.submittedSourceKey.hashCode() +
                ((imageLoaderConfig.hashCode() + hashCode2) * 31);
    }

    @Override
    public final String toString() {
        return MessageFormatter.appendSuffix(new StringBuilder("BrowseSourcePagingData(sourceKey=").append(this.sourceKey).append(", sortMode=").append(this.sortMode).append(", sortAscending=").append(this.sortAscending).append(", pagingData=").append(this.pagingData).append(", submittedSourceKey="),
                this.submittedSourceKey, ")");
    }
}
