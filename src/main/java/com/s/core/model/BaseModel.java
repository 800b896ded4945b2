/*
 * Base for models that may keep their source string map, which this class does not expose.
 */
package com.s.core.model;

import java.util.Map;

public abstract class BaseModel {
	private Map<String, String> map;
	
	public BaseModel() {
		
	}

	public BaseModel(Map<String, String> map) {
		this.map = map;
	}
}
