/*
 * Runs a rock-paper-scissors round driven by the accelerometer. Pressing the start button sets the
 * shaking flag, disables the button, starts the image's frame animation and spawns a thread that
 * posts a vibration every 600 ms while the flag holds. The activity registers itself as the
 * accelerometer listener in initViews, and onSensorChanged ends the round on a strong enough
 * reading by clearing the flag, which also stops the vibration loop. onDestroy unregisters the
 * listener and clears the flag as well.
 */
package tai.mengzhu.circle.activty

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Vibrator
import android.widget.ImageView
import android.widget.TextView
import com.pegkzu.iahauo.shkno.R
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import tai.mengzhu.circle.ViewIds
import tai.mengzhu.circle.ad.AdBaseActivity
import kotlin.math.abs

class CaiquanActivity : AdBaseActivity(), SensorEventListener {

    //传感器管理者
    private lateinit var mSensorManager: SensorManager
    /**
     * Shared by the UI thread and the vibration thread; it is true from a button press until a
     * shake or destroy.
     */
    private var shaking = false
    private var animation: AnimationDrawable? = null

    private fun vibrate() {
        val service = getSystemService(VIBRATOR_SERVICE) as Vibrator
        service.vibrate(300)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_caiquan
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        findViewById<QMUITopBarLayout>(ViewIds.topBar).apply {
            addLeftBackImageButton().setOnClickListener { finish() }
            setTitle("石头剪刀布")
        }
        val iv: ImageView = findViewById(ViewIds.iv)
        // The image's background must be an AnimationDrawable, or this cast throws.
        animation = iv.background as AnimationDrawable
        findViewById<QMUIAlphaTextView>(ViewIds.btnStart).setOnClickListener {
            // Ignores presses during a round, so only one vibration thread runs at a time.
            if (!shaking) {
                shaking = true
                findViewById<QMUIAlphaTextView>(ViewIds.btnStart).isEnabled = false
                findViewById<QMUIAlphaTextView>(ViewIds.btnStart).text = "摇一摇停止"
                animation!!.start()
                // Vibrate periodically until a shake is detected
                Thread {
                    while (shaking) {
                        // The vibrate call is posted to run on the main thread; each 300 ms pulse
                        // is followed by a pause before the next.
                        findViewById<QMUIAlphaTextView>(ViewIds.btnStart).post { vibrate() }
                        Thread.sleep(600)
                    }
                }.start()
            }
        }
        mSensorManager = this.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        mSensorManager.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    @SuppressLint("SetTextI18n")
    override fun onSensorChanged(event: SensorEvent?) {
        val sensorType = event!!.sensor.type
        val values = event.values
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            if (shaking) {
                // Accelerometer readings include gravity of about 9.8 per axis, so a threshold of
                // 10 needs real movement: (0, 9.8, 0) keeps the round going, while (0, 12, 3) ends
                // it.
                if (abs(values[0]) > 10 || abs(values[1]) > 10 || abs(values[2]) > 10) {
                    shaking = false
                    findViewById<QMUIAlphaTextView>(ViewIds.btnStart).isEnabled = true
                    findViewById<TextView>(ViewIds.btnStart).text = "开始"
                    animation!!.stop()
                }
            }
        }
    }

    override fun onAccuracyChanged(p0: Sensor?, p1: Int) {
    }

    override fun onDestroy() {
        super.onDestroy()
        mSensorManager.unregisterListener(this)
        // Ends the vibration loop of a round left before a shake.
        shaking = false
    }

}
