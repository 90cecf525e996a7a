package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/**
 * Replacement of the app's remote API servers, which can't be had: one small HTTP server on this
 * machine (an ephemeral port on the loopback address), not part of the app. Each route answers the
 * requests whose path starts with its prefix; an API adds its routes with route(prefix, route), as
 * TemplateRoutes does. The tests that need it start it and point the app's setting at url().
 */
public final class LocalApiServer {
    /** What a route answers: a status, a content type and a body. */
    public static final class Response {
        final int status;
        final String contentType;
        final byte[] body;

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(int status, String json) {
            return new Response(status, "application/json", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Answers a request: its method, its path after the route's prefix, its query (or null) and its body. */
    public interface Route {
        Response answer(String method, String path, String query, byte[] body) throws IOException;
    }

    private final HttpServer server;

    public LocalApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    }

    public LocalApiServer route(String prefix, Route route) {
        server.createContext(prefix, exchange -> answer(exchange, prefix, route));
        return this;
    }

    public LocalApiServer start() {
        server.start();
        return this;
    }

    /** The base URL of the server's APIs, ending in "/". */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange, String prefix, Route route) throws IOException {
        try {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            URI uri = exchange.getRequestURI();
            Response response = route.answer(exchange.getRequestMethod(), uri.getPath().substring(prefix.length()), uri.getQuery(), body);
            exchange.getResponseHeaders().set("Content-Type", response.contentType);
            exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
            exchange.getResponseBody().write(response.body);
        } finally {
            exchange.close();
        }
    }
}
