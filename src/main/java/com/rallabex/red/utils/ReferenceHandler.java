/*
 * Delivers messages to a listener that it holds only weakly, so the handler does not keep the
 * listener reachable. Once the listener has been collected, messages are silently dropped.
 */
package com.rallabex.red.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class ReferenceHandler extends Handler {

  private WeakReference<OnHandleMessageListener> listenerReference;

  /**
   * The implicit Handler() super call binds this handler to the constructing thread's Looper, so
   * it must be built on a thread that has one. The caller must also keep a strong reference to the
   * listener.
   */
  public ReferenceHandler(OnHandleMessageListener onHandleMessageListener) {
      listenerReference = new WeakReference<>(onHandleMessageListener);
  }

  public interface OnHandleMessageListener {
      void onHandleMessage(Message msg);
  }

  @Override
  public void handleMessage(Message msg) {
      OnHandleMessageListener listener = listenerReference != null ? listenerReference.get() : null;
      if (listener != null) {
          listener.onHandleMessage(msg);
      }
  }
}
