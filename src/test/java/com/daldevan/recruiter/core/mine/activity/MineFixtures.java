package com.daldevan.recruiter.core.mine.activity;

import static com.daldevan.recruiter.TestSupport.call;

import java.io.IOException;

/** Data the Mine-tab tests make on the stand-in: a worker's application to a job of the logged-in employer. */
final class MineFixtures {
    private MineFixtures() {
    }

    /** Publishes a job (approved by the operator), invites the worker to it, the worker accepts: the resumeId. */
    static int application(String auth, int customerId) throws IOException {
        call("POST", "hiring-recruiter/employerJob/saveJob", auth, "{\"jobChName\":\"Cleaner\",\"industryList\":[\"101\"],"
                + "\"salary\":\"2000-2500\",\"number\":2,\"rest\":\"Sundays\"}");
        int syncId = call("GET", "hiring-recruiter/employerJob/getSyncJobs?current=1&size=10", auth, null)
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject().get("syncId").getAsInt();
        int jobId = call("GET", "stub/approveJob?syncId=" + syncId, null, null).getAsJsonObject("data").get("jobId").getAsInt();
        call("POST", "hiring-communal/app/common/invite/save", auth, "{\"customerId\":" + customerId + ",\"jobId\":" + jobId + "}");
        int resumeId = call("GET", "hiring-recruiter/employer/resume/job/page?current=1&size=10&jobId=" + jobId, auth, null)
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject().get("resumeId").getAsInt();
        call("GET", "stub/reply?resumeId=" + resumeId, null, null);
        return resumeId;
    }
}
