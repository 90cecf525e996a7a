package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.LocalApiServer.Response;

/**
 * The app's template API on the local server: GET /templates/<id> answers the template of that id
 * among the template categories of the settings file the app ships (404 when there is none); POST
 * /uploads/<name> keeps the body as the file <name> in the uploads folder.
 */
public final class TemplateRoutes {
    private TemplateRoutes() {
    }

    public static LocalApiServer addTo(LocalApiServer server, File settings, File uploads) {
        return server.route("/templates/", (method, id, query, body) -> template(settings, id))
                .route("/uploads/", (method, name, query, body) -> upload(uploads, method, name, body));
    }

    private static Response template(File settings, String id) throws IOException {
        try (Reader reader = new FileReader(settings, StandardCharsets.UTF_8)) {
            JsonObject keys = JsonParser.parseReader(reader).getAsJsonObject();
            for (JsonElement category : keys.getAsJsonArray("template_categories")) {
                for (JsonElement template : category.getAsJsonObject().getAsJsonArray("templates")) {
                    if (id.equals(template.getAsJsonObject().get("id").getAsString())) {
                        return Response.json(200, template.toString());
                    }
                }
            }
        }
        return Response.json(404, "{\"error\":\"No template " + id + "\"}");
    }

    private static Response upload(File uploads, String method, String name, byte[] body) throws IOException {
        if (!method.equals("POST")) {
            return Response.json(405, "{\"error\":\"Uploads are posted\"}");
        }
        uploads.mkdirs();
        Files.write(new File(uploads, name).toPath(), body);
        return Response.json(201, "{\"name\":\"" + name + "\"}");
    }
}
