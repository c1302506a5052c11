/*
 * Collects permission names through a builder, then either reports them all granted at once or
 * adds a headless RequestFragment to the activity to ask the system. The fragment holds the names
 * and the callback in plain fields, makes the request in onCreate, removes itself when the result
 * arrives, and splits the names into granted and denied lists for the callback.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 运行时权限申请: 已授予的直接回调, 否则由一个无界面的 Fragment 向系统申请并回调结果
 */
public class PermissionRequester {
    private final FragmentActivity activity;
    /**
     * Grows with every call to permission, and duplicates are kept as given.
     */
    private final List<String> permissions = new ArrayList<>();

    private PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionRequester with(FragmentActivity activity) {
        return new PermissionRequester(activity);
    }

    public PermissionRequester permission(String... permission) {
        permissions.addAll(Arrays.asList(permission));
        return this;
    }

    /**
     * Returns true only when every name is granted, so an empty list counts as granted.
     */
    public static boolean isGranted(Context context, String... permission) {
        for (String p : permission) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void request(PermissionCallback callback) {
        String[] requested = permissions.toArray(new String[0]);
        // If everything is already granted, the callback runs synchronously with the full list and
        // isAll true, and no fragment is added.
        if (isGranted(activity, requested)) {
            callback.onGranted(permissions, true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = requested;
        fragment.callback = callback;
        // commitAllowingStateLoss does not throw when the activity has already saved its state.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss();
    }

    /**
     * The fields are set directly before the fragment is added rather than passed as arguments, so
     * an instance the system rebuilds has both fields null.
     */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // 被系统重建, 原来的回调已经不在
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // 1 is the only request code used, so the result handler does not check it.
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                (results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(names[i]);
            }
            // The fragment removes itself before either callback runs, whatever the outcome.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                // isAll is true only when nothing was denied. With a mixed result both callbacks
                // run, onGranted first; for example, phone granted and both location permissions
                // denied give onGranted([phone], false) and then onDenied([coarse, fine], ...).
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                // Becomes true if any denied permission returns true from
                // shouldShowRequestPermissionRationale.
                boolean withBackBefore = false;
                for (String p : denied) {
                    withBackBefore |= shouldShowRequestPermissionRationale(p);
                }
                callback.onDenied(denied, withBackBefore);
            }
        }
    }
}
