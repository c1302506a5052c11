/*
 * Regex helpers for strings: one strips unwanted characters, the other tests for digits only.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringHelper {
    /**
     * <p>去掉字母、数字、汉字、【、】和 | 以外的所有字符，再去掉首尾空白
     */
    public static String stripSpecialChars(String text) {
        // Compiled on every call. The class keeps ASCII letters, digits, CJK ideographs U+4E00 to
        // U+9FA5, 【, 】 and the | character, which is literal inside a character class.
        Pattern pattern = Pattern.compile(
                "[^a-zA-Z0-9\u4E00-\u9FA5\\u3010|\u3011]");

        Matcher matcher = pattern.matcher(text);

        return matcher.replaceAll("").trim();
    }

    /**
     * 是否只由数字组成（空串也返回 true）
     */
    public static boolean isDigits(String str) {
        // The * quantifier means an empty string matches, and matches needs the whole string to be
        // digits.
        Pattern pattern_digit = Pattern.compile("[0-9]*");
        return pattern_digit.matcher(str).matches();
    }

}
