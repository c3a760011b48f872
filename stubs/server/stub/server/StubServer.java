/*
 * Stand-in for the society's REST backend (not available here): a small working HTTP server on
 * 127.0.0.1 that answers the endpoints the app calls, from the starting data in
 * stubs/server/society.json and from what the app sends, kept in memory.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    /** The path the app's base URL ends with. */
    public static final String BASE_PATH = "/app/api/v1/user/";

    /** One endpoint: gets the parsed request, returns the reply. */
    public interface Route {
        Reply handle(Call call) throws Exception;
    }

    public final Society society;
    private final HttpServer http;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    private StubServer(Society society, int port) throws IOException {
        this.society = society;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(BASE_PATH, this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        LoginApi.install(this);
        SharedApi.install(this);
        RegistrationApi.install(this);
        HomeApi.install(this);
        ProfileApi.install(this);
        VisitorApi.install(this);
        GymApi.install(this);
        PartyApi.install(this);
        NewsApi.install(this);
        ChatApi.install(this);
    }

    /** Starts a server with fresh starting data; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(Society.load(), port);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + BASE_PATH;
    }

    public void stop() {
        http.stop(0);
    }

    public void get(String path, Route route) {
        routes.put("GET " + path, route);
    }

    public void post(String path, Route route) {
        routes.put("POST " + path, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = Call.parse(exchange, society);
            Route route = routes.get(exchange.getRequestMethod() + " " + call.path);
            if (route == null) {
                // paths with an id at the end: "get-apartment-members/4" → "get-apartment-members/*"
                int slash = call.path.lastIndexOf('/');
                route = slash < 0 ? null : routes.get(exchange.getRequestMethod() + " " + call.path.substring(0, slash) + "/*");
            }
            reply = route == null ? Reply.error(404, "Unknown endpoint " + call.path) : route.handle(call);
        } catch (Reply.Failure failure) {
            reply = failure.reply;
        } catch (Exception e) {
            reply = Reply.error(500, "Server error: " + e);
        }
        byte[] body = reply.raw != null ? reply.raw : gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.raw != null ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The JSON reply: {"status", "message", "response"} as QualStandardResponse(List) reads it. */
    public static final class Reply {
        final int code;
        final JsonObject body = new JsonObject();
        byte[] raw;

        private Reply(int code, String status, String message, JsonElement response) {
            this.code = code;
            body.addProperty("status", status);
            body.addProperty("message", message);
            if (response != null) {
                body.add("response", response);
            }
        }

        public static Reply ok(String message, JsonElement response) {
            return new Reply(200, "success", message, response);
        }

        public static Reply error(int code, String message) {
            return new Reply(code, "error", message, null);
        }

        /** A file's bytes as they are; no file answers 404. */
        public static Reply file(byte[] bytes) {
            if (bytes == null) {
                return error(404, "No such file");
            }
            Reply reply = new Reply(200, "success", "", null);
            reply.raw = bytes;
            return reply;
        }

        /** Thrown to answer with an error from anywhere in a route. */
        public static final class Failure extends RuntimeException {
            final Reply reply;

            public Failure(int code, String message) {
                super(message);
                reply = error(code, message);
            }
        }
    }
}
