package com.briretia.cleaning.model;

/**
 * 单个参数, value 为 HTML 文本
 */
public class ParamSignalBean {

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
