/*
 * Immutable value pairing a recording with whether it completed and an optional error code, with
 * equality, hashing and text all built from these three fields.
 */
package unnamed;

public final class RecordingCompletionResult {

    /** The completed recording item. */
    public final RecordingInfo item;

    public final String errorCode;

    /** Whether the recording was completed successfully. */
    public final boolean success;

    public RecordingCompletionResult(RecordingInfo item, boolean success, String errorCode){
        this.item = item;
        this.success = success;
        this.errorCode = errorCode;
    }

    @Override
    public boolean equals(Object o){
        if(this == o) return true;
        if( !(o instanceof RecordingCompletionResult)) return false;

        RecordingCompletionResult item1 = (RecordingCompletionResult) o;

        // item is dereferenced without a null check, so equals and hashCode require a non-null
        // item; errorCode may be null.
        if(!item.equals(item1.item)) return false;
        if(success != item1.success) return false;
        return PlaybackUtils.objectsEqual(errorCode, item1.errorCode);
    }

    @Override
    public int hashCode(){
        int result = item.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = 31 * result + (success ? 1231 : 1237);
        result = 31 * result + (errorCode != null ? errorCode.hashCode() : 0);

        return result;
    }

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("RecordingCompletionResult(item=");
        sb.append(item);
        sb.append(", success=").append(success);
        sb.append(", errorCode=");

        // The error code and the closing parenthesis are appended by MessageFormatter.
        return MessageFormatter.appendWithSuffix(sb, errorCode, ")");
    }

}
