/*
 * Asks for the phone, storage and location permissions through PermissionRequester, and runs the
 * callback once the outcome is known, whatever it is.
 */
package unnamed

import android.Manifest
import androidx.fragment.app.FragmentActivity

/**
 * 申请应用用到的运行时权限 (电话, 存储, 定位), 有结果后回调
 */
object PermissionHelper {
    @JvmStatic
    fun requestPermission(activity: FragmentActivity, callback: () -> Unit) {
        PermissionRequester.with(activity)
            .permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
            .request(object : PermissionCallback {
                override fun onGranted(permissionsGranted: List<String>, isAll: Boolean) {
                    // When only some permissions are granted, isAll is false and this branch skips
                    // the callback; the onDenied call that follows runs it instead, so the
                    // callback runs once per result.
                    if (isAll) callback()
                }

                override fun onDenied(permissionsDenied: List<String>, withBackBefore: Boolean) {
                    callback()
                }
            })
    }
}
