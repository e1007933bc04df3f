/*
 * Creates a MediaPlayer for a URL and starts playback by itself once the asynchronous prepare
 * finishes.
 */
package com.rallabex.red.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public class PlayerViewHelper {

    /**
     * 创建播放器，准备好后自动播放
     */
    public static MediaPlayer generatePlayer(Context context, String url) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(context, Uri.parse(url));
        } catch (IOException e) {
            Utils.toast("视频加载失败");
            return player;
        }
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        // prepareAsync returns at once; the listener above calls start when the stream is ready.
        player.prepareAsync();
        return player;
    }
}
