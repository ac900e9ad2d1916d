/*
 * Runs a finger-roulette round on a MyView touch surface. When the view reports the needed
 * touches, a Timer posts message 1 every second to a Handler, which counts seconds down on the
 * prompt. At zero the Handler cancels the timer, hides the prompt, starts the view and hands off
 * to postDelayedStep, which steps the selected circle backwards every 500 ms for a random 30 to 79
 * steps, vibrating on each. When the touch listener reports false, the timer is cancelled and the
 * fields are reset for the next round; seconds, countdown, listSize and running are shared by the
 * listener, the handler and the delayed steps.
 */
package tai.mengzhu.circle.activty;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.pegkzu.iahauo.shkno.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIVerticalTextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import tai.mengzhu.circle.ViewIds;
import tai.mengzhu.circle.ad.AdBaseActivity;
import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.util.VibrationHelper;
import tai.mengzhu.circle.view.MyView;

public final class ZjlpActivity extends AdBaseActivity {
    /**
     * Seconds left before the roulette starts, shown in the prompt; starts at 5, is set to 10 on
     * each reset and is clamped at 0 by decrementSecond.
     */
    private long seconds = 5;
    /**
     * A fresh Timer is made for each round because a Timer cannot be scheduled again after
     * cancel().
     */
    private Timer timer;
    /**
     * Set when a round's timer starts so repeated true reports from the view don't start a second
     * timer; cleared on reset.
     */
    private boolean running;
    /**
     * Steps left in the highlight walk; postDelayedStep stops rescheduling once this is below 1.
     */
    private int countdown = 10;
    /**
     * Index of the circle highlighted last; each step lowers it by one and wraps to the last index
     * after 0.
     */
    private int listSize;

    public static final void tickSecond(ZjlpActivity zjlpActivity) {
        zjlpActivity.decrementSecond();
    }

    /**
     * Returns the inherited activity field, used as the context for VibrationHelper.
     */
    public static final BaseActivity getBaseHelper(ZjlpActivity zjlpActivity) {
        return zjlpActivity.activity;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity, so
     * messages sent from the Timer thread are handled there and can update views.
     */
    private final Handler handler = new Handler() {
        @Override
        @SuppressLint({"SetTextI18n"})
        public void handleMessage(Message msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            super.handleMessage(msg);
            if (msg.what == 1) {
                ZjlpActivity.tickSecond(ZjlpActivity.this);
                TextView tvtext = (QMUIVerticalTextView) ZjlpActivity.this.findCachedView(ViewIds.tvtext);
                Intrinsics.checkNotNullExpressionValue(tvtext, "tvtext");
                // Shows the value after the decrement, so the first tick, which runs with no
                // initial delay, turns 5 into 4.
                tvtext.setText("所有参与者将手指放入屏幕上" + ZjlpActivity.this.seconds + "开始");
                TextView tvtext2 = (QMUIVerticalTextView) ZjlpActivity.this.findCachedView(ViewIds.tvtext);
                Intrinsics.checkNotNullExpressionValue(tvtext2, "tvtext");
                tvtext2.setVisibility(View.VISIBLE);
                // Reaching 0 ends the pre-start count: ticks stop, the prompt hides and the
                // roulette begins.
                if (ZjlpActivity.this.seconds <= 0) {
                    Timer timer = ZjlpActivity.this.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    TextView tvtext3 = (QMUIVerticalTextView) ZjlpActivity.this.findCachedView(ViewIds.tvtext);
                    Intrinsics.checkNotNullExpressionValue(tvtext3, "tvtext");
                    tvtext3.setVisibility(View.GONE);
                    ((MyView) ZjlpActivity.this.findCachedView(ViewIds.toucher)).setStarted(true);
                    // nextInt(50) yields 0 to 49, so the walk lasts 30 to 79 steps, or 15 to 39.5
                    // seconds at 500 ms each.
                    setCountdown(new Random().nextInt(50) + 30);
                    // Starting at the circle count makes the first step select index size - 1, the
                    // last circle.
                    setListSize(((MyView) findCachedView(ViewIds.toucher)).getCircles().size());
                    ZjlpActivity.this.postDelayedStep();
                }
            }
        }
    };

    /**
     * Lowers seconds by one and clamps it to 0 so the prompt never shows a negative number.
     */
    private final void decrementSecond() {
        this.seconds--;
        Log.i("8899", "mSecond: " + this.seconds);
        if (this.seconds < 0) {
            this.seconds = 0;
        }
    }

    // Moves the highlight to the previous circle every 500 ms until the countdown runs out.
    private final void postDelayedStep() {
        ((MyView) findCachedView(ViewIds.toucher)).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each run uses one step and schedules the next before moving the selection, so
                // the last selection stays when countdown reaches 0; the reset sets countdown to 0
                // so a pending run does nothing.
                if (getCountdown() >= 1) {
                    setCountdown(getCountdown() - 1);
                    postDelayedStep();
                    // Walks down and wraps: with 3 circles, listSize goes 2, 1, 0, 2, 1, and so
                    // on.
                    if (getListSize() >= 1) {
                        setListSize(getListSize() - 1);
                    } else {
                        MyView view = (MyView) findCachedView(ViewIds.toucher);
                        setListSize(view.getCircles().size() - 1);
                    }
                    MyView toucher = (MyView) findCachedView(ViewIds.toucher);
                    // Skips selecting and vibrating when listSize is not below the current circle
                    // count, as when circles were removed after it was set.
                    if (toucher.getCircles().size() > getListSize()) {
                        toucher.setSelectedId(toucher.getCircles().get(getListSize()).pointId);
                        VibrationHelper.vibrate(ZjlpActivity.getBaseHelper(ZjlpActivity.this), 100L);
                    }
                }
            }
        }, 500);
    }

    /**
     * Schedules a task with no initial delay and a 1000 ms period on the current timer, which must
     * be assigned first or nothing is scheduled; the task only posts a message, so view work runs
     * on the handler's thread.
     */
    private final void scheduleTimerTask() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        Timer timer2 = this.timer;
        if (timer2 != null) {
            timer2.schedule(task, 0, 1000);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zjlp;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle("指尖轮盘");
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZjlpActivity.this.finish();
            }
        });
        // true starts the countdown once, false resets the round
        ((MyView) findCachedView(ViewIds.toucher)).setTouchListener(new MyView.TouchListener() {
            @Override
            public void onPointCountChanged(boolean reached) {
                if (reached) {
                    if (!isRunning()) {
                        setRunning(true);
                        // Assigned before scheduleTimerTask, which reads this field.
                        ZjlpActivity.this.timer = new Timer();
                        Log.i("8899", "init: 111");
                        scheduleTimerTask();
                    }
                } else {
                    // Reset: clears the selection with -1, cancels the timer, leaves countdown at
                    // 0 so any pending step exits, sets seconds to 10 for the next count and
                    // restores the prompt without a number.
                    Log.i("8989", "init: 11221");
                    setCountdown(10);
                    ZjlpActivity.this.seconds = 10;
                    setRunning(false);
                    ((MyView) findCachedView(ViewIds.toucher)).setSelectedId(-1);
                    Timer timer = ZjlpActivity.this.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    setCountdown(0);
                    ZjlpActivity.this.seconds = 10;
                    TextView tvtext = (QMUIVerticalTextView) findCachedView(ViewIds.tvtext);
                    tvtext.setText("所有参与者将手指放入屏幕上");
                }
            }
        });
    }

    private HashMap viewCache;

    /**
     * Returns the cached view for the id, looking it up with findViewById on a miss; a null result
     * is stored, but because a null get counts as a miss it is looked up again next time.
     */
    public View findCachedView(int i) {
        View view;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(i);
        if (cached == null) {
            view = this.findViewById(i);
            this.viewCache.put(i, view);
        } else {
            view = cached;
        }

        return view;
    }

    public final boolean isRunning() {
        return running;
    }

    public final int getListSize() {
        return listSize;
    }

    public final int getCountdown() {
        return countdown;
    }

    public final void setRunning(boolean running) {
        this.running = running;
    }

    public final void setListSize(int listSize) {
        this.listSize = listSize;
    }

    public final void setCountdown(int countdown) {
        this.countdown = countdown;
    }
}
