/*
 * Adds a tap-to-clear icon to an edit text. The icon occupies the right compound-drawable slot
 * only while the field has focus and holds text, and a release inside its horizontal span empties
 * the field. The focus listener and the text watcher both route through setClearIconVisible, which
 * keeps the other three drawables in place. createShakeAnimation builds a horizontal shake that
 * shake() attaches to the view.
 */
package com.daldevan.recruiter.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.daldevan.recruiter.R;

@SuppressWarnings("unused")
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable clearIcon;
    private int iconResId = 0;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A right drawable given in the layout becomes the icon; otherwise the default resource is
        // used. Bounds must be set because setCompoundDrawables draws with the drawable's own
        // bounds, not its intrinsic size.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            if (iconResId == 0) {
                clearIcon = getResources().getDrawable(R.mipmap.edit_close, null);
            } else {
                clearIcon = getResources().getDrawable(iconResId, null);
            }
        }
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        // The view registers itself as its own focus listener, so a later setOnFocusChangeListener
        // call replaces it and focus changes stop toggling the icon.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public void shake() {
        this.setAnimation(createShakeAnimation(5));
    }

    /**
     * The translation runs 0 to 10 px on X, and CycleInterpolator turns it into counts sine
     * cycles, so the offset swings between -10 and 10 px; with counts 5 and 1000 ms, each cycle
     * lasts 200 ms.
     */
    public static Animation createShakeAnimation(int counts) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        CycleInterpolator cycleInterpolator = new CycleInterpolator(counts);
        translateAnimation.setInterpolator(cycleInterpolator);
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 在输入框内点击右侧，清空文字
        if (getCompoundDrawables()[2] != null) {
            // Only X is tested: with width 600, right padding 20 and a 40 px icon, a release at
            // 540 < x < 580 clears the text, and the event still goes to super afterwards.
            boolean touchable = event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth())
                    && (event.getX() < ((getWidth() - getPaddingRight())));
            if (touchable) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     *
     * @param visible
     */
    protected void setClearIconVisible(boolean visible) {
        // Requiring focus here keeps the icon off an unfocused field even when onTextChanged fires
        // from setText.
        Drawable right = visible && hasFocus() ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    public void setIcon(int resId){
        iconResId = resId;
        // The new icon appears on the next setClearIconVisible call; the drawable already shown is
        // not swapped here.
        clearIcon = getResources().getDrawable(resId);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
    }
}
