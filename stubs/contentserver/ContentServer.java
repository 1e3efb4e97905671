// Stand-in for the app's content servers (the ringtones, wallpapers, call-screen, classical-music
// and stickers feed hosts, the media they name, the currency-rate host): a small HTTP server on 127.0.0.1 serving the sample catalogue in
// stubs/contentserver/data.
//   GET /<name>.txt           data/<name>.json in the envelope DecryptionHelper reads: Base64 of JSON
//                             {iv, value, mac}, AES-256-CBC of the PHP-serialized s:N:"<json>";
//                             the rates (latest-rates) as they are: their key is hidden in the app
//   GET /<name>.json          data/<name>.json as it is
//   GET /img/s<W>/<RRGGBB>.png a W x W PNG of one colour (W = 0: 512)
//   GET /audio/<hz>/<s>.wav   s seconds of a sine tone, 8 kHz 16-bit mono WAV (a broken clip, no audio, once a
//                             test sets brokenClips)
// "{base}" in a data file becomes this server's base URL.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class ContentServer {
    /** The key com.landetor.core.decryption.DecryptionHelper holds. */
    public static final String FEED_KEY = "YOUR_32_CHARACTER_AES_KEY_HERE!!";

    private static final Pattern IMAGE = Pattern.compile("/img/s(\\d+)/([0-9a-fA-F]{6})\\.png");
    private static final Pattern AUDIO = Pattern.compile("/audio/(\\d+)/(\\d+)\\.wav");

    private final File dataDir;
    private HttpServer server;
    private String baseUrl;
    /** A test's switch: audio answers with bytes no player can read. */
    public volatile boolean brokenClips;

    public ContentServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** The sample catalogue, from the project root. */
    public ContentServer() {
        this(new File("stubs/contentserver/data"));
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL, e.g. http://127.0.0.1:41234 */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        String type = "text/plain";
        try {
            Matcher image = IMAGE.matcher(path);
            Matcher audio = AUDIO.matcher(path);
            if (image.matches()) {
                body = png(Integer.parseInt(image.group(1)), image.group(2));
                type = "image/png";
            } else if (audio.matches()) {
                body = brokenClips ? "no audio".getBytes(StandardCharsets.US_ASCII)
                        : wav(Integer.parseInt(audio.group(1)), Integer.parseInt(audio.group(2)));
                type = "audio/wav";
            } else if (path.endsWith(".txt") || path.endsWith(".json")) {
                String name = path.substring(1, path.lastIndexOf('.'));
                File file = new File(dataDir, name + ".json");
                if (!name.contains("/") && file.isFile()) {
                    String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                            .replace("{base}", baseUrl);
                    boolean enveloped = path.endsWith(".txt") && !name.equals("latest-rates");
                    body = (enveloped ? envelope(json, FEED_KEY) : json).getBytes(StandardCharsets.UTF_8);
                    type = enveloped ? "text/plain" : "application/json";
                }
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** Laravel's encrypt(): the PHP-serialized text under AES-256-CBC, with an HMAC-SHA256 of iv + value. */
    static String envelope(String json, String key) throws Exception {
        byte[] plain = ("s:" + json.getBytes(StandardCharsets.UTF_8).length + ":\"" + json + "\";")
                .getBytes(StandardCharsets.UTF_8);
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
        Base64.Encoder b64 = Base64.getEncoder();
        String ivText = b64.encodeToString(iv);
        String value = b64.encodeToString(cipher.doFinal(plain));
        Mac hmac = Mac.getInstance("HmacSHA256");
        hmac.init(new SecretKeySpec(keyBytes, "HmacSHA256"));
        StringBuilder mac = new StringBuilder();
        for (byte b : hmac.doFinal((ivText + value).getBytes(StandardCharsets.UTF_8))) {
            mac.append(String.format("%02x", b));
        }
        String payload = "{\"iv\":\"" + ivText + "\",\"value\":\"" + value + "\",\"mac\":\"" + mac + "\"}";
        return b64.encodeToString(payload.getBytes(StandardCharsets.UTF_8));
    }

    static byte[] png(int width, String rgb) throws IOException {
        int size = width == 0 ? 512 : width;
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new Color(Integer.parseInt(rgb, 16)));
        g.fillRect(0, 0, size, size);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static byte[] wav(int hz, int seconds) {
        int rate = 8000;
        int samples = rate * seconds;
        ByteBuffer buf = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        buf.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            buf.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        }
        return buf.array();
    }
}
