/*
 * Works like the int form but with 8-byte longs: setCapacity(8) reserves room, then putLong writes
 * the key.
 */
package com.common.objects;

import java.nio.ByteBuffer;

public class LongKeyCreator implements IKeyCreator<Long> {
    public  static IKeyCreator<Long> instance = new LongKeyCreator();

    @Override
    public Long getKey(ByteBuffer buffer) {
        return buffer.getLong();
    }

    @Override
    public void putKey(BytesWriter buffer, Long key) {
        buffer.setCapacity(8);
        buffer.putLong(key);
    }
}
