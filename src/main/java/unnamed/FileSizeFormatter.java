/*
 * Turns a byte count into text: FileSizeUtils' number and unit joined at one decimal, or megabytes
 * at one decimal, so 1572864 gives 1.5MB or 1.5.
 */
package unnamed;

import java.util.Locale;

/**
 * 文件大小的文字
 */
public class FileSizeFormatter {

    /**
     * 数值和单位连在一起, 如 12.5MB
     */
    public static String formatSize(long size) {
        String[] parts = FileSizeUtils.formatSize(size, 1);
        return parts[0] + parts[1];
    }

    /**
     * 以 MB 为单位, 一位小数
     */
    public static String toMegabytes(long size) {
        return String.format(Locale.US, "%.1f", size / 1024f / 1024f);
    }
}
