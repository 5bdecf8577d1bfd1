// Stand-in for the app's backend (its API server can't be had): the catalogue half. Loads
// catalogue.json, which ships beside this file, and answers the read queries of Backend.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public final class Catalogue {

    public static final String[] MEDIA_KINDS = {"movies", "series", "animes", "streaming"};

    public final JsonObject root;
    public final int perPage;

    private Catalogue(JsonObject root) {
        this.root = root;
        this.perPage = root.has("per_page") ? root.get("per_page").getAsInt() : 12;
        expandReferences();
        for (JsonObject media : allMedia()) {
            fill(media, "media");
            for (JsonObject video : objects(arrayOf(media, "videos"))) {
                fill(video, "media_video");
            }
            for (JsonObject season : objects(arrayOf(media, "seasons"))) {
                fill(season, "season");
                for (JsonObject ep : objects(arrayOf(season, "episodes"))) {
                    fill(ep, "episode");
                    for (JsonObject video : objects(arrayOf(ep, "videos"))) {
                        fill(video, "episode_video");
                    }
                }
            }
        }
    }

    private static JsonArray arrayOf(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    /**
     * Gives o the keys it leaves out: first from "aliases" (a key copied from another key of o),
     * then from "defaults", both taken from the section of kind.
     */
    private void fill(JsonObject o, String kind) {
        JsonObject aliases = root.has("aliases") ? root.getAsJsonObject("aliases") : new JsonObject();
        if (aliases.has(kind)) {
            for (Map.Entry<String, JsonElement> alias : aliases.getAsJsonObject(kind).entrySet()) {
                String from = alias.getValue().getAsString();
                if (!o.has(alias.getKey()) && o.has(from)) {
                    o.add(alias.getKey(), o.get(from).deepCopy());
                }
            }
        }
        JsonObject defaults = root.has("defaults") ? root.getAsJsonObject("defaults") : new JsonObject();
        if (defaults.has(kind)) {
            for (Map.Entry<String, JsonElement> d : defaults.getAsJsonObject(kind).entrySet()) {
                if (!o.has(d.getKey())) {
                    o.add(d.getKey(), d.getValue().deepCopy());
                }
            }
        }
    }

    /**
     * Reads catalogue.json from the system property "backend.catalogue" (a file path), else from
     * the class path (backend/catalogue.json), else from stubs/backend/catalogue.json under the
     * working directory. rootUrl (e.g. "http://127.0.0.1:8765/") replaces every "${base}".
     */
    public static Catalogue load(String rootUrl) throws IOException {
        String text = null;
        String file = System.getProperty("backend.catalogue");
        if (file != null) {
            text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        }
        if (text == null) {
            try (InputStream in = Catalogue.class.getResourceAsStream("catalogue.json")) {
                if (in != null) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        }
        if (text == null) {
            Path path = Paths.get("stubs", "backend", "catalogue.json");
            if (!Files.exists(path)) {
                throw new IOException("catalogue.json not found (set -Dbackend.catalogue=<file>)");
            }
            text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
        }
        return new Catalogue(JsonParser.parseString(text.replace("${base}", rootUrl)).getAsJsonObject());
    }

    /** Genre, cast and network ids inside media become the full objects the app decodes. */
    private void expandReferences() {
        for (JsonObject media : allMedia()) {
            media.add("genres", lookup("genres", media.getAsJsonArray("genres")));
            if (media.getAsJsonArray("genres").size() > 0) {
                JsonElement genre = media.getAsJsonArray("genres").get(0).getAsJsonObject().get("name");
                for (String key : new String[]{"genre_name", "genre", "media_genre", "category"}) {
                    if (!media.has(key)) {
                        media.add(key, genre);
                    }
                }
            }
            JsonArray casts = lookup("casts", media.getAsJsonArray("casts"));
            media.add("casts", casts);
            media.add("cast", casts);
            if (media.has("networks")) {
                media.add("networks", lookup("networks", media.getAsJsonArray("networks")));
            }
        }
    }

    private JsonArray lookup(String table, JsonArray ids) {
        JsonArray out = new JsonArray();
        if (ids == null) {
            return out;
        }
        for (JsonElement id : ids) {
            JsonObject row = byId(table, id.getAsString());
            if (row != null) {
                out.add(row.deepCopy());
            }
        }
        return out;
    }

    public JsonArray array(String name) {
        return root.has(name) ? root.getAsJsonArray(name) : new JsonArray();
    }

    public JsonObject object(String name) {
        return root.getAsJsonObject(name);
    }

    public static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    public JsonObject byId(String table, String id) {
        for (JsonObject row : objects(array(table))) {
            if (row.has("id") && row.get("id").getAsString().equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** kind is one of MEDIA_KINDS. */
    public List<JsonObject> media(String kind) {
        return objects(array(kind));
    }

    public List<JsonObject> allMedia() {
        List<JsonObject> out = new ArrayList<>();
        for (String kind : MEDIA_KINDS) {
            out.addAll(media(kind));
        }
        return out;
    }

    /** A title of any kind by id, or null. */
    public JsonObject findMedia(String id) {
        for (String kind : MEDIA_KINDS) {
            JsonObject m = byId(kind, id);
            if (m != null) {
                return m;
            }
        }
        return null;
    }

    /** A title by id, imdb id or external id (cast lookups use the latter two). */
    public JsonObject findMediaByAnyId(String id) {
        for (JsonObject m : allMedia()) {
            for (String key : new String[]{"id", "imdb_id", "external_id", "tmdb_id"}) {
                if (m.has(key) && !m.get(key).isJsonNull() && m.get(key).getAsString().equals(id)) {
                    return m;
                }
            }
        }
        return null;
    }

    public static boolean hasGenre(JsonObject media, String genreId) {
        for (JsonObject g : objects(media.getAsJsonArray("genres"))) {
            if (g.get("id").getAsString().equals(genreId)) {
                return true;
            }
        }
        return false;
    }

    /** Genre ids "all", "0" or empty select every title. */
    public List<JsonObject> byGenre(String kind, String genreId) {
        boolean all = genreId == null || genreId.isEmpty() || genreId.equals("0") || genreId.equalsIgnoreCase("all");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : media(kind)) {
            if (all || hasGenre(m, genreId)) {
                out.add(m);
            }
        }
        return out;
    }

    public static List<JsonObject> sorted(List<JsonObject> list, String key, boolean descending) {
        List<JsonObject> out = new ArrayList<>(list);
        Comparator<JsonObject> c = Comparator.comparing(o -> sortKey(o, key));
        out.sort(descending ? c.reversed() : c);
        return out;
    }

    private static String sortKey(JsonObject o, String key) {
        if (!o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        if (e.getAsJsonPrimitive().isNumber()) {
            return String.format(Locale.ROOT, "%020.4f", e.getAsDouble());
        }
        String s = e.getAsString();
        // numeric strings (views) compare by value
        return s.matches("\\d+") ? String.format(Locale.ROOT, "%020d", Long.parseLong(s)) : s;
    }

    public static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    public static JsonArray toArray(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            out.add(o);
        }
        return out;
    }

    public static List<JsonObject> take(List<JsonObject> list, int n) {
        return new ArrayList<>(list.subList(0, Math.min(n, list.size())));
    }

    /** Every episode of a series or anime, each with the season it belongs to. */
    public static List<JsonObject[]> episodesOf(JsonObject media) {
        List<JsonObject[]> out = new ArrayList<>();
        if (!media.has("seasons")) {
            return out;
        }
        for (JsonObject season : objects(media.getAsJsonArray("seasons"))) {
            for (JsonObject ep : objects(season.getAsJsonArray("episodes"))) {
                out.add(new JsonObject[]{media, season, ep});
            }
        }
        return out;
    }

    /** Episode (with its media and season) whose id or whose stream's source id is id. */
    public JsonObject[] findEpisode(String id) {
        for (JsonObject m : allMedia()) {
            for (JsonObject[] e : episodesOf(m)) {
                if (e[2].get("id").getAsString().equals(id)) {
                    return e;
                }
                for (JsonObject v : objects(e[2].getAsJsonArray("videos"))) {
                    if (v.has("source_id") && v.get("source_id").getAsString().equals(id)) {
                        return e;
                    }
                }
            }
        }
        return null;
    }

    /** A season of any series or anime, by season id. */
    public JsonObject[] findSeason(String id) {
        for (JsonObject m : allMedia()) {
            if (!m.has("seasons")) {
                continue;
            }
            for (JsonObject s : objects(m.getAsJsonArray("seasons"))) {
                if (s.get("id").getAsString().equals(id)) {
                    return new JsonObject[]{m, s};
                }
            }
        }
        return null;
    }

    /** The LatestEpisodes row of an episode (newest first lists are built from these). */
    public JsonObject latestEpisode(JsonObject[] e) {
        JsonObject media = e[0];
        JsonObject ep = e[2];
        JsonObject row = new JsonObject();
        row.add("id", ep.get("id"));
        row.addProperty("media_id", media.get("id").getAsString());
        row.addProperty("serie_id", media.get("id").getAsString());
        row.add("type", media.get("type"));
        row.addProperty("name", media.get("name").getAsString() + " S" + e[1].get("season_number").getAsString()
                + "E" + ep.get("episode_number").getAsString());
        row.add("poster_path", media.get("poster_path"));
        row.add("still_path", ep.get("still_path"));
        row.addProperty("season_id", e[1].get("id").getAsInt());
        row.add("season_number", e[1].get("season_number"));
        row.add("episode_number", ep.get("episode_number"));
        row.add("air_date", ep.get("air_date"));
        JsonArray servers = ep.getAsJsonArray("videos");
        JsonObject first = servers.size() > 0 ? servers.get(0).getAsJsonObject() : new JsonObject();
        row.add("link", first.get("link"));
        row.addProperty("embed", "0");
        row.add("premium", media.get("premium"));
        row.add("genres", media.get("genres"));
        row.add("servers", servers);
        fill(row, "latest_episode");
        return row;
    }

    public static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
