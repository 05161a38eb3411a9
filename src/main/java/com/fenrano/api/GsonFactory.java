package com.fenrano.api;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代码文件：GsonFactory
 * 文件功能描述：定制的Gson对象
 */
public class GsonFactory {

    /**
     * Each instance builds its own Gson, with adapters that let org.json JSONObject and JSONArray
     * values pass through.
     */
    public final Gson2 gson;
    public final JsonParser2 jsonHelper;

    // 自定义解析工厂代码：
    public final class JsonObjectAdapter implements JsonDeserializer2, JsonSerializer2<JSONObject> {
        private JsonObjectAdapter() {
        }

        @Override
        public Object deserialize(JsonElement2 json, Type typeOfT, JsonDeserializationContext2 context) throws JsonParseException2 {
            return parseJsonObject(json, typeOfT, context);
        }

        /**
         * Round-trips through text: the Gson tree is printed and reparsed by org.json, and
         * malformed text becomes JsonParseException2.
         */
        public JSONObject parseJsonObject(JsonElement2 json, Type typeOfT, JsonDeserializationContext2 context) throws JsonParseException2 {
            try {
                return new JSONObject(json.toString());
            } catch (JSONException e) {
                throw new JsonParseException2(e.getMessage(), e);
            }
        }

        /**
         * Serializes by reparsing the org.json text with the outer factory's parser, which is why
         * this is an inner class rather than a static one.
         */
        public JsonElement2 serialize(JSONObject src, Type typeOfSrc, JsonSerializationContext2 context) {
            return getJsonHelper(GsonFactory.this).parse(src.toString());
        }
    }

    // 自定义解析工厂代码：
    public final class JsonArrayAdapter implements JsonDeserializer2, JsonSerializer2<JSONArray> {
        private JsonArrayAdapter() {
        }

        @Override
        public Object deserialize(JsonElement2 json, Type typeOfT, JsonDeserializationContext2 context) throws JsonParseException2 {
            return parseJsonArray(json, typeOfT, context);
        }

        public JSONArray parseJsonArray(JsonElement2 json, Type typeOfT, JsonDeserializationContext2 context) throws JsonParseException2 {
            try {
                return new JSONArray(json.toString());
            } catch (JSONException e) {
                throw new JsonParseException2(e.getMessage(), e);
            }
        }

        public JsonElement2 serialize(JSONArray src, Type typeOfSrc, JsonSerializationContext2 context) {
            return getJsonHelper(GsonFactory.this).parse(src.toString());
        }
    }

    public GsonFactory() {
        GsonBuilder2 gsonBuilder = new GsonBuilder2();
        // Adapters must be registered before create(); the built Gson does not see later
        // registrations.
        gsonBuilder.registerTypeAdapter(JSONObject.class, new JsonObjectAdapter());
        gsonBuilder.registerTypeAdapter(JSONArray.class, new JsonArrayAdapter());
        gson = gsonBuilder.create();
        jsonHelper = new JsonParser2();
    }

    public Gson2 getGson() {
        return gson;
    }

    public static JsonParser2 getJsonHelper(GsonFactory form) {
        return form.jsonHelper;
    }

}
