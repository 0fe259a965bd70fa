/*
 * Holds a "COMM" metadata frame with a language, a description and an optional text. Equality and
 * hashing cover all three fields. Text may be null, but language and description are dereferenced
 * in equals and hashCode, so they must not be null there.
 */
package unnamed;

import java.util.Objects;

public final class CommentFrame extends NamedEmptyMedia {
   public final String description;
   public final String language;
   public final String text;

   public CommentFrame(final String language, final String description, final String text) {
      super("COMM");
      this.language = language;
      this.description = description;
      this.text = text;
   }

   @Override
   public final boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else {
         if (other != null) {
            // An exact class match is required, so an object of any other class is never equal,
            // even when it holds the same strings.
            if (CommentFrame.class == other.getClass()) {
               CommentFrame frame = (CommentFrame) other;
               if (this.description.equals(frame.description) && this.language.equals(frame.language) && Objects.equals(this.text, frame.text)) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Language and then description are folded into a seed of 527 through combineHash. The
      // text's hash, or 0 for null text, is added last without a further multiplier.
      int hash = Logger2.combineHash(Logger2.combineHash(527, 31, this.language), 31, this.description);
      String textValue = this.text;
      int textHash;
      if (textValue != null) {
         textHash = textValue.hashCode();
      } else {
         textHash = 0;
      }

      return hash + textHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.name);
      builder.append(": language=");
      builder.append(this.language);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", text=");
      builder.append(this.text);
      return builder.toString();
   }
}
