package unnamed;

import java.util.ArrayList;

/**
 * A thunk of ThunkDispatcher that copies a library: kind 12 resolved each of Firestore's field paths of a holder
 * into an immutable list. The copy reads path members the app's copies do not have, and no code of the program
 * builds it, so it stays out of the build; it keeps its number.
 */
public final class ThunkDispatcherLibraryCopies {
    public final int kind;
    public final Object payload;

    public ThunkDispatcherLibraryCopies(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public final Object invoke() {
        Object obj = this.payload;
        switch (this.kind) {
            case 12:
                FilePath[] filePathArr = ((FilePathHolder) obj).paths;
                // The list is presized to the array. Paths resolve in array order, and the
                // returned list is immutable.
                ArrayList arrayList = new ArrayList(filePathArr.length);
                for (FilePath filePath : filePathArr) {
                    arrayList.add(filePath.resolve());
                }
                return CollectionUtils.toImmutableList(arrayList);
        }
        throw new UnsupportedOperationException("ThunkDispatcherLibraryCopies: kind " + this.kind);
    }
}
