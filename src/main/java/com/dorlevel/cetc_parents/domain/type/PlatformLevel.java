/*
 * Three levels, each bound to a fixed string code that getCode returns unchanged.
 */
package com.dorlevel.cetc_parents.domain.type;

public enum PlatformLevel {
	Platform("1"),
	School("101"),
	Ward("1001");

	private String code;
	PlatformLevel(String code) { this.code = code; }
	public String getCode() { return code; }
}
