/*
 * Wires a MessageFragment to its layout. The constructor looks up the chat list and five text
 * views by id and stores them in the fragment's fields. It also gives the three row views a
 * debounced click listener, and each listener forwards to target.onViewClicked. The row views are
 * kept in fields so that unbind can detach their listeners later. unbind clears the fragment's
 * view fields and those listeners; it works once, and a second call throws.
 */
package com.daldevan.recruiter.core.message.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldevan.recruiter.R;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MessageFragment target;

  private View popularView;

  private View systemView;

  private View deliveryView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has the wrong type; the quoted
    // string names the field in that error.
    target.rvChatList = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'rvChatList'", RecyclerView.class);
    target.tvHotMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_hot_msg_count, "field 'tvHotMsgCount'", TextView.class);
    target.tvSystemMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_system_msg_count, "field 'tvSystemMsgCount'", TextView.class);
    // The field names and ids differ here: tvApplicationMsgCount binds tv_deliver_msg_count, and
    // tvApplicationSub below binds tv_delivery_sub.
    target.tvApplicationMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_deliver_msg_count, "field 'tvApplicationMsgCount'", TextView.class);
    target.tvSystemSub = Utils.findRequiredViewAsType(source, R.id.tv_system_sub, "field 'tvSystemSub'", TextView.class);
    target.tvApplicationSub = Utils.findRequiredViewAsType(source, R.id.tv_delivery_sub, "field 'tvApplicationSub'", TextView.class);
    // All three rows share one handler, which receives the clicked view itself, so the handler
    // tells the rows apart by the view's id.
    view = Utils.findRequiredView(source, R.id.ll_popular, "method 'onViewClicked'");
    popularView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_system, "method 'onViewClicked'");
    systemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delivery, "method 'onViewClicked'");
    deliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // target is cleared before anything else, so a repeated unbind throws here instead of clearing
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChatList = null;
    target.tvHotMsgCount = null;
    target.tvSystemMsgCount = null;
    target.tvApplicationMsgCount = null;
    target.tvSystemSub = null;
    target.tvApplicationSub = null;

    // Removing the listeners drops their captured reference to the fragment, which they held
    // through target.
    popularView.setOnClickListener(null);
    popularView = null;
    systemView.setOnClickListener(null);
    systemView = null;
    deliveryView.setOnClickListener(null);
    deliveryView = null;
  }
}
