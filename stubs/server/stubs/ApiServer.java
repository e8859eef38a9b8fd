// Stand-in for the app's API server and its form server (not available here).
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the two servers the app talks to, on this machine: its API (GET .../masterdata and
 * GET .../translations, answered from data/masterdata.json and data/translations.json, read again on
 * every request) and the forms that take feedback and mistake reports (POST .../formResponse).
 * A GET answers 304 when its If-Modified-Since is not older than the newest "lastModified" in the
 * file, else 200 with the file. A form post's fields are printed, kept in {@link #forms}, and
 * answered 200. From the repository's root: java stubs/server/stubs/ApiServer.java [port]
 */
public class ApiServer {
    private static final Pattern LAST_MODIFIED = Pattern.compile("\"lastModified\"\\s*:\\s*\"([^\"]+)\"");

    private final HttpServer mServer;
    private final Path mData;

    /**
     * The fields of each form posted so far, oldest first.
     */
    public final List<Map<String, String>> forms = new CopyOnWriteArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        new ApiServer(port, Paths.get("stubs/server/data"));
        System.out.println("Serving http://127.0.0.1:" + port + "/ from stubs/server/data");
    }

    /**
     * Starts serving at once on the port (0: any free one), from the folder of the two JSON files.
     */
    public ApiServer(int port, Path data) throws IOException {
        mData = data;
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = null;
        int status = 404;

        if ("POST".equals(exchange.getRequestMethod()) && name.equals("formResponse")) {
            Map<String, String> fields = new LinkedHashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] field = pair.split("=", 2);
                fields.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8),
                    field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "");
            }
            forms.add(fields);
            System.out.println(("POST " + path + " " + fields).replace("\n", "\\n"));
            status = 200;
        }
        else if ("GET".equals(exchange.getRequestMethod()) && (name.equals("masterdata") || name.equals("translations"))) {
            body = Files.readAllBytes(mData.resolve(name + ".json"));
            Instant lastModified = Instant.EPOCH;
            Matcher matcher = LAST_MODIFIED.matcher(new String(body, StandardCharsets.UTF_8));
            while (matcher.find()) {
                Instant date = Instant.parse(matcher.group(1));
                lastModified = date.isAfter(lastModified) ? date : lastModified;
            }
            String since = exchange.getRequestHeaders().getFirst("If-Modified-Since");
            status = since != null && !ZonedDateTime.parse(since, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant()
                .isBefore(lastModified) ? 304 : 200;
            System.out.println("GET " + path + " If-Modified-Since: " + since + " -> " + status);
        }

        if (status == 200 && body != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        else {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        }
    }
}
