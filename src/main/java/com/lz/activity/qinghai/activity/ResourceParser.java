/*
 * Splits a server response into its body text and a list of image entries. parseResources takes
 * the text between the Content tags as content. If a Resource block is present, it pull-parses
 * just that block and collects the text of each Image element into images. It returns itself so
 * the caller can read both fields.
 */
package com.lz.activity.qinghai.activity;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class ResourceParser {
    List images;
    String content;
    final CommunityServer_Detail detail;
    ResourceParser(CommunityServer_Detail detail){
    	this.detail = detail;
    }
    ResourceParser parseResources(String str) {
        // 9 is the length of "<Content>", so the body starts right after the tag. Both tags must
        // be present, because indexes of -1 make substring throw.
        this.content = str.substring(str.indexOf("<Content>") + 9, str.indexOf("</Content>"));
        int resourceStart = str.indexOf("<Resource>");
        int resourceEnd = str.indexOf("</Resource>");
        // A tag at index 0 counts as absent. Without a Resource block, images stays null.
        if (resourceStart > 0 && resourceEnd > 0) {
            // 11 is the length of "</Resource>", so the closing tag is kept and the fragment stays
            // well-formed XML.
            String resourceXml = str.substring(resourceStart, resourceEnd + 11);
            try {
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(resourceXml.getBytes());
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(byteArrayInputStream, "utf-8");
                for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    String name = parser.getName();
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            if ("Resource".equals(name)) {
                                // The list is created at the Resource start tag, which opens the
                                // fragment, before any Image tag is reached.
                                this.images = new ArrayList();
                            }
                            if ("Image".equals(name)) {
                                // nextText returns the element's text and moves the parser to its
                                // end tag.
                                this.images.add(parser.nextText());
                            }
                        // START_TAG falls through to this case, which only breaks. A parse error
                        // is printed and whatever was collected so far is kept.
                        default:
                            break;
                    }
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return this;
    }
}
