/*
 * Loads, shows and releases one ad position. load checks SDK init, the destroyed flag and the
 * loadingFlag gate. It then either rebuilds an AdLoadChain around a loader found in AdLoaderCache,
 * or asks AdConfigRequester for the position config; that answer arrives in AdConfigCallback,
 * which builds a fresh chain through AdChainFactory. The caller's listener is always wrapped so
 * that onAdLoaded and onAdFailed clear loadingFlag, which lets the next load through. Per-session
 * counters in statsMap are keyed by the session id created in load and feed reportStatistics,
 * while show posts to the main thread and destroy releases the chain once it is no longer
 * mid-load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdWorker {

    /**
     * Set to vAdPosId when the config carries one, else to physicalPosId; it is the key used for
     * AdLoaderCache lookups in both cache paths.
     */
    protected String currentPosId;

    private String vAdPosId;
    private IAdListener listener;
    private Context context;

    private long loadStartTime; //开始加载的时间

    /**
     * Set by destroy and never cleared here; load, doShow and both config callbacks stop early
     * once it is set.
     */
    private volatile AtomicBoolean destroyed = new AtomicBoolean();

    /**
     * Head of a linked list of chain links walked through getNext. It is replaced on each new
     * load, the old head is released before every replacement, and it is null until a chain is
     * built or after destroy releases it.
     */
    private AdLoadChain loadChain;
    //加载标识，加载链执行过后，会在回调中再还原成未加载状态
    private final AtomicBoolean loadingFlag;

    private SceneAdRequest request;
    private AdWorkerParams params;

    /**
     * Set only by forceLoad and never cleared in this class, so after one forced load every later
     * load of this worker skips both cache paths.
     */
    private boolean manualLoad; //是否手动调用的load
    /**
     * 是否从缓存获取
     */
    private boolean fromCache;

    /**
     * Set at construction and reset when a fresh chain starts in onAdConfigLoaded.
     */
    private long createTime;
    private StringBuilder logBuilder;
    final public static String TAG = "xmscenesdk";
    /**
     * 产品位ID
     */
    private final String productId;
    /**
     * 物理位ID
     */
    private final String physicalPosId;

    /**
     * One PositionStatistics per session key, created on first access by getStatistics; the shown
     * code never removes entries.
     */
    private final HashMap<String, PositionStatistics> statsMap = new HashMap<>();

    /**
     * 广告加载器
     *
     * @param context 上下文
     * @param request 广告请求
     * @param params  广告请求参数
     */
    public AdWorker(Context context, @NonNull SceneAdRequest request, AdWorkerParams params) {
        this(context, request, params, null);
    }

    /**
     * 广告加载器
     *
     * @param context  上下文
     * @param request  广告请求
     * @param params   广告请求参数
     * @param listener 广告回调
     */
    public AdWorker(Context context, @NonNull SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        // A virtual position id is kept as productId and mapped to its physical id through
        // AdPositionRegistry; any other id is used directly as the physical id, and productId
        // stays null.
        this.context = context;
        if (AdPositionRegistry.getInstance().isVirtualPos(request.getPositionId())) {
            productId = request.getPositionId();
            this.physicalPosId = AdPositionRegistry.getInstance().getPhysicalPosId(productId);
        } else {
            productId = null;
            this.physicalPosId = request.getPositionId();
        }

        this.params = params;
        // Always installs a non-null wrapper, so listener is non-null from here on even when the
        // caller passed null.
        setListener(listener);

        this.request = request;
        createTime = System.currentTimeMillis();
        loadingFlag = new AtomicBoolean(false);
    }

    /**
     * 广告加载器
     *
     * @param context 上下文
     * @param request 广告请求
     */
    public AdWorker(Context context, @NonNull SceneAdRequest request) {
        this(context, request, null, null);
    }

    /**
     * The copy reuses context, request and params but not the listener, so the clone's wrapper is
     * built over null until setListener is called on it.
     */
    public static AdWorker cloneWorker(AdWorker src) {
        return new AdWorker(src.context, src.request, src.params);
    }

    /**
     * 判断是否从缓存获取
     *
     * @return 是否从缓存获取
     */
    public boolean isFromCache() {
        return fromCache;
    }

    public boolean isManualLoad() {
        return manualLoad;
    }

    private void updateLoadMode(String positionKey) {
        // isParallel holds only when the head is a GroupAdChain with a parallel loader. The walk
        // marks any link with fewer than two loaders as series and any other link as parallel,
        // stopping once both kinds are seen. For example, links with 1 and 3 loaders under a
        // parallel-loading GroupAdChain head give 混合串并行, while links with one loader each and no
        // parallel head give 串行.
        boolean isParallel = loadChain instanceof GroupAdChain && ((GroupAdChain) loadChain).getParallelLoader() != null;
        boolean hasSeries = false, hasParallel = false;
        AdLoadChain chain = loadChain;
        while (chain != null) {
            if (chain.getLoaderCount() < 2) {
                hasSeries = true;
            } else {
                hasParallel = true;
            }
            if (hasSeries && hasParallel) {
                break;
            }
            chain = chain.getNext();
        }
        String state;
        if (hasParallel) {
            state = isParallel ? "混合串并行" : "串并行";
        } else {
            state = isParallel ? "并行" : "串行";
        }
        getStatistics(positionKey).setState(state);
    }

    public String getLogs() {
        // The builder is created lazily, so an empty string comes back before any log was added.
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        return logBuilder.toString();
    }

    public String appendLog(String log) {
        // Outside debug mode nothing is stored, and a fixed notice is returned instead of the log.
        if (!SceneAdSdk.isDebug()) {
            return "非测试环境不输出";
        }

        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(log);
        logBuilder.append("\n");
        return logBuilder.toString();
    }

    private PositionStatistics getStatistics(String positionKey) {
        // Lazily creates and stores the statistics for a key, so every caller sees the same object
        // for that key.
        if (statsMap.containsKey(positionKey)) {
            return statsMap.get(positionKey);
        }

        PositionStatistics statistics = new PositionStatistics();
        statsMap.put(positionKey, statistics);
        return statistics;
    }

    public String getCurrentPosId() {
        return currentPosId;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setListener(IAdListener listener) {
        // The wrapper forwards to the caller's listener through EmptyAdListener, then clears
        // loadingFlag on both load and failure; this is how load's duplicate-request gate is
        // reopened.
        this.listener = new EmptyAdListener(listener) {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                resetLoadingFlag();
            }

            @Override
            public void onAdFailed(String errorMessage) {
                super.onAdFailed(errorMessage);
                resetLoadingFlag();
            }
        };
    }

    public void updateAdPath(SceneAdPath path) {
        // A null path is only logged, and the request keeps its previous path.
        if (path == null) {
            LogUtils.logw(null, "updateAdPath: path is null");
            return;
        }
        LogUtils.logi(null, "updateAdPath,entrance : " + path.getEntrance() + ", source : " + path.getSource());
        request.setAdPath(path);
    }

    /**
     * @param positionKey 统计键
     * @param config      广告位配置
     */
    private void buildLoadChain(String positionKey, PositionConfigBean config) {
        // The earlier chain is released first; with no ad config loadChain stays null afterwards.
        if (loadChain != null) {
            loadChain.release();
            loadChain = null;
        }
        if (config.getAdConfig() == null) {
            return;
        }
        // loadTime is the time since load started, and it is passed to the factory together with
        // the rest of the worker state.
        long endTime = System.currentTimeMillis();
        long loadTime = endTime - loadStartTime;
        loadChain = AdChainFactory.create(positionKey, manualLoad, context, this, physicalPosId, config, listener, params, request, loadTime);
    }


    /**
     * 获取加载链长度
     *
     * @return 加载链长度(入口算一个)
     */
    public int getChainLength() {
        // Counts the links from the head: a head with two following links gives 3, and no chain
        // gives 0.
        AdLoadChain chain = loadChain;
        int result = 0;
        while (chain != null) {
            result++;
            chain = chain.getNext();
        }
        return result;
    }

    /**
     * 广告加载
     */
    public void load() {

        // The failure is reported before loadingFlag is touched, so the flag is still false here.
        if (!SceneAdSdk.hasSdkInit()) {
            if (listener != null) {
                IAdListener finalListener = listener;
                finalListener.onAdFailed("pleases init sdk first");
            }
            return;
        }
        if (isDestroyed()) {
            LogUtils.loge(TAG, "AdWorker 已经执行destroy() 了");
            return;
        }

        // Only one load may be in flight. The flag stays set until the wrapper sees onAdLoaded or
        // onAdFailed, or until the delayed reset posted after a fresh chain starts.
        if (!loadingFlag.compareAndSet(false, true)) {
            LogUtils.loge(TAG, "当前 AdWorker 正在加载中，拦截load重复加载");
            return;
        }

        // While a chain is still mid-load and already has a loader whose ad has not been shown,
        // the call reports loaded again instead of loading; the wrapper's onAdLoaded then clears
        // the flag just set.
        if (!isChainReady()) {
            AdLoader adLoader = getCurrentLoader();
            if (adLoader != null && !adLoader.isHasTransferShow()) {
                LogUtils.loge(TAG, "当前 AdWorker 有广告填充但未展示，拦截load重复加载");
                if (listener != null) {
                    listener.onAdLoaded();
                }
                return;
            }
        }

        //在加载链未完成或者完成未展示前，只允许一个
        loadStartTime = System.currentTimeMillis();

        // A locally held position config lets a cached ad be reused before any config request,
        // except for a manual load.
        PositionConfigBean positionConfig = PositionConfigStore.getConfig(physicalPosId);
        if (positionConfig != null && !manualLoad) {
            vAdPosId = positionConfig.getVAdPosId();
            // An empty virtual id falls back to the physical id as the cache key.
            if (TextUtils.isEmpty(vAdPosId)) {
                currentPosId = physicalPosId;
            } else {
                currentPosId = vAdPosId;
            }

            //查找是否有缓存广告，有则以缓存广告构建加载链
            AdLoader adPositionLoader = AdLoaderCache.getInstance().get(currentPosId);
            // On a cache hit, the chain is rebuilt around the cached loader and reuses its session
            // id. load then returns without any config request.
            if (adPositionLoader != null) {
                AdLoadParams params = new AdLoadParams();
                params.setWorker(this);
                params.setPhysicalPosId(physicalPosId);
                params.setListener(listener);
                params.setContext(context);
                params.setParams(this.params);
                params.setStgId(positionConfig.getStgId());

                //根据缓存广告构建后续链路
                params.setSessionId(adPositionLoader.getSessionId());
                params.setAdPositionType(positionConfig.getAdPositionType());

                // The worker that first loaded the cached ad is marked as well, so both workers
                // report fromCache.
                if (null != adPositionLoader.getTargetWorker()) {
                    adPositionLoader.getTargetWorker().fromCache = true;
                }

                if (loadChain != null) {
                    loadChain.release();
                }
                loadChain = AdChainBuilder.build(params, adPositionLoader);
                fromCache = true;

                appendLog("广告源：" + adPositionLoader.getSource().getSourceType());
                appendLog("策略中的优先级：" + adPositionLoader.getPriorityS());
                appendLog("优先级中的权重：" + adPositionLoader.getWeightL());
                appendLog("是否从缓存获取：true");
                appendLog("广告源ID：" + adPositionLoader.getPositionId());
                loadChain.start();
                return;
            }
        }

        LogUtils.logv(TAG, physicalPosId + "广告配置开始请求数据");

        // Each config request gets a new session key, and its statistics record the request time
        // that later reports measure from.
        String positionKey = StatisticsReporter.createSessionId();

        PositionStatistics statistics = getStatistics(positionKey);
        statistics.setRequestTime(System.currentTimeMillis());
        // The answer arrives in AdConfigCallback, which holds the same session key.
        AdConfigRequester.getInstance(context).request(productId, physicalPosId, new AdConfigCallback(positionKey));
    }

    public void increaseRequestCount(String positionKey) {
        // Counts requests under the session key; reportStatistics copies the total into the
        // loader's bean.
        PositionStatistics statistics = getStatistics(positionKey);
        statistics.setRequestCount(statistics.getRequestCount() + 1);
    }

    /**
     * 标记为手动加载后加载
     */
    public void forceLoad() {
        // Manual loads skip the cache lookups in load and onAdConfigLoaded and always build a fresh chain.
        manualLoad = true;
        load();
    }

    /**
     * 本次加载的广告源
     *
     * @return 广告源
     */
    public AdSource getAdSource() {
        // Null until a chain with a current loader exists.
        AdLoader adLoader = getCurrentLoader();
        if (adLoader != null) {
            return adLoader.getSource();
        }
        return null;
    }

    /**
     * 上报广告统计
     */
    public void reportStatistics(String positionKey) {
        // Reports at most once per session key. With a current loader, its bean gets the counters
        // and a duration measured from the load time set in onAdConfigLoaded. Otherwise the bean
        // stored there is reported with a request count of 0 and an end time of now. With neither,
        // nothing is marked reported, so a later call may still report.
        PositionStatistics statistics = getStatistics(positionKey);
        boolean isReported = statistics.isReported();
        int requestCount = statistics.getRequestCount();
        int showCount = statistics.getShowCount();
        String stateTag = statistics.getState();
        AdStatisticsBean statisticsBean = statistics.getStatisticsBean();
        if (!isReported) {
            AdLoader adLoader = getCurrentLoader();
            if (adLoader != null) {
                AdStatisticsBean bean = adLoader.getStatisticsAdBean();
                bean.setRequestCount(requestCount);
                bean.setShowCount(showCount);
                bean.setStatisticsState(stateTag);

                long requestTime = statistics.getLoadTime();

                // For example, a load time of 1000 and an end time of 1800 report a duration of
                // 800.
                StatisticsReporter.report(bean, bean.getEndTime() - requestTime);
                statistics.setReported(true);
            } else if (statisticsBean != null) {
                statisticsBean.setRequestCount(0);
                statisticsBean.setShowCount(showCount);
                statisticsBean.setStatisticsState(stateTag);
                statisticsBean.setEndTime(System.currentTimeMillis());

                StatisticsReporter.report(statisticsBean, statisticsBean.getDuration());
                statistics.setReported(true);
            }
        }
    }

    /**
     * 增加展示次数
     */
    public void increaseShowCount(String positionKey) {
        PositionStatistics statistics = getStatistics(positionKey);
        statistics.setShowCount(statistics.getShowCount() + 1);
    }

    public int getShowCount(String positionKey) {
        return getStatistics(positionKey).getShowCount();
    }

    public String getStatisticsState(String positionKey) {
        return getStatistics(positionKey).getState();
    }

    /**
     * 获取当前加载器
     *
     * @return 广告加载器
     */
    public AdLoader getCurrentLoader() {
        // A GroupAdChain head chooses its own current loader; any other head returns its single
        // loader.
        if (loadChain != null) {
            if (loadChain instanceof GroupAdChain) {
                return ((GroupAdChain) loadChain).getCurrentLoader();
            } else {
                return loadChain.getLoader();
            }
        }
        return null;
    }

    public String getPhysicalPosId() {
        return physicalPosId;
    }

    /**
     * 展示广告
     *
     * @param activity 展示所用的Activity
     */
    public void show(Activity activity) {
        showWithDelay(activity, -1);
    }

    /**
     * 展示广告
     *
     * @param activity    展示所用的Activity
     * @param delaySecond 展示延迟
     */
    public void showWithDelay(Activity activity, int delaySecond) {
        // The show is posted to the main thread, so the chain may already be released by destroy
        // by then.
        ThreadUtils.runOnMainThread(() -> doShow(activity, delaySecond));
    }

    private void doShow(Activity activity, int delaySecond) {
        if (!isDestroyed() && loadChain != null) {
            loadChain.show(activity, delaySecond);
        }
    }

    public NativeAd<?> getNativeAd() {
        AdLoader adLoader = getCurrentLoader();
        if (adLoader != null) {
            return adLoader.getNativeADData();
        }
        return null;
    }

    /**
     * 信息流广告: 原生广告的图文放进广告容器, 并登记点击
     */
    public void handleFeedAd() {
        NativeAd<?> nativeAd = getNativeAd();
        // Does nothing unless there is a native ad and params carries a banner container.
        if (nativeAd == null || params == null || params.getBannerContainer() == null) {
            return;
        }
        ViewGroup container = params.getBannerContainer();
        View adView = nativeAd.getAdvancedView();
        // Without an advanced view, a plain TextView shows the title and description on two lines.
        if (adView == null) {
            TextView textView = new TextView(container.getContext());
            textView.setText(nativeAd.getTitle() + "\n" + nativeAd.getDescription());
            adView = textView;
        }
        // The container is cleared first, so it holds only this ad view when the view is
        // registered with the native ad.
        container.removeAllViews();
        container.addView(adView);
        nativeAd.registerView(container, adView);
    }

    public AdWorkerParams getParams() {
        return params;
    }

    /**
     * 释放资源
     */
    public void destroy() {
        LogUtils.logd("xmscenesdk_StratifyGroup_", this + "执行了destroy");
        // The flag is set before any check, so later loads and shows stop even when the chain is
        // kept.
        destroyed.set(true);

        // A chain still loading is kept unless its current loader's ad was already shown. In that
        // case, or when the chain is ready, the chain is released and context and params are
        // dropped.
        if (!isChainReady()) {
            AdLoader loader = getCurrentLoader();
            if (loader == null || !loader.isHasTransferShow()) {
                return;
            }
        }

        if (loadChain != null) {
            loadChain.release();
            loadChain = null;
        }

        context = null;
        params = null;
    }

    public boolean isChainReady() {
        // No chain counts as ready; otherwise every link in the list must report ready.
        if (loadChain == null) {
            return true;
        }

        AdLoadChain chain = loadChain;
        while (chain != null) {
            if (!chain.isReady()) {
                return false;
            }
            chain = chain.getNext();
        }
        return true;
    }

    public boolean isDestroyed() {
        return destroyed.get();
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean hasAd() {
        return getCurrentLoader() != null;
    }

    public boolean isNativeRender() {
        return getCurrentLoader() != null && getCurrentLoader().isSupportNativeRender();
    }

    public AdInfo getAdInfo() {
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            return loader.getAdInfo();
        }
        return null;
    }

    private void resetLoadingFlag() {
        // Clears only a set flag; a second call leaves it false.
        loadingFlag.compareAndSet(true, false);
    }

    /**
     * Carries the session key from load to the config answer; both callbacks stop once the worker
     * is destroyed.
     */
    class AdConfigCallback implements AdConfigListener {

        private final String positionKey;

        public AdConfigCallback(String positionKey) {
            this.positionKey = positionKey;
        }

        @Override
        public void onAdConfigLoaded(PositionConfigBean config) {
            if (isDestroyed()) {
                return;
            }

            // Repeats the cache lookup with the freshly received config, because load may have had
            // no stored config to look up with.
            if (!manualLoad) {
                vAdPosId = config.getVAdPosId();
                if (TextUtils.isEmpty(vAdPosId)) {
                    currentPosId = physicalPosId;
                } else {
                    currentPosId = vAdPosId;
                }

                AdLoader adPositionLoader = AdLoaderCache.getInstance().get(currentPosId); //从广告池中查询现成广告
                if (adPositionLoader != null) {
                    AdLoadParams params = new AdLoadParams();
                    params.setWorker(AdWorker.this);
                    params.setPhysicalPosId(physicalPosId);
                    params.setListener(listener);
                    params.setContext(context);
                    params.setParams(AdWorker.this.params);
                    params.setStgId(config.getStgId());

                    //根据缓存广告构建后续链路
                    params.setSessionId(adPositionLoader.getSessionId());
                    params.setAdPositionType(config.getAdPositionType());

                    if (null != adPositionLoader.getTargetWorker()) {
                        adPositionLoader.getTargetWorker().fromCache = true;
                    }

                    if (loadChain != null) {
                        loadChain.release();
                    }
                    loadChain = AdChainBuilder.build(params, adPositionLoader);

                    fromCache = true;

                    appendLog("广告源：" + adPositionLoader.getSource().getSourceType());
                    appendLog("策略中的优先级：" + adPositionLoader.getPriorityS());
                    appendLog("优先级中的权重：" + adPositionLoader.getWeightL());
                    appendLog("是否从缓存获取：true");
                    appendLog("广告源ID：" + adPositionLoader.getPositionId());
                    loadChain.start();
                    return;
                }
            }

            // The position weight comes from the registry entry for the config's position type and
            // is added to each request report.
            int positionType = config.getAdPositionType();
            int positionWeight = AdPositionRegistry.getInstance().getPositionConfig(positionType).weight;
            PositionStatistics statistics = getStatistics(positionKey);
            long requestTime = statistics.getRequestTime();
            // A config reported empty but carrying a strategy id is treated as having no ad. The
            // request is reported, and the listener gets the position name as the failure message,
            // posted to the main thread.
            if (config.isEmpty() && (!TextUtils.isEmpty(config.getStgId()))) {
                AdStatisticsBean statisticsBean = new AdStatisticsBean();
                statisticsBean.setPositionId(positionKey);
                statisticsBean.setPhysicalPosId(physicalPosId);
                statisticsBean.setCpAdPosId(config.getCpAdPosId());
                statisticsBean.setVAdPosId(config.getVAdPosId());
                statisticsBean.setAdPosName(config.getAdPosName());
                statisticsBean.setAdPositionType(config.getAdPositionType());
                statisticsBean.setLoadTime(requestTime);
                // isCache true maps to "0" and false to "1".
                statisticsBean.setCacheFlag(config.isCache() ? "0" : "1");
                statisticsBean.setStgId(config.getStgId());
                statisticsBean.setEndTime(System.currentTimeMillis());
                statisticsBean.setErrorCode(0);
                statisticsBean.setWeight(positionWeight);
                StatisticsReporter.reportRequest(statisticsBean);

                ThreadUtils.runOnMainThread(() -> notifyAdFailed(config));
                return;
            }

            // reportStatistics measures the loader's duration from this load time.
            long loadTime = System.currentTimeMillis();
            statistics.setLoadTime(loadTime);

            // Kept in the session statistics so that reportStatistics can still report when no
            // loader ends up current.
            AdStatisticsBean loadStatisticsBean = new AdStatisticsBean();
            loadStatisticsBean.setPositionId(positionKey);
            loadStatisticsBean.setPhysicalPosId(physicalPosId);
            loadStatisticsBean.setCpAdPosId(config.getCpAdPosId());
            loadStatisticsBean.setVAdPosId(config.getVAdPosId());
            loadStatisticsBean.setAdPosName(config.getAdPosName());
            loadStatisticsBean.setAdPositionType(config.getAdPositionType());
            loadStatisticsBean.setLoadTime(loadTime);
            loadStatisticsBean.setCacheFlag("1");
            loadStatisticsBean.setStgId(config.getStgId());
            loadStatisticsBean.setWeight(positionWeight);

            ArrayList<PositionConfigBean.PositionConfigItem> adConfigList = config.getAdConfig();
            // Its priority is the priorityS of the last config item, as a string.
            if (adConfigList != null && adConfigList.size() > 0) {
                loadStatisticsBean.setPriority(adConfigList.get(adConfigList.size() - 1).getPriorityS() + "");
            }
            statistics.setStatisticsBean(loadStatisticsBean);

            // A second bean reports the config request itself, timed from the request time set in
            // load.
            AdStatisticsBean statisticsBean = new AdStatisticsBean();
            statisticsBean.setPositionId(positionKey);
            statisticsBean.setPhysicalPosId(physicalPosId);
            statisticsBean.setCpAdPosId(config.getCpAdPosId());
            statisticsBean.setVAdPosId(config.getVAdPosId());
            statisticsBean.setAdPosName(config.getAdPosName());
            statisticsBean.setAdPositionType(config.getAdPositionType());
            statisticsBean.setLoadTime(requestTime);
            statisticsBean.setCacheFlag(config.isCache() ? "0" : "1");
            statisticsBean.setStgId(config.getStgId());
            statisticsBean.setEndTime(System.currentTimeMillis());
            statisticsBean.setErrorCode(0);
            statisticsBean.setWeight(positionWeight);
            StatisticsReporter.reportRequest(statisticsBean);

            appendLog("产品位ID：" + productId);
            appendLog("物理位ID：" + physicalPosId);
            appendLog("全局物理位ID：" + config.getCpAdPosId());
            appendLog("虚拟广告位ID：" + config.getVAdPosId());
            appendLog("广告位名称：" + config.getAdPosName());
            appendLog("策略ID：" + config.getStgId());

            LogUtils.logd(TAG, "产品位ID：" + productId + "，物理位ID：" + physicalPosId + "广告配置请求成功");
            LogUtils.logd(TAG, "产品位ID：" + productId + "，物理位ID：" + physicalPosId + "广告配置间隔时间:" + config.getIntervalTime() + "秒");
            if (config.getAdConfig() != null) {
                LogUtils.logd(TAG, "产品位ID：" + productId + "，物理位ID：" + physicalPosId + "广告配置数组:" + config.getAdConfig().toString());
            }

            // currentPosId is recomputed here because the cache block above is skipped for manual
            // loads.
            vAdPosId = config.getVAdPosId();
            if (TextUtils.isEmpty(vAdPosId)) {
                currentPosId = physicalPosId;
            } else {
                currentPosId = vAdPosId;
            }

            // buildLoadChain leaves loadChain null when the config has no ad list, and the next
            // check turns that into a failure.
            buildLoadChain(positionKey, config);

            if (loadChain == null) {
                LogUtils.loge(TAG, "产品位ID：" + productId + "，物理位ID：" + physicalPosId + "，广告配置解析获取loader为空");
                ThreadUtils.runOnMainThread(this::notifyLoaderMissing);

                ErrorReporter.getInstance(context)
                        .report(2, physicalPosId, "", "", "广告配置解析获取loader为空");
                return;
            }

            createTime = System.currentTimeMillis();

            // Records the load mode under this session key for reportStatistics.
            updateLoadMode(positionKey);

            LogUtils.logd(TAG, "开始第一个广告分层组加载 物理位ID:" + productId);
            loadChain.start();

            int chainLength = getChainLength();

            // As a fallback, loadingFlag is cleared after the chain's timeout times its length,
            // even if no loaded or failed callback arrives. For example, a timeout of 5000 over 3
            // links gives 15000.
            ThreadUtils.postWorkerThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingFlag.compareAndSet(true, false);
                }
            }, loadChain.getTimeout() * chainLength);
        }

        private void notifyAdFailed(PositionConfigBean config) {
            appendLog(config.getAdPosName());
            if (listener != null) {
                listener.onAdFailed(config.getAdPosName());
            }
        }

        private void notifyLoaderMissing() {
            if (listener != null) {
                listener.onAdFailed("产品位ID：" + productId + "，物理位ID：" + physicalPosId + "，广告配置解析获取loader为空");
            }
        }

        /**
         * Reports the failed request with its error code and message and sends an error report. It
         * then notifies the listener on the main thread, where the wrapper's onAdFailed clears
         * loadingFlag.
         */
        @Override
        public void onConfigRequestFailed(int errorCode, String message) {
            if (isDestroyed()) {
                return;
            }

            PositionStatistics statistics = getStatistics(positionKey);
            long requestTime = statistics.getRequestTime();

            LogUtils.loge(null, physicalPosId + message);
            // Only logged; the report itself carries the request time and end time.
            long loadTime = System.currentTimeMillis() - requestTime;
            LogUtils.logi(null, "请求广告" + physicalPosId + "配置耗时： " + loadTime);

            AdStatisticsBean statisticsBean = new AdStatisticsBean();
            statisticsBean.setPositionId(positionKey);
            statisticsBean.setPhysicalPosId(physicalPosId);
            statisticsBean.setLoadTime(requestTime);
            statisticsBean.setEndTime(System.currentTimeMillis());
            statisticsBean.setCacheFlag("1");
            statisticsBean.setErrorCode(errorCode);
            statisticsBean.setErrorMessage(message);
            StatisticsReporter.reportRequest(statisticsBean);

            ErrorReporter.getInstance(context)
                    .report(3, physicalPosId, "", "", message);

            ThreadUtils.runOnMainThread(() -> notifyFailure(message));
        }

        private void notifyFailure(String message) {
            appendLog(message);
            if (listener != null) {
                listener.onAdFailed(message);
            }
        }

    }
}
