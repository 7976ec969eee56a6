package com.daldevan.recruiter.server;

import static com.daldevan.recruiter.server.StubServer.map;
import static com.daldevan.recruiter.server.StubServer.num;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Part of the backend stand-in: the seeded workers as an employer finds them (home lists, search, matches
 * for a job, details), collections and browsing records. The worker side is another app, so workers
 * and "who viewed me" are seed data.
 */
public class Workers {
    private final StubServer server;
    private final Content content;
    /** Per user, customer ids, newest first. */
    private final Map<Integer, List<Integer>> collections = new HashMap<>();
    private final Map<Integer, List<Integer>> views = new HashMap<>();

    Workers(StubServer server) {
        this.server = server;
        this.content = server.part(Content.class);

        // recommendState=1 (the "" code) lists the recommended workers.
        server.open("GET", "hiring-recruiter/employer/list/recommend/customer", req -> StubServer.page(select(req,
                w -> inIndustry(w, req.param("industryCode")) && (req.intParam("recommendState", 0) != 1 || num(w.get("recommendState")) == 1)), req));
        // Keywords match a name or an industry; a hot industry's Chinese name matches its industry.
        server.open("GET", "hiring-ai/es/search/customer", req -> {
            String key = req.param("keywords") == null ? "" : req.param("keywords").trim().toLowerCase();
            String hot = "-";
            for (JsonElement h : server.seed.getAsJsonArray("hotIndustries")) {
                if (h.getAsJsonObject().get("industryChName").getAsString().equals(key)) hot = h.getAsJsonObject().get("industryCode").getAsString();
            }
            String code = hot;
            return StubServer.page(select(req, w -> inIndustry(w, req.param("industryCode"))
                    && ((w.get("customerName") + "," + w.get("industries")).toLowerCase().contains(key) || inIndustry(w, code))), req);
        });
        server.secured("GET", "hiring-ai/tag/app/match/job/customer", req -> {
            Jobs.Job job = server.part(Jobs.class).job(req.userId(), req.intParam("jobId", 0));
            return StubServer.page(select(req, w -> matches(w, job)), req);
        });
        server.secured("GET", "hiring-recruiter/intermediaryResume/getCustomerFixedInfo",
                req -> shown(worker(req.intParam("customerId", 0)), req.userId()));
        server.secured("GET", "hiring-communal/check/jobCustomer", req -> matches(worker(req.intParam("customerId", 0)),
                server.part(Jobs.class).job(req.userId(), req.intParam("jobId", 0))));
        server.secured("GET", "hiring-recruiter/employer/like", req -> shown(ids(server.seed.get("likes")), req.userId()));

        server.secured("POST", "hiring-recruiter/collection/addCollection/{customerId}", req -> {
            Integer id = num(worker(req.intParam("customerId", 0)).get("customerId"));
            if (!of(collections, req).contains(id)) of(collections, req).add(0, id);
            return null;
        });
        server.secured("DELETE", "hiring-recruiter/collection/delCollection/{customerId}", req ->
                of(collections, req).remove(Integer.valueOf(req.intParam("customerId", 0))) ? null : StubServer.refuse(4000020, "Not collected"));
        server.secured("GET", "hiring-recruiter/collection/getCollections", req -> StubServer.page(shown(of(collections, req), req.userId()), req));
        server.secured("POST", "hiring-recruiter/browsing/add/{customerId}", req -> {
            Integer id = num(worker(req.intParam("customerId", 0)).get("customerId"));
            of(views, req).remove(id);
            of(views, req).add(0, id);
            return null;
        });
        server.secured("GET", "hiring-recruiter/browsing/get", req -> StubServer.page(shown(of(views, req), req.userId()), req));
        server.secured("GET", "hiring-recruiter/browsing/getBeBrowsed",
                req -> StubServer.page(shown(ids(server.seed.get("viewedMe")), req.userId()), req));
        server.secured("GET", "hiring-recruiter/employer/count", req -> map("myCollectionCount", of(collections, req).size(),
                "myBrowsingCount", of(views, req).size(), "beViewedCount", server.seed.getAsJsonArray("viewedMe").size()));
    }

    Map<String, Object> worker(int customerId) {
        for (Map<String, Object> w : content.workers) {
            if (num(w.get("customerId")) == customerId) return w;
        }
        throw StubServer.fail("No such worker");
    }

    /** A worker as W for this user (0 for a guest): isCollect and an empty resumeInviteList added. */
    Map<String, Object> shown(Map<String, Object> w, int userId) {
        Map<String, Object> copy = new LinkedHashMap<>(w);
        copy.put("isCollect", collections.getOrDefault(userId, new ArrayList<>()).contains(num(w.get("customerId"))) ? 1 : 0);
        copy.put("resumeInviteList", new ArrayList<>());
        return copy;
    }

    private List<Object> shown(List<Integer> ids, int userId) {
        List<Object> list = new ArrayList<>();
        for (Integer id : ids) list.add(shown(worker(id), userId));
        return list;
    }

    /** The workers that pass, in seed order, or newest first for sortRule 1. */
    private List<Object> select(StubServer.Req req, Predicate<Map<String, Object>> filter) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> w : content.workers) {
            if (filter.test(w)) list.add(shown(w, req.user == null ? 0 : req.userId()));
        }
        if (req.intParam("sortRule", 0) == 1) Collections.reverse(list);
        return list;
    }

    private boolean inIndustry(Map<String, Object> w, String code) {
        if (code == null || code.isEmpty()) return true;
        for (Object c : (List<?>) w.get("industryCodes")) {
            if (content.industryUnder((String) c, code)) return true;
        }
        return false;
    }

    /** A worker fits a job when one of its industries lies at, below or above the job's. */
    boolean matches(Map<String, Object> w, Jobs.Job job) {
        for (Object c : (List<?>) w.get("industryCodes")) {
            for (String code : job.industryList) {
                if (content.industryUnder((String) c, code) || content.industryUnder(code, (String) c)) return true;
            }
        }
        return false;
    }

    private List<Integer> of(Map<Integer, List<Integer>> lists, StubServer.Req req) {
        return lists.computeIfAbsent(req.userId(), k -> new ArrayList<>());
    }

    private static List<Integer> ids(JsonElement array) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) ids.add(e.getAsInt());
        return ids;
    }
}
