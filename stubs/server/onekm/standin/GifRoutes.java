/*
 * Stand-in for the GIF service the GIF picker asks (Tenor's v1 API, which the app reaches at
 * DefineUrlPath.TENOR_API_URL, the developer server's "/tenor"), for runs and tests only. It serves
 * the few GIF files it ships (the folder gifs/ beside this file, or -Donekm.server.gifs=DIR):
 * trending lists them all, search lists those whose file name holds a word of the query, anonid
 * hands out a new anonymous id, and /tenor/media/NAME.gif serves a file itself. Each GIF of an
 * answer carries the members the picker reads: "id" and media[0]'s "tinygif" (url, dims) and
 * "mediumgif" (url). It is not the real service.
 */
package onekm.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

class GifRoutes {

    /** Tenor's default page size, when a request names no limit. */
    private static final int LIMIT = 20;

    private final StandInServer server;
    private final File dir = new File(System.getProperty("onekm.server.gifs", "stubs/server/onekm/standin/gifs"));

    GifRoutes(StandInServer server, Map<String, Function<Map<String, String>, JsonObject>> routes) {
        this.server = server;
        routes.put("/tenor/v1/trending", form -> gifs(form, ""));
        routes.put("/tenor/v1/search", form -> gifs(form, form.getOrDefault("q", "")));
        routes.put("/tenor/v1/anonid", form -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("anon_id", UUID.randomUUID().toString().replace("-", ""));
            return answer;
        });
        server.context("/tenor/media/", this::media);
    }

    /** The shipped GIFs, by name; an empty query lists them all. */
    private File[] files() {
        File[] files = dir.listFiles((d, name) -> name.toLowerCase(Locale.ROOT).endsWith(".gif"));
        files = files == null ? new File[0] : files;
        Arrays.sort(files);
        return files;
    }

    private JsonObject gifs(Map<String, String> form, String query) {
        String[] words = query.trim().toLowerCase(Locale.ROOT).split("\\s+");
        int limit = LIMIT;
        try {
            limit = Integer.parseInt(form.getOrDefault("limit", String.valueOf(LIMIT)));
        } catch (NumberFormatException ignored) {
            // Tenor's default then.
        }
        JsonArray results = new JsonArray();
        for (File file : files()) {
            String name = file.getName().substring(0, file.getName().length() - 4).toLowerCase(Locale.ROOT);
            boolean match = false;
            for (String word : words) {
                match |= name.contains(word);
            }
            if (match && results.size() < limit) {
                results.add(gif(file, name));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        answer.addProperty("next", String.valueOf(results.size()));
        return answer;
    }

    /** One result: the file under each rendition the app reads, with its size from the GIF header. */
    private JsonObject gif(File file, String name) {
        JsonArray dims = new JsonArray();
        try {
            byte[] head = Arrays.copyOf(Files.readAllBytes(file.toPath()), 10);
            dims.add((head[6] & 0xff) | (head[7] & 0xff) << 8);
            dims.add((head[8] & 0xff) | (head[9] & 0xff) << 8);
        } catch (IOException e) {
            dims.add(0);
            dims.add(0);
        }
        JsonObject rendition = new JsonObject();
        rendition.addProperty("url", server.baseUrl() + "/tenor/media/" + file.getName());
        rendition.add("dims", dims);
        rendition.addProperty("size", file.length());
        JsonObject media = new JsonObject();
        for (String kind : new String[] {"gif", "mediumgif", "tinygif"}) {
            media.add(kind, rendition);
        }
        JsonArray mediaList = new JsonArray();
        mediaList.add(media);
        JsonObject gif = new JsonObject();
        gif.addProperty("id", name);
        gif.addProperty("title", name);
        gif.addProperty("url", rendition.get("url").getAsString());
        gif.add("media", mediaList);
        return gif;
    }

    /** The GIF file itself, by name among those shipped. */
    private void media(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/tenor/media/".length());
        byte[] answer = null;
        for (File file : files()) {
            if (file.getName().equals(name)) {
                answer = Files.readAllBytes(file.toPath());
            }
        }
        exchange.getResponseHeaders().set("Content-Type", answer == null ? "text/plain" : "image/gif");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (answer != null) {
                out.write(answer);
            }
        }
    }
}
