/*
 * Saves a note on question 1 and opens its detail, checking the note text, four options and
 * question HTML containing 脉搏. The layout opens the parsing, and editing replaces the note under
 * the same id. Deleting, after confirmation, finishes the screen and removes the note from
 * questionDetail. The second test opens an unknown question, which toasts 试题不存在, and checks that
 * its taps start nothing.
 */
package com.rallabex.red.mine;

import static com.rallabex.red.mine.Mine.call;
import static com.rallabex.red.mine.Mine.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.rallabex.red.AppTestCase;
import com.rallabex.red.R;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.ui.ExamParsingActivity;
import com.rallabex.red.ui.NoteDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 18: a note's detail shows the question and the note; edit, delete and open the parsing. */
public class NoteDetailJobTest extends AppTestCase {

    @Test
    public void showsEditsDeletesTheNoteAndOpensTheParsing() throws Exception {
        loginNewUser(newMobile(), "123456");
        int noteId = Mine.saveNote(1, "旧笔记");

        // The extra named subjectId carries the question id, 1, the one the note above was saved
        // on.
        NoteDetailActivity detail = open(NoteDetailActivity.class, new Intent().putExtra("subjectId", "1"));
        TextView shown = detail.findViewById(R.id.item_note_content);
        waitFor(() -> "旧笔记".equals(shown.getText().toString()));
        RecyclerView options = detail.findViewById(R.id.item_answer_list);
        assertEquals(4, options.getAdapter().getItemCount());
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.item_web_view)).getLastLoadDataWithBaseURL().data.contains("脉搏"));

        click(detail.findViewById(R.id.ac_note_detail_layout));
        assertEquals("1", waitForStarted(ExamParsingActivity.class).getStringExtra("questionId"));

        click(detail.findViewById(R.id.ac_note_detail_edit));
        edit(detail, "新笔记");
        waitFor(() -> "新笔记".equals(shown.getText().toString()));
        // Reading the question back proves the edit changed the existing note, with the same id,
        // rather than adding another.
        JSONObject saved = call(UrlManager.questionDetail + 1, null).getJSONObject("data").getJSONObject("note");
        assertEquals("新笔记", saved.getString("content"));
        assertEquals(noteId, saved.getInt("id"));

        click(detail.findViewById(R.id.ac_note_detail_delete));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The delete button only asks; the screen stays open until the positive button is pressed.
        assertFalse(detail.isFinishing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);
        assertFalse(call(UrlManager.questionDetail + 1, null).getJSONObject("data").has("note"));
    }

    @Test
    public void tapsWithoutTheDetailDoNothing() throws Exception {
        NoteDetailActivity detail = open(NoteDetailActivity.class, new Intent().putExtra("subjectId", "999"));
        waitForToast("试题不存在");
        click(detail.findViewById(R.id.ac_note_detail_layout));
        click(detail.findViewById(R.id.ac_note_detail_edit));
        // With no detail loaded, neither the layout nor the edit button starts an activity.
        assertEquals(null, nextStarted());
    }
}
