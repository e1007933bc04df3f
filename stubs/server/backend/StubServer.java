// Stands in for the app's backend server (which can't be had here): answers the app's HTTP calls
// from stubs/server/data.json and keeps accounts and answers in memory.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer implements HttpHandler {

    private final Store store;
    private final String base;
    private final Map<String, byte[]> files = new HashMap<>();

    private StubServer(Store store, String base) {
        this.store = store;
        this.base = base;
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        String host = args.length > 0 ? args[0] : "127.0.0.1";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 18082;
        String dataFile = args.length > 2 ? args[2] : "stubs/server/data.json";
        String base = "http://" + host + ":" + port;
        Store store = new Store(base, new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", new StubServer(store, base));
        server.start();
        System.out.println("stub server at " + base);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] raw = read(ex.getRequestBody());
        if (path.startsWith("/img/")) {
            send(ex, 200, "image/png", png(path.substring(5)));
            return;
        }
        if (path.startsWith("/files/")) {
            String name = path.substring(7);
            byte[] file = files.get(name);
            String type = URLConnection.guessContentTypeFromName(name);
            send(ex, file == null ? 404 : 200, type == null ? "application/octet-stream" : type,
                    file == null ? new byte[0] : file);
            return;
        }
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int status = 0;
        String msg = "操作成功";
        Object data;
        try {
            data = path.equals("/upload/single") ? upload(raw, contentType)
                    : store.call(path, ex.getRequestHeaders().getFirst("token"), body(ex.getRequestURI().getRawQuery(), raw));
        } catch (Store.Fail f) {
            status = f.status;
            msg = f.getMessage();
            data = null;
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 1;
            msg = "请求参数有误";
            data = null;
        }
        String json = "{\"status\":" + status + ",\"msg\":" + Store.GSON.toJson(msg) + ",\"data\":" + Store.GSON.toJson(data) + "}";
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Query parameters plus a JSON or form-encoded body, as one object. */
    private static JsonObject body(String query, byte[] raw) throws IOException {
        JsonObject b = new JsonObject();
        addForm(b, query);
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : Store.GSON.fromJson(text, JsonObject.class).entrySet()) {
                b.add(e.getKey(), e.getValue());
            }
        } else {
            addForm(b, text);
        }
        return b;
    }

    private static void addForm(JsonObject b, String form) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            b.addProperty(key, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** Keeps the multipart field "file" and answers the URL it is served at. */
    private String upload(byte[] raw, String contentType) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (boundary.find()) {
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + boundary.group(1)))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0 || !part.substring(0, end).contains("; name=\"file\"") || !part.endsWith("\r\n")) {
                    continue;
                }
                Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, end));
                String ext = fileName.find() && fileName.group(1).contains(".")
                        ? fileName.group(1).substring(fileName.group(1).lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "") : "";
                String name = (files.size() + 1) + ext;
                files.put(name, part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                return base + "/files/" + name;
            }
        }
        throw new Store.Fail(1, "请选择要上传的文件");
    }

    /** A small solid-colour square, one colour per name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
