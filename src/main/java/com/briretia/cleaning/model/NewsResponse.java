package com.briretia.cleaning.model;

/**
 * The envelope's data as its raw text: JSON text for objects and lists, the plain text for strings.
 */
public class NewsResponse {

	private String data;

	public NewsResponse(String data) {
		this.data = data;
	}

	public String getData() {
		return data;
	}
}
