/*
 * Adapts a Baidu NativeResponse to the SDK's NativeAd. The text, icon, image and brand getters
 * read straight from the response. Registration attaches one click handler to every click view,
 * which forwards the click to Baidu, and registers the container with Baidu's interaction
 * listener. That listener passes Baidu's clicks to notifyAdClick and, on exposure, records the
 * impression before calling notifyAdShow.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobad.feeds.NativeResponse;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.baiducore.R;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends NativeAd<NativeResponse> {

    public BaiduNativeAd(NativeResponse nativeResponse, IAdListener listener) {
        super(nativeResponse, listener);
    }

    @Override
    public void unRegisterView() {
    }

    @Override
    public void doRegister(@NonNull ViewGroup parent, @NonNull View clickView) {
        // getDeclaredMethod finds only methods that NativeAd declares itself, not inherited ones.
        boolean isRegisterClickView = true;
        try {
            NativeAd.class.getDeclaredMethod("registerView", ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            isRegisterClickView = false;
            e.printStackTrace();
        }
        // This overload registers anything only when the base class lacks the list-based
        // registerView; it then wraps the single view in a one-item list. Otherwise it returns
        // without registering.
        if (!isRegisterClickView) {
            LogUtils.logw(null, "该版本主SDK，不支持仅素材可点击");
            List<View> list = new ArrayList<>();
            list.add(clickView);
            doRegister(parent, list);
        }
    }

    @Override
    public void doRegister(@NonNull ViewGroup parent, @NonNull List<View> clickViews) {
        // A missing response or an empty or null list of click views leaves everything
        // unregistered.
        if (mNativeAdObj == null) {
            return;
        }
        if(clickViews == null){
            return;
        }
        if(clickViews.size() <= 0){
            return;
        }
        // With no parent, the first click view serves as the container if it is a ViewGroup, and
        // otherwise its own parent does; a view without a parent leaves parent null.
        if (parent == null) {
            //如果传入的view 本身就是parentView
            View view = clickViews.get(0);
            if (view instanceof ViewGroup) {
                parent = (ViewGroup) view;
            } else if (view.getParent() != null){
                parent = (ViewGroup) view.getParent();
            }
        }
        // The same listener instance is shared by every click view.
        View.OnClickListener clickListener = this::onViewClick;
        for(View clickView: clickViews) {
            clickView.setOnClickListener(clickListener);
        }
        // parent is reassigned above, so the anonymous listener needs this unchanged copy to
        // capture.
        View adView = parent;
        mNativeAdObj.registerViewForInteraction(parent, new NativeResponse.AdInteractionListener() {
            @Override
            public void onAdClick() {
                LogUtils.logw(null, "handleClick");
                notifyAdClick();
            }

            @Override
            public void onAdUnionClick() {
                LogUtils.logw(null, "onAdUnionClick");
            }

            @Override
            public void onADExposed() {
                LogUtils.logw(null, "recordImpression");
                // The impression is recorded on the same container that was registered.
                mNativeAdObj.recordImpression(adView);
                notifyAdShow();
            }

            // An exposure failure is ignored, and no show is reported.
            @Override
            public void onADExposureFailed(int i) {
            }

            @Override
            public void onADStatusChanged() {
                LogUtils.logw(null, "onADStatusChanged");

            }
        });
    }

    /**
     * Hands the click to Baidu first, then reports it to Sensors Data's click tracking.
     */
    @SensorsDataInstrumented
    private void onViewClick(View v){
        LogUtils.logw(null, "clickView click");
        mNativeAdObj.handleClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getAdTag() {
        // Local logo resource; getAdTagUrl supplies the remote logo URL instead.
        return R.mipmap.sceneadsdk_module_baidu_ad_logo;
    }

    @Override
    public String getAdTagUrl() {
        LogUtils.logi(null, "baidu getAdTagUrl : " + mNativeAdObj.getBaiduLogoUrl());
        return mNativeAdObj.getBaiduLogoUrl();
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getDesc();
    }

    @Override
    public String getIconUrl() {
        return mNativeAdObj.getIconUrl();
    }

    @Override
    public String getSourceType(){
        return "baidu";
    }


    @Override
    public List<String> getImageUrlList() {
        // Built once and cached in mImageUrlList. The single image URL is used if present,
        // otherwise all multi-picture URLs, otherwise the list stays empty.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            if(!TextUtils.isEmpty(mNativeAdObj.getImageUrl())){
                mImageUrlList.add(mNativeAdObj.getImageUrl());
            }else if(mNativeAdObj.getMultiPicUrls() != null && mNativeAdObj.getMultiPicUrls().size()>0){
                mImageUrlList.addAll(mNativeAdObj.getMultiPicUrls());
            }

        }
        return mImageUrlList;
    }

    @Override
    public String getBtnText() {
        // Download apps get the download label and all other ads the detail label, both read from
        // this module's string resources.
        int resId = mNativeAdObj.isDownloadApp() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return SceneAdSdk.getApplication().getResources().getString(resId);
    }

    @Override
    public boolean isIsApp() {
        return mNativeAdObj.isDownloadApp();
    }

    @Override
    public String getSource() {
        return mNativeAdObj.getBrandName();
    }

    @Override
    public View getAdvancedView() {
        return null;
    }
}
