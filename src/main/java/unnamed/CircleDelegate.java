package unnamed;

import unnamed.MapAnimation.AnimationListener;

/**
 * Holds MapAnimation objects. addWithListener also registers an AnimationListener for the added
 * animation.
 */
public interface CircleDelegate {
    void recycle();

    void setEnabled(boolean enabled);

    void add(MapAnimation animation);

    void addWithListener(MapAnimation animation, AnimationListener listener);

    void update(MapAnimation animation);

    void remove(MapAnimation animation);

    void setOffset(float x, float y);

    void setMode(int mode);
}
