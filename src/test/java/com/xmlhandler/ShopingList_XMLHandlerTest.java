/*
 * Parses a two-shop document with a real SAX parser through ShopingList_XMLHandler. It checks the
 * id, image and URL that the handler collects for each shop, in document order.
 */
package com.xmlhandler;

import static org.junit.Assert.assertEquals;

import com.belvotia.ItemShopingList;

import org.junit.Test;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import java.io.StringReader;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

public class ShopingList_XMLHandlerTest {

    @Test
    public void readsEveryShopWithItsIdImageAndUrl() throws Exception {
        // The second shop adds newlines, spaces around its id and an escaped ampersand. The
        // handler must therefore trim the text and join the pieces a SAX parser may deliver around
        // an entity into one value.
        String xml = "<shops>"
                + "<shop><id>1</id><image>a.png</image><url>https://a.example</url></shop>"
                + "<shop>\n  <id> 2 </id>\n  <image>b.png</image>\n  <url>https://b.example/?q=1&amp;p=2</url>\n</shop>"
                + "</shops>";
        XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
        ShopingList_XMLHandler handler = new ShopingList_XMLHandler();
        reader.setContentHandler(handler);
        reader.parse(new InputSource(new StringReader(xml)));

        List<ItemShopingList> items = handler.getItemsList();
        assertEquals(2, items.size());
        assertEquals("1", items.get(0).getShopingId());
        assertEquals("a.png", items.get(0).getShopingImage());
        assertEquals("https://a.example", items.get(0).getShopingUrl());
        assertEquals("2", items.get(1).getShopingId());
        assertEquals("b.png", items.get(1).getShopingImage());
        assertEquals("https://b.example/?q=1&p=2", items.get(1).getShopingUrl());
    }
}
