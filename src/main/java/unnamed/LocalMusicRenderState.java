/*
 * Value holder that pairs a LocalMusicScreen with a ThemeSnapshot. Equality, hash and text are all
 * defined over both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LocalMusicRenderState {

   public final LocalMusicScreen screen;
   public final ThemeSnapshot theme;
   public LocalMusicRenderState(LocalMusicScreen screen, ThemeSnapshot theme) {
      this.screen = screen;
      this.theme = theme;
   }

   @Override
   public final boolean equals(Object object) {
      if(this == object) {
         return true;
      } else if(!(object instanceof LocalMusicRenderState)) {
         return false;
      } else {
         LocalMusicRenderState localMusicRenderState = (LocalMusicRenderState)object;
         // screen is compared with equals and must be non-null, while Intrinsics.areEqual also
         // accepts a null theme.
         return this.screen.equals(localMusicRenderState.screen) && Intrinsics.areEqual(this.theme, localMusicRenderState.theme);
      }
   }

   @Override
   public final int hashCode() {
      // Requires both fields to be non-null. Example: a screen hash of 2 and a theme hash of 5
      // give 2*31+5 = 67.
      return this.theme.hashCode() + this.screen.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "LocalMusicRenderState(screen=" + this.screen + ", theme=" + this.theme + ")";
   }
}
