/*
 * Computes checksums over buffer[offset] through buffer[offset+length-1] and returns each as a new
 * array, low byte first for 16- and 32-bit results. Each CRC uses a 256-entry table built once at
 * class load. For every input byte, the table entry chosen by that byte and the register replaces
 * the bits shifted out. Reflected variants shift the register right and index with its low byte;
 * the others shift left and index with its high byte.
 */
package com.common.utils;

public class ChecksumUtils {
	public static byte[] checksum8(byte[] buffer, int offset, int length) {
		int checksum = 0;
		int index = offset;

		// Sums the bytes mod 256: {0xFF, 0x02} sums to 0x101 and yields 0x01.
		while (index < (offset + length)) {
			checksum += buffer[index] & 0xFF;
			index++;
		}
		checksum &= 0xFF;
		return new byte[] { (byte) checksum };
	}

	public static byte[] lrc(byte[] buffer, int offset, int length) {
		int lrc = 0;
		int index = offset;

		while (index < (offset + length)) {
			lrc += buffer[index] & 0xFF;
			index++;
		}
		// Two's-complement negation, so the bytes plus the LRC sum to 0 mod 256: a sum of 0x34
		// gives 0xCC.
		lrc = (~lrc) + 1;
		lrc &= 0xFF;
		return new byte[] { (byte) lrc };
	}

	public static byte[] xor8(byte[] buffer, int offset, int length) {
		int result = 0;
		int index = offset;

		while (index < (offset + length)) {
			result ^= buffer[index] & 0xFF;
			index++;
		}
		return new byte[] { (byte) result };
	}

	private static int[] CRC8_TABLE = generateCRC8Table(0x07);

	private static int[] generateCRC8Table(int polynomial) {
		int[] crctab = new int[256];
		for (int x = 0; x < crctab.length; x++) {
			int c = x;
			for (int i = 0; i < 8; i++) {
				// Shifts one bit out per step and XORs in the polynomial when the top bit was set;
				// the mask keeps the register at 8 bits.
				c = (c & 0x80) != 0 ? (polynomial ^ (c << 1)) : (c << 1);
				c &= 0xFF;
			}
			crctab[x] = c;
		}
		return crctab;
	}

	public static byte[] crc8(byte[] buffer, int offset, int length) {
		int crc = 0x00;
		int index = offset;

		while (index < (offset + length)) {
			// The register is only 8 bits wide, so the table entry replaces it whole.
			crc = CRC8_TABLE[((crc ^ buffer[index] & 0xFF) & 0xFF)];
			index++;
		}
		crc &= 0xFF;
		return new byte[] { (byte) crc };
	}

	private static int[] CRC16_MODBUS_TABLE = generateCRC16Table(0xA001);

	/**
	 * Builds a reflected table, so the polynomial is passed bit-reversed: 0xA001 is 0x8005
	 * mirrored and 0x8408 is 0x1021 mirrored.
	 */
	private static int[] generateCRC16Table(int polynomial) {
		int[] crctab = new int[256];
		for (int x = 0; x < crctab.length; x++) {
			int crc = x;
			for (int i = 0; i < 8; i++) {
				if ((crc & 0x0001) != 0)
					crc = (crc >>> 1) ^ polynomial;
				else
					crc >>>= 1;

			}
			crctab[x] = crc;
		}
		return crctab;
	}

	public static byte[] crc16Modbus(byte[] buffer, int offset, int length) {
		int crc = 0xFFFF;
		int index = offset;

		while (index < offset + length) {
			// The low register byte XORed with the input selects the entry, and the high byte
			// moves down into the low position.
			crc = (((crc >>> 8) & 0xFF) ^ CRC16_MODBUS_TABLE[((crc ^ buffer[index] & 0xFF) & 0xFF)]);
			index++;
		}
		return new byte[] { (byte) crc, (byte) (crc >>> 8) };
	}

	private static int[] CRC16_CCITT_FALSE_TABLE = generateCRC16CCITFalseTable(0x1021);

	private static int[] generateCRC16CCITFalseTable(int polynomial) {
		int[] crctab = new int[256];
		for (int x = 0; x < crctab.length; x++) {
			int c = x;
			c <<= 8; // move the byte into the high half of the 16-bit register
			for (int y = 0; y < 8; y++) {
				c = (c & 0x8000) != 0 ? (polynomial ^ (c << 1)) : (c << 1);
				c &= 0xFFFF;
			}
			crctab[x] = c;
		}
		return crctab;

	}

	public static byte[] crc16CCITTFalse(byte[] buffer, int offset, int length) {
		int crc = 0xFFFF;
		int index = offset;

		while (index < offset + length) {
			// crc << 8 is left unmasked, but only bits 8 to 15 reach the index and only bits 0 to
			// 15 reach the result, so the higher bits never matter.
			crc = CRC16_CCITT_FALSE_TABLE[(((crc >>> 8) ^ buffer[index] & 0xFF) & 0xFF)]
					^ (crc << 8);
			index++;
		}
		return new byte[] { (byte) crc, (byte) (crc >>> 8) };
	}

	private static int[] CRC16_CCITT_TABLE = generateCRC16CCITTKermitTable();

	private static int[] generateCRC16CCITTKermitTable() {
		int i, j;
		int polynomial = 0x1021;
		int[] crctab = new int[256];
		for (i = 0; i < crctab.length; i++) {
			int crc = i << 8;
			for (j = 0; j < 8; j++) {
				if ((crc & 0x8000) != 0)
					crc = (crc << 1) ^ polynomial;
				else
					crc <<= 1;
			}
			crctab[i] = crc & 0XFFFF;
		}
		return crctab;
	}

	private static int reverse16(int value) {
		int resultValue = 0x0;
		int tempValue;
		for (int i = 0; i < 16; i++) {
			tempValue = (value & 1);
			resultValue = resultValue << 1;

			resultValue = resultValue | tempValue;
			value = value >> 1;
		}
		return 0xFFFF & resultValue;
	}

	private static int reverse8(int value) {
		int tempValue;
		// Swaps nibbles, then bit pairs, then single bits: 0x01 becomes 0x80.
		tempValue = ((value & 0x0F) << 4) | ((value & 0xF0) >> 4);
		tempValue = ((tempValue & 0x33) << 2) | ((tempValue & 0xCC) >> 2);
		tempValue = ((tempValue & 0x55) << 1) | ((tempValue & 0xAA) >> 1);
		return 0xFF & tempValue;
	}

	/**
	 * Produces a reflected CRC from the non-reflected table by mirroring each input byte and then
	 * the final register; it starts at 0 and applies no final XOR.
	 */
	public static byte[] crc16CCITT(byte[] buffer, int offset, int length) {
		int i;
		int reg = 0;
		for (i = offset; i < offset + length; i++) {
			int temp = (reverse8(buffer[i] & 0xFF) ^ (reg >> 8)) & 0xFF;
			reg = (reg << 8) ^ CRC16_CCITT_TABLE[temp];
			reg &= 0xFFFF;
		}
		reg = reverse16(reg);
		return new byte[] { (byte) reg, (byte) (reg >>> 8) };
	}

	/**
	 * Uses the same table as CRC16_CCITT_FALSE_TABLE; XMODEM differs only by starting at 0 instead
	 * of 0xFFFF.
	 */
	private static int[] CRC16_XMODEM_TABLE = generateCRC16CCITFalseTable(0x1021);

	public static byte[] crc16Xmodem(byte[] buffer, int offset, int length) {
		int crc = 0x0000;
		int index = offset;

		while (index < offset + length) {
			crc = CRC16_XMODEM_TABLE[(((crc >>> 8) ^ buffer[index] & 0xFF) & 0xFF)]
					^ (crc << 8);
			index++;
		}
		return new byte[] { (byte) crc, (byte) (crc >>> 8) };
	}

	private static int[] CRC16_X25_TABLE = generateCRC16Table(0x8408);

	public static byte[] crc16X25(byte[] buffer, int offset, int length) {
		int crc = 0xFFFF;
		int index = offset;

		while (index < offset + length) {
			crc = (((crc >>> 8) & 0xFF) ^ CRC16_X25_TABLE[((crc ^ buffer[index] & 0xFF) & 0xFF)]);
			index++;
		}
		// Final inversion of all 16 bits.
		crc = crc ^ 0xFFFF;
		return new byte[] { (byte) crc, (byte) (crc >>> 8) };
	}

	/**
	 * Uses the same table as the Modbus variant; IBM starts from 0 instead of 0xFFFF.
	 */
	private static int[] CRC16_IBM_TABLE = generateCRC16Table(0xA001);

	public static byte[] crc16IBM(byte[] buffer, int offset, int length) {
		int crc = 0x0;
		int index = offset;

		while (index < offset + length) {
			crc = (((crc >>> 8) & 0xFF) ^ CRC16_IBM_TABLE[((crc ^ buffer[index] & 0xFF) & 0xFF)]);
			index++;
		}

		return new byte[] { (byte) crc, (byte) (crc >>> 8) };
	}

	private static int[] CRC32_TABLE = generateCRC32Table();

	private static int[] generateCRC32Table() {
		int a;
		int b;
		int[] crctab = new int[256];
		int temp;

		for (a = 0; a < 256; a++) {
			temp = a;
			for (b = 8; b > 0; b--) {
				if ((temp & 1) == 1) {
					temp = (temp >>> 1) ^ 0xedb88320;
				} else {
					temp = temp >>> 1;
				}
			}

			crctab[a] = temp;
		}

		return crctab;
	}

	public static byte[] crc32(byte[] buffer, int offset, int length) {
		int crc = 0xFFFFFFFF;
		int index = offset;
		int crctab[] = CRC32_TABLE;

		while (index < offset + length) {
			// Masking with 0xFFFFFF00 before the unsigned shift gives the same value as crc >>> 8.
			crc = (((crc & 0xFFFFFF00) >>> 8) ^ crctab[((crc ^ buffer[index] & 0xFF) & 0xFF)]);
			index++;
		}

		// Starts from all ones and inverts at the end, with the result returned low byte first.
		crc = crc ^ 0xFFFFFFFF;
		return new byte[] { (byte) crc, (byte) (crc >>> 8),
				(byte) (crc >>> 16), (byte) (crc >>> 24) };

	}
}
