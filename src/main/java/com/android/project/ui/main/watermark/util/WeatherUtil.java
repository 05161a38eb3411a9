/*
 * Gets a weather description for the current location and caches it in shared preferences, and
 * readers only ever read that cache. requestWeather() decides whether a refresh is due, meaning
 * the cache is empty or the last fetch is older than the 12-hour threshold. getRequestData then
 * splits the stored "token,appCode" pair. It either calls requestWeather(token, appCode) directly
 * or first runs getWeatherCode, which downloads and stores the pair and then chains into the
 * weather request. A single static isRequestData flag is shared by both network steps to stop them
 * overlapping.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;
import android.util.Log;

import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.WeatherBean;
import com.android.project.pro.bean.WeatherCodeBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.main.util.GsonUtil;
import com.android.project.util.ConUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.TimeUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

//获取天气
public class WeatherUtil {

  /**
   * Holds the token and app code joined by one comma. getWeatherCode writes it and getRequestData
   * splits it.
   */
  public static final String KEY_WEATHER_TOKENCODE = "key_weather_tokencode";
  public static final String KEY_WEATHER_CONTENT = "key_weather_content";
  public static final String KEY_WEATHER_TEMPERATURE = "key_weather_temperature";
  /**
   * Epoch milliseconds of the last successful weather parse, which requestWeather() compares
   * against the 12-hour threshold.
   */
  public static final String KEY_WEATHER_REQUESTTIME = "key_weather_requesttime";
  public static final String API_URL = "https://aliv8.mojicb.com/whapi/json/aliweather/condition";

  public static String getPTWeather() {
    // The HTTP call is enqueued, so the value read below comes from an earlier request, and a
    // fresh result only appears on a later call. When nothing is cached yet, the fixed fallback
    // text is returned.
    requestWeather();
    String weatherContent = SharedPreferencesUtil.getInstance()
        .getValue(KEY_WEATHER_CONTENT);
    if (!TextUtils.isEmpty(weatherContent)) {
      return weatherContent;
    }
    return "未获取到天气";
  }

  //获取到天气代码后，去更新当前的天气
  public static void getRequestData(String weatherCode) {
    if (!TextUtils.isEmpty(weatherCode)) {
      // For example, "abc,xyz" splits into two parts and triggers a weather request. "abc" or
      // "abc," yields one part, because trailing empty strings are dropped, so the codes are
      // fetched again instead.
      String[] codes = weatherCode.split(",");
      if (codes != null && codes.length > 1) {
          requestWeather(codes[0], codes[1]);
      } else {
        getWeatherCode();
      }
    } else {
      getWeatherCode();
    }

  }


  //单独获取温度
  public static String getTemperature() {
    // The stored temperature already ends with "℃ ". A missing value is returned as an empty
    // string.
    String stringValue = SharedPreferencesUtil.getInstance()
        .getValue(KEY_WEATHER_TEMPERATURE);

    if (stringValue == null) {
      return "";
    } else {
      return stringValue;
    }

  }

  //直接获取天气
  public static String getWeather() {

    //超过12小时才重新请求天气
    requestWeather();

    String weatherContent = SharedPreferencesUtil.getInstance()
        .getValue(KEY_WEATHER_CONTENT);

    if (!TextUtils.isEmpty(weatherContent)) {
      return weatherContent;
    }

    return "未获取到天气";
  }


  //获取token和code
  public static void getWeatherCode() {

    // When OkHttp use is off, both network paths return at once without touching isRequestData.
    if(!ConUtil.isUseOkhttp()) {
      return;
    }
    Log.e("ceshi","getWeatherCode: int = "+ WeatherUtil.isRequestData);
    // If either a code request or a weather request is still in flight, this call does nothing.
    if (isRequestData) {
      return;
    }
    isRequestData = true;
    Log.e("ceshi","getWeatherCode: 开始请求 weatherCode");

    String clientUrl = BaseAPI.web("https://cdn.example/cameraconfig/weather.json");

    NetRequest.getFormRequest(clientUrl, null, WeatherCodeBean.class, new OnResponseListener() {
      @Override
      public void onComplete(Object object, int code, String msg) {
        Log.e("ceshi","onResponse: getWeatherCode result = "+object);
        // The flag is cleared before requestWeather is called below. Without this, that call would
        // see true and return without requesting.
        WeatherUtil.isRequestData = false;
        if (object != null) {
          WeatherCodeBean weatherBean = (WeatherCodeBean)object;
          String weatherCode = weatherBean.TOKEN+","+weatherBean.APP_CODE;
          // The pair is stored before the weather request, so later calls skip this config fetch
          // even if the weather request then fails.
          SharedPreferencesUtil.getInstance()
              .setValue(KEY_WEATHER_TOKENCODE, weatherCode);
          requestWeather(weatherBean.TOKEN, weatherBean.APP_CODE);
        }
      }

      @Override
      public void onInternError(int code, String message) {
        Log.e("ceshi","onInternError: getWeatherCode errorMessage == "+code+", "+message);
        WeatherUtil.isRequestData = false;
      }
    });


  }

  //更新天气接口
  public static void requestWeather() {
    String weatherContent = SharedPreferencesUtil.getInstance()
        .getValue(KEY_WEATHER_CONTENT);

    String weatherCode = SharedPreferencesUtil.getInstance()
        .getValue(KEY_WEATHER_TOKENCODE);
    // An empty cache refreshes regardless of age. Otherwise a refresh happens only after the
    // threshold. A missing timestamp defaults to 0, so the difference is huge and a refresh always
    // runs.
    if (TextUtils.isEmpty(weatherContent)) {
      getRequestData(weatherCode);
    } else {
      long requestTime = SharedPreferencesUtil.getInstance()
          .getLongValue(KEY_WEATHER_REQUESTTIME, 0);
      if ((System.currentTimeMillis() - requestTime) > TimeUtil.get12HourTime()) {
        getRequestData(weatherCode);
      }
    }
  }

  /**
   * Set to true when either network request starts. It is cleared in every completion and failure
   * callback, and when no location is available.
   */
  public static boolean isRequestData = false;
  public static void requestWeather(String token, String appCode) {

    if(!ConUtil.isUseOkhttp()) {
      return;
    }
    Log.e("ceshi","requestWeather:init isRequestData = "+isRequestData);
    if (isRequestData) {
      return;
    }
    isRequestData = true;


    String longitude = LocationUtil.getInstance().getLongitude();
    String latitude = LocationUtil.getInstance().getLatitude();
    Log.e("ceshi","requestWeather:开始请求天气接口 lon = "+longitude+", "+latitude);
    // Without both coordinates no request is sent, and the else branch releases the flag so a
    // later call can retry.
    if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {

      FormBody requestFormBody = new FormBody.Builder()
          .add("lon", longitude)
          .add("lat", latitude)
          .add("token", token)
          .build();
      Request request = new Request.Builder()
          .url(BaseAPI.web(API_URL))
          .header("Authorization", "APPCODE " + appCode)
          .post(requestFormBody)
          .build();
      OkHttpClient okHttpClient = new OkHttpClient();
      okHttpClient.newCall(request).enqueue(new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
          isRequestData = false;
          Log.e("ceshi","onFailure: weatherContent = ");
        }

        @Override
        public void onResponse(Call call, Response response) {
          // The flag is released first, so a failed parse or a non-success status still allows the
          // next request.
          isRequestData = false;
          String weatherContent = "";
          try {
            ResponseBody responseBody = response.body();
            if (response.isSuccessful()) {
              String result = responseBody == null ? "" : responseBody.string();
              //在子线程运行，这里不要更新UI
              JSONObject rootObj = new JSONObject(result);
              // Only code 0 is parsed. Any other code, or a missing "code" field (which defaults
              // to -1), leaves the cache unchanged.
              int code = rootObj.optInt("code", -1);
              if (code == 0) {//请求成功
                JSONObject dataObj = rootObj.optJSONObject("data");
                if (dataObj != null) {
                  WeatherBean weatherBean = GsonUtil.getParse(dataObj.toString(), WeatherBean.class);
                  if (weatherBean != null) {
                    String temperature = weatherBean.condition.temp + "℃ ";
                    // For example, condition "Sunny", temp 25 and windDir "N" give "Sunny 25℃  N",
                    // with two spaces because the temperature already ends in a space.
                    weatherContent = weatherBean.condition.condition + " " + temperature + " " + weatherBean.condition.windDir;
                    Log.e("ceshi","onResponse: weatherContent = "+weatherContent);
                    SharedPreferencesUtil.getInstance()
                        .setValue(KEY_WEATHER_CONTENT, weatherContent);
                    SharedPreferencesUtil.getInstance()
                        .setValue(KEY_WEATHER_TEMPERATURE, temperature);
                    // The timestamp is written only after a successful parse, so a failed response
                    // keeps the old time and the next call retries.
                    SharedPreferencesUtil.getInstance()
                        .setLongValue(KEY_WEATHER_REQUESTTIME, System.currentTimeMillis());

                  }
                }
              }
            }
          } catch (Exception e) {

          } finally {
            // The response is closed in finally, so the body is released on every path, including
            // exceptions.
            response.close();
          }

        }
      });
    } else {
      //没有定位时不发请求，释放请求标记以便下次重试
      isRequestData = false;
    }

  }




}
