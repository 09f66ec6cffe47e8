// Stand-in for the app's backend API (ApiService.kt at api.streaming.example): a small HTTP server on
// 127.0.0.1 that answers every path the app's jobs call, computing each answer from the request, the
// data file (data.json) and per-user state; it also serves the media file of stubs/stubserver/media/,
// and plays the Firebase sign-in (/stub/firebase/signin) and the user's phone (pairing claim, MPS link).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;
import static stubserver.Store.arr;
import static stubserver.Store.first;
import static stubserver.Store.iso;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.str;
import static stubserver.Store.time;

public final class ApiServer {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private static final Pattern APP_VERSION = Pattern.compile("Mola/(\\d+(?:\\.\\d+)*)");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
    private static final List<String> STREAM_EXTENSIONS = List.of("m3u8", "mpd", "mp4", "webm", "mkv", "ts", "mp3", "aac");

    private HttpServer server;
    private final ExecutorService executor;
    private final String url;
    private final Store store;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, byte[]> mediaCache = new ConcurrentHashMap<>();
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        store = new Store(loadData(), url);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        listen();
    }

    private void listen() {
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port). */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT", the value of the solvatra.api.url setting. */
    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.url());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- hooks for tests

    /** Plays the server going down: stops listening, so the app's calls are refused, until restart(). */
    public void down() {
        server.stop(0);
    }

    /** Listens again on the same port (and with the same store) after down(). */
    public void restart() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), new URL(url).getPort()), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        listen();
    }

    /** Plays the user's phone claiming a pairing code; answers the access token the TV will get, or null. */
    public String claimCode(String code, String email) {
        synchronized (store) {
            return store.claim(code, email);
        }
    }

    /** The code of the latest getcode call (the one the pairing screen shows). */
    public String lastIssuedCode() {
        synchronized (store) {
            return store.lastCode;
        }
    }

    /** Gives the user an ACTIVE subscription to a product of data.json for some days (tests only). */
    public void seedSubscription(String email, int productId, int days) {
        synchronized (store) {
            store.seedSubscription(requireUser(email), productId, days);
        }
    }

    /** Latest and minimum app versions of the version check (None / Optional / Force). */
    public void setVersions(String latest, String minimum) {
        synchronized (store) {
            store.latestVersion = latest;
            store.minimumVersion = minimum;
        }
    }

    /** Plays the user's phone linking an MPS device (serialNo null: unlinks it). */
    public void setMpsLinked(String email, String serialNo, String deviceName) {
        synchronized (store) {
            store.linkMps(requireUser(email), serialNo, deviceName);
        }
    }

    /** Lets every pairing code issued so far run out, as after its ten minutes (checkcode then answers 404). */
    public void expireCodes() {
        synchronized (store) {
            store.codes.clear();
        }
    }

    /** The next {@code times} calls of {@code path} fail with 503, as when the backend is down. */
    public void failNext(String path, int times) {
        failures.put(path, times);
    }

    private Store.User requireUser(String email) {
        Store.User u = store.user(email);
        if (u == null) throw new IllegalArgumentException("No user " + email);
        return u;
    }

    // ---------------------------------------------------------------- plumbing

    /** A refused request: its status and the JSON body the app reads (code and message). */
    private static final class HttpError extends RuntimeException {
        final int status;
        final JsonObject body;

        HttpError(int status, String message) {
            this(status, o("code", status, "message", message));
        }

        HttpError(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    private static final class Req {
        final HttpExchange ex;
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final JsonObject body;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String p = ex.getRequestURI().getPath();
            while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
            path = p;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
                query.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
            String text = new String(ex.getRequestBody().readAllBytes(), UTF_8).trim();
            JsonObject b = new JsonObject();
            if (text.startsWith("{")) {
                try {
                    b = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new HttpError(400, "Body is not JSON");
                }
            }
            body = b;
        }

        String q(String key) {
            return query.get(key);
        }

        /** A value of the JSON body, else of the query. */
        String param(String key) {
            String v = str(body, key);
            return v != null ? v : q(key);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        void expect(String... methods) {
            for (String m : methods) if (m.equals(method)) return;
            throw new HttpError(405, method + " is not allowed on " + path);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                media(ex, path.substring("/media/".length()));
                return;
            }
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", PNG);
                return;
            }
            int status = 200;
            JsonElement answer;
            try {
                Req r = new Req(ex);
                Integer left = failures.remove(r.path);
                if (left != null) {
                    if (left > 1) failures.put(r.path, left - 1);
                    throw new HttpError(503, "Service unavailable");
                }
                synchronized (store) {
                    answer = route(r);
                }
            } catch (HttpError e) {
                status = e.status;
                answer = e.body;
            }
            send(ex, status, "application/json; charset=utf-8", gson.toJson(answer).getBytes(UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", gson.toJson(o("code", 500, "message", String.valueOf(e))).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
    }

    private JsonElement route(Req r) {
        String p = r.path;
        switch (p) {
            case "/v1/version/checkupdate": return checkUpdate(r);
            case "/v1/alrez": return alrez(r);
            case "/v1/translation": return translation(r);
            case "/v1/app/language": r.expect("GET"); return store.data.get("languages");
            case "/v1/app/menu": return menu(r);
            case "/v1/layout/root": r.expect("GET"); return results(Store.arrayOf(store.render(obj(store.data, "layout_root"))));
            case "/v1/layout": return layout(r);
            case "/v1/collection": return r.q("match_start_after") != null || r.q("match_start_before") != null ? liveMatches(r) : collection(r);
            case "/v1/banner": return banner(r);
            case "/v1/hub": return hub(r);
            case "/v1/legacy/videos": return recommendations(r);
            case "/v1/search": return search(r);
            case "/v1/tv/activate/getcode": return getCode(r);
            case "/v1/tv/activate/checkcode": return checkCode(r);
            case "/v1/subscriber/login": return login(r);
            case "/v1/subscriber/refresh": return refresh(r);
            case "/v1/subscriber": r.expect("GET"); return profile(r);
            case "/v1/subscriber/device": return devices(r);
            case "/v1/tv/mps/getLink": return mpsLink(r);
            case "/v1/favourite": return favourites(r);
            case "/v1/reminder": return reminders(r);
            case "/v1/continuewatch": return continueWatch(r);
            case "/v1/subscriber/pin":
            case "/v1/subscriber/pin/verify":
            case "/v1/subscriber/pin/disable":
            case "/v1/subscriber/pin/send/otp": return pin(r);
            case "/v1/subscriber/age": return age(r);
            case "/v1/agerating": return ageRatings(r);
            case "/v1/subscription": return subscription(r);
            case "/v1/subscription/history": return history(r);
            case "/v1/product": return products(r);
            case "/v1/productgroup": return productGroups(r);
            case "/v1/playback": return playback(r, false);
            case "/v1/playback/guest": return playback(r, true);
            case "/stub/firebase/signin": return firebaseSignIn(r);
            case "/stub/claim": return stubClaim(r);
            case "/stub/mps/link": return stubMpsLink(r);
            default: break;
        }
        if (p.startsWith("/v1/favourite/")) return deleteFavourite(r, p.substring("/v1/favourite/".length()));
        if (p.startsWith("/v1/reminder/")) return deleteReminder(r, p.substring("/v1/reminder/".length()));
        String type = p.startsWith("/v1/") ? Store.DETAIL_TYPES.get(p.substring(4)) : null;
        if (type != null) return contentDetail(r, type);
        throw new HttpError(404, "No such path: " + r.method + " " + p);
    }

    /** The session of the Authorization header ("Bearer TOKEN"); 401 when it is missing or unknown. */
    private Store.Session session(Req r) {
        String auth = r.header("Authorization");
        if (auth == null || auth.isBlank()) throw new HttpError(401, "Missing access token");
        String token = auth.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
        Store.Session s = store.sessions.get(token);
        if (s == null) throw new HttpError(401, "Invalid access token");
        return s;
    }

    // ---------------------------------------------------------------- start

    private JsonElement checkUpdate(Req r) {
        r.expect("GET");
        String agent = r.header("x-mola-version") != null ? r.header("x-mola-version") : r.header("User-Agent");
        Matcher m = APP_VERSION.matcher(agent == null ? "" : agent);
        String update = "None";
        if (m.find()) {
            String version = m.group(1);
            if (compareVersions(version, store.minimumVersion) < 0) update = "Force";
            else if (compareVersions(version, store.latestVersion) < 0) update = "Optional";
        }
        return o("platform", "AndroidTV", "update", update, "version", store.latestVersion);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private JsonElement alrez(Req r) {
        r.expect("GET");
        JsonElement e = obj(store.data, "alrez").get(String.valueOf(r.q("route")));
        if (e == null) throw new HttpError(404, "No route " + r.q("route"));
        return e;
    }

    private JsonElement translation(Req r) {
        r.expect("GET");
        JsonObject all = obj(store.data, "translations");
        String lang = r.q("lang");
        return all.has(String.valueOf(lang)) ? all.get(lang) : all.get("en");
    }

    private JsonElement menu(Req r) {
        r.expect("GET");
        String type = r.q("type") == null ? "side_bar" : r.q("type");
        JsonElement items = obj(store.data, "menu").get(type);
        if (items == null) throw new HttpError(404, "No menu " + type);
        return o(type, items);
    }

    // ---------------------------------------------------------------- catalogue

    private JsonElement layout(Req r) {
        r.expect("GET");
        JsonObject found = byId(arr(store.data, "layouts"), r.q("id"));
        return results(found == null ? new JsonArray() : Store.arrayOf(store.render(found)));
    }

    private JsonElement collection(Req r) {
        r.expect("GET");
        String id = r.q("id");
        JsonObject def = byId(arr(store.data, "collections"), id);
        if (def == null) return results(new JsonArray());
        JsonObject c = store.render(def);
        List<JsonObject> items = new ArrayList<>();
        if (def.has("x_live_days")) items = store.liveWithin(def.get("x_live_days").getAsInt());
        else for (JsonElement e : arr(def, "x_items")) {
            JsonObject item = store.content.get(e.getAsString());
            if (item != null) items.add(item);
        }
        JsonArray rendered = store.renderAll(items);
        c.addProperty("_id", id);
        c.addProperty("view_more_playlist_id", id);
        c.addProperty("count", rendered.size());
        c.addProperty("status", 1);
        c.addProperty("visibility", 1);
        if (!c.has("cover_landscape") && !items.isEmpty()) c.addProperty("cover_landscape", str(items.get(0), "cover_landscape"));
        c.add("items", rendered);
        return results(Store.arrayOf(c));
    }

    /** The live matches whose start lies in [match_start_after, match_start_before), grouped by league. */
    private JsonElement liveMatches(Req r) {
        r.expect("GET");
        long after = bound(r, "match_start_after", Long.MIN_VALUE), before = bound(r, "match_start_before", Long.MAX_VALUE);
        String leagueId = r.q("id");
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonElement> league : obj(store.data, "leagues").entrySet()) {
            if (leagueId != null && !leagueId.equals(league.getKey())) continue;
            List<JsonObject> matches = new ArrayList<>();
            for (JsonObject c : store.content.values()) {
                long start = time(str(c, "match_start"));
                if (league.getKey().equals(str(c, "league_id")) && start >= after && start < before) matches.add(c);
            }
            if (matches.isEmpty()) continue;
            matches.sort(Comparator.comparingLong(c -> time(str(c, "match_start"))));
            JsonObject l = league.getValue().getAsJsonObject();
            JsonArray videos = new JsonArray();
            for (JsonObject c : matches) videos.add(matchVideo(c, l));
            JsonObject attributes = o("title", str(l, "name"), "cover_landscape", str(l, "icon_url"), "cover_portrait", str(l, "icon_url"),
                    "images", o("thumbnails", o("cover", str(l, "icon_url"))), "videos", videos);
            data.add(o("id", league.getKey(), "attributes", attributes));
        }
        return o("data", data);
    }

    private JsonObject matchVideo(JsonObject c, JsonObject league) {
        JsonObject a = o("title", str(c, "title"), "type", str(c, "type"), "contentType", str(c, "type"),
                "match_start", str(c, "match_start"), "match_end", str(c, "match_end"), "permission", num(c, "permission", 1),
                "startTime", time(str(c, "match_start")) / 1000, "endTime", time(str(c, "match_end")) / 1000,
                "league", o("type", "leagues", "attributes", o("name", str(league, "name"), "iconUrl", str(league, "icon_url"))));
        for (String side : new String[]{"home", "away"}) {
            JsonObject t = obj(c, side + "_team");
            if (t == null) continue;
            a.add(side + "Team", Store.arrayOf(o("id", str(t, "team_id"), "type", "teams", "attributes", o("name", str(t, "name"),
                    "shortName", str(t, "short_name"), "abbreviation", str(t, "abbreviation"), "country", str(t, "country"),
                    "countryCode", str(t, "country_code"), "logo", str(t, "logo")))));
        }
        return o("id", str(c, "id"), "type", "videos", "attributes", a);
    }

    private static long bound(Req r, String key, long fallback) {
        String v = r.q(key);
        if (v == null) return fallback;
        long t = time(v);
        if (t < 0) throw new HttpError(400, key + " must be yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        return t;
    }

    private JsonElement banner(Req r) {
        r.expect("GET");
        String id = r.q("id");
        JsonObject def = byId(arr(store.data, "banners"), id);
        if (def == null) return o("_id", id, "id", id, "name", id, "status", 1, "items", new JsonArray());
        JsonObject b = store.render(def);
        b.addProperty("_id", id);
        b.addProperty("status", 1);
        for (JsonElement e : arr(b, "items")) {
            JsonObject item = e.getAsJsonObject(), c = store.content.get(str(item, "contentId"));
            item.addProperty("status", 1);
            item.addProperty("link", "");
            item.addProperty("extension", "");
            if (c != null && !item.has("image_url")) item.addProperty("image_url", str(c, "cover_landscape"));
        }
        return b;
    }

    private JsonElement hub(Req r) {
        r.expect("GET");
        JsonArray found = new JsonArray();
        for (JsonElement e : arr(store.data, "hubs")) {
            JsonObject h = e.getAsJsonObject();
            if (String.valueOf(r.q("layout_id")).equals(str(h, "layout_id"))) {
                JsonObject copy = h.deepCopy();
                copy.addProperty("_id", str(h, "id"));
                copy.addProperty("status", 1);
                found.add(copy);
            }
        }
        return results(found);
    }

    private JsonElement contentDetail(Req r, String type) {
        r.expect("GET");
        JsonObject c = store.content.get(String.valueOf(r.q("id")));
        boolean match = c != null && type.equals(str(c, "type"));
        return results(match ? Store.arrayOf(store.detail(c)) : new JsonArray());
    }

    /** Other movies and series, those sharing more genres with the item first. */
    private JsonElement recommendations(Req r) {
        r.expect("GET");
        String id = r.q("id");
        JsonObject base = store.content.get(String.valueOf(id));
        List<String> genres = new ArrayList<>();
        arr(base, "genre").forEach(g -> genres.add(g.getAsString()));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.content.values()) {
            String type = str(c, "type");
            if (!str(c, "id").equals(id) && ("movies".equals(type) || "tvseries".equals(type))) list.add(c);
        }
        Comparator<JsonObject> shared = Comparator.comparingLong(c -> -arr(c, "genre").asList().stream().filter(g -> genres.contains(g.getAsString())).count());
        list.sort(shared.thenComparing(c -> str(c, "title")));
        JsonArray out = new JsonArray();
        for (JsonObject c : list.subList(0, Math.min(6, list.size()))) {
            JsonObject a = o("contentType", str(c, "type"), "title", str(c, "title"), "description", str(c, "description"),
                    "shortDescription", str(c, "short_description"), "duration", num(c, "duration", 0), "permission", num(c, "permission", 1),
                    "visibility", 1, "images", o("cover", o("landscape", str(c, "cover_landscape"), "portrait", str(c, "cover_portrait"))));
            out.add(o("id", str(c, "id"), "type", str(c, "type"), "attributes", a));
        }
        return out;
    }

    /** Items whose title holds the text, ignoring case (seasons are not searched). */
    private JsonElement search(Req r) {
        r.expect("GET");
        String text = r.q("text") == null ? "" : r.q("text").trim();
        JsonArray found = new JsonArray();
        String needle = text.toLowerCase(Locale.ROOT);
        if (!needle.isEmpty()) for (JsonObject c : store.content.values()) {
            if (!"tvseasons".equals(str(c, "type")) && str(c, "title").toLowerCase(Locale.ROOT).contains(needle)) found.add(store.flat(c));
        }
        return o("searchString", text, "results", found, "total", found.size());
    }

    // ---------------------------------------------------------------- accounts

    private JsonElement getCode(Req r) {
        r.expect("POST");
        String code = store.newCode(Store.deviceOf(r.body));
        return o("activationCode", code, "validTill", iso(store.codes.get(code).expiry));
    }

    /** Pending (a profile without tokens) until the code is claimed, then the profile with its tokens; 404 when unknown or expired. */
    private JsonElement checkCode(Req r) {
        r.expect("POST");
        String code = first(r.body, "activationCode", "code");
        Store.Pairing p = store.pairing(code);
        if (p == null) throw new HttpError(404, "Activation code not found or expired");
        if (p.claimedBy == null) {
            return o("status", "pending", "message", "Waiting for the code to be claimed", "is_pin_enabled", false, "min_age", 0, "location", "");
        }
        store.codes.remove(code.trim().toUpperCase(Locale.ROOT));
        return store.profile(p.claimedBy, store.sessions.get(p.token), p.token);
    }

    /** Email login (an idToken of the Firebase stand-in) or seamless partner login (provider and its user id). */
    private JsonElement login(Req r) {
        r.expect("POST");
        String idToken = first(r.body, "idToken", "firebaseToken");
        Store.User u;
        if (idToken != null) {
            u = store.idTokens.get(idToken);
            if (u == null) throw new HttpError(400, "Invalid or expired idToken");
        } else {
            String provider = first(r.body, "provider_id", "providerId"), providerUser = first(r.body, "provider_user_id", "providerUserId");
            if (provider == null || providerUser == null) throw new HttpError(400, "idToken is required");
            u = store.partnerUser(provider, providerUser);
        }
        String token = store.newSession(u, Store.deviceOf(r.body));
        return store.profile(u, store.sessions.get(token), token);
    }

    /** A new access token for a refresh token; a bad one gets 400, never 401 (the app's refresh would loop). */
    private JsonElement refresh(Req r) {
        r.expect("POST");
        Store.Session s = store.refreshTokens.get(String.valueOf(first(r.body, "refreshToken", "refresh_token")));
        if (s == null) throw new HttpError(400, "Invalid refresh token");
        return o("tokenType", "Bearer", "accessToken", store.refresh(s), "refreshToken", s.refreshToken, "expiresIn", "3600");
    }

    private JsonElement profile(Req r) {
        Store.Session s = session(r);
        return store.profile(s.user, s, null);
    }

    private JsonElement devices(Req r) {
        r.expect("GET", "DELETE");
        Store.User u = session(r).user;
        if (r.method.equals("GET")) {
            JsonArray list = new JsonArray();
            u.devices.forEach(d -> list.add(d.deepCopy()));
            return list;
        }
        String serial = first(r.body, "serialNo");
        if (serial == null) throw new HttpError(400, "serialNo is required");
        if (u.mpsDevice != null && serial.equals(str(u.mpsDevice, "serialNo"))) {
            store.linkMps(u, null, null);
        } else if (!u.devices.removeIf(d -> serial.equals(str(d, "serialNo")))) {
            throw new HttpError(404, "No device " + serial);
        }
        return o("message", "Device unlinked");
    }

    /** The linked MPS device, or a code (kept until it expires) for the phone to link one. */
    private JsonElement mpsLink(Req r) {
        r.expect("GET");
        Store.User u = session(r).user;
        if (u.mpsDevice != null) return u.mpsDevice.deepCopy();
        long now = System.currentTimeMillis();
        if (u.mpsCode == null || u.mpsCodeExpiry < now) {
            u.mpsCode = store.token(8).toUpperCase(Locale.ROOT);
            u.mpsCodeExpiry = now + Store.CODE_TTL_MS;
        }
        return o("activationCode", u.mpsCode, "link", url + "/stub/mps/link?code=" + u.mpsCode, "validTill", iso(u.mpsCodeExpiry),
                "status", "pending", "userId", u.uid);
    }

    // ---------------------------------------------------------------- per-user state

    private JsonElement favourites(Req r) {
        r.expect("GET", "POST");
        Store.User u = session(r).user;
        if (r.method.equals("GET")) {
            String id = r.q("id");
            JsonArray list = new JsonArray();
            for (JsonObject f : u.favourites) if (id == null || id.equals(str(f, "ref_id"))) list.add(store.joined(f, "ref_id", u));
            return o("results", list, "total", list.size(), "user_id", u.uid);
        }
        String ref = first(r.body, "ref_id");
        JsonObject c = store.content.get(String.valueOf(ref));
        if (c == null) throw new HttpError(404, "No content " + ref);
        JsonObject record = null;
        for (JsonObject f : u.favourites) if (ref.equals(str(f, "ref_id"))) record = f;
        if (record == null) {
            String now = iso(System.currentTimeMillis());
            record = o("_id", store.nextId("fav"), "ref_id", ref, "type", str(c, "type"), "created_at", now, "updated_at", now, "updatedAt", now, "__v", 0);
            u.favourites.add(record);
        }
        return owned(record, u);
    }

    /** Deletes a favourite by its own _id (or by the content id). */
    private JsonElement deleteFavourite(Req r, String id) {
        r.expect("DELETE");
        Store.User u = session(r).user;
        JsonObject record = removeRecord(u.favourites, id, "ref_id");
        return owned(record, u);
    }

    private JsonElement reminders(Req r) {
        r.expect("GET", "POST");
        Store.User u = session(r).user;
        if (r.method.equals("GET")) {
            String id = r.q("id");
            JsonArray list = new JsonArray();
            for (JsonObject m : u.reminders) if (id == null || id.equals(str(m, "video_id"))) list.add(store.joined(m, "video_id", u));
            return results(list);
        }
        String videoId = first(r.body, "video_id");
        JsonObject c = store.content.get(String.valueOf(videoId));
        if (c == null) throw new HttpError(404, "No content " + videoId);
        if (str(c, "match_start") == null) throw new HttpError(400, "Only live programs can have a reminder");
        JsonObject record = null;
        for (JsonObject m : u.reminders) if (videoId.equals(str(m, "video_id"))) record = m;
        if (record == null) {
            String now = iso(System.currentTimeMillis());
            record = o("_id", store.nextId("rem"), "video_id", videoId, "type", str(c, "type"), "createdAt", now, "updatedAt", now, "__v", 0);
            u.reminders.add(record);
        }
        return owned(record, u);
    }

    private JsonElement deleteReminder(Req r, String id) {
        r.expect("DELETE");
        Store.User u = session(r).user;
        JsonObject record = removeRecord(u.reminders, id, "video_id");
        return results(Store.arrayOf(store.joined(record, "video_id", u)));
    }

    /** A user's record as the API answers it: a copy carrying its owner's user_id. */
    private static JsonObject owned(JsonObject record, Store.User u) {
        JsonObject answer = record.deepCopy();
        answer.addProperty("user_id", u.uid);
        return answer;
    }

    private static JsonObject removeRecord(List<JsonObject> records, String id, String contentKey) {
        for (JsonObject rec : records) {
            if (id.equals(str(rec, "_id")) || id.equals(str(rec, contentKey))) {
                records.remove(rec);
                return rec;
            }
        }
        throw new HttpError(404, "No record " + id);
    }

    private JsonElement continueWatch(Req r) {
        r.expect("GET", "POST", "DELETE");
        Store.Session s = session(r);
        Store.User u = s.user;
        if (r.method.equals("GET")) {
            String id = r.q("id");
            List<JsonObject> records = new ArrayList<>(u.continueWatch.values());
            records.sort(Comparator.comparing((JsonObject rec) -> str(rec, "updatedAt")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject rec : records) if (id == null || id.equals(str(rec, "video_id"))) list.add(store.joined(rec, "video_id", u));
            return o("results", list, "total", list.size(), "user_id", u.uid);
        }
        String videoId = first(r.body, "video_id");
        if (r.method.equals("DELETE")) {
            if (videoId == null) {
                int n = u.continueWatch.size();
                u.continueWatch.clear();
                return o("message", "Continue watching cleared", "total", n);
            }
            if (u.continueWatch.remove(videoId) == null) throw new HttpError(404, "Nothing to continue for " + videoId);
            return o("message", "Removed", "total", u.continueWatch.size());
        }
        JsonObject c = store.content.get(String.valueOf(videoId));
        if (c == null) throw new HttpError(404, "No content " + videoId);
        long position;
        try {
            position = (long) Double.parseDouble(String.valueOf(first(r.body, "time_position")));
        } catch (NumberFormatException e) {
            throw new HttpError(400, "time_position must be a number");
        }
        int tp = (int) Math.max(0, Math.min(Integer.MAX_VALUE, position));
        JsonObject old = u.continueWatch.get(videoId);
        String now = iso(System.currentTimeMillis());
        JsonObject record = o("_id", old == null ? store.nextId("cw") : str(old, "_id"), "video_id", videoId, "type", str(c, "type"),
                "time_position", tp, "status", first(r.body, "status"), "updatedAt", now);
        u.continueWatch.put(videoId, record);
        // A player that exits or completes no longer streams; progress of one still playing keeps its stream alive.
        String status = first(r.body, "status");
        if ("exit".equals(status) || "complete".equals(status)) s.lastPlay = 0;
        else if (s.lastPlay > 0) s.lastPlay = System.currentTimeMillis();
        return o("time_position", tp, "type", str(c, "type"), "user_id", u.uid, "video_id", videoId, "total", u.continueWatch.size());
    }

    private JsonElement pin(Req r) {
        r.expect("POST");
        Store.User u = session(r).user;
        String pin = first(r.body, "pin", "PIN");
        switch (r.path) {
            case "/v1/subscriber/pin":
                if (pin == null || !pin.matches("\\d{4,6}")) throw new HttpError(400, "PIN must be 4 to 6 digits");
                u.pin = pin;
                u.pinEnabled = true;
                return o("message", "PIN saved");
            case "/v1/subscriber/pin/verify":
                return o("verified", u.pin != null && u.pin.equals(pin));
            case "/v1/subscriber/pin/disable":
                u.pin = null;
                u.pinEnabled = false;
                return o("message", "PIN disabled");
            default:
                return o("code", 200, "message", "OTP sent to " + u.email());
        }
    }

    private JsonElement age(Req r) {
        r.expect("POST");
        Store.User u = session(r).user;
        try {
            u.minAge = Integer.parseInt(String.valueOf(first(r.body, "min_age")).trim());
        } catch (NumberFormatException e) {
            throw new HttpError(400, "min_age must be a number");
        }
        return o("message", "Age rating saved", "min_age", u.minAge);
    }

    private JsonElement ageRatings(Req r) {
        r.expect("GET");
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(store.data, "age_ratings")) list.add(store.ageRating(str(e.getAsJsonObject(), "id"), true));
        return list;
    }

    // ---------------------------------------------------------------- billing (answers unpaid)

    /**
     * Purchases are refused; stopping works only on a subscription a test seeded. An IndiHome purchase first asks for
     * an OTP (a call without "otp"): that step only answers a pending purchase; the call with the OTP is refused.
     */
    private JsonElement subscription(Req r) {
        r.expect("POST", "PATCH");
        Store.User u = session(r).user;
        if (r.method.equals("POST") && "Indihome-UseeTV".equals(first(r.body, "subscriptionType")) && first(r.body, "otp") == null) {
            if (first(r.body, "indihome_number") == null) throw new HttpError(400, "indihome_number is required");
            return o("status", "PENDING", "subscriptionType", "Indihome-UseeTV", "purchaseToken", store.token(16), "userId", u.uid,
                    "subscriptionDetails", o("mobile_number", Objects.requireNonNullElse(str(u.data, "mobileNumber"), first(r.body, "indihome_number"))));
        }
        if (r.method.equals("POST")) throw new HttpError(400, "Payment declined: purchases are not available");
        JsonObject active = store.activeSubscription(u);
        if (active == null) throw new HttpError(400, "No active subscription");
        active.addProperty("status", "CANCELLED");
        String now = iso(System.currentTimeMillis());
        return o("_id", str(active, "_id"), "__v", 0, "subscriptionId", str(active, "subscriptionId"), "status", "CANCELLED",
                "subscriptionType", str(active, "subscriptionType"), "startTimeMillis", str(active, "startTimeMillis"),
                "expiryTimeMillis", str(active, "expiryTimeMillis"), "purchaseToken", str(active, "purchaseToken"),
                "transaction_id", str(active, "transaction_id"), "userId", u.uid, "createdAt", now, "updatedAt", now);
    }

    private JsonElement history(Req r) {
        r.expect("GET");
        Store.User u = session(r).user;
        JsonArray list = new JsonArray();
        u.subscriptions.forEach(s -> list.add(s.deepCopy()));
        return results(list);
    }

    private JsonElement products(Req r) {
        r.expect("GET");
        String platform = r.q("platform_id");
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(store.data, "products")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            boolean onPlatform = platform == null;
            for (JsonElement pl : arr(p, "platforms")) onPlatform |= platform.equals(pl.getAsJsonObject().get("id").getAsString());
            if (!onPlatform) continue;
            int id = p.get("id").getAsInt();
            p.addProperty("_id", "prod-" + id);
            p.addProperty("product_id", "mola-" + id);
            p.addProperty("alias", str(p, "title"));
            p.addProperty("currency", "IDR");
            p.addProperty("price_unit", "IDR");
            p.addProperty("subscription_type", "recurring");
            p.addProperty("country_id", "id");
            p.addProperty("permission", 1);
            p.addProperty("session_limit", 2);
            p.addProperty("status", 1);
            p.addProperty("is_active", 1);
            p.addProperty("enabled", 1);
            p.addProperty("visibility", 1);
            p.addProperty("short_description", str(obj(p, "description"), "miniDescription"));
            list.add(p);
        }
        return results(list);
    }

    private JsonElement productGroups(Req r) {
        r.expect("GET");
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(store.data, "product_groups")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            if (r.q("platform") != null && !r.q("platform").equalsIgnoreCase(str(g, "platform"))) continue;
            g.addProperty("_id", "group-" + g.get("id").getAsInt());
            list.add(g);
        }
        return results(list);
    }

    // ---------------------------------------------------------------- playback

    /**
     * The URL of the stream this server serves. A guest gets one only for trailers and free items; a
     * subscription-only item needs a subscription; a user with more watching sessions than allowed is refused.
     */
    private JsonElement playback(Req r, boolean guest) {
        r.expect("POST");
        String id = first(r.body, "contentId", "content_id");
        JsonObject c = store.content.get(String.valueOf(id));
        if (c == null) throw new HttpError(404, "No content " + id);
        if (guest) {
            if (!store.isFree(c)) throw new HttpError(401, "Login required to play this title");
        } else {
            Store.Session s = session(r);
            Store.User u = s.user;
            if (!store.isFree(c) && store.activeSubscription(u) == null) return o("id", id, "type", "playback", "message", "Subscription required");
            long now = System.currentTimeMillis();
            long watching = store.sessions.values().stream().distinct()
                    .filter(other -> other != s && other.user == u && other.lastPlay > now - Store.STREAM_WINDOW_MS).count();
            if (watching >= num(u.data, "max_streams", 2)) return o("id", id, "type", "playback", "message", Store.STREAM_LIMIT);
            s.lastPlay = now;
        }
        String stream = url + "/media/" + streamName();
        JsonArray subtitles = new JsonArray();
        for (String name : mediaFiles()) {
            if (!name.endsWith(".vtt") && !name.endsWith(".srt")) continue;
            String lang = name.substring(0, name.lastIndexOf('.'));
            subtitles.add(o("subtitleUrl", url + "/media/" + name, "country", lang, "language", lang));
        }
        JsonObject drm = o("drmEnabled", false, "widevine", o("streamUrl", stream));
        return o("id", id, "type", "playback", "attributes", o("streamSourceUrl", stream, "drm", drm, "subtitles", subtitles));
    }

    private static Path mediaDir() {
        URL u = ApiServer.class.getResource("/stubserver/media");
        if (u != null && "file".equals(u.getProtocol())) {
            try {
                return Paths.get(u.toURI());
            } catch (Exception ignored) {
                // fall back to the source folder
            }
        }
        return Paths.get("stubs", "stubserver", "media");
    }

    private static List<String> mediaFiles() {
        List<String> names = new ArrayList<>();
        try (Stream<Path> files = Files.list(mediaDir())) {
            files.filter(Files::isRegularFile).forEach(f -> names.add(f.getFileName().toString()));
        } catch (IOException e) {
            return names;
        }
        names.sort(null);
        return names;
    }

    /** The media file to stream: the first by kind (HLS, DASH, MP4, ...), then by name. */
    private static String streamName() {
        String best = null;
        int rank = Integer.MAX_VALUE;
        for (String name : mediaFiles()) {
            int i = STREAM_EXTENSIONS.indexOf(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
            if (i >= 0 && i < rank) {
                rank = i;
                best = name;
            }
        }
        return best == null ? "stream.mp4" : best;
    }

    private byte[] mediaBytes(String name) throws IOException {
        byte[] cached = mediaCache.get(name);
        if (cached != null) return cached;
        Path file = mediaDir().resolve(name).normalize();
        byte[] bytes = null;
        if (file.startsWith(mediaDir().normalize()) && Files.isRegularFile(file)) {
            bytes = Files.readAllBytes(file);
        } else {
            try (InputStream in = ApiServer.class.getResourceAsStream("/stubserver/media/" + name)) {
                if (in != null) bytes = in.readAllBytes();
            }
        }
        if (bytes != null) mediaCache.put(name, bytes);
        return bytes;
    }

    /** Serves a media file by name, with its Content-Type and single byte ranges. */
    private void media(HttpExchange ex, String name) throws IOException {
        byte[] bytes = name.isEmpty() || name.contains("..") ? null : mediaBytes(name);
        if (bytes == null) {
            send(ex, 404, "application/json; charset=utf-8", gson.toJson(o("code", 404, "message", "No media " + name)).getBytes(UTF_8));
            return;
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m == null || !m.matches() || (m.group(1).isEmpty() && m.group(2).isEmpty())) {
            send(ex, 200, mediaType(name), bytes);
            return;
        }
        int len = bytes.length, start, end;
        if (m.group(1).isEmpty()) {
            start = Math.max(0, len - (int) Math.min(len, Long.parseLong(m.group(2))));
            end = len - 1;
        } else {
            start = (int) Math.min(Long.parseLong(m.group(1)), Integer.MAX_VALUE);
            end = m.group(2).isEmpty() ? len - 1 : (int) Math.min(Long.parseLong(m.group(2)), len - 1);
        }
        if (start >= len || start > end) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
            send(ex, 416, mediaType(name), new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + len);
        byte[] part = new byte[end - start + 1];
        System.arraycopy(bytes, start, part, 0, part.length);
        send(ex, 206, mediaType(name), part);
    }

    static String mediaType(String name) {
        switch (name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)) {
            case "mp4": case "m4v": return "video/mp4";
            case "m4a": return "audio/mp4";
            case "m4s": return "video/iso.segment";
            case "m3u8": return "application/vnd.apple.mpegurl";
            case "mpd": return "application/dash+xml";
            case "ts": return "video/mp2t";
            case "webm": return "video/webm";
            case "mkv": return "video/x-matroska";
            case "mp3": return "audio/mpeg";
            case "aac": return "audio/aac";
            case "vtt": return "text/vtt";
            case "srt": return "application/x-subrip";
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            default: return "application/octet-stream";
        }
    }

    // ---------------------------------------------------------------- the user's phone and Firebase

    /** Stand-in for Firebase email sign-in: 200 {uid, idToken, email} or 400 {error} with Firebase's messages. */
    private JsonElement firebaseSignIn(Req r) {
        r.expect("POST");
        String email = r.param("email"), password = r.param("password");
        if (email == null || email.isBlank()) throw new HttpError(400, o("error", "The email address is badly formatted."));
        Store.User u = store.user(email);
        if (u == null) throw new HttpError(400, o("error", Store.NO_USER));
        if (!String.valueOf(str(u.data, "password")).equals(password)) throw new HttpError(400, o("error", Store.BAD_PASSWORD));
        String idToken = "idt-" + store.token(40);
        store.idTokens.put(idToken, u);
        return o("uid", u.uid, "idToken", idToken, "email", u.email());
    }

    private JsonElement stubClaim(Req r) {
        r.expect("POST", "GET");
        String code = r.param("code"), email = r.param("email");
        if (store.claim(code, email) == null) throw new HttpError(404, "Unknown, expired or claimed code, or unknown email");
        return o("claimed", true, "code", code, "email", email);
    }

    /** The phone links an MPS device: by the code the TV shows (or by email), with the device's serial number. */
    private JsonElement stubMpsLink(Req r) {
        r.expect("POST", "GET");
        String email = r.param("email"), serial = r.param("serialNo");
        Store.User u = email != null ? store.user(email) : store.userOfMpsCode(r.param("code"));
        if (u == null) throw new HttpError(404, "Unknown or expired code, or unknown email");
        if (serial == null || serial.isBlank()) throw new HttpError(400, "serialNo is required");
        store.linkMps(u, serial, r.param("deviceName"));
        return u.mpsDevice.deepCopy();
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject loadData() throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("/stubserver/data.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs", "stubserver", "data.json"));
        try (InputStreamReader reader = new InputStreamReader(in, UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) if (e.getAsJsonObject().has("id") && str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject results(JsonArray list) {
        return o("results", list, "total", list.size());
    }

    /** A JSON object of key, value pairs (null values are left out). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) continue;
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }
}
