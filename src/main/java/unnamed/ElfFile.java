package unnamed;

import java.io.IOException;

/**
 * ELF 文件的结构: 文件头, 程序头表 (Table), 节头 (Section), 动态段条目 (Entry)
 */
public class ElfFile {

    public abstract static class ElfHeader {
        public boolean bigEndian;
        public int type;
        public long phOffset;
        public long shOffset;
        public int phEntrySize;
        public int phCount;
        public int shEntrySize;
        public int shCount;
        public int shStrIndex;

        public abstract Table openTable(long offset, int index) throws IOException;

        public abstract Section openSection(long offset) throws IOException;

        public abstract Entry openEntry(int index) throws IOException;
    }

    /** 程序头: 类型, 文件中的偏移, 虚拟地址, 内存大小 */
    public static class Table {
        public long type;
        public long offset;
        public long vaddr;
        public long memsz;
    }

    /** 节头: info 字段 */
    public static class Section {
        public long info;
    }

    /** 动态段的一个条目: 标签和值 */
    public static class Entry {
        public long tag;
        public long val;
    }
}
