package com.lz.activity.qinghai.activity;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Splits a server response into the Content text and the list of Image entries found under
 * Resource.
 */
class ResourceParser {
    List images;
    String content;
    final CommunityServer_Detail detail;
    ResourceParser(CommunityServer_Detail detail){
    	this.detail = detail;
    }
    ResourceParser parseResources(String str) {
        // The value 9 is the length of "<Content>". If either Content tag is missing, this throws.
        this.content = str.substring(str.indexOf("<Content>") + 9, str.indexOf("</Content>"));
        int indexOf = str.indexOf("<Resource>");
        int indexOf2 = str.indexOf("</Resource>");
        // A Resource block found at index 0 is skipped, and then images stays null.
        if (indexOf > 0 && indexOf2 > 0) {
            // The value 11 is the length of "</Resource>", so the closing tag is kept for the XML
            // parser.
            String substring = str.substring(indexOf, indexOf2 + 11);
            try {
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(substring.getBytes());
                XmlPullParser newPullParser = Xml.newPullParser();
                newPullParser.setInput(byteArrayInputStream, "utf-8");
                for (int eventType = newPullParser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = newPullParser.next()) {
                    String name = newPullParser.getName();
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            if ("Resource".equals(name)) {
                                this.images = new ArrayList();
                            }
                            // This relies on Resource appearing before any Image, because images
                            // is created only when Resource is seen.
                            if ("Image".equals(name)) {
                                this.images.add(newPullParser.nextText());
                            }
                        default:
                            break;
                    }
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return this;
    }
}
