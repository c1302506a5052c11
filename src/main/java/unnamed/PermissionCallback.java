package unnamed;

import java.util.List;

/**
 * With mixed results, both methods are called for one request, onGranted first.
 */
public interface PermissionCallback {
    /**
     * @param isAll 所有申请的权限都已授予
     */
    void onGranted(List<String> permissionsGranted, boolean isAll);

    /**
     * @param withBackBefore 之前被拒绝过 (系统会再次给出说明)
     */
    void onDenied(List<String> permissionsDenied, boolean withBackBefore);
}
