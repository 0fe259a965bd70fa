/*
 * Value wrapper around one string: equality and hash delegate to the string, and toString shows it
 * inside StringHeaderFactory{value='...'}.
 */
package unnamed;

public final class StringHeaderFactory {
    public final String value;

    public StringHeaderFactory(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof StringHeaderFactory) {
            // The value must be non-null, since equals and hashCode call it directly.
            return this.value.equals(((StringHeaderFactory) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return MessageFormatter.format(new StringBuilder("StringHeaderFactory{value='"), this.value, "'}");
    }
}
