package com.facebook.model;

/** Stand-in for the Facebook SDK's Graph API user (the Graph API is not rebuilt). */
public class GraphUser {
	private final String name;

	public GraphUser(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
