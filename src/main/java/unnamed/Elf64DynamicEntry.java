/*
 * Reads one 64-bit ELF dynamic entry at a file offset: an 8-byte tag, then the 8-byte value at
 * offset + 8, in the header's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 64 位 ELF 动态段的一个条目 (offset 为条目的文件偏移)
 */
public class Elf64DynamicEntry extends ElfFile.DynamicEntry {

    public Elf64DynamicEntry(DataReader reader, ElfFile.ElfHeader header, int offset) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8).order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        tag = reader.readLong(buffer, offset);
        val = reader.readLong(buffer, offset + 8L);
    }
}
