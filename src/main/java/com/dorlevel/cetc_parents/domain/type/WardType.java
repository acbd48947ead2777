/*
 * Single constant bound to a fixed string code that getCode returns.
 */
package com.dorlevel.cetc_parents.domain.type;

public enum WardType {
	WARD("1");

	private String code;
	WardType(String code) { this.code = code; }
	public String getCode() { return code; }
}
