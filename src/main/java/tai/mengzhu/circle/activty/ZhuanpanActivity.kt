/*
 * Shows a spinning wheel of the options stored under the title 真心话. initViews loads those
 * ZhutiContent rows and passes their count and trimmed texts to the TurntableView. The button
 * starts a rotation whose end callback shows the landed text through ShareHelper. The settings
 * button opens EditZhutiActivity for the same title and closes this screen, so the wheel is
 * rebuilt from the edited rows when it is opened again.
 */
package tai.mengzhu.circle.activty

import android.widget.ImageView
import com.pegkzu.iahauo.shkno.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.turntableview.TurntableView
import com.turntableview.RotateListener
import org.litepal.LitePal
import tai.mengzhu.circle.ViewIds
import tai.mengzhu.circle.ad.AdBaseActivity
import tai.mengzhu.circle.entity.ZhutiContent
import tai.mengzhu.circle.view.ShareHelper

class ZhuanpanActivity : AdBaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_zhuanpan
    }

    override fun initViews() {
        findViewById<QMUITopBarLayout>(ViewIds.topBar).apply {
            setTitle("真心话/大冒险")
            addLeftBackImageButton().setOnClickListener { finish() }
            addRightTextButton("设置", R.id.topbar_right_btn).setOnClickListener {
                EditZhutiActivity.launch(activity, "真心话", true)
                // Finishing here means the wheel never shows rows that were loaded before an edit.
                finish()
            }
        }
        val dataList: List<ZhutiContent> =
            LitePal.where("title = ?", "真心话").find(ZhutiContent::class.java)
        val strList: ArrayList<String> = ArrayList()
        dataList.forEach {
            strList.add(it.content.trim())
        }
        // The count always equals the list size, because one string is added per row.
        findViewById<TurntableView>(ViewIds.turntableView).setData(dataList.size, strList)
        findViewById<ImageView>(ViewIds.btn).setOnClickListener {
            findViewById<TurntableView>(ViewIds.turntableView).startRotate(
                7,
                object : RotateListener {
                    override fun onEnd(position: Int, prize: String) {
                        // Skips the result dialog if the activity is already closing when the
                        // rotation ends.
                        if (!activity.isFinishing) {
                            ShareHelper.showResult(
                                activity,
                                "真心话/大冒险",
                                prize
                            )
                        }
                    }

                    override fun onStart() {
                    }
                })


        }
    }

}
