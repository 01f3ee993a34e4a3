/*
 * Builds ByteBuffers, little-endian unless an order is given, and reads length-prefixed fields
 * from them. Strings and byte arrays are stored as a 4-byte length, in the buffer's order,
 * followed by that many bytes. Dates and time spans are stored as a double count of milliseconds.
 */
package com.common.utils;

import com.common.objects.TimeSpan;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;

public class BytesReadHelper {
	public static byte _true = 1;
	public static byte _false = 0;

	public static ByteBuffer createByteArray(int capacity, ByteOrder order) {
		ByteBuffer result = ByteBuffer.allocate(capacity);
		result.order(order);
		return result;
	}

	public static ByteBuffer createByteArray(int capacity) {
		ByteBuffer result = ByteBuffer.allocate(capacity);
		result.order(ByteOrder.LITTLE_ENDIAN);
		return result;
	}
	
	/**
	 * Reuses buffer when it can hold capacity, clearing position and limit but keeping its byte
	 * order; otherwise it allocates a new little-endian buffer.
	 */
	public static ByteBuffer reset(ByteBuffer buffer, int capacity)
	{
		if(buffer != null && buffer.capacity() >= capacity)
		{
			buffer.clear();
			return buffer;
		}		
		return createByteArray(capacity);
	}

	/**
	 * Copying the data leaves the position at its end, so the caller must flip before reading.
	 */
	public static ByteBuffer wrap(byte[] data) {
		ByteBuffer result = createByteArray(data.length);
		result.put(data);
		return result;
	}

	public static ByteBuffer wrap(byte[] data, int extra) {
		ByteBuffer result = createByteArray(data.length + extra);
		result.put(data);
		return result;
	}

	public static byte[] unwrap(ByteBuffer buffer) {
		byte[] result = new byte[buffer.remaining()];
		buffer.get(result);
		return result;
	}

	public static byte[] readBytes(ByteBuffer buffer) 
	{
		byte[] mybyte = null;
	    int mylen = buffer.getInt();
	    
	    // A length of zero or less reads nothing and returns null, so an empty array also reads
	    // back as null.
	    if(mylen > 0)
	    {
	    	if(mylen > buffer.remaining())
	    		throw new BufferUnderflowException();
	    	mybyte = new byte[mylen];
	    	buffer.get(mybyte);
	    }	 
	    return mybyte;
	}

	public static String getString(ByteBuffer buffer) {
		byte[] bytes = readBytes(buffer);
		if (bytes == null)
			return null;
		return StringUtils.decodeToString(bytes);
	}

	public static boolean getBoolean(ByteBuffer buffer) {
		// Only the value 1 counts as true.
		return (buffer.get() == _true);
	}

	public static Date getDate(ByteBuffer buffer) {
		return new Date((long) buffer.getDouble());
	}

	public static TimeSpan getTimeSpan(ByteBuffer buffer) {
		return TimeSpan.createFromMilliseconds(buffer.getDouble());
	}
}
