/*
 * Holds a city and its forecast list. writeToParcel writes the city, the count and then each
 * forecast's four strings, and CREATOR reads them back in that order.
 */
package com.renbevel.library.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个城市的天气预报，从今天起按天排列；作为Intent的"yahooweather"参数传给天气界面
 */
public class YahooWeather implements Parcelable {
	private String city;
	/**
	 * getForecasts returns this list itself, which is how the parser and CREATOR add days to it.
	 */
	private final List<Forcast> forecasts = new ArrayList<Forcast>();

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public List<Forcast> getForecasts() {
		return forecasts;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(city);
		dest.writeInt(forecasts.size());
		for (Forcast forcast : forecasts) {
			dest.writeString(forcast.getDate());
			dest.writeString(forcast.getIconName());
			dest.writeString(forcast.getWeather());
			dest.writeString(forcast.getTemperature());
		}
	}

	public static final Parcelable.Creator<YahooWeather> CREATOR = new Parcelable.Creator<YahooWeather>() {
		@Override
		public YahooWeather createFromParcel(Parcel source) {
			YahooWeather weather = new YahooWeather();
			weather.setCity(source.readString());
			// Reads the count, then that many four-string groups; e.g. a count of 3 reads 12
			// strings, and 0 leaves the list empty.
			for (int i = source.readInt(); i > 0; i--) {
				Forcast forcast = new Forcast();
				forcast.setDate(source.readString());
				forcast.setIconName(source.readString());
				forcast.setWeather(source.readString());
				forcast.setTemperature(source.readString());
				weather.getForecasts().add(forcast);
			}
			return weather;
		}

		@Override
		public YahooWeather[] newArray(int size) {
			return new YahooWeather[size];
		}
	};
}
