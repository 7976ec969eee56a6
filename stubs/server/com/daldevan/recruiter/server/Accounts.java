package com.daldevan.recruiter.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Part of the backend stand-in: accounts, SMS codes, tokens and the user's own data (name, avatar,
 * interests, companies). */
public class Accounts {
    private final StubServer server;
    private final Random random = new Random();
    final Map<Integer, Map<String, Object>> users = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Integer> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Integer> refreshTokens = new ConcurrentHashMap<>();
    final Map<Integer, List<String>> interests = new ConcurrentHashMap<>();
    final List<Map<String, Object>> companies = new ArrayList<>();
    private int nextUserId = 1000;

    Accounts(StubServer server) {
        this.server = server;
        for (JsonElement e : server.seed.getAsJsonArray("employers")) {
            JsonObject o = e.getAsJsonObject();
            createUser(o.get("mobile").getAsString(), o.get("password").getAsString(),
                    o.get("areaCodeValue").getAsInt(), o.get("userName").getAsString());
        }

        // There is no SMS channel: the code is kept per mobile, logged, and shown by /stub/sms.
        server.open("GET", "hiring-communal/smsCode", req -> {
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(req.param("mobile"), code);
            System.out.println("[stub server] SMS code for " + req.param("mobile") + ": " + code);
            return null;
        });
        server.open("GET", "stub/sms", req -> smsCodes.get(req.param("mobile")));

        server.open("POST", "hiring-recruiter/employerUser/register", req -> {
            JsonObject body = req.json().getAsJsonObject();
            String mobile = body.get("mobile").getAsString();
            if (!checkCode(mobile, body)) return StubServer.refuse(4000001, "Wrong verification code");
            if (byMobile(mobile) != null) return StubServer.refuse(4000002, "This phone is already registered");
            createUser(mobile, body.get("password").getAsString(), body.get("areaCodeValue").getAsInt(),
                    "User" + mobile.substring(Math.max(0, mobile.length() - 4)));
            return null;
        });

        server.open("POST", "hiring-recruiter/employerUser/changePassword", req -> {
            JsonObject body = req.json().getAsJsonObject();
            Map<String, Object> user = byMobile(body.get("mobile").getAsString());
            if (user == null) return StubServer.refuse(4000003, "This phone is not registered");
            if (!checkCode(body.get("mobile").getAsString(), body)) {
                return StubServer.refuse(4000001, "Wrong verification code");
            }
            user.put("password", body.get("password").getAsString());
            return null;
        });

        server.open("POST", "hiring-communal/oauth/token", req -> {
            Map<String, Object> user;
            if ("refresh_token".equals(req.param("grant_type"))) {
                Integer id = refreshTokens.remove(String.valueOf(req.param("refresh_token")));
                user = id == null ? null : users.get(id);
                if (user == null) throw new StubServer.Fail(401, 4010201, "Login expired");
            } else {
                user = byMobile(String.valueOf(req.param("username")));
                if (user == null || !user.get("password").equals(req.param("password"))) {
                    throw new StubServer.Fail(400, 4000004, "Wrong phone number or password");
                }
            }
            return new StubServer.Raw(issueTokens(user));
        });

        server.secured("DELETE", "hiring-communal/token/{token}", req -> {
            accessTokens.remove(req.param("token"));
            return null;
        });

        server.secured("GET", "hiring-communal/user/info", req -> {
            Map<String, Object> user = req.user;
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("inviteCode", user.get("inviteCode"));
            info.put("partyId", 4);
            info.put("roles", Arrays.asList("ROLE_EMPLOYER"));
            info.put("permissions", new ArrayList<>());
            Map<String, Object> shown = new LinkedHashMap<>(user);
            shown.remove("password");
            info.put("user", shown);
            return info;
        });

        // In-band: 2000000 means the mobile is free.
        server.open("GET", "hiring-communal/user/mobile/used", req -> byMobile(String.valueOf(req.param("mobile"))) == null
                ? false : StubServer.refuse(4000002, "This phone is already registered"));
        server.secured("POST", "hiring-recruiter/employerUser/edit/{name}", req -> {
            req.user.put("userName", req.param("name"));
            return null;
        });
        server.secured("PUT", "hiring-recruiter/employerUser/avatar", req -> {
            req.user.put("avatar", req.param("avatar"));
            return null;
        });

        server.secured("POST", "hiring-recruiter/employer/recruiterInterested", req -> {
            List<String> codes = new ArrayList<>();
            for (JsonElement e : req.json().getAsJsonArray()) codes.add(e.getAsString());
            interests.put(req.userId(), codes);
            return null;
        });
        server.secured("GET", "hiring-recruiter/employer/getRecruiterInterested", req -> {
            List<Object> list = new ArrayList<>();
            for (String code : interests.getOrDefault(req.userId(), new ArrayList<>())) {
                list.add(StubServer.map("industryCode", code, "industryName", server.part(Content.class).industryNames.get(code)));
            }
            return list;
        });

        // Companies are added unaudited (auditStatus 0); an operator approves them (1).
        server.secured("POST", "hiring-recruiter/employer/company", req -> {
            Map<String, Object> company = server.gson.fromJson(req.json(), LinkedHashMap.class);
            company.put("id", companies.size() + 1);
            company.put("userId", req.userId());
            company.put("auditStatus", 0);
            company.put("createTime", StubServer.now());
            companies.add(company);
            return null;
        });
        server.secured("GET", "hiring-recruiter/employer/company/list", req -> companiesOf(req.userId(), false));
        server.secured("GET", "hiring-recruiter/employer/company/approved/count", req -> companiesOf(req.userId(), true).size());
        // An operator approves a company: /stub/approveCompany?companyName=... or ?id=N
        server.open("GET", "stub/approveCompany", req -> {
            for (Map<String, Object> c : companies) {
                if (Objects.equals(c.get("companyName"), req.param("companyName")) || StubServer.num(c.get("id")) == req.intParam("id", 0)) {
                    c.put("auditStatus", 1);
                    return c;
                }
            }
            throw StubServer.fail("No such company");
        });

        server.secured("PUT", "hiring-communal/app/msg/token", req -> {
            req.user.put("deviceToken", req.json().getAsJsonObject().get("deviceToken").getAsString());
            return null;
        });
    }

    private List<Map<String, Object>> companiesOf(int userId, boolean approved) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : companies) {
            if (StubServer.num(c.get("userId")) == userId && (!approved || StubServer.num(c.get("auditStatus")) == 1)) list.add(c);
        }
        return list;
    }

    private boolean checkCode(String mobile, JsonObject body) {
        String sent = smsCodes.get(mobile);
        return sent != null && body.has("userVerCode") && sent.equals(body.get("userVerCode").getAsString());
    }

    Map<String, Object> byMobile(String mobile) {
        for (Map<String, Object> u : users.values()) {
            if (mobile.equals(u.get("mobile"))) return u;
        }
        return null;
    }

    private synchronized Map<String, Object> createUser(String mobile, String password, int areaCodeValue, String name) {
        Map<String, Object> user = new LinkedHashMap<>();
        int id = nextUserId++;
        user.put("userId", id);
        user.put("userName", name);
        user.put("mobile", mobile);
        user.put("password", password);
        user.put("areaCodeValue", areaCodeValue);
        user.put("avatar", "");
        user.put("inviteCode", "E" + id);
        user.put("createTime", StubServer.now());
        users.put(id, user);
        return user;
    }

    private Map<String, Object> issueTokens(Map<String, Object> user) {
        int id = ((Number) user.get("userId")).intValue();
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, id);
        refreshTokens.put(refresh, id);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("access_token", access);
        result.put("token_type", "bearer");
        result.put("refresh_token", refresh);
        // The reply gives expires_in 43199 seconds, but nothing in this stub ever expires an
        // access token: it stays valid until DELETE hiring-communal/token/{token} removes it,
        // whereas in OAuth 2.0 expires_in is the access token's lifetime in seconds, after which a
        // server refuses it.
        result.put("expires_in", 43199);
        result.put("scope", "server");
        result.put("jti", UUID.randomUUID().toString());
        result.put("userId", id);
        result.put("userName", user.get("userName"));
        return result;
    }

    /** The user of an "Authorization: bearer <token>" header, or null. */
    Map<String, Object> userByAuthorization(String header) {
        if (header == null) return null;
        String[] parts = header.trim().split(" ");
        Integer id = accessTokens.get(parts[parts.length - 1]);
        return id == null ? null : users.get(id);
    }
}
