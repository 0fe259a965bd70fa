package unnamed;

/**
 * The one object the radio genre screen hands both to its genre section binder
 * (GenreCategoryController) and to its adapter binder; kind is the number the screen passes. No
 * code of the program reads a member of it.
 */
public final class ListRules {
    public final int kind;

    public ListRules(int kind) {
        this.kind = kind;
    }
}
