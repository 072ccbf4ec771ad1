/*
 * Shows a three-day forecast: city, formatted date, and for each day an icon, condition and
 * temperature. The YahooWeather comes either parcelled in the intent extras under yahooweather or,
 * when only an isValues extra is present, from YahooWeatherParse on a background AsyncTask whose
 * result is shown on the UI thread. showWeather stores the first three forecasts in fields that
 * the posted icon runnables read later.
 */
package com.renbevel.library;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbevel.library.core.bean.Forcast;
import com.renbevel.library.core.bean.YahooWeather;
import com.renbevel.library.core.util.BitmapUtils;
import com.renbevel.library.core.util.DimensionHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TianqiDetailActivity extends Activity {

	private Button backButton;
	ImageView todayImage;
	ImageView tomorrowImage;
	ImageView dayAfterImage;
	private TextView cityName;
	private TextView dateAndWeek;
	private TextView todayWeather;
	private TextView tomorrowWeather;
	private TextView dayAfterWeather;
	private TextView todayTemp;
	private TextView tomorrowTemp;
	private TextView dayAfterTemp;
	private TextView windText;
	
	/**
	 * Filled by showWeather and read by the posted icon runnables after it returns.
	 */
	Forcast todayForecast = null;
	Forcast tomorrowForecast = null;
	Forcast dayAfterForecast = null;
	
	/**
	 * Parses an English-locale d MMM yyyy date and reformats it with a second pattern in the
	 * default locale that ends with the full weekday name; returns null when parsing fails.
	 */
	public String formatDate(String srcStr) {
		String dstStr = null;
		SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy",Locale.ENGLISH);
		Date newdate=null;
		try {
			newdate = sdf.parse(srcStr);
			sdf = new SimpleDateFormat("yyyy\u9a9e\u789dM\u93c8\u5749d\u93c3\ufffd EEEE");
			dstStr = sdf.format(newdate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
        
		return dstStr;
	}
	/**
	 * Returns without change when the weather is null or has fewer than three forecasts; entries
	 * 0, 1 and 2 are treated as today, tomorrow and the day after.
	 */
	void showWeather(YahooWeather yahooweather){
		if(yahooweather == null)
			return;
		List<Forcast> forecast = yahooweather.getForecasts();
		if(forecast.size() < 3)
			return;
		todayForecast = forecast.get(0);
		tomorrowForecast = forecast.get(1);
		dayAfterForecast = forecast.get(2);
		
		// Posting defers the resize to the UI queue, so getWidth and getHeight are read later than
		// onCreate, where a view not yet laid out reports 0.
		todayImage.post(new Runnable() {
			
			@Override
			public void run() {
				String filename = todayForecast.getIconName();
				Bitmap icon = BitmapUtils.loadBitmap(TianqiDetailActivity.this, filename);
				Bitmap bmpResized = BitmapUtils.resizeBitmap(icon, todayImage.getWidth(),
						todayImage.getHeight());
				todayImage.setImageBitmap(bmpResized);
			}
		});
		tomorrowImage.post(new Runnable() {
			
			@Override
			public void run() {
				String filename = tomorrowForecast.getIconName();
				Bitmap icon = BitmapUtils.loadBitmap(TianqiDetailActivity.this, filename);
				Bitmap bmpResized = BitmapUtils.resizeBitmap(icon, tomorrowImage.getWidth(),
						tomorrowImage.getHeight());
				tomorrowImage.setImageBitmap(bmpResized);
			}
		});
		dayAfterImage.post(new Runnable() {
			
			@Override
			public void run() {
				String filename = dayAfterForecast.getIconName();
				Bitmap icon = BitmapUtils.loadBitmap(TianqiDetailActivity.this, filename);
				Bitmap bmpResized = BitmapUtils.resizeBitmap(icon, dayAfterImage.getWidth(),
						dayAfterImage.getHeight());
				dayAfterImage.setImageBitmap(bmpResized);
			}
		});
		
		cityName.setText(yahooweather.getCity());
		dateAndWeek.setText(formatDate(todayForecast.getDate()));
		todayWeather.setText(todayForecast.getWeather());
		tomorrowWeather.setText(tomorrowForecast.getWeather());
		dayAfterWeather.setText(dayAfterForecast.getWeather());
		todayTemp.setText(todayForecast.getTemperature());
		tomorrowTemp.setText(tomorrowForecast.getTemperature());
		dayAfterTemp.setText(dayAfterForecast.getTemperature());
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.city_tianqi_detail);
		RelativeLayout flashTopLayout  = (RelativeLayout)findViewById(R.id.flashTopLayout);
		// Top bar height is 9.3% of the stored screen height, truncated: 1920 px gives 178 px.
		RelativeLayout.LayoutParams flashTopLayoutLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				(int) (DimensionHolder.getInstance().getHeight() * 0.093));
		flashTopLayout.setLayoutParams(flashTopLayoutLp);
		
		backButton = (Button)findViewById(R.id.back);
		backButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		todayImage = (ImageView)findViewById(R.id.tianqi_jintian_img);
		tomorrowImage = (ImageView)findViewById(R.id.tianqi_mingtian_img);
		dayAfterImage = (ImageView)findViewById(R.id.tianqi_houtian_img);
		cityName = (TextView)findViewById(R.id.tianqi_cityname);
		dateAndWeek = (TextView)findViewById(R.id.tianqi_dateandweek);
		todayWeather = (TextView)findViewById(R.id.tianqi_weather1);
		tomorrowWeather = (TextView)findViewById(R.id.tianqi_weather2);
		dayAfterWeather = (TextView)findViewById(R.id.tianqi_weather3);
		todayTemp = (TextView)findViewById(R.id.tianqi_temp1);
		tomorrowTemp = (TextView)findViewById(R.id.tianqi_temp2);
		dayAfterTemp = (TextView)findViewById(R.id.tianqi_temp3);
		windText = (TextView)findViewById(R.id.tianqi_wind1);
		
		// Extras must be present, since both branches call containsKey; a parcelled forecast wins
		// over the isValues flag.
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if(extras.containsKey("yahooweather")){
			YahooWeather yahooWeather = extras.getParcelable("yahooweather");
			if(yahooWeather != null){//使用实体类进行配置
				showWeather(yahooWeather);
			}
		}else{//使用配置文件
			if(extras.containsKey("isValues")){
				// On any parse exception the field stays null, so showWeather in onPostExecute
				// returns without change.
				new AsyncTask<Void, Integer, Integer>(){
					
					private YahooWeather yahooweather;
					@Override
					protected void onPostExecute(Integer result) {
						super.onPostExecute(result);
						showWeather(yahooweather);
					}

					@Override
					protected Integer doInBackground(Void... params) {
						try {
							yahooweather = YahooWeatherParse.getInstance().parserUrl(TianqiDetailActivity.this);
						} catch (Exception e) {
							e.printStackTrace();
							return -1;
						}
						return 1;
					}
					
				}.execute();
			}
		}
	}
	
}
