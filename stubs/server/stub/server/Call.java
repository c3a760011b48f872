/*
 * Part of the stand-in backend (see StubServer): one parsed request — path, query, JSON or
 * multipart body — and the resident its bearer token belongs to.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Call {

    /** The path below the base URL, e.g. "check-number" or "get-apartment-members/4". */
    public final String path;
    public final Map<String, String> query = new HashMap<>();
    /** The JSON body, or the text fields of a multipart body. */
    public final JsonObject body;
    /** The files of a multipart body, by field name. */
    public final Map<String, Upload> files = new HashMap<>();
    private final String authorization;
    private final Society society;

    /** One uploaded file. */
    public static final class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    private Call(String path, JsonObject body, String authorization, Society society) {
        this.path = path;
        this.body = body;
        this.authorization = authorization;
        this.society = society;
    }

    static Call parse(HttpExchange exchange, Society society) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(StubServer.BASE_PATH.length());
        byte[] raw = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Call call = new Call(path, new JsonObject(), exchange.getRequestHeaders().getFirst("Authorization"), society);
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    call.query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        if (type != null && type.startsWith("multipart/")) {
            call.parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9));
        } else if (raw.length > 0) {
            JsonElement json = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> field : json.getAsJsonObject().entrySet()) {
                    call.body.add(field.getKey(), field.getValue());
                }
            }
        }
        return call;
    }

    private void parseMultipart(byte[] raw, String boundary) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                files.put(name, new Upload(fileName, content.getBytes(StandardCharsets.ISO_8859_1)));
            } else if (name != null) {
                body.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        int at = head.indexOf("; " + key + "=\"");
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 4;
        return head.substring(start, head.indexOf('"', start));
    }

    /** A body field as text ("" when absent). */
    public String text(String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A body field that must be given; a missing one answers 422 with the message. */
    public String required(String key, String message) {
        String value = text(key).trim();
        if (value.isEmpty()) {
            throw new StubServer.Reply.Failure(422, message);
        }
        return value;
    }

    /** The resident whose token authorizes this call; without a valid token the reply is 401. */
    public JsonObject resident() {
        String token = authorization == null ? "" : authorization.replaceFirst("^Bearer ", "");
        JsonObject resident = society.residentByToken(token);
        if (resident == null) {
            throw new StubServer.Reply.Failure(401, "Unauthenticated");
        }
        return resident;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }
}
