/*
 * Decodes a Base64 range in one call, copies the bytes into the shared buffer and sets
 * outputLength. Malformed input returns false and leaves both untouched.
 */
package com.dorlevel.cetc_parents.message;

import android.util.Base64;

/**
 * Plain Base64 decoder for Base64Util: hands the work on to android.util.Base64.
 */
class Base64Decoder extends Base64Coder {
	private final int flags;

	Base64Decoder(int flags, byte[] buffer) {
		this.flags = flags;
		this.buffer = buffer;
	}

	boolean decode(byte[] input, int offset, int len, boolean finish) {
		byte[] output;
		try {
			output = Base64.decode(input, offset, len, flags);
		} catch (IllegalArgumentException e) {
			return false;
		}
		// buffer must hold at least the decoded length; otherwise arraycopy throws
		// IndexOutOfBoundsException.
		System.arraycopy(output, 0, buffer, 0, output.length);
		outputLength = output.length;
		return true;
	}
}
