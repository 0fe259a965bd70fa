/*
 * Immutable named number held in one of two forms: literal text with a type code, or a double with
 * type fixed at 2. equals and hashCode compare all four fields together.
 */
package unnamed;

import java.util.Objects;


public final class NumericLiteral {
    public final double doubleValue;
    public final String literal;
    public final String name;
    public final int type;

    public NumericLiteral(String name, String literal, int type) {
        // Type 1 requires a literal beginning with 0x or 0X. Other types accept any literal. A
        // null literal with type 1 throws NullPointerException from startsWith.
        CodeUtils.checkStateFlag(type != 1 || literal.startsWith("0x") || literal.startsWith("0X"));
        this.name = name;
        this.type = type;
        this.literal = literal;
        // Text-built values keep doubleValue at 0.0, so two of them compare only on name, literal
        // and type.
        this.doubleValue = 0.0d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NumericLiteral) {
            NumericLiteral intClientConfig = (NumericLiteral) obj;
            // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==,
            // which keeps equals consistent with the boxed double in hashCode.
            if (this.type == intClientConfig.type && Double.compare(this.doubleValue, intClientConfig.doubleValue) == 0 && Objects.equals(this.name, intClientConfig.name) && Objects.equals(this.literal, intClientConfig.literal)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.name, this.type, Double.valueOf(this.doubleValue), this.literal);
    }

    /**
     * This form always has type 2 and a null literal, which Objects.equals and Objects.hash both
     * accept.
     */
    public NumericLiteral(String name, double value) {
        this.name = name;
        this.type = 2;
        this.doubleValue = value;
        this.literal = null;
    }
}
