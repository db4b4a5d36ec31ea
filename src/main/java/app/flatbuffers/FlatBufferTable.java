/*
 * Base for tables read through a vtable in a ByteBuffer; construction creates the shared
 * BufferUtils instance if none exists.
 */
package app.flatbuffers;

import encoding.BufferUtils;

import java.nio.ByteBuffer;

public abstract class FlatBufferTable {
    public ByteBuffer buffer;
    public int bufferOffset;
    public int vtableLength;
    public int vtableOffset;

    public FlatBufferTable() {
        if (BufferUtils.instance == null) {
            BufferUtils.instance = new BufferUtils();
        }
    }

    /**
     * Slots at or past vtableLength read as 0.
     */
    public final int getShortSlot(int i) {
        return i < this.vtableLength ? this.buffer.getShort(this.vtableOffset + i) : 0;
    }
}
