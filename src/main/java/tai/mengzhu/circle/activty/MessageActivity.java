/*
 * Shows a fake incoming message screen built from intent extras and plays a notification sound
 * from the assets. bindContent fills in the name and text, stamps the current time and date, picks
 * the background from the "type" extra and starts the audio. playAudio releases any earlier player
 * through stopAudio first, and onDestroy releases it too, so at most one MediaPlayer is held.
 * Tapping the bound root view closes the screen.
 */
package tai.mengzhu.circle.activty;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pegkzu.iahauo.shkno.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.ad.AdBaseActivity;
import tai.mengzhu.circle.util.DateFormatter;

public class MessageActivity extends AdBaseActivity {


    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.view_mesg_bg)
    View view_mesg_bg;


    /**
     * Current player, or null once released; owned by this activity and freed in stopAudio.
     */
    private MediaPlayer player;

    private void bindContent() {
        tv_name.setText(getIntent().getStringExtra("name"));
        tv_message.setText(getIntent().getStringExtra("message"));

        Date date = new Date();
        // 24-hour clock such as 14:05; both formats use the device's default locale.
        tv_time.setText(new SimpleDateFormat("HH:mm").format(date));
        // Month and day with leading zeros, then a space and DateFormatter's text for the same
        // moment.
        tv_date.setText(new SimpleDateFormat("MM月dd日").format(date) + " " + DateFormatter.format(date));
        // A missing extra defaults to 1, which selects wechat_mesg_bg; EditActivity sends 2, which
        // selects message_bg.
        int type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 2:
                view_mesg_bg.setBackgroundResource(R.mipmap.message_bg);
                break;
            case 1:
                view_mesg_bg.setBackgroundResource(R.mipmap.wechat_mesg_bg);
                break;
        }
        playAudio("message.mp3");
    }
    private void onPrepared(MediaPlayer mp) {
        refreshAd();
    }
    private void playAudio(String name) {
        try {
            stopAudio();
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Opened from the assets through the application; the descriptor is closed once
            // setDataSource has taken it.
            AssetFileDescriptor afd = App.getInstance().getAssets().openFd(name);
            player.setLooping(false);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            // prepare is synchronous, so start can follow at once.
            player.prepare();
            player.start();
            player.setOnPreparedListener(this::onPrepared);
        } catch (IOException e) {
            refreshAd();
            e.printStackTrace();
        }

    }

    private void stopAudio() {
        if (player != null) {
            // Stop, release, then clear the field, so a second call does nothing.
            player.stop();
            player.release();
            player = null;
            refreshAd();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViews() {
        bindContent();

    }

    @OnClick
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base teardown, so the sound does not outlive the
        // screen.
        stopAudio();
        super.onDestroy();
    }

}
