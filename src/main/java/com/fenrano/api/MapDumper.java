/*
 * Records a debug snapshot of a map view: the screenshot goes to a DumpWriter first, then each
 * element of the root's element snapshot becomes a JSON object built by reflection from fields
 * tagged DumpField, and the whole array is written last. Only element classes tagged DumpType get
 * a name and fields; any other element yields an empty object that still takes a slot in the
 * array. Field values are converted by type: arrays become text, while coordinates, rectangles and
 * camera state become JSON; glyph bitmaps are also written out under a derived key.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import com.didi.map.outer.model.LatLng;

import java.io.IOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 黑匣子：把地图截图以及带注解的元素字段dump下来
 */
public final class MapDumper {

    /**
     * A fresh FrameDumper is built for each call, so no state carries over between frames.
     */
    public static void dumpFrame(GLViewRoot b, Bitmap bitmap, DumpWriter dump) throws IOException, JSONException {
        FrameDumper dumper = new FrameDumper(dump, b.getMapContext().getContext());
        dumper.dump(b, bitmap);
    }

    /**
     * LatLng[] is tested before Object[] because it would also match Object[] and lose its
     * coordinate format. Any non-array, null included, ends in the IllegalArgumentException, so
     * callers check isArray first, as dumpField does.
     */
    public static String toDebugString(Object a) {
        if (a instanceof LatLng[]) {
            return latLngsToString((LatLng[]) a);
        } else if (a instanceof Object[]) {
            return Arrays.toString((Object[]) a);
        } else if (a instanceof int[]) {
            return Arrays.toString((int[]) a);
        } else if (a instanceof char[]) {
            return Arrays.toString((char[]) a);
        } else if (a instanceof short[]) {
            return Arrays.toString((short[]) a);
        } else if (a instanceof long[]) {
            return Arrays.toString((long[]) a);
        } else if (a instanceof float[]) {
            return Arrays.toString((float[]) a);
        } else if (a instanceof double[]) {
            return Arrays.toString((double[]) a);
        } else if (a instanceof boolean[]) {
            return Arrays.toString((boolean[]) a);
        } else if (a instanceof byte[]) {
            return Arrays.toString((byte[]) a);
        } else {
            throw new IllegalArgumentException("" + a + " must be an array!");
        }
    }

    public static String describe(Object a) {
        return toDebugString(a);
    }

    /**
     * Each point is written longitude first, e.g. points (lng 116.3, lat 39.9) and (121.4, 31.2)
     * give "[116.3,39.9; 121.4,31.2]". The loop has no exit test of its own and only returns at i
     * == iMax, so the empty case must be handled before it.
     */
    public static String latLngsToString(LatLng[] a) {
        if (a == null) {
            return "null";
        }
        int iMax = a.length - 1;
        if (iMax == -1) {
            return "[]";
        }

        StringBuilder b = new StringBuilder();
        b.append('[');
        for (int i = 0; ; i++) {
            b.append(a[i].longitude);
            b.append(",");
            b.append(a[i].latitude);
            if (i == iMax) {
                return b.append(']').toString();
            }
            b.append("; ");
        }
    }

    public static List getAnnotatedFields(Class aClass) {
        return collectAnnotatedFields(aClass);
    }

    public static JSONObject toCameraJson(CameraPosition2 cameraPosition) throws JSONException {
        return cameraToJson(cameraPosition);
    }

    /**
     * Runtime retention lets getAnnotation find this tag at dump time; name() becomes the prefix
     * of the element's "name" entry, joined to its mID with "@".
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public static @interface DumpType {
        String name();
    }

    /**
     * Marks a field to copy into the element's "fields" object under name(); it is honoured on
     * superclass fields too.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public static @interface DumpField {
        String name();
    }

    public static class FrameDumper {
        public final DumpWriter sink;

        public FrameDumper(DumpWriter writer, Context ctx) throws IOException {
            sink = writer;
        }

        /**
         * setAccessible lets private fields be read. Fields sharing a DumpField name overwrite one
         * another, and since superclass fields are collected last, the most distant superclass's
         * value wins.
         */
        private void dumpFields(MapElement2 e, JSONObject elementJson) throws IOException, IllegalAccessException, JSONException {
            List<Field> fields = getAnnotatedFields(e.getClass());
            JSONObject fieldsJson = new JSONObject();
            for (Field field : fields) {
                field.setAccessible(true);
                dumpField(field, e, fieldsJson);
            }
            elementJson.put("fields", fieldsJson);
        }

        /**
         * Elements reach the sink only after every one has been converted, in a single
         * writeElements call. The result is always true; failures surface as exceptions.
         */
        public Boolean dump(GLViewRoot root, Bitmap bitmap) throws IOException, JSONException {
            sink.writeScreenshot(bitmap);

            MapElement2[] elements = root.getElementsSnapshot();
            JSONArray elementArray = new JSONArray();
            for (MapElement2 element : elements) {
                JSONObject elementJsonObject = new JSONObject();
                dumpElement(element, elementJsonObject);
                elementArray.put(elementJsonObject);
            }

            sink.writeElements(elementArray);

            return true;
        }


        /**
         * An IllegalAccessException is printed and swallowed; the element then keeps its name but
         * gets no "fields" entry, and onDumpInfo is not called.
         */
        private void dumpElement(MapElement2 e, JSONObject elementJsonObject) throws IOException, JSONException {
            if (e == null) {
                return;
            }

            Class<? extends MapElement2> clazz = e.getClass();
            DumpType dumpType = clazz.getAnnotation(DumpType.class);
            if (dumpType == null) {
                return;
            }

            // Example: a class tagged with name "Marker" whose mID is 7 yields "Marker@7".
            elementJsonObject.put("name", dumpType.name() + "@" + e.mID);

            try {
                dumpFields(e, elementJsonObject);
                JSONObject exInfo = e.onDumpInfo();
                if (exInfo != null) {
                    // 有些特殊数据
                    elementJsonObject.put("extra", exInfo);
                } else {
                    // 拼出的信息没有被使用
                    new StringBuilder().append(e).append(" has no screenbound");
                }
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            }
        }

        private void dumpField(Field field, MapElement2 element, JSONObject fieldsJsonObject) throws IllegalAccessException, IOException, JSONException {
            final DumpField aDumpField = field.getAnnotation(DumpField.class);
            if (aDumpField != null) {
                String key = aDumpField.name();
                Object value;
                // Branches use the field's declared type. A nested element is recorded only as a
                // reference, its DumpType name (or toString when untagged) plus "@" and its mID,
                // so the dump never recurses into it.
                if (MapElement2.class.isAssignableFrom(field.getType())) {
                    MapElement2 innerElement = (MapElement2) field.get(element);
                    DumpType innerDumpName = innerElement.getClass().getAnnotation(DumpType.class);
                    value = (innerDumpName != null ? innerDumpName.name() : innerElement.toString())
                            + "@" + innerElement.mID;
                } else if (Glyph.class.isAssignableFrom(field.getType())) {
                    Glyph glyph = (Glyph) field.get(element);
                    value = glyph.getClass().getName() + "@" + glyph.getText();
                    Bitmap bitmap;
                    if ((bitmap = glyph.getBitmap()) != null) {
                        sink.writeBitmap((String) value, bitmap);
                    }
                } else {
                    Object fieldObject = field.get(element);
                    // Arrays are detected on the runtime value, so array fields never reach the
                    // declared-type tests below; a null value skips this test, and in the last
                    // branch String.valueOf turns it into "null".
                    if (fieldObject != null && fieldObject.getClass().isArray()) {
                        value = describe(fieldObject);
                    } else if (LatLng.class.isAssignableFrom(field.getType())) {
                        value = JsonConverter.toLatLngJson((LatLng) fieldObject);
                    } else if (RectF.class.isAssignableFrom(field.getType())) {
                        value = JsonConverter.toRectJson((RectF) fieldObject);
                    } else if (CameraPosition2.class.isAssignableFrom(field.getType())) {
                        value = toCameraJson((CameraPosition2) fieldObject);
                    } else {
                        value = String.valueOf(fieldObject);
                    }
                }
                fieldsJsonObject.put(key, value);
            }
        }
    }

    /**
     * getDeclaredFields returns private fields but not inherited ones, hence the walk up every
     * superclass until getSuperclass gives null; a subclass's fields come before its parents'.
     */
    public static List<Field> collectAnnotatedFields(Class<?> clazz) {
        List<Field> buffers = new ArrayList<>();
        do {
            for (Field field : clazz.getDeclaredFields()) {
                if (field.getAnnotation(DumpField.class) != null) {
                    buffers.add(field);
                }
            }
            clazz = clazz.getSuperclass();
        } while (clazz != null);

        return buffers;
    }

    /**
     * Null in gives null out, which dumpField stores as the field's value.
     */
    public static JSONObject cameraToJson(CameraPosition2 camera) throws JSONException {
        if (camera == null) {
            return null;
        } else {
            JSONObject json = new JSONObject();
            json.put("center", JsonConverter.toLatLngJson(camera.getCenter()));
            json.put("skew", camera.getSkew());
            json.put("scale", camera.getScale());
            json.put("scaleLevel", camera.getScaleLevel());
            json.put("rotate", camera.getRotate());
            return json;
        }
    }
}
