/*
 * Marks serialized data with a trailing one-byte flag: 0 means the bytes follow as written, 1
 * means they were gzipped. compress appends the flag last, and decompress reads it from the end
 * and strips it.
 */
package com.common.utils;

import com.common.objects.BytesWriter;

import java.nio.ByteBuffer;

public class CompressHelper {
	public static BytesWriter compress(BytesWriter writer) {

		if (writer.position() <= 128) {
			try {
				writer.setCapacity(1);
				writer.put(BytesReadHelper._false);
			} catch (Throwable ex) {
				ex.printStackTrace();
			}

			return writer;
		} else {
			writer.flip();
			byte[] data = GZipHelper.gZip(BytesReadHelper.unwrap(writer
					.getContainer()));

			int srcSize = writer.limit();
			int savedSize = srcSize - data.length;

			// Keeps the gzip form only if it saves more than 1024 bytes or more than 10%. For
			// example, 2000 bytes shrinking to 1850 saves 7.5%, so the data stays uncompressed.
			if (savedSize > 1024 || ((float) savedSize / srcSize) > 0.1) {
				ByteBuffer buffer = BytesReadHelper.wrap(data, 1);
				buffer.put(BytesReadHelper._true);
				return new BytesWriter(buffer);
			}else {
				// Undoes the flip by returning the position to the data's end before appending the
				// flag.
				writer.position(writer.limit());
				writer.limit(writer.capacity());
				writer.setCapacity(1);
				writer.put(BytesReadHelper._false);
				return writer;
			}
		}
	}
	
	public static ByteBuffer decompress(ByteBuffer buffer)
	{
		int position = buffer.position();
		int index = buffer.limit() - 1;
		
		buffer.position(index);
		byte b = buffer.get();
		buffer.position(position);
		buffer.limit(index);
		
		if(BytesReadHelper._false == b)
			return buffer;
		
		buffer = BytesReadHelper.wrap(GZipHelper.unGZip(BytesReadHelper.unwrap(buffer)));
		buffer.flip();
		
		return buffer;
	}
}
