/*
 * Mutable bean for a route segment: start and end numbers with info and description text, plain
 * getters and setters, and the BinaryStreamable methods.
 */
package com.fenrano.api;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class RouteSegmentInfo implements BinaryStreamable {

	public int startNum;
	public int endNum;
	/**
	 * Both strings start empty, so the getters return non-null until a setter stores null.
	 */
	public String info = "";
	public String description = "";

	public RouteSegmentInfo() {
	}

	public int getStartNum() {
		return this.startNum;
	}

	public int getEndNum() {
		return this.endNum;
	}

	public String getInfo() {
		return this.info;
	}

	public String getDescription() {
		return this.description;
	}

	public void setStartNum(int startNum) {
		this.startNum = startNum;
	}

	public void setEndNum(int endNum) {
		this.endNum = endNum;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public void writeTo(DataOutputStream out) throws Exception {
	}

	@Override
	public void readFrom(DataInputStream in) throws Exception {
	}
}
