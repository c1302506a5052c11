/*
 * EventBus payload carrying a ConfigBean; ConfigManager posts it with TYPE_CONFIG after a
 * successful config response.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.config.data.ConfigBean;

/**
 *	广告配置事件
 */
public class ConfigEvent extends BaseEvent<ConfigBean> {
	public static final int TYPE_CONFIG = 1;
	
	public ConfigEvent() {}
	
	public ConfigEvent(int type) {
		super(type);
	}
	
	public ConfigEvent(int type, ConfigBean data) {
		super(type, data);
	}

}
