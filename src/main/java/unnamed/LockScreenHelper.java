/*
 * Holds only the listener interface for panel shown, hidden, scrolled, locked and unlocked events.
 */
package unnamed;

/**
 * Lock-screen panel events.
 */
public class LockScreenHelper {
    public interface LockScreenListener {
        void onPanelShown();

        void onPanelHidden();

        void onPanelScrolled(int progress);

        void onPanelLocked();

        void onPanelUnlocked();
    }
}
