/*
 * Value pairing a ServiceProvider with an untyped config object. Either field may be null: equals
 * compares both with CodeUtils.equalsNullable, and hashCode runs Arrays.hashCode over both, which
 * accepts nulls.
 */
package unnamed;

import java.util.Arrays;

public final class ProviderAndConfig {
   public final ServiceProvider provider;
   public final Object config;

   public ProviderAndConfig(ServiceProvider provider, Object config) {
      this.provider = provider;
      this.config = config;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ProviderAndConfig.class == other.getClass()) {
         ProviderAndConfig that = (ProviderAndConfig) other;
         if (!CodeUtils.equalsNullable(this.provider, that.provider)) {
            return false;
         } else {
            if (!CodeUtils.equalsNullable(this.config, that.config)) {
               return false;
            }

            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.provider, this.config});
   }

   @Override
   public final String toString() {
      // Printed through the object's simple name tag with provider first, then config.
      NameTag fields = AppHelpers.simpleNameTag(this);
      fields.add(this.provider, "provider");
      fields.add(this.config, "config");
      return fields.toString();
   }
}
