// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.Arrays;

/** PacketByteBuf: a growing byte buffer; ints are written and read in order (big-endian). */
public class class_2540 {
    private byte[] bytes = new byte[16];
    private int writerIndex;
    private int readerIndex;

    public class_2540 writeInt(int value) {
        if (writerIndex + 4 > bytes.length) {
            bytes = Arrays.copyOf(bytes, Math.max(bytes.length * 2, writerIndex + 4));
        }
        for (int shift = 24; shift >= 0; shift -= 8) {
            bytes[writerIndex++] = (byte) (value >>> shift);
        }
        return this;
    }

    public int readInt() {
        if (readableBytes() < 4) {
            throw new IndexOutOfBoundsException("readInt needs 4 bytes, " + readableBytes() + " readable");
        }
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (bytes[readerIndex++] & 0xFF);
        }
        return value;
    }

    public int readableBytes() {
        return writerIndex - readerIndex;
    }

    /** A new buffer holding this one's readable bytes (what the other side of a connection receives). */
    public class_2540 copy() {
        class_2540 copy = new class_2540();
        copy.bytes = Arrays.copyOfRange(bytes, readerIndex, writerIndex);
        copy.writerIndex = writerIndex - readerIndex;
        return copy;
    }
}
