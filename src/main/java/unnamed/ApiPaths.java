/*
 * Gathers service endpoints as string constants: two base URLs, each ending in a slash, and
 * relative paths grouped by feature interface. A full endpoint is a base URL followed by a path,
 * and because the paths carry no leading slash, joining the two yields a single separator.
 */
package unnamed;

/**
 * <p>Title: ApiPaths</>
 * <p>Description: Url地址</p>
 */
public class ApiPaths {

    public interface BaseUrls {
        String BASE_URL_PRIMARY = "http://api-primary.example/";
        String BASE_URL_SECONDARY = "http://api-secondary.example/";

    }

    /**
     * Paths in this group span three different service prefixes, so grouping by interface does not
     * imply one shared prefix.
     */
    public interface ToolApi {
        //用户协议更新
        String USER_PROTOCOL_SWITCH_API = "tool-appbase-service/api/common/userProtocolConfig/switch";
        String DISTINCT_ID_API = "tool-appbase-service/api/getDistinctId";
        String NEW_REVIEW_FAKE_TAB_API = "tool-appbase-service/api/common/newReviewFakeTabStatus";
        String ATTRIBUTION_API = "tool-appbase-service/api/attribution";
        String TAB_API = "tool-appbase-service/api/tab";
        String RETENTION_CALLBACK_API = "tool-appbase-service/api/common/retentionCallback";
        //获取新手引导AB策略
        String NOVICE_PROCESS_AB_API = "tool-activity-service/api/cleanAbTest/getNoviceProcessAbTest";

        //获取过渡页AB策略
        String TRANSITION_ANIMATION_AB_API = "tool-activity-service/api/cleanAbTest/getTransitionAnimationAbTest";

        //获取天气锁屏AB策略
        String WEATHER_LOCK_SCREEN_AB_API = "tool-activity-service/api/cleanAbTest/getWeatherLockScreenAbTest";

        //工具激活上报
        String UPLOAD_ACTIVITY_API = "tool-common-service/api/activityChannel/uploadActivity";
        //获取渠道信息
        String GET_CHANNEL_API = "tool-appbase-service/api/activityChannel/getChannel";
    }

    /**
     * Interface fields are implicitly public, static and final, so each path is a compile-time
     * constant inlined at its use sites, and changing one means recompiling the callers.
     */
    public interface ConfigApi {
        //列配置
        String LIST_CONFIG_API = "tool-activity-service/api/config/listConfig";
    }

    public interface WeatherApi {
        //获取实时天气
        String WEATHER_REAL_TIME_API = "tool-activity-service/api/weather/getRealTimeWeather";
    }


}
