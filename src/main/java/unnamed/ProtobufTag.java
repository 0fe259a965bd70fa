/*
 * A runtime implementation of the Protobuf annotation that carries a field tag and always reports
 * the default int encoding. Its equality, hashing and text follow the annotation contract, so it
 * compares equal to a declared @Protobuf with the same values.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

public final class ProtobufTag implements Protobuf {
  public final int tag;

  public ProtobufTag(int i) {
    super();
    this.tag = i;
  }

  @Override
  public final Class annotationType() {
    return Protobuf.class;
  }

  @Override
  public int tag() {
    return this.tag;
  }

  @Override
  public IntEncoding intEncoding() {
    return IntEncoding.DEFAULT;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Protobuf)) {
      return false;
    }
    Protobuf other = (Protobuf) obj;
    // Any Protobuf, including a declared annotation, is equal when its tag matches and its
    // encoding is DEFAULT. For example, tag 3 equals @Protobuf(tag = 3) with default encoding.
    if (this.tag == other.tag() && IntEncoding.DEFAULT.equals(other.intEncoding())) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each term is (127 * member name hash) ^ member value hash, as Annotation.hashCode specifies
    return (this.tag ^ 0xde0d66) + (IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
  }

  @Override
  public String toString() {
    // For tag 5 this yields
    // @com.google.firebase.encoders.proto.Protobuf(tag=5intEncoding=DEFAULT). Char 41 is the
    // closing parenthesis.
    return new StringBuilder("@com.google.firebase.encoders.proto.Protobuf(tag=").append(this.tag).append("intEncoding=").append(IntEncoding.DEFAULT).append((char)41).toString();
  }
}
