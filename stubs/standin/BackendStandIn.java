/*
 * STAND-IN (tests only, not part of the app): one local HTTPS server on 127.0.0.1 that plays the
 * outside servers the phone app talks to while pairing and running:
 *   - the backend REST API (v1/health, v1/device/*, v1/push/*),
 *   - the OIDC identity provider (discovery, device authorization, token endpoint with the
 *     scr:anon_pairing_pair grant, device-code polling and refresh),
 *   - the pairing policy endpoint (/apigw/policy-enforcer),
 *   - the client configuration (api/config/v1/client): the software-update status that
 *     setVersionStatus gave it.
 * Every answer is computed from the requests: the codes it issued, the accounts and tokens it
 * made, the devices registered with those tokens. The PC side of a pairing is played by
 * issuePcCode(role), which is what the PC app would show the user.
 * TLS: a self-signed certificate for 127.0.0.1 made with the JDK's keytool at start;
 * trustStorePath() is a PKCS12 trust store holding it.
 * Start: new BackendStandIn().start() (ephemeral port); stop(): close().
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackendStandIn implements AutoCloseable {
    private static final String GRANT_DEVICE_CODE = "urn:ietf:params:oauth:grant-type:device_code";
    private static final String GRANT_PAIR = "scr:anon_pairing_pair";
    private static final String GRANT_REFRESH = "refresh_token";
    private static final String CODE_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final char[] PASSWORD = "standin".toCharArray();

    /** A code shown by the PC: the role it expects the phone to take and the PC's account. */
    private static final class PcCode {
        final String code;
        final String role;
        final String accountId;
        final String ownerSid;

        PcCode(String code, String role, String accountId, String ownerSid) {
            this.code = code;
            this.role = role;
            this.accountId = accountId;
            this.ownerSid = ownerSid;
        }
    }

    /** One device authorization started by the phone. */
    private static final class DeviceAuth {
        final String deviceCode;
        final String userCode;
        final String clientId;
        volatile String accountId; // set once the PC's code and this user code were paired

        DeviceAuth(String deviceCode, String userCode, String clientId) {
            this.deviceCode = deviceCode;
            this.userCode = userCode;
            this.clientId = clientId;
        }
    }

    /** Who an access or refresh token belongs to. */
    private static final class Grant {
        final String accountId;
        final String sessionId;
        final String clientId;

        Grant(String accountId, String sessionId, String clientId) {
            this.accountId = accountId;
            this.sessionId = sessionId;
            this.clientId = clientId;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, PcCode> pcCodes = new ConcurrentHashMap<>();
    /** Codes that were used up by a pairing. */
    private final Map<String, PcCode> usedPcCodes = new ConcurrentHashMap<>();
    private final Map<String, DeviceAuth> deviceAuthsByCode = new ConcurrentHashMap<>();
    private final Map<String, DeviceAuth> deviceAuthsByUserCode = new ConcurrentHashMap<>();
    private final Map<String, Grant> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Grant> refreshTokens = new ConcurrentHashMap<>();
    /** Registered devices by session id: the registration body as received. */
    private final Map<String, JSONObject> devices = new ConcurrentHashMap<>();
    private final Map<String, Boolean> revokedSessions = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
    private final List<String> policyRequests = new ArrayList<>();
    /** The pushAckIds of the pushes the phone acknowledged (v1/push/ack), in order. */
    private final List<String> acknowledgedPushes = new CopyOnWriteArrayList<>();
    /** The bodies the phone sent to each v1/push path (publish, removal, invalidate, image upload), in order. */
    private final Map<String, List<String>> pushBodies = new ConcurrentHashMap<>();
    private volatile long iceServersTtlMs = TimeUnit.HOURS.toMillis(12);
    private volatile String versionStatus = "GoodToGo";

    private HttpsServer server;
    private File keyStoreFile;
    private File trustStoreFile;

    public BackendStandIn start() throws Exception {
        makeCertificate();
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverSslContext()));
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    @Override
    public void close() {
        if (server != null) {
            server.stop(0);
        }
        if (keyStoreFile != null) {
            keyStoreFile.delete();
            trustStoreFile.delete();
            keyStoreFile.getParentFile().delete();
        }
    }

    // ----- what tests read and set -----

    /** Backend base URL, with the trailing slash that Retrofit needs. */
    public String baseUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String issuer() {
        return baseUrl() + "idp";
    }

    public String discoveryUrl() {
        return issuer() + "/.well-known/openid-configuration";
    }

    public String trustStorePath() {
        return trustStoreFile.getAbsolutePath();
    }

    public String trustStorePassword() {
        return new String(PASSWORD);
    }

    /** A trust-only SSL context for the stand-in's certificate. */
    public SSLContext clientSslContext() throws Exception {
        KeyStore trust = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(trustStoreFile)) {
            trust.load(in, PASSWORD);
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, tmf.getTrustManagers(), null);
        return context;
    }

    /** The PC shows a new 8-letter code (as "XXXX-XXXX") that pairs a device of the given role. */
    public String issuePcCode(String role) {
        String code = randomCode(8);
        String accountId = "acct-" + randomToken(8);
        pcCodes.put(code, new PcCode(code, role, accountId, "pc-" + randomToken(8)));
        return code.substring(0, 4) + "-" + code.substring(4);
    }

    public String accountOfPcCode(String code) {
        return pcCode(code).accountId;
    }

    public String ownerSidOfPcCode(String code) {
        return pcCode(code).ownerSid;
    }

    private PcCode pcCode(String code) {
        PcCode pc = pcCodes.get(code.replace("-", ""));
        return pc != null ? pc : usedPcCodes.get(code.replace("-", ""));
    }

    /** The registration body of the device whose session id is given, or null. */
    public JSONObject registeredDevice(String sessionId) {
        return devices.get(sessionId);
    }

    public int registeredDeviceCount() {
        return devices.size();
    }

    /** The PC removed this device (its session) from its trusted clients. */
    public void revoke(String sessionId) {
        revokedSessions.put(sessionId, true);
    }

    /** The IdP forgets every refresh token it issued (a refresh then gets invalid_grant). */
    public void forgetRefreshTokens() {
        refreshTokens.clear();
    }

    public void setIceServersTtlMs(long ttlMs) {
        iceServersTtlMs = ttlMs;
    }

    /**
     * The update status that the client configuration answers from now on: GoodToGo (none due),
     * Suggested, Recommended, Required or Critical.
     */
    public void setVersionStatus(String status) {
        versionStatus = status;
    }

    /** How many requests reached the path (e.g. "/v1/device/getDeviceIceServers"). */
    public int hits(String path) {
        AtomicInteger count = hits.get(path);
        return count == null ? 0 : count.get();
    }

    /** The bodies the phone sent to the v1/push path (e.g. "/v1/push/pub"), in order. */
    public List<String> pushBodies(String path) {
        return pushBodies.getOrDefault(path, List.of());
    }

    /** The pushAckIds that the phone acknowledged, in order. */
    public List<String> acknowledgedPushes() {
        return acknowledgedPushes;
    }

    // ----- dispatch -----

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        hits.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
        String body = readBody(exchange);
        try {
            switch (path) {
                case "/idp/.well-known/openid-configuration":
                    sendJson(exchange, 200, discovery());
                    break;
                case "/idp/device":
                    deviceAuthorization(exchange, parseForm(body));
                    break;
                case "/idp/token":
                    token(exchange, parseForm(body));
                    break;
                case "/apigw/policy-enforcer":
                    policy(exchange, new JSONObject(body));
                    break;
                case "/api/config/v1/client":
                    if ("POST".equals(exchange.getRequestMethod())) {
                        sendJson(exchange, 200, new JSONObject().put("configuration", new JSONObject().put("versionStatus", versionStatus)));
                    } else {
                        sendJson(exchange, 405, new JSONObject().put("error", "method_not_allowed"));
                    }
                    break;
                case "/v1/health":
                    sendJson(exchange, 200, new JSONObject().put("status", "ok").put("timestamp", System.currentTimeMillis()));
                    break;
                default:
                    if (path.startsWith("/v1/")) {
                        backend(exchange, path, body);
                    } else {
                        sendJson(exchange, 404, new JSONObject().put("error", "not_found"));
                    }
            }
        } catch (JSONException e) {
            sendBytes(exchange, 400, "{\"error\":\"invalid_request\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    // ----- identity provider -----

    private JSONObject discovery() throws JSONException {
        return new JSONObject()
                .put("issuer", issuer())
                .put("authorization_endpoint", issuer() + "/authorize")
                .put("token_endpoint", issuer() + "/token")
                .put("device_authorization_endpoint", issuer() + "/device")
                .put("jwks_uri", issuer() + "/jwks")
                .put("response_types_supported", new JSONArray().put("code"))
                .put("subject_types_supported", new JSONArray().put("public"))
                .put("id_token_signing_alg_values_supported", new JSONArray().put("RS256"));
    }

    private void deviceAuthorization(HttpExchange exchange, Map<String, String> form) throws IOException, JSONException {
        String clientId = form.get("client_id");
        if (clientId == null || clientId.isEmpty() || !GRANT_DEVICE_CODE.equals(form.get("grant_type"))) {
            sendJson(exchange, 400, new JSONObject().put("error", "invalid_request"));
            return;
        }
        DeviceAuth auth = new DeviceAuth(randomToken(24), randomCode(8), clientId);
        deviceAuthsByCode.put(auth.deviceCode, auth);
        deviceAuthsByUserCode.put(auth.userCode, auth);
        sendJson(exchange, 200, new JSONObject()
                .put("device_code", auth.deviceCode)
                .put("user_code", auth.userCode)
                .put("verification_uri", issuer() + "/verify")
                .put("expires_in", 600)
                .put("interval", 1));
    }

    private void token(HttpExchange exchange, Map<String, String> form) throws IOException, JSONException {
        String grantType = form.get("grant_type");
        if (GRANT_PAIR.equals(grantType)) {
            // user_code: the code the PC showed; remote_user_code: the phone's own user code.
            PcCode pc = pcCodes.get(String.valueOf(form.get("user_code")));
            DeviceAuth phone = deviceAuthsByUserCode.get(String.valueOf(form.get("remote_user_code")));
            if (pc == null || phone == null) {
                sendJson(exchange, 400, oauthError("invalid_grant"));
                return;
            }
            phone.accountId = pc.accountId;
            pcCodes.remove(pc.code);
            usedPcCodes.put(pc.code, pc);
            sendJson(exchange, 200, new JSONObject().put("account_id", pc.accountId).put("owner_sid", pc.ownerSid));
        } else if (GRANT_DEVICE_CODE.equals(grantType)) {
            DeviceAuth auth = deviceAuthsByCode.get(String.valueOf(form.get("device_code")));
            if (auth == null || !auth.clientId.equals(form.get("client_id"))) {
                sendJson(exchange, 400, oauthError("invalid_grant"));
            } else if (auth.accountId == null) {
                sendJson(exchange, 400, oauthError("authorization_pending"));
            } else {
                deviceAuthsByCode.remove(auth.deviceCode);
                deviceAuthsByUserCode.remove(auth.userCode);
                sendJson(exchange, 200, tokens(new Grant(auth.accountId, "sid-" + randomToken(8), auth.clientId), true));
            }
        } else if (GRANT_REFRESH.equals(grantType)) {
            Grant grant = refreshTokens.get(String.valueOf(form.get("refresh_token")));
            if (grant == null) {
                sendJson(exchange, 400, oauthError("invalid_grant"));
            } else {
                sendJson(exchange, 200, tokens(grant, false));
            }
        } else {
            sendJson(exchange, 400, oauthError("unsupported_grant_type"));
        }
    }

    private JSONObject tokens(Grant grant, boolean withRefreshToken) throws JSONException {
        String accessToken = randomToken(24);
        accessTokens.put(accessToken, grant);
        JSONObject response = new JSONObject()
                .put("access_token", accessToken)
                .put("token_type", "Bearer")
                .put("expires_in", 3600)
                .put("scope", "openid offline_access device")
                .put("id_token", idToken(grant));
        if (withRefreshToken) {
            String refreshToken = randomToken(24);
            refreshTokens.put(refreshToken, grant);
            response.put("refresh_token", refreshToken);
        }
        return response;
    }

    /** An unsigned-looking JWT: the app decodes its claims, it does not check the signature. */
    private String idToken(Grant grant) throws JSONException {
        long now = System.currentTimeMillis() / 1000;
        JSONObject header = new JSONObject().put("alg", "RS256").put("typ", "JWT");
        JSONObject claims = new JSONObject()
                .put("iss", issuer())
                .put("aud", grant.clientId)
                .put("sub", grant.accountId)
                .put("sid", grant.sessionId)
                .put("iat", now)
                .put("exp", now + 3600);
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        return encoder.encodeToString(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(randomToken(16).getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject oauthError(String error) throws JSONException {
        return new JSONObject().put("error", error);
    }

    // ----- policy -----

    private void policy(HttpExchange exchange, JSONObject request) throws IOException, JSONException {
        synchronized (policyRequests) {
            policyRequests.add(request.toString());
        }
        PcCode pc = pcCodes.get(request.optString("userCode"));
        if (pc == null) {
            sendJson(exchange, 200, new JSONObject().put("statusCode", 404).put("body", policyBody(false, "", "unknown code")));
            return;
        }
        JSONObject deviceInfo = request.getJSONObject("deviceInfo");
        String deviceRole = deviceInfo.getBoolean("telephony") ? "phone" : "tablet";
        boolean allowed = deviceRole.equals(pc.role);
        sendJson(exchange, 200, new JSONObject().put("statusCode", 200)
                .put("body", policyBody(allowed, pc.role, allowed ? "" : "device is a " + deviceRole)));
    }

    private static JSONObject policyBody(boolean allowed, String role, String reason) throws JSONException {
        return new JSONObject()
                .put("isSuccess", allowed)
                .put("pairingStatus", allowed ? "allowed" : "denied")
                .put("deviceRole", role)
                .put("statusReason", reason);
    }

    // ----- backend -----

    private void backend(HttpExchange exchange, String path, String body) throws IOException, JSONException {
        Grant grant = bearer(exchange);
        if (grant == null) {
            sendJson(exchange, 401, new JSONObject().put("error", "unauthorized"));
            return;
        }
        boolean registered = devices.containsKey(grant.sessionId) && !revokedSessions.containsKey(grant.sessionId);
        switch (path) {
            case "/v1/device/register": {
                JSONObject request = new JSONObject(body);
                if (request.optString("os").isEmpty() || request.optString("name").isEmpty()) {
                    sendJson(exchange, 400, new JSONObject().put("error", "os and name are required"));
                    return;
                }
                devices.put(grant.sessionId, request);
                revokedSessions.remove(grant.sessionId);
                sendJson(exchange, 200, new JSONObject().put("id", grant.sessionId));
                break;
            }
            case "/v1/device/verify":
                sendJson(exchange, 200, new JSONObject().put("success", registered));
                break;
            case "/v1/device/unregister":
                devices.remove(grant.sessionId);
                sendEmpty(exchange, 200);
                break;
            case "/v1/device/getDeviceIceServers": {
                JSONObject server = new JSONObject()
                        .put("urls", new JSONArray().put("stun:127.0.0.1:3478").put("turn:127.0.0.1:3478?transport=udp"))
                        .put("username", grant.accountId + ":" + grant.sessionId)
                        .put("credential", randomToken(12))
                        .put("credentialType", "password");
                sendJson(exchange, 200, new JSONObject()
                        .put("iceServers", new JSONArray().put(server))
                        .put("expiresAt", System.currentTimeMillis() + iceServersTtlMs));
                break;
            }
            case "/v1/push/pub":
            case "/v1/push/removal":
            case "/v1/push/invalidate":
            case "/v1/push/uploadImage":
                // A trusted client the PC removed is gone for good.
                if (registered) {
                    List<String> bodies = pushBodies.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>());
                    bodies.add(body);
                    if (path.equals("/v1/push/uploadImage")) {
                        // where the PC fetches the image: its place among the uploads
                        sendJson(exchange, 200, new JSONObject().put("url", baseUrl() + "v1/push/images/" + bodies.size()));
                    } else {
                        sendEmpty(exchange, 200);
                    }
                } else {
                    sendJson(exchange, 410, new JSONObject().put("error", "gone"));
                }
                break;
            case "/v1/push/ack":
                if (registered) {
                    acknowledgedPushes.add(new JSONObject(body).getString("pushAckId"));
                }
                sendJson(exchange, 200, new JSONObject().put("success", registered));
                break;
            default:
                sendEmpty(exchange, registered ? 200 : 404);
        }
    }

    private Grant bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        return accessTokens.get(header.substring("Bearer ".length()));
    }

    // ----- plumbing -----

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void sendJson(HttpExchange exchange, int status, JSONObject json) throws IOException {
        sendBytes(exchange, status, json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendEmpty(HttpExchange exchange, int status) throws IOException {
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    private String randomCode(int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(CODE_LETTERS.charAt(random.nextInt(CODE_LETTERS.length())));
        }
        return code.toString();
    }

    private String randomToken(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(data).toLowerCase(Locale.ROOT).replace('_', 'x').replace('-', 'y');
    }

    private void makeCertificate() throws Exception {
        File dir = Files.createTempDirectory("standin-tls").toFile();
        keyStoreFile = new File(dir, "server.p12");
        trustStoreFile = new File(dir, "trust.p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        run(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "EC", "-groupname", "secp256r1",
                "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", keyStoreFile.getPath(),
                "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD));
        File cert = new File(dir, "server.cer");
        run(keytool, "-exportcert", "-alias", "standin", "-keystore", keyStoreFile.getPath(),
                "-storepass", new String(PASSWORD), "-file", cert.getPath());
        run(keytool, "-importcert", "-noprompt", "-alias", "standin", "-file", cert.getPath(),
                "-storetype", "PKCS12", "-keystore", trustStoreFile.getPath(), "-storepass", new String(PASSWORD));
        cert.delete();
    }

    private static void run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
            throw new IllegalStateException("keytool failed: " + output);
        }
    }

    private SSLContext serverSslContext() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }
}
