/*
 * Video page: start() puts a video URL and a description in the intent, init builds a player for
 * that URL and shows the text, and the player's switch-screen button flips between portrait and
 * landscape. Back while in landscape returns to portrait instead of leaving.
 * onConfigurationChanged resizes the player for the new orientation, which only runs if the
 * activity handles orientation changes itself rather than being recreated.
 */
package com.rallabex.red.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseActivity;
import com.rallabex.red.custom.PlayView;
import com.rallabex.red.utils.CheckUtil;
import com.rallabex.red.utils.PlayerViewHelper;

public class ChapterVideoActivity extends BaseActivity {

    @BindView(R.id.ac_player_view)
    PlayView ac_player_view;

    @BindView(R.id.ac_player_desc)
    TextView ac_player_desc;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideTitleBar();
        setContentView(R.layout.activity_chapter_video);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        // The player is made visible and built only when an intent is present.
        if (!CheckUtil.checkIsNull(intent)) {
            ac_player_view.setVisibility(View.VISIBLE);
            String videoUrl = intent.getStringExtra("videoUrl");
            ac_player_view.setPlayer(PlayerViewHelper.generatePlayer(this, videoUrl));
            String desc = intent.getStringExtra("desc");
            ac_player_desc.setText(desc);
            // The toggle reads the current orientation; an orientation that is neither portrait
            // nor landscape matches no branch and nothing changes.
            ac_player_view.getController().getSwitchScreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
            });
        }
    }

    /**
     * Opening the page through this method keeps the extra keys the same as those read in init.
     */
    public static void start(Context context, String videoUrl,String desc) {
        Intent intent = new Intent(context, ChapterVideoActivity.class);
        intent.putExtra("videoUrl",videoUrl);
        intent.putExtra("desc",desc);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only rotates to portrait; a second back then leaves the page.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait lets the player take its natural height, while landscape stretches it to fill
        // the screen.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            ac_player_view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ac_player_view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

}
