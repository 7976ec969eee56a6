package com.daldevan.recruiter.server;

import static com.daldevan.recruiter.server.StubServer.map;
import static com.daldevan.recruiter.server.StubServer.num;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the app's messages (msgType 1 system, 2 application; the other parts send
 * them on events) and the chat identities. Chat messages themselves go through the IM stand-in, which
 * takes the token as the user id: employers are "emp<userId>", workers "cus<customerId>", advisers
 * their seeded tokenType.
 */
public class Messages {
    private final StubServer server;
    /** Newest first. */
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private int nextId = 1;

    Messages(StubServer server) {
        this.server = server;
        server.secured("GET", "hiring-communal/app/msg/page", req -> StubServer.page(of(req.userId(), req.intParam("msgType", 0)), req));
        server.secured("PUT", "hiring-communal/app/msg/mark/{messageId}", req -> {
            for (Map<String, Object> m : of(req.userId(), 0)) {
                if (num(m.get("appMessageId")) != req.intParam("messageId", 0)) continue;
                m.put("read", true);
                return null;
            }
            throw StubServer.fail("No such message");
        });
        server.secured("GET", "hiring-communal/app/msg/unread", req -> {
            List<Object> summary = new ArrayList<>();
            for (int type = 1; type <= 2; type++) {
                List<Map<String, Object>> list = of(req.userId(), type);
                int unread = 0;
                for (Map<String, Object> m : list) unread += Boolean.TRUE.equals(m.get("read")) ? 0 : 1;
                summary.add(map("msgType", type, "unreadCount", unread, "title", list.isEmpty() ? "" : list.get(0).get("title")));
            }
            return summary;
        });
        // An operator sends a system message: /stub/message?mobile=&title=&content=
        server.open("GET", "stub/message", req -> {
            Map<String, Object> user = server.part(Accounts.class).byMobile(String.valueOf(req.param("mobile")));
            StubServer.need(user != null, "No such user");
            return send(num(user.get("userId")), 1, req.param("title"), req.param("content"), "", "", 0, 0);
        });

        server.secured("GET", "hiring-msg/chat", req -> {
            Map<String, Object> me = identity("emp" + req.userId());
            me.put("token", me.get("tokenType"));
            me.put("firstCustomerService", advisers());
            return me;
        });
        server.secured("GET", "hiring-msg/chat/userInfo", req -> {
            List<Object> list = new ArrayList<>();
            for (String tokenType : String.valueOf(req.param("tokenTypeList")).split(",")) {
                Map<String, Object> who = identity(tokenType.trim());
                if (who != null) list.add(who);
            }
            return list;
        });
        server.secured("GET", "hiring-msg/chat/close", req -> true);
        server.secured("GET", "hiring-msg/chat/serviceMobile", req -> {
            for (Map<String, Object> a : advisers()) {
                if (a.get("tokenType").equals(req.param("tokenType"))) return a.get("mobile");
            }
            throw StubServer.fail("No such adviser");
        });
        server.secured("GET", "hiring-recruiter/employerUser/getDwList", req -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> a : advisers()) {
                list.add(map("avatar", a.get("userPortrait"), "dwUserName", a.get("userName"), "tokenType", a.get("tokenType")));
            }
            return list;
        });
    }

    Map<String, Object> send(int userId, int msgType, String title, String content, String jumpType, String jumpParam, int resumeId, int jobId) {
        String now = StubServer.now();
        Map<String, Object> m = map("appMessageId", nextId++, "userId", userId, "msgType", msgType, "title", title, "content", content,
                "read", false, "jobId", jobId, "resumeId", resumeId, "jumpType", jumpType, "jumpParam", jumpParam, "pushTime", now, "createTime", now);
        messages.add(0, m);
        return m;
    }

    /** The user's messages of a type (0: all), newest first. */
    private List<Map<String, Object>> of(int userId, int msgType) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : messages) {
            if (num(m.get("userId")) == userId && (msgType == 0 || num(m.get("msgType")) == msgType)) list.add(m);
        }
        return list;
    }

    private List<Map<String, Object>> advisers() {
        return server.fromSeed(server.seed.get("advisers"));
    }

    /** The chat identity {tokenType, userName, userPortrait} behind a token type, or null. */
    private Map<String, Object> identity(String tokenType) {
        Map<String, Object> who = null;
        for (Map<String, Object> a : advisers()) {
            if (a.get("tokenType").equals(tokenType)) who = a;
        }
        if (tokenType.matches("emp\\d+")) who = server.part(Accounts.class).users.get(Integer.valueOf(tokenType.substring(3)));
        if (tokenType.matches("cus\\d+")) who = server.part(Workers.class).worker(Integer.parseInt(tokenType.substring(3)));
        return who == null ? null : map("tokenType", tokenType, "userName", who.getOrDefault("userName", who.get("customerName")),
                "userPortrait", who.getOrDefault("userPortrait", who.get("avatar")));
    }
}
