package unnamed;

import com.obraren.sceneadsdk.base.common.account.CoinBean;
import com.obraren.sceneadsdk.base.common.account.UserInfoBean;

/**
 * 账户回调
 */
public interface AccountCallback {

    /**
     * 开始
     */
    void onStart();

    /**
     * 进度
     */
    void onProgress(int progress);

    /**
     * 金币信息回调
     *
     * @param coinBean 金币信息
     */
    void onCoinChanged(CoinBean coinBean);

    /**
     * 用户信息回调
     *
     * @param userInfoBean 用户信息
     */
    void onUserInfoChanged(UserInfoBean userInfoBean);

    /**
     * 失败
     *
     * @param msg 失败信息
     */
    void onFailed(String msg);

    /**
     * 完成
     */
    void onFinish();

}
