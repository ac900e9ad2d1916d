/*
 * Shows a ringing call screen: initData fills the two text views from intent extras, loops an
 * asset ringtone through a MediaPlayer and starts a repeating vibration. Tapping the cl view
 * finishes the activity, and onDestroy stops both the player and the vibration, so the ringing
 * lasts only while the screen is open.
 */
package tai.mengzhu.circle.activty;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pegkzu.iahauo.shkno.R;

import java.io.IOException;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.ad.AdBaseActivity;

public class CallActivity extends AdBaseActivity {

    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_name)
    TextView tv_name;
    static {
        new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .build();
    }
    /**
     * At most one player exists at a time: playAsset releases any earlier one first, and
     * releasePlayer leaves this field null.
     */
    private MediaPlayer mediaPlayer;
    private Vibrator vibrator;

    private void onPrepared(MediaPlayer mp) {
        hideLoading();
    }
    private void playAsset(String asset) {
        try {
            releasePlayer();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AssetFileDescriptor afd = App.getContext()
                    .getAssets()
                    .openFd(asset);
            mediaPlayer.setLooping(true);
            mediaPlayer.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(), afd.getLength());
            afd.close();
            // prepare() blocks until the player is ready, so start() can follow at once, and with
            // looping on the sound repeats until releasePlayer. An IOException from openFd,
            // setDataSource or prepare lands in the catch and nothing plays.
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnPreparedListener(mp -> onPrepared(mp) );
        } catch (IOException e) {
            hideLoading();
            e.printStackTrace();
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Nulling the field turns a second call into a no-op instead of a second release of
            // the same player.
            mediaPlayer = null;
            hideLoading();
        }
    }

    @Override
    protected void initData() {
        tv_name.setText(getIntent().getStringExtra("number"));
        tv_number.setText(getIntent().getStringExtra("name"));
        playAsset("ring.mp3");
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Durations in ms, starting with a delay: wait 1000, vibrate 1000, wait 1000, vibrate
        // 1000. Repeat index 0 loops the whole pattern until cancel().
        long[] patter = {1000, 1000, 1000, 1000};
        vibrator.vibrate(patter, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call;
    }

    @OnClick(R.id.cl)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        // vibrator is assigned in initData, so this needs initData to have run.
        vibrator.cancel();
        super.onDestroy();
    }
}
