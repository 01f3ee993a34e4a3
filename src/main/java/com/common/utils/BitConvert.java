/*
 * Converts 16- and 32-bit integers to and from bytes in either order; with bigEndian the most
 * significant byte sits at the lowest index. The readers mask each byte with 0xFF so a negative
 * byte adds no sign bits. The in-place writers need 2 or 4 bytes of room from destStartIndex.
 */
package com.common.utils;

public class BitConvert {
	/**
	 * Reads two bytes at startIndex. With bigEndian the first byte is the high one, so
	 * {0x12,0x34} gives 0x1234; otherwise it gives 0x3412.
	 */
	public static short toInt16(byte[] value, int startIndex, boolean bigEndian) {
		int low = value[startIndex] & 0xFF;
		int high = value[startIndex + 1] & 0xFF;
		if (!bigEndian)
			return (short) ((high << 8) | low);
		return (short) ((low << 8) | high);
	}

	/**
	 * Reads four bytes at startIndex: {0x01,0x02,0x03,0x04} gives 0x01020304 with bigEndian and
	 * 0x04030201 without.
	 */
	public static int toInt32(byte[] value, int startIndex, boolean bigEndian) {
		int lowest = value[startIndex] & 0xFF;
		int low = value[startIndex + 1] & 0xFF;
		int high = value[startIndex + 2] & 0xFF;
		int highest = value[startIndex + 3] & 0xFF;
		if (bigEndian)
			return (lowest << 24) | (low << 16) | (high << 8) | highest;
		return (highest << 24) | (high << 16) | (low << 8) | lowest;
	}

	/**
	 * Each cast keeps only the low 8 bits of the shifted value, so 0x01020304 written
	 * little-endian becomes {0x04,0x03,0x02,0x01}.
	 */
	public static byte[] int32ToBytes(int v, boolean bigEndian) {
		byte[] rv = new byte[4];
		if (bigEndian) {
			rv[0] = (byte) (v >> 24);
			rv[1] = (byte) (v >> 16);
			rv[2] = (byte) (v >> 8);
			rv[3] = (byte) v;
		} else {
			rv[0] = (byte) v;
			rv[1] = (byte) (v >> 8);
			rv[2] = (byte) (v >> 16);
			rv[3] = (byte) (v >> 24);
		}
		return rv;
	}

	public static byte[] int16ToBytes(short v, boolean bigEndian) {
		byte[] rv = new byte[2];
		if (bigEndian) {
			rv[0] = (byte) (v >> 8);
			rv[1] = (byte) v;
		} else {
			rv[0] = (byte) v;
			rv[1] = (byte) (v >> 8);
		}
		return rv;
	}

	public static void int32ToBytes(int v, byte[] rv, int destStartIndex, boolean bigEndian) {		
		if (bigEndian) {
			rv[destStartIndex] = (byte) (v >> 24);
			rv[destStartIndex + 1] = (byte) (v >> 16);
			rv[destStartIndex + 2] = (byte) (v >> 8);
			rv[destStartIndex + 3] = (byte) v;
		} else {
			rv[destStartIndex] = (byte) v;
			rv[destStartIndex + 1] = (byte) (v >> 8);
			rv[destStartIndex + 2] = (byte) (v >> 16);
			rv[destStartIndex + 3] = (byte) (v >> 24);
		}		
	}

	/**
	 * Uses the same layout as the two-byte array version, but writes into rv instead of a new
	 * array.
	 */
	public static void int16ToBytes(short v, byte[] rv, int destStartIndex, boolean bigEndian) {
		if (bigEndian) {
			rv[destStartIndex] = (byte) (v >> 8);
			rv[destStartIndex + 1] = (byte) v;
		} else {
			rv[destStartIndex] = (byte) v;
			rv[destStartIndex + 1] = (byte) (v >> 8);
		}		
	}
}
