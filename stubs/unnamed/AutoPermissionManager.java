package unnamed;

import android.content.Context;

import com.test.rommatch.entity.AutoPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the rommatch auto-permission library (not served, it drives system settings screens of each
 * ROM): it keeps the permissions the app listed.
 */
public class AutoPermissionManager {
    private static final AutoPermissionManager INSTANCE = new AutoPermissionManager();
    private AutoPermissionConfig config;

    public static AutoPermissionManager getInstance() {
        return INSTANCE;
    }

    public boolean isInited() {
        return config != null;
    }

    public void setDebug(boolean debug) {
    }

    public void init(Context context, AutoPermissionConfig config) {
        this.config = config;
    }

    public List<AutoPermission> getPermissions() {
        return config == null ? null : new ArrayList<>(config.permissions.values());
    }
}
