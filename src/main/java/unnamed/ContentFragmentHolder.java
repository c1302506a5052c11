/*
 * Single-method interface through which an implementer supplies a Fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 内容广告交给页面的内容
 */
public interface ContentFragmentHolder {
    Fragment getFragment();
}
