/*
 * Chooses platform-specific implementations once, in a static initializer, from the running VM's
 * name, and exposes them through three static fields.
 */
package unnamed;

import android.os.Build;

public abstract class PlatformServices {
   
	public static MediaSessionCallback factory;
	
	public static DalvikSupport dalvikSupport;
	
	public static CodecHelper executor;
	
	static {
        // RoboVM and Dalvik below API 24 get CodecHelper and MediaSessionCallback. Dalvik on API
        // 24 or later gets AndroidExecutor with DefaultFactory, and any other VM gets JvmExecutor
        // with DefaultFactory. Only Dalvik gets a DalvikSupport; on every other VM that field
        // stays null.
        switch (System.getProperty("java.vm.name")) {
            case "RoboVM":
                dalvikSupport = null;
                executor = new CodecHelper(2);
                factory = new MediaSessionCallback(1);
                break;
            case "Dalvik":
                dalvikSupport = new DalvikSupport(0);

                if (Build.VERSION.SDK_INT >= /* Build.VERSION_CODES.N */ 24) {
                    executor = new AndroidExecutor(2);
                    factory = new DefaultFactory(1);
                } else {
                    executor = new CodecHelper(2);
                    factory = new MediaSessionCallback(1);
                }
                break;
            default:
                // Neither RoboVM nor Dalvik
                dalvikSupport = null;
                executor = new JvmExecutor(2);
                factory = new DefaultFactory(1);
        }
    }

}
