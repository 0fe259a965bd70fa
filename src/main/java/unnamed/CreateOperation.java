/*
 * Immutable value describing a playlist creation by a name and a member list; equality, hashing
 * and the text form are all derived from those two fields.
 */
package unnamed;

import java.util.ArrayList;

public final class CreateOperation implements PlaylistEdit {
    public final String name;
    public final ArrayList members;

    /**
     * Calling getClass() on the name throws NullPointerException when it is null; the member list
     * is not checked and is kept by reference.
     */
    public CreateOperation(String string, ArrayList map) {
        string.getClass();
        this.name = string;
        this.members = map;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof CreateOperation) {
                CreateOperation other = (CreateOperation)object;
                if (PlaybackUtils.objectsEqual(this.name, other.name) && this.members.equals(other.members)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 × the name hash plus the member list hash, so two operations that
        // equals() accepts also hash alike.
        return this.members.hashCode() + this.name.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // Produces text such as Create(name=Mix, members=[a, b]).
        String string = this.name;
        ArrayList arrayList = this.members;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Create(name=");
        stringBuilder.append(string);
        stringBuilder.append(", members=");
        stringBuilder.append((Object)arrayList);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
