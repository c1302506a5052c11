/*
 * Holds constant string keys for push-related tracking events and their properties. The keys are
 * grouped by push arrival, notification bar click, push center click, entrance source and the push
 * switch. Only the constant values are defined here; there is no logic.
 */
package unnamed;

public interface PushKeys {
    String PUSH_STATE = "push_state";
    String PUSH_ARRIVE_ID = "push_arrive_id";
    String PUSH_ARRIVE_NAME = "push_arrive_name";
    String PUSH_ARRIVE_SECOND_NAME = "push_arrive_second_name";
    /**
     * The _new keys sit beside the original name keys as separate constants rather than replacing
     * them.
     */
    String PUSH_ARRIVE_NAME_NEW = "push_arrive_name_new";
    String PUSH_ARRIVE_SECOND_NAME_NEW = "push_arrive_second_name_new";
    String PUSH_AROUTER = "push_arouter";
    String PUSH_BAR_CLICK_ID = "push_bar_click_ID";
    String PUSH_BAR_CLICK_NAME = "push_bar_click_name";
    String PUSH_BAR_CLICK_SECOND_NAME = "push_bar_click_second_name";
    String PUSH_BAR_CLICK_NAME_NEW = "push_bar_click_name_new";
    String PUSH_BAR_CLICK_SECOND_NAME_NEW = "push_bar_click_second_name_new";
    String PUSH_CENTER_CLICK_ID = "push_ceter_click_ID";
    String PUSH_CENTER_CLICK_NAME = "push_ceter_click_name";
    String IS_PUSH_BY_BACKGROUND = "is_push_by_background"; // 是否为后台推送
    String PUSH_SPONSOR = "push_sponsor";

    /**
     * push到达
     */
    String PUSH_ARRIVE = "push_arrive";


    /**
     * Unlike the snake_case keys around it, this value is written in camel case.
     */
    String PUSH_EVENT = "PushEvent";

    /**
     * push栏跳转
     */
    String PUSH_BAR_CLICK = "push_bar_click";

    /**
     * push中心跳转
     */
    String PUSH_CENTER_CLICK = "push_ceter_click";

    String PUSH_IN_ENTRANCE_SOURCE = "push_in_entrance_source";


    String IS_OPEN = "is_open";
    String CLICK_PUSH_SWITCH = "click_push_switch";
    String CLICK_PUSH_SWITCH_RESULT = "click_push_switch_result";
}
