/*
 * Static helpers for the logger: null-safe emptiness and CharSequence equality checks, and
 * conversion of a Throwable's stack trace to text.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

final class LogHelper {
    private LogHelper() {
    }

    static boolean isEmpty(CharSequence text){
        return (text == null) || text.length() == 0;
    }

    /**
     * Identical references, including two nulls, are equal. Two Strings are compared with
     * String.equals, and other CharSequence pairs of equal length are compared character by
     * character, so a StringBuilder holding "ab" equals the String "ab".
     */
    static boolean equals(CharSequence charAtom1, CharSequence charAtom2) {
        if (charAtom1 == charAtom2) return true;

        int length;
        if (charAtom1 != null && charAtom2 != null && (length = charAtom1.length()) == charAtom2.length()) {
            if (charAtom1 instanceof String && charAtom2 instanceof String) {
                return charAtom1.equals(charAtom2);
            } else {
                for (int i = 0; i < length; i++) {
                    if (charAtom1.charAt(i) != charAtom2.charAt(i)) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    //得到异常的堆栈信息，异常链中含 UnknownHostException 时返回空串
    static String getStackTraceString(Throwable tr) {
        // Walks the whole cause chain before printing, so an UnknownHostException nested at any
        // depth suppresses the trace; otherwise the full trace of tr is written into a
        // StringWriter.
        if (tr == null) {
            return "";
        }

        Throwable throwable = tr;
        while (throwable != null) {
            if (throwable instanceof UnknownHostException) {
                return "";
            }

            throwable = throwable.getCause();
        }

        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        tr.printStackTrace(printWriter);
        printWriter.flush();

        return stringWriter.toString();
    }
}
