package com.baidu.mobad.feeds;

import android.view.View;

import java.util.List;

/**
 * Stand-in for Baidu's native ad response (an ad service): the fields of one ad and its interaction calls.
 */
public interface NativeResponse {
    void registerViewForInteraction(View view, AdInteractionListener listener);

    void recordImpression(View view);

    void handleClick(View view);

    String getBaiduLogoUrl();

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    boolean isDownloadApp();

    String getBrandName();

    interface AdInteractionListener {
        void onAdClick();

        void onAdUnionClick();

        void onADExposed();

        void onADExposureFailed(int code);

        void onADStatusChanged();
    }
}
