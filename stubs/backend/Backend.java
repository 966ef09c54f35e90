// Stand-in for the app's backend (https://backend.example/): a small HTTP server on this machine,
// JDK only. get_ads2 answers the settings in ads.properties (mode may be set per run),
// get_osmgroup2 answers a page of the groups, from the form's limit (the offset) and optional
// group_category, with total_count the next offset, and add_osmgroup2 keeps a posted group.
// Start: java stubs/backend/Backend.java [port] [mode]   (from the project's folder)
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class Backend {
    static final int PAGE = 10;
    static final Path DIR = Path.of("stubs", "backend");

    public static HttpServer start(int port, String mode) throws IOException {
        Properties ads = new Properties();
        try (Reader in = Files.newBufferedReader(DIR.resolve("ads.properties"))) {
            ads.load(in);
        }
        if (mode != null) {
            ads.setProperty("mode", mode);
        }
        List<String[]> groups = new ArrayList<>();
        for (String line : Files.readAllLines(DIR.resolve("groups.tsv"))) {
            if (!line.isBlank()) {
                groups.add(line.split("\t"));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/get_ads2", ex -> {
            StringBuilder json = new StringBuilder("{");
            for (String key : ads.stringPropertyNames()) {
                json.append(json.length() > 1 ? "," : "").append(quote(key)).append(':').append(quote(ads.getProperty(key)));
            }
            answer(ex, json.append('}').toString());
        });
        server.createContext("/get_osmgroup2", ex -> {
            Map<String, String> form = form(ex);
            String category = form.getOrDefault("group_category", "");
            int offset = Integer.parseInt(form.getOrDefault("limit", "0"));
            List<String[]> found = new ArrayList<>();
            synchronized (groups) {
                for (String[] g : groups) {
                    if (category.isEmpty() || g[2].equalsIgnoreCase(category)) {
                        found.add(g);
                    }
                }
            }
            List<String[]> page = found.subList(Math.min(offset, found.size()), Math.min(offset + PAGE, found.size()));
            StringBuilder json = new StringBuilder("{\"value\":[");
            for (String[] g : page) {
                json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
                        .append("{\"group_name\":").append(quote(g[0])).append(",\"group_link\":").append(quote(g[1]))
                        .append(",\"group_category\":").append(quote(g[2])).append('}');
            }
            answer(ex, json.append("],\"total_count\":").append(offset + page.size()).append('}').toString());
        });
        server.createContext("/add_osmgroup2", ex -> {
            Map<String, String> form = form(ex);
            synchronized (groups) {
                groups.add(new String[]{form.get("group_name"), form.get("group_link"), form.get("group_category")});
            }
            answer(ex, "{\"status\":\"added\"}");
        });
        server.start();
        return server;
    }

    static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        try (InputStream in = ex.getRequestBody()) {
            for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return form;
    }

    static String quote(String s) {
        return s == null ? "null" : '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    static void answer(HttpExchange ex, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18631;
        start(port, args.length > 1 ? args[1] : null);
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/");
    }
}
