package unnamed;

/**
 * The ad groups of a period; DEFAULT is a period without ads.
 */
public final class PeriodAdInfo {
    public static final PeriodAdInfo DEFAULT = new PeriodAdInfo();

    private PeriodAdInfo() {
    }
}
