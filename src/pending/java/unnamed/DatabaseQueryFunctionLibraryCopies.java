package unnamed;

import java.util.List;

/**
 * DatabaseQueryFunction's kinds 22 to 26: decompiled copies of Firestore's pipeline expression functions (list
 * expressions tagged 1, 2 and 3, IsNull and IsNotNull checks). Firestore is not served and nothing in the program
 * builds these kinds, so they stay out of the build, unchanged; the kinds fall to the switch's default. Kind 27 is a
 * media3-session copy (the queue of the session copy's controller, MediaController); kinds 5 and 18 read members
 * that no class of the program or of a served library has (EntryWrapper.entry.value, Song.extraInfo). No code builds
 * these three kinds either.
 */
public final class DatabaseQueryFunctionLibraryCopies implements OneArgFunction {
    public final int kind;

    public DatabaseQueryFunctionLibraryCopies(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        switch (this.kind) {
            case 22:
                List list2 = (List) obj;
                list2.getClass();
                // Kinds 22, 23 and 26 wrap the argument list in the same expression type,
                // differing only in the int tag.
                return new ListExpression(list2, 2);
            case 23:
                List list3 = (List) obj;
                list3.getClass();
                return new ListExpression(list3, 1);
            case 24:
                List list4 = (List) obj;
                list4.getClass();
                // IsNull takes exactly one argument. If fail returns, throw null raises a
                // NullPointerException.
                if (list4.size() != 1) {
                    MutationFactory.fail("IsNull function should have exactly 1 params, but %d were given.", list4.size());
                    throw null;
                }
                OneArgFunction param = (OneArgFunction) list4.get(0);
                return new NullCheckExpression(param, 1);
            case 25:
                List list5 = (List) obj;
                list5.getClass();
                // IsNotNull takes exactly one argument. Its NullCheckExpression tag is 0, where
                // IsNull uses 1.
                if (list5.size() != 1) {
                    MutationFactory.fail("IsNotNull function should have exactly 1 params, but %d were given.", list5.size());
                    throw null;
                }
                OneArgFunction param2 = (OneArgFunction) list5.get(0);
                return new NullCheckExpression(param2, 0);
            case 26:
                List list6 = (List) obj;
                list6.getClass();
                // Parameters must come in pairs, so an empty list passes and a list of 3 fails.
                if (list6.size() % 2 == 0) {
                    return new ListExpression(list6, 3);
                }
                MutationFactory.fail("Function should have even number of params, but %d were given.", list6.size());
                throw null;
            case 5:
                EntryWrapper it = (EntryWrapper) obj;
                it.getClass();
                return it.entry.value;
            case 18:
                Song track = (Song) obj;
                track.getClass();
                String str5 = track.extraInfo;
                // True only when extraInfo is non-null and contains a non-whitespace character.
                if (str5 != null && !StringUtils.isBlank(str5)) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 27:
                return Media3LocalPlaybackClient.rebuildQueue((MediaController) obj);
            default:
                return null;
        }
    }
}
