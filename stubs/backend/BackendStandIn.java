// Stand-in for the app's backend server (app/api/ApiService.java) and its cloud storage (COS):
// answers every endpoint on 127.0.0.1 from state kept in memory and a small data file.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.awt.image.RescaleOp;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Every answer is HTTP 200 with {"code", "msg", "data"}: code 0 is success, 400 a request that
 * lacks what it needs, 401 a missing or unknown login token (header "Authorization: Bearer
 * &lt;jwt&gt;"), 404 an unknown record, 23001 no VIP / no points left. Paths with "public/" and
 * the "capi/" ones need no login (those that are about the user read the token if sent). Media URLs in the data file ("/media/...") are answered with the
 * server's own base URL in front.
 */
public class BackendStandIn {

    static final String BUCKET = "standin-1250000000";
    static final long DAY = 24L * 3600 * 1000;

    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final File dir;
    private final JsonObject data;
    private String baseUrl;

    private final Map<String, User> usersByLogin = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Set<String> uploadTokens = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    public final List<Map<String, String>> feedback = new ArrayList<>();
    public final List<Map<String, String>> materials = new ArrayList<>();
    public final List<Map<String, String>> reports = new ArrayList<>();
    private int seq;

    static class User {
        String id, token, nickname;
        String registerTime;
        int credits, vipLevel;
        long vipExpire;
        JsonObject sign;
        final Map<String, String> switches = new HashMap<>();
        final List<JsonObject> records = new ArrayList<>();
    }

    static class Task {
        String id, userId, kind, result;
        int status = 1;
        JsonArray items;
    }

    static class Order {
        String orderNo, userId;
        JsonObject product;
        int payStatus;
        String payType = "";
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private BackendStandIn(File dir) throws IOException {
        this.dir = dir;
        data = GSON.fromJson(new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /**
     * Starts on a free port. The data file and media/ are read from stubs/backend under the
     * working directory, or from the directory named by the system property valrifen.backend.dir.
     */
    public static BackendStandIn start() {
        try {
            BackendStandIn s = new BackendStandIn(new File(System.getProperty("valrifen.backend.dir", "stubs/backend")));
            s.server.start();
            s.baseUrl = "http://127.0.0.1:" + s.server.getAddress().getPort();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        System.out.println(start().baseUrl());
    }

    /**
     * What the payment provider's notice would do: marks the order paid and applies it (VIP days
     * or points). Nothing in the app's API calls this; orders stay unpaid unless a host does.
     */
    public synchronized void payOrder(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || o.payStatus == 1) {
            return;
        }
        o.payStatus = 1;
        User u = findUser(o.userId);
        if (u == null) {
            return;
        }
        JsonObject p = o.product;
        if (p.has("vipDays")) {
            u.vipExpire = Math.max(u.vipExpire, System.currentTimeMillis()) + p.get("vipDays").getAsInt() * DAY;
            u.vipLevel = Math.max(u.vipLevel, p.get("vipLevel").getAsInt());
            if (p.get("purchaseType").getAsInt() == 3) {
                u.sign = new JsonObject();
                u.sign.addProperty("productName", p.get("productName").getAsString());
                u.sign.addProperty("subscriptionEndTime", now(u.vipExpire));
                u.sign.addProperty("payTypeStr", o.payType);
                u.sign.addProperty("subscriptionStatus", 1);
            }
        }
        if (p.has("credit")) {
            u.credits += p.get("credit").getAsInt();
            record(u, p.get("credit").getAsInt(), "购买" + p.get("productName").getAsString());
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/cos/") && "PUT".equals(ex.getRequestMethod())) {
                String token = ex.getRequestHeaders().getFirst("x-cos-security-token");
                synchronized (this) {
                    // Tencent COS also checks the request's signature, made with the temporary
                    // secret key. This stub checks only that x-cos-security-token is one that
                    // getUploadTempKey handed out, and it ignores any Authorization header. An
                    // upload with a wrong or missing signature therefore still succeeds here.
                    if (token == null || !uploadTokens.contains(token)) {
                        // COS answers a refusal with an XML error document whose Code is
                        // AccessDenied. This stub sends just that word as plain text, so a client
                        // that parses the XML body finds no error fields.
                        send(ex, 403, "text/plain", "AccessDenied".getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    files.put(path.substring("/cos/".length()), body);
                }
                // For a simple PUT, COS sets ETag to the quoted hex MD5 of the stored bytes. Here
                // it is the hex of Arrays.hashCode of the body, so it will not match an MD5 the
                // client computes over the same bytes.
                ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
                send(ex, 200, "text/plain", new byte[0]);
                return;
            }
            if (path.startsWith("/files/") || path.startsWith("/media/")) {
                byte[] bytes;
                synchronized (this) {
                    bytes = path.startsWith("/files/") ? files.get(path.substring("/files/".length())) : media(path.substring("/media/".length()));
                }
                if (bytes == null) {
                    // COS would send a missing object as an XML error document with Code
                    // NoSuchKey. This stub sends only the word as plain text.
                    send(ex, 404, "text/plain", "NoSuchKey".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, contentType(path), bytes);
                }
                return;
            }
            if (path.startsWith("/invite/")) {
                send(ex, 200, "text/html; charset=utf-8", ("<html><body>邀请码 " + path.substring(8) + "</body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> p = params(ex.getRequestHeaders().getFirst("Content-Type"), body);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String route = path.substring(1);
            JsonObject answer = new JsonObject();
            synchronized (this) {
                User user = auth != null && auth.startsWith("Bearer ") ? usersByToken.get(auth.substring(7)) : null;
                try {
                    JsonElement result = route(route, p, user);
                    if (result == null && !known(route)) {
                        send(ex, 404, "application/json", "{\"code\":404,\"msg\":\"接口不存在\"}".getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    answer.addProperty("code", 0);
                    answer.addProperty("msg", "成功");
                    answer.add("data", absolute(result));
                } catch (ApiError e) {
                    answer.addProperty("code", e.code);
                    answer.addProperty("msg", e.getMessage());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", ("{\"code\":500,\"msg\":" + new JsonPrimitive(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Form fields or the top-level members of a JSON object, all as strings (nested values as
     * their JSON text).
     */
    private static Map<String, String> params(String contentType, byte[] body) {
        Map<String, String> p = new HashMap<>();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return p;
        }
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : text.split("&")) {
                int i = pair.indexOf('=');
                try {
                    p.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            return p;
        }
        JsonElement json = GSON.fromJson(text, JsonElement.class);
        if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) {
                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        }
        return p;
    }

    private byte[] media(String name) {
        File f = new File(new File(dir, "media"), name);
        try {
            return !name.contains("..") && f.isFile() ? Files.readAllBytes(f.toPath()) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String contentType(String path) {
        if (path.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (path.endsWith(".png")) {
            return "image/png";
        }
        return path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }

    /**
     * A copy of the answer with every "/media/..." or "/files/..." string made absolute.
     */
    private JsonElement absolute(JsonElement e) {
        if (e == null) {
            return null;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            return s.startsWith("/media/") || s.startsWith("/files/") ? new JsonPrimitive(baseUrl + s) : e;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(absolute(x));
            }
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                o.add(x.getKey(), absolute(x.getValue()));
            }
            return o;
        }
        return e;
    }

    // ---- the API ----

    private static final String[] NULL_ANSWERS = {"public/addUserFeedback", "public/uploadCustomMaterial",
            "apps/faceFusion/ai/album/records/remove", "user/cancelAccount", "user/modifyUserAppSwitch", "capi/bindingInviteCode"};

    private static boolean known(String route) {
        for (String r : NULL_ANSWERS) {
            if (r.equals(route)) {
                return true;
            }
        }
        return false;
    }

    private JsonElement route(String route, Map<String, String> p, User u) {
        boolean open = route.contains("public/") || !route.matches("(user|order|apps)/.*");
        if (!open && u == null) {
            throw new ApiError(401, "登录已过期，请重新登录");
        }
        switch (route) {
            case "user/public/loginByWechat":
                return login("wx:", p);
            case "user/public/loginByHuawei":
                return login("hw:", p);
            case "public/addUserFeedback":
                need(p, "feedbackContent");
                feedback.add(withUser(p, u));
                return null;
            case "public/uploadCustomMaterial":
                need(p, "link");
                materials.add(withUser(p, u));
                return null;
            case "promote/douyin/public/reportActivate":
                reports.add(withUser(p, u));
                return new JsonPrimitive("ok");
            case "public/getUploadTempKey": {
                String key = need(p, "fileName").replaceFirst("^/+", "");
                String token = UUID.randomUUID().toString();
                uploadTokens.add(token);
                JsonObject o = new JsonObject();
                o.addProperty("bucketName", BUCKET);
                o.addProperty("region", "ap-standin");
                o.addProperty("key", key);
                o.addProperty("tmpSecretId", "tmp-id-" + (++seq));
                o.addProperty("tmpSecretKey", "tmp-key-" + seq);
                o.addProperty("sessionToken", token);
                o.addProperty("currentUtcSeconds", System.currentTimeMillis() / 1000);
                o.addProperty("expiredTime", System.currentTimeMillis() / 1000 + 1800);
                return o;
            }
            case "public/getAppProductListV5": {
                JsonArray groups = new JsonArray();
                for (JsonElement type : data.getAsJsonArray("payTypes")) {
                    JsonObject g = new JsonObject();
                    g.add("payTypeStr", type);
                    g.add("productList", products(p));
                    groups.add(g);
                }
                return groups;
            }
            case "public/getAppProductListV4":
                return products(p);
            case "public/getAppInitialData": {
                JsonObject o = new JsonObject();
                o.add("appConfig", data.get("appConfig"));
                o.add("appTabs", data.get("videoTabs"));
                o.add("appTabs2", data.get("photoTabs"));
                o.add("appTabs3", data.get("albumTabs"));
                return o;
            }
            case "apps/faceFusion/public/videoMaterial/list":
                return page(byTab(data.getAsJsonArray("videoTemplates"), data.getAsJsonArray("videoTabs"), p.get("tabId")), p);
            case "apps/faceFusion/public/imageMaterial/list":
                return page(byTab(data.getAsJsonArray("photoTemplates"), data.getAsJsonArray("photoTabs"), p.get("tabId")), p);
            case "apps/faceFusion/public/videoMaterial/recommends":
                return data.getAsJsonArray("videoTemplates");
            case "apps/faceFusion/public/imageMaterial/recommends":
                return data.getAsJsonArray("photoTemplates");
            case "apps/faceFusion/public/ai/album/list":
                return page(byTab(data.getAsJsonArray("albums"), data.getAsJsonArray("albumTabs"), p.get("tabId")), p);
            case "apps/faceFusion/public/ai/album/detail": {
                JsonObject o = new JsonObject();
                o.add("items", find(data.getAsJsonArray("albums"), "albumId", need(p, "albumId"), "相册不存在").get("items"));
                return o;
            }
            case "apps/faceFusion/public/index/swapFace/ai/album/":
                return new JsonArray();

            case "user/getUserInfo":
                return userInfo(u);
            case "user/userAppSwitch": {
                JsonObject o = new JsonObject();
                o.addProperty("isRemoveWaterMark", "true".equals(u.switches.get("15")));
                return o;
            }
            case "user/modifyUserAppSwitch":
                u.switches.put(need(p, "index"), need(p, "switchValue"));
                return null;
            case "user/cancelAccount":
                usersByToken.remove(u.token);
                usersByLogin.values().remove(u);
                return null;
            case "user/credit/consume/record/list": {
                int type = Integer.parseInt(p.getOrDefault("transactionType", "0"));
                JsonArray a = new JsonArray();
                for (int i = u.records.size() - 1; i >= 0; i--) {
                    int change = u.records.get(i).get("modifyCredit").getAsInt();
                    if (type == 0 || Integer.signum(change) == type) {
                        a.add(u.records.get(i));
                    }
                }
                return page(a, p);
            }

            case "apps/faceFusion/make/v3/faceFusionVideo": {
                BufferedImage face = picture(need(p, "userImageUrl"));
                JsonObject t = find(data.getAsJsonArray("videoTemplates"), "id", need(p, "videoId"), "模板不存在");
                charge(u, "视频换脸");
                Task task = task(u, "video", overlay(t.get("videoUrl").getAsString(), face), null);
                JsonObject o = new JsonObject();
                o.addProperty("taskId", task.id);
                o.addProperty("taskStatus", task.status);
                o.addProperty("msg", "处理中");
                return o;
            }
            case "apps/faceFusion/query/make/faceFusionVideo/result": {
                Task task = poll(u, need(p, "taskId"));
                JsonObject o = new JsonObject();
                o.addProperty("taskId", task.id);
                o.addProperty("taskStatus", task.status);
                o.addProperty("videoUrl", task.result);
                return o;
            }
            case "apps/faceFusion/make/v3/faceFusionImage": {
                BufferedImage face = picture(need(p, p.containsKey("userFaceUrl") ? "userFaceUrl" : "userImageUrl"));
                String template = p.get("templateUrl");
                if (template == null) {
                    String id = p.containsKey("imageId") ? p.get("imageId") : need(p, "id");
                    template = find(data.getAsJsonArray("photoTemplates"), "id", id, "模板不存在").get("imageUrl").getAsString();
                }
                BufferedImage base = picture(template);
                charge(u, "图片换脸");
                return record(task(u, "photo", store(swap(base, face)), null));
            }
            case "apps/faceFusion/query/v2/make/faceFusionImage/result":
            case "apps/faceFusion/query/make/custom/faceFusion/result":
                return record(poll(u, p.containsKey("id") ? p.get("id") : need(p, p.containsKey("recordId") ? "recordId" : "taskId")));
            case "apps/faceFusion/make/notConsume/custom/faceFusionImage":
            case "apps/faceFusion/make/notConsume/custom/faceFusionVideo": {
                BufferedImage face = picture(need(p, "userFaceUrl"));
                requireSvip(u);
                String template = need(p, "templateUrl");
                return record(task(u, "custom", route.endsWith("Video") ? overlay(template, face) : store(swap(picture(template), face)), null));
            }

            case "apps/faceFusion/image/process/repair":
            case "apps/faceFusion/image/process/enhance":
            case "apps/faceFusion/image/process/colorize":
            case "apps/faceFusion/image/process/changeAgeOfPhoto": {
                BufferedImage image = picture(need(p, "imageUrl"));
                charge(u, "照片处理");
                JsonObject o = new JsonObject();
                o.addProperty("resultUrl", store(tool(route.substring(route.lastIndexOf('/') + 1), image, "true".equals(p.get("oldOrYoung")))));
                return o;
            }
            case "apps/faceFusion/shortVideo/extract": {
                Matcher m = Pattern.compile("https?://[^\\s，,]+").matcher(need(p, "link"));
                if (!m.find()) {
                    throw new ApiError(400, "未识别到视频链接");
                }
                return new JsonPrimitive(m.group());
            }

            case "apps/faceFusion/make/v3/ai/album": {
                String image = p.containsKey("userImageUrl") ? p.get("userImageUrl") : p.containsKey("imageUrl") ? p.get("imageUrl") : p.get("url");
                if (image == null || image.isEmpty()) {
                    throw new ApiError(400, "缺少人脸图片");
                }
                BufferedImage face = picture(image);
                JsonObject album = find(data.getAsJsonArray("albums"), "albumId", need(p, "albumId"), "相册不存在");
                charge(u, "AI相册");
                JsonArray items = new JsonArray();
                for (JsonElement e : album.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    item.addProperty("imageUrl", store(swap(picture(item.get("imageUrl").getAsString()), face)));
                    items.add(item);
                }
                return album(task(u, "album", image, items));
            }
            case "apps/faceFusion/query/make/ai/album/result":
                return album(poll(u, need(p, "recordId")));
            case "apps/faceFusion/ai/album/records": {
                JsonArray a = new JsonArray();
                List<Task> mine = new ArrayList<>();
                for (Task t : tasks.values()) {
                    if (t.kind.equals("album") && t.userId.equals(u.id)) {
                        mine.add(0, t);
                    }
                }
                for (Task t : mine) {
                    a.add(album(poll(u, t.id)));
                }
                return page(a, p);
            }
            case "apps/faceFusion/ai/album/records/remove": {
                Task t = tasks.get(need(p, "recordId"));
                if (t == null || !t.userId.equals(u.id)) {
                    throw new ApiError(404, "记录不存在");
                }
                tasks.remove(t.id);
                return null;
            }

            case "order/createPreOrder": {
                Order o = new Order();
                o.product = find(data.getAsJsonArray("products"), "productId", need(p, "productId"), "商品不存在");
                o.orderNo = "SO" + System.currentTimeMillis() + (++seq);
                o.userId = u.id;
                orders.put(o.orderNo, o);
                JsonObject r = new JsonObject();
                r.addProperty("orderNo", o.orderNo);
                return r;
            }
            case "order/wechat/payOrder": {
                Order o = order(u, need(p, "orderNo"));
                o.payType = "微信";
                JsonObject r = new JsonObject();
                r.addProperty("appId", "wx-standin");
                r.addProperty("partnerId", "standin-partner");
                r.addProperty("prepayId", "prepay-" + o.orderNo);
                r.addProperty("packageValue", "Sign=WXPay");
                r.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
                r.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                // WeChat Pay expects this field to be a signature computed over the app-payment
                // fields with the merchant's key. Here it is only the hex hash of the order
                // number, so it is not a valid WeChat Pay signature.
                r.addProperty("sign", Integer.toHexString(o.orderNo.hashCode()));
                return r;
            }
            case "order/alipay/payOrder":
            case "order/v2/alipay/payOrder": {
                Order o = order(u, need(p, "orderNo"));
                o.payType = "支付宝";
                JsonObject r = new JsonObject();
                r.addProperty("signType", 1);
                // A real Alipay order string carries sign and sign_type fields computed over its
                // URL-encoded parameters. This body has neither, and its values are not
                // URL-encoded, so the Alipay SDK cannot pay it as a real order.
                r.addProperty("body", "app_id=standin&out_trade_no=" + o.orderNo + "&total_amount=" + o.product.get("payPrice").getAsString()
                        + "&subject=" + o.product.get("productName").getAsString());
                return r;
            }
            case "order/huawei/payOrder":
                order(u, need(p, "orderNo"));
                need(p, "inappPurchaseData");
                throw new ApiError(400, "购买凭证无效");
            case "order/sign/detail": {
                if (u.sign != null) {
                    return u.sign;
                }
                JsonObject r = new JsonObject();
                r.addProperty("productName", "");
                r.addProperty("subscriptionEndTime", "");
                r.addProperty("payTypeStr", "");
                r.addProperty("subscriptionStatus", 0);
                return r;
            }
            case "order/sign/cancel":
                if (u.sign == null || u.sign.get("subscriptionStatus").getAsInt() != 1) {
                    throw new ApiError(404, "暂无自动续费");
                }
                u.sign.addProperty("subscriptionStatus", 0);
                return new JsonPrimitive("ok");

            case "capi/faceIdentify": {
                BufferedImage img = image(need(p, "image"));
                if (img == null) {
                    throw new ApiError(400, "未检测到人脸");
                }
                return new JsonPrimitive(img.getWidth() + "x" + img.getHeight());
            }
            case "capi/compareFace": {
                JsonObject b = GSON.fromJson(need(p, "body"), JsonObject.class);
                BufferedImage a = b.has("image1") ? image(b.get("image1").getAsString()) : null;
                BufferedImage c = b.has("image2") ? image(b.get("image2").getAsString()) : null;
                if (a == null || c == null) {
                    throw new ApiError(400, "图片无法识别");
                }
                return new JsonPrimitive(String.format("%.1f", similarity(a, c)));
            }
            case "capi/checkIdCard":
                if (need(p, "username").trim().isEmpty() || !need(p, "phone").matches("1[3-9]\\d{9}") || !idCard(need(p, "idCard"))) {
                    throw new ApiError(400, "身份信息校验失败");
                }
                return new JsonPrimitive("ok");
            case "capi/imageProcessing": {
                BufferedImage img = p.containsKey("imageUrl") ? picture(p.get("imageUrl")) : image(need(p, "image"));
                if (img == null) {
                    throw new ApiError(400, "图片无法识别");
                }
                return new JsonPrimitive(store(tool("enhance", img, false)));
            }
            case "capi/integral": {
                User me = login(u);
                String stype = need(p, "stype");
                if (!"3".equals(stype)) {
                    int points = data.get("taskIntegral").getAsInt();
                    me.credits += points;
                    record(me, points, "0".equals(stype) ? "签到" : "看视频").addProperty("stype", stype);
                    return new JsonPrimitive("任务已完成");
                }
                JsonObject rule = find(data.getAsJsonArray("convertRules"), "id", need(p, "srId"), "兑换规则不存在");
                int cost = rule.get("integral").getAsInt();
                if (me.credits < cost) {
                    throw new ApiError(23001, "积分不足");
                }
                me.credits -= cost;
                record(me, -cost, "兑换" + rule.get("day").getAsString());
                me.vipExpire = Math.max(me.vipExpire, System.currentTimeMillis()) + rule.get("vipDays").getAsInt() * DAY;
                me.vipLevel = Math.max(me.vipLevel, 1);
                return new JsonPrimitive("兑换成功");
            }
            case "capi/getPromoteUrl": {
                User me = login(u);
                JsonObject r = new JsonObject();
                r.addProperty("inviteUrl", baseUrl + "/invite/" + me.id);
                r.addProperty("videoUrl", "/media/sample.mp4");
                return r;
            }
            case "capi/bindingInviteCode":
                login(u);
                return null;
            case "capi/getUserInfo2": {
                JsonObject r = new JsonObject();
                r.addProperty("integral", login(u).credits);
                return r;
            }
            case "capi/getConvertRule":
                return data.getAsJsonArray("convertRules");
            case "capi/getIntegralRecords": {
                JsonArray a = new JsonArray();
                List<JsonObject> records = login(u).records;
                for (int i = records.size() - 1; i >= 0; i--) { // newest first: the screen reads the first as the latest
                    JsonObject r = records.get(i);
                    if (!r.has("stype") || r.get("stype").getAsString().equals(p.get("noType"))) {
                        continue; // the task screen's records: tasks only, without the type it leaves out
                    }
                    JsonObject o = r.deepCopy();
                    o.addProperty("ctime", r.get("createTime").getAsString());
                    a.add(o);
                }
                return a;
            }
            default:
                Matcher m = Pattern.compile("order/([^/]+)/result").matcher(route);
                if (m.matches()) {
                    Order o = order(u, m.group(1));
                    JsonObject r = new JsonObject();
                    JsonObject result = new JsonObject();
                    result.addProperty("payStatus", o.payStatus);
                    r.add("orderResult", result);
                    r.add("userInfo", userInfo(u));
                    return r;
                }
                return null;
        }
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) {
            throw new ApiError(400, key + "不能为空");
        }
        return v;
    }

    private static User login(User u) {
        if (u == null) {
            throw new ApiError(401, "登录已过期，请重新登录");
        }
        return u;
    }

    private static Map<String, String> withUser(Map<String, String> p, User u) {
        Map<String, String> m = new HashMap<>(p);
        if (u != null) {
            m.put("userId", u.id);
        }
        return m;
    }

    private static JsonObject find(JsonArray list, String key, String value, String missing) {
        for (JsonElement e : list) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(404, missing);
    }

    /**
     * The first tab of a list is "all"; other tabs keep the entries marked with their tabId.
     */
    private static JsonArray byTab(JsonArray items, JsonArray tabs, String tabId) {
        if (tabId == null || tabId.isEmpty() || tabId.equals(tabs.get(0).getAsJsonObject().get("tabId").getAsString())) {
            return items;
        }
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            if (tabId.equals(e.getAsJsonObject().get("tabId").getAsString())) {
                a.add(e);
            }
        }
        return a;
    }

    private static JsonArray page(JsonArray items, Map<String, String> p) {
        int num = Math.max(1, Integer.parseInt(p.getOrDefault("pageNum", "1")));
        int size = Math.max(1, Integer.parseInt(p.getOrDefault("pageSize", "10")));
        JsonArray a = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(items.size(), num * size); i++) {
            a.add(items.get(i));
        }
        return a;
    }

    private JsonArray products(Map<String, String> p) {
        int type = Integer.parseInt(p.getOrDefault("productType", "1"));
        JsonPrimitive place = new JsonPrimitive(Integer.parseInt(p.getOrDefault("showPlaceType", "3")));
        JsonArray a = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("productType").getAsInt() == type && o.getAsJsonArray("showPlaceTypes").contains(place)) {
                a.add(o);
            }
        }
        return a;
    }

    // ---- users, points, tasks, orders ----

    private JsonObject login(String kind, Map<String, String> p) {
        String key = kind + need(p, "code");
        User u = usersByLogin.get(key);
        if (u == null) {
            u = new User();
            u.id = String.valueOf(100000 + usersByLogin.size() + 1 + seq++);
            u.nickname = "用户" + u.id;
            u.registerTime = now(System.currentTimeMillis());
            usersByLogin.put(key, u);
        }
        usersByToken.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(u.token, u);
        JsonObject o = new JsonObject();
        o.addProperty("jwt", u.token);
        o.add("userInfo", userInfo(u));
        return o;
    }

    private User findUser(String id) {
        for (User u : usersByLogin.values()) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    private static boolean vip(User u) {
        return u.vipExpire > System.currentTimeMillis();
    }

    private JsonObject userInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.id);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", "/media/sample.jpg");
        o.addProperty("email", "");
        o.addProperty("registerTime", u.registerTime);
        o.addProperty("remainNum", u.credits);
        o.addProperty("vipLevel", vip(u) ? u.vipLevel : 0);
        o.addProperty("memberStatus", vip(u) ? 1 : 0);
        o.addProperty("memberStatusStr", vip(u) ? "会员" : "非会员");
        if (vip(u)) {
            o.addProperty("memberExpireTime", u.vipExpire);
        }
        o.addProperty("memberExpireTimeStr", vip(u) ? now(u.vipExpire) : "");
        o.addProperty("sex", 0);
        o.addProperty("sexStr", "未知");
        o.addProperty("status", 1);
        o.addProperty("statusStr", "正常");
        return o;
    }

    private static String now(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static JsonObject record(User u, int change, String detail) {
        JsonObject r = new JsonObject();
        r.addProperty("modifyCredit", change);
        r.addProperty("createTime", now(System.currentTimeMillis()));
        r.addProperty("detail", detail);
        u.records.add(r);
        return r;
    }

    /**
     * VIP members make for free; others pay one point, and with none left get 23001.
     */
    private static void charge(User u, String what) {
        if (vip(u)) {
            return;
        }
        if (u.credits <= 0) {
            throw new ApiError(23001, "次数不足，请开通会员");
        }
        u.credits--;
        record(u, -1, what);
    }

    /**
     * Custom material is for SVIP members (vipLevel 5 and up), unless the audit switch is on.
     */
    private void requireSvip(User u) {
        JsonObject cfg = data.getAsJsonObject("appConfig");
        boolean audit = cfg.get("auditSwitch").getAsBoolean() && !cfg.get("hasNewVersion").getAsBoolean();
        if (!audit && !(vip(u) && u.vipLevel >= 5)) {
            throw new ApiError(23001, "请开通超级会员");
        }
    }

    private Task task(User u, String kind, String result, JsonArray items) {
        Task t = new Task();
        t.id = "T" + System.currentTimeMillis() + (++seq);
        t.userId = u.id;
        t.kind = kind;
        t.result = result;
        t.items = items;
        tasks.put(t.id, t);
        return t;
    }

    /**
     * A task is made (status 1) when created and done (status 4) from the next read on.
     */
    private Task poll(User u, String id) {
        Task t = tasks.get(id);
        if (t == null || !t.userId.equals(u.id)) {
            throw new ApiError(404, "任务不存在");
        }
        t.status = 4;
        return t;
    }

    private static JsonObject record(Task t) {
        JsonObject o = new JsonObject();
        o.addProperty("recordId", t.id);
        o.addProperty("taskStatus", t.status);
        if (t.status == 4) {
            o.addProperty("result", t.result);
        }
        return o;
    }

    private static JsonObject album(Task t) {
        JsonObject o = new JsonObject();
        o.addProperty("recordId", t.id);
        o.addProperty("taskStatus", t.status);
        o.add("items", t.status == 4 ? t.items : new JsonArray());
        return o;
    }

    private Order order(User u, String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || !o.userId.equals(u.id)) {
            throw new ApiError(404, "订单不存在");
        }
        return o;
    }

    // ---- pictures and id numbers ----

    private static BufferedImage image(String base64) {
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * A picture of this server's (an upload or a media file, by URL or path); 400 when it can't be read.
     */
    private BufferedImage picture(String url) {
        byte[] bytes = file(url);
        BufferedImage img = null;
        try {
            img = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            // unreadable, as below
        }
        if (img == null) {
            throw new ApiError(400, "图片无法识别");
        }
        return img;
    }

    private byte[] file(String url) {
        String path = url.startsWith(baseUrl) ? url.substring(baseUrl.length()) : url;
        return path.startsWith("/files/") ? files.get(path.substring(7)) : path.startsWith("/media/") ? media(path.substring(7)) : null;
    }

    /**
     * Keeps a made file as an upload is kept; its path under /files.
     */
    private String store(byte[] bytes, String ext) {
        String key = BUCKET + "/made/" + UUID.randomUUID() + ext;
        files.put(key, bytes);
        return "/files/" + key;
    }

    private String store(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return store(out.toByteArray(), ".jpg");
    }

    /**
     * The template's picture with the face drawn into its middle, half the template's width wide.
     */
    private static BufferedImage swap(BufferedImage template, BufferedImage face) {
        BufferedImage out = new BufferedImage(template.getWidth(), template.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(template, 0, 0, null);
        int w = template.getWidth() / 2, h = w * face.getHeight() / face.getWidth();
        g.drawImage(face, (template.getWidth() - w) / 2, (template.getHeight() - h) / 2, w, h, null);
        g.dispose();
        return out;
    }

    /**
     * The template's video with the face laid over its middle as swap() draws it, made by Debian's
     * ffmpeg and stored.
     */
    private String overlay(String video, BufferedImage face) {
        byte[] bytes = file(video);
        try {
            File in = File.createTempFile("template", ".mp4"), img = File.createTempFile("face", ".png"), out = File.createTempFile("made", ".mp4");
            Files.write(in.toPath(), bytes == null ? new byte[0] : bytes);
            ImageIO.write(face, "png", img);
            int status = new ProcessBuilder("/usr/bin/ffmpeg", "-v", "error", "-y", "-i", in.getPath(), "-i", img.getPath(), "-filter_complex",
                    "[1][0]scale2ref=iw/2:ow/mdar[f][v];[v][f]overlay=(W-w)/2:(H-h)/2", "-pix_fmt", "yuv420p", out.getPath()).inheritIO().start().waitFor();
            byte[] made = Files.readAllBytes(out.toPath());
            in.delete();
            img.delete();
            out.delete();
            if (status != 0) {
                throw new ApiError(400, "视频无法识别");
            }
            return store(made, ".mp4");
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The photo tools by name, as plain picture operations: repair smooths (3x3 mean) noise and thin
     * scratches away; enhance raises the contrast and sharpens; colorize gives the luminance a warm
     * tint; change age makes older greyer and yellowed, younger smoother and brighter.
     */
    private static BufferedImage tool(String name, BufferedImage photo, boolean older) {
        BufferedImage img = new BufferedImage(photo.getWidth(), photo.getHeight(), BufferedImage.TYPE_INT_RGB);
        img.createGraphics().drawImage(photo, 0, 0, null);
        float n = 1 / 9f;
        if (name.equals("repair") || name.equals("changeAgeOfPhoto") && !older) {
            img = new ConvolveOp(new Kernel(3, 3, new float[]{n, n, n, n, n, n, n, n, n}), ConvolveOp.EDGE_NO_OP, null).filter(img, null);
        }
        if (name.equals("enhance")) {
            img = new RescaleOp(1.5f, -64, null).filter(img, null);
            img = new ConvolveOp(new Kernel(3, 3, new float[]{0, -1, 0, -1, 5, -1, 0, -1, 0}), ConvolveOp.EDGE_NO_OP, null).filter(img, null);
        }
        for (int x = 0; x < img.getWidth() && (name.equals("colorize") || name.equals("changeAgeOfPhoto")); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                int c = img.getRGB(x, y), r = c >> 16 & 255, g = c >> 8 & 255, b = c & 255, l = (r * 3 + g * 6 + b) / 10;
                if (name.equals("colorize")) {
                    r = l + 40;
                    g = l + 10;
                    b = l - 30;
                } else if (older) {
                    r = (r + l) / 2 + 30;
                    g = (g + l) / 2 + 20;
                    b = (b + l) / 2 - 20;
                } else {
                    r += 25;
                    g += 25;
                    b += 25;
                }
                img.setRGB(x, y, clamp(r) << 16 | clamp(g) << 8 | clamp(b));
            }
        }
        return img;
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    /**
     * 0-100 from the average hashes (8x8 grey) of both pictures.
     */
    private static double similarity(BufferedImage a, BufferedImage b) {
        long ha = hash(a), hb = hash(b);
        return 100.0 * (64 - Long.bitCount(ha ^ hb)) / 64;
    }

    private static long hash(BufferedImage img) {
        int[] grey = new int[64];
        long sum = 0;
        for (int i = 0; i < 64; i++) {
            int rgb = img.getRGB((i % 8) * img.getWidth() / 8, (i / 8) * img.getHeight() / 8);
            grey[i] = ((rgb >> 16 & 255) + (rgb >> 8 & 255) + (rgb & 255)) / 3;
            sum += grey[i];
        }
        long h = 0;
        for (int i = 0; i < 64; i++) {
            if (grey[i] * 64L >= sum) {
                h |= 1L << i;
            }
        }
        return h;
    }

    /**
     * 18 characters with the mainland check digit.
     */
    private static boolean idCard(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int s = 0;
        for (int i = 0; i < 17; i++) {
            s += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(s % 11) == Character.toUpperCase(id.charAt(17));
    }
}
