/*
 * Stand-in for the app's web service, which can't be had here. It answers every ApiCall endpoint
 * under /service/ (HTTP, port 80), saveNotificationDeviceInfo over HTTPS (port 443) and the
 * stored photos under /PRRWS/, /app/ and /files/, all on 127.0.0.1. Every answer is computed from
 * its state, which starts from the seed JSON file and changes with the calls; nothing is kept
 * after it stops. JSON field names are the field names of the app's value objects.
 *
 * Start: java -cp <classes>:<gson.jar> server.Server stubs/server/seed.json <keystore.jks>
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Server {
    static final String PASSWORD = "changeit";
    static final Gson GSON = new Gson();

    static class User {
        long userId;
        String userName, password, fullName, userType;
        long userTypeId;
        Long parentId;
        Long districtId;
        List<Long> statusIdsList = new ArrayList<>();
    }

    static class Location {
        long id;
        String name;
        long level;
        Long parentId;
    }

    static class Stage {
        long id;
        String name;
    }

    static class MainWork {
        long govtMainWorkId;
        String govtMainWork;
        long workTypeId, userId, villageId;
        double totalKms, estimationCost;
    }

    static class StageProgress {
        long govtWorkStatusId;
        double workCompletedPercentage, workLenght;
        String isCompleted = "N";
    }

    static class Zone {
        long workId, govtMainWorkId, userId;
        String workZoneName, lattitude, longitude;
        double workLenght;
        List<StageProgress> stages = new ArrayList<>();
    }

    static class Change {
        long workId, govtWorkStatusId;
        double length;
        String date;
    }

    static class Document {
        long documentId, workId;
        Long govtWorkStatusId;
        String date, lattitude, longitude;
    }

    static class Comment {
        long userId, workId, govtWorkStatusId;
        String comment, date;
    }

    static class State {
        List<JsonObject> workTypes = new ArrayList<>();
        Map<String, List<Stage>> stages = new HashMap<>();
        List<User> users = new ArrayList<>();
        List<Location> locations = new ArrayList<>();
        List<MainWork> mainWorks = new ArrayList<>();
        List<Zone> zones = new ArrayList<>();
        List<Change> changes = new ArrayList<>();
        List<Document> documents = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<JsonObject> devices = new ArrayList<>();
        Map<String, String> photos = new HashMap<>();
        long nextId = 1000;
    }

    static State state;

    public static void main(String[] args) throws Exception {
        try (Reader reader = Files.newBufferedReader(Paths.get(args[0]), StandardCharsets.UTF_8)) {
            state = GSON.fromJson(reader, State.class);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/service/", Server::service);
        for (String prefix : new String[]{"/PRRWS/", "/app/", "/files/"}) {
            http.createContext(prefix, Server::photo);
        }
        http.start();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(args[1])));
        https.createContext("/WebService/saveNotificationDeviceInfo", exchange -> handle(exchange, body -> {
            synchronized (Server.class) {
                state.devices.add(GSON.fromJson(body, JsonObject.class));
            }
            JsonObject status = new JsonObject();
            status.addProperty("status", "SUCCESS");
            return status;
        }));
        https.start();
        System.out.println("Stand-in server listening on 127.0.0.1:80 and :443");
    }

    static SSLContext sslContext(String keystore) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (FileInputStream in = new FileInputStream(keystore)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    static void handle(HttpExchange exchange, Function<String, Object> answer) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] reply;
        int code = 200;
        try {
            reply = GSON.toJson(answer.apply(body.isEmpty() ? "{}" : body)).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 500;
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    static void photo(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String data = state.photos.get(path.substring(path.lastIndexOf('/') + 1));
        byte[] bytes = data == null ? new byte[0] : Base64.getMimeDecoder().decode(data);
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(data == null ? 404 : 200, data == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void service(HttpExchange exchange) throws IOException {
        final String name = exchange.getRequestURI().getPath().substring("/service/".length()).replace("/", "");
        handle(exchange, body -> {
            JsonElement json = GSON.fromJson(body, JsonElement.class);
            synchronized (Server.class) {
                return answer(name, json);
            }
        });
    }

    static Object answer(String name, JsonElement json) {
        JsonObject in = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        switch (name) {
            case "mobileAppLogin":
                return login(in);
            case "getUserWorkTypesMainWorks":
                return mainWorksOf(num(in, "userId"), num(in, "workTypeId"));
            case "getUserWorkTypesWork":
                return worksByVillage(num(in, "userId"), num(in, "workTypeId"));
            case "saveWorkDetails":
                return saveWork(in);
            case "getAllGovtWorksOfGovtMainWork":
                return zonesOf(num(in, "mainWorkId"));
            case "getAllTheStatusOfGovtWork":
                return statusesOf(zone(num(in, "workId")));
            case "updateWorkStatus":
                return updateStatus(json.getAsJsonArray());
            case "updateWorkStatusDocuments":
                return updateDocuments(json.getAsJsonArray());
            case "updateWorkStatusComments":
                return comment(in);
            case "getAllStatusOfWorkType":
                return smallList(stagesOf(num(in, "workTypeId")), s -> s.id, s -> s.name);
            case "getAllDistrictsOfAp":
                return smallList(locations(3, null), l -> l.id, l -> l.name);
            case "getDivisionsOfDistrict":
                return smallList(locations(12, num(in, "districtId")), l -> l.id, l -> l.name);
            case "getSubDivisionsOfDivision":
                return smallList(locations(13, num(in, "divisonId")), l -> l.id, l -> l.name);
            case "getTehsilsOfSubDivision":
                return smallList(locations(5, num(in, "subDivisonId")), l -> l.id, l -> l.name);
            case "getSubUsers":
                return subUsers(in);
            case "getUsersAssignedLocations":
                return assignedVillages(in);
            case "getAllWorkZonesOfLocations":
                return smallList(scope(in), z -> z.workId, z -> z.workZoneName);
            case "getStatusWiseDayReport":
                return dayReport(in);
            case "getImgesForMobAppDashboard":
                return dashboardImages(in);
            case "getWorkTypeWiseCompletedDetails":
                return workTypeDetails();
            case "getStateLevelOverAllDetails":
                return overview(num(in, "workTypeId"));
            case "getStatusWiseWorksAndKms":
                return statusWise(num(in, "workTypeId"));
            case "getRecentWorkDocuments":
                return recentDocuments(num(in, "workTypeId"));
            case "getLocationLevelStatusDayWiseKms":
                return districtWise(in);
            case "getNotifications":
                return state.devices;
            default:
                throw new IllegalArgumentException("Unknown endpoint " + name);
        }
    }

    // ---- helpers

    static Long num(JsonObject in, String key) {
        return in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsLong() : null;
    }

    static String str(JsonObject in, String key) {
        return in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString() : null;
    }

    static double dbl(JsonObject in, String key) {
        return in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsDouble() : 0;
    }

    static List<Long> ids(JsonObject in, String key) {
        List<Long> ids = new ArrayList<>();
        if (in.has(key) && in.get(key).isJsonArray()) {
            for (JsonElement id : in.getAsJsonArray(key)) {
                ids.add(id.getAsLong());
            }
        }
        return ids;
    }

    static String today() {
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    }

    static Date date(String text) {
        try {
            return new SimpleDateFormat("d-M-yyyy").parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Bad date " + text);
        }
    }

    static boolean within(String date, JsonObject in) {
        String from = str(in, "fromDate"), to = str(in, "toDate");
        Date day = date(date);
        return (from == null || from.isEmpty() || !day.before(date(from))) && (to == null || to.isEmpty() || !day.after(date(to)));
    }

    static <T> List<JsonObject> smallList(List<T> items, Function<T, Long> key, Function<T, String> value) {
        List<JsonObject> list = new ArrayList<>();
        for (T item : items) {
            list.add(small(key.apply(item), value.apply(item)));
        }
        return list;
    }

    static JsonObject small(Long key, String value) {
        JsonObject vo = new JsonObject();
        vo.addProperty("key", key);
        vo.addProperty("value", value);
        return vo;
    }

    static JsonObject message(String message) {
        JsonObject vo = new JsonObject();
        vo.addProperty("message", message);
        return vo;
    }

    static User user(Long id) {
        for (User user : state.users) {
            if (id != null && user.userId == id) {
                return user;
            }
        }
        return null;
    }

    static Location location(long id) {
        for (Location location : state.locations) {
            if (location.id == id) {
                return location;
            }
        }
        throw new IllegalArgumentException("No location " + id);
    }

    static List<Location> locations(long level, Long parentId) {
        List<Location> list = new ArrayList<>();
        for (Location location : state.locations) {
            if (location.level == level && (parentId == null || parentId.equals(location.parentId))) {
                list.add(location);
            }
        }
        return list;
    }

    /** The district a village lies in, walking up the location tree. */
    static Location districtOf(long villageId) {
        Location location = location(villageId);
        while (location.level != 3) {
            location = location(location.parentId);
        }
        return location;
    }

    static List<Stage> stagesOf(Long workTypeId) {
        List<Stage> stages = state.stages.get(String.valueOf(workTypeId));
        return stages == null ? new ArrayList<>() : stages;
    }

    static Stage stage(long id) {
        for (List<Stage> stages : state.stages.values()) {
            for (Stage stage : stages) {
                if (stage.id == id) {
                    return stage;
                }
            }
        }
        throw new IllegalArgumentException("No stage " + id);
    }

    static MainWork mainWork(long id) {
        for (MainWork work : state.mainWorks) {
            if (work.govtMainWorkId == id) {
                return work;
            }
        }
        throw new IllegalArgumentException("No main work " + id);
    }

    static Zone zone(Long id) {
        for (Zone zone : state.zones) {
            if (id != null && zone.workId == id) {
                return zone;
            }
        }
        throw new IllegalArgumentException("No work " + id);
    }

    static List<Zone> zonesOfMainWork(long mainWorkId) {
        List<Zone> list = new ArrayList<>();
        for (Zone zone : state.zones) {
            if (zone.govtMainWorkId == mainWorkId) {
                list.add(zone);
            }
        }
        return list;
    }

    static StageProgress progress(Zone zone, long stageId) {
        for (StageProgress progress : zone.stages) {
            if (progress.govtWorkStatusId == stageId) {
                return progress;
            }
        }
        throw new IllegalArgumentException("No stage " + stageId + " in work " + zone.workId);
    }

    /** A zone counts as done as far as its "Completed" stage, the last of its type. */
    static double completedLength(Zone zone) {
        StageProgress last = zone.stages.get(zone.stages.size() - 1);
        return zone.workLenght * last.workCompletedPercentage / 100;
    }

    static String photoPath(Document document) {
        return document.documentId + ".jpg";
    }

    static List<JsonObject> documentsOf(Zone zone, long stageId) {
        List<JsonObject> list = new ArrayList<>();
        for (Document document : state.documents) {
            if (document.workId == zone.workId && Long.valueOf(stageId).equals(document.govtWorkStatusId)) {
                list.add(documentVo(document));
            }
        }
        return list;
    }

    static JsonObject documentVo(Document document) {
        JsonObject vo = new JsonObject();
        vo.addProperty("documentId", document.documentId);
        vo.addProperty("path", "app/static_content/PRRWS/" + photoPath(document));
        return vo;
    }

    static Document storePhoto(long workId, Long stageId, String base64, String lat, String lon) {
        Document document = new Document();
        document.documentId = ++state.nextId;
        document.workId = workId;
        document.govtWorkStatusId = stageId;
        document.date = today();
        document.lattitude = lat;
        document.longitude = lon;
        state.documents.add(document);
        state.photos.put(photoPath(document), base64);
        return document;
    }

    /** The user and everyone below them in the chain of command. */
    static Set<Long> subtree(List<Long> userIds) {
        Set<Long> all = new LinkedHashSet<>(userIds);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (User user : state.users) {
                if (user.parentId != null && all.contains(user.parentId) && all.add(user.userId)) {
                    grew = true;
                }
            }
        }
        return all;
    }

    // ---- login and field work

    static Object login(JsonObject in) {
        for (User user : state.users) {
            if (user.userName.equalsIgnoreCase(String.valueOf(str(in, "userName"))) && user.password.equals(str(in, "password"))) {
                JsonObject vo = new JsonObject();
                vo.addProperty("userId", user.userId);
                vo.addProperty("fullName", user.fullName);
                vo.addProperty("userType", user.userType);
                vo.addProperty("userTypeId", user.userTypeId);
                vo.addProperty("message", "success");
                JsonArray workTypes = new JsonArray();
                state.workTypes.forEach(workTypes::add);
                vo.add("voList", workTypes);
                JsonArray subUserTypes = new JsonArray();
                String[] names = {"AE", "DE", "EE"};
                for (long type = 1; type < user.userTypeId && type <= 3; type++) {
                    subUserTypes.add(small(type, names[(int) type - 1]));
                }
                vo.add("subUserTypes", subUserTypes);
                vo.add("statusIdsList", GSON.toJsonTree(user.statusIdsList));
                return vo;
            }
        }
        return message("Invalid user name or password");
    }

    static JsonObject mainWorkVo(MainWork work) {
        double progress = 0, completed = 0;
        List<Zone> zones = zonesOfMainWork(work.govtMainWorkId);
        for (Zone zone : zones) {
            progress += zone.workLenght;
            completed += completedLength(zone);
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("govtMainWorkId", work.govtMainWorkId);
        vo.addProperty("govtMainWork", work.govtMainWork);
        vo.addProperty("totalKms", work.totalKms);
        vo.addProperty("progressKms", progress);
        vo.addProperty("worksCount", zones.size());
        vo.addProperty("completedPercentage", work.totalKms > 0 ? completed * 100 / work.totalKms : 0);
        return vo;
    }

    /** The main works of one user and work type. */
    static List<MainWork> mainWorksOfUser(Long userId, Long workTypeId) {
        List<MainWork> list = new ArrayList<>();
        for (MainWork work : state.mainWorks) {
            if (userId != null && work.userId == userId && workTypeId != null && work.workTypeId == workTypeId) {
                list.add(work);
            }
        }
        return list;
    }

    static List<JsonObject> mainWorksOf(Long userId, Long workTypeId) {
        List<JsonObject> list = new ArrayList<>();
        for (MainWork work : mainWorksOfUser(userId, workTypeId)) {
            list.add(mainWorkVo(work));
        }
        return list;
    }

    static JsonObject zoneVo(Zone zone) {
        JsonObject vo = new JsonObject();
        vo.addProperty("workId", zone.workId);
        vo.addProperty("workZoneName", zone.workZoneName);
        vo.addProperty("workName", zone.workZoneName);
        vo.addProperty("workLenght", zone.workLenght);
        vo.addProperty("completedLength", completedLength(zone));
        vo.addProperty("completedPercentage", zone.workLenght > 0 ? completedLength(zone) * 100 / zone.workLenght : 0);
        String status = "Not started";
        for (StageProgress progress : zone.stages) {
            if (progress.workCompletedPercentage > 0) {
                status = stage(progress.govtWorkStatusId).name;
            }
        }
        vo.addProperty("status", status);
        return vo;
    }

    static List<JsonObject> zonesOf(Long mainWorkId) {
        List<JsonObject> list = new ArrayList<>();
        for (Zone zone : zonesOfMainWork(mainWorkId)) {
            list.add(zoneVo(zone));
        }
        return list;
    }

    /** The works of a user's main works, grouped by village, in the one scope the screen reads. */
    static List<JsonObject> worksByVillage(Long userId, Long workTypeId) {
        Map<Long, JsonArray> byVillage = new LinkedHashMap<>();
        for (MainWork work : mainWorksOfUser(userId, workTypeId)) {
            JsonArray works = byVillage.computeIfAbsent(work.villageId, id -> new JsonArray());
            for (Zone zone : zonesOfMainWork(work.govtMainWorkId)) {
                works.add(zoneVo(zone));
            }
        }
        JsonArray locations = new JsonArray();
        for (Map.Entry<Long, JsonArray> village : byVillage.entrySet()) {
            JsonObject location = new JsonObject();
            location.addProperty("location", location(village.getKey()).name);
            location.add("worksList", village.getValue());
            locations.add(location);
        }
        List<JsonObject> list = new ArrayList<>();
        if (locations.size() > 0) {
            JsonObject scope = new JsonObject();
            scope.add("locationsList", locations);
            JsonArray scopes = new JsonArray();
            scopes.add(scope);
            JsonObject root = new JsonObject();
            root.add("locationsScopeList", scopes);
            list.add(root);
        }
        return list;
    }

    static Object saveWork(JsonObject in) {
        MainWork work = mainWork(num(in, "govtMainWorkId"));
        double length = dbl(in, "workLenght");
        double used = 0;
        for (Zone zone : zonesOfMainWork(work.govtMainWorkId)) {
            used += zone.workLenght;
        }
        if (length <= 0 || used + length > work.totalKms + 1e-9) {
            return message("Work length exceeds what is left of the main work");
        }
        Zone zone = new Zone();
        zone.workId = ++state.nextId;
        zone.govtMainWorkId = work.govtMainWorkId;
        zone.userId = num(in, "userId");
        zone.workZoneName = str(in, "workZoneName");
        zone.workLenght = length;
        zone.lattitude = str(in, "lattitude");
        zone.longitude = str(in, "longitude");
        for (Stage stage : stagesOf(work.workTypeId)) {
            StageProgress progress = new StageProgress();
            progress.govtWorkStatusId = stage.id;
            zone.stages.add(progress);
        }
        state.zones.add(zone);
        if (in.has("imagesList") && in.get("imagesList").isJsonArray()) {
            for (JsonElement image : in.getAsJsonArray("imagesList")) {
                storePhoto(zone.workId, null, image.getAsString(), zone.lattitude, zone.longitude);
            }
        }
        return message("success");
    }

    static List<JsonObject> statusesOf(Zone zone) {
        JsonArray statuses = new JsonArray();
        for (StageProgress progress : zone.stages) {
            JsonObject vo = new JsonObject();
            vo.addProperty("workId", zone.workId);
            vo.addProperty("govtWorkStatusId", progress.govtWorkStatusId);
            vo.addProperty("govtWorkStatus", stage(progress.govtWorkStatusId).name);
            vo.addProperty("workCompletedPercentage", progress.workCompletedPercentage);
            vo.addProperty("workLenght", progress.workLenght);
            vo.addProperty("isCompleted", progress.isCompleted);
            vo.add("documentList", GSON.toJsonTree(documentsOf(zone, progress.govtWorkStatusId)));
            statuses.add(vo);
        }
        JsonObject root = new JsonObject();
        root.addProperty("workId", zone.workId);
        root.add("workStatusVOList", statuses);
        List<JsonObject> list = new ArrayList<>();
        list.add(root);
        return list;
    }

    static Object updateStatus(JsonArray updates) {
        for (JsonElement element : updates) {
            JsonObject in = element.getAsJsonObject();
            Zone zone = zone(num(in, "workId"));
            long stageId = num(in, "govtWorkStatusId");
            StageProgress progress = progress(zone, stageId);
            progress.workCompletedPercentage = dbl(in, "workCompletedPercentage");
            progress.workLenght = dbl(in, "workLenght");
            progress.isCompleted = "Y".equalsIgnoreCase(str(in, "isCompleted")) ? "Y" : "N";
            Change change = new Change();
            change.workId = zone.workId;
            change.govtWorkStatusId = stageId;
            change.length = dbl(in, "currentWorkLength");
            change.date = today();
            state.changes.add(change);
            if (in.has("documentList1") && in.get("documentList1").isJsonArray()) {
                for (JsonElement document : in.getAsJsonArray("documentList1")) {
                    JsonObject photo = document.getAsJsonObject();
                    storePhoto(zone.workId, stageId, str(photo, "base64Str"), str(photo, "lattitude"), str(photo, "longitude"));
                }
            }
        }
        return message("success");
    }

    static Object updateDocuments(JsonArray updates) {
        List<JsonObject> documents = new ArrayList<>();
        for (JsonElement element : updates) {
            JsonObject in = element.getAsJsonObject();
            Zone zone = zone(num(in, "workId"));
            if (in.has("imagesList") && in.get("imagesList").isJsonArray()) {
                for (JsonElement image : in.getAsJsonArray("imagesList")) {
                    documents.add(documentVo(storePhoto(zone.workId, num(in, "govtWorkStatusId"), image.getAsString(), str(in, "lattitude"), str(in, "longitude"))));
                }
            }
        }
        return documents;
    }

    static Object comment(JsonObject in) {
        Comment comment = new Comment();
        comment.userId = num(in, "userId");
        comment.workId = zone(num(in, "workId")).workId;
        comment.govtWorkStatusId = num(in, "govtWorkStatusId");
        comment.comment = str(in, "comment");
        comment.date = today();
        state.comments.add(comment);
        return message("success");
    }

    // ---- dashboards

    static List<JsonObject> subUsers(JsonObject in) {
        List<JsonObject> list = new ArrayList<>();
        List<Long> parents = ids(in, "userIds");
        for (User user : state.users) {
            if (user.parentId != null && parents.contains(user.parentId) && user.userTypeId < num(in, "userTypeId")) {
                list.add(small(user.userId, user.fullName));
            }
        }
        return list;
    }

    static List<JsonObject> assignedVillages(JsonObject in) {
        Set<Long> villages = new LinkedHashSet<>();
        Set<Long> users = subtree(ids(in, "userIds"));
        for (MainWork work : state.mainWorks) {
            if (users.contains(work.userId) && (num(in, "workTypeId") == null || work.workTypeId == num(in, "workTypeId"))) {
                villages.add(work.villageId);
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (long id : villages) {
            Location village = location(id);
            JsonObject vo = new JsonObject();
            vo.addProperty("locationLevelId", village.id);
            vo.addProperty("locationLevelName", village.name);
            vo.addProperty("locationScopeId", village.level);
            list.add(vo);
        }
        return list;
    }

    /** The zones a dashboard filter names: zones, else villages, else everyone under the users. */
    static List<Zone> scope(JsonObject in) {
        List<Long> zoneIds = ids(in, "workZoneIds"), villageIds = ids(in, "locationIds");
        Set<Long> users = subtree(ids(in, "userIds"));
        Long workTypeId = num(in, "workTypeId");
        List<Zone> list = new ArrayList<>();
        for (Zone zone : state.zones) {
            MainWork work = mainWork(zone.govtMainWorkId);
            boolean inScope = !zoneIds.isEmpty() ? zoneIds.contains(zone.workId)
                    : !villageIds.isEmpty() ? villageIds.contains(work.villageId)
                    : users.contains(work.userId);
            if (inScope && (workTypeId == null || workTypeId == 0 || work.workTypeId == workTypeId)) {
                list.add(zone);
            }
        }
        return list;
    }

    static List<JsonObject> dayReport(JsonObject in) {
        List<Zone> zones = scope(in);
        double total = 0;
        Set<Long> workIds = new LinkedHashSet<>();
        for (Zone zone : zones) {
            total += zone.workLenght;
            workIds.add(zone.workId);
        }
        List<JsonObject> list = new ArrayList<>();
        for (Stage stage : stagesOf(num(in, "workTypeId"))) {
            double done = 0;
            for (Change change : state.changes) {
                if (change.govtWorkStatusId == stage.id && workIds.contains(change.workId) && within(change.date, in)) {
                    done += change.length;
                }
            }
            JsonObject vo = new JsonObject();
            vo.addProperty("govtWorkStatusId", stage.id);
            vo.addProperty("govtWorkStatus", stage.name);
            vo.addProperty("workLenght", done);
            vo.addProperty("totalLenght", total);
            list.add(vo);
        }
        return list;
    }

    static List<JsonObject> dashboardImages(JsonObject in) {
        Set<Long> workIds = new LinkedHashSet<>();
        for (Zone zone : scope(in)) {
            workIds.add(zone.workId);
        }
        List<JsonObject> list = new ArrayList<>();
        for (Document document : state.documents) {
            if (workIds.contains(document.workId) && num(in, "statusId") != null && num(in, "statusId").equals(document.govtWorkStatusId)
                    && within(document.date, in)) {
                list.add(small(document.documentId, "static_content/" + photoPath(document)));
            }
        }
        return list;
    }

    static List<Zone> zonesOfType(Long workTypeId) {
        List<Zone> list = new ArrayList<>();
        for (Zone zone : state.zones) {
            if (workTypeId == null || mainWork(zone.govtMainWorkId).workTypeId == workTypeId) {
                list.add(zone);
            }
        }
        return list;
    }

    static List<JsonObject> workTypeDetails() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject type : state.workTypes) {
            long workTypeId = type.get("key").getAsLong();
            JsonObject vo = overview(workTypeId);
            vo.addProperty("govtMainWorkId", workTypeId);
            vo.addProperty("govtMainWork", type.get("value").getAsString());
            list.add(vo);
        }
        return list;
    }

    static JsonObject overview(Long workTypeId) {
        Set<Long> villages = new LinkedHashSet<>();
        double totalKms = 0, estimation = 0, completedKms = 0;
        for (MainWork work : state.mainWorks) {
            if (workTypeId == null || work.workTypeId == workTypeId) {
                villages.add(work.villageId);
                totalKms += work.totalKms;
                estimation += work.estimationCost;
            }
        }
        long completedWorks = 0;
        List<Zone> zones = zonesOfType(workTypeId);
        for (Zone zone : zones) {
            completedKms += completedLength(zone);
            if (completedLength(zone) >= zone.workLenght - 1e-9) {
                completedWorks++;
            }
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("workPraposedAreas", villages.size());
        vo.addProperty("worksCount", zones.size());
        vo.addProperty("completedWorksCount", completedWorks);
        vo.addProperty("completedKms", completedKms);
        vo.addProperty("totalKms", totalKms);
        vo.addProperty("estimationCost", estimation);
        vo.addProperty("completedPercentage", totalKms > 0 ? completedKms * 100 / totalKms : 0);
        return vo;
    }

    static List<JsonObject> statusWise(Long workTypeId) {
        List<Zone> zones = zonesOfType(workTypeId);
        double totalKms = 0;
        for (Zone zone : zones) {
            totalKms += zone.workLenght;
        }
        List<JsonObject> list = new ArrayList<>();
        for (Stage stage : stagesOf(workTypeId)) {
            long started = 0;
            double kms = 0;
            for (Zone zone : zones) {
                StageProgress progress = progress(zone, stage.id);
                if (progress.workCompletedPercentage > 0) {
                    started++;
                }
                kms += zone.workLenght * progress.workCompletedPercentage / 100;
            }
            JsonObject vo = new JsonObject();
            vo.addProperty("statusId", stage.id);
            vo.addProperty("status", stage.name);
            vo.addProperty("totalWorks", zones.size());
            vo.addProperty("statusWorks", started);
            vo.addProperty("completedPercentage", zones.isEmpty() ? 0 : started * 100.0 / zones.size());
            vo.addProperty("totalKms", totalKms);
            vo.addProperty("statusKms", kms);
            vo.addProperty("completedKmsPercentage", totalKms > 0 ? kms * 100 / totalKms : 0);
            list.add(vo);
        }
        return list;
    }

    static List<JsonObject> recentDocuments(Long workTypeId) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = state.documents.size() - 1; i >= 0; i--) {
            Document document = state.documents.get(i);
            MainWork work = mainWork(zone(document.workId).govtMainWorkId);
            if (workTypeId == null || work.workTypeId == workTypeId) {
                Location village = location(work.villageId);
                JsonObject vo = new JsonObject();
                vo.addProperty("path", "app/static_content/PRRWS/" + photoPath(document));
                vo.addProperty("panchayatName", village.name);
                vo.addProperty("mandalName", location(village.parentId).name);
                vo.addProperty("insertedTime", document.date);
                list.add(vo);
            }
        }
        return list;
    }

    /** Kilometres done in the period per district, with the district's SE to drill into. */
    static List<JsonObject> districtWise(JsonObject in) {
        Long workTypeId = num(in, "workTypeId"), statusId = num(in, "statusId");
        List<JsonObject> list = new ArrayList<>();
        for (Location district : locations(3, null)) {
            double total = 0, done = 0;
            Set<Long> workIds = new LinkedHashSet<>();
            for (Zone zone : zonesOfType(workTypeId)) {
                if (districtOf(mainWork(zone.govtMainWorkId).villageId).id == district.id) {
                    total += zone.workLenght;
                    workIds.add(zone.workId);
                }
            }
            for (Change change : state.changes) {
                if (workIds.contains(change.workId) && (statusId == null || statusId == 0 || statusId == change.govtWorkStatusId) && within(change.date, in)) {
                    done += change.length;
                }
            }
            JsonObject vo = new JsonObject();
            vo.addProperty("documentId", district.id);
            vo.addProperty("documentName", district.name);
            for (User user : state.users) {
                if ("SE".equals(user.userType) && Long.valueOf(district.id).equals(user.districtId)) {
                    vo.addProperty("userId", user.userId);
                }
            }
            vo.addProperty("kms", done);
            vo.addProperty("completedPercentage", total > 0 ? done * 100 / total : 0);
            list.add(vo);
        }
        return list;
    }
}
