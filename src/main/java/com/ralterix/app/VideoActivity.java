/*
 * Shows the tutorial screen: a header, an embedded VideoView streaming a fixed remote clip, a play
 * button, and a button that opens the same clip in another app. Playback starts by itself once the
 * player reports it is prepared.
 */
package com.ralterix.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * خدمة الفيديو التعليمي: تشغيل المقطع من رابط خارجي عبر مشغّل Android
 * (MediaController + VideoView)، مع زر لفتح الرابط نفسه في المتصفح.
 */
public class VideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle s) {
        super.onCreate(s);
        LinearLayout col = Ui.page(this);
        col.addView(Ui.header(this, Lang.t(this, "svc_video"),
                Lang.t(this, "svc_video_sub")));

        VideoView videoView = createVideoPlayer();
        // The height is overridden only after Ui.add, because the layout params that get 520dp are
        // assigned when the view is added.
        Ui.add(this, col, videoView, 16);

        // ارتفاع ثابت لمشغّل الفيديو.
        videoView.getLayoutParams().height = Ui.dp(this, 520);

        Button play = Ui.primary(this, "▶️");
        // Lets the user restart playback after pausing it through the controller.
        play.setOnClickListener(v -> videoView.start());
        Ui.add(this, col, play, 14);

        Button open = Ui.secondary(this, "🌐  " + Ui.WEBSITE_LABEL + "/tutorial.mp4");
        // ACTION_VIEW hands the clip's URL to whichever external app handles it.
        open.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://shop.example/tutorial.mp4"))));
        Ui.add(this, col, open, 10);

        // يبدأ الفيديو تلقائيًا بعد تحضيره داخل التطبيق.
        videoView.setOnPreparedListener(mp -> videoView.start());
    }

    /** ينشئ مشغّل الفيديو المدمج ومتحكماته بمصدر الفيديو نفسه. */
    private VideoView createVideoPlayer() {
        // The controller is anchored to the VideoView so its playback controls are placed relative
        // to the player.
        VideoView videoView = new VideoView(this);
        videoView.setVideoURI(Uri.parse("https://shop.example/tutorial.mp4"));

        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        return videoView;
    }
}
