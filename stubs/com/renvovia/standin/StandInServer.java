// Stand-in for the app's backend (shared notes/api.md): an in-memory HTTP server that keeps what the app sends, and what a seed gives it, and answers from that.
package com.renvovia.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.renvovia.standin.StandInRequest.number;
import static com.renvovia.standin.StandInRequest.text;

/**
 * Start with {@link #start(int)}, load data with {@link #seed(String)} or {@link #seed(File)}. In seed and stored
 * values the text "${BASE}" stands for {@link #baseUrl()}, so image URLs can point at files this server serves.
 */
public class StandInServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final int PAGE_SIZE = 20;
    private static final String BASE = "${BASE}";

    /** The kinds of records kept, each with the field holding its key. */
    private static final Map<String, String> KEYS = new LinkedHashMap<String, String>();
    static {
        String[] pairs = {"accounts", "AccountSN", "cases", "CaseSN", "orders", "OrderID", "reviews", "ReviewSN",
                "notifies", "NotifySN", "news", "NewsSN", "plots", "PlotSN", "steps", "StepSN", "cents", "CentSN",
                "invites", "InviteSN", "standardPackages", "id", "plannerPackages", "PackageSN"};
        for (int i = 0; i < pairs.length; i += 2) KEYS.put(pairs[i], pairs[i + 1]);
    }
    private static final Set<String> NUMBER_KEYS = new HashSet<String>(List.of("AccountSN", "CaseSN", "NotifySN"));

    private static final String LOGIN = "Token Stamp AccountType:i AccountSN:i A1SN:i A2SN:i A3SN:i ImageUrl AliasName CateXName SignNote isVIP:i isStart:i Jump:i";
    private static final String CASE = "CaseSN:i CaseTitle Note ClickAmt:i LikeAmt:i CentAmt:i ImageUrl";
    private static final String PERSON = "AliasName ImageUrl NaturUrl SexyType:i SignNote A1Name A2Name A3Name AmigoAmt:i FansAmt:i IsAmigoed:i IsCrossed:i";
    private static final String SOLOR = "A1Name A2Name A3Name AliasName AmigoAmt:i FansAmt:i Cases:a CateXName TrueName Profile SexyType:i ImageUrl NaturUrl IsAmigoed:i IsCrossed:i Cost ServiceCity ServiceDescription TotalScore ProfessionScore CommunicationScore OnTimeScore ReviewCount:i isStart:i isVIP:i";
    private static final String EDIT = "TrueName Email Mobile Profile SexyType:i CateXSN:i CateXs:a A1SN:i A2SN:i A3SN:i A1Name A2Name A3Name ImageUrl Cost ServiceCity ServiceDescription isStart:i isVIP:i";
    private static final String SELLER = "SellerName ReleName AliasName Address Phone Faxnb Profile ImageUrl NaturUrl A1Name A2Name A3Name AmigoAmt:i FansAmt:i IsAmigoed:i IsCrossed:i Cases:a";
    private static final String AMIGO = "AccountSN:i AccountType:i ImageUrl AliasName Note IsCrossed:i";
    private static final String ORDER = "OrderID TrueName Phone Address CreateTime CloseTime ExecDate status:i Solors:a";
    private static final String ORDER_SOLOR = "AccountSN:i AliasName TrueName CateXName Cost ImageUrl SexyType:i isStar:i isVIP:i Days:a CustomDays:a OrderDays:a";
    private static final String REVIEW = "ReviewSN RevContent ParentSN CreaterType:i CreaterSN:i AliasName ImageUrl CreateTime ReviewImages:a";
    private static final String INVITE = "CreateTime PlotSN AccountType:i AccountSN:i ImageUrl Note AliasName";
    private static final String NOTIFY = "NotifySN:i NotifyType:i ImageUrl NotifyTitle SubTitle CreateTime";
    private static final String NEWS = "NewsSN NewsTitle NewsType:i CateXName CreateTime ImageUrl NewsNote Source Summary Images:a";
    private static final String PLOT = "PlotSN PlotTitle AccountSN:i AliasName ImageUrl SignNote Status:i";
    private static final String PLOT_DETAIL = "PlotSN PlotTitle PlannerSN:i CanEdit:i Status:i AmigoAmt:i SolorAmt:i SellerAmt:i CreateDate CreateWeek:i EndDate EndWeek:i Steps:a";
    private static final String STEP = "StepSN StepTitle Note StepStatus:i IsToped:i SortID:i CentAmt:i CentLatest:i CreateDate CreateWeek:i EndDate EndWeek:i TipsTime TipsType:i ImageUrl Images:a";
    private static final String STEP_COMMON = "PlotSN StepSN StepTitle StepStatus:i CanEdit:i ImageUrl";
    private static final String STEP_EDIT = "PlotSN StepSN StepTitle Note EndTime ImageUrl TipsType:i StepStatus:i CanEdit:i";
    private static final String IMAGE = "ImageSN ImageUrl";
    private static final String VOTE = "VoteSN VoteTitle VoteType:i VoteAmt:i CreateTime Image1 Image2 Image3 Image4 Items:a";
    private static final String CENT = "CentSN AccountSN:i AccountType:i AliasName ImageUrl TextNote At2SN:i AtNote AtCode ParentSN NiceAmt:i CreateTime";
    private static final String PUSH_SELLER = "AccountSN:i SellerName CateXName CateXSNs Profile ImageUrl PushSN CreateTime";
    private static final String PUSH_SOLOR = "AccountSN:i AliasName CateXName A2Name SignNote FansAmt:i ImageUrl PushSN CreateTime";
    private static final String PUSH_NEWS = "NewsSN NewsTitle NewsType:i Summary ImageUrl PushSN CreateTime";
    private static final String PUSH_PLUGIN = "PluginSN:i PluginTitle PluginType:i ImageUrl PushSN CreateTime";
    private static final String PLOT_AMIGO = "AccountSN:i AccountType:i AliasName ImageUrl Note RoleType:i SignNote";
    private static final String SP_INFO = "id AccountSN:i Name Remark Price:f PreferentialPrice:f ImgUrl";
    private static final String SP_IMG = "id PackageID ImgUrl Flag:i";
    private static final String SP_ITEM = "id PackageID PID Number:i Type:i Price:f TypeName";
    private static final String SP_SOLOR = "id Price:f ImageUrl SolorLevelText CateXSN:i SolorTypeName SolorRemark";
    private static final String SOLOR_PUSH = "AccountSN:i PushSN AliasName CateXName A2Name SignNote FansAmt:i ImageUrl isStart:i isVIP:i";
    private static final String SOLOR_SEARCH = "AccountSN:i AliasName A2Name SignNote FansAmt:i ImageUrl Cost CateXName isStart:i isVIP:i";
    private static final String PLANNER_PACKAGE = "PackageSN Name Cost BestPrice AccountSN:i AliasName ImageUrl SignNote Solors:a";
    private static final String PLANNER_PACKAGE_SOLOR = "AccountSN:i AliasName TrueName CateXName CateXSN:i Cost:f ImageUrl isStar:i isVIP:i ClickAmt:i LikeAmt:i PlanAmt:i Profile";

    /** Thrown by a handler to answer with the error envelope and this message. */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    interface Route {
        JsonElement handle(StandInRequest r) throws Exception;
    }

    private final Map<String, Route> routes = new HashMap<String, Route>();
    private final Map<String, Map<String, JsonObject>> store = new HashMap<String, Map<String, JsonObject>>();
    private final Set<String> follows = new LinkedHashSet<String>(); // "from>to"
    private final Map<String, JsonObject> schedules = new HashMap<String, JsonObject>(); // "AccountSN|yyyy/M"
    private final Map<String, String> sessions = new HashMap<String, String>(); // Token -> AccountSN
    private final Map<String, JsonObject> pending = new HashMap<String, JsonObject>(); // register/loss Token -> {AccountID, Kind, Verified}
    private final Map<String, String> smsCodes = new HashMap<String, String>(); // phone -> last code sent
    private final Set<String> hiddenNotifies = new HashSet<String>(); // "AccountSN|NotifySN"
    private final Map<String, Integer> seenCents = new HashMap<String, Integer>(); // "AccountSN|StepSN" -> comments seen
    private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
    private final AtomicLong fileCount = new AtomicLong();
    private final Random random = new Random();
    private JsonObject dict = new JsonObject();
    private JsonElement version = JsonNull.INSTANCE;
    private long nextSN = 1;
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    public StandInServer() {
        for (String kind : KEYS.keySet()) store.put(kind, new LinkedHashMap<String, JsonObject>());
        routes();
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        if (args.length > 1) server.seed(new File(args[1]));
        System.out.println("StandInServer listening on " + server.baseUrl());
    }

    /**
     * Listens on 127.0.0.1 (port 0 = any free port) and returns the base URL "http://127.0.0.1:PORT", without a
     * trailing slash like the app's own server constants (the app appends "/api/...", and "//api" is a bad request).
     */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** The last SMS code sent to this phone by register1/loss1 (null if none). */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The number of records of a kind kept now (e.g. "standardPackages", drafts included). */
    public synchronized int count(String kind) {
        return store.get(kind).size();
    }

    public void seed(File file) throws IOException {
        seed(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Adds the records of a seed: arrays "accounts", "cases", "orders", "reviews", "notifies", "news", "plots" (with
     * "Members" and "Steps"), "steps", "cents", "invites", "standardPackages", "plannerPackages"; "follows" as
     * [[from, to]]; "schedules" as [{AccountSN, Date "yyyy/M", CustomDays, Note}]; "dict" (CateXs, Area1s..3s,
     * SPSolorTypes, PackageItems, Iconics, Advs); "version"; "files" as {name: base64} served under baseUrl + "/files/".
     */
    public synchronized void seed(String json) {
        JsonObject seed = JsonParser.parseString(json).getAsJsonObject();
        for (String kind : KEYS.keySet()) {
            if (seed.has(kind)) for (JsonElement e : seed.getAsJsonArray(kind)) put(kind, e.getAsJsonObject().deepCopy());
        }
        for (JsonObject plot : all("plots")) {
            if (plot.has("Steps")) {
                int sort = 1;
                for (JsonElement e : plot.getAsJsonArray("Steps")) {
                    JsonObject step = e.getAsJsonObject().deepCopy();
                    step.addProperty("PlotSN", str(plot, "PlotSN"));
                    if (!has(step, "SortID")) step.addProperty("SortID", sort);
                    sort++;
                    put("steps", step);
                }
                plot.remove("Steps");
            }
        }
        if (seed.has("follows")) {
            for (JsonElement e : seed.getAsJsonArray("follows")) {
                follows.add(text(e.getAsJsonArray().get(0)) + ">" + text(e.getAsJsonArray().get(1)));
            }
        }
        if (seed.has("schedules")) {
            for (JsonElement e : seed.getAsJsonArray("schedules")) {
                JsonObject entry = e.getAsJsonObject();
                JsonObject month = schedule(str(entry, "AccountSN"), str(entry, "Date"));
                if (entry.has("CustomDays")) month.add("CustomDays", entry.get("CustomDays").deepCopy());
                if (entry.has("Note")) month.addProperty("Note", str(entry, "Note"));
            }
        }
        if (seed.has("dict")) for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("dict").entrySet()) dict.add(e.getKey(), e.getValue());
        if (seed.has("version")) version = seed.get("version");
        if (seed.has("files")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("files").entrySet()) {
                files.put(e.getKey(), Base64.getMimeDecoder().decode(e.getValue().getAsString()));
            }
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                String name = path.substring(7);
                String type = URLConnection.guessContentTypeFromName(name);
                send(exchange, 200, type == null ? "application/octet-stream" : type, files.get(name));
                return;
            }
            Route route = routes.get(normalize(path));
            if (route == null) {
                send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject envelope;
            synchronized (this) {
                try {
                    envelope = envelope("OK", "", route.handle(StandInRequest.read(exchange, this::storeFile)));
                } catch (Fail fail) {
                    envelope = envelope("ERROR", fail.getMessage(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                    envelope = envelope("ERROR", "服务器异常: " + e, null);
                }
            }
            String body = GSON.toJson(envelope).replace(BASE, baseUrl);
            send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject envelope(String code, String message, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("Code", code);
        envelope.addProperty("Message", message);
        envelope.add("Data", data == null ? JsonNull.INSTANCE : data);
        return envelope;
    }

    private String storeFile(String fileName, byte[] content) {
        int dot = fileName.lastIndexOf('.');
        String name = "u" + fileCount.incrementAndGet() + (dot >= 0 ? fileName.substring(dot).toLowerCase() : ".jpg");
        files.put(name, content);
        return BASE + "/files/" + name;
    }

    private static String normalize(String path) {
        String key = path.toLowerCase();
        return key.endsWith("/") && key.length() > 1 ? key.substring(0, key.length() - 1) : key;
    }

    private void on(String path, Route route) {
        routes.put(normalize(path), route);
    }

    // ------------------------------------------------------------------ routes (notes/api.md section 3)

    private void routes() {
        // 3.1 app and account
        on("/api/manu/solorversion", r -> version.isJsonNull() ? null : version.deepCopy());
        on("/api/account/solorlogin/", r -> {
            JsonObject account = byPhone(r.s("AccountID"));
            if (account == null || r.s("Loginpass").isEmpty() || !str(account, "Password").equalsIgnoreCase(r.s("Loginpass"))) {
                throw new Fail("用户名或密码错误");
            }
            return login(account);
        });
        on("/api/account/register1/", r -> {
            if (r.s("AccountID").isEmpty()) throw new Fail("请输入手机号");
            if (byPhone(r.s("AccountID")) != null) throw new Fail("该手机号已注册");
            return obj("Token", sendCode(r.s("AccountID"), "register"));
        });
        on("/api/account/register2/", r -> {
            JsonObject flow = flow(r, "register");
            checkCode(flow, r.s("Code"));
            flow.addProperty("Verified", true);
            return obj("Token", r.s("Token"));
        });
        on("/api/solor/inforcreate/", r -> obj("CateXs", dictList("CateXs")));
        on("/api/dict/arealist/", r -> obj("Area1s", dictList("Area1s"), "Area2s", dictList("Area2s"), "Area3s", dictList("Area3s")));
        on("/api/solor/inforcreatew/", r -> {
            JsonObject flow = flow(r, "register");
            if (!flow.has("Verified") || r.has("Code")) checkCode(flow, r.s("Code"));
            String phone = str(flow, "AccountID");
            if (byPhone(phone) != null) throw new Fail("该手机号已注册");
            if (r.s("Password").isEmpty()) throw new Fail("请输入密码");
            JsonObject account = obj("AccountID", phone, "AccountType", r.has("AccountType") ? r.i("AccountType") : 2);
            copy(r, account, "Password", "TrueName", "AliasName", "Email", "Mobile", "SexyType", "Profile", "CateXSN", "A1SN", "A2SN", "A3SN");
            account.addProperty("ImageUrl", image(r, "ImageUrl", ""));
            put("accounts", account);
            pending.remove(r.s("Token"));
            return login(account);
        });
        on("/api/account/loss1/", r -> {
            if (byPhone(r.s("AccountID")) == null) throw new Fail("该手机号未注册");
            return obj("Token", sendCode(r.s("AccountID"), "loss"));
        });
        on("/api/account/loss2/", r -> {
            JsonObject flow = flow(r, "loss");
            checkCode(flow, r.s("Code"));
            pending.remove(r.s("Token"));
            return login(byPhone(str(flow, "AccountID")));
        });
        on("/api/account/pass/", r -> {
            JsonObject me = me(r);
            if (r.s("Password").isEmpty()) throw new Fail("请输入密码");
            me.addProperty("Password", r.s("Password"));
            return null;
        });

        // 3.2 profiles and follows
        on("/api/solor/getdetail/", r -> {
            JsonObject detail = pick(profile(target(r), viewer(r)), SOLOR);
            // the cases a page of 20 at a time, as the request's Page asks (all cases without one)
            detail.add("Cases", picks(page(casesOf(str(target(r), "AccountSN")), r), CASE));
            return detail;
        });
        on("/api/solor/inforEditV3", r -> {
            JsonObject profile = profile(me(r), null);
            profile.add("CateXs", dictList("CateXs"));
            return pick(profile, EDIT);
        });
        on("/api/solor/InforEditWV3", r -> {
            JsonObject me = me(r);
            copy(r, me, "TrueName", "Email", "Mobile", "SexyType", "Profile", "CateXSN", "A1SN", "A2SN", "A3SN",
                    "ServiceCity", "ServiceDescription", "Cost");
            me.addProperty("ImageUrl", image(r, "ImageUrl", str(me, "ImageUrl")));
            for (int n = 1; n <= 3; n++) me.remove("A" + n + "Name");
            me.remove("CateXName");
            return null;
        });
        on("/api/person/detail/", r -> obj("Person", pick(profile(target(r), viewer(r)), PERSON)));
        on("/api/planner/detail/", r -> {
            JsonObject planner = target(r);
            return obj("Person", pick(profile(planner, viewer(r)), PERSON),
                    "Planner", obj("Note", has(planner, "Note") ? str(planner, "Note") : str(planner, "Profile"), "TrueName", str(planner, "TrueName")));
        });
        on("/api/seller/detail/", r -> pick(profile(target(r), viewer(r)), SELLER));
        on("/api/amigo/amigow/", r -> {
            String me = str(me(r), "AccountSN"), target = str(target(r), "AccountSN");
            if (me.equals(target)) throw new Fail("不能关注自己");
            if (!follows.remove(me + ">" + target)) follows.add(me + ">" + target);
            JsonObject view = profile(need("accounts", target, "用户不存在"), me(r));
            return obj("IsAmigoed", num(view, "IsAmigoed"), "IsCrossed", num(view, "IsCrossed"));
        });
        on("/api/amigo/amigolist/", r -> obj("Amigos", amigos(r, true)));
        on("/api/amigo/fanslist/", r -> obj("Amigos", amigos(r, false)));

        // 3.3 cases
        on("/api/case/list/", r -> obj("Cases", picks(page(casesOf(str(me(r), "AccountSN")), r), CASE + " IsToped:i")));
        on("/api/case/topw/", r -> {
            JsonObject item = ownCase(r);
            item.addProperty("IsToped", r.has("IsToped") ? r.i("IsToped") : 2);
            item.addProperty("_top", nextSN++);
            return null;
        });
        on("/api/case/removew/", r -> {
            store.get("cases").remove(str(ownCase(r), "CaseSN"));
            return null;
        });
        on("/api/case/detail/", r -> {
            JsonObject item = need("cases", r.s("CaseSN"), "案例不存在");
            item.addProperty("ClickAmt", num(item, "ClickAmt") + 1);
            return pick(item, CASE + " Images:a");
        });
        on("/api/case/likew/", r -> {
            JsonObject item = need("cases", r.s("CaseSN"), "案例不存在");
            item.addProperty("LikeAmt", num(item, "LikeAmt") + 1);
            return null;
        });
        on("/api/case/createw/", r -> {
            JsonObject me = me(r);
            if (r.s("CaseTitle").isEmpty()) throw new Fail("请输入案例标题");
            JsonObject item = obj("AccountSN", num(me, "AccountSN"), "IsToped", 1);
            copy(r, item, "CaseTitle", "Note", "CateXSN");
            JsonArray images = new JsonArray();
            for (String url : r.numberedFiles("ImageUrl")) images.add(obj("ImageSN", nextSN++, "ImageUrl", url));
            item.add("Images", images);
            item.addProperty("ImageUrl", images.size() > 0 ? str(images.get(0).getAsJsonObject(), "ImageUrl") : "");
            put("cases", item);
            return null;
        });
        for (String action : new String[]{"list", "topw", "removew", "detail", "createw"}) {
            routes.put(normalize("/api/PlannerCase/" + action), routes.get(normalize("/api/case/" + action)));
        }

        // 3.4 schedule
        on("/api/Solor/GetSolorSchedule", r -> {
            String account = r.i("AccountSN") != 0 ? r.s("AccountSN") : str(me(r), "AccountSN");
            JsonObject month = schedule(account, r.s("Date"));
            JsonArray orderDays = orderDays(account, r.s("Date"));
            TreeSet<Integer> days = new TreeSet<Integer>();
            for (JsonElement e : month.getAsJsonArray("CustomDays")) days.add(e.getAsInt());
            for (JsonElement e : orderDays) days.add(e.getAsInt());
            return obj("AccountSN", (int) number(new JsonPrimitive(account)), "Date", r.s("Date"), "CustomDays",
                    month.get("CustomDays").deepCopy(), "OrderDays", orderDays, "Days", GSON.toJsonTree(days), "Note", str(month, "Note"));
        });
        on("/api/Solor/SetSolorSchedule", r -> {
            String account = str(me(r), "AccountSN");
            int busy = r.has("isBusy") ? r.i("isBusy") : 2;
            for (String date : r.list("Dates")) {
                List<Integer> ymd = ints(date);
                if (ymd.size() < 3) continue;
                JsonArray days = schedule(account, ymd.get(0) + "/" + ymd.get(1)).getAsJsonArray("CustomDays");
                JsonPrimitive day = new JsonPrimitive(ymd.get(2));
                if (busy == 2 && !days.contains(day)) days.add(day);
                if (busy == 1) while (days.remove(day)) ;
                List<JsonElement> sorted = new ArrayList<JsonElement>(days.asList());
                sorted.sort(Comparator.comparingInt(JsonElement::getAsInt));
                for (int i = 0; i < sorted.size(); i++) days.set(i, sorted.get(i));
            }
            return null;
        });
        on("/api/Solor/SaveScheduleNote", r -> {
            schedule(str(me(r), "AccountSN"), r.s("Date")).addProperty("Note", r.s("Note"));
            return null;
        });

        // 3.5 orders and reviews
        on("/api/Order/GetSolorOrders", r -> {
            String me = str(me(r), "AccountSN");
            List<JsonObject> orders = new ArrayList<JsonObject>();
            for (JsonObject order : newest(all("orders"))) if (involved(order, me)) orders.add(orderView(order));
            return obj("OrderList", picks(orders, ORDER));
        });
        on("/api/Order/ConfirmOrder", r -> {
            JsonObject order = need("orders", r.s("OrderID"), "订单不存在");
            if (!involved(order, str(me(r), "AccountSN"))) throw new Fail("无权操作该订单");
            if (num(order, "status") != 3) throw new Fail("订单当前状态不能确认");
            order.addProperty("status", 4);
            return null;
        });
        on("/api/Order/GetSolorOrderDetail", r -> pick(orderView(need("orders", r.s("OrderID"), "订单不存在")), ORDER));
        on("/api/review/GetSolorReviews/", r -> reviews(r, REVIEW + " OrderID"));
        on("/api/review/getplannerreviews/", r -> reviews(r, REVIEW));

        // 3.6 messages and news
        on("/api/msg/stamplist/", r -> {
            String me = str(me(r), "AccountSN");
            int talkAt = 0;
            for (JsonObject cent : all("cents")) if (str(cent, "At2SN").equals(me) && !str(cent, "AccountSN").equals(me)) talkAt++;
            return obj("NotifyAmt", notifiesFor(me).size(), "ApplyAmt", 0, "TalkAtAmt", talkAt,
                    "InviteAmt", invitesFor(me).size(), "CentAmt", 0);
        });
        on("/api/msg/invitelist/", r -> {
            JsonObject me = me(r);
            List<JsonObject> items = new ArrayList<JsonObject>();
            for (JsonObject invite : page(invitesFor(str(me, "AccountSN")), r)) {
                JsonObject inviter = get("accounts", str(invite, "AccountSN"));
                JsonObject item = invite.deepCopy();
                fill(item, inviter, "AccountType", "ImageUrl", "AliasName");
                items.add(item);
            }
            return obj("Msgs", picks(items, INVITE));
        });
        on("/api/msg/handlew/", r -> {
            JsonObject me = me(r);
            JsonObject invite = null;
            for (JsonObject item : invitesFor(str(me, "AccountSN"))) if (str(item, "PlotSN").equals(r.s("PlotSN"))) invite = item;
            if (invite == null) throw new Fail("邀请不存在或已处理");
            store.get("invites").remove(str(invite, "InviteSN"));
            JsonObject plot = need("plots", r.s("PlotSN"), "婚礼不存在");
            if (r.i("Status") == 1 && !inPlot(plot, str(me, "AccountSN"))) {
                array(plot, "Members").add(obj("AccountSN", num(me, "AccountSN"), "RoleType", num(me, "AccountType")));
            }
            return null;
        });
        on("/api/msg/notifylist/", r -> obj("Notifies", picks(page(notifiesFor(str(me(r), "AccountSN")), r), NOTIFY)));
        on("/api/msg/delmynotify", r -> {
            String me = str(me(r), "AccountSN");
            need("notifies", r.s("NotifySN"), "广播不存在");
            hiddenNotifies.add(me + "|" + r.s("NotifySN"));
            return null;
        });
        on("/api/msg/notifydetail/", r -> pick(need("notifies", r.s("NotifySN"), "广播不存在"), NOTIFY + " Note LinkUrl NaturUrl"));
        on("/api/sight/newsdetail/", r -> pick(need("news", r.has("NewSN") ? r.s("NewSN") : r.s("NewsSN"), "资讯不存在"), NEWS));

        // 3.7 wedding plots, steps, votes, comments
        on("/api/plot/plotlist/", r -> {
            String me = str(me(r), "AccountSN");
            List<JsonObject> plots = new ArrayList<JsonObject>();
            for (JsonObject plot : newest(all("plots"))) {
                if (!inPlot(plot, me)) continue;
                JsonObject item = plot.deepCopy();
                fill(item, get("accounts", str(plot, "AccountSN")), "AliasName", "ImageUrl", "SignNote");
                plots.add(item);
            }
            return obj("Plots", picks(page(plots, r), PLOT));
        });
        on("/api/plot/plotdetail/", r -> {
            JsonObject viewer = viewer(r);
            JsonObject plot = need("plots", r.s("PlotSN"), "婚礼不存在").deepCopy();
            int[] amounts = new int[4];
            for (JsonObject member : members(plot)) {
                int type = num(get("accounts", str(member, "AccountSN")), "AccountType");
                if (type >= 1 && type <= 3) amounts[type]++;
            }
            JsonArray steps = new JsonArray();
            for (JsonObject step : stepsOf(str(plot, "PlotSN"))) steps.add(stepView(step, viewer));
            plot.add("Steps", steps);
            plot.addProperty("CanEdit", canEdit(plot, null, viewer) ? 2 : 1);
            plot.addProperty("AmigoAmt", amounts[1]);
            plot.addProperty("SolorAmt", amounts[2]);
            plot.addProperty("SellerAmt", amounts[3]);
            plot.addProperty("CreateWeek", week(str(plot, "CreateDate")));
            plot.addProperty("EndWeek", week(str(plot, "EndDate")));
            return pick(plot, PLOT_DETAIL);
        });
        on("/api/plot/stepnextw/", r -> setStepStatus(r, 2));
        on("/api/plot/StepCancelW/", r -> setStepStatus(r, 1));
        on("/api/plot/stepremovew/", r -> {
            String stepSN = str(step(r), "StepSN");
            store.get("steps").remove(stepSN);
            store.get("cents").values().removeIf(cent -> str(cent, "StepSN").equals(stepSN));
            return null;
        });
        on("/api/plot/StepTOP/", r -> {
            step(r).addProperty("IsToped", r.has("StepTop") ? r.i("StepTop") : 2);
            return null;
        });
        on("/api/plot/stepnewseq/", r -> {
            List<JsonObject> steps = stepsOf(r.s("PlotSN"));
            List<JsonObject> ordered = new ArrayList<JsonObject>();
            for (String sn : sequence(r.s("Sequence"))) {
                JsonObject step = get("steps", sn);
                if (step != null && steps.contains(step) && !ordered.contains(step)) ordered.add(step);
            }
            for (JsonObject step : steps) if (!ordered.contains(step)) ordered.add(step);
            for (int i = 0; i < ordered.size(); i++) ordered.get(i).addProperty("SortID", i + 1);
            return null;
        });
        on("/api/plot/stepcreatew/", r -> {
            JsonObject me = me(r);
            JsonObject plot = need("plots", r.s("PlotSN"), "婚礼不存在");
            if (r.s("StepTitle").isEmpty()) throw new Fail("请输入事项名称");
            int sort = 0;
            for (JsonObject step : stepsOf(str(plot, "PlotSN"))) sort = Math.max(sort, num(step, "SortID"));
            JsonObject step = obj("PlotSN", str(plot, "PlotSN"), "CreaterSN", num(me, "AccountSN"), "SortID", sort + 1,
                    "CreateDate", today());
            copy(r, step, "StepTitle", "Note", "EndTime", "TipsType");
            step.addProperty("ImageUrl", image(r, "ImageUrl", ""));
            put("steps", step);
            return null;
        });
        on("/api/plot/stepedit/", r -> {
            JsonObject viewer = viewer(r);
            JsonObject step = step(r);
            JsonObject view = step.deepCopy();
            view.addProperty("CanEdit", canEdit(get("plots", str(step, "PlotSN")), step, viewer) ? 2 : 1);
            JsonObject vote = has(step, "Vote") ? pick(step.getAsJsonObject("Vote"), VOTE) : null;
            return obj("Step", pick(view, STEP_EDIT), "Images", picks(objects(step.get("Images")), IMAGE),
                    "Vote", vote == null ? JsonNull.INSTANCE : vote, "Iconics", dictList("Iconics"));
        });
        on("/api/plot/stepeditw/", r -> {
            JsonObject step = step(r);
            if (r.has("StepTitle") && r.s("StepTitle").isEmpty()) throw new Fail("请输入事项名称");
            copy(r, step, "StepTitle", "Note", "EndTime", "TipsType");
            step.addProperty("ImageUrl", image(r, "ImageUrl", str(step, "ImageUrl")));
            return null;
        });
        on("/api/plot/imagecreatew/", r -> {
            JsonObject step = step(r);
            JsonArray images = step.getAsJsonArray("Images");
            for (String url : r.numberedFiles("ImageUrl")) images.add(obj("ImageSN", String.valueOf(nextSN++), "ImageUrl", url, "Note", ""));
            if (str(step, "ImageUrl").isEmpty() && images.size() > 0) step.addProperty("ImageUrl", str(images.get(0).getAsJsonObject(), "ImageUrl"));
            return null;
        });
        on("/api/plot/votepollw/", r -> {
            String me = str(me(r), "AccountSN");
            JsonObject vote = null;
            for (JsonObject step : all("steps")) {
                if (has(step, "Vote") && str(step.getAsJsonObject("Vote"), "VoteSN").equals(r.s("VoteSN"))) vote = step.getAsJsonObject("Vote");
            }
            if (vote == null) throw new Fail("投票不存在");
            if (!vote.has("Voters")) vote.add("Voters", new JsonArray());
            if (vote.getAsJsonArray("Voters").contains(new JsonPrimitive(me))) throw new Fail("您已经投过票了");
            List<String> chosen = r.list("ItemSNs");
            if (chosen.isEmpty()) throw new Fail("请选择投票项");
            for (JsonObject item : objects(vote.get("Items"))) {
                if (chosen.contains(str(item, "ItemSN"))) item.addProperty("VoteAmt", num(item, "VoteAmt") + 1);
            }
            vote.getAsJsonArray("Voters").add(me);
            vote.addProperty("VoteAmt", num(vote, "VoteAmt") + 1);
            return null;
        });
        on("/api/plot/votecreatew/", r -> {
            JsonObject step = step(r);
            if (r.s("VoteTitle").isEmpty()) throw new Fail("请输入投票标题");
            JsonArray items = new JsonArray();
            for (String title : r.s("ItemTitles").split("\\|")) {
                if (!title.trim().isEmpty()) items.add(obj("ItemSN", String.valueOf(nextSN++), "ItemTitle", title.trim(), "VoteAmt", 0));
            }
            if (items.size() < 2) throw new Fail("至少需要两个投票项");
            JsonObject vote = obj("VoteSN", String.valueOf(nextSN++), "VoteTitle", r.s("VoteTitle"),
                    "VoteType", r.has("VoteType") ? r.i("VoteType") : 1, "VoteAmt", 0, "CreateTime", now(), "Items", items);
            for (int n = 1; n <= 4; n++) vote.addProperty("Image" + n, r.files.containsKey("ImageUrl" + n) ? r.files.get("ImageUrl" + n) : "");
            step.add("Vote", vote);
            return null;
        });
        on("/api/plot/pushlist/", r -> {
            JsonObject step = step(r);
            List<JsonObject> sellers = new ArrayList<JsonObject>(), solors = new ArrayList<JsonObject>(), newses = new ArrayList<JsonObject>();
            for (JsonObject item : objects(step.get("Sellers"))) sellers.add(fill(item.deepCopy(), profile(get("accounts", str(item, "AccountSN")), null), "SellerName", "CateXName", "CateXSNs", "Profile", "ImageUrl", "CateXSN"));
            for (JsonObject item : objects(step.get("Solors"))) solors.add(fill(item.deepCopy(), profile(get("accounts", str(item, "AccountSN")), null), "AliasName", "CateXName", "A2Name", "SignNote", "FansAmt", "ImageUrl"));
            for (JsonObject item : objects(step.get("Newses"))) newses.add(fill(item.deepCopy(), get("news", str(item, "NewsSN")), "NewsTitle", "NewsType", "Summary", "ImageUrl"));
            for (JsonObject seller : sellers) if (!has(seller, "CateXSNs")) seller.addProperty("CateXSNs", str(seller, "CateXSN"));
            return obj("Step", stepCommon(step, viewer(r)), "Sellers", picks(sellers, PUSH_SELLER), "Solors", picks(solors, PUSH_SOLOR),
                    "Newses", picks(newses, PUSH_NEWS), "Plugins", picks(objects(step.get("Plugins")), PUSH_PLUGIN));
        });
        on("/api/plot/centlist/", r -> {
            JsonObject viewer = viewer(r);
            JsonObject step = step(r);
            List<JsonObject> cents = newest(centsOf(str(step, "StepSN")));
            if (viewer != null) seenCents.put(str(viewer, "AccountSN") + "|" + str(step, "StepSN"), cents.size());
            List<JsonObject> views = new ArrayList<JsonObject>();
            for (JsonObject cent : cents) views.add(centView(cent));
            return obj("Step", stepCommon(step, viewer), "Images", picks(objects(step.get("Images")), IMAGE), "Cents", picks(views, CENT));
        });
        on("/api/plot/centcreatew/", r -> {
            JsonObject me = me(r);
            JsonObject step = step(r);
            if (r.s("TextNote").trim().isEmpty()) throw new Fail("请输入评论内容");
            JsonObject cent = obj("PlotSN", str(step, "PlotSN"), "StepSN", str(step, "StepSN"), "AccountSN", num(me, "AccountSN"),
                    "At2SN", r.i("At2SN") != 0 ? r.i("At2SN") : num(me, "AccountSN"), "NiceAmt", 0, "CreateTime", now());
            copy(r, cent, "TextNote", "AtNote", "AtCode", "ParentSN");
            put("cents", cent);
            return pick(centView(cent), CENT);
        });
        on("/api/plot/GetStepImageDetail", r -> {
            List<String> wanted = r.list("ImageSNs");
            List<JsonObject> images = new ArrayList<JsonObject>();
            for (String sn : wanted) {
                for (JsonObject step : all("steps")) {
                    for (JsonObject image : objects(step.get("Images"))) if (str(image, "ImageSN").equals(sn)) images.add(image);
                }
            }
            return obj("Images", picks(images, IMAGE + " Note"));
        });
        on("/api/plot/amigolist/", r -> {
            JsonObject plot = need("plots", r.s("PlotSN"), "婚礼不存在");
            List<JsonObject> amigos = new ArrayList<JsonObject>();
            for (JsonObject member : members(plot)) {
                JsonObject item = member.deepCopy();
                JsonObject account = get("accounts", str(member, "AccountSN"));
                fill(item, account, "AccountType", "AliasName", "ImageUrl", "SignNote");
                if (!has(item, "RoleType")) item.addProperty("RoleType", num(account, "AccountType"));
                amigos.add(item);
            }
            return obj("Amigos", picks(page(amigos, r), PLOT_AMIGO));
        });
        on("/api/plot/amigoremovew/", r -> {
            JsonObject plot = need("plots", r.s("PlotSN"), "婚礼不存在");
            JsonObject member = member(plot, r.s("AccountSN"));
            if (member == null) throw new Fail("该成员不在亲友团中");
            array(plot, "Members").remove(member);
            return null;
        });
        on("/api/plot/amigoinvitew/", r -> {
            JsonObject me = me(r);
            JsonObject plot = need("plots", r.s("PlanSN"), "婚礼不存在");
            List<String> invitees = r.list("FansSN");
            if (invitees.isEmpty()) throw new Fail("请选择要邀请的人");
            for (String invitee : invitees) {
                need("accounts", invitee, "用户不存在");
                boolean invited = false;
                for (JsonObject item : invitesFor(invitee)) invited |= str(item, "PlotSN").equals(str(plot, "PlotSN"));
                if (invited || inPlot(plot, invitee)) continue;
                put("invites", obj("PlotSN", str(plot, "PlotSN"), "AccountSN", num(me, "AccountSN"), "Invitee", invitee,
                        "Note", str(plot, "PlotTitle"), "CreateTime", now()));
            }
            return null;
        });

        // 3.8 packages
        on("/api/package/getallstandardpackag/", r -> {
            String owner = r.i("AccountSN") != 0 ? r.s("AccountSN") : str(me(r), "AccountSN");
            List<JsonObject> packages = new ArrayList<JsonObject>();
            for (JsonObject p : newest(all("standardPackages"))) if (str(p, "AccountSN").equals(owner) && !has(p, "Draft")) packages.add(p);
            return obj("standardPackageInfoViewModel", picks(packages, SP_INFO));
        });
        on("/api/package/addstandardpackage", r -> {
            JsonObject me = me(r);
            JsonObject p = obj("AccountSN", num(me, "AccountSN"), "Draft", true);
            put("standardPackages", p);
            return obj("id", str(p, "id"), "standardPackageList", dictList("PackageItems"));
        });
        on("/api/package/getPackageListAll/", r -> obj("standardPackageList", dictList("PackageItems")));
        on("/api/package/editstandardpackage/", r -> {
            JsonObject p = ownPackage(r, r.s("id"));
            copy(r, p, "Name", "Price", "PreferentialPrice", "ImgUrl", "Remark");
            p.remove("Draft");
            return null;
        });
        on("/api/package/deletestandardpackag/", r -> {
            store.get("standardPackages").remove(str(ownPackage(r, r.s("ID")), "id"));
            return null;
        });
        on("/api/package/getdetailstandardpackag/", r -> {
            JsonObject p = need("standardPackages", r.s("id"), "套餐不存在");
            return obj("standardPackageImg", picks(objects(p.get("Images")), SP_IMG), "standardPackagSolor", picks(objects(p.get("Solors")), SP_SOLOR),
                    "standardPackageList", picks(objects(p.get("Items")), SP_ITEM));
        });
        on("/api/Package/GetImgList", r -> {
            JsonObject p = need("standardPackages", r.s("id"), "套餐不存在");
            return obj("shomeImg", str(p, "ImgUrl"), "standardPackageImg", picks(objects(p.get("Images")), SP_IMG));
        });
        on("/api/package/addhomeimage/", r -> {
            JsonObject p = ownPackage(r, r.s("id"));
            if (!r.files.containsKey("ImageUrl1") && !r.files.containsKey("HomeImg")) throw new Fail("没有收到图片");
            if (r.files.containsKey("HomeImg")) p.addProperty("ImgUrl", r.files.get("HomeImg"));
            if (r.files.containsKey("ImageUrl1")) {
                array(p, "Images").add(obj("id", String.valueOf(nextSN++), "PackageID", str(p, "id"), "ImgUrl", r.files.get("ImageUrl1"), "Flag", 0));
            }
            return null;
        });
        on("/api/Package/DeleteImg", r -> {
            List<String> ids = r.list("ID");
            String me = str(me(r), "AccountSN");
            for (JsonObject p : all("standardPackages")) {
                if (!str(p, "AccountSN").equals(me)) continue;
                Iterator<JsonElement> it = array(p, "Images").iterator();
                while (it.hasNext()) if (ids.contains(str(it.next().getAsJsonObject(), "id"))) it.remove();
            }
            return null;
        });
        on("/api/package/GetEditPackageList/", r -> {
            JsonObject p = need("standardPackages", r.s("packagid"), "套餐不存在");
            List<JsonObject> tags = new ArrayList<JsonObject>();
            for (JsonObject item : objects(p.get("Items"))) if (num(item, "Type") != 1 && str(item, "PID").equals(r.s("id"))) tags.add(item);
            return obj("editCJList", picks(tags, SP_ITEM));
        });
        on("/api/package/addspother/", r -> {
            JsonObject p = ownPackage(r, r.s("PackageID"));
            String number = r.s("Number");
            JsonArray items = array(p, "Items");
            Iterator<JsonElement> it = items.iterator();
            while (it.hasNext()) {
                JsonObject item = it.next().getAsJsonObject();
                if (num(item, "Type") == 1 ? str(item, "Number").equals(number) : str(item, "PID").equals(number)) it.remove();
            }
            items.add(obj("id", String.valueOf(nextSN++), "PackageID", str(p, "id"), "PID", "0", "Number", r.i("Number"), "Type", 1,
                    "Price", r.f("Price"), "TypeName", r.s("TypeName")));
            for (JsonObject tag : r.objects("standardPackageListFormModel")) {
                items.add(obj("id", String.valueOf(nextSN++), "PackageID", str(p, "id"), "PID", number, "Number", num(tag, "Number"), "Type", 2,
                        "Price", 0, "TypeName", str(tag, "TypeName")));
            }
            return null;
        });
        on("/api/package/editspannouncements/", r -> {
            ownPackage(r, r.s("id")).addProperty("Remark", r.s("Remark"));
            return null;
        });
        on("/api/package/getspsolor/", r -> {
            JsonArray types = new JsonArray();
            for (JsonObject type : objects(dictList("SPSolorTypes"))) types.add(pick(type, "id:i CnName SolorLevel:a"));
            return obj("sPSolorTypeList", types);
        });
        on("/api/package/addspsolor/", r -> {
            for (JsonObject item : r.objects("solorTypeFormModel")) {
                JsonObject p = ownPackage(r, str(item, "PackageID"));
                JsonArray solors = array(p, "Solors");
                Iterator<JsonElement> it = solors.iterator();
                while (it.hasNext()) if (str(it.next().getAsJsonObject(), "CateXSN").equals(str(item, "CateXSN"))) it.remove();
                if (str(item, "SolorLevelText").isEmpty()) continue;
                JsonObject cate = dictItem("CateXs", "CateXSN", str(item, "CateXSN"));
                solors.add(obj("id", str(item, "SolorID"), "Price", number(item.get("Price")), "ImageUrl", str(cate, "ImageUrl"),
                        "SolorLevelText", str(item, "SolorLevelText"), "CateXSN", num(item, "CateXSN"), "SolorTypeName", str(item, "SolorTypeName"),
                        "SolorRemark", str(item, "SolorRemark")));
            }
            return null;
        });
        on("/api/package/Push/", r -> solorPush(r));
        on("/api/solor/push/", r -> solorPush(r));
        on("/api/package/EditSolor/", r -> {
            me(r);
            JsonArray solors = new JsonArray();
            for (String sn : r.list("AccountSNs")) solors.add(obj("AccountSN", (int) number(new JsonPrimitive(sn))));
            JsonObject target = get("orders", r.s("CommOrderSN"));
            if (target == null) target = get("standardPackages", r.s("CommOrderSN"));
            if (target == null) throw new Fail("订单不存在");
            target.add(has(target, "OrderID") ? "Solors" : "AssignedSolors", solors);
            return null;
        });
        on("/api/solor/search/", r -> {
            List<JsonObject> solors = new ArrayList<JsonObject>();
            for (JsonObject account : all("accounts")) {
                if (num(account, "AccountType") != 2) continue;
                if (r.i("CateXSN") != 0 && num(account, "CateXSN") != r.i("CateXSN")) continue;
                if (r.i("A2SN") != 0 && num(account, "A2SN") != r.i("A2SN")) continue;
                solors.add(profile(account, null));
            }
            return obj("CateXs", dictList("CateXs"), "Solors", picks(page(solors, r), SOLOR_SEARCH));
        });
        on("/api/package/getplannerpackagelist", r -> {
            String owner = r.i("AccountSN") != 0 ? r.s("AccountSN") : str(me(r), "AccountSN");
            List<JsonObject> packages = new ArrayList<JsonObject>();
            for (JsonObject p : newest(all("plannerPackages"))) if (str(p, "AccountSN").equals(owner)) packages.add(plannerPackageView(p));
            return obj("Packages", picks(packages, PLANNER_PACKAGE));
        });
        on("/api/package/createplannerpackage", r -> {
            JsonObject me = me(r);
            if (r.s("Name").isEmpty()) throw new Fail("请输入套餐名称");
            JsonArray solors = new JsonArray();
            for (String sn : r.list("AccountSNs")) solors.add((int) number(new JsonPrimitive(sn)));
            put("plannerPackages", obj("AccountSN", num(me, "AccountSN"), "Name", r.s("Name"), "Cost", r.s("Cost"), "Solors", solors));
            return null;
        });
        on("/api/package/editplannerpackage", r -> {
            JsonObject p = need("plannerPackages", r.s("PackageSN"), "套餐不存在");
            if (!str(p, "AccountSN").equals(str(me(r), "AccountSN"))) throw new Fail("无权操作该套餐");
            copy(r, p, "Name", "Cost");
            JsonArray solors = array(p, "Solors");
            for (JsonObject relation : r.objects("Relations")) {
                JsonPrimitive original = new JsonPrimitive(num(relation, "OriginalSolorSN")), added = new JsonPrimitive(num(relation, "NewSolorSN"));
                int at = -1;
                for (int i = 0; i < solors.size(); i++) if (text(solors.get(i)).equals(text(original))) at = i;
                if (at >= 0 && added.getAsInt() != 0) solors.set(at, added);
                else if (at >= 0) solors.remove(at);
                else if (added.getAsInt() != 0 && !solors.contains(added)) solors.add(added);
            }
            return null;
        });
        on("/api/package/deleteplannerpackage", r -> {
            JsonObject p = need("plannerPackages", r.s("PackageSN"), "套餐不存在");
            if (!str(p, "AccountSN").equals(str(me(r), "AccountSN"))) throw new Fail("无权操作该套餐");
            store.get("plannerPackages").remove(str(p, "PackageSN"));
            return null;
        });
    }

    // ------------------------------------------------------------------ handler helpers

    private JsonObject login(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, str(account, "AccountSN"));
        JsonObject view = profile(account, null);
        view.addProperty("Token", token);
        view.addProperty("Stamp", String.valueOf(System.currentTimeMillis()));
        return pick(view, LOGIN);
    }

    private String sendCode(String phone, String kind) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        String token = UUID.randomUUID().toString().replace("-", "");
        pending.put(token, obj("AccountID", phone, "Kind", kind));
        return token;
    }

    private JsonObject flow(StandInRequest r, String kind) {
        JsonObject flow = pending.get(r.s("Token"));
        if (flow == null || !str(flow, "Kind").equals(kind)) throw new Fail("验证已过期,请重新获取验证码");
        return flow;
    }

    private void checkCode(JsonObject flow, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(str(flow, "AccountID")))) throw new Fail("验证码错误");
    }

    private JsonObject byPhone(String phone) {
        for (JsonObject account : all("accounts")) if (!phone.isEmpty() && str(account, "AccountID").equals(phone)) return account;
        return null;
    }

    private JsonObject viewer(StandInRequest r) {
        String sn = sessions.get(r.s("Token"));
        return sn == null ? null : get("accounts", sn);
    }

    private JsonObject me(StandInRequest r) {
        JsonObject me = viewer(r);
        if (me == null) throw new Fail("登录已失效,请重新登录");
        return me;
    }

    /** The account named by the request's AccountSN, or the caller's own when it is 0. */
    private JsonObject target(StandInRequest r) {
        return r.i("AccountSN") != 0 ? need("accounts", r.s("AccountSN"), "用户不存在") : me(r);
    }

    /** A copy of the account with names from the dictionaries and counts relative to the viewer. */
    private JsonObject profile(JsonObject account, JsonObject viewer) {
        if (account == null) return new JsonObject();
        JsonObject p = account.deepCopy();
        String sn = str(account, "AccountSN"), me = viewer == null ? "" : str(viewer, "AccountSN");
        for (int n = 1; n <= 3; n++) {
            if (!has(p, "A" + n + "Name")) p.addProperty("A" + n + "Name", str(dictItem("Area" + n + "s", "A" + n + "SN", str(p, "A" + n + "SN")), "A" + n + "Name"));
        }
        if (!has(p, "CateXName")) p.addProperty("CateXName", str(dictItem("CateXs", "CateXSN", str(p, "CateXSN")), "CnName"));
        int amigos = 0, fans = 0, reviews = 0;
        for (String edge : follows) {
            if (edge.startsWith(sn + ">")) amigos++;
            if (edge.endsWith(">" + sn)) fans++;
        }
        for (JsonObject review : all("reviews")) if (str(review, "AccountSN").equals(sn)) reviews++;
        boolean following = follows.contains(me + ">" + sn), followed = follows.contains(sn + ">" + me);
        p.addProperty("AmigoAmt", amigos);
        p.addProperty("FansAmt", fans);
        p.addProperty("IsAmigoed", following ? 2 : 1);
        p.addProperty("IsCrossed", following && followed ? 2 : 1);
        p.addProperty("ReviewCount", reviews);
        if (!has(p, "isStar")) p.addProperty("isStar", num(p, "isStart"));
        if (!has(p, "Note")) p.addProperty("Note", str(p, "SignNote"));
        p.add("Cases", picks(casesOf(sn), CASE));
        return p;
    }

    private JsonArray amigos(StandInRequest r, boolean following) {
        JsonObject me = me(r);
        String sn = str(me, "AccountSN");
        List<String> edges = new ArrayList<String>(follows);
        List<JsonObject> amigos = new ArrayList<JsonObject>();
        for (int i = edges.size() - 1; i >= 0; i--) {
            String[] edge = edges.get(i).split(">");
            String other = following ? (edge[0].equals(sn) ? edge[1] : null) : (edge[1].equals(sn) ? edge[0] : null);
            if (other != null && get("accounts", other) != null) amigos.add(profile(get("accounts", other), me));
        }
        return picks(page(amigos, r), AMIGO);
    }

    private List<JsonObject> casesOf(String accountSN) {
        List<JsonObject> cases = new ArrayList<JsonObject>();
        for (JsonObject item : all("cases")) if (str(item, "AccountSN").equals(accountSN)) cases.add(item);
        cases.sort(Comparator.<JsonObject>comparingInt(c -> num(c, "IsToped") == 2 ? 0 : 1)
                .thenComparing(c -> -number(c.get("_top"))).thenComparing(c -> -number(c.get("_seq"))));
        return cases;
    }

    private JsonObject ownCase(StandInRequest r) {
        JsonObject item = need("cases", r.s("CaseSN"), "案例不存在");
        if (!str(item, "AccountSN").equals(str(me(r), "AccountSN"))) throw new Fail("无权操作该案例");
        return item;
    }

    private JsonObject schedule(String accountSN, String date) {
        List<Integer> ym = ints(date);
        String key = accountSN + "|" + (ym.size() >= 2 ? ym.get(0) + "/" + ym.get(1) : date);
        JsonObject month = schedules.get(key);
        if (month == null) schedules.put(key, month = obj("CustomDays", new JsonArray(), "Note", ""));
        return month;
    }

    /** Days of the month "yyyy/M" on which the account works on an order (not cancelled or closed). */
    private JsonArray orderDays(String accountSN, String date) {
        List<Integer> ym = ints(date);
        TreeSet<Integer> days = new TreeSet<Integer>();
        for (JsonObject order : all("orders")) {
            List<Integer> exec = ints(str(order, "ExecDate"));
            int status = num(order, "status");
            if (exec.size() >= 3 && ym.size() >= 2 && exec.get(0).equals(ym.get(0)) && exec.get(1).equals(ym.get(1))
                    && status != 6 && status != 20 && solorSNs(order).contains(accountSN)) days.add(exec.get(2));
        }
        return GSON.toJsonTree(days).getAsJsonArray();
    }

    private List<String> solorSNs(JsonObject order) {
        List<String> sns = new ArrayList<String>();
        for (JsonElement e : array(order, "Solors")) sns.add(e.isJsonObject() ? str(e.getAsJsonObject(), "AccountSN") : text(e));
        return sns;
    }

    private boolean involved(JsonObject order, String accountSN) {
        return solorSNs(order).contains(accountSN) || str(order, "PlannerSN").equals(accountSN) || str(order, "AccountSN").equals(accountSN);
    }

    private JsonObject orderView(JsonObject order) {
        JsonObject view = order.deepCopy();
        String month = String.join("/", ints(str(order, "ExecDate")).stream().limit(2).map(String::valueOf).toArray(String[]::new));
        List<JsonObject> solors = new ArrayList<JsonObject>();
        for (JsonElement e : array(order, "Solors")) {
            JsonObject solor = e.isJsonObject() ? e.getAsJsonObject().deepCopy() : obj("AccountSN", e.getAsInt());
            String sn = str(solor, "AccountSN");
            fill(solor, profile(get("accounts", sn), null), "AliasName", "TrueName", "CateXName", "Cost", "ImageUrl", "SexyType", "isStar", "isVIP");
            JsonObject schedule = schedule(sn, month);
            JsonArray orderDays = orderDays(sn, month), days = schedule.getAsJsonArray("CustomDays").deepCopy();
            for (JsonElement day : orderDays) if (!days.contains(day)) days.add(day);
            solor.add("CustomDays", schedule.get("CustomDays").deepCopy());
            solor.add("OrderDays", orderDays);
            solor.add("Days", days);
            solors.add(solor);
        }
        view.add("Solors", picks(solors, ORDER_SOLOR));
        return view;
    }

    private JsonObject reviews(StandInRequest r, String shape) {
        String target = r.i("AccountSN") != 0 ? r.s("AccountSN") : str(me(r), "AccountSN");
        List<JsonObject> reviews = new ArrayList<JsonObject>();
        for (JsonObject review : newest(all("reviews"))) {
            if (!str(review, "AccountSN").equals(target)) continue;
            JsonObject view = review.deepCopy();
            JsonObject creater = get("accounts", str(review, "CreaterSN"));
            fill(view, creater, "AliasName", "ImageUrl");
            if (!has(view, "CreaterType")) view.addProperty("CreaterType", num(creater, "AccountType"));
            reviews.add(view);
        }
        return obj("AccountSN", (int) number(new JsonPrimitive(target)), "ReviewTexts", picks(page(reviews, r), shape));
    }

    private List<JsonObject> notifiesFor(String accountSN) {
        List<JsonObject> notifies = new ArrayList<JsonObject>();
        for (JsonObject notify : newest(all("notifies"))) {
            String to = str(notify, "AccountSN");
            if ((to.isEmpty() || to.equals("0") || to.equals(accountSN)) && !hiddenNotifies.contains(accountSN + "|" + str(notify, "NotifySN"))) {
                notifies.add(notify);
            }
        }
        return notifies;
    }

    private List<JsonObject> invitesFor(String accountSN) {
        List<JsonObject> invites = new ArrayList<JsonObject>();
        for (JsonObject invite : newest(all("invites"))) if (str(invite, "Invitee").equals(accountSN)) invites.add(invite);
        return invites;
    }

    /** The plot's members as {AccountSN, RoleType}, the records inside the plot (a seed may list bare AccountSNs). */
    private List<JsonObject> members(JsonObject plot) {
        JsonArray members = array(plot, "Members");
        for (int i = 0; i < members.size(); i++) {
            if (!members.get(i).isJsonObject()) members.set(i, obj("AccountSN", members.get(i).getAsInt()));
        }
        return objects(members);
    }

    private JsonObject member(JsonObject plot, String accountSN) {
        for (JsonObject member : members(plot)) if (str(member, "AccountSN").equals(accountSN)) return member;
        return null;
    }

    private boolean inPlot(JsonObject plot, String accountSN) {
        return member(plot, accountSN) != null || str(plot, "PlannerSN").equals(accountSN) || str(plot, "AccountSN").equals(accountSN);
    }

    private boolean canEdit(JsonObject plot, JsonObject step, JsonObject viewer) {
        String me = viewer == null ? "-" : str(viewer, "AccountSN");
        return plot != null && (str(plot, "PlannerSN").equals(me) || str(plot, "AccountSN").equals(me))
                || step != null && str(step, "CreaterSN").equals(me);
    }

    private List<JsonObject> stepsOf(String plotSN) {
        List<JsonObject> steps = new ArrayList<JsonObject>();
        for (JsonObject step : all("steps")) if (str(step, "PlotSN").equals(plotSN)) steps.add(step);
        steps.sort(Comparator.<JsonObject>comparingInt(s -> num(s, "SortID")).thenComparing(s -> number(s.get("_seq"))));
        return steps;
    }

    /** The step named by PlotSN and StepSN. */
    private JsonObject step(StandInRequest r) {
        JsonObject step = need("steps", r.s("StepSN"), "事项不存在");
        if (r.has("PlotSN") && !str(step, "PlotSN").equals(r.s("PlotSN"))) throw new Fail("事项不存在");
        return step;
    }

    private JsonElement setStepStatus(StandInRequest r, int status) {
        JsonObject step = step(r);
        if (num(step, "StepStatus") == 3) throw new Fail("该事项已锁定");
        step.addProperty("StepStatus", status);
        return null;
    }

    private List<JsonObject> centsOf(String stepSN) {
        List<JsonObject> cents = new ArrayList<JsonObject>();
        for (JsonObject cent : all("cents")) if (str(cent, "StepSN").equals(stepSN)) cents.add(cent);
        return cents;
    }

    private JsonObject centView(JsonObject cent) {
        return fill(cent.deepCopy(), get("accounts", str(cent, "AccountSN")), "AccountType", "AliasName", "ImageUrl");
    }

    private JsonObject stepView(JsonObject step, JsonObject viewer) {
        JsonObject view = step.deepCopy();
        String sn = str(step, "StepSN"), me = viewer == null ? "" : str(viewer, "AccountSN");
        int others = 0;
        List<JsonObject> cents = centsOf(sn);
        for (JsonObject cent : cents) if (!str(cent, "AccountSN").equals(me)) others++;
        Integer seen = seenCents.get(me + "|" + sn);
        view.addProperty("CentAmt", cents.size());
        view.addProperty("CentLatest", others > 0 && (seen == null || cents.size() > seen) ? 2 : 1);
        String endDate = str(step, "EndTime").split(" ")[0];
        if (!has(view, "EndDate")) view.addProperty("EndDate", endDate);
        view.addProperty("EndWeek", week(str(view, "EndDate")));
        view.addProperty("CreateWeek", week(str(view, "CreateDate")));
        LocalDate end = date(endDate);
        if (!has(view, "TipsTime") && end != null && num(step, "TipsType") > 0) {
            view.addProperty("TipsTime", end.minusDays(num(step, "TipsType")).format(DateTimeFormatter.ofPattern("yyyy/MM/dd")));
        }
        view.add("Images", picks(objects(step.get("Images")), IMAGE));
        return pick(view, STEP);
    }

    private JsonObject stepCommon(JsonObject step, JsonObject viewer) {
        JsonObject view = step.deepCopy();
        view.addProperty("CanEdit", canEdit(get("plots", str(step, "PlotSN")), step, viewer) ? 2 : 1);
        return pick(view, STEP_COMMON);
    }

    private static List<String> sequence(String text) {
        List<String> sns = new ArrayList<String>();
        String trimmed = text.trim();
        if (trimmed.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(trimmed).getAsJsonArray()) {
                sns.add(e.isJsonObject() ? str(e.getAsJsonObject(), "StepSN") : text(e));
            }
        } else {
            for (String part : trimmed.split("[^A-Za-z0-9_-]+")) if (!part.isEmpty()) sns.add(part);
        }
        return sns;
    }

    private JsonObject ownPackage(StandInRequest r, String id) {
        JsonObject p = need("standardPackages", id, "套餐不存在");
        if (!str(p, "AccountSN").equals(str(me(r), "AccountSN"))) throw new Fail("无权操作该套餐");
        return p;
    }

    private JsonObject solorPush(StandInRequest r) {
        // For an order or standard package (CommOrderSN) that has pros assigned (EditSolor), those pros.
        JsonObject target = get("orders", r.s("CommOrderSN")) != null ? get("orders", r.s("CommOrderSN")) : get("standardPackages", r.s("CommOrderSN"));
        Set<String> assigned = new HashSet<String>();
        for (JsonObject solor : objects(target == null ? null : target.get(has(target, "OrderID") ? "Solors" : "AssignedSolors"))) assigned.add(str(solor, "AccountSN"));
        List<JsonObject> solors = new ArrayList<JsonObject>();
        for (JsonObject account : all("accounts")) {
            if (!assigned.isEmpty()) {
                if (!assigned.contains(str(account, "AccountSN"))) continue;
            } else if (num(account, "AccountType") != 2 || r.i("A2SN") != 0 && num(account, "A2SN") != r.i("A2SN")) continue;
            JsonObject view = profile(account, null);
            if (!has(view, "PushSN")) view.addProperty("PushSN", str(account, "AccountSN"));
            solors.add(view);
        }
        return obj("CateXs", dictList("CateXs"), "Solors", picks(solors, SOLOR_PUSH), "Advs", dictList("Advs"));
    }

    private JsonObject plannerPackageView(JsonObject p) {
        JsonObject view = p.deepCopy();
        fill(view, get("accounts", str(p, "AccountSN")), "AliasName", "ImageUrl", "SignNote");
        List<JsonObject> solors = new ArrayList<JsonObject>();
        double best = 0;
        for (JsonElement e : array(p, "Solors")) {
            JsonObject account = get("accounts", text(e));
            if (account == null) continue;
            JsonObject solor = profile(account, null);
            int clicks = 0, likes = 0, plans = 0;
            for (JsonObject item : casesOf(text(e))) {
                clicks += num(item, "ClickAmt");
                likes += num(item, "LikeAmt");
            }
            for (JsonObject plot : all("plots")) if (inPlot(plot, text(e))) plans++;
            solor.addProperty("ClickAmt", clicks);
            solor.addProperty("LikeAmt", likes);
            solor.addProperty("PlanAmt", plans);
            best += number(account.get("Cost"));
            solors.add(solor);
        }
        view.add("Solors", picks(solors, PLANNER_PACKAGE_SOLOR));
        if (!has(view, "BestPrice")) view.addProperty("BestPrice", text(new JsonPrimitive(best)));
        return view;
    }

    // ------------------------------------------------------------------ store and JSON helpers

    private void put(String kind, JsonObject item) {
        String keyField = KEYS.get(kind);
        if (!has(item, keyField)) {
            long sn = nextSN++;
            if (NUMBER_KEYS.contains(keyField)) item.addProperty(keyField, sn);
            else item.addProperty(keyField, String.valueOf(sn));
        }
        String key = str(item, keyField);
        if (key.matches("\\d{1,15}")) nextSN = Math.max(nextSN, Long.parseLong(key) + 1);
        item.addProperty("_seq", nextSN++);
        if (kind.equals("steps")) {
            defaults(item, "StepStatus", 1, "IsToped", 1, "SortID", 1, "TipsType", 0, "CreateDate", today());
            if (!has(item, "EndTime")) item.addProperty("EndTime", (has(item, "EndDate") ? str(item, "EndDate") : str(item, "CreateDate")) + " 23:59:59");
            array(item, "Images");
        }
        if (kind.equals("cases")) defaults(item, "ClickAmt", 0, "LikeAmt", 0, "CentAmt", 0, "IsToped", 1);
        if (kind.equals("plots")) array(item, "Members");
        if (kind.equals("standardPackages")) defaults(item, "Name", "", "Remark", "", "Price", 0, "PreferentialPrice", 0, "ImgUrl", "");
        if (kind.equals("invites") || kind.equals("orders") || kind.equals("reviews") || kind.equals("notifies") || kind.equals("cents")) {
            defaults(item, "CreateTime", now());
        }
        store.get(kind).put(key, item);
    }

    private JsonObject get(String kind, String key) {
        return store.get(kind).get(key);
    }

    private JsonObject need(String kind, String key, String message) {
        JsonObject item = get(kind, key);
        if (item == null) throw new Fail(message);
        return item;
    }

    private List<JsonObject> all(String kind) {
        return new ArrayList<JsonObject>(store.get(kind).values());
    }

    private static List<JsonObject> newest(List<JsonObject> items) {
        items.sort(Comparator.comparingDouble(item -> -number(item.get("_seq"))));
        return items;
    }

    /** One page of 20 as the request's Page asks (Page 0 or 1 = the first page; no Page = everything). */
    private static List<JsonObject> page(List<JsonObject> items, StandInRequest r) {
        if (!r.has("Page")) return items;
        int from = Math.max(r.i("Page") - 1, 0) * PAGE_SIZE;
        return from >= items.size() ? new ArrayList<JsonObject>() : items.subList(from, Math.min(from + PAGE_SIZE, items.size()));
    }

    private JsonArray dictList(String name) {
        return dict.has(name) && dict.get(name).isJsonArray() ? dict.getAsJsonArray(name).deepCopy() : new JsonArray();
    }

    private JsonObject dictItem(String list, String keyField, String key) {
        for (JsonObject item : objects(dictList(list))) if (str(item, keyField).equals(key)) return item;
        return null;
    }

    /** The uploaded file of that part, else the text value if it is already a URL of ours or the web, else the fallback. */
    private static String image(StandInRequest r, String name, String fallback) {
        if (r.files.containsKey(name)) return r.files.get(name);
        String value = r.s(name);
        return value.startsWith("http") || value.startsWith(BASE) ? value : fallback;
    }

    /** Copies the named request fields that are present into the record. */
    private static void copy(StandInRequest r, JsonObject to, String... names) {
        for (String name : names) if (r.has(name)) to.add(name, r.params.get(name).deepCopy());
    }

    /** Copies the named fields the item lacks from the source record. */
    private static JsonObject fill(JsonObject item, JsonObject source, String... names) {
        if (source != null) for (String name : names) if (!has(item, name) && has(source, name)) item.add(name, source.get(name).deepCopy());
        return item;
    }

    private static void defaults(JsonObject item, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) if (!has(item, (String) pairs[i])) item.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
    }

    private static JsonArray array(JsonObject item, String name) {
        if (!item.has(name) || !item.get(name).isJsonArray()) item.add(name, new JsonArray());
        return item.getAsJsonArray(name);
    }

    private static List<JsonObject> objects(JsonElement array) {
        List<JsonObject> items = new ArrayList<JsonObject>();
        if (array != null && array.isJsonArray()) for (JsonElement e : array.getAsJsonArray()) if (e.isJsonObject()) items.add(e.getAsJsonObject());
        return items;
    }

    /**
     * The fields of a shape ("Name" text, "Name:i" int, "Name:f" float, "Name:a" array), each present and
     * non-null: missing text gives "", numbers 0, arrays [].
     */
    private static JsonObject pick(JsonObject source, String shape) {
        JsonObject out = new JsonObject();
        for (String field : shape.split(" ")) {
            String[] parts = field.split(":");
            JsonElement value = source == null ? null : source.get(parts[0]);
            String type = parts.length > 1 ? parts[1] : "s";
            if (type.equals("i")) out.addProperty(parts[0], (long) number(value));
            else if (type.equals("f")) out.addProperty(parts[0], number(value));
            else if (type.equals("a")) out.add(parts[0], value != null && value.isJsonArray() ? value.deepCopy() : new JsonArray());
            else out.addProperty(parts[0], text(value));
        }
        return out;
    }

    private static JsonArray picks(Collection<JsonObject> items, String shape) {
        JsonArray out = new JsonArray();
        for (JsonObject item : items) out.add(pick(item, shape));
        return out;
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            out.add((String) pairs[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return out;
    }

    private static boolean has(JsonObject item, String name) {
        return item != null && item.has(name) && !item.get(name).isJsonNull();
    }

    private static String str(JsonObject item, String name) {
        return item == null ? "" : text(item.get(name));
    }

    private static int num(JsonObject item, String name) {
        return item == null ? 0 : (int) number(item.get(name));
    }

    private static List<Integer> ints(String text) {
        List<Integer> values = new ArrayList<Integer>();
        Matcher m = Pattern.compile("\\d+").matcher(text);
        while (m.find()) values.add(Integer.parseInt(m.group()));
        return values;
    }

    private static LocalDate date(String text) {
        List<Integer> ymd = ints(text);
        try {
            return ymd.size() >= 3 ? LocalDate.of(ymd.get(0), ymd.get(1), ymd.get(2)) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** 1 (Monday) to 7 (Sunday), 0 when the text holds no date. */
    private static int week(String text) {
        LocalDate date = date(text);
        return date == null ? 0 : date.getDayOfWeek().getValue();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy/MM/dd").format(new Date());
    }
}
