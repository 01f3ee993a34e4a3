/*
 * Writes String keys through BytesWriter.putString, which adds a 4-byte length and grows the
 * buffer itself; keys are read back with BytesReadHelper.getString.
 */
package com.common.objects;

import com.common.utils.BytesReadHelper;

import java.nio.ByteBuffer;

public class StringKeyCreator implements IKeyCreator<String> {
    public static IKeyCreator<String> instance = new StringKeyCreator();

    @Override
    public String getKey(ByteBuffer buffer) {
        return BytesReadHelper.getString(buffer);
    }

    @Override
    public void putKey(BytesWriter buffer, String key) {
        buffer.putString(key);
    }
}
