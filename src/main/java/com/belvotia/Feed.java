package com.belvotia;

/** One entry of the left drawer: its title and icon. */
public class Feed {

	private String title;
	private int icon;

	public Feed(String title, String desc, int icon) {
		this.title = title;
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}
}
