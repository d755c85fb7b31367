// Stand-in for the app's server: an HTTPS server on 127.0.0.1:443 answering for api.example (the
// endpoints under /app/), cdn.example (images, the update download) and service.example (pages,
// billing). Settings (hosts file, trust store) point the app here; its state lives in Shop and Billing.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ApiServer {
    static final String SEED = "stubs/server/seed.json";
    private static ApiServer running;

    public final Shop shop;
    public final Billing billing;
    private final HttpsServer http;
    private final ExecutorService workers;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private ApiServer() throws Exception {
        try (Reader seed = new InputStreamReader(Files.exists(Paths.get(SEED)) ? Files.newInputStream(Paths.get(SEED))
                : ApiServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            shop = new Shop(seed);
        }
        billing = new Billing(shop);
        char[] pass = System.getProperty("stub.storepass", "changeit").toCharArray();
        KeyStore keys = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub.jks"))) {
            keys.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        http = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(tls));
        workers = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(workers);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server, or returns the one already running. */
    public static synchronized ApiServer start() throws Exception {
        if (running == null) running = new ApiServer();
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.workers.shutdownNow();
            running = null;
        }
    }

    /** The last SMS code recorded for this mobile, or null. */
    public static String smsCode(String mobile) {
        return running.shop.smsCode(mobile);
    }

    /** Billing: marks the online payment with this order number paid and applies it; false if unknown. */
    public static boolean setPaid(String orderlistnum) {
        return running.billing.setPaid(orderlistnum);
    }

    /** The seller ships a paid order (1 -> 2). */
    public static boolean ship(String orderlistnum) {
        return running.shop.setState(orderlistnum, "1", "2");
    }

    /** The seller closes an unpaid order (0 -> -1). */
    public static boolean close(String orderlistnum) {
        return running.shop.setState(orderlistnum, "0", "-1");
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in server on https://127.0.0.1:443 for api.example, cdn.example, service.example");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
                body = new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes();
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.contains("x-www-form-urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8), params);
            }
            if (path.endsWith(".php")) {
                String endpoint = path.substring(path.startsWith("/app/") ? 5 : 1);
                Map<String, Object> reply = billing.call(endpoint, params);
                if (reply == null) reply = shop.call(endpoint, params);
                if (reply == null) {
                    send(ex, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json;charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/page/") && path.endsWith(".html")) {
                String page = shop.page(path.substring(6), params);
                if (page == null) send(ex, 404, "text/plain", "no such page".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else if (path.matches(".+\\.(png|jpg|jpeg|gif)")) {
                byte[] upload;
                synchronized (shop) {
                    upload = shop.uploads.get(path);
                }
                send(ex, 200, upload == null ? "image/png" : "application/octet-stream", upload == null ? png(path.hashCode()) : upload);
            } else if (path.endsWith(".apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 16x16 placeholder PNG in one colour taken from the seed value. */
    static byte[] png(int colour) throws IOException {
        int size = 16;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) {
                    z.write(new byte[]{(byte) (colour >> 16), (byte) (colour >> 8), (byte) colour});
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(data, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(data, "IDAT", raw.toByteArray());
        chunk(data, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream data, String type, byte[] bytes) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(bytes);
        data.writeInt(bytes.length);
        data.write(name);
        data.write(bytes);
        data.writeInt((int) crc.getValue());
    }

    /** The update download: a small archive naming the version it stands for. */
    byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(shop.seed.version.get("banben").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
