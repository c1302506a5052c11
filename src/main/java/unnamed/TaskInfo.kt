package unnamed

import android.net.Uri

/**
 * Time fields start at 0 and all optional links are null until filled.
 */
class TaskInfo {
    var title: String = ""          // 标题
    var description: String = ""    // 描述
    var startTime: Long = 0         // 开始时间
    var endTime: Long = 0           // 结束时间
    var durationMillis: Long = 0    // 任务时长
    var enabled: Boolean = false    // 是否启用
    var actionText: String = ""     // 动作按钮文字
    var iconUrl: String? = null     // icon 图片url
    var linkUrl: String? = null     // 点击跳转链接
    var imageUri: Uri? = null       // 图片uri
}
