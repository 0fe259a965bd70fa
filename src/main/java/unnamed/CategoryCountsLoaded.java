/*
 * Wraps one radio category-count result as an async result, so two instances are equal and hash
 * alike exactly when their wrapped results are.
 */
package unnamed;

public final class CategoryCountsLoaded implements Browse3RadioAsyncResult {
	public final RadioCategoryCountResult result;

	/**
	 * The result is not null-checked here; with a null result, equals and hashCode throw
	 * NullPointerException.
	 */
	public CategoryCountsLoaded(RadioCategoryCountResult result) {
		super();
		this.result = result;
	}

	public final boolean equals(Object obj) {
		if(this == obj) {
			return true;
		}
		if(!(obj instanceof CategoryCountsLoaded)) {
			return false;
		}
		CategoryCountsLoaded categorycountsloaded = (CategoryCountsLoaded) obj;
		return result.equals(categorycountsloaded.result);
	}

	public final int hashCode() {
		return result.hashCode();
	}

	public final String toString() {
		return "CategoryCountsLoaded(result=" + result + ")";
	}
}
