/*
 * Static-only Base64 decoding helpers; every overload ends in the offset-and-length form.
 */
package com.dorlevel.cetc_parents.message;

public class Base64Util {
	private Base64Util() {}

	public static byte[] decode(String str, int flags) {
		// getBytes uses the platform default charset.
		return decode(str.getBytes(), flags);
	}

	public static byte[] decode(byte[] input, int flags) {
		return decode(input, 0, input.length, flags);
	}
	public static byte[] decode(byte[] input, int offset, int len, int flags) {
		// Sized at three bytes per four input characters, so a 12-character input gets a 9-byte
		// buffer.
		Base64Decoder decoder = new Base64Decoder(flags, new byte[len*3/4]);


		// A false result from the decoder becomes an IllegalArgumentException rather than partial
		// output.
		if (!decoder.decode(input, offset, len, true))
			throw new IllegalArgumentException("bad base-64");

		// Returns the buffer itself when it is exactly full; otherwise it copies the first
		// outputLength bytes into a new array of that exact size.
		if (decoder.outputLength == decoder.buffer.length)
			return decoder.buffer;

		byte[] result = new byte[decoder.outputLength];
		System.arraycopy(decoder.buffer, 0, result, 0, decoder.outputLength);
		return result;
	}
}
