package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * Stand-in for the ad SDK's chain parameters (an ad service).
 */
public class AdLoadParams {
    private AdWorker worker;
    private String physicalPosId;
    private IAdListener listener;
    private Context context;
    private AdWorkerParams params;
    private String stgId;
    private String sessionId;
    private int adPositionType;

    public void setWorker(AdWorker worker) {
        this.worker = worker;
    }

    public void setPhysicalPosId(String physicalPosId) {
        this.physicalPosId = physicalPosId;
    }

    public void setListener(IAdListener listener) {
        this.listener = listener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setParams(AdWorkerParams params) {
        this.params = params;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }
}
