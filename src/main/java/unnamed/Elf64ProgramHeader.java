/*
 * Reads the type, file offset, virtual address and memory size of entry index in a 64-bit ELF
 * program header table, using the header's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 64 位 ELF 的第 index 个程序头 (表从 offset 开始)
 */
public class Elf64ProgramHeader extends ElfFile.ProgramHeader {

    public Elf64ProgramHeader(DataReader reader, ElfFile.ElfHeader header, long offset, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8).order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Entries are phEntrySize bytes apart, so with 56-byte entries index 2 starts 112 bytes
        // past offset.
        long base = offset + (long) index * header.phEntrySize;
        type = reader.readInt(buffer, base);
        this.offset = reader.readLong(buffer, base + 8);
        vaddr = reader.readLong(buffer, base + 16);
        memsz = reader.readLong(buffer, base + 40);
    }
}
