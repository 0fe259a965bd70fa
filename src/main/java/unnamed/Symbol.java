package unnamed;

/**
 * A named marker value, compared by identity; it prints as its name in angle brackets.
 */
public final class Symbol {
    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
