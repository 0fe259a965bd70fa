/*
 * Event that carries a loaded language picker result; two events are equal when their results are
 * equal.
 */
package unnamed;

public final class LanguagePickerOptionsLoaded implements BrowseEvent {

    public final LanguagePickerResult result;

    public LanguagePickerOptionsLoaded(LanguagePickerResult result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object arg) {
        if(this == arg) {
            return true;
        }

        if(!(arg instanceof LanguagePickerOptionsLoaded)) {
            return false;
        }

        return this.result.equals(((LanguagePickerOptionsLoaded)arg).result) ? true : false;
    }

    @Override
    public final int hashCode() {
        // The hash uses only the result, matching equals, so equal events hash alike.
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        // The text form wraps the result's own toString.
        return "LanguagePickerOptionsLoaded(result=" + this.result + ")";
    }
}
