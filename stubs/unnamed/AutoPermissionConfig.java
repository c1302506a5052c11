package unnamed;

import com.test.rommatch.entity.AutoPermission;

import java.util.HashMap;

/**
 * Stand-in for the rommatch auto-permission library's config (not served).
 */
public class AutoPermissionConfig {
    final HashMap<Integer, AutoPermission> permissions;

    private AutoPermissionConfig(HashMap<Integer, AutoPermission> permissions) {
        this.permissions = permissions;
    }

    public static class AutoPermissionConfigBuilder {
        private HashMap<Integer, AutoPermission> permissions = new HashMap<>();

        public AutoPermissionConfigBuilder setDebug(boolean debug) {
            return this;
        }

        public AutoPermissionConfigBuilder setEnabled(boolean enabled) {
            return this;
        }

        public AutoPermissionConfigBuilder setMode(int mode) {
            return this;
        }

        public AutoPermissionConfigBuilder setProductCode(String productCode) {
            return this;
        }

        public AutoPermissionConfigBuilder setDeviceId(String deviceId) {
            return this;
        }

        public AutoPermissionConfigBuilder setChannel(String channel) {
            return this;
        }

        public AutoPermissionConfigBuilder setPermissions(HashMap<Integer, AutoPermission> permissions) {
            this.permissions = permissions;
            return this;
        }

        public AutoPermissionConfig build() {
            return new AutoPermissionConfig(permissions);
        }
    }
}
