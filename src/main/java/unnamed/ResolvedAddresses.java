/*
 * Immutable result of resolving a target: a copied, read-only address list, required attributes
 * and an optional service config, with equality, hashing and toString over all three.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ResolvedAddresses {
   public final List addresses;
   public final ResultMetadata attributes;
   public final ServiceConfig serviceConfig;

   public ResolvedAddresses(List addresses, ResultMetadata attributes, ServiceConfig serviceConfig) {
      // Because of the copy, later changes to the caller's list are not seen here; a null list
      // throws NullPointerException from the ArrayList constructor before attributes is checked.
      this.addresses = Collections.unmodifiableList(new ArrayList<>(addresses));
      CodeUtils.checkNotNullMessage(attributes, "attributes");
      this.attributes = attributes;
      this.serviceConfig = serviceConfig;
   }

   @Override
   public final boolean equals(Object obj) {
      if (!(obj instanceof ResolvedAddresses)) {
         return false;
      } else {
         ResolvedAddresses that = (ResolvedAddresses) obj;
         return CodeUtils.equalsNullable(this.addresses, that.addresses) && CodeUtils.equalsNullable(this.attributes, that.attributes) && CodeUtils.equalsNullable(this.serviceConfig, that.serviceConfig);
      }
   }

   @Override
   public final int hashCode() {
      // Arrays.hashCode counts a null serviceConfig as 0.
      return Arrays.hashCode(new Object[]{this.addresses, this.attributes, this.serviceConfig});
   }

   @Override
   public final String toString() {
      NameTag string = AppHelpers.simpleNameTag(this);
      string.add(this.addresses, "addresses");
      string.add(this.attributes, "attributes");
      string.add(this.serviceConfig, "serviceConfig");
      return string.toString();
   }
}
