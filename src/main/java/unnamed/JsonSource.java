package unnamed;

import org.json.JSONObject;

/**
 * json源接口
 */
public interface JsonSource {

    /**
     * 获取jsonObject数据
     *
     * @return jsonObject数据
     */
    JSONObject getJson();

}
