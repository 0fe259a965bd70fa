/*
 * Immutable value describing a process by name, pid, importance and default flag, with equality,
 * hashing and a text form all built from these four fields.
 */
package unnamed;

public final class ProcessDetails {

    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean isDefaultProcess;

    public ProcessDetails(boolean isDefaultProcess, String processName, int pid, int importance) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(this == obj)) {
            // Objects are equal only when all four fields match; processName is compared with
            // equals, so it must be non-null here and in hashCode.
            if ((obj instanceof ProcessDetails) && this.processName.equals(((ProcessDetails) obj).processName) && this.pid == ((ProcessDetails) obj).pid && this.importance == ((ProcessDetails) obj).importance && this.isDefaultProcess == ((ProcessDetails) obj).isDefaultProcess) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields together with multiplier 31 and uses 1231 or 1237 for true or false, as
        // Boolean.hashCode does, so equal objects get equal hashes.
        return ((((((this.processName.hashCode()) * 0x1f) + this.pid) * 0x1f) + this.importance) * 0x1f) + (this.isDefaultProcess ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        String name = this.processName;
        int processId = this.pid;
        int processImportance = this.importance;
        return "ProcessDetails(processName=" + name + ", pid=" + processId + ", importance=" + processImportance + ", isDefaultProcess=" + this.isDefaultProcess + ")";
    }
}
