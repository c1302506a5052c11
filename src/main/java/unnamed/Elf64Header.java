/*
 * Reads the fields of a 64-bit ELF file header at their fixed byte offsets, in the byte order it
 * is given. It then hands out program header, section header and dynamic entry objects that read
 * from the same source and refer back to this header.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64Header extends ElfFile.ElfHeader {
   private final DataReader reader;

   public Elf64Header(boolean bigEndian, DataReader reader) throws IOException {
      this.bigEndian = bigEndian;
      this.reader = reader;
      // Eight bytes hold the widest field read here, a long. The order is set before any read, so
      // each value is decoded in the file's endianness.
      ByteBuffer buffer = ByteBuffer.allocate(8);
      buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
      // Offsets are absolute from the file start and follow the ELF64 header layout: the type is
      // at 16, the two table offsets at 32 and 40, and the 16-bit counts and sizes from 54 to 62.
      this.type = reader.readShort(buffer, 16L);
      this.phOffset = reader.readLong(buffer, 32L);
      this.shOffset = reader.readLong(buffer, 40L);
      this.phEntrySize = reader.readShort(buffer, 54L);
      this.phCount = reader.readShort(buffer, 56L);
      this.shEntrySize = reader.readShort(buffer, 58L);
      this.shCount = reader.readShort(buffer, 60L);
      this.shStrIndex = reader.readShort(buffer, 62L);
   }

   @Override
   public ElfFile.ProgramHeader openProgramHeader(long offset, int index) throws IOException {
      // Each opened program header, section header or entry receives this header and the same reader.
      return new Elf64ProgramHeader(this.reader, this, offset, index);
   }

   @Override
   public ElfFile.SectionHeader openSectionHeader(long index) throws IOException {
      return new Elf64SectionHeader(this.reader, this, index);
   }

   @Override
   public ElfFile.DynamicEntry openDynamicEntry(int offset) throws IOException {
      return new Elf64DynamicEntry(this.reader, this, offset);
   }
}
