/*
 * Holds a folder summary: an item count, the first image's path, the directory and a name, all
 * printed by toString.
 */
package com.android.project.ui.Localalbum.bean;

public class FloderBean {

	public int count;
	public String firstImagePath;
	public String dir;
	public String name;

	@Override
	public String toString() {
		return "FloderBean{" +
				"count=" + count +
				", firstImagePath='" + firstImagePath + '\'' +
				", dir='" + dir + '\'' +
				", name='" + name + '\'' +
				'}';
	}
}
