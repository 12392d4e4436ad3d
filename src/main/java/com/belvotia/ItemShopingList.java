/*
 * Holds three strings for one shopping entry (an id, an image and a URL), each read and written
 * through a plain getter and setter with no validation.
 */
package com.belvotia;

public class ItemShopingList {

	private String ShopingId;
	private String ShopingImage;
	private String ShopingUrl;

	public String getShopingId() {
		return ShopingId;
	}

	/**
	 * Setters store the value as given, so null or empty strings are kept unchanged.
	 */
	public void setShopingId(String shopingId) {
		ShopingId = shopingId;
	}

	public String getShopingImage() {
		return ShopingImage;
	}

	public void setShopingImage(String shopingImage) {
		ShopingImage = shopingImage;
	}

	public String getShopingUrl() {
		return ShopingUrl;
	}

	public void setShopingUrl(String shopingUrl) {
		ShopingUrl = shopingUrl;
	}

}
