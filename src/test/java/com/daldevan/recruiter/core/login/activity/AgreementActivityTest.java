/*
 * Checks the privacy page reached from the login screen's consent popup: tapping the popup text
 * starts AgreementActivity, which shows the agreement title and loads the privacy HTML into its
 * web view.
 */
package com.daldevan.recruiter.core.login.activity;

import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The privacy page, from Login's consent popup. */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @Test
    public void consentPopupOpensThePrivacyPageUnderItsTitle() throws Exception {
        // agree_Privacy is left unset here, so the consent popup shows; the window-focus step is
        // needed because the popup appears on focus.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().windowFocusChanged(true).get();
        click(shadowOf(login.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_content));
        Intent link = nextStarted();
        assertEquals(AgreementActivity.class.getName(), link.getComponent().getClassName());

        AgreementActivity page = TestSupport.open(link);
        assertEquals(page.getString(R.string.agreement_and_policy),
                ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        // The full URL is compared, host and file path both, using the web view shadow's last
        // loaded URL.
        assertEquals("https://docs.example/files/privacy_protocol.html",
                shadowOf((WebView) page.findViewById(R.id.mWebview)).getLastLoadedUrl());
    }
}
