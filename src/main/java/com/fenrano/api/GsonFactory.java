/*
 * Builds a Gson instance that can also read and write org.json JSONObject and JSONArray values.
 * Each adapter converts through JSON text: it deserializes by handing the element's text to the
 * org.json constructor, and serializes by parsing the org.json text with the factory's shared
 * JsonParser. Each GsonFactory has its own Gson and parser, and the encoders and parsers here
 * create a new factory for each use.
 */
package com.fenrano.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代码文件：GsonFactory
 * 文件功能描述：定制的Gson对象
 */
public class GsonFactory {

    public final Gson gson;
    public final JsonParser jsonHelper;

    // 自定义解析工厂代码：
    public final class JsonObjectAdapter implements JsonDeserializer, JsonSerializer<JSONObject> {
        private JsonObjectAdapter() {
        }

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseJsonObject(json, typeOfT, context);
        }

        public JSONObject parseJsonObject(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                return new JSONObject(json.toString());
            } catch (JSONException e) {
                throw new JsonParseException(e.getMessage(), e);
            }
        }

        public JsonElement serialize(JSONObject src, Type typeOfSrc, JsonSerializationContext context) {
            // GsonFactory.this selects the enclosing factory's parser, so each adapter uses the
            // parser of the factory that created it.
            return getJsonHelper(GsonFactory.this).parse(src.toString());
        }
    }

    // 自定义解析工厂代码：
    public final class JsonArrayAdapter implements JsonDeserializer, JsonSerializer<JSONArray> {
        private JsonArrayAdapter() {
        }

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseJsonArray(json, typeOfT, context);
        }

        public JSONArray parseJsonArray(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                return new JSONArray(json.toString());
            } catch (JSONException e) {
                throw new JsonParseException(e.getMessage(), e);
            }
        }

        public JsonElement serialize(JSONArray src, Type typeOfSrc, JsonSerializationContext context) {
            return getJsonHelper(GsonFactory.this).parse(src.toString());
        }
    }

    public GsonFactory() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The adapters are registered before create(), because a built Gson cannot take new
        // adapters.
        gsonBuilder.registerTypeAdapter(JSONObject.class, new JsonObjectAdapter());
        gsonBuilder.registerTypeAdapter(JSONArray.class, new JsonArrayAdapter());
        gson = gsonBuilder.create();
        jsonHelper = new JsonParser();
    }

    public Gson getGson() {
        return gson;
    }

    public static JsonParser getJsonHelper(GsonFactory form) {
        return form.jsonHelper;
    }

}
