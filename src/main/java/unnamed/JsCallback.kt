/*
 * Callback receiving a JSON string, possibly failing with JSONException.
 */
package unnamed

import org.json.JSONException

interface JsCallback {
    /** 触发js回调
     * @param jsonStr
     */
    @Throws(JSONException::class)
    fun call(jsonStr:String)
}
