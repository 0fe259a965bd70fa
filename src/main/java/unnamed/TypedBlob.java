/*
 * Holds a type number, a compressed flag and a byte array; the array reference is stored as given,
 * so changes through it show here.
 */
package unnamed;

public final class TypedBlob {
	public final boolean compressed;
	public final byte[] bytes;
	public final int type;

	public TypedBlob(int i, boolean flag, byte[] abyte0) {
		super();
		type = i;
		bytes = abyte0;
		compressed = flag;
	}
}
