/*
 * Holds a notification action's icon, title, flags, priority and count together with two pending
 * intents. intentFor hands back one of those intents according to a choice value.
 */
package unnamed;

import android.app.PendingIntent;

public final class ActionPendingIntents {
   public final int iconRes;
   public final int titleRes;
   public final int flags;
   /**
    * Boxed so that it can be null when no priority applies.
    */
   public final Integer priority;
   public final int count;
   /**
    * This is the only mutable field, and it starts false for every new instance.
    */
   public boolean dismissed = false;
   public final PendingIntent primaryIntent;
   public final PendingIntent secondaryIntent;

   /**
    * Only the primary and secondary intents are stored in fields, so they are the only intents
    * intentFor can ever return.
    */
   public ActionPendingIntents(int iconRes, int titleRes, int flags, Integer priority, int count, long downloaded, long total, PendingIntent primaryIntent, PendingIntent secondaryIntent, PendingIntent extraPrimaryIntent, PendingIntent extraSecondaryIntent) {
      this.iconRes = iconRes;
      this.titleRes = titleRes;
      this.flags = flags;
      this.priority = priority;
      this.count = count;
      this.primaryIntent = primaryIntent;
      this.secondaryIntent = secondaryIntent;
   }

   /**
    * An options.which of 0 selects the secondary intent and 1 selects the primary. Any other value, or
    * a null intent for the chosen value, returns null.
    */
   public final PendingIntent intentFor(PendingIntentChoice options) {
      if (options.which == 0) {
         if (this.secondaryIntent != null) {
            return this.secondaryIntent;
         }
      } else if (options.which == 1 && this.primaryIntent != null) {
         return this.primaryIntent;
      }

      return null;
   }
}
