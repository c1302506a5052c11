package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 64 位 ELF 动态段的一个条目 (index 为条目的文件偏移)
 */
public class ElfEntryImpl extends ElfFile.Entry {

    public ElfEntryImpl(DataReader reader, ElfFile.ElfHeader header, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8).order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        tag = reader.readLong(buffer, index);
        val = reader.readLong(buffer, index + 8L);
    }
}
