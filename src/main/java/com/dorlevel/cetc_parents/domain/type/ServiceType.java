/*
 * Three service kinds, each carrying a fixed string code exposed by getCode.
 */
package com.dorlevel.cetc_parents.domain.type;

public enum ServiceType {
	Advice("2"),
	Server("3"),
	Proxy("4");

	private String code;
	ServiceType(String code) { this.code = code; }
	public String getCode() { return code; }
}
