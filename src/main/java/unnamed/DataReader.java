/*
 * Reads unsigned 16- and 32-bit values and signed 64-bit values at absolute file offsets. Each
 * read fills the first bytes of the caller's buffer through positional channel reads, which leave
 * the channel's own position unchanged, then decodes from the buffer's start.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * 从文件的某个位置读取定长整数, 字节序由 buffer 决定
 */
public class DataReader {
    private final FileChannel channel;

    public DataReader(FileChannel channel) {
        this.channel = channel;
    }

    public int readShort(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 2);
        // Masking makes the value unsigned: bytes FF FE in big-endian order give -2 as a short but
        // 65534 here.
        return buffer.getShort() & 0xFFFF;
    }

    public long readInt(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    public long readLong(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 8);
        return buffer.getLong();
    }

    private void read(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        long position = offset;
        while (buffer.hasRemaining()) {
            // A read may return fewer bytes than asked, so the loop resumes at the advanced offset
            // until the buffer is full; a buffer whose capacity is below length makes limit throw
            // instead.
            int read = channel.read(buffer, position);
            if (read < 0) {
                throw new IOException("文件已结束");
            }
            position += read;
        }
        buffer.position(0);
    }
}
