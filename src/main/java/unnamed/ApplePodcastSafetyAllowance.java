/*
 * Immutable pair of booleans, clean and mature, with value equality over both flags, a matching
 * hash and a readable toString.
 */
package unnamed;

public final class ApplePodcastSafetyAllowance
{
    public final boolean clean;
    public final boolean mature;
    
    public ApplePodcastSafetyAllowance(final boolean clean, final boolean mature) {
        this.clean = clean;
        this.mature = mature;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApplePodcastSafetyAllowance)) {
            return false;
        }
        final ApplePodcastSafetyAllowance applePodcastSafetyAllowance = (ApplePodcastSafetyAllowance)o;
        return this.clean == applePodcastSafetyAllowance.clean && this.mature == applePodcastSafetyAllowance.mature;
    }
    
    @Override
    public final int hashCode() {
        // Each flag maps to 1231 when true and 1237 when false, as Boolean.hashCode does; n holds
        // the true value, which is reused for mature.
        int n = 1231;
        int n2;
        if (this.clean) {
            n2 = 1231;
        }
        else {
            n2 = 1237;
        }
        int n3;
        if (this.mature) {
            n3 = n;
        }
        else {
            n3 = 1237;
        }
        // Example: clean=true, mature=false gives 1231*31 + 1237 = 39398.
        return n2 * 31 + n3;
    }
    
    @Override
    public final String toString() {
        return "ApplePodcastSafetyAllowance(clean=" + this.clean + ", mature=" + this.mature + ")";
    }
}
