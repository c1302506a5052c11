package unnamed;

import com.obraren.sceneadsdk.deviceActivate.DeviceActivateBean;

/**
 * Stand-in for the ad SDK's device activation callback (an ad service).
 */
public interface DeviceActivateCallback {
    void onResult(DeviceActivateBean bean);
}
