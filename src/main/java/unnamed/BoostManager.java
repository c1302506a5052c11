/*
 * Finds running non-system apps other than this one, with their memory, and ends their background
 * processes on request. scanRunningApps hands scan to ThreadUtils.runOnWorkerThread, copies the
 * result into lastScan under that list's lock and posts it as MSG_SCAN_RESULT to the Handler given
 * through setHandler; getLastScan returns a fresh copy.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.os.Handler;

import com.lorvaria.cleaner.boost.data.BoostAppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描正在运行的应用 (不含本应用和系统应用) 及其占用的内存, 结果以消息 30102 发给 Handler;
 * 加速即结束这些应用的后台进程
 */
public class BoostManager {
    public static final int MSG_SCAN_RESULT = 30102;
    private static BoostManager instance;
    private final Context context;
    private Handler handler;
    private final List<BoostAppInfo> lastScan = new ArrayList<>();

    private BoostManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BoostManager getInstance(Context context) {
        // The instance is rebuilt when the caller's application context differs from the stored
        // one, which also drops any Handler set on the old instance.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new BoostManager(context);
        }
        return instance;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void scanRunningApps() {
        ThreadUtils.runOnWorkerThread(() -> {
            ArrayList<BoostAppInfo> apps = scan();
            synchronized (lastScan) {
                lastScan.clear();
                lastScan.addAll(apps);
            }
            // Reading the handler once into a local means a setHandler(null) between check and
            // send cannot cause a null call; with no handler the result only reaches lastScan.
            Handler target = handler;
            if (target != null) {
                target.obtainMessage(MSG_SCAN_RESULT, apps).sendToTarget();
            }
        });
    }

    /**
     * 结束这些应用的后台进程
     */
    public void boost(List<BoostAppInfo> apps) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (BoostAppInfo app : apps) {
            am.killBackgroundProcesses(app.getPackageName());
        }
    }

    /**
     * 上次扫描到的应用
     */
    public List<BoostAppInfo> getLastScan() {
        synchronized (lastScan) {
            return new ArrayList<>(lastScan);
        }
    }

    private ArrayList<BoostAppInfo> scan() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager pm = context.getPackageManager();
        ArrayList<BoostAppInfo> apps = new ArrayList<>();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return apps;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // A process's package is its first pkgList entry, else its process name; a process
            // name that is not a package name fails the lookup below and is skipped.
            String packageName = process.pkgList != null && process.pkgList.length > 0 ? process.pkgList[0] : process.processName;
            // Skips this app and packages already added, so only the first process found for a
            // package is counted, with that process's memory alone.
            if (context.getPackageName().equals(packageName) || containsPackage(apps, packageName)) {
                continue;
            }
            try {
                ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }
                apps.add(new BoostAppInfo(pm.getApplicationLabel(info).toString(), packageName, memoryOf(am, process.pid)));
            } catch (PackageManager.NameNotFoundException e) {
                // 进程已不属于任何安装的应用
            }
        }
        return apps;
    }

    private static boolean containsPackage(List<BoostAppInfo> apps, String packageName) {
        for (BoostAppInfo app : apps) {
            if (app.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    private static long memoryOf(ActivityManager am, int pid) {
        Debug.MemoryInfo[] infos = am.getProcessMemoryInfo(new int[]{pid});
        // getTotalPss is in kilobytes, so 2048 becomes 2,097,152 bytes; no info gives 0.
        return infos == null || infos.length == 0 ? 0L : infos[0].getTotalPss() * 1024L;
    }
}
