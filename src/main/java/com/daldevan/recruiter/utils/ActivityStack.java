/*
 * Keeps a process-wide stack of Activity references, reached through a lazily created singleton,
 * so code can finish one or all tracked screens or ask whether a screen of a given class is still
 * alive. An activity is tracked only after push is called on it. Both finishing paths hide the
 * soft keyboard before calling finish.
 */
package com.daldevan.recruiter.utils;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Stack;

public class ActivityStack {
    private Stack<Activity> activities = new Stack<>();

    public static ActivityStack getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void push(Activity activity) {
        activities.add(activity);
    }

    /**
     * The keyboard is hidden while the activity still has its focused view. The entry is removed
     * from the stack after finish.
     */
    public void removeActivity(Activity activity) {
        hideKeyboard(activity);
        activity.finish();
        activities.remove(activity);
    }

    /**
     * The loop iterates without removing, and the stack is cleared in one step afterwards, because
     * removing inside the for-each loop would throw ConcurrentModificationException.
     */
    public void finishAll() {
        for (Activity activity : activities) {
            hideKeyboard(activity);
            activity.finish();
        }
        activities.clear();
    }

    public void hideKeyboard(Activity activity) {
        // 拿到当前界面焦点所在的控件
        View currentFocus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (currentFocus != null && imm != null) {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Only the first entry whose class name equals cls's name decides the answer: false when that
     * instance is destroyed or finishing, true otherwise, and false when no entry matches.
     */
    public <T extends Activity> boolean hasActivity(Class<T> cls) {
        for (Activity activity : activities) {
            if (cls.getName().equals(activity.getClass().getName())) {
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the single instance is created
     * lazily, and JVM class initialization guarantees it is created only once.
     */
    private static class SingletonHolder {
        private static final ActivityStack INSTANCE = new ActivityStack();
    }
}
