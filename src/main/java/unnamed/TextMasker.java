/*
 * Replaces the end of a string from a given 1-based position with a replacement text, for example
 * to mask part of a value.
 */
package unnamed;

import android.text.TextUtils;

public class TextMasker {
    private TextMasker() {
    }

    /**
     * <p>从第 replaceStart 个字符起，把其后的尾部整体替换为 duplicate；
     * <p>replaceStart 须大于 1 且小于字符串长度，否则原样返回
     */
    public static String replaceTail(String str, int replaceStart,  String duplicate) {
        if (TextUtils.isEmpty(str)) return "";

        int length = str.length();
        if (length > replaceStart && replaceStart > 1) {
            StringBuilder builder = new StringBuilder(str);

            // Replaces from index replaceStart-1 to the end: for "13812345678", 4 and "****" the
            // result is "138****".
            builder.replace(replaceStart - 1, length, duplicate);
            return builder.toString();
        } else {

            return str;
        }
    }


}
