/*
 * Groups plain int and String constants into nested interfaces by role: state codes, mode codes,
 * one flag, dialog keys, a web key and action keys.
 */
package unnamed;

public class ConstantKeys {
    //状态码
    public interface StateCodes {
        int CODE_ZERO = 0;
        int CODE_ONE = 1;
        int CODE_THREE = 3;
        int CODE_FIFTEEN = 15;
        int CODE_THIRTY_ONE = 31;
        int CODE_NINETY_ONE = 91;
        int CODE_NINETY_TWO = 92;
        int CODE_NINETY_FOUR = 94;
    }
    //模式标识符
    public interface ModeCodes{
        /**
         * Values overlap across groups: CODE_ONE, MODE_ONE and FLAG_ONE are all 1, so an int alone
         * cannot tell which group it came from.
         */
        int MODE_ONE = 1;
        int MODE_TWO = 2;
        int MODE_THREE = 3;
        int MODE_FOUR = 4;
    }
    //标识符
    public interface FlagCodes{
        int FLAG_ONE = 1;
    }
    //Dialog的标识key
    public interface DialogKeys {
        /**
         * Dialog keys are distinct strings; two dialogs given the same key could not be told apart
         * by key.
         */
        String STEP_NEW_USER_REWARD_DIALOG = "stepNewUserRewardDialog";
        String WHEEL_TIP_DIALOG = "wheelTipDialog";
        String STEP_REWARD_DIALOG = "stepRewardDialog";
        String STEP_COUNTDOWN_DIALOG = "stepCountdownDialog";
        String COIN_REWARD_DIALOG = "coinRewardDialog";
        String AUTO_OPEN_AD_DIALOG = "autoOpenAdDialog";
        String STEP_NEW_USER_GET_REWARD_DIALOG = "stepNewUserGetRewardDialog";
    }
    //Web相关的
    public interface WebKeys {
        String WEB_PAGE_HEIGHT = "webPageHeight";
    }
    public interface ActionKeys {
        String SHOW_NEW_USER_VIDEO_REWARD_DIALOG = "showNewUserVideoRewardDialog";
        String GOTO_ONE_KEY_CLEAN = "gotoOneKeyClean";
    }
}
