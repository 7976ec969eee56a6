package com.daldevan.recruiter.core.mine.activity;

import static com.daldevan.recruiter.TestSupport.call;

import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.utils.SharedPrefs;

import java.io.IOException;
import java.util.Random;

/** Data the Mine-tab tests make on the stand-in: a fresh employer, and a worker's application to its job. */
final class MineFixtures {
    private MineFixtures() {
    }

    /** Registers a new mobile (code read from the operator path), logs in as it and answers its token. */
    static String freshEmployer() throws IOException {
        String mobile = String.valueOf(60000000 + new Random().nextInt(9999999));
        call("GET", "hiring-communal/smsCode?mobile=" + mobile + "&clientId=app_bus", null, null);
        String code = call("GET", "stub/sms?mobile=" + mobile, null, null).get("data").getAsString();
        call("POST", "hiring-recruiter/employerUser/register", null, "{\"areaCodeValue\":2,\"mobile\":\"" + mobile
                + "\",\"password\":\"123456\",\"userVerCode\":\"" + code + "\"}");
        TestSupport.login(mobile, "123456");
        return SharedPrefs.getString("token", "");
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
