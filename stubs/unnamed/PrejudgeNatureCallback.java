package unnamed;

import com.obraren.sceneadsdk.deviceActivate.PrejudgeNatureBean;

/**
 * Stand-in for the ad SDK's attribution callback (an ad service).
 */
public interface PrejudgeNatureCallback {
    void onResult(PrejudgeNatureBean bean);
}
