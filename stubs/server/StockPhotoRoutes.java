/*
 * Stock-photo requests are answered from a local folder rather than a remote service: stock.json
 * is parsed again on each request, and a photo's image is a placeholder file served by this same
 * server.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import server.LocalApiServer.Response;

/**
 * The stock-photo API on the local server, over the collections and photos of a folder
 * (src/main/assets/stock: stock.json, and a placeholder image per photo in photos/): GET
 * /collections lists the collections, each with its first photo as the cover; GET
 * /collections/<id>/photos lists a collection's photos (404 when there is none); GET
 * /search/photos?query=<words> answers {"results": [...]}, the photos whose description holds
 * every word (case aside); GET /photos/<id>.png answers a photo's image. A photo's urls are its
 * image on this server.
 */
public final class StockPhotoRoutes {
    private StockPhotoRoutes() {
    }

    public static LocalApiServer addTo(LocalApiServer server, File folder) {
        String images = server.url() + "photos/";
        return server.route("/collections", (method, path, query, body) -> collections(folder, images, path))
                .route("/search/photos", (method, path, query, body) -> search(folder, images, query))
                .route("/photos/", (method, name, query, body) -> image(folder, name));
    }

    private static Response collections(File folder, String images, String path) throws IOException {
        JsonObject stock = read(folder);
        JsonArray answer = new JsonArray();
        for (JsonElement element : stock.getAsJsonArray("collections")) {
            JsonObject collection = element.getAsJsonObject();
            JsonArray ids = collection.getAsJsonArray("photos");
            if (path.equals("/" + collection.get("id").getAsString() + "/photos")) {
                JsonArray photos = new JsonArray();
                for (JsonElement id : ids) {
                    photos.add(photo(stock, id.getAsString(), images));
                }
                return Response.json(200, photos.toString());
            }
            JsonObject item = new JsonObject();
            item.add("id", collection.get("id"));
            item.add("title", collection.get("title"));
            item.addProperty("total_photos", ids.size());
            item.add("cover_photo", photo(stock, ids.get(0).getAsString(), images));
            answer.add(item);
        }
        return path.isEmpty() || path.equals("/") ? Response.json(200, answer.toString()) : Response.json(404, "{\"errors\":[\"Not found\"]}");
    }

    private static Response search(File folder, String images, String query) throws IOException {
        String words = query != null && query.startsWith("query=") ? query.substring(6).toLowerCase(Locale.ROOT).trim() : "";
        JsonObject stock = read(folder);
        JsonArray results = new JsonArray();
        for (JsonElement element : stock.getAsJsonArray("photos")) {
            String description = element.getAsJsonObject().get("description").getAsString().toLowerCase(Locale.ROOT);
            boolean matches = !words.isEmpty();
            for (String word : words.split("\\s+")) {
                matches &= description.contains(word);
            }
            if (matches) {
                results.add(photo(stock, element.getAsJsonObject().get("id").getAsString(), images));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        return Response.json(200, answer.toString());
    }

    private static Response image(File folder, String name) throws IOException {
        File file = new File(folder, "photos/" + name);
        if (name.contains("/") || !file.isFile()) {
            return Response.json(404, "{\"errors\":[\"Not found\"]}");
        }
        return new Response(200, "image/png", Files.readAllBytes(file.toPath()));
    }

    /** The photo of that id, with its image's address as each of its urls. */
    private static JsonObject photo(JsonObject stock, String id, String images) {
        for (JsonElement element : stock.getAsJsonArray("photos")) {
            JsonObject photo = element.getAsJsonObject();
            if (photo.get("id").getAsString().equals(id)) {
                JsonObject urls = new JsonObject();
                // Every size in urls names the same placeholder image, so asking for thumb or raw
                // returns identical bytes.
                for (String size : new String[] {"raw", "full", "regular", "small", "thumb"}) {
                    urls.addProperty(size, images + id + ".png");
                }
                photo.add("urls", urls);
                return photo;
            }
        }
        throw new IllegalArgumentException("No photo " + id);
    }

    private static JsonObject read(File folder) throws IOException {
        try (Reader reader = new FileReader(new File(folder, "stock.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
