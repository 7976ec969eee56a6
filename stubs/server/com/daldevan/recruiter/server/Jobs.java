package com.daldevan.recruiter.server;

import static com.daldevan.recruiter.server.StubServer.map;
import static com.daldevan.recruiter.server.StubServer.need;
import static com.daldevan.recruiter.server.StubServer.now;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the backend stand-in: the employer's jobs. statusValue 1 waiting for review, 2 online, 3
 * offline. A saved job waits with a syncId (updateJob with syncId 0 creates one); an operator approves it
 * (/stub/approveJob?syncId=), which gives it its jobId and puts it online.
 */
public class Jobs {
    /** A job in the shape of JobPosition; the transient fields stay on the server. */
    static class Job {
        int jobId, syncId, statusValue, number, referSalaryMin, referSalaryMax;
        String jobName, jobChName, industryName, referSalary, rest, jobText, subwayName, refreshTime, updateTime, createTime;
        List<Map<String, Object>> subwayDtoList = new ArrayList<>(), gsJobWelfareDtoList = new ArrayList<>(), gsJobAnnexDtoList = new ArrayList<>();
        Map<String, Object> gsResumeCountDto;
        transient int owner;
        transient List<String> industryList = new ArrayList<>();
    }

    /** What the app posts (PublishJobBean). */
    static class Body {
        int syncId, number;
        String jobChName, locationIds, salary, rest, jobChText;
        List<String> industryList = new ArrayList<>();
        List<Integer> welfareList = new ArrayList<>();
        List<Map<String, Object>> gsJobAnnexDtoList = new ArrayList<>();
    }

    private final StubServer server;
    private final List<Job> jobs = new ArrayList<>();
    private final Map<Integer, Integer> drafts = new HashMap<>();
    private int nextJobId = 100, nextSyncId = 500, nextAnnexId = 1;

    Jobs(StubServer server) {
        this.server = server;
        server.secured("POST", "hiring-recruiter/employerJob/saveJob", this::save);
        server.secured("PUT", "hiring-recruiter/employerJob/updateJob", this::save);
        server.secured("GET", "hiring-recruiter/employerJob/getSyncJobs", req -> StubServer.page(list(req, 1), req));
        server.secured("GET", "hiring-recruiter/employerJob/getSyncJobDetail",
                req -> shown(find(req.userId(), j -> j.syncId == req.intParam("syncId", 0))));
        server.secured("GET", "hiring-recruiter/employerJob/getList", req -> StubServer.page(list(req, req.intParam("statusValue", 2)), req));
        server.secured("GET", "hiring-recruiter/employerJob/getJobDetail", req -> shown(job(req.userId(), req.intParam("jobId", 0))));
        server.secured("GET", "hiring-recruiter/hunterJob/getDetail", req -> shown(job(req.userId(), req.intParam("jobId", 0))));
        server.secured("PUT", "hiring-recruiter/employerJob/offlineJob/{jobId}", req -> move(req, 2, 3));
        server.secured("PUT", "hiring-recruiter/employerJob/submitJob/{jobId}", req -> move(req, 3, 1));
        server.secured("PUT", "hiring-recruiter/employerJob/refresh/{jobId}", req -> move(req, 2, 2));
        server.secured("POST", "hiring-recruiter/employerJob/addDraft", req -> {
            drafts.merge(req.userId(), 1, Integer::sum);
            return null;
        });
        server.secured("GET", "hiring-recruiter/employer/checkEmployerJobs", req -> map("draftCount", drafts.getOrDefault(req.userId(), 0),
                "pendingCount", list(req, 1).size(), "reviewedCount", list(req, 2).size()));

        // An operator approves a waiting job: /stub/approveJob?syncId=N
        server.open("GET", "stub/approveJob", req -> {
            Job j = find(0, x -> x.syncId == req.intParam("syncId", 0) && x.statusValue == 1);
            if (j.jobId == 0) j.jobId = nextJobId++;
            j.statusValue = 2;
            j.refreshTime = j.updateTime = now();
            for (Map<String, Object> o : j.gsJobWelfareDtoList) o.put("jobId", j.jobId);
            for (Map<String, Object> o : j.gsJobAnnexDtoList) o.put("jobId", j.jobId);
            server.part(Messages.class).send(j.owner, 2, "Job approved", "Your job " + j.jobName + " is online now.",
                    "JOB", "{\"jobId\":" + j.jobId + "}", 0, j.jobId);
            return shown(j);
        });
    }

    private Object save(StubServer.Req req) {
        Body b = server.gson.fromJson(req.json(), Body.class);
        Job j = b.syncId == 0 ? new Job() : find(req.userId(), x -> x.syncId == b.syncId && x.statusValue == 1);
        Content content = server.part(Content.class);
        j.jobName = j.jobChName = b.jobChName;
        j.industryList = b.industryList;
        List<String> names = new ArrayList<>();
        for (String code : b.industryList) names.add(content.industryNames.get(code));
        j.industryName = String.join(",", names);
        j.subwayDtoList = new ArrayList<>();
        names.clear();
        for (String id : (b.locationIds == null ? "" : b.locationIds).split(",")) {
            if (id.trim().isEmpty()) continue;
            Map<String, Object> station = content.stations.get(Integer.valueOf(id.trim()));
            need(station != null, "No such station");
            j.subwayDtoList.add(map("subwayId", Integer.valueOf(id.trim()), "subwayName", station.get("subwayName"), "color", station.get("color")));
            names.add((String) station.get("subwayName"));
        }
        j.subwayName = String.join(",", names);
        // "3000-4500" gives min 3000 and max 4500; a single figure is both.
        j.referSalary = b.salary;
        Matcher m = Pattern.compile("\\d+").matcher(b.salary == null ? "" : b.salary);
        j.referSalaryMin = j.referSalaryMax = 0;
        for (boolean first = true; m.find(); first = false) {
            if (first) j.referSalaryMin = Integer.parseInt(m.group());
            j.referSalaryMax = Integer.parseInt(m.group());
        }
        j.number = b.number;
        j.rest = b.rest;
        j.jobText = b.jobChText;
        j.gsJobWelfareDtoList = new ArrayList<>();
        for (Integer id : b.welfareList) {
            j.gsJobWelfareDtoList.add(map("jobId", j.jobId, "welfareId", id, "welfareName", content.welfareNames.get(id)));
        }
        j.gsJobAnnexDtoList = new ArrayList<>();
        for (Map<String, Object> a : b.gsJobAnnexDtoList) {
            j.gsJobAnnexDtoList.add(map("id", nextAnnexId++, "jobId", j.jobId, "type", StubServer.num(a.get("type")), "annexUrl", a.get("annexUrl")));
        }
        j.updateTime = now();
        if (j.syncId == 0) {
            j.syncId = nextSyncId++;
            j.owner = req.userId();
            j.statusValue = 1;
            j.createTime = j.updateTime;
            jobs.add(0, j);
        }
        return null;
    }

    /** offline 2 -> 3, submit 3 -> 1 (waiting again), refresh 2 -> 2 (refreshTime). */
    private Object move(StubServer.Req req, int from, int to) {
        Job j = job(req.userId(), req.intParam("jobId", 0));
        need(j.statusValue == from, "Not possible in this state of the job");
        j.statusValue = to;
        j.updateTime = now();
        if (from == to) j.refreshTime = j.updateTime;
        return null;
    }

    private List<Job> list(StubServer.Req req, int status) {
        String name = req.param("jobName") == null ? "" : req.param("jobName").toLowerCase();
        List<Job> list = new ArrayList<>();
        for (Job j : jobs) {
            if (j.owner == req.userId() && j.statusValue == status && j.jobName.toLowerCase().contains(name)) list.add(shown(j));
        }
        return list;
    }

    /** The job of this owner (0: anyone's) with this jobId. */
    Job job(int owner, int jobId) {
        return find(owner, j -> j.jobId == jobId && jobId != 0);
    }

    private Job find(int owner, Predicate<Job> p) {
        for (Job j : jobs) {
            if ((owner == 0 || j.owner == owner) && p.test(j)) return j;
        }
        throw StubServer.fail("No such job");
    }

    private Job shown(Job j) {
        j.gsResumeCountDto = server.part(Resumes.class).counts(j.jobId);
        return j;
    }
}
