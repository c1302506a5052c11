/*
 * Gates a fragment's data loading on two conditions, view created and the fragment's user-visible
 * hint true, and runs loadData once for each time shouldLoad is true.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 懒加载辅助类
 */
public abstract class LazyLoadHelper {
    private Fragment fragment;
    public Boolean isViewCreated = false;
    private Boolean isVisible = false;
    public Boolean shouldLoad = true;
    public LazyLoadHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 标记视图已创建
     */
    public void onViewCreated() {
        // Only sets the flag and triggers nothing; if the hint was already true, onShown and
        // loadData wait until dispatchVisibility runs again.
        isViewCreated = true;
    }

    /**
     * Fragment可见控制及 UI渲染
     */
    public void dispatchVisibility() {
        if(this.fragment.getUserVisibleHint()){
            isVisible = true;
            if(isViewCreated){
                onShown();
            }
            tryLoad();
        }else{
            isVisible = false;
            onHidden();
        }
    }

    /**
     * UI渲染刷新
     */
    public void refreshVisibility() {
        if(this.fragment.getUserVisibleHint()){
            this.fragment.setUserVisibleHint(true);
        }
    }

    /**
     * 加载数据，并且只加载一次
     */
    private void tryLoad() {
        if (!isViewCreated || !isVisible || !shouldLoad) {
            return;
        }
        loadData();
        // Cleared only after loadData returns, so an exception in loadData leaves it true and the
        // next visible dispatch retries.
        shouldLoad = false;
    }

    public abstract void loadData();
    public abstract void onShown();
    public abstract void onHidden();
}
