/*
 * Runs ClientBase against a real HttpServer on a free loopback port. The nested Api subclass
 * supplies the base URL, keeps the last error it is given, and returns the public half of an RSA
 * key pair made for each test. reply mounts a canned response on a path and records the token
 * header and body of each request in seen. Each test starts with cleared preferences and a fresh
 * server, key pair and token "t-42".
 */
package com.common.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.common.objects.ResponseData;
import com.common.utils.SharePrefUtil;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class ClientBaseTest {
    private HttpServer server;
    /**
     * Only the latest request's values are held here, since each request overwrites the same two
     * keys.
     */
    private final Map<String, String> seen = new HashMap<>();
    private Api api;

    /** The kind of caller ClientBase is written for. */
    static class Api extends ClientBase {
        final String base;
        final KeyPair keys;
        /**
         * This is the last Throwable passed to onError; it stays null until a request fails.
         */
        Throwable error;

        Api(String base, KeyPair keys) {
            this.base = base;
            this.keys = keys;
        }

        @Override
        protected String getApiUrl(String path) {
            return base + path;
        }

        @Override
        protected void onError(Throwable arg) {
            error = arg;
        }

        @Override
        protected PublicKey getPublicKey() {
            return keys.getPublic();
        }

        ResponseData<List<String>> names() {
            // The anonymous TypeToken subclass carries the full generic type to Gson, so the data
            // parses as List<String>.
            return getResponseData("/names", new TypeToken<ResponseData<List<String>>>() {});
        }

        ResponseData<String> echo(HashMap<String, String> form) {
            return postAndResponseData("/echo", form, new TypeToken<ResponseData<String>>() {});
        }
    }

    private void reply(String path, int status, byte[] body, String encoding) {
        server.createContext(path, exchange -> {
            seen.put("token", exchange.getRequestHeaders().getFirst("token"));
            // The request body is read before the reply is sent, so a POST's form body is recorded
            // along with the token.
            seen.put("body", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (encoding != null) {
                exchange.getResponseHeaders().set("Content-Encoding", encoding);
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @Before
    public void startServer() throws Exception {
        // Clearing the preferences keeps values stored by an earlier test out of this one.
        SharePrefUtil.clear();
        // Port 0 lets the system choose a free port; the port in use is read back below.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.start();
        api = new Api("http://127.0.0.1:" + server.getAddress().getPort(), KeyPairGenerator.getInstance("RSA").generateKeyPair());
        api.setToken("t-42");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getsAndPostsJsonWithTheToken() {
        reply("/names", 200, "{\"data\":[\"a\",\"b\"]}".getBytes(StandardCharsets.UTF_8), null);
        // This reply carries only a message and no data, so the test checks that the message alone
        // comes through.
        reply("/echo", 200, "{\"message\":\"refused\"}".getBytes(StandardCharsets.UTF_8), null);
        ResponseData<List<String>> names = api.names();
        assertTrue(names.isSuccess());
        assertEquals(List.of("a", "b"), names.data);
        assertEquals("t-42", seen.get("token"));

        HashMap<String, String> form = new HashMap<>();
        form.put("port", "COM 1");
        ResponseData<String> echo = api.echo(form);
        assertEquals("refused", echo.message);
        // The form map is sent URL-encoded, with the space in "COM 1" encoded as '+'.
        assertEquals("port=COM+1", seen.get("body"));
        assertEquals("t-42", seen.get("token"));
    }

    @Test
    public void aGzipResponseIsRead() throws Exception {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
            out.write("{\"data\":[\"z\"]}".getBytes(StandardCharsets.UTF_8));
        }
        // The Content-Encoding header marks the body as gzip, so the client must unzip it before
        // parsing.
        reply("/names", 200, zipped.toByteArray(), "gzip");
        assertEquals(List.of("z"), api.names().data);
    }

    @Test
    public void anErrorStatusReachesOnError() {
        reply("/names", 500, new byte[0], null);
        ResponseData<List<String>> names = api.names();
        // A non-2xx status reaches onError as "status:reason", here 500 with the standard reason
        // phrase.
        assertEquals("500:Internal Server Error", api.error.getMessage());
        assertTrue(!names.isSuccess());
        assertNull(names.data);
    }

    @Test
    public void aGeneratedDesKeyAndTheRsaKeyEncryptAndDecrypt() throws Exception {
        String key = api.generateDesKey();
        // An 8-character key gives 8 bytes for DES, assuming single-byte characters.
        assertEquals(8, key.length());
        byte[] secret = api.encryptByDesKey("波特率 115200");
        assertEquals("波特率 115200", api.decryptByDesKey(secret));

        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, api.keys.getPrivate());
        // Decrypting with the private key must give back the key's UTF-8 bytes. This shows
        // encryptByPublicKey produces RSA with PKCS#1 v1.5 padding.
        assertArrayEquals(key.getBytes(StandardCharsets.UTF_8), rsa.doFinal(api.encryptByPublicKey(key)));
    }
}
