/*
 * Reads a key of type TKey from a ByteBuffer and writes it through a BytesWriter.
 */
package com.common.objects;

import java.nio.ByteBuffer;

public interface IKeyCreator<TKey>
{
    TKey getKey(ByteBuffer buffer);

    void putKey(BytesWriter buffer, TKey key);
}
