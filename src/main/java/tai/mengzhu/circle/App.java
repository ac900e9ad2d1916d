package tai.mengzhu.circle;

import android.app.Application;
import android.content.Context;

import com.pegkzu.iahauo.shkno.R;

import org.litepal.LitePal;

import tai.mengzhu.circle.entity.GwEntity;
import tai.mengzhu.circle.entity.ZhutiContent;
import tai.mengzhu.circle.util.HttpSetup;

/**
 * Sets up storage and HTTP, and stores the player counts and topic options the games read the
 * first time the app starts; rows already stored are kept, so edits stay.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
        HttpSetup.setup(this);
        storePlayerCount("国王游戏", 6);
        storePlayerCount("打死也不说", 6);
        storeOptions("你说我猜", R.array.ccy_options);
        storeOptions("真心话", R.array.zhenxinhua_options);
    }

    private void storePlayerCount(String title, int num) {
        if (LitePal.where("title = ?", title).findFirst(GwEntity.class) == null) {
            new GwEntity(num, title).save();
        }
    }

    private void storeOptions(String title, int arrayId) {
        if (LitePal.where("title = ?", title).findFirst(ZhutiContent.class) == null) {
            long ztSysId = System.currentTimeMillis();
            for (String content : getResources().getStringArray(arrayId)) {
                new ZhutiContent(ztSysId, content, title, 0).save();
            }
        }
    }
}
