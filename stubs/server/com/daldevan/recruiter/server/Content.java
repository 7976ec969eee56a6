package com.daldevan.recruiter.server;

import static com.daldevan.recruiter.server.StubServer.map;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the backend stand-in: the splash ad, the app version, dictionaries, the seeded workers, ads,
 * news, share info, protocols, complaints and uploads.
 */
public class Content {
    final List<Map<String, Object>> workers = new ArrayList<>();
    /** Industry code to name and to parent code, subway station id to station, welfare id to name. */
    final Map<String, String> industryNames = new HashMap<>();
    final Map<String, String> industryParents = new HashMap<>();
    final Map<Integer, Map<String, Object>> stations = new HashMap<>();
    final Map<Integer, String> welfareNames = new HashMap<>();
    final List<Map<String, Object>> complaints = new ArrayList<>();
    Map<String, Object> version;
    private int uploads;

    Content(StubServer server) {
        indexIndustries(server.seed.get("industries"));
        for (JsonElement line : server.seed.getAsJsonArray("subways")) {
            for (JsonElement st : line.getAsJsonObject().getAsJsonArray("children")) {
                stations.put(st.getAsJsonObject().get("subwayId").getAsInt(), server.fromSeed(st));
            }
        }
        for (JsonElement group : server.seed.getAsJsonArray("welfare")) {
            for (JsonElement w : group.getAsJsonObject().getAsJsonArray("children")) {
                welfareNames.put(w.getAsJsonObject().get("id").getAsInt(), w.getAsJsonObject().get("welfareName").getAsString());
            }
        }
        for (JsonElement e : server.seed.getAsJsonArray("workers")) {
            Map<String, Object> w = server.fromSeed(e);
            // The industry fields of W all come from the worker's industry codes.
            List<String> names = new ArrayList<>();
            List<Object> skills = new ArrayList<>();
            for (Object code : (List<?>) w.get("industryCodes")) {
                names.add(industryNames.get(code));
                skills.add(map("industryName", industryNames.get(code)));
            }
            for (String k : new String[]{"industries", "industryList", "customerIndustry"}) w.put(k, names);
            w.put("skillList", skills);
            w.put("name", w.get("customerName"));
            w.put("avatar", w.get("standardPhoto"));
            for (String k : new String[]{"educationDtos", "experienceDtos"}) w.putIfAbsent(k, new ArrayList<>());
            workers.add(w);
        }
        version = server.fromSeed(server.seed.get("version"));

        server.open("GET", "hiring-communal/app/common/getAdvertisement",
                req -> server.fromSeed(server.seed.get("splashAd")));
        server.open("GET", "hiring-communal/app/common/version", req -> version);
        // An operator publishes a new version: /stub/version?versionCode=N&version=x.y.z
        server.open("GET", "stub/version", req -> {
            version.put("versionCode", req.intParam("versionCode", 1));
            version.put("version", req.param("version"));
            version.put("downloadUrl", server.fileUrl("recruiter-" + req.param("version") + ".apk"));
            return version;
        });

        server.open("GET", "hiring-recruiter/employer/getCustomerCount", req -> {
            // The notices are the hires of goodNews, in its order (HomeFragment opens its page by the notice's index).
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> w : server.<List<Map<String, Object>>>fromSeed(server.seed.get("goodNews"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String k : new String[]{"customerId", "customerName", "standardPhoto", "countryValue", "age"}) {
                    row.put(k, w.get(k));
                }
                list.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("customerCount", workers.size());
            data.put("list", list);
            return data;
        });

        server.open("GET", "hiring-communal/fetchCached/industry", req -> server.seed.get("industries"));
        server.open("GET", "hiring-communal/fetchCached/welfare", req -> server.seed.get("welfare"));
        server.open("GET", "hiring-communal/fetchCached/subway", req -> server.seed.get("subways"));
        server.open("GET", "hiring-communal/dict/list/{codeType}", req -> {
            JsonElement list = server.seed.getAsJsonObject("dictionaries").get(req.param("codeType"));
            return list == null ? new ArrayList<>() : list;
        });
        server.open("GET", "hiring-recruiter/employer/hotIndustry", req -> server.seed.get("hotIndustries"));

        // Ads by type: 1 popular, 2 home banner, 3 success pages.
        server.open("GET", "hiring-communal/app/common/get", req -> {
            List<Object> ads = new ArrayList<>();
            for (Object ad : (List<?>) server.fromSeed(server.seed.get("ads"))) {
                if (req.param("type") == null || req.intParam("type", 0) == StubServer.num(((Map<?, ?>) ad).get("type"))) ads.add(ad);
            }
            return ads;
        });
        server.open("GET", "hiring-recruiter/employer/list/goodNews", req -> server.fromSeed(server.seed.get("goodNews")));
        server.open("GET", "hiring-communal/app/common/getShareInfo", req -> {
            Map<String, Object> share = server.fromSeed(server.seed.get("share"));
            share.put("shareType", req.intParam("shareType", 0));
            return share;
        });
        server.open("GET", "hiring-communal/protocol/get", req -> {
            JsonElement text = server.seed.getAsJsonObject("protocols").get(req.param("type"));
            if (text == null) throw StubServer.fail("No such protocol");
            return text.getAsString();
        });
        server.secured("GET", "hiring-operate/complain/getComplainantList", req -> server.seed.get("complainants"));
        server.secured("POST", "hiring-operate/complain/setComplain", req -> {
            Map<String, Object> complaint = server.gson.fromJson(req.json(), LinkedHashMap.class);
            complaint.put("userId", req.userId());
            complaint.put("createTime", StubServer.now());
            complaints.add(complaint);
            return null;
        });

        // Multipart form: file, folderName, photoName, sourceType[, description]. The bytes are kept
        // and served under /files/ (a query such as ?x-oss-process=... is not part of the path).
        server.secured("POST", "hiring-communal/upload/uploadFile", req -> {
            String body = new String(req.body, StandardCharsets.ISO_8859_1);
            StubServer.need(body.startsWith("--") && body.contains("\r\n"), "Not a multipart body");
            String boundary = body.substring(0, body.indexOf("\r\n"));
            Map<String, String> fields = new HashMap<>();
            byte[] file = null;
            String fileName = "upload";
            for (String part : body.split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher m = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
                if (head < 0 || !m.find() || m.start() > head) continue;
                byte[] value = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                if (m.group(3) != null) {
                    file = value;
                    fileName = m.group(3);
                } else {
                    fields.put(m.group(1), new String(value, StandardCharsets.UTF_8));
                }
            }
            StubServer.need(file != null, "No file");
            String name = fields.getOrDefault("folderName", "upload") + "-" + (++uploads) + "-"
                    + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            server.files.put(name, file);
            return map("ossUrl", server.fileUrl(name));
        });
    }

    private void indexIndustries(JsonElement nodes) {
        for (JsonElement e : nodes.getAsJsonArray()) {
            String code = e.getAsJsonObject().get("code").getAsString();
            industryNames.put(code, e.getAsJsonObject().get("fullName").getAsString());
            industryParents.put(code, e.getAsJsonObject().get("parentCode").getAsString());
            indexIndustries(e.getAsJsonObject().get("children"));
        }
    }

    /** Whether the industry code lies at or below the other code in the tree. */
    boolean industryUnder(String code, String ancestor) {
        for (String c = code; c != null; c = industryParents.get(c)) {
            if (c.equals(ancestor)) return true;
        }
        return false;
    }
}
