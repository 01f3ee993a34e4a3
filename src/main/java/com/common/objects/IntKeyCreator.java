/*
 * Stores Integer keys as a 4-byte int in the buffer's byte order, reserving the 4 bytes before
 * writing; a null key fails when it is unboxed.
 */
package com.common.objects;

import java.nio.ByteBuffer;

public class IntKeyCreator implements IKeyCreator<Integer> {
    public static IKeyCreator<Integer> instance = new IntKeyCreator();

    @Override
    public Integer getKey(ByteBuffer buffer) {
        return buffer.getInt();
    }

    @Override
    public void putKey(BytesWriter buffer, Integer key) {
        buffer.setCapacity(4);
        buffer.putInt(key);
    }
}
