/*
 * Checks that RoleSelectionActivity passes the currently picked role to RegisterActivity as the
 * boolean extra "isEmp". The value is true before any pick, becomes false after the intermediary
 * row and true again after the employer row. The screen itself stays open through all three
 * register taps.
 */
package com.daldevan.recruiter.core.login.activity;

import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The picked role goes to Register as "isEmp" (employer until another is picked); the page stays. */
@RunWith(RobolectricTestRunner.class)
public class RoleSelectionActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @Test
    public void pickedRoleIsHandedToRegister() {
        RoleSelectionActivity roles = Robolectric.buildActivity(RoleSelectionActivity.class).setup().get();
        click(roles.findViewById(R.id.tv_register));
        Intent next = nextStarted();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        // The default passed here is false, so true proves the extra was set with no role tapped
        // yet.
        assertTrue(next.getBooleanExtra("isEmp", false));

        click(roles.findViewById(R.id.ll_intermediary));
        click(roles.findViewById(R.id.tv_register));
        // The default is flipped to true here, so an absent extra cannot pass for the intermediary
        // choice.
        assertFalse(nextStarted().getBooleanExtra("isEmp", true));
        click(roles.findViewById(R.id.ll_employer));
        click(roles.findViewById(R.id.tv_register));
        assertTrue(nextStarted().getBooleanExtra("isEmp", false));
        // Three register taps each started RegisterActivity, yet the activity was never finished.
        assertFalse(roles.isFinishing());
    }
}
