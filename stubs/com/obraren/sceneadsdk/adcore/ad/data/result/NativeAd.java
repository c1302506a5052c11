package com.obraren.sceneadsdk.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.core.IAdListener;

import java.util.List;

/**
 * Stand-in for the ad SDK's native ad (an ad service): a network's ad object mapped onto the fields the
 * app renders, with clicks and impressions reported to the listener.
 */
public abstract class NativeAd<T> {
    protected T mNativeAdObj;
    protected List<String> mImageUrlList;
    private final IAdListener listener;

    public NativeAd(T nativeAdObj, IAdListener listener) {
        this.mNativeAdObj = nativeAdObj;
        this.listener = listener;
    }

    /** Registers the ad's view; a click on clickView counts as an ad click. */
    public void registerView(ViewGroup parent, View clickView) {
        doRegister(parent, clickView);
    }

    protected void notifyAdClick() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    protected void notifyAdShow() {
        if (listener != null) {
            listener.onAdShowed();
        }
    }

    public abstract void unRegisterView();

    public abstract void doRegister(ViewGroup parent, View clickView);

    public abstract void doRegister(ViewGroup parent, List<View> clickViews);

    public abstract int getAdTag();

    public abstract String getAdTagUrl();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract String getSourceType();

    public abstract List<String> getImageUrlList();

    public abstract String getBtnText();

    public abstract boolean isIsApp();

    public abstract String getSource();

    public abstract View getAdvancedView();
}
