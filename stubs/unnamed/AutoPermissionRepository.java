package unnamed;

import com.test.rommatch.entity.AutoPermission;

import java.util.List;

/**
 * Stand-in for the rommatch auto-permission library's list (not served): the permissions the app listed.
 */
public class AutoPermissionRepository {
    public static List<AutoPermission> getAll() {
        return AutoPermissionManager.getInstance().getPermissions();
    }
}
