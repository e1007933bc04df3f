/*
 * Plays a chapter video in ChapterVideoActivity under Robolectric's ShadowMediaPlayer and checks
 * the screen switch and back handling. The URL is registered with the shadow player, and a create
 * listener captures each shadow so the test can see the player reach STARTED on that source. The
 * description text must be on screen. Switching requests landscape. The first back returns to
 * portrait without finishing, and the second back finishes.
 */
package com.rallabex.red.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;

import com.rallabex.red.AppTestCase;
import com.rallabex.red.R;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.custom.PlayView;
import com.rallabex.red.ui.ChapterVideoActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Job 16: the chapter video plays with its description; the switch button turns the screen. */
public class ChapterVideoJobTest extends AppTestCase {

    @Test
    public void videoPlaysAndTheScreenTurns() throws Exception {
        String url = UrlManager.Base + "/video/1101.mp4";
        // MediaInfo(60000, 0) gives this data source a 60-second duration and no preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records the shadow of each MediaPlayer created; players.get(0) is the first one the
        // activity makes.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChapterVideoActivity.class)
                .putExtra("videoUrl", url).putExtra("desc", "护理程序与生命体征");
        ActivityController<ChapterVideoActivity> controller = Robolectric.buildActivity(ChapterVideoActivity.class, intent).setup();
        ChapterVideoActivity activity = controller.get();
        waitFor(() -> players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(url), players.get(0).getDataSource());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("护理程序与生命体征"));

        PlayView player = activity.findViewById(R.id.ac_player_view);
        click(player.getController().getSwitchScreenButton());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Requesting an orientation does not change the resource configuration under Robolectric,
        // so the qualifier is switched and configurationChange delivers it. In landscape the
        // player must then fill the parent's height.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.getLayoutParams().height);

        // The first back in landscape only requests portrait and keeps the activity open.
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());
        // The configuration is switched back to portrait before the second back, so that back is
        // handled as a portrait one and finishes the activity.
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
