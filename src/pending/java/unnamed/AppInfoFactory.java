/*
 * Builds an AppInfo describing the running Android app from a FirebaseApp, and holds a shared
 * encoder for such records. create reads version details through PackageManager, the Firebase
 * application id and the current and app processes, then nests them into AppInfo. The static block
 * maps each record class to its encoder before building ENCODER, with null values left out of the
 * output.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.ArrayList;

public final class AppInfoFactory {
   public static final AppInfoFactory INSTANCE;
   public static final ProductQueryBuilder ENCODER;

   public static AppInfo create(com.google.firebase.FirebaseApp firebaseApp) {
      try {
         Context context = firebaseApp.getApplicationContext();
         context.getClass();
         String packageName = context.getPackageName();
         PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
         String versionCode;
         // getLongVersionCode exists from API 28; older releases fall back to the int versionCode
         // field.
         if (Build.VERSION.SDK_INT >= 28) {
            versionCode = String.valueOf(packageInfo.getLongVersionCode());
         } else {
            versionCode = String.valueOf(packageInfo.versionCode);
         }

         String applicationId = firebaseApp.getOptions().getApplicationId();
         applicationId.getClass();
         Build.MODEL.getClass();
         Build.VERSION.RELEASE.getClass();
         packageName.getClass();
         String versionName = packageInfo.versionName;
         // An app with no version name reports its version code instead, e.g. "42".
         if (versionName == null) {
            versionName = versionCode;
         }

         Build.MANUFACTURER.getClass();
         ProcessDetails proc = ProcessInfoReader.currentProcess(context);
         ArrayList secProc = ProcessInfoReader.appProcesses(context);
         return new AppInfo(applicationId, new AndroidApplicationInfo(packageName, versionName, versionCode, proc, secProc));
      } catch (Throwable thrown) {
         // Any failure, including a checked NameNotFoundException from getPackageInfo, propagates
         // unchanged; the throw keyword is only there for the compiler.
         throw rethrowUnchecked(thrown);
      }
   }

   // Rethrows any throwable as is, checked or not
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      AppInfoFactory factory = new AppInfoFactory();
      INSTANCE = factory;
      ProductQueryBuilderConfig config = new ProductQueryBuilderConfig();
      config.register(SessionEventRecord.class, SessionEventEncoder.INSTANCE);
      config.register(SessionDetails.class, SessionStartEncoder.INSTANCE);
      config.register(CollectionStatus.class, UsernameUtils.INSTANCE);
      config.register(AppInfo.class, ScreenIdUtils.INSTANCE);
      config.register(AndroidApplicationInfo.class, PqlParser.INSTANCE);
      config.register(ProcessDetails.class, ProcessDetailsEncoder.INSTANCE);
      config.ignoreNullValues = true;
      ENCODER = new ProductQueryBuilder(config);
   }
}
