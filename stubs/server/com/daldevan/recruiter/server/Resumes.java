package com.daldevan.recruiter.server;

import static com.daldevan.recruiter.server.StubServer.map;
import static com.daldevan.recruiter.server.StubServer.need;
import static com.daldevan.recruiter.server.StubServer.now;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/*
 * Part of the backend stand-in: invitations and applications, the resumes they create (employer, job, worker),
 * interviews, procedures. getCandidatesList lists the employer's invitations (POST invite/save), getInviteList the
 * applications received (a worker applies to an online job: /stub/apply?customerId=&jobId=); both then go the same
 * way. Status numbers (details show progress from 34 but not 36, interview plan from 52, procedures from 60):
 *   32 invited (POST invite/save) or applied (/stub/apply)
 *   34 / 36 the worker accepted / declined (/stub/reply?resumeId=[&accept=false])
 *   42 the worker asks for an interview, employerAgreeBtn 1 (/stub/askInterview?resumeId=)
 *   44 / 46 the employer agreed / declined (POST update/status)
 *   52 interview arranged (/stub/interview?resumeId=&time=yyyy-MM-dd HH:mm or ISO[&place=])
 *   60 procedures (/stub/startProcedures?resumeId=, /stub/completeProcedure?resumeId=[&itemId=])
 *   70 all procedure items complete: an employee
 * /stub/close?resumeId= marks the resume closed and keeps its number. Buckets (inviteStatus): 0 all, 2 replied
 * (34, 42, 44), 3 interview (52), 4 procedures (60, 70), 5 closed (closed, 36, 46). Job counts, each the bucket
 * that its tile of the positions list opens: enlist = 2, interview = 3, handle = 4, finished = closed = 5.
 * Progress showLight: 0 passed, 1 current, 2 stopped, 3 not reached. resumeProcedureStatus: 1 under way,
 * 2 complete, 3 stopped.
 */
public class Resumes {
    static class Resume {
        int resumeId, jobId, customerId, employer, status;
        boolean closed;
        /** Started by the worker's application (stub/apply) rather than by the employer's invitation. */
        boolean applied;
        String createTime, updateTime, interviewTime, place;
        /** Procedure items {procedureItemName, resumeProcedureItemId, completed}; null until started. */
        List<Map<String, Object>> items;
    }

    private static final int[] STEPS = {32, 34, 52, 60, 70};
    private static final Map<Integer, String> NAMES = Map.of(32, "Invited", 34, "Replied", 36, "Declined",
            42, "Asks for an interview", 44, "Interview agreed", 46, "Interview declined", 52, "Interview",
            60, "Procedures", 70, "Hired");

    private final StubServer server;
    private final List<Resume> resumes = new ArrayList<>();
    /** Attachment URLs of completed procedure items. */
    private final Map<Integer, Object> annexes = new HashMap<>();
    private int nextResumeId = 1, nextItemId = 1;

    Resumes(StubServer server) {
        this.server = server;
        server.secured("POST", "hiring-communal/app/common/invite/save", req -> {
            JsonObject b = req.json().getAsJsonObject();
            return start(jobs().job(req.userId(), b.get("jobId").getAsInt()), b.get("customerId").getAsInt(), false);
        });
        server.secured("GET", "hiring-recruiter/intermediaryResume/getCandidatesList", req -> workerPage(req, r -> !r.applied && inBucket(r, req)));
        server.secured("GET", "hiring-recruiter/intermediaryResume/getInviteList", req -> workerPage(req, r -> r.applied && inBucket(r, req)));
        server.secured("GET", "hiring-recruiter/employer/resume/job/page",
                req -> workerPage(req, r -> r.jobId == req.intParam("jobId", 0) && inBucket(r, req)));
        server.secured("GET", "hiring-recruiter/employer/employee", req -> workerPage(req, r -> r.status == 70 && !r.closed));

        // By resumeId, or by job and worker when resumeId is 0.
        server.secured("GET", "hiring-recruiter/intermediaryResume/getResumeDetails", req -> {
            int id = req.intParam("resumeId", 0);
            Resume r = find(req.userId(), x -> id != 0 ? x.resumeId == id
                    : x.jobId == req.intParam("jobId", 0) && x.customerId == req.intParam("customerId", 0));
            Jobs.Job job = jobs().job(0, r.jobId);
            Map<String, Object> resume = new LinkedHashMap<>(worker(r));
            resume.putAll(map("resumeId", r.resumeId, "employerAgreeBtn", r.status == 42 && !r.closed ? 1 : 0,
                    "expectIndustries", resume.get("customerIndustry")));
            return map("status", r.status, "interview", interviewLines(r), "resume", resume, "title", map("jobId", job.jobId,
                    "jobName", job.jobName, "jobLocation", job.subwayName, "number", job.number, "referSalaryMin", job.referSalaryMin,
                    "referSalaryMax", job.referSalaryMax, "rest", job.rest, "createTime", r.createTime));
        });
        server.secured("GET", "hiring-recruiter/employer/resume/list/view/status", req -> {
            Resume r = byId(req.userId(), req);
            int reached = 0;
            while (reached < 4 && r.status >= STEPS[reached + 1]) reached++;
            List<Object> nodes = new ArrayList<>();
            for (int i = 0; i < STEPS.length; i++) {
                int light = i < reached ? 0 : i > reached ? 3 : bucket(r) == 5 ? 2 : r.status == 70 ? 0 : 1;
                nodes.add(map("statusName", i == reached ? name(r) : NAMES.get(STEPS[i]), "viewStatus", i == reached ? r.status : STEPS[i],
                        "showLight", light));
            }
            return map("time", r.updateTime, "viewStatus", nodes);
        });
        server.secured("POST", "hiring-communal/app/common/update/status", req -> {
            int status = req.json().getAsJsonObject().get("status").getAsInt();
            Resume r = find(req.userId(), x -> x.resumeId == req.json().getAsJsonObject().get("resumeId").getAsInt());
            if (r.status != 42 || r.closed) return StubServer.refuse(4000031, "No interview request to answer");
            need(status == 44 || status == 46, "Status must be 44 or 46");
            touch(r, status);
            return null;
        });

        server.secured("GET", "hiring-recruiter/employer/list/interview/times", req -> {
            TreeMap<String, String> days = new TreeMap<>();
            for (Resume r : interviews(req, "")) days.putIfAbsent(r.interviewTime.substring(0, 10), r.interviewTime);
            return new ArrayList<>(days.values());
        });
        // The interviews on the day of interviewTime.
        server.secured("GET", "hiring-recruiter/employer/interviewPlan", req -> {
            List<Object> rows = new ArrayList<>();
            for (Resume r : interviews(req, String.valueOf(req.param("interviewTime")).substring(0, 10))) {
                Jobs.Job job = jobs().job(0, r.jobId);
                Map<String, Object> row = new LinkedHashMap<>(worker(r));
                row.putAll(map("resumeId", r.resumeId, "jobName", job.jobName, "referSalaryMin", job.referSalaryMin, "referSalaryMax",
                        job.referSalaryMax, "statusName", name(r), "time", r.interviewTime, "interviewList", interviewLines(r),
                        "gsImRongTokenDto", map("tokenType", "cus" + r.customerId, "userName", row.get("customerName"),
                                "userPortrait", row.get("standardPhoto"))));
                rows.add(row);
            }
            return rows;
        });

        server.secured("GET", "hiring-recruiter/resume/{resumeId}/procedure", req -> {
            Resume r = byId(req.userId(), req);
            return r.items == null ? null : map("resumeProcedureStatus", r.closed ? 3 : r.status == 70 ? 2 : 1, "appProcedureItemDTOList", r.items);
        });
        server.secured("GET", "hiring-recruiter/resume/{resumeId}/procedure/{itemId}/action",
                req -> byId(req.userId(), req).items == null ? null : annexes.getOrDefault(req.intParam("itemId", 0), new ArrayList<>()));

        // ---- what the worker and the operator do ----
        server.open("GET", "stub/apply", req -> start(jobs().job(0, req.intParam("jobId", 0)), req.intParam("customerId", 0), true));
        server.open("GET", "stub/reply", req -> {
            Resume r = touch(operated(req, 32), "false".equals(req.param("accept")) ? 36 : 34);
            return tell(r, "CHECKED", "Invitation replied", worker(r).get("customerName") + (r.status == 34 ? " accepted" : " declined")
                    + " your invitation to " + jobs().job(0, r.jobId).jobName + ".");
        });
        server.open("GET", "stub/askInterview", req -> {
            Resume r = touch(operated(req, 34), 42);
            return tell(r, "RECOMMEND", "Interview request", worker(r).get("customerName") + " asks for an interview.");
        });
        server.open("GET", "stub/interview", req -> {
            Resume r = operated(req, 34, 44, 52);
            String time = String.valueOf(req.param("time")).replace(' ', 'T');
            r.interviewTime = time.length() == 16 ? time + ":00Z" : time;
            need(r.interviewTime.matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\dZ"), "time: yyyy-MM-dd HH:mm or ISO");
            r.place = req.param("place") == null ? "Company office" : req.param("place");
            return tell(touch(r, 52), "INTERVIEW", "Interview arranged", "Interview with " + worker(r).get("customerName") + ", "
                    + interviewLines(r).get(0) + ".");
        });
        server.open("GET", "stub/startProcedures", req -> {
            Resume r = operated(req, 34, 44, 52);
            r.items = new ArrayList<>();
            for (Object t : (List<?>) server.fromSeed(server.seed.get("procedures"))) {
                r.items.add(map("procedureItemName", ((Map<?, ?>) t).get("name"), "resumeProcedureItemId", nextItemId++, "completed", false));
            }
            return tell(touch(r, 60), "PROCEDURE_ITEM_REVEAL", "Procedures started", "Procedures of " + worker(r).get("customerName") + " started.");
        });
        // Completes the item (or the first open one) and keeps the template's attachments for it.
        server.open("GET", "stub/completeProcedure", req -> {
            Resume r = operated(req, 60);
            List<?> templates = server.fromSeed(server.seed.get("procedures"));
            for (int i = 0; i < r.items.size(); i++) {
                Map<String, Object> item = r.items.get(i);
                int id = StubServer.num(item.get("resumeProcedureItemId"));
                if ((Boolean) item.get("completed") || req.intParam("itemId", id) != id) continue;
                item.put("completed", true);
                annexes.put(id, ((Map<?, ?>) templates.get(i)).get("annex"));
                boolean done = r.items.stream().allMatch(x -> (Boolean) x.get("completed"));
                return tell(touch(r, done ? 70 : 60), done ? "PROCEDURE_COMPLETE" : "PROCEDURE_ITEM_REVEAL", done ? "Procedures complete"
                        : "Procedure done", item.get("procedureItemName") + " of " + worker(r).get("customerName") + " is done.");
            }
            throw StubServer.fail("No such open item");
        });
        server.open("GET", "stub/close", req -> {
            Resume r = byId(0, req);
            r.closed = true;
            return state(touch(r, r.status));
        });
    }

    /** A resume of the worker for the job's employer, started by the worker's application or by the employer's invitation. */
    private Object start(Jobs.Job job, int customerId, boolean applied) {
        need(job.statusValue == 2, "The job is not online");
        Resume r = new Resume();
        r.customerId = customerId;
        r.jobId = job.jobId;
        worker(r);
        for (Resume o : resumes) {
            if (o.jobId == r.jobId && o.customerId == r.customerId && !o.closed) return StubServer.refuse(4000030, "Already invited");
        }
        r.resumeId = nextResumeId++;
        r.employer = job.owner;
        r.applied = applied;
        r.createTime = now();
        resumes.add(0, touch(r, 32));
        return applied ? state(r) : null;
    }

    /** The job's gsResumeCountDto. */
    Map<String, Object> counts(int jobId) {
        int[] n = new int[6];
        for (Resume r : resumes) {
            if (r.jobId != jobId || jobId == 0) continue;
            n[bucket(r)]++;
        }
        return map("enlistCount", n[2], "interviewCount", n[3], "handleCount", n[4], "finishedCount", n[5], "closedCount", n[5]);
    }

    private static int bucket(Resume r) {
        if (r.closed || r.status == 36 || r.status == 46) return 5;
        return r.status >= 60 ? 4 : r.status >= 52 ? 3 : r.status >= 34 ? 2 : 1;
    }

    private static boolean inBucket(Resume r, StubServer.Req req) {
        return req.intParam("inviteStatus", 0) == 0 || bucket(r) == req.intParam("inviteStatus", 0);
    }

    private static String name(Resume r) {
        return r.closed ? "Closed" : NAMES.get(r.status);
    }

    /** The user's workers with a resume that passes, newest first, each with those resumes as resumeInviteList. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> workerPage(StubServer.Req req, Predicate<Resume> p) {
        Map<Integer, Map<String, Object>> byWorker = new LinkedHashMap<>();
        for (Resume r : resumes) {
            if (r.employer != req.userId() || !p.test(r)) continue;
            Map<String, Object> w = byWorker.computeIfAbsent(r.customerId, id -> {
                Map<String, Object> m = server.part(Workers.class).shown(worker(r), req.userId());
                m.putAll(map("resumeId", r.resumeId, "jobId", r.jobId));
                return m;
            });
            Jobs.Job job = jobs().job(0, r.jobId);
            ((List<Object>) w.get("resumeInviteList")).add(map("inviteId", r.resumeId, "resumeId", r.resumeId, "jobId", r.jobId,
                    "jobName", job.jobName, "jobNumber", job.number, "referSalaryMin", job.referSalaryMin, "referSalaryMax",
                    job.referSalaryMax, "rest", job.rest, "subwayNames", job.subwayName, "inviteStatus", name(r),
                    "resumeStatus", r.status, "createTime", r.createTime));
        }
        return StubServer.page(new ArrayList<>(byWorker.values()), req);
    }

    /** The user's open resumes with an interview time on the day (any day for ""). */
    private List<Resume> interviews(StubServer.Req req, String day) {
        List<Resume> list = new ArrayList<>();
        for (Resume r : resumes) {
            if (r.employer == req.userId() && r.interviewTime != null && !r.closed && r.interviewTime.startsWith(day)) list.add(r);
        }
        return list;
    }

    private static List<String> interviewLines(Resume r) {
        List<String> lines = new ArrayList<>();
        if (r.interviewTime == null) return lines;
        lines.add("Time: " + r.interviewTime.substring(0, 16).replace('T', ' ') + " UTC");
        lines.add("Place: " + r.place);
        return lines;
    }

    private Resume find(int employer, Predicate<Resume> p) {
        for (Resume r : resumes) {
            if ((employer == 0 || r.employer == employer) && p.test(r)) return r;
        }
        throw StubServer.fail("No such resume");
    }

    private Resume byId(int employer, StubServer.Req req) {
        return find(employer, x -> x.resumeId == req.intParam("resumeId", 0));
    }

    /** The resume of an operator path, open and in one of the given states. */
    private Resume operated(StubServer.Req req, int... states) {
        Resume r = byId(0, req);
        boolean ok = false;
        for (int s : states) ok |= r.status == s;
        need(ok && !r.closed, "Not possible in state " + r.status);
        return r;
    }

    private static Resume touch(Resume r, int status) {
        r.status = status;
        r.updateTime = now();
        return r;
    }

    /** Tells the employer (an application message) and answers the resume's state. */
    private Map<String, Object> tell(Resume r, String jumpType, String title, String content) {
        String param = jumpType.equals("INTERVIEW") ? "{\"interviewTime\":\"" + r.interviewTime + "\"}" : "{\"resumeId\":" + r.resumeId + "}";
        server.part(Messages.class).send(r.employer, 2, title, content, jumpType, param, r.resumeId, r.jobId);
        return state(r);
    }

    private static Map<String, Object> state(Resume r) {
        return map("resumeId", r.resumeId, "status", r.status, "closed", r.closed, "statusName", name(r));
    }

    private Map<String, Object> worker(Resume r) {
        return server.part(Workers.class).worker(r.customerId);
    }

    private Jobs jobs() {
        return server.part(Jobs.class);
    }
}
