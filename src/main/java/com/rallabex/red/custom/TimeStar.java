/*
 * Counts elapsed time on a background loop that start launches, posting a minutes : seconds string
 * once a second through a ReferenceHandler; pause, reStart and release steer that loop through
 * flags and one shared lock.
 */
package com.rallabex.red.custom;

import android.os.Message;

import com.rallabex.red.utils.ReferenceHandler;
import com.rallabex.red.utils.ThreadHelper;

import java.util.concurrent.TimeUnit;

public class TimeStar {
    private ReferenceHandler handler;
    private int minute = 0;
    private int second = 0;
    private boolean isDestroyed = false;
    private Object lock;
    private boolean isPause = false;

    /**
     * With a null listener no handler is made; the clock still counts but sends nothing.
     */
    public TimeStar(ReferenceHandler.OnHandleMessageListener onHandleMessageListener) {
        if (onHandleMessageListener != null) {
            handler = new ReferenceHandler(onHandleMessageListener);
        }
        lock = new Object();

    }

    public TimeStar start() {
        ThreadHelper.startTask(new Runnable() {
            @Override
            public void run() {

                // Each pass holds the lock, waits while paused, sleeps a second, counts it and
                // posts the text; copying handler to a local keeps a release between the check and
                // the send from nulling it.
                while (!isDestroyed) {
                    synchronized (lock) {
                        try {
                            if (isPause)
                                lock.wait();
                            TimeUnit.SECONDS.sleep(1);
                            ++second;
                            String msg = format();
                            ReferenceHandler handler = TimeStar.this.handler;
                            if (handler != null) {
                                Message message = Message.obtain();
                                message.obj = msg;
                                handler.sendMessage(message);
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        });
        return this;
    }

    private String format() {
        // Rolls over at 60: the first tick gives "00 : 01", and when second reaches 60 it becomes
        // 0 and minute goes up, giving "01 : 00".
        if (second > 59) {
            second = 0;
            minute++;
        }
        return formatTime(minute) + " : " + formatTime(second);

    }

    private String formatTime(int time) {
        if (time < 10) {
            return "0" + time;
        }
        return "" + time;

    }

    public int getSecond() {
        return minute * 60 + second;
    }

    /**
     * A paused loop is woken so it can finish its pass, see isDestroyed and exit; with the handler
     * now null, that last pass posts nothing.
     */
    public void release() {
        isDestroyed = true;
        if (handler != null) {
            handler = null;
        }
        if (isPause) {
            synchronized (lock) {
                lock.notify();
            }
        }
    }

    public void reStart() {
        if (isPause) {
            isPause = false;
            synchronized (lock) {
                lock.notify();
            }
        }

    }

    public void pause() {
        isPause = true;

    }
}
