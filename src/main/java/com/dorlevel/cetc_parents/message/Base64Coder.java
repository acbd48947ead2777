/*
 * Abstract base with two public fields, a byte array buffer and an int outputLength, and no
 * behavior.
 */
package com.dorlevel.cetc_parents.message;

abstract class Base64Coder {
	// instance vars
	public byte[] buffer;
	public int outputLength;
}
