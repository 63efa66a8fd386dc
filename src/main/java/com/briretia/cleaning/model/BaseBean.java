/*
 * Base for beans that share a String id and can be serialized.
 */
package com.briretia.cleaning.model;

import java.io.Serializable;

public class BaseBean implements Serializable {

	protected String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
