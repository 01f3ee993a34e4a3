/*
 * Serializes values into a ByteBuffer, growing it for length-prefixed strings, byte arrays and
 * copied buffers. create builds a heap buffer in little-endian order unless another order is
 * given. setCapacity reserves room before variable-size writes, either by raising the limit or by
 * copying into a buffer about twice as large. The fixed-size put methods write directly, so a
 * caller reserves space with setCapacity first, as the key creators do.
 */
package com.common.objects;

import com.common.utils.BytesReadHelper;
import com.common.utils.StringUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;

public class BytesWriter
{
    public static byte[] EmptyBytes=new byte[0];

    private ByteBuffer _container;

    public ByteBuffer getContainer() {
        return _container;
    }

    public void setContainer(ByteBuffer _container) {
        this._container = _container;
    }

    public BytesWriter(ByteBuffer cache) {
        _container = cache;
    }

    public static BytesWriter create(int capacity, ByteOrder endian) {
        ByteBuffer bf = ByteBuffer.allocate(capacity);
        bf.order(endian);
        return new BytesWriter(bf);
    }

    public static BytesWriter create(int capacity) {
        ByteBuffer bf = ByteBuffer.allocate(capacity);
        bf.order(ByteOrder.LITTLE_ENDIAN);
        return new BytesWriter(bf);
    }

    /**
     * Writes a 4-byte length followed by the bytes from StringUtils.encodeToBytes; a null string
     * gets only a length of 0.
     */
    public void putString(String str)
    {
        if (str == null || str == "")
        {
            setCapacity(4);
            _container.putInt(0);
        }
        else {

            byte[] bs = StringUtils.encodeToBytes(str);
            setCapacity(bs.length + 4);
            _container.putInt(bs.length);
            _container.put(bs);
        }
    }

    /**
     * Makes sure at least value bytes lie between position and limit. If only the limit is short,
     * it is raised to capacity. Otherwise the bytes written so far (0 to position) are copied into
     * a new buffer of capacity*2+value with the same byte order. For example, capacity 16,
     * position 14 and value 8 give a 40-byte buffer that keeps the 14 bytes.
     */
    public void setCapacity(int value) {
        int freeLen = _container.remaining();
        if (freeLen < value) {
            freeLen = (_container.capacity() - _container.position());// 空闲的
            if (freeLen < value) {
                ByteBuffer temp = BytesReadHelper.createByteArray(_container.capacity() * 2 + value, _container.order());
                ((Buffer) _container).flip();
                temp.put(_container);
                _container = temp;
            } else {
                ((Buffer) _container).limit(_container.capacity());
            }
        }
    }

    /**
     * Uses the same layout as putString: a 4-byte length and then the bytes; null or empty input
     * writes only a length of 0.
     */
    public void writeBytes(byte[] value) {
        if (value == null || value.length <= 0) {
            setCapacity(4);
            _container.putInt(0);
        } else {
            setCapacity(value.length + 4);
            _container.putInt(value.length);
            _container.put(value);
        }
    }

    /**
     * bf is treated as a buffer still being written. Its bytes from 0 to position are flipped and
     * copied, which leaves bf with nothing remaining, so it must be cleared before reuse.
     */
    public void put(ByteBuffer bf) {
        if (bf.position() < 1)
            return;
        ((Buffer) bf).flip();
        setCapacity(bf.remaining());
        _container.put(bf);
    }

    public void put(BytesWriter bf) {
        if (bf._container.position() < 1)
            return;
        ((Buffer) bf._container).flip();
        setCapacity(bf._container.remaining());
        _container.put(bf._container);
    }

    /**
     * Writes the total milliseconds as an 8-byte double.
     */
    public void putTimeSpan(TimeSpan ts) {
        _container.putDouble(ts.totalMilliseconds());
    }

    public void putBoolean(boolean bl)
    {
        if (bl)
            _container.put(BytesReadHelper._true);
        else
            _container.put(BytesReadHelper._false);
    }

    public void putDate(Date date) {
        // Stores epoch milliseconds as a double.
        _container.putDouble(date.getTime());
    }

    public int position()
    {
        return _container.position();
    }

    public int capacity()
    {
        return _container.capacity();
    }

    public void position(int value)
    {
         ((Buffer) _container).position(value);
    }

    public int limit()
    {
        return _container.limit();
    }

    public void limit(int value)
    {
         ((Buffer) _container).limit(value);
    }

    public void flip()
    {
        ((Buffer) _container).flip();
    }

    public void put(byte value)
    {
        _container.put(value);
    }

    public void putInt(int value)
    {
        _container.putInt(value);
    }

    public void putDouble(double value)
    {
        _container.putDouble(value);
    }

    public void putFloat(float value)
    {
        _container.putFloat(value);
    }

    public void putLong(long value)
    {
        _container.putLong(value);
    }

    public void putShort(short value)
    {
        _container.putShort(value);
    }
}
