/*
 * Reads only the 4-byte info field of a 64-bit ELF section header, 44 bytes into the entry that
 * starts at shOffset + index * shEntrySize.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 64 位 ELF 的第 index 个节头 (节头表从文件头的 shOffset 开始)
 */
public class Elf64SectionHeader extends ElfFile.SectionHeader {

    public Elf64SectionHeader(DataReader reader, ElfFile.ElfHeader header, long index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8).order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        info = reader.readInt(buffer, header.shOffset + index * header.shEntrySize + 44);
    }
}
