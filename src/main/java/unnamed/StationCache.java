package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The Firebase Sessions copy's process data: the app's running processes, this process's name and
 * the uuid it draws once, and whether this process has already made a session.
 */
public final class StationCache {
    public final ArrayList<ProcessDetails> sources = new ArrayList<>();
    /** This process's uuid, drawn on first use. */
    public final Lazy<String> currentQuery = LazyKt.lazy(() -> UUID.randomUUID().toString());
    public boolean populated;
    private final String packageName;

    public StationCache(Context context) {
        packageName = context.getPackageName();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager != null ? manager.getRunningAppProcesses() : null;
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.uid == Process.myUid()) {
                    sources.add(new ProcessDetails(info.processName.equals(packageName), info.processName, info.pid, info.importance));
                }
            }
        }
    }

    /** This process's name. */
    public String currentKey() {
        for (ProcessDetails details : sources) {
            if (details.pid == Process.myPid()) {
                return details.processName;
            }
        }
        return packageName;
    }

    /** The given process data with this process's entry set to its pid and uuid. */
    public Map<String, StationInfo> filterBy(Map<String, StationInfo> stationsById) {
        Map<String, StationInfo> map = new LinkedHashMap<>(stationsById);
        map.put(currentKey(), new StationInfo(Process.myPid(), currentQuery.getValue()));
        return map;
    }
}
