// Stand-in for the app's backend and web services: static config files, weather, location search, upload credentials and the file store.
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.ok;
import static stubserver.CoreRoutes.num;
import static stubserver.CoreRoutes.row;

/**
 * Full URLs of the app are served under {@link #WEB}: "https://host/path" is answered at
 * WEB + "/host/path" (see {@link BackendServer#urlFor}). Services are picked by the path ending;
 * everything else there and outside the API is the file store.
 */
final class WebRoutes {
    static final String WEB = "/web";

    private static final String[] CONDITIONS = {"晴", "多云", "阴", "小雨", "阵雨", "晴"};
    private static final String[] WINDS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};

    static void register(BackendServer s) {
        Store st = s.store;
        s.route(WEB + "/*", r -> {
            String p = r.path;
            if (p.endsWith("/weather.json")) {
                return weatherKeys(st);
            }
            if (p.endsWith("/aliweather/condition")) {
                return condition(st, r);
            }
            if (p.endsWith("/aroundrecommend")) {
                return places(st, r, null, 1000);
            }
            if (p.endsWith("/place/around") || p.endsWith("/place/text")) {
                return places(st, r, r.param("keywords"), p.endsWith("/place/text") ? Double.MAX_VALUE : 5000);
            }
            if (p.contains("/cameraconfig/so/") && p.endsWith(".so") && "GET".equals(r.method)) {
                return nativeLibrary();
            }
            return file(s, r);
        });
        // Short-lived upload credentials for the object store (the file store of this server).
        s.route(CoreRoutes.API + "/camera/oss/config", r -> ok(row("securityToken", UUID.randomUUID().toString(),
                "expiration", System.currentTimeMillis() + 3600_000L, "accessKeyId", "STS." + CoreRoutes.randomCode(16, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"),
                "accessKeySecret", CoreRoutes.randomCode(30, "abcdefghijkmnpqrstuvwxyz23456789"))));
    }

    /** The weather service's credentials, issued once per server. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> weatherKeys(Store st) {
        return (Map<String, Object>) st.extra.computeIfAbsent("weather.keys", k -> row(
                "TOKEN", UUID.randomUUID().toString().replace("-", ""),
                "APP_CODE", UUID.randomUUID().toString().replace("-", "")));
    }

    /** Current conditions at lat/lon, derived from the place and the date; needs the issued credentials. */
    private static Object condition(Store st, BackendServer.Req r) {
        Map<String, Object> keys = weatherKeys(st);
        String auth = r.headers.get("authorization");
        if (!String.valueOf(keys.get("TOKEN")).equals(r.param("token")) || auth == null
                || !auth.equals("APPCODE " + keys.get("APP_CODE"))) {
            return row("code", 401, "msg", "invalid token or appcode");
        }
        double lat, lon;
        try {
            lat = Double.parseDouble(r.param("lat"));
            lon = Double.parseDouble(r.param("lon"));
        } catch (Exception e) {
            return row("code", 400, "msg", "lat and lon required");
        }
        java.time.LocalDate day = java.time.LocalDate.now();
        double season = Math.cos((day.getDayOfYear() - 200) / 365.0 * 2 * Math.PI) * (lat >= 0 ? 1 : -1);
        long temp = Math.round(28 - Math.abs(lat) * 0.45 + season * 12);
        int h = Math.abs((int) Math.round(lat * 10) * 31 + (int) Math.round(lon * 10) * 17 + day.getDayOfYear() * 7);
        return row("code", 0, "msg", "success", "data", row(
                "city", row("name", null, "lat", lat, "lon", lon),
                "condition", row("condition", CONDITIONS[h % CONDITIONS.length], "temp", String.valueOf(temp),
                        "windDir", WINDS[h % WINDS.length], "humidity", String.valueOf(40 + h % 50),
                        "updatetime", CoreRoutes.date(System.currentTimeMillis()))));
    }

    /** Points of interest (table "place") around "lng,lat", nearest first, optionally matching keywords. */
    private static Object places(Store st, BackendServer.Req r, String keywords, double radius) {
        double lng, lat;
        try {
            String[] ll = r.param("location").split(",");
            lng = Double.parseDouble(ll[0].trim());
            lat = Double.parseDouble(ll[1].trim());
        } catch (Exception e) {
            return row("status", 10001, "msg", "invalid location", "results", new ArrayList<>(), "trace_id", trace());
        }
        String city = r.param("city");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : st.table("place")) {
            double d = meters(lat, lng, ((Number) p.get("lat")).doubleValue(), ((Number) p.get("lng")).doubleValue());
            String text = p.get("name") + " " + p.get("address");
            if (d > radius || (keywords != null && !keywords.trim().isEmpty() && !text.contains(keywords.trim()))
                    || (radius == Double.MAX_VALUE && city != null && !city.equals(p.get("city")))) {
                continue;
            }
            out.add(row("name", p.get("name"), "address", p.get("address"), "province", p.get("province"),
                    "city", p.get("city"), "district", p.get("district"),
                    "location", row("lng", p.get("lng"), "lat", p.get("lat")), "type", p.get("type"),
                    "poi_id", p.get("poi_id"), "distance", (float) d));
        }
        out.sort((a, b) -> Float.compare((Float) a.get("distance"), (Float) b.get("distance")));
        return row("status", 0, "msg", "ok", "results", out.subList(0, Math.min(20, out.size())), "trace_id", trace());
    }

    /**
     * The video editor's native ffmpeg libraries (libffmpeg.so, libffmpeg-cmd.so), which the app
     * downloads and loads with System.load before its first edit. A phone build can't load on this
     * machine, so each is answered with a library of this machine's JDK that does nothing when
     * loaded (lib/libsyslookup.so): the download and load run as written, and the native
     * FFmpegCmd.exec is then served by the tests' ShadowFFmpegCmd, which runs the ffmpeg program.
     */
    private static Object nativeLibrary() throws IOException {
        Path lib = Path.of(System.getProperty("java.home"), "lib", "libsyslookup.so");
        if (!Files.isRegularFile(lib)) {
            return new BackendServer.Raw(404, "text/plain", new byte[0]);
        }
        return new BackendServer.Raw(200, "application/octet-stream", Files.readAllBytes(lib));
    }

    private static String trace() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /**
     * The file store: PUT (object store style) or POST of a body saves it under the request path;
     * GET/HEAD serves it back. Object "key" of bucket "b" is at baseUrl() + "/b/key".
     */
    static Object file(BackendServer s, BackendServer.Req r) throws IOException {
        Path f = s.fileDir.resolve(r.path.replaceFirst("^/+", "")).normalize();
        if (!f.startsWith(s.fileDir) || f.equals(s.fileDir)) {
            return new BackendServer.Raw(404, "text/plain", new byte[0]);
        }
        if ("PUT".equals(r.method) || "POST".equals(r.method)) {
            Files.createDirectories(f.getParent());
            Files.write(f, r.body);
            String type = r.headers.get("content-type");
            if (type != null) {
                Files.write(typeFile(f), type.getBytes(StandardCharsets.UTF_8));
            }
            String etag = md5(r.body);
            if ("PUT".equals(r.method)) {
                BackendServer.Raw raw = new BackendServer.Raw(200, "text/plain", new byte[0]);
                raw.headers.put("ETag", "\"" + etag + "\"");
                raw.headers.put("x-oss-request-id", trace());
                return raw;
            }
            return ok(row("url", s.baseUrl() + r.path, "etag", etag));
        }
        if (!Files.isRegularFile(f)) {
            return new BackendServer.Raw(404, "text/plain", ("not found " + r.path).getBytes(StandardCharsets.UTF_8));
        }
        String type = Files.exists(typeFile(f)) ? new String(Files.readAllBytes(typeFile(f)), StandardCharsets.UTF_8) : guess(f);
        return new BackendServer.Raw(200, type, Files.readAllBytes(f));
    }

    private static Path typeFile(Path f) {
        return f.resolveSibling(f.getFileName() + ".content-type");
    }

    private static String guess(Path f) {
        String n = f.getFileName().toString().toLowerCase(Locale.ROOT);
        if (n.endsWith(".json")) {
            return "application/json; charset=utf-8";
        }
        if (n.endsWith(".html") || n.endsWith(".htm")) {
            return "text/html; charset=utf-8";
        }
        if (n.endsWith(".txt")) {
            return "text/plain; charset=utf-8";
        }
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }

    private static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) {
                sb.append(String.format("%02X", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
