package com.daldevan.recruiter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldevan.recruiter.api.ApiClient;
import com.daldevan.recruiter.api.PublicApiClient;
import com.daldevan.recruiter.server.StubServer;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared by the tests and Launch: the backend stand-in, logging in, and waiting for the app. */
public final class TestSupport {
    private static StubServer server;

    private TestSupport() {
    }

    /** Starts the backend stand-in once, points the app at it and drops clients built for an earlier test. */
    public static synchronized StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start();
            System.setProperty("recruiter.api.url", server.url());
        }
        ApiClient.instance = null;
        PublicApiClient.instance = null;
        // FileProvider keeps the roots it read first, but each test has its own storage directories.
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Runs the main looper until the condition holds (requests finish on background threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps a view and lets the main looper run (ButterKnife's click guard resets on the looper). */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows a list's adapter holds. */
    public static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** Taps a row of a list once it is laid out. */
    public static void clickRow(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Waits for the activity that the given one starts next. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Builds and shows the activity that an intent names. */
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Logs in as the login screen does: a password grant, then the prefs that LoginActivity stores. */
    public static void login(String mobile, String password) throws IOException {
        JsonObject token = call("POST", "hiring-communal/oauth/token", null,
                "username=" + mobile + "&password=" + password + "&grant_type=password&client_id=app_bus&client_secret=cloud");
        String auth = token.get("token_type").getAsString() + " " + token.get("access_token").getAsString();
        JsonObject user = call("GET", "hiring-communal/user/info", auth, null).getAsJsonObject("data");
        SharedPrefs.putString("token", auth);
        SharedPrefs.putString("refresh_token", token.get("refresh_token").getAsString());
        SharedPrefs.putString("login_phone", mobile);
        SharedPrefs.putBoolean("isLogin", true);
        SharedPrefs.putBoolean("isEmp", true);
        SharedPrefs.putString("inviteCode", user.get("inviteCode").getAsString());
        SharedPrefs.putString("userName", user.getAsJsonObject("user").get("userName").getAsString());
        SharedPrefs.putString("avatar", user.getAsJsonObject("user").get("avatar").getAsString());
        SharedPrefs.putInt("userId", user.getAsJsonObject("user").get("userId").getAsInt());
        SharedPrefs.putInt("partyId", user.get("partyId").getAsInt());
        SharedPrefs.putInt("areaCodeValue", user.getAsJsonObject("user").get("areaCodeValue").getAsInt());
    }

    /** Registers a fresh account as the register screen does (SMS code, then the form) and logs it in. */
    public static String registerAndLogin() throws IOException {
        String mobile = String.format("9%07d", (System.nanoTime() / 1000) % 10000000);
        call("GET", "hiring-communal/smsCode?mobile=" + mobile + "&clientId=app_bus", null, null);
        String code = call("GET", "stub/sms?mobile=" + mobile, null, null).get("data").getAsString();
        call("POST", "hiring-recruiter/employerUser/register", null, "{\"areaCodeValue\":2,\"mobile\":\"" + mobile
                + "\",\"password\":\"123456\",\"userVerCode\":\"" + code + "\"}");
        login(mobile, "123456");
        return SharedPrefs.getString("token", "");
    }

    /** Calls the stand-in directly (operator paths, or checking what it now holds). */
    public static JsonObject call(String method, String path, String auth, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (auth != null) c.setRequestProperty("Authorization", auth);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Publishes a job of the industry for the logged-in employer and has the operator approve it; answers its jobId. */
    public static int onlineJob(String name, String industryCode) throws IOException {
        String auth = SharedPrefs.getString("token", "");
        call("PUT", "hiring-recruiter/employerJob/updateJob", auth, "{\"syncId\":0,\"jobChName\":\"" + name
                + "\",\"industryList\":[\"" + industryCode + "\"],\"locationIds\":\"101\",\"salary\":\"2000-2600\",\"number\":2}");
        int syncId = call("GET", "hiring-recruiter/employerJob/getSyncJobs?current=1&size=10", auth, null).getAsJsonObject("data")
                .getAsJsonArray("records").get(0).getAsJsonObject().get("syncId").getAsInt();
        return call("GET", "stub/approveJob?syncId=" + syncId, null, null).getAsJsonObject("data").get("jobId").getAsInt();
    }

    /** Invites the worker to the job as the logged-in employer; answers the new resumeId. */
    public static int invite(int jobId, int customerId) throws IOException {
        String auth = SharedPrefs.getString("token", "");
        call("POST", "hiring-communal/app/common/invite/save", auth, "{\"customerId\":" + customerId + ",\"jobId\":" + jobId + "}");
        return call("GET", "hiring-recruiter/intermediaryResume/getCandidatesList?current=1&size=10&inviteStatus=0", auth, null)
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject().get("resumeId").getAsInt();
    }

    /** The texts of the shown TextViews under the view, one a line. */
    public static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
}
