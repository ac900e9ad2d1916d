/*
 * Edits the list of options stored under a title passed in the intent. loadContent reads every
 * ZhutiContent row with that title and joins their contents into the text field, one per line.
 * saveContent splits the edited text by line and replaces the stored rows. initViews must read the
 * title before loadContent, since both methods query by it.
 */
package tai.mengzhu.circle.activty

import android.content.Context
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import com.pegkzu.iahauo.shkno.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.startActivity
import org.litepal.LitePal
import tai.mengzhu.circle.ViewIds
import tai.mengzhu.circle.ad.AdBaseActivity
import tai.mengzhu.circle.entity.ZhutiContent

class EditZhutiActivity : AdBaseActivity() {

    private var title: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_zhuti
    }

    override fun initViews() {
        findViewById<QMUITopBarLayout>(ViewIds.topBar).apply {
            addLeftBackImageButton().setOnClickListener { finish() }
            setTitle("编辑选项")
        }
        findViewById<QMUIAlphaImageButton>(ViewIds.btnSave).setOnClickListener {
            saveContent()
        }

        // 获取参数
        title = intent.getStringExtra("title").toString()
        // A missing extra becomes the string "null", and the query then finds no rows.
        loadContent()
        intent.getBooleanExtra("isintnt", false)

        showBannerAd(findViewById<FrameLayout>(ViewIds.bannerView), findViewById<ViewGroup>(R.id.bannerView2))
    }

    private fun loadContent() {
        val contentList = LitePal.where("title = ?", title).find(ZhutiContent::class.java)
        val sb = StringBuilder()
        contentList.forEach {
            // Each row gets a trailing newline, and saveContent's trim removes the last one.
            sb.append(it.content).append("\n")
        }
        findViewById<EditText>(ViewIds.etContent).setText(sb.toString())
    }

    private fun saveContent() {
        val content = findViewById<EditText>(ViewIds.etContent).text.toString().trim()
        if (content.isEmpty()) {
            showErrorTip(findViewById<QMUITopBarLayout>(ViewIds.topBar), "请输入内容选项")
            return
        }

        // For example, "a\n\nb" splits into three entries and passes the check; the blank middle
        // entry is skipped when rows are saved.
        val list = content.split("\n")
        if (list.size < 2) {
            showErrorTip(findViewById<QMUITopBarLayout>(ViewIds.topBar), "内容选项不能少于2个")
            return
        }

        // One timestamp id is shared by every row written in this save.
        val ztSysId = System.currentTimeMillis()
        // Old rows for the title are deleted first, so saving twice does not duplicate options.
        LitePal.deleteAll(ZhutiContent::class.java, "title = ?", title)
        list.forEach { text ->
            if (text.isNotEmpty()) {
                val item = ZhutiContent().apply {
                    this.content = text
                    this.ztSysId = ztSysId
                    this.title = this@EditZhutiActivity.title
                }
                item.save()
            }
        }

        showSuccessTip(findViewById<QMUITopBarLayout>(ViewIds.topBar), "保存成功")
        finish()
    }

    companion object EditZhutiLauncher {

        fun launch(
            context: Context,
            title: String,
            isEdit: Boolean
        ) {
            // The activity reads only "title"; the two flags are stored in the intent under their
            // own keys.
            context.startActivity<EditZhutiActivity>(
                "title" to title,
                "isEdit" to true,
                "isintnt" to isEdit
            )
        }

    }

}
