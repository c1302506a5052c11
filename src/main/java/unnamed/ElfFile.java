/*
 * Plain holders for the parts of an ELF file that readers fill in; ElfHeader carries the byte
 * order and table locations and declares the factories that subclasses implement to open one
 * program header, section header or dynamic entry.
 */
package unnamed;

import java.io.IOException;

/**
 * ELF 文件的结构: 文件头, 程序头 (ProgramHeader), 节头 (SectionHeader), 动态段条目 (DynamicEntry)
 */
public class ElfFile {

    public abstract static class ElfHeader {
        public boolean bigEndian;
        public int type;
        public long phOffset;
        public long shOffset;
        /**
         * The program header table starts at phOffset and has phCount entries of phEntrySize
         * bytes; the section table uses shOffset, shCount and shEntrySize the same way.
         */
        public int phEntrySize;
        public int phCount;
        public int shEntrySize;
        public int shCount;
        public int shStrIndex;

        public abstract ProgramHeader openProgramHeader(long offset, int index) throws IOException;

        public abstract SectionHeader openSectionHeader(long index) throws IOException;

        public abstract DynamicEntry openDynamicEntry(int offset) throws IOException;
    }

    /** 程序头: 类型, 文件中的偏移, 虚拟地址, 内存大小 */
    public static class ProgramHeader {
        public long type;
        public long offset;
        public long vaddr;
        public long memsz;
    }

    /** 节头: info 字段 */
    public static class SectionHeader {
        public long info;
    }

    /** 动态段的一个条目: 标签和值 */
    public static class DynamicEntry {
        public long tag;
        public long val;
    }
}
