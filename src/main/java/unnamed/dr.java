package unnamed;

/**
 * The entry that FontLoader.createEntry fills: q, r, v and y are its numbers, w and z its texts, and
 * t, u and x tell that q, r and w are set.
 */
public final class dr {
    public int q;
    public boolean t;
    public int r;
    public boolean u;
    public int v;
    public String w;
    public boolean x;
    public int y;
    public String z;
}
