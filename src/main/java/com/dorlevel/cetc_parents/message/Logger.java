/*
 * Built only through withPrefix because the constructor is private. A non-null prefix gets ": "
 * appended, and a null prefix becomes an empty string, so prefix is never null.
 */
package com.dorlevel.cetc_parents.message;

public class Logger {
	private static String TAG = "SG";
	private static boolean verbose = true;

	private String prefix;
	private boolean enabled = true;

	public static Logger withPrefix(String prefix) {
		Logger result = new Logger();
		if (prefix != null)
			result.prefix = prefix + ": ";
		else
			result.prefix = "";
		return result;
	}

	private Logger() {

	}
}
