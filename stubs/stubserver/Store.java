// Stand-in for the app's backend (replacement API server): the catalogue read from data.json and the
// per-user state (sessions, pairing codes, favourites, reminders, continue watching, PIN, subscriptions)
// that stubserver.ApiServer answers from.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    static final String NO_USER = "There is no user record corresponding to this identifier. The user may have been deleted.";
    static final String BAD_PASSWORD = "The password is invalid or the user does not have a password.";
    static final String STREAM_LIMIT = "Exceeded concurrent stream limit";
    /** A playback session counts as watching while it played or saved progress within this time. */
    static final long STREAM_WINDOW_MS = 60_000;
    static final long CODE_TTL_MS = 10 * 60_000;
    /** Content type of the wire (ContentType) for each detail path of /v1/{type}. */
    static final Map<String, String> DETAIL_TYPES = Map.of("movie", "movies", "trailer", "trailers", "tvseries", "tvseries",
            "tvseason", "tvseasons", "tvepisode", "tvepisodes", "liveprogram", "liveprograms", "livereplay", "livereplays");

    static final class User {
        final String uid;
        final JsonObject data;
        String pin;
        boolean pinEnabled;
        int minAge;
        final List<JsonObject> favourites = new ArrayList<>();
        final List<JsonObject> reminders = new ArrayList<>();
        final Map<String, JsonObject> continueWatch = new LinkedHashMap<>();
        final List<JsonObject> subscriptions = new ArrayList<>();
        final List<JsonObject> devices = new ArrayList<>();
        JsonObject mpsDevice;
        String mpsCode;
        long mpsCodeExpiry;

        User(String uid, JsonObject data) {
            this.uid = uid;
            this.data = data;
        }

        String email() {
            return str(data, "email");
        }
    }

    static final class Session {
        final User user;
        final JsonObject device;
        final String refreshToken;
        long lastPlay;

        Session(User user, JsonObject device, String refreshToken) {
            this.user = user;
            this.device = device;
            this.refreshToken = refreshToken;
        }
    }

    static final class Pairing {
        final JsonObject device;
        final long expiry;
        User claimedBy;
        String token;

        Pairing(JsonObject device, long expiry) {
            this.device = device;
            this.expiry = expiry;
        }
    }

    final JsonObject data;
    final String baseUrl;
    final long startMs;
    final Map<String, JsonObject> content = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();          // by lower-case email
    final Map<String, Session> sessions = new HashMap<>();          // by access token
    final Map<String, Session> refreshTokens = new HashMap<>();
    final Map<String, User> idTokens = new HashMap<>();             // Firebase stand-in sign-ins
    final Map<String, Pairing> codes = new LinkedHashMap<>();
    String latestVersion;
    String minimumVersion;
    String lastCode;
    private final SecureRandom random = new SecureRandom();
    private int seq;

    Store(JsonObject data, String baseUrl) {
        this.baseUrl = baseUrl;
        this.startMs = System.currentTimeMillis();
        this.data = (JsonObject) prefixUrls(data);
        latestVersion = str(obj(this.data, "version"), "latest");
        minimumVersion = str(obj(this.data, "version"), "minimum");
        for (JsonElement e : arr(this.data, "content")) {
            JsonObject c = e.getAsJsonObject();
            content.put(str(c, "id"), c);
        }
        content.values().forEach(this::complete);
        for (JsonElement e : arr(this.data, "users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(str(u, "email").toLowerCase(Locale.ROOT), new User(str(u, "uid"), u));
        }
    }

    // ---------------------------------------------------------------- loading

    private JsonElement prefixUrls(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(en -> o.add(en.getKey(), prefixUrls(en.getValue())));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(prefixUrls(x)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/img/") || s.startsWith("/media/")) return new JsonPrimitive(baseUrl + s);
        }
        return e;
    }

    /** Fills the fields every item carries, the computed times, and the links to parents, league and teams. */
    private void complete(JsonObject c) {
        String id = str(c, "id"), type = str(c, "type");
        String created = iso(startMs - 30L * 86_400_000);
        putIfAbsent(c, "_id", id);
        putIfAbsent(c, "content_type", type);
        putIfAbsent(c, "short_description", str(c, "description"));
        putIfAbsent(c, "cover_landscape", baseUrl + "/img/" + id + "-landscape.jpg");
        putIfAbsent(c, "cover_portrait", baseUrl + "/img/" + id + "-portrait.jpg");
        putIfAbsent(c, "thumbnails_cover", str(c, "cover_landscape"));
        putIfAbsent(c, "status", 1);
        putIfAbsent(c, "is_active", 1);
        putIfAbsent(c, "visibility", 1);
        putIfAbsent(c, "watermark_enabled", 0);
        putIfAbsent(c, "drm_status", 0);
        putIfAbsent(c, "video_type", "vod");
        putIfAbsent(c, "created_at", created);
        putIfAbsent(c, "updated_at", created);
        putIfAbsent(c, "createdAt", created);
        putIfAbsent(c, "updatedAt", created);
        putIfAbsent(c, "available_countries", arrayOf("id"));
        String rating = str(c, "x_rating");
        if (rating != null) c.add("age_ratings", arrayOf(ageRating(rating, false)));
        JsonArray cast = new JsonArray();
        if (c.has("x_cast")) for (JsonElement n : c.getAsJsonArray("x_cast")) {
            JsonObject p = new JsonObject();
            p.addProperty("_id", "cast-" + n.getAsString().toLowerCase(Locale.ROOT).replace(' ', '-'));
            p.addProperty("id", str(p, "_id"));
            p.addProperty("name", n.getAsString());
            p.addProperty("image_url", baseUrl + "/img/" + str(p, "id") + ".jpg");
            cast.add(p);
        }
        c.add("cast", cast);
        JsonObject start = obj(c, "x_start");
        if (start != null) {
            long s;
            if (start.has("hours")) {
                s = startMs + (long) (start.get("hours").getAsDouble() * 3_600_000);
            } else {
                long midnight = LocalDate.now(ZoneOffset.UTC).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
                s = midnight + start.get("days").getAsLong() * 86_400_000 + (long) (start.get("hour").getAsDouble() * 3_600_000);
            }
            long minutes = c.has("x_minutes") ? c.get("x_minutes").getAsLong() : 120;
            c.addProperty("match_start", iso(s));
            c.addProperty("match_end", iso(s + minutes * 60_000));
            c.addProperty("duration", minutes);
            c.addProperty("video_type", "live");
        }
        String leagueId = str(c, "league_id");
        if (leagueId != null) c.add("leagues", obj(obj(data, "leagues"), leagueId).deepCopy());
        for (String side : new String[]{"home", "away"}) {
            String teamId = str(c, "x_" + side);
            if (teamId != null) {
                c.addProperty(side + "_team_id", teamId);
                c.add(side + "_team", team(teamId));
            }
        }
        JsonObject parent = content.get(str(c, "x_parent"));
        if ("tvseasons".equals(type) && parent != null) {
            c.addProperty("series_playlist_id", str(parent, "id"));
            c.addProperty("tvseries", str(parent, "title"));
        } else if ("tvepisodes".equals(type) && parent != null) {
            JsonObject series = content.get(str(parent, "x_parent"));
            c.addProperty("is_episode", 1);
            c.addProperty("tvseasons", str(parent, "title"));
            c.addProperty("season_number", str(parent, "season_number"));
            if (series != null) {
                c.addProperty("series_playlist_id", str(series, "id"));
                c.addProperty("tvseries", str(series, "title"));
            }
        }
    }

    JsonObject team(String teamId) {
        JsonObject t = obj(obj(data, "teams"), teamId).deepCopy();
        t.addProperty("_id", teamId);
        t.addProperty("team_id", teamId);
        t.addProperty("abbreviation", str(t, "short_name"));
        putIfAbsent(t, "logo", baseUrl + "/img/" + teamId + ".png");
        return t;
    }

    /** An age rating in the content form (min_age a number), or in the /v1/agerating form (every field text). */
    JsonObject ageRating(String ratingId, boolean listForm) {
        for (JsonElement e : arr(data, "age_ratings")) {
            JsonObject r = e.getAsJsonObject();
            if (!ratingId.equals(str(r, "id"))) continue;
            JsonObject o = r.deepCopy();
            String country = str(obj(obj(obj(obj(obj(obj(data, "alrez"), "country-features"), "data"), "attributes"), "response"), "attributes"), "countryId");
            o.addProperty("_id", ratingId);
            o.addProperty("ratings_id", ratingId);
            o.addProperty("country_id", country);
            o.addProperty("project_id", "mola");
            o.addProperty("status", 1);
            o.addProperty("image_url", baseUrl + "/img/" + ratingId + ".png");
            o.addProperty("created_at", iso(startMs));
            o.addProperty("updated_at", iso(startMs));
            if (listForm) {
                o.addProperty("min_age", String.valueOf(r.get("min_age").getAsInt()));
                o.addProperty("__v", 0);
                o.addProperty("created_by", "system");
                o.addProperty("last_updated_by", "system");
                o.remove("is_adult");
            }
            return o;
        }
        return null;
    }

    // ---------------------------------------------------------------- content views

    /** The item as ContentBean reads it: without the server's own x_ keys. */
    JsonObject render(JsonObject c) {
        JsonObject o = new JsonObject();
        c.entrySet().forEach(en -> {
            if (!en.getKey().startsWith("x_")) o.add(en.getKey(), en.getValue().deepCopy());
        });
        return o;
    }

    /** The item with what a detail page needs: seasons with their episodes, episodes, trailers. */
    JsonObject detail(JsonObject c) {
        JsonObject o = render(c);
        String id = str(c, "id"), type = str(c, "type");
        if ("tvseries".equals(type)) {
            JsonArray seasons = new JsonArray();
            for (JsonObject s : children(id, "tvseasons")) {
                JsonObject season = render(s);
                // Within a series a season is a titled row: the app reads content_type "tvseasons" as a season's own page.
                season.remove("content_type");
                season.add("episodes", renderAll(children(str(s, "id"), "tvepisodes")));
                seasons.add(season);
            }
            o.add("seasons", seasons);
        } else if ("tvseasons".equals(type)) {
            o.add("episodes", renderAll(children(id, "tvepisodes")));
        }
        o.add("trailers", renderAll(children(id, "trailers")));
        return o;
    }

    /**
     * The item in the flat form of the list beans (favourites, reminders, continue watching, search),
     * where age ratings, cast and directors are lists of text.
     */
    JsonObject flat(JsonObject c) {
        JsonObject o = render(c);
        JsonArray ratings = new JsonArray(), cast = new JsonArray();
        if (o.has("age_ratings")) o.getAsJsonArray("age_ratings").forEach(r -> ratings.add(str(r.getAsJsonObject(), "id")));
        if (o.has("cast")) o.getAsJsonArray("cast").forEach(p -> cast.add(str(p.getAsJsonObject(), "name")));
        o.add("age_ratings", ratings);
        o.add("cast", cast);
        o.add("director", new JsonArray());
        return o;
    }

    List<JsonObject> children(String parentId, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : content.values()) {
            if (parentId.equals(str(c, "x_parent")) && type.equals(str(c, "type"))) list.add(c);
        }
        list.sort(Comparator.comparingInt((JsonObject c) -> num(c, "order", 0)).thenComparingInt(c -> num(c, "episode_number", 0)));
        return list;
    }

    JsonArray renderAll(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(i -> a.add(render(i)));
        return a;
    }

    /** Live programs that have not ended and start within the given number of days, earliest first. */
    List<JsonObject> liveWithin(int days) {
        long now = System.currentTimeMillis(), until = now + days * 86_400_000L;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : content.values()) {
            if (!"liveprograms".equals(str(c, "type"))) continue;
            if (time(str(c, "match_end")) > now && time(str(c, "match_start")) < until) list.add(c);
        }
        list.sort(Comparator.comparingLong(c -> time(str(c, "match_start"))));
        return list;
    }

    boolean isFree(JsonObject c) {
        int permission = num(c, "permission", 1);
        return "trailers".equals(str(c, "type")) || permission == 2 || permission == 3;
    }

    /** An ACTIVE or CANCELLED subscription that has not expired (billing answers unpaid unless a test seeded one). */
    JsonObject activeSubscription(User u) {
        long now = System.currentTimeMillis();
        for (JsonObject s : u.subscriptions) {
            String status = str(s, "status");
            if (("ACTIVE".equals(status) || "CANCELLED".equals(status)) && Long.parseLong(str(s, "expiryTimeMillis")) > now) return s;
        }
        return null;
    }

    // ---------------------------------------------------------------- accounts

    User user(String email) {
        return email == null ? null : users.get(email.trim().toLowerCase(Locale.ROOT));
    }

    /** A seamless partner account (the partner's user id on the partner's platform), made on first login. */
    User partnerUser(String providerId, String providerUserId) {
        String email = (providerUserId + "@" + providerId + ".partner").toLowerCase(Locale.ROOT).replace(' ', '-');
        User u = users.get(email);
        if (u == null) {
            JsonObject d = new JsonObject();
            d.addProperty("email", email);
            d.addProperty("displayName", providerId);
            d.addProperty("location", "");
            d.addProperty("max_streams", 2);
            JsonObject identities = new JsonObject();
            identities.addProperty("provider_id", providerId);
            identities.addProperty("provider_user_id", providerUserId);
            d.add("identities_device", identities);
            u = new User("u-partner-" + (++seq), d);
            users.put(email, u);
        }
        return u;
    }

    /** Signs the device in as the user; answers the access token of the new session. */
    String newSession(User u, JsonObject device) {
        Session s = new Session(u, device, token(32));
        String accessToken = token(32);
        sessions.put(accessToken, s);
        refreshTokens.put(s.refreshToken, s);
        addDevice(u, device);
        return accessToken;
    }

    /** A new access token for the session of a refresh token (the old one stays valid). */
    String refresh(Session s) {
        String t = token(32);
        sessions.put(t, s);
        return t;
    }

    void addDevice(User u, JsonObject device) {
        String deviceId = str(device, "deviceId");
        u.devices.removeIf(d -> deviceId != null && deviceId.equals(str(d, "deviceId")));
        JsonObject d = device.deepCopy();
        String now = iso(System.currentTimeMillis());
        d.addProperty("_id", "dev-" + (++seq));
        d.addProperty("__v", 0);
        d.addProperty("userId", u.uid);
        d.addProperty("status", "active");
        d.addProperty("loginTime", now);
        d.addProperty("createdAt", now);
        d.addProperty("updatedAt", now);
        u.devices.add(d);
    }

    /** The signed-in device as the login and pairing calls send it (LoginRequest), whatever names the client uses. */
    static JsonObject deviceOf(JsonObject body) {
        JsonObject d = new JsonObject();
        d.addProperty("deviceId", first(body, "deviceId", "uuid"));
        d.addProperty("deviceName", first(body, "deviceName", "manufacturer"));
        d.addProperty("deviceType", first(body, "deviceType", "platform"));
        d.addProperty("modelNo", first(body, "modelNo", "modelName"));
        d.addProperty("serialNo", first(body, "serialNo", "deviceCode"));
        return d;
    }

    /** ProfileApiResponseBean of a user; with a session, its device and (withTokens) the tokens. */
    JsonObject profile(User u, Session s, String accessToken) {
        JsonObject d = u.data, p = new JsonObject();
        String created = iso(startMs - 90L * 86_400_000);
        p.addProperty("__v", 0);
        p.addProperty("_id", u.uid);
        p.addProperty("uid", u.uid);
        p.addProperty("user_id", u.uid);
        p.addProperty("userId", u.uid);
        p.addProperty("sub", u.uid);
        p.addProperty("email", str(d, "email"));
        p.addProperty("email_verified", true);
        p.addProperty("displayName", str(d, "displayName"));
        p.addProperty("mobileNumber", str(d, "mobileNumber"));
        p.addProperty("birthday", str(d, "birthday"));
        p.addProperty("gender", str(d, "gender"));
        p.addProperty("location", str(d, "location") == null ? "" : str(d, "location"));
        p.addProperty("registerLocation", str(d, "location"));
        p.addProperty("isReceive", false);
        p.addProperty("status", "active");
        p.addProperty("is_pin_enabled", u.pinEnabled);
        p.addProperty("min_age", u.minAge);
        p.addProperty("createdAt", created);
        p.addProperty("updatedAt", created);
        if (d.has("identities_device")) p.add("identities_device", d.get("identities_device"));
        JsonObject sub = activeSubscription(u);
        if (sub != null) {
            JsonObject vip = new JsonObject();
            vip.addProperty("group", str(sub, "packageName"));
            vip.addProperty("availableTo", Long.parseLong(str(sub, "expiryTimeMillis")));
            p.add("vip", vip);
        }
        if (s != null) s.device.entrySet().forEach(en -> p.add(en.getKey(), en.getValue()));
        if (accessToken != null) {
            JsonObject t = new JsonObject();
            t.addProperty("tokenType", "Bearer");
            t.addProperty("accessToken", accessToken);
            t.addProperty("refreshToken", s.refreshToken);
            t.addProperty("expiresIn", "3600");
            p.add("accessToken", t);
        }
        return p;
    }

    /** A fresh pairing code of 6 characters for the device of a getcode call. */
    String newCode(JsonObject device) {
        long now = System.currentTimeMillis();
        codes.values().removeIf(p -> p.expiry < now);
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789", code;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(alphabet.charAt(random.nextInt(alphabet.length())));
            code = b.toString();
        } while (codes.containsKey(code));
        codes.put(code, new Pairing(device, now + CODE_TTL_MS));
        lastCode = code;
        return code;
    }

    /** A pairing code that exists and has not expired, or null. */
    Pairing pairing(String code) {
        if (code == null) return null;
        Pairing p = codes.get(code.trim().toUpperCase(Locale.ROOT));
        return p == null || p.expiry < System.currentTimeMillis() ? null : p;
    }

    /** The user's phone claims a pairing code: the device of the code gets a session of that user. */
    String claim(String code, String email) {
        Pairing p = pairing(code);
        User u = user(email);
        if (p == null || u == null || p.claimedBy != null) return null;
        p.claimedBy = u;
        p.token = newSession(u, p.device);
        return p.token;
    }

    /** The phone of the user links (serialNo given) or unlinks (null) an MPS device. */
    void linkMps(User u, String serialNo, String deviceName) {
        if (u.mpsDevice != null) {
            String old = str(u.mpsDevice, "serialNo");
            u.devices.removeIf(d -> old.equals(str(d, "serialNo")));
            u.mpsDevice = null;
        }
        u.mpsCode = null;
        if (serialNo == null) return;
        JsonObject device = new JsonObject();
        device.addProperty("deviceId", "mps-" + serialNo);
        device.addProperty("deviceName", deviceName == null ? "Polytron Smart TV" : deviceName);
        device.addProperty("deviceType", "MPS");
        device.addProperty("modelNo", "PDBM11");
        device.addProperty("serialNo", serialNo);
        addDevice(u, device);
        u.mpsDevice = u.devices.get(u.devices.size() - 1);
    }

    User userOfMpsCode(String code) {
        long now = System.currentTimeMillis();
        for (User u : users.values()) {
            if (code != null && code.equalsIgnoreCase(u.mpsCode) && u.mpsCodeExpiry > now) return u;
        }
        return null;
    }

    /** A subscription in the history of a user (tests only: billing otherwise answers unpaid). */
    void seedSubscription(User u, int productId, int days) {
        JsonObject product = null;
        for (JsonElement e : arr(data, "products")) {
            if (e.getAsJsonObject().get("id").getAsInt() == productId) product = e.getAsJsonObject();
        }
        if (product == null) throw new IllegalArgumentException("No product " + productId);
        long now = System.currentTimeMillis();
        JsonObject s = new JsonObject(), locale = new JsonObject();
        String id = "sub-" + (++seq);
        s.addProperty("_id", id);
        s.addProperty("subscriptionId", id);
        s.addProperty("productId", String.valueOf(productId));
        s.addProperty("packageName", str(product, "title"));
        s.addProperty("price", String.valueOf(product.get("price").getAsInt()));
        s.addProperty("currency", "IDR");
        s.addProperty("price_unit", "IDR");
        s.addProperty("uom", str(product, "uom"));
        s.addProperty("quantity", String.valueOf(product.get("quantity").getAsInt()));
        s.addProperty("status", "ACTIVE");
        s.addProperty("subscriptionType", "recurring");
        s.addProperty("startTimeMillis", String.valueOf(now));
        s.addProperty("expiryTimeMillis", String.valueOf(now + days * 86_400_000L));
        s.addProperty("purchaseToken", token(16));
        s.addProperty("transaction_id", "trx-" + seq);
        s.addProperty("userId", u.uid);
        locale.addProperty("title", str(product, "title"));
        locale.addProperty("miniDescription", str(obj(product, "description"), "miniDescription"));
        s.add("locale_description", locale);
        s.add("payment_method", product.getAsJsonArray("payment_methods").get(0).deepCopy());
        u.subscriptions.add(s);
    }

    /** A user's record of favourite, reminder or continue-watch joined with its content, as the list beans read it. */
    JsonObject joined(JsonObject record, String contentKey, User u) {
        JsonObject c = content.get(str(record, contentKey));
        JsonObject o = c == null ? new JsonObject() : flat(c);
        record.entrySet().forEach(en -> o.add(en.getKey(), en.getValue()));
        o.addProperty("id", str(record, contentKey));
        o.addProperty("user_id", u.uid);
        return o;
    }

    String nextId(String prefix) {
        return prefix + "-" + (++seq);
    }

    String token(int hexChars) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < hexChars; i++) b.append(Character.forDigit(random.nextInt(16), 16));
        return b.toString();
    }

    // ---------------------------------------------------------------- helpers

    static String iso(long ms) {
        return TIME.format(Instant.ofEpochMilli(ms));
    }

    /** Epoch ms of a yyyy-MM-dd'T'HH:mm:ss(.SSS)'Z' time, or -1 when absent or unreadable. */
    static long time(String s) {
        if (s == null || s.isEmpty()) return -1;
        try {
            return Instant.parse(s.trim()).toEpochMilli();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : null;
    }

    static int num(JsonObject o, String key, int fallback) {
        try {
            return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The first of the keys that holds a non-empty value. */
    static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = str(o, k);
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    static void putIfAbsent(JsonObject o, String key, Object value) {
        if (o.has(key) || value == null) return;
        if (value instanceof Number) o.addProperty(key, (Number) value);
        else if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else o.addProperty(key, value.toString());
    }

    static JsonArray arrayOf(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) {
            if (i instanceof JsonElement) a.add((JsonElement) i);
            else a.add(String.valueOf(i));
        }
        return a;
    }
}
