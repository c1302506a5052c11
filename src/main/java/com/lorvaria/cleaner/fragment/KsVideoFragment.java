/*
 * Hosts a content fragment delivered by the ad SDK and shows a retry view when loading fails.
 * onCreateView finds the error view and calls checkLazyLoad, and lazyLoad then wires the retry
 * button and makes the first request. Each loadAd builds a fresh AdWorker. On success the returned
 * holder's fragment is added into fl_fragment; on failure the error view is shown.
 */
package com.lorvaria.cleaner.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lorvaria.base.fragment.BaseFragment;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.view.CommonErrorView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import com.alibaba.android.arouter.facade.annotation.Route;

import unnamed.EmptyAdListener;
import unnamed.AdWorker;
import unnamed.ContentFragmentHolder;

@Route(path = "/video/KsVideoFragment")
public class KsVideoFragment extends BaseFragment {

    private AdWorker adLoader;
    private CommonErrorView errorView;

    @Override
    public boolean shouldShowTitle() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ks_video, container, false);
        errorView = root.findViewById(R.id.loadFailView);
        checkLazyLoad();
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void lazyLoad() {
        // Retry starts a new request and hides the error view at once; a later failure shows it
        // again.
        errorView.setOnRetryClickListener(v -> {
            loadAd();
            errorView.hide();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        loadAd();
    }

    private void loadAd() {
        // The previous AdWorker reference is replaced on every call.
        adLoader = new AdWorker(getActivity(), new SceneAdRequest("918"), null, new EmptyAdListener() {
            @Override
            public void onContentLoaded(Object response) {
                // A fragment that was left meanwhile has no child fragment manager.
                if (!isAdded()) {
                    return;
                }
                errorView.hide();
                ContentFragmentHolder content = (ContentFragmentHolder) response;
                // commitAllowingStateLoss lets the add go through even if the fragment's state was
                // already saved, at the cost of the change possibly being lost on restore.
                getChildFragmentManager().beginTransaction()
                        .add(R.id.fl_fragment, content.getFragment(), "KsFragment")
                        .commitAllowingStateLoss();
            }

            @Override
            public void onAdFailed(String reason) {
                super.onAdFailed(reason);
                // Only visibility is set here; the view is hidden again on retry or when content
                // loads.
                errorView.setVisibility(View.VISIBLE);
            }
        });
        adLoader.load();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
