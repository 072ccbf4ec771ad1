/*
 * Plain holder for one forecast day's four strings; YahooWeatherParse fills it from tag text, and
 * YahooWeather parcels it in the order date, icon name, weather, temperature.
 */
package com.renbevel.library.core.bean;

/**
 * 一天的天气预报：日期（d MMM yyyy）、天气图标（assets中的文件名）、天气、温度
 */
public class Forcast {
	private String date;
	private String iconName;
	private String weather;
	private String temperature;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getIconName() {
		return iconName;
	}

	public void setIconName(String iconName) {
		this.iconName = iconName;
	}

	public String getWeather() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}
}
