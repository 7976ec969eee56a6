package com.daldevan.recruiter.utils;

import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.login.activity.LoginActivity;
import com.daldevan.recruiter.views.wheelview.view.WheelView;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The language picker on Login: the first entry is Chinese, the other English; the screen restarts in it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageChoiceTest {
    private final Locale before = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @After
    public void tearDown() {
        Locale.setDefault(before);
    }

    private static LoginActivity choose(LoginActivity login, int entry) throws Exception {
        click(login.findViewById(R.id.tv_change_language));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(entry);
        click(picker.findViewById(R.id.agree_btn));
        return TestSupport.open(nextStarted());
    }

    private static String text(LoginActivity login, int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedLanguageRestartsLoginInIt() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("English", text(login, R.id.tv_change_language));

        login = choose(login, 0);
        assertEquals("中文", text(login, R.id.tv_change_language));
        assertEquals("登录", text(login, R.id.tv_login));

        login = choose(login, 1);
        assertEquals("English", text(login, R.id.tv_change_language));
        assertEquals("Log in", text(login, R.id.tv_login));
    }
}
