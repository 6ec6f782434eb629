/*
 * Plays the chosen hidden video in a full-screen VideoView with a MediaController. The playback
 * position survives pause and resume through Utility.stopPosition: onPause saves it, and onResume
 * seeks to it and starts playing.
 */
package com.telterio.Show_h_video;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.hidepicturesgalleryvault.R;

/**
 * Plays one hidden video straight from its vault copy. The extra "videopo" is its index in
 * Utility.hide_video_path.
 */
public class Videoplayer_Activity extends Activity {
    public static Videoplayer_Activity videoplayer_Activity;
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.videoplayer_layout);
        videoplayer_Activity = this;
        KillAllActivity.kill_activity(this);
        // Defaults to 0 when the extra is missing. An index outside hide_video_path makes
        // ArrayList.get throw.
        int position = getIntent().getIntExtra("videopo", 0);
        String path = Utility.hide_video_path.get(position).getHiden_folder_path();
        // A different video starts from the beginning; the same one resumes where it stopped.
        if (!path.equals(Utility.current_playing_path)) {
            Utility.current_playing_path = path;
            Utility.stopPosition = 0;
        }
        videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(path);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and after each return to the foreground, so a newly chosen video
        // starts at 0.
        videoView.seekTo(Utility.stopPosition);
        videoView.start();
    }

    @Override
    protected void onPause() {
        // Read before pause, so the saved position is where the user left off.
        Utility.stopPosition = videoView.getCurrentPosition();
        videoView.pause();
        super.onPause();
    }
}
