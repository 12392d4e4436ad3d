/*
 * SAX handler that builds a list of ItemShopingList objects: each shop start tag begins a new
 * item, the id, image and url end tags set its fields from the collected text, and the shop end
 * tag appends the item.
 */
package com.xmlhandler;

import com.belvotia.ItemShopingList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;

/** Reads assets/shoping_list.xml: one shop element, with its id, image and url, per item. */
public class ShopingList_XMLHandler extends DefaultHandler {

	private ArrayList<ItemShopingList> itemsList = new ArrayList<ItemShopingList>();
	private ItemShopingList item;
	private StringBuilder value = new StringBuilder();

	public ArrayList<ItemShopingList> getItemsList() {
		return itemsList;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		// Clearing the buffer at each start tag keeps earlier text out of the next field;
		// characters can arrive in several chunks, so they are appended until the end tag.
		value.setLength(0);
		if (qName.equals("shop")) {
			item = new ItemShopingList();
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		value.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		String text = value.toString().trim();
		if (qName.equals("id")) {
			item.setShopingId(text);
		} else if (qName.equals("image")) {
			item.setShopingImage(text);
		} else if (qName.equals("url")) {
			item.setShopingUrl(text);
		} else if (qName.equals("shop")) {
			itemsList.add(item);
		}
	}
}
