/*
 * Checks the three card game screens through their card list, reading what each card shows from
 * the resource id its drawable was made from. Two screens store a player count, six at first. A
 * count set in the dialog must still hold in a newly built activity, and an empty or zero count
 * must be refused.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pegkzu.iahauo.shkno.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.Ui;
import tai.mengzhu.circle.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class CardGamesTest {

    @Test
    public void copsAndRobbersCardsShowTheFourRolesWhenFlipped() {
        GbActivity game = Robolectric.buildActivity(GbActivity.class).setup().get();
        // Before any tap, all four cards show the same back image; after flipping, the four role
        // images must all be among the faces.
        assertEquals(List.of(R.mipmap.gv_ic1, R.mipmap.gv_ic1, R.mipmap.gv_ic1, R.mipmap.gv_ic1), flipAll(game, 1000));
        List<Integer> roles = shownImages(game);
        assertTrue(roles.toString(), roles.containsAll(List.of(R.mipmap.gv_icg, R.mipmap.gv_icb, R.mipmap.gv_iczhuo, R.mipmap.gv_icz)));
    }

    @Test
    public void kingGameKeepsItsPlayerCountAndMarksOneCard() {
        // The second argument is how long flipAll waits for the flips, and the third is the image
        // exactly one card must show.
        assertKeepsCountAndMarksOne(GwActivity.class, 1000, R.mipmap.gw_ic3);
    }

    @Test
    public void neverTellKeepsItsPlayerCountAndMarksOneCard() {
        assertKeepsCountAndMarksOne(DsybsActivity.class, 1500, R.mipmap.dsybs_ic2);
    }

    @Test
    public void thePlayerCountDialogsRefuseAnEmptyOrZeroCount() {
        for (Class<? extends Activity> screen : List.of(GwActivity.class, DsybsActivity.class)) {
            Activity game = Robolectric.buildActivity(screen).setup().get();
            Dialog dialog = openCountDialog(game);
            for (String count : List.of("", "0")) {
                ((EditText) Ui.find(dialog.getWindow().getDecorView(), EditText.class)).setText(count);
                // Cleared so the latest toast can only come from this click.
                ShadowToast.reset();
                Ui.click(Ui.withText(dialog.getWindow().getDecorView(), "确定"));
                assertEquals(screen + " " + count, "请填入游戏人数", ShadowToast.getTextOfLatestToast());
                // A refused count leaves the dialog open.
                assertTrue(dialog.isShowing());
            }
            // Both the open screen and a newly built one still hold six cards, so a refused count
            // is not stored.
            assertEquals(6, cards(game).getAdapter().getItemCount());
            assertEquals(6, cards(Robolectric.buildActivity(screen).setup().get()).getAdapter().getItemCount());
        }
    }

    private static void assertKeepsCountAndMarksOne(Class<? extends Activity> screen, long flipMillis, int marked) {
        Activity game = Robolectric.buildActivity(screen).setup().get();
        assertEquals(6, cards(game).getAdapter().getItemCount());
        Dialog dialog = openCountDialog(game);
        ((EditText) Ui.find(dialog.getWindow().getDecorView(), EditText.class)).setText("4");
        Ui.click(Ui.withText(dialog.getWindow().getDecorView(), "确定"));
        assertEquals(4, cards(game).getAdapter().getItemCount());

        // A freshly built activity reads back the count of 4, so the count is stored outside the
        // activity.
        Activity reopened = Robolectric.buildActivity(screen).setup().get();
        assertEquals(4, cards(reopened).getAdapter().getItemCount());
        flipAll(reopened, flipMillis);
        List<Integer> shown = shownImages(reopened);
        // Exactly one of the flipped cards shows the marked image.
        assertEquals(shown.toString(), 1, shown.stream().filter(id -> id == marked).count());
        assertNotEquals(-1, shown.indexOf(marked));
    }

    private static Dialog openCountDialog(Activity game) {
        Ui.click(game.findViewById(ViewIds.settingButton));
        Dialog dialog = Ui.latestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static RecyclerView cards(Activity game) {
        RecyclerView rv = game.findViewById(ViewIds.rv);
        // RecyclerView creates its child rows only when laid out. It is measured unspecified and
        // laid out in 1000 by 4000 px, so its children are the rows that fit there.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    /** Taps every card once, waits for the flips, and returns what the cards showed before. */
    private static List<Integer> flipAll(Activity game, long flipMillis) {
        List<Integer> before = shownImages(game);
        RecyclerView rv = cards(game);
        for (int i = 0; i < rv.getChildCount(); i++) {
            rv.getChildAt(i).findViewById(R.id.bg).performClick();
        }
        // Advances the looper clock 100 ms past the flip time, so the delayed flips complete.
        Ui.idleFor(flipMillis + 100);
        return before;
    }

    private static List<Integer> shownImages(Activity game) {
        RecyclerView rv = cards(game);
        List<Integer> images = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            ImageView card = rv.getChildAt(i).findViewById(R.id.bg);
            // getCreatedFromResId gives the resource id the drawable was loaded from.
            images.add(shadowOf(card.getDrawable()).getCreatedFromResId());
        }
        return images;
    }
}
