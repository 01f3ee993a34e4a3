/*
 * Buffers incoming bytes and reads them back in order through a cursor. setByteArray appends
 * chunks after the valid region, and the read methods advance _currentIndex. trim moves the unread
 * bytes to the front so later appends reuse the space. getDataLength is the unread count, and the
 * reads do not check it, so callers consult it before reading.
 */
package com.common.io;

public class BytesReader
{
	/**
	 * Starts at 1024 bytes and is replaced by a larger array when an append does not fit.
	 */
	byte[] _underlyingBytes = new byte[1024];
	int _currentIndex = 0;
	int _validLength = 0;
	
	public int getPostion()
	{
		return _currentIndex;
	}
	
	public int getValidLendth()
	{
		return _validLength;
	}
	
	public int getDataLength()
	{
		return _validLength - _currentIndex;
	}

	public void clear()
	{
		_currentIndex = 0;
		_validLength = 0;
		_underlyingBytes = new byte[1024];
	}
	
	public void setByteArray(byte[] bytes, int length)
	{
		if (_validLength == 0)
		{
			if (_underlyingBytes.length < length)
			{
				_underlyingBytes = new byte[length];
			}
			System.arraycopy(bytes, 0, _underlyingBytes, 0, length);
			_validLength = length;
		}
		else
		{
			if (length > _underlyingBytes.length - _validLength)
			{
				// The new array holds exactly the old valid length plus length: 1000 valid bytes
				// plus 100 new gives an 1100-byte array.
				byte[] temp = new byte[_validLength + length];
				System.arraycopy(_underlyingBytes, 0, temp, 0, _validLength);
				System.arraycopy(bytes, 0, temp, _validLength, length);
				_underlyingBytes = temp;
				_validLength = _underlyingBytes.length;
			}
			else
			{
				System.arraycopy(bytes, 0, _underlyingBytes, _validLength, length);
				_validLength += length;
			}
		}
	}
	
	public short readInt16()
	{
		// Little-endian: the first byte is the low byte, so 0x34 then 0x12 gives 0x1234.
		return (short) (((_underlyingBytes[_currentIndex++]) & 0xff) | ((_underlyingBytes[_currentIndex++] & 0xff) << 8));
	}

	public byte readByte()
	{
		return _underlyingBytes[_currentIndex++];
	}
	
	public byte peekByte(int index)
	{
		return _underlyingBytes[index];
	}

	public byte[] readBytes(int length)
	{
		if (length == 0)
			return new byte[0];
		byte[] bytes = new byte[length];
		System.arraycopy(_underlyingBytes, _currentIndex, bytes, 0, length);
		_currentIndex += length;
		return bytes;
	}
	
	public void seek(int length)
	{
		_currentIndex += length;
	}
	
	public void trim()
	{
		if (_currentIndex < _validLength)
		{
			int remainlen = _validLength - _currentIndex;
			// Keeps the same size, so capacity never shrinks here; with 10 valid bytes and the
			// cursor at 6, 4 bytes move to index 0.
			byte[] temp = new byte[_underlyingBytes.length];
			System.arraycopy(_underlyingBytes, _currentIndex, temp, 0, remainlen);
			_underlyingBytes = temp;
			_currentIndex = 0;
			_validLength = remainlen;			
		}
		else
		{
			_currentIndex = 0;
			_validLength = 0;
		}
	}

    public void dispose()
    {
        _underlyingBytes = null;
    }
}
