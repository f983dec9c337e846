// Stand-in backend helper: reads one request to the stand-in server (query, JSON, urlencoded or multipart body) by field name.
package com.renvovia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class StandInRequest {
    /** Query and body fields by their exact (case-sensitive) names. */
    final JsonObject params = new JsonObject();
    /** File parts: part name to the URL the server now serves the file under. */
    final Map<String, String> files = new HashMap<String, String>();

    /** Reads the query and the body; file parts are handed to storeFile(fileName, bytes), which returns their URL. */
    static StandInRequest read(HttpExchange exchange, BiFunction<String, byte[], String> storeFile) throws IOException {
        StandInRequest request = new StandInRequest();
        request.readForm(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (type.toLowerCase().startsWith("multipart/") && boundary.find()) {
            request.readMultipart(body, boundary.group(1), storeFile);
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    request.params.add(e.getKey(), e.getValue());
                }
            } else if (text.contains("=")) {
                request.readForm(text);
            }
        }
        return request;
    }

    /** The field as text: "" when absent or null; integral numbers without ".0". */
    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : String.valueOf(d);
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The field as a number: 0 when absent or not a number. */
    static double number(JsonElement e) {
        try {
            return Double.parseDouble(text(e).trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    String s(String name) {
        return text(params.get(name));
    }

    int i(String name) {
        return (int) number(params.get(name));
    }

    double f(String name) {
        return number(params.get(name));
    }

    boolean has(String name) {
        return params.has(name) && !params.get(name).isJsonNull();
    }

    /** A list field: a JSON array, a JSON array inside a string, or a comma/bar separated string. */
    List<String> list(String name) {
        List<String> values = new ArrayList<String>();
        JsonElement e = params.get(name);
        if (e != null && e.isJsonPrimitive() && e.getAsString().trim().startsWith("[")) {
            e = JsonParser.parseString(e.getAsString());
        }
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) values.add(text(item));
        } else {
            for (String part : text(e).split("[,|;\\s]+")) {
                if (!part.isEmpty()) values.add(part);
            }
        }
        return values;
    }

    /** An array field of objects (nested form models); empty when absent. */
    List<JsonObject> objects(String name) {
        List<JsonObject> values = new ArrayList<JsonObject>();
        JsonElement e = params.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (item.isJsonObject()) values.add(item.getAsJsonObject());
            }
        }
        return values;
    }

    /** URLs of the file parts prefix1, prefix2, ... in number order. */
    List<String> numberedFiles(String prefix) {
        List<String> urls = new ArrayList<String>();
        for (int n = 1; n <= 64; n++) {
            if (files.containsKey(prefix + n)) urls.add(files.get(prefix + n));
        }
        return urls;
    }

    private void readForm(String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            params.add(decode(pair.substring(0, eq)), new JsonPrimitive(decode(pair.substring(eq + 1))));
        }
    }

    private void readMultipart(byte[] body, String boundary, BiFunction<String, byte[], String> storeFile) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') break;
            int headersEnd = indexOf(body, headerEnd, partStart);
            int next = indexOf(body, delimiter, partStart);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
            int contentEnd = next - 2 >= headersEnd + 4 ? next - 2 : next; // drop the CRLF before the delimiter
            byte[] content = new byte[contentEnd - (headersEnd + 4)];
            System.arraycopy(body, headersEnd + 4, content, 0, content.length);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (fileName.find()) {
                    if (content.length > 0) files.put(name.group(1), storeFile.apply(fileName.group(1), content));
                } else {
                    params.add(name.group(1), new JsonPrimitive(new String(content, StandardCharsets.UTF_8)));
                }
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
