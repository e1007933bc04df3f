/*
 * Pins down the rules the exam jobs rely on. It checks answer selection per question type, the
 * label and card page of a two-question chapter paper, which saved rows a submit sends, and how
 * the result screen sums them. One test drives TimeStar and ThreadHelper directly. A paused timer
 * thread waits on TimeStar's private lock until release, and a task cancelled before or during run
 * never reaches onMainThread.
 */
package com.rallabex.red.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rallabex.red.AppTestCase;
import com.rallabex.red.R;
import com.rallabex.red.bean.AnswerResultBean;
import com.rallabex.red.custom.TimeStar;
import com.rallabex.red.ui.ExaminationActivity;
import com.rallabex.red.ui.ExaminationResultActivity;
import com.rallabex.red.utils.SharedPreferenceUtils;
import com.rallabex.red.utils.ThreadHelper;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The rules the exam jobs rest on. Paper 201 holds questions 9, 1 (single), 2 (multiple), 3 (single), 4 (short). */
public class ExamRulesTest extends AppTestCase {

    @Test
    public void singleChoiceReplacesAndMovesOnMultipleChoiceToggles() throws Exception {
        ExaminationActivity exam = Exams.open(Exams.exam("201", 3));
        click(Exams.option(exam, 0));
        // Going back to the first question and choosing B replaces A: still one saved row, answer
        // B, and the pager moves on to page 1.
        Exams.turnTo(exam, 0);
        click(Exams.option(exam, 1));
        assertEquals(1, Exams.pager(exam).getCurrentItem());
        assertEquals(1, Exams.saved("201").size());
        assertEquals("B", Exams.answer("201", 9));
        Exams.turnTo(exam, 0);
        assertTrue(!Exams.option(exam, 0).isSelected() && Exams.option(exam, 1).isSelected());

        Exams.turnTo(exam, 2);
        // Clicking A twice on the multiple choice stores "" and keeps the pager on that page.
        click(Exams.option(exam, 0));
        click(Exams.option(exam, 0));
        assertEquals("", Exams.answer("201", 2));
        assertEquals(2, Exams.pager(exam).getCurrentItem());

        Exams.turnTo(exam, 3);
        // Answering the single choice on page 3 moves to the last question, a short answer with no
        // option rows.
        click(Exams.option(exam, 3));
        assertEquals("简答题 5/5", Exams.label(exam));
        assertEquals(0, ((RecyclerView) Exams.page(exam).findViewById(R.id.fg_exam_options)).getChildCount());
        Exams.turnTo(exam, 5);
        // an emptied multiple choice counts as unanswered
        assertEquals(Arrays.asList(true, false, false, true, false), Exams.marks(Exams.page(exam)));
    }

    @Test
    public void aPausedTimerEndsOnReleaseAndACancelledTaskStops() throws Exception {
        // Starts the timer with a null argument and pauses it, so its thread should block on the
        // private lock.
        TimeStar timer = new TimeStar(null).start();
        timer.pause();
        Field lockField = TimeStar.class.getDeclaredField("lock");
        lockField.setAccessible(true);
        // The lock is found by reflection and identified by its identity hash, the same value
        // ThreadInfo reports for the monitor a thread waits on.
        int lock = System.identityHashCode(lockField.get(timer));
        waitFor(() -> waitingOn(lock));
        // release must wake the paused thread; the wait below ends once no thread waits on that
        // lock.
        timer.release();
        waitFor(() -> !waitingOn(lock));

        List<String> ran = new CopyOnWriteArrayList<>();
        CountDownLatch running = new CountDownLatch(1), go = new CountDownLatch(1);
        ThreadHelper.Task cancelledFirst = new ThreadHelper.Task() {
            protected void run() {
                ran.add("cancelled first");
            }
        };
        // A task cancelled before it starts must not run at all, so "cancelled first" never enters
        // the list.
        cancelledFirst.cancel();
        ThreadHelper.startTask(cancelledFirst);
        ThreadHelper.Task cancelledWhileRunning = new ThreadHelper.Task() {
            protected void run() {
                running.countDown();
                try {
                    go.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                ran.add("run");
            }

            protected void onMainThread() {
                ran.add("main thread");
            }
        };
        // The running latch makes sure cancel happens while run is inside, and go then lets run
        // finish.
        ThreadHelper.startTask(cancelledWhileRunning);
        running.await();
        cancelledWhileRunning.cancel();
        go.countDown();
        waitFor(() -> ran.contains("run"));
        // The sleep and the looper idle give any onMainThread post a chance to run, so its absence
        // from the list is meaningful.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("run"), ran);
    }

    /**
     * True when any live thread is blocked or waiting on the monitor with this identity hash.
     * Locked monitors are dumped, synchronizers are not.
     */
    private static boolean waitingOn(int lock) {
        for (ThreadInfo info : ManagementFactory.getThreadMXBean().dumpAllThreads(true, false)) {
            if (info.getLockInfo() != null && info.getLockInfo().getIdentityHashCode() == lock) return true;
        }
        return false;
    }

    @Test
    public void positionAndTypeLabelFollowThePage() throws Exception {
        // Paper 1111 holds a single choice and then a short answer. Page 2 is its card page, where
        // the count layout is hidden, and turning back restores the first label.
        ExaminationActivity chapter = Exams.open(Exams.exam("1111", 2));
        assertEquals("单选题 1/2", Exams.label(chapter));
        Exams.turnTo(chapter, 1);
        assertEquals("简答题 2/2", Exams.label(chapter));
        Exams.turnTo(chapter, 2);
        assertEquals(View.GONE, chapter.findViewById(R.id.ac_exam_count_layout).getVisibility());
        Exams.turnTo(chapter, 0);
        assertEquals("单选题 1/2", Exams.label(chapter));
    }

    @Test
    public void submitSendsThisPapersAnswersAndTheResultScoresSortedKeys() throws Exception {
        loginNewUser(newMobile(), "123456");
        SharedPreferenceUtils.updateSubjectId(11);
        // One old row for paper 201 and one for paper 202. The last constructor argument matches
        // the question ids the marks and Exams.answer use.
        Exams.dao().insert(new AnswerResultBean("201", "D", 9, 3));
        Exams.dao().insert(new AnswerResultBean("202", "x", 7, 4));
        ExaminationActivity exam = Exams.open(Exams.exam("201", 3));
        // opening the paper drops its old answers only
        waitFor(() -> Exams.saved("201").isEmpty());
        assertEquals("x", Exams.answer("202", 4));

        // Four rows are added after opening, for questions 9, 1, 2 and 3. The row for question 3
        // has an empty answer, so the marks show it as unanswered.
        Exams.dao().insert(new AnswerResultBean("201", "A", 3, 9));
        Exams.dao().insert(new AnswerResultBean("201", "C", 4, 1));
        Exams.dao().insert(new AnswerResultBean("201", "CBA", 5, 2));
        Exams.dao().insert(new AnswerResultBean("201", "", 6, 3));
        Exams.turnTo(exam, 5);
        assertEquals(Arrays.asList(true, true, true, false, false), Exams.marks(Exams.page(exam)));
        click(Exams.page(exam).findViewById(R.id.fg_answer_card_submit));
        Intent intent = waitForStarted(ExaminationResultActivity.class);
        assertTrue(exam.isFinishing());
        ExaminationResultActivity result = Robolectric.buildActivity(ExaminationResultActivity.class, intent).setup().get();
        // The 12 seconds equal 3 + 4 + 5, the third arguments of the three non-empty rows; the
        // empty row's 6 is not in the sum. The earlier paper 201 row was dropped on open, so its 9
        // is not counted either.
        waitFor(() -> texts(result.getWindow().getDecorView()).contains("用时 12 秒"));
        assertTrue(texts(result.getWindow().getDecorView()).contains("答对 2 / 5 题"));
    }
}
