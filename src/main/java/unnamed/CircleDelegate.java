package unnamed;

import unnamed.Animation2.AnimationListener;

/**
 * Holds Animation2 objects. addWithListener also registers an AnimationListener for the added
 * animation.
 */
public interface CircleDelegate {
    void recycle();

    void setEnabled(boolean enabled);

    void add(Animation2 animation);

    void addWithListener(Animation2 animation, AnimationListener listener);

    void update(Animation2 animation);

    void remove(Animation2 animation);

    void setOffset(float x, float y);

    void setMode(int mode);
}
