/*
 * Runnable for a SleepTimer whose kind picks the action: 0 cancels the timer, and any other kind
 * restores it from the "sleep_timer_state" preferences. The restore prefers an item-count mode, 3
 * or 4 with items left. Otherwise it falls back to a saved end time and clears the persisted state
 * when that time has passed. A missing or unreadable mode or unit name becomes 1. Any Exception
 * during the restore is logged and swallowed, and the timer keeps whatever fields were already
 * set.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

public final class SleepTimerRestoreTask implements Runnable {

   public final int kind;
   public final SleepTimer timer;


   public SleepTimerRestoreTask(SleepTimer sleepTimer, int kind) {
      this.kind = kind;
      this.timer = sleepTimer;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      SleepTimer timer = this.timer;
      switch(kind) {
      case 0:
         timer.cancel();
         break;
      default:
         try {
            Context context = MusicPlayerApplication.getInstance();
            // Without an application instance nothing is restored and nothing is logged.
            if(context != null) {
               SharedPreferences prefs = context.getSharedPreferences("sleep_timer_state", Context.MODE_PRIVATE);
               String modeName = prefs.getString("mode", (String)null);
               int mode;
               if(modeName != null) {
                  try {
                     mode = DataUtils.parseSleepMode(modeName);
                  } catch (IllegalArgumentException ex) {
                     mode = 1;
                  }
               } else {
                  mode = 1;
               }
               // A negative stored count is clamped to 0, so it cannot enter the item branch.
               int remainingItems = Math.max(0, prefs.getInt("remaining_items", 0));
               // Example: mode 4 with 3 items restores the item count. Mode 4 with 0 items, or
               // mode 2, falls to the end-time branch.
               if((mode == 3 || mode == 4) && remainingItems > 0) {
                  timer.mode = mode;
                  String unitName = prefs.getString("item_unit", (String)null);
                  int itemUnit;
                  if(unitName != null) {
                     try {
                        itemUnit = CommonUtils2.parseItemUnit(unitName);
                     } catch (IllegalArgumentException ex) {
                        itemUnit = 1;
                     }
                  } else {
                     itemUnit = 1;
                  }
                  timer.itemUnit = itemUnit;
                  timer.remainingItems = remainingItems;
                  // The item path clears the time fields, so only item counting stays in effect.
                  timer.playToEnd = false;
                  timer.endEpochMs = 0L;
                  timer.timerState.setRemainingItems(remainingItems);
                  StringBuilder message = new StringBuilder("SLEEP_RESTORE_OK | mode=");
                  String modeLabel;
                  // Builds a label for the log. mode is 3 or 4 on this path, so only AFTER_CURRENT
                  // or AFTER_ITEMS can be printed.
                  if(mode != 1) {
                     if(mode != 2) {
                        if(mode != 3) {
                           if(mode != 4) {
                              modeLabel = "null";
                           } else {
                              modeLabel = "AFTER_ITEMS";
                           }
                        } else {
                           modeLabel = "AFTER_CURRENT";
                        }
                     } else {
                        modeLabel = "TIME";
                     }
                  } else {
                     modeLabel = "OFF";
                  }

                  AppLog.d("SleepTimer", message.append(modeLabel).append(" | remainingItems=").append(remainingItems).toString());
               } else {
                  // A missing or zero end time restores nothing and leaves the timer as it is.
                  long endEpochMs = prefs.getLong("end_epoch_ms", 0L);
                  if(endEpochMs > 0L) {
                     // Remaining time rounded up to whole seconds.
                     long remainingSeconds = Math.max(0L, (endEpochMs - System.currentTimeMillis() + 999L) / 1000L);
                     // Example: 1500 ms left gives (1500+999)/1000 = 2 seconds. An end time
                     // already in the past gives 0 and clears the persisted state.
                     if(remainingSeconds <= 0L) {
                        SleepTimer.clearPersistedState();
                     } else {
                        // Restored as mode 2 with the item count zeroed. playToEnd is read from
                        // preferences only on this path.
                        timer.mode = 2;
                        timer.remainingItems = 0;
                        timer.playToEnd = prefs.getBoolean("play_to_end", false);
                        timer.endEpochMs = endEpochMs;
                        timer.timerState.setEndEpochMs(endEpochMs);
                        AppLog.d("SleepTimer", "SLEEP_RESTORE_OK | remainingSeconds=" + remainingSeconds + " | playToEnd=" + timer.playToEnd);
                     }
                  }
               }
            }
         } catch (Exception e2) {
            // Covers parse errors not caught above and any failure while updating the timer. The
            // timer may be left partly updated.
            AppLog.w("SleepTimer", "SLEEP_RESTORE_FAIL", e2);
         }
      }

   }
}
