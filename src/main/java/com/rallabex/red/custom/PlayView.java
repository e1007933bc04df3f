/*
 * Video view that stacks a full-size SurfaceView under a translucent control bar. It hands the
 * surface to the MediaPlayer given through setPlayer. The surface callbacks attach and detach the
 * player's display as the surface comes and goes. Tapping the picture toggles playback, and
 * detaching the view from its window releases the player. The full-screen button is only exposed,
 * and callers attach its behavior.
 */
package com.rallabex.red.custom;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallabex.red.utils.MeasureUtil;

/**
 * 视频播放控件：画面在上，底部控制栏有切换横竖屏按钮；点击画面暂停或继续
 */
public class PlayView extends FrameLayout implements SurfaceHolder.Callback {

    private MediaPlayer player;
    private Controller controller;

    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        // Registering the callback means surfaceCreated fires once the surface exists. That is
        // where a player set earlier gets its display.
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller = new Controller(context);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        surfaceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setPlayer do nothing.
                if (player == null) return;
                if (player.isPlaying()) player.pause();
                else player.start();
            }
        });
    }

    /**
     * 高度不固定时按16:9显示
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Example: a width of 1080 with a non-exact height gives 1080 × 9 / 16 = 607 after
            // integer division, which is then used as an exact height.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 9 / 16, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setPlayer(MediaPlayer player) {
        this.player = player;
    }

    public Controller getController() {
        return controller;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The display is attached here because setDisplay needs a live surface holder.
        if (player != null) player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the display before the surface is torn down, so the player stops rendering to
        // it.
        if (player != null) player.setDisplay(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A released MediaPlayer cannot be started again, so a view that is attached again needs a
        // new player through setPlayer.
        if (player != null) player.release();
    }

    /**
     * Bar that PlayView places along the bottom edge. Gravity END puts its button at the end side
     * of the row.
     */
    public static class Controller extends LinearLayout {

        private TextView switchScreenButton;

        public Controller(Context context) {
            super(context);
            setGravity(Gravity.END);
            // An alpha of 0x66 makes the black bar about 40% opaque.
            setBackgroundColor(0x66000000);
            switchScreenButton = new TextView(context);
            switchScreenButton.setText("全屏");
            switchScreenButton.setTextColor(Color.WHITE);
            int padding = MeasureUtil.dp(10);
            switchScreenButton.setPadding(padding, padding, padding, padding);
            addView(switchScreenButton);
        }

        /**
         * Returns the button so callers can set its click handling, since nothing in this class
         * reacts to it.
         */
        public View getSwitchScreenButton() {
            return switchScreenButton;
        }
    }
}
