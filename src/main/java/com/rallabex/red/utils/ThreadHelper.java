package com.rallabex.red.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池帮助类
 */
public class ThreadHelper {
    //单例 ： 线程池
    private ExecutorService service = Executors.newCachedThreadPool();
    //单例 ： 主线程handler
    private Handler handler = new Handler(Looper.getMainLooper());

    //单例
    public static ThreadHelper getInstance() {
        // The Holder class is loaded on the first call, so the instance is created lazily, and the
        // class loader makes that creation thread-safe.
        return Holder.instance;
    }

    //执行在非UI线程，完成后执行在UI线程
    public static abstract class Task {
        private volatile boolean isCancel = false;

        //子线程中执行
        protected abstract void run();

        //主线程中执行
        protected void onMainThread() {
        }

        public final void cancel() {
            isCancel = true;
        }
    }

    //单例构造器
    private ThreadHelper() {
    }

    /**
     * onMainThread is posted only after run returns normally. If run throws, nothing is posted to
     * the main thread. A task cancelled before it starts does not run, and one cancelled before
     * its main-thread part does not get it.
     */
    private void startThread(final Task task) {
        service.execute(new Runnable() {
            @Override
            public void run() {
                if (task.isCancel) return;
                task.run();

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!task.isCancel) task.onMainThread();
                    }
                });
            }
        });
    }

    private void startRunnable(Runnable runnable) {
        service.execute(runnable);
    }

    public static void startTask(Runnable task) {
        ThreadHelper.getInstance().startRunnable(task);
    }

    public static void startTask(Task task) {
        ThreadHelper.getInstance().startThread(task);
    }

    /**
     * The handler is bound to the main looper, so this may be called from any thread and the
     * runnable runs on the UI thread.
     */
    public static void postMain(Runnable runnable) {
        ThreadHelper.getInstance().handler.post(runnable);
    }

    private static class Holder {
        public static final ThreadHelper instance = new ThreadHelper();
    }
}
