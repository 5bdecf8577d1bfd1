// Stand-in for the app's backend (its API server can't be had): a small HTTP server on 127.0.0.1
// that serves every endpoint of app.network.headers.ApiService from catalogue.json, and keeps
// accounts, tokens, watchlists, history, comments, reports and suggestions in memory. The
// purchase-code check always refuses; plans exist but every user is unpaid (only a test's own call
// to setPaid changes that).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Requests under /api/ are cut into URL-decoded path segments, and their query and any body that
 * is not multipart are read as forms. Then, holding the one lock that the public test helpers also
 * take, the routes are tried in the order addRoutes registered them, and the first match's handler
 * runs. A handler returns either a Reply or a bare JSON element, which is sent with 200. An
 * HttpError becomes its own status with a body of message and status 0, any other runtime
 * exception becomes 500, and a request that matches no route gets 404. The other paths serve a
 * fixed tiny PNG or an uploaded avatar, zipped subtitles and a plain HTML page, and every video
 * request gets 404.
 */
public final class Backend {

    public static final int DEFAULT_PORT = 8765;

    /** A signed-up account; all fields guarded by the Backend's lock. */
    static final class User {
        int id;
        String name;
        String email;
        String passwordHash;
        String salt;
        String provider;
        boolean paid;
        /** When a paid subscription runs out (epoch millis); only a test's own call sets it. */
        long subscriptionEnds = Long.MAX_VALUE;
        /** "paypal" or "stripe" once a payment went through, else null. */
        String paymentMethod;
        int confirmationMails;
        /** The uploaded avatar image (null: none yet) and its content type. */
        byte[] avatar;
        String avatarType;
        /** The password-reset token last mailed to the user, until it is used. */
        String resetToken;
        final Set<String> watchlist = new LinkedHashSet<>();
        final List<JsonObject> history = new ArrayList<>();
    }

    /** One parsed request. */
    static final class Request {
        final String method;
        final String url;
        final Map<String, String> path = new HashMap<>();
        final Map<String, String> query;
        final Map<String, String> form;
        final String token;
        final User user;
        /** The body as sent and its Content-Type, for the bodies that are not forms (uploads). */
        byte[] body;
        String contentType;

        Request(String method, String url, Map<String, String> query, Map<String, String> form, String token, User user) {
            this.method = method;
            this.url = url;
            this.query = query;
            this.form = form;
            this.token = token;
            this.user = user;
        }

        String param(String name) {
            String v = path.get(name);
            if (v == null) {
                v = form.get(name);
            }
            return v != null ? v : query.get(name);
        }
    }

    /** Status code and JSON body of an answer. */
    static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    interface Handler {
        Object handle(Request r);
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        boolean matches(String method, String[] segments, Map<String, String> vars) {
            if (!this.method.equals(method) || parts.length != segments.length) {
                return false;
            }
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), segments[i]);
                } else if (!parts[i].equals(segments[i])) {
                    vars.clear();
                    return false;
                }
            }
            return true;
        }
    }

    public final HttpServer server;
    public final Catalogue catalogue;
    private final String rootUrl;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    private final byte[] png;

    private final Object lock = new Object();
    private final Map<String, User> usersByEmail = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> suggestions = new ArrayList<>();
    /** Access codes that open the login form; while none is set the app is open to everyone. */
    private final Set<String> accessCodes = new LinkedHashSet<>();
    private int nextUserId = 1;
    private int nextCommentId = 1;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        rootUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        catalogue = Catalogue.load(rootUrl);
        png = tinyPng();
        addRoutes();
        server.createContext("/api/", this::api);
        server.createContext("/images/", this::image);
        server.createContext("/videos/", exchange -> send(exchange, 404, "text/plain",
                "no media file here yet".getBytes(StandardCharsets.UTF_8)));
        server.createContext("/subs/", this::subtitleZip);
        server.createContext("/pages/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/pages/".length());
            send(exchange, 200, "text/html; charset=utf-8", ("<html><body><h1>" + name.replaceAll("[^A-Za-z0-9 _-]", "")
                    + "</h1><p>Page of the backend stand-in.</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });
        server.setExecutor(executor);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend(port);
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.parseInt(System.getProperty("backend.port", String.valueOf(DEFAULT_PORT)));
        Backend backend = start(port);
        System.out.println(backend.baseUrl());
    }

    /** The URL the app uses as api_base_url, e.g. http://127.0.0.1:8765/api/ */
    public String baseUrl() {
        return rootUrl + "api/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** For a test's own use: marks an account paid or unpaid. No HTTP endpoint reaches this. */
    public void setPaid(String email, boolean paid) {
        synchronized (lock) {
            User user = usersByEmail.get(email.toLowerCase(Locale.ROOT));
            if (user == null) {
                throw new IllegalArgumentException("no account " + email);
            }
            user.paid = paid;
            user.subscriptionEnds = Long.MAX_VALUE;
        }
    }

    /** For a test's own use: the paid subscription of an account has run out now. */
    public void endSubscription(String email) {
        synchronized (lock) {
            User user = usersByEmail.get(email.toLowerCase(Locale.ROOT));
            if (user == null) {
                throw new IllegalArgumentException("no account " + email);
            }
            user.subscriptionEnds = System.currentTimeMillis();
        }
    }

    /** For a test's own use: changes one key of the settings that the settings endpoint returns. */
    public void setSetting(String key, JsonElement value) {
        synchronized (lock) {
            catalogue.object("settings").add(key, value);
        }
    }

    /** For a test's own use: renames a title (its name and title) as an editor on the server would. */
    public void renameMedia(String id, String name) {
        synchronized (lock) {
            JsonObject media = catalogue.findMedia(id);
            media.addProperty("name", name);
            media.addProperty("title", name);
        }
    }

    /** For a test's own use: the access codes that open the login form (none: open to everyone). */
    public void setAccessCodes(String... codes) {
        synchronized (lock) {
            accessCodes.clear();
            accessCodes.addAll(List.of(codes));
        }
    }

    /** The password-reset token mailed to the account (null when none is pending), as its mailbox would show it. */
    public String mailedResetToken(String email) {
        synchronized (lock) {
            User user = usersByEmail.get(email.toLowerCase(Locale.ROOT));
            return user != null ? user.resetToken : null;
        }
    }

    /** Stored reports, oldest first (copies). */
    public List<JsonObject> reports() {
        synchronized (lock) {
            return new ArrayList<>(reports);
        }
    }

    /** Stored suggestions, oldest first (copies). */
    public List<JsonObject> suggestions() {
        synchronized (lock) {
            return new ArrayList<>(suggestions);
        }
    }

    private void addRoutes() {
        // settings and catalogue reads
        get("settings", r -> catalogue.object("settings"));
        // the video ad the splash screen stores for the player's IMA pre-roll
        get("ads", r -> catalogue.object("ads"));
        get("home", this::home);
        get("genres/list", r -> listOf("genres", catalogue.array("genres")));
        get("networks/list", r -> listOf("networks", catalogue.array("networks")));
        get("networks/show/{id}", r -> {
            // The titles of one network (TV channel / streaming service), paged like a genre.
            List<JsonObject> titles = new ArrayList<>();
            for (JsonObject m : catalogue.allMedia()) {
                if (m.has("networks")) {
                    for (JsonElement n : m.getAsJsonArray("networks")) {
                        if (n.isJsonObject() && n.getAsJsonObject().get("id").getAsString().equals(r.param("id"))) {
                            titles.add(m);
                            break;
                        }
                    }
                }
            }
            return page(titles, r);
        });
        for (String kind : Catalogue.MEDIA_KINDS) {
            get("genres/" + kind + "/{id}", r -> page(catalogue.byGenre(kind, r.param("id")), r));
            get(kind + "/show/{id}", r -> typed(kind, r.param("id")));
            get(kind + "/relateds/{id}", r -> relateds(kind, r.param("id")));
        }
        get("media/all", r -> page(Catalogue.sorted(catalogue.allMedia(), "release_date", true), r));
        // the home's "see all" lists and the browse tab's sort orders, each paged from the catalogue as its name says
        get("media/{list}", r -> page(mediaList(r.param("list")), r));
        get("media/detail/{id}", r -> media(r.param("id")));
        get("featured/show/{id}", this::featured);
        get("animes/episodes/{id}", this::episodes);
        get("episodes/latest/{id}", this::latestEpisodes);
        get("episodes/stream/{id}", this::streams);
        // a video host's source API (player page .../v/<id>, POST /api/source/<id>, read by the fembed-style resolver)
        post("source/{id}", r -> hostedSources(r.param("id")));
        get("media/casts/{id}", this::credits);
        get("media/subtitles/{id}", r -> subtitlesOf(media(r.param("id"))));
        get("casts/show/{id}", this::person);
        // every list type ("allCasters", ...) pages the cast members, most viewed first
        get("casters/{type}", r -> page(Catalogue.sorted(Catalogue.objects(catalogue.array("casts")), "view_count", true), r));
        get("upcoming", r -> listOf("upcoming", catalogue.array("upcoming")));
        get("upcoming/show/{id}", r -> found(catalogue.byId("upcoming", r.param("id")), "upcoming title"));
        get("search/suggestions", r -> listOf("suggested",
                Catalogue.toArray(Catalogue.take(Catalogue.sorted(catalogue.allMedia(), "views", true), 6))));
        get("search/{query}", this::search);
        get("plans", r -> listOf("plans", catalogue.array("plans")));
        get("subtitles/languages", r -> catalogue.array("subtitle_languages"));
        get("payments/methods", r -> catalogue.object("payment_methods"));
        get("purchase/check", r -> {
            throw new HttpError(403, "Invalid purchase code");
        });
        // accounts
        post("register", this::register);
        post("login", this::login);
        post("login/social", this::socialLogin);
        post("email/resend", this::resendMail);
        post("access/check", this::checkAccessCode);
        post("password/email", this::mailResetToken);
        post("password/reset", this::resetPassword);
        post("user/update", this::updateProfile);
        post("user/avatar", this::uploadAvatar);
        get("user", r -> profile(signedIn(r), r.token));
        get("user/subscription/expired", r -> {
            User user = signedIn(r);
            // the app compares the status with "expired": a paid subscription past its end
            JsonObject body = new JsonObject();
            boolean ended = user.paid && user.subscriptionEnds <= System.currentTimeMillis();
            body.addProperty("status", ended ? "expired" : user.paid ? "active" : "none");
            body.addProperty("message", ended ? "Subscription has ended" : user.paid ? "Subscription active" : "No active subscription");
            return body;
        });
        get("user/subscription/paid", r -> {
            User user = signedIn(r);
            JsonObject body = new JsonObject();
            body.addProperty("paid", user.paid && user.subscriptionEnds > System.currentTimeMillis() ? 1 : 0);
            return body;
        });
        // the app ends a subscription the server reported as expired: the user is unpaid afterwards
        post("user/subscription/expire", r -> {
            User user = signedIn(r);
            user.paid = false;
            user.paymentMethod = null;
            return status(1, "Subscription ended");
        });
        // a plan paid with PayPal or Stripe (card): the stand-in processors decline every payment
        // unless a test's own call (setPaid) marked the account paid; no answer here sets paid
        post("subscription/pay", r -> {
            User user = signedIn(r);
            String method = required(r, "method");
            if (!method.equals("paypal") && !method.equals("stripe")) {
                throw new HttpError(422, "Unknown payment method " + method);
            }
            found(catalogue.byId("plans", required(r, "plan_id")), "plan");
            if (!user.paid) {
                throw new HttpError(402, "Payment declined");
            }
            user.paymentMethod = method;
            return status(1, "Payment accepted");
        });
        // watchlist and history
        get("user/watchlist/check/{id}", r -> {
            User user = signedIn(r);
            return status(user.watchlist.contains(r.param("id")) ? 1 : 0, null);
        });
        post("user/watchlist/add", r -> addToWatchlist(r, null));
        for (String type : new String[]{"movie", "serie", "anime"}) {
            post("user/watchlist/add/" + type, r -> addToWatchlist(r, type));
        }
        post("user/watchlist/remove", r -> {
            User user = signedIn(r);
            boolean removed = user.watchlist.remove(required(r, "id"));
            return status(removed ? 1 : 0, removed ? "Removed from watchlist" : "Not in watchlist");
        });
        get("user/watchlist", r -> {
            JsonArray data = new JsonArray();
            String type = r.param("type");
            for (String id : signedIn(r).watchlist) {
                JsonObject m = catalogue.findMedia(id);
                // a favourites tab asks for its kind of title only
                if (m != null && (type == null || Catalogue.text(m, "type").equals(type))) {
                    data.add(m);
                }
            }
            return listOf("data", data);
        });
        post("user/history/add", this::addHistory);
        get("user/history", this::history);
        get("user/resume/{id}", r -> resume(signedIn(r), r.param("id")));
        // reports, suggestions, comments
        post("report", this::report);
        get("reports", r -> Catalogue.toArray(reports()));
        post("suggest", this::suggest);
        get("suggestions", r -> Catalogue.toArray(suggestions()));
        get("comments/{id}", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : comments.getOrDefault(r.param("id"), new ArrayList<>())) {
                list.add(c.deepCopy());
            }
            JsonObject answer = listOf("comments", list);
            // A title's comments come with its related titles: the anime screen fills its related
            // row from this answer.
            for (String kind : Catalogue.MEDIA_KINDS) {
                if (catalogue.byId(kind, r.param("id")) != null) {
                    answer.add("relateds", relateds(kind, r.param("id")).get("relateds"));
                }
            }
            return answer;
        });
        post("comments/add", r -> addComment(r, null));
        post("comments/add/movie", r -> addComment(r, "movie"));
        post("comments/add/anime", r -> addComment(r, "anime"));
        post("comments/reply", this::reply);
        post("comments/delete", this::deleteComment);
    }

    private void get(String pattern, Handler handler) {
        routes.add(new Route("GET", pattern, handler));
    }

    private void post(String pattern, Handler handler) {
        routes.add(new Route("POST", pattern, handler));
    }

    // ---- HTTP plumbing

    private void api(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getRawPath().substring("/api/".length());
            if (path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            String[] segments = path.split("/", -1);
            for (int i = 0; i < segments.length; i++) {
                segments[i] = URLDecoder.decode(segments[i], StandardCharsets.UTF_8);
            }
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            boolean multipart = contentType != null && contentType.startsWith("multipart/");
            Map<String, String> form = multipart ? new LinkedHashMap<>() : parseForm(new String(bytes, StandardCharsets.UTF_8));
            reply = null;
            synchronized (lock) {
                String token = bearerToken(exchange);
                Request request = new Request(method, baseUrl() + path, query, form, token, usersByToken.get(token));
                request.body = bytes;
                request.contentType = contentType;
                for (Route route : routes) {
                    if (route.matches(method, segments, request.path)) {
                        Object out = route.handler.handle(request);
                        reply = out instanceof Reply ? (Reply) out : new Reply(200, (JsonElement) out);
                        break;
                    }
                }
            }
            if (reply == null) {
                reply = error(404, "No endpoint " + method + " /api/" + path);
            }
        } catch (HttpError e) {
            reply = error(e.status, e.getMessage());
        } catch (RuntimeException e) {
            reply = error(500, String.valueOf(e));
        }
        send(exchange, reply.status, "application/json; charset=utf-8",
                gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        if (name.startsWith("avatar-")) {
            synchronized (lock) {
                for (User user : usersByEmail.values()) {
                    if (user.avatar != null && name.equals("avatar-" + user.id)) {
                        send(exchange, 200, user.avatarType, user.avatar);
                        return;
                    }
                }
            }
            send(exchange, 404, "text/plain", "no such avatar".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/png", png);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** The token of any "Authorization: Bearer <token>" header that holds a token we issued. */
    private String bearerToken(HttpExchange exchange) {
        List<String> values = exchange.getRequestHeaders().get("Authorization");
        if (values == null) {
            return null;
        }
        for (String value : values) {
            if (value.regionMatches(true, 0, "Bearer ", 0, 7) && usersByToken.containsKey(value.substring(7).trim())) {
                return value.substring(7).trim();
            }
        }
        return null;
    }

    private static byte[] tinyPng() throws IOException {
        BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 2; x++) {
            for (int y = 0; y < 2; y++) {
                image.setRGB(x, y, 0x3a6ea5);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- helpers

    private static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.addProperty("status", 0);
        return new Reply(status, body);
    }

    private static JsonObject status(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        return body;
    }

    private static JsonObject listOf(String key, JsonArray items) {
        JsonObject body = new JsonObject();
        body.add(key, items);
        return body;
    }

    private static JsonObject found(JsonObject o, String what) {
        if (o == null) {
            throw new HttpError(404, "No such " + what);
        }
        return o;
    }

    private static String required(Request r, String name) {
        String v = r.param(name);
        if (v == null || v.trim().isEmpty()) {
            throw new HttpError(422, "The " + name + " field is required.");
        }
        return v.trim();
    }

    private static User signedIn(Request r) {
        if (r.user == null) {
            throw new HttpError(401, "Unauthenticated.");
        }
        return r.user;
    }

    private static int intParam(Request r, String name, int fallback) {
        String v = r.query.get(name);
        try {
            return v == null ? fallback : Math.max(1, Integer.parseInt(v));
        } catch (NumberFormatException e) {
            throw new HttpError(422, "The " + name + " must be a number.");
        }
    }

    /** A Laravel-style page: current_page, data, per_page, last_page, total, page URLs. */
    private JsonObject page(List<JsonObject> all, Request r) {
        int perPage = intParam(r, "per_page", catalogue.perPage);
        int page = intParam(r, "page", 1);
        int total = all.size();
        int lastPage = Math.max(1, (total + perPage - 1) / perPage);
        int from = (page - 1) * perPage;
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(total, from + perPage); i++) {
            data.add(all.get(i));
        }
        String path = r.url;
        JsonObject body = new JsonObject();
        body.addProperty("current_page", page);
        body.add("data", data);
        body.addProperty("first_page_url", path + "?page=1");
        body.addProperty("from", data.size() == 0 ? null : from + 1);
        body.addProperty("last_page", lastPage);
        body.addProperty("last_page_url", path + "?page=" + lastPage);
        body.addProperty("next_page_url", page < lastPage ? path + "?page=" + (page + 1) : null);
        body.addProperty("path", path);
        body.addProperty("per_page", perPage);
        body.addProperty("prev_page_url", page > 1 ? path + "?page=" + (page - 1) : null);
        body.addProperty("to", data.size() == 0 ? null : from + data.size());
        body.addProperty("total", total);
        return body;
    }

    private JsonObject media(String id) {
        return found(catalogue.findMedia(id), "title");
    }

    private JsonObject typed(String kind, String id) {
        return found(catalogue.byId(kind, id), kind.replaceAll("s$", "") + " title");
    }

    private JsonObject relateds(String kind, String id) {
        JsonObject of = typed(kind, id);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : catalogue.media(kind)) {
            if (m == of) {
                continue;
            }
            for (JsonObject g : Catalogue.objects(of.getAsJsonArray("genres"))) {
                if (Catalogue.hasGenre(m, g.get("id").getAsString())) {
                    out.add(m);
                    break;
                }
            }
        }
        return listOf("relateds", Catalogue.toArray(out));
    }

    private List<JsonObject[]> episodes(String kind) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject m : catalogue.media(kind)) {
            out.addAll(Catalogue.episodesOf(m));
        }
        out.sort((a, b) -> Catalogue.text(b[2], "air_date").compareTo(Catalogue.text(a[2], "air_date")));
        return out;
    }

    private JsonArray latestRows(List<JsonObject[]> episodes, int max) {
        JsonArray out = new JsonArray();
        for (JsonObject[] e : episodes.subList(0, Math.min(max, episodes.size()))) {
            out.add(catalogue.latestEpisode(e));
        }
        return out;
    }

    // ---- catalogue endpoints

    private JsonObject home(Request r) {
        List<JsonObject> movies = catalogue.media("movies");
        List<JsonObject> series = catalogue.media("series");
        List<JsonObject> all = catalogue.allMedia();
        List<JsonObject> titles = new ArrayList<>(movies);
        titles.addAll(series);
        JsonObject home = new JsonObject();
        home.add("featured", catalogue.array("featured"));
        JsonArray pinned = new JsonArray();
        for (JsonObject f : Catalogue.objects(catalogue.array("featured"))) {
            JsonObject m = catalogue.findMedia(Catalogue.text(f, "media_id"));
            if (m != null) {
                pinned.add(m);
            }
        }
        home.add("pinned", pinned);
        home.add("all", Catalogue.toArray(all));
        home.add("data", Catalogue.toArray(all));
        home.add("latest", Catalogue.toArray(Catalogue.sorted(movies, "release_date", true)));
        // Each row's key holds the kind of title its adapter opens: recommended animes, popular and
        // recent series, trending movies, and featured titles of the kinds MediaAdapter4 opens.
        home.add("recents", Catalogue.toArray(Catalogue.sorted(series, "release_date", true)));
        home.add("thisweek", Catalogue.toArray(Catalogue.take(Catalogue.sorted(titles, "release_date", true), 4)));
        home.add("recommended", Catalogue.toArray(Catalogue.take(Catalogue.sorted(catalogue.media("animes"), "vote_average", true), 6)));
        home.add("choosed", Catalogue.toArray(Catalogue.take(Catalogue.sorted(
                Catalogue.filter(titles, m -> m.get("premium").getAsInt() == 0), "vote_count", true), 6)));
        home.add("top10", Catalogue.toArray(Catalogue.take(Catalogue.sorted(all, "vote_average", true), 10)));
        home.add("trending", Catalogue.toArray(Catalogue.take(Catalogue.sorted(movies, "views", true), 6)));
        home.add("suggested", Catalogue.toArray(Catalogue.take(Catalogue.sorted(titles, "vote_count", false), 6)));
        home.add("random", Catalogue.toArray(Catalogue.sorted(titles, "tmdb_id", false)));
        home.add("popular", Catalogue.toArray(Catalogue.sorted(series, "views", true)));
        home.add("popularSeries", Catalogue.toArray(Catalogue.sorted(series, "views", true)));
        home.add("drama", Catalogue.toArray(catalogue.byGenre("movies", "2")));
        home.add("previews", Catalogue.toArray(Catalogue.filter(movies, m -> m.has("preview_path"))));
        home.add("anime", Catalogue.toArray(Catalogue.sorted(catalogue.media("animes"), "release_date", true)));
        home.add("livetv", Catalogue.toArray(catalogue.media("streaming")));
        List<JsonObject> shows = new ArrayList<>(titles);
        shows.addAll(catalogue.media("animes"));
        home.add("featured_streaming", Catalogue.toArray(Catalogue.take(Catalogue.sorted(shows, "views", true), 3)));
        home.add("categories", catalogue.array("genres"));
        home.add("popular_casters", Catalogue.toArray(Catalogue.sorted(Catalogue.objects(catalogue.array("casts")), "view_count", true)));
        home.add("latest_episodes", latestRows(episodes("series"), 10));
        home.add("latest_episodes_animes", latestRows(episodes("animes"), 10));
        home.add("upcoming", catalogue.array("upcoming"));
        home.add("plans", catalogue.array("plans"));
        home.add("watched", r.user == null ? new JsonArray() : watched(r.user));
        home.add("relateds", new JsonArray());
        home.add("comments", new JsonArray());
        home.add("episodes", new JsonArray());
        home.add("videos", new JsonArray());
        return home;
    }

    /**
     * The titles of a named list (MediaListViewModel's list types, the browse sorts), in that list's
     * order; a home section's see-all list holds the same kind as its row.
     */
    private List<JsonObject> mediaList(String list) {
        List<JsonObject> movies = catalogue.media("movies");
        List<JsonObject> series = catalogue.media("series");
        List<JsonObject> titles = new ArrayList<>(movies);
        titles.addAll(series);
        List<JsonObject> all = catalogue.allMedia();
        switch (list) {
            case "choosed":
                return Catalogue.sorted(Catalogue.filter(titles, m -> m.get("premium").getAsInt() == 0), "vote_count", true);
            case "recommended":
                return Catalogue.sorted(catalogue.media("animes"), "vote_average", true);
            case "popularmovies":
                return Catalogue.sorted(series, "views", true);
            case "new":
                return Catalogue.sorted(movies, "release_date", true);
            case "latestanimes":
                return Catalogue.sorted(catalogue.media("animes"), "release_date", true);
            case "topteen":
                return Catalogue.take(Catalogue.sorted(all, "vote_average", true), 10);
            case "thisweek":
                return Catalogue.sorted(series, "release_date", true);
            case "trending":
                return Catalogue.sorted(movies, "views", true);
            case "views":
                return Catalogue.sorted(all, "views", true);
            case "latestseries":
                return Catalogue.sorted(series, "release_date", true);
            case "popularseries":
                return Catalogue.sorted(series, "views", true);
            case "latestadded":
                return Catalogue.sorted(all, "id", true);
            case "rating":
                return Catalogue.sorted(all, "vote_average", true);
            case "year":
                return Catalogue.sorted(all, "release_date", true);
            default:
                throw new HttpError(404, "No list " + list);
        }
    }

    private JsonObject featured(Request r) {
        JsonObject f = found(catalogue.byId("featured", r.param("id")), "featured item");
        return media(Catalogue.text(f, "media_id"));
    }

    private static JsonArray subtitlesOf(JsonObject media) {
        return media.has("subtitles") ? media.getAsJsonArray("subtitles") : new JsonArray();
    }

    /** A subtitle's archive (/subs/<name>.zip): a zip holding its file_name with its text. */
    private void subtitleZip(HttpExchange exchange) throws IOException {
        String url = rootUrl + exchange.getRequestURI().getPath().substring(1);
        for (JsonObject m : catalogue.allMedia()) {
            for (JsonObject sub : Catalogue.objects(subtitlesOf(m))) {
                if (url.equals(Catalogue.text(sub, "url"))) {
                    java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                    try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                        zip.putNextEntry(new java.util.zip.ZipEntry(Catalogue.text(sub, "file_name")));
                        zip.write(Catalogue.text(sub, "text").getBytes(StandardCharsets.UTF_8));
                        zip.closeEntry();
                    }
                    send(exchange, 200, "application/zip", bytes.toByteArray());
                    return;
                }
            }
        }
        send(exchange, 404, "text/plain", "no such subtitle".getBytes(StandardCharsets.UTF_8));
    }

    /** The qualities ("data": [{file, label}]) the catalogue lists for the hosted video whose page is .../v/id. */
    private JsonObject hostedSources(String id) {
        List<JsonObject> owners = new ArrayList<>();
        for (JsonObject m : catalogue.allMedia()) {
            owners.add(m);
            for (JsonObject season : Catalogue.objects(m.has("seasons") ? m.getAsJsonArray("seasons") : new JsonArray())) {
                owners.addAll(Catalogue.objects(season.has("episodes") ? season.getAsJsonArray("episodes") : new JsonArray()));
            }
        }
        for (JsonObject m : owners) {
            for (JsonObject video : Catalogue.objects(m.has("videos") ? m.getAsJsonArray("videos") : new JsonArray())) {
                if (video.has("sources") && Catalogue.text(video, "link").endsWith("/v/" + id)) {
                    JsonObject out = new JsonObject();
                    out.addProperty("success", true);
                    out.add("data", video.get("sources"));
                    return out;
                }
            }
        }
        throw new HttpError(404, "No video on that host");
    }

    /** Episodes of a season (by season id), one episode (by its id) or a whole series/anime (by title id). */
    private JsonObject episodes(Request r) {
        String id = r.param("id");
        JsonArray out = new JsonArray();
        JsonObject[] season = catalogue.findSeason(id);
        // a latest-episodes row asks by the episode's own id: that episode with its videos
        JsonObject[] episode = season == null ? catalogue.findEpisode(id) : null;
        if (season != null) {
            for (JsonObject ep : Catalogue.objects(season[1].getAsJsonArray("episodes"))) {
                out.add(ep);
            }
        } else if (episode != null) {
            out.add(episode[2]);
        } else {
            for (JsonObject[] e : Catalogue.episodesOf(media(id))) {
                out.add(e[2]);
            }
        }
        return listOf("episodes", out);
    }

    /** Category "series"/"serie", "animes"/"anime", a genre id, or "all". */
    private JsonObject latestEpisodes(Request r) {
        String category = r.param("id");
        List<JsonObject[]> list;
        if (category.startsWith("serie")) {
            list = episodes("series");
        } else if (category.startsWith("anime")) {
            list = episodes("animes");
        } else {
            list = episodes("series");
            list.addAll(episodes("animes"));
            list.sort((a, b) -> Catalogue.text(b[2], "air_date").compareTo(Catalogue.text(a[2], "air_date")));
            boolean all = category.isEmpty() || category.equals("0") || category.equalsIgnoreCase("all");
            if (!all) {
                list.removeIf(e -> !Catalogue.hasGenre(e[0], category));
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject[] e : list) {
            rows.add(catalogue.latestEpisode(e));
        }
        return page(rows, r);
    }

    private JsonObject streams(Request r) {
        JsonObject[] e = catalogue.findEpisode(r.param("id"));
        if (e == null) {
            throw new HttpError(404, "No such episode");
        }
        JsonObject out = listOf("streams", e[2].getAsJsonArray("videos"));
        // the series details screen reads the same reply as its episode ("episodes": [episode])
        JsonArray episodes = new JsonArray();
        episodes.add(e[2]);
        out.add("episodes", episodes);
        return out;
    }

    private JsonObject credits(Request r) {
        JsonObject m = found(catalogue.findMediaByAnyId(r.param("id")), "title");
        return listOf("cast", m.getAsJsonArray("casts"));
    }

    /** A cast member: its own fields, itself as the one "cast" entry, and its titles. */
    private JsonObject person(Request r) {
        String id = r.param("id");
        JsonObject cast = found(catalogue.byId("casts", id), "cast member");
        JsonObject out = cast.deepCopy();
        JsonArray self = new JsonArray();
        self.add(cast);
        out.add("cast", self);
        JsonArray films = new JsonArray();
        for (JsonObject m : catalogue.allMedia()) {
            for (JsonObject c : Catalogue.objects(m.getAsJsonArray("casts"))) {
                if (c.get("id").getAsString().equals(id)) {
                    films.add(m);
                    break;
                }
            }
        }
        out.add("filmography", films);
        return out;
    }

    private JsonObject search(Request r) {
        String q = r.param("query").toLowerCase(Locale.ROOT).trim();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject m : catalogue.allMedia()) {
            StringBuilder text = new StringBuilder(Catalogue.text(m, "title")).append(' ')
                    .append(Catalogue.text(m, "name")).append(' ').append(Catalogue.text(m, "overview"));
            for (JsonObject g : Catalogue.objects(m.getAsJsonArray("genres"))) {
                text.append(' ').append(Catalogue.text(g, "name"));
            }
            if (!q.isEmpty() && text.toString().toLowerCase(Locale.ROOT).contains(q)) {
                hits.add(m);
            }
        }
        return listOf("results", Catalogue.toArray(hits));
    }

    // ---- accounts

    private String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private Reply issueToken(User user, int status) {
        String access = newToken();
        usersByToken.put(access, user);
        JsonObject auth = new JsonObject();
        auth.addProperty("token_type", "Bearer");
        auth.addProperty("expires_in", 31536000);
        auth.addProperty("access_token", access);
        auth.addProperty("refresh_token", newToken());
        return new Reply(status, auth);
    }

    private User newUser(String name, String email) {
        User user = new User();
        user.id = nextUserId++;
        user.name = name;
        user.email = email;
        usersByEmail.put(email, user);
        return user;
    }

    private Reply register(Request r) {
        String name = required(r, "name");
        String email = required(r, "email").toLowerCase(Locale.ROOT);
        String password = required(r, "password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new HttpError(422, "The email must be a valid email address.");
        }
        if (password.length() < 6) {
            throw new HttpError(422, "The password must be at least 6 characters.");
        }
        if (usersByEmail.containsKey(email)) {
            throw new HttpError(422, "The email has already been taken.");
        }
        User user = newUser(name, email);
        user.salt = newToken();
        user.passwordHash = hash(user.salt, password);
        return issueToken(user, 201);
    }

    private Reply login(Request r) {
        String email = required(r, "email").toLowerCase(Locale.ROOT);
        String password = required(r, "password");
        User user = usersByEmail.get(email);
        if (user == null || user.passwordHash == null || !user.passwordHash.equals(hash(user.salt, password))) {
            throw new HttpError(401, "These credentials do not match our records.");
        }
        return issueToken(user, 200);
    }

    /** Signs in with a provider's account, creating the local account on first use. */
    private Reply socialLogin(Request r) {
        String email = required(r, "email").toLowerCase(Locale.ROOT);
        String provider = required(r, "provider");
        User user = usersByEmail.get(email);
        if (user == null) {
            String name = r.param("name");
            user = newUser(name == null || name.isEmpty() ? email : name, email);
        }
        user.provider = provider;
        return issueToken(user, 200);
    }

    private JsonObject resendMail(Request r) {
        User user = signedIn(r);
        user.confirmationMails++;
        return status(1, "Confirmation mail sent to " + user.email);
    }

    /** status "match" for a known code (or any code while none is set), else "no match". */
    private JsonObject checkAccessCode(Request r) {
        String code = r.param("access_code");
        boolean match = accessCodes.isEmpty() || (code != null && accessCodes.contains(code.trim()));
        JsonObject out = new JsonObject();
        out.addProperty("status", match ? "match" : "no match");
        out.addProperty("message", match ? "Access granted" : "Unknown access code");
        return out;
    }

    /** Mails a reset token to an account's e-mail; 404 when no account has that e-mail. */
    private JsonObject mailResetToken(Request r) {
        User user = usersByEmail.get(required(r, "email").toLowerCase(Locale.ROOT));
        if (user == null || user.passwordHash == null) {
            throw new HttpError(404, "We can't find a user with that email address.");
        }
        user.resetToken = newToken().substring(0, 8);
        return status(1, "We have emailed your password reset token!");
    }

    private JsonObject resetPassword(Request r) {
        User user = usersByEmail.get(required(r, "email").toLowerCase(Locale.ROOT));
        String token = required(r, "token");
        String password = required(r, "password");
        if (user == null || user.resetToken == null || !user.resetToken.equals(token)) {
            throw new HttpError(422, "This password reset token is invalid.");
        }
        if (password.length() < 6) {
            throw new HttpError(422, "The password must be at least 6 characters.");
        }
        user.salt = newToken();
        user.passwordHash = hash(user.salt, password);
        user.resetToken = null;
        return status(1, "Your password has been reset!");
    }

    /** Changes the signed-in user's name, e-mail and password (each only when sent non-empty). */
    private JsonObject updateProfile(Request r) {
        User user = signedIn(r);
        String name = r.param("name");
        String email = r.param("email");
        String password = r.param("password");
        if (email != null && !email.trim().isEmpty()) {
            email = email.trim().toLowerCase(Locale.ROOT);
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new HttpError(422, "The email must be a valid email address.");
            }
            if (!email.equals(user.email) && usersByEmail.containsKey(email)) {
                throw new HttpError(422, "The email has already been taken.");
            }
        }
        if (password != null && !password.isEmpty() && password.length() < 6) {
            throw new HttpError(422, "The password must be at least 6 characters.");
        }
        if (name != null && !name.trim().isEmpty()) {
            user.name = name.trim();
        }
        if (email != null && !email.isEmpty() && !email.equals(user.email)) {
            usersByEmail.remove(user.email);
            user.email = email;
            usersByEmail.put(email, user);
        }
        if (password != null && !password.isEmpty()) {
            user.salt = newToken();
            user.passwordHash = hash(user.salt, password);
        }
        return profile(user, r.token);
    }

    /** Keeps the image of the multipart part "avatar" as the signed-in user's avatar. */
    private JsonObject uploadAvatar(Request r) {
        User user = signedIn(r);
        String type = r.contentType == null ? "" : r.contentType;
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/form-data") || at < 0) {
            throw new HttpError(415, "The avatar must be sent as multipart/form-data.");
        }
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one char, so the part's text is its bytes.
        String raw = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0 || !part.substring(0, headersEnd).contains("name=\"avatar\"")) {
                continue;
            }
            String partType = "application/octet-stream";
            for (String header : part.substring(0, headersEnd).split("\r\n")) {
                if (header.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
                    partType = header.substring("content-type:".length()).trim();
                }
            }
            if (!partType.startsWith("image/")) {
                throw new HttpError(422, "The avatar must be an image.");
            }
            String content = part.substring(headersEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            if (content.isEmpty()) {
                throw new HttpError(422, "The avatar is empty.");
            }
            user.avatar = content.getBytes(StandardCharsets.ISO_8859_1);
            user.avatarType = partType;
            return profile(user, r.token);
        }
        throw new HttpError(422, "The avatar field is required.");
    }

    /** token: the access token the profile was asked with (the app keeps it with the profile). */
    private JsonObject profile(User user, String token) {
        JsonObject p = new JsonObject();
        p.addProperty("id", user.id);
        p.addProperty("token", token);
        p.addProperty("name", user.name);
        p.addProperty("email", user.email);
        if (user.avatar != null) {
            p.addProperty("avatar", rootUrl + "images/avatar-" + user.id);
        } else {
            p.add("avatar", null);
        }
        p.add("payment_method", null);
        p.addProperty("subscription_status", user.paid ? 1 : 0);
        p.add("email_verified_at", null);
        // "paypal" or "stripe" once a payment went through (the app picks its checks by it)
        p.addProperty("payment_method", user.paymentMethod);
        return p;
    }

    // ---- watchlist, history

    private JsonObject addToWatchlist(Request r, String type) {
        User user = signedIn(r);
        String id = required(r, "id");
        JsonObject m = media(id);
        if (type != null && !Catalogue.text(m, "type").equals(type)) {
            throw new HttpError(422, "Title " + id + " is not a " + type);
        }
        user.watchlist.add(id);
        return status(1, "Added to watchlist");
    }

    private JsonObject addHistory(Request r) {
        User user = signedIn(r);
        String id = required(r, "id");
        media(id);
        user.history.removeIf(h -> Catalogue.text(h, "id").equals(id));
        JsonObject entry = new JsonObject();
        entry.addProperty("id", id);
        String episode = r.param("episode_id");
        entry.addProperty("episode_id", episode == null || episode.isEmpty() ? null : episode);
        String position = r.param("position");
        try {
            entry.addProperty("position", position == null || position.isEmpty() ? 0 : Long.parseLong(position));
        } catch (NumberFormatException e) {
            throw new HttpError(422, "The position must be a number.");
        }
        entry.addProperty("watched_at", Instant.now().toString());
        user.history.add(0, entry);
        return status(1, "Saved");
    }

    /** The saved position of an episode, from the user's history; 404 when it was never played. */
    private JsonObject resume(User user, String episodeId) {
        for (JsonObject h : user.history) {
            if (h.has("episode_id") && !h.get("episode_id").isJsonNull() && h.get("episode_id").getAsString().equals(episodeId)) {
                JsonObject out = new JsonObject();
                out.addProperty("media_id", Catalogue.text(h, "id"));
                out.addProperty("episode_id", episodeId);
                JsonObject m = catalogue.findMedia(Catalogue.text(h, "id"));
                if (m != null && m.has("tmdb_id")) {
                    out.add("tmdb_id", m.get("tmdb_id"));
                }
                out.addProperty("position", h.get("position").getAsLong());
                return out;
            }
        }
        throw new HttpError(404, "Nothing saved for this episode.");
    }

    private JsonArray watched(User user) {
        JsonArray out = new JsonArray();
        for (JsonObject h : user.history) {
            JsonObject m = catalogue.findMedia(Catalogue.text(h, "id"));
            if (m != null) {
                JsonObject copy = m.deepCopy();
                copy.addProperty("resume_position", h.get("position").getAsLong());
                copy.add("episode_id", h.get("episode_id"));
                out.add(copy);
            }
        }
        return out;
    }

    private JsonObject history(Request r) {
        return listOf("watched", watched(signedIn(r)));
    }

    // ---- reports, suggestions, comments

    private JsonObject report(Request r) {
        JsonObject report = new JsonObject();
        report.addProperty("id", reports.size() + 1);
        report.addProperty("user_id", r.user != null ? String.valueOf(r.user.id) : r.param("user_id"));
        report.addProperty("media_id", required(r, "id"));
        report.addProperty("message", required(r, "message"));
        report.addProperty("created_at", Instant.now().toString());
        reports.add(report);
        JsonObject out = new JsonObject();
        out.addProperty("message", "Your report has been sent");
        return out;
    }

    private JsonObject suggest(Request r) {
        JsonObject suggestion = new JsonObject();
        suggestion.addProperty("id", suggestions.size() + 1);
        suggestion.addProperty("user_id", r.user != null ? r.user.id : null);
        suggestion.addProperty("title", required(r, "title"));
        suggestion.addProperty("message", r.param("message"));
        suggestion.addProperty("created_at", Instant.now().toString());
        suggestions.add(suggestion);
        JsonObject out = new JsonObject();
        out.addProperty("message", "Thank you for your suggestion");
        return out;
    }

    private JsonObject newComment(User user, String text) {
        JsonObject c = new JsonObject();
        c.addProperty("id", nextCommentId++);
        c.addProperty("comment", text);
        c.addProperty("created_at", Instant.now().toString());
        c.addProperty("user_id", user.id);
        c.add("user_image", null);
        c.addProperty("user_name", user.name);
        c.add("replies", new JsonArray());
        return c;
    }

    /** Comments are keyed by the id they are posted on (title or episode). */
    private JsonObject addComment(Request r, String type) {
        User user = signedIn(r);
        String id = required(r, "id");
        if (type != null && !Catalogue.text(media(id), "type").equals(type)) {
            throw new HttpError(422, "Title " + id + " is not a " + type);
        }
        JsonObject c = newComment(user, required(r, "comment"));
        comments.computeIfAbsent(id, k -> new ArrayList<>()).add(c);
        return c;
    }

    /** A signed-in user deletes one of their own comments (a top-level one). */
    private JsonObject deleteComment(Request r) {
        User user = signedIn(r);
        String commentId = required(r, "comment_id");
        for (List<JsonObject> list : comments.values()) {
            for (int i = 0; i < list.size(); i++) {
                JsonObject c = list.get(i);
                if (c.get("id").getAsString().equals(commentId)) {
                    if (c.get("user_id").getAsInt() != user.id) {
                        throw new HttpError(403, "Not your comment");
                    }
                    return list.remove(i);
                }
            }
        }
        throw new HttpError(404, "No such comment");
    }

    private JsonObject reply(Request r) {
        User user = signedIn(r);
        String parentId = required(r, "comment_id");
        for (List<JsonObject> list : comments.values()) {
            for (JsonObject c : list) {
                if (c.get("id").getAsString().equals(parentId)) {
                    JsonObject reply = newComment(user, required(r, "comment"));
                    reply.remove("replies");
                    c.getAsJsonArray("replies").add(reply);
                    return reply;
                }
            }
        }
        throw new HttpError(404, "No such comment");
    }
}
