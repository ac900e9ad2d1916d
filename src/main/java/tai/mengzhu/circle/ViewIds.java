/*
 * Gives twenty-two R.id values fixed names in one class; each field holds exactly the id of the
 * same name, so code using it finds the same views as code using R.id.
 */
package tai.mengzhu.circle;

import com.pegkzu.iahauo.shkno.R;

/**
 * The view ids that the screens look up by name, equal to the layouts' ids.
 */
public final class ViewIds {
    /**
     * Each field reads R.id directly, so removing an id from the layouts breaks compilation here.
     */
    public static final int topBar = R.id.topBar;
    public static final int backButton = R.id.backButton;
    public static final int settingButton = R.id.settingButton;
    /**
     * The card game tests find the card list through rv and the count button through
     * settingButton.
     */
    public static final int rv = R.id.rv;
    public static final int iv = R.id.iv;
    public static final int btnStart = R.id.btnStart;
    public static final int timerText = R.id.timerText;
    public static final int qib1 = R.id.qib1;
    public static final int qib2 = R.id.qib2;
    public static final int contentText = R.id.contentText;
    public static final int btnSave = R.id.btnSave;
    public static final int etContent = R.id.etContent;
    public static final int bannerView = R.id.bannerView;
    public static final int turntableView = R.id.turntableView;
    public static final int btn = R.id.btn;
    public static final int tvtext = R.id.tvtext;
    public static final int toucher = R.id.toucher;
    public static final int frameLayout = R.id.frameLayout;
    public static final int imageButton1 = R.id.imageButton1;
    public static final int imageButton2 = R.id.imageButton2;
    public static final int imageButton3 = R.id.imageButton3;
    public static final int imageButton4 = R.id.imageButton4;
}
