/*
 * Runs a timed guessing round for the "你说我猜" topic. initData loads the ZhutiContent rows with that
 * title, disables the next button (qib2) and wires the start button (qib1), which shows the first
 * entry and starts a countdown from 3:00, after which qib2 steps through the entries. A
 * java.util.Timer sends message 1 each second to tickHandler, which does the view work: decrement,
 * redraw the timer text and, at 00:00, cancel the timer and disable both buttons. The static
 * accessors let the anonymous classes reach private state.
 */
package tai.mengzhu.circle.activty;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pegkzu.iahauo.shkno.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIVerticalTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.LitePal;

import tai.mengzhu.circle.ViewIds;
import tai.mengzhu.circle.ad.AdBaseActivity;
import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.entity.ZhutiContent;

public final class CcyActivity extends AdBaseActivity {
    /**
     * Countdown state shown as MM:SS; it starts at 3:00 because seconds defaults to 0.
     */
    private long minutes = 3;
    private long seconds;
    private Timer timer;
    private int index;
    /**
     * Raw map from boxed view id to View, created lazily by findCachedViewById.
     */
    private HashMap viewCache;
    private String topic = "你说我猜";
        /**
         * Created while the activity is constructed, so the no-argument Handler uses that thread's
         * Looper; TimerTask threads only send messages here.
         */
        private final Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
                // Only what == 1 is handled; any other message is ignored.
                if (msg.what == 1) {
                    CcyActivity.tick(CcyActivity.this);
                    ((TextView) CcyActivity.this.findCachedViewById(ViewIds.timerText)).setText(CcyActivity.formatTime(CcyActivity.this, CcyActivity.getMinutes(CcyActivity.this)) + ":" + CcyActivity.formatTime(CcyActivity.this, CcyActivity.getSeconds(CcyActivity.this)));
                    // Time is up: stop the countdown and lock both buttons.
                    if (CcyActivity.getSeconds(CcyActivity.this) == 0 && CcyActivity.getMinutes(CcyActivity.this) == 0) {
                        Timer countdown = CcyActivity.getTimer(CcyActivity.this);
                        if (countdown != null) {
                            countdown.cancel();
                        }
                        QMUIAlphaImageButton startButton = (QMUIAlphaImageButton) CcyActivity.this.findCachedViewById(ViewIds.qib1);
                        startButton.setClickable(false);
                        QMUIAlphaImageButton nextButton = (QMUIAlphaImageButton) CcyActivity.this.findCachedViewById(ViewIds.qib2);
                        nextButton.setClickable(false);
                    }
                }
        }

    };

    public static final void tick(final CcyActivity activity) {
        activity.decrementTime();
    }

    public static final BaseActivity getBaseActivity(final CcyActivity activity) {
        return activity.activity;
    }

    public static final long getMinutes(final CcyActivity activity) {
        return activity.minutes;
    }

    public static final long getSeconds(final CcyActivity activity) {
        return activity.seconds;
    }

    public static final Timer getTimer(final CcyActivity activity) {
        return activity.timer;
    }

    public static final int getIndex(final CcyActivity activity) {
        return activity.index;
    }

    public static final Handler getTickHandler(final CcyActivity activity) {
        return activity.tickHandler;
    }

    public static final String formatTime(final CcyActivity activity, final long time) {
        return activity.formatTwoDigits(time);
    }

    public static final void setIndex(final CcyActivity activity, int iIndex) {
        activity.index = iIndex;
    }

    public static final void startCountdown(final CcyActivity activity) {
        activity.startTimer();
    }

    // Counts down one second, stopping at 00:00.
    private final void decrementTime() {
        // Borrows from minutes when seconds drops below 0: 3:00 becomes 2:59, and 1:00 becomes
        // 0:59.
        --this.seconds;
        if (this.seconds < 0) {
            --this.minutes;
            this.seconds = 59L;
            // At 0:00 the borrow would give -1:59, so this clamps back to 0:00 and the display
            // never goes negative.
            if (this.minutes < 0) {
                this.minutes = 0L;
                this.seconds = 0L;
            }
        }

    }

    private final String formatTwoDigits(long time) {
        // Values below 10 get a leading zero: 5 gives "05", 12 gives "12". A char plus a String
        // concatenates as text.
        return time >= 10 ? String.valueOf(time) + "" : '0' + String.valueOf(time);
    }

    private final void startTimer() {
        TimerTask t = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's background thread, so it only posts a message and
                // leaves view updates to tickHandler.
                Message m = Message.obtain();
                m.what = 1;
                CcyActivity.getTickHandler(CcyActivity.this).sendMessage(m);
            }
        };
        Timer countdown = this.timer;
        if (this.timer != null) {
            // Delay 0 and a 1000 ms period make the first tick immediate: pressing start shows
            // 02:59 at once, and 00:00 comes with the 180th tick, about 179 seconds later. With a
            // null timer nothing is scheduled.
            countdown.schedule(t, 0L, 1000L);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ccy;
    }

    @Override
    protected void initData() {
        ((QMUITopBarLayout) this.findCachedViewById(ViewIds.topBar)).setTitle(this.topic);
        ((QMUITopBarLayout) this.findCachedViewById(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CcyActivity.this.finish();
            }
        });
        ((QMUITopBarLayout) findCachedViewById(ViewIds.topBar)).addRightTextButton("设置", R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Opens EditZhutiActivity for this topic and closes the round; onDestroy
                        // then cancels the timer.
                        EditZhutiActivity.EditZhutiLauncher.launch(activity, getTopic(), true);
                        CcyActivity.this.finish();
                    }
                });
        // Created before qib1 gets its listener, so startTimer finds a non-null timer.
        this.timer = new Timer();
        QMUIAlphaImageButton ibt = (QMUIAlphaImageButton) this.findCachedViewById(ViewIds.qib2);
        // Next stays disabled until the start button is pressed.
        ibt.setClickable(false);
        final List<ZhutiContent> list = LitePal.where("title = ?", topic).find(ZhutiContent.class);
        ((QMUIAlphaImageButton) this.findCachedViewById(ViewIds.qib1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Disabling qib1 right after means a second press cannot schedule another task.
                // index is still 0 here, so the first row is shown.
                CcyActivity.startCountdown(CcyActivity.this);
                QMUIAlphaImageButton startButton = (QMUIAlphaImageButton) CcyActivity.this.findCachedViewById(ViewIds.qib1);
                startButton.setClickable(false);
                QMUIAlphaImageButton nextButton = (QMUIAlphaImageButton) CcyActivity.this.findCachedViewById(ViewIds.qib2);
                nextButton.setClickable(true);
                ((QMUIVerticalTextView) CcyActivity.this.findCachedViewById(ViewIds.contentText)).setText(list.get(CcyActivity.getIndex(CcyActivity.this)).getContent());
            }
        });
        ((QMUIAlphaImageButton) this.findCachedViewById(ViewIds.qib2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Advances only while a next row exists: with 3 rows the index goes 0, 1, 2, and a
                // further press shows the toast.
                if (CcyActivity.getIndex(CcyActivity.this) < list.size() - 1) {
                    CcyActivity.setIndex(CcyActivity.this, CcyActivity.getIndex(CcyActivity.this) + 1);
                    ((QMUIVerticalTextView) CcyActivity.this.findCachedViewById(ViewIds.contentText)).setText(list.get(CcyActivity.getIndex(CcyActivity.this)).getContent());
                } else {
                    Toast.makeText(CcyActivity.this, "已经最后一个了", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Caches each lookup by id. A null result is stored too, but reading it back as null triggers
     * findViewById again.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }

    public final String getTopic() {
        return this.topic;
    }

    @Override
    protected void onDestroy() {
        // Leaving before 00:00 stops the countdown too.
        timer.cancel();
        super.onDestroy();
    }


}
