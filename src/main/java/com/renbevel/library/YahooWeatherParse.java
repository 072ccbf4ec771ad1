/*
 * Fetches the XML at the net config's WEATHER_URL through HttpManager's client and builds a
 * YahooWeather from it in one pull-parser pass. Only start tags matter: forecast appends a new
 * Forcast, city sets the city, and four detail tags fill the latest forecast from their text. The
 * shared instance keeps no state between calls.
 */
package com.renbevel.library;

import android.content.Context;
import android.util.Xml;

import com.renbevel.library.core.bean.Forcast;
import com.renbevel.library.core.bean.YahooWeather;
import com.renbevel.library.core.net.http.HttpManager;
import com.renbevel.library.core.util.FileUtils;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * 天气预报：取回netconfig中WEATHER_URL的预报XML（每天一个forecast：city、date、icon、weather、temperature）并解析
 */
public class YahooWeatherParse {
	private static final YahooWeatherParse instance = new YahooWeatherParse();

	public static YahooWeatherParse getInstance() {
		return instance;
	}

	public YahooWeather parserUrl(Context context) throws Exception {
		InputStream in = HttpManager.getInstance().getClient().openStream(FileUtils.loadNetConfig().getProperty("WEATHER_URL"));
		try {
			YahooWeather weather = new YahooWeather();
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "utf-8");
			Forcast forcast = null;
			// nextText reads a tag's text and moves to its end tag, so the loop's next() continues
			// after it.
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				String name = parser.getName();
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if ("forecast".equals(name)) {
					forcast = new Forcast();
					weather.getForecasts().add(forcast);
				} else if ("city".equals(name)) {
					weather.setCity(parser.nextText());
				} else if ("date".equals(name)) {
					// Needs a forecast tag earlier in the document, since details go to the most
					// recent one.
					forcast.setDate(parser.nextText());
				} else if ("icon".equals(name)) {
					forcast.setIconName(parser.nextText());
				} else if ("weather".equals(name)) {
					forcast.setWeather(parser.nextText());
				} else if ("temperature".equals(name)) {
					forcast.setTemperature(parser.nextText());
				}
			}
			return weather;
		} finally {
			in.close();
		}
	}
}
