/*
 * Robolectric tests for the finger-choosing screen that feed made-up multi-touch events straight
 * into its touch view and read back the colour drawn at the centre of each circle. NATIVE graphics
 * mode makes draw() produce real pixels, which the colour comparisons depend on. The first test
 * presses two fingers, checks that they get different icons, and then advances the countdown until
 * exactly one circle changes. The second test presses six fingers, checks the cap of five circles,
 * and lifts fingers until one is left, which must end the round and restore the prompt.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.List;

import tai.mengzhu.circle.Ui;
import tai.mengzhu.circle.ViewIds;
import tai.mengzhu.circle.entity.MyCircle;
import tai.mengzhu.circle.view.MyView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FingerRouletteTest {
    /**
     * JUnit makes a new instance of the test class for each test method, so each test gets its own
     * activity, already taken through setup() by the time the field initialisers finish.
     */
    private final ZjlpActivity activity = Robolectric.buildActivity(ZjlpActivity.class).setup().get();
    private final MyView toucher = activity.findViewById(ViewIds.toucher);

    @Test
    public void eachFingerGetsItsOwnIconAndTheRouletteStopsOnOne() throws Exception {
        press(0, 1);
        press(1, 2);
        List<Integer> before = centreColours();
        // The two centre pixels form a set of size 2 only if the two fingers' icons differ at
        // their centres.
        assertEquals("two fingers look alike", 2, new HashSet<>(before).size());
        // Each tickSecond call moves the countdown by hand; the test then needs it to differ from
        // 10 and, by the end, to read 0.
        for (int i = 0; i < 4; i++) {
            ZjlpActivity.tickSecond(activity);
        }
        Ui.waitFor(() -> activity.getCountdown() != 10);
        Ui.idleFor(60_000);
        List<Integer> after = centreColours();
        int changed = 0;
        // Counts the circles whose centre colour changed, comparing by list position.
        for (int i = 0; i < 2; i++) {
            changed += after.get(i).equals(before.get(i)) ? 0 : 1;
        }
        assertEquals("exactly one circle is selected", 1, changed);
        assertEquals(0, activity.getCountdown());
    }

    @Test
    public void atMostFiveCirclesAndLiftingBelowTwoFingersResetsTheRound() {
        // Step n sends an event with n pointers and marks pointer n-1 as the new one, so six
        // fingers go down one after another; only five circles may result.
        for (int count = 1; count <= 6; count++) {
            press(count - 1, count);
        }
        assertEquals(5, toucher.getCircles().size());
        assertTrue(activity.isRunning());
        // Lifts the highest-indexed pointer from each event, going from six pointers down to two,
        // which leaves a single finger on the screen.
        for (int count = 6; count >= 2; count--) {
            touch(MotionEvent.ACTION_POINTER_UP, count - 1, count);
        }
        assertEquals(1, toucher.getCircles().size());
        assertEquals(false, activity.isRunning());
        assertEquals("所有参与者将手指放入屏幕上", ((TextView) activity.findViewById(ViewIds.tvtext)).getText().toString());
    }

    /**
     * The first finger must arrive as ACTION_DOWN; every later one is ACTION_POINTER_DOWN with its
     * index packed into the action.
     */
    private void press(int index, int count) {
        touch(index == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN, index, count);
    }

    private void touch(int action, int index, int count) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            // Places the pointers on a grid two columns wide with 100 px steps: pointer 0 at
            // (60,60), 1 at (160,60), 2 at (60,160), and pointer 5 at (160,260).
            coords[i].x = 60 + 100 * (i % 2);
            coords[i].y = 60 + 100 * (i / 2);
        }
        // The pointer index goes into the bits above ACTION_POINTER_INDEX_SHIFT (8). For example,
        // ACTION_POINTER_UP (6) for index 3 gives 6 | 768 = 774.
        int masked = action | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // The event is built with zero times, meta state, buttons, device, edge flags, source and
        // flags, and precision 1. It is dispatched on the view itself, not through the window.
        toucher.dispatchTouchEvent(MotionEvent.obtain(0, 0, masked, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * Draws the view into an ARGB_8888 bitmap of its own size and samples the pixel under each
     * circle's centre, in getCircles order. createBitmap throws if the view has not been laid out
     * and its width or height is 0.
     */
    private List<Integer> centreColours() {
        Bitmap bitmap = Bitmap.createBitmap(toucher.getWidth(), toucher.getHeight(), Bitmap.Config.ARGB_8888);
        toucher.draw(new Canvas(bitmap));
        List<Integer> colours = new java.util.ArrayList<>();
        for (MyCircle circle : toucher.getCircles()) {
            colours.add(bitmap.getPixel((int) circle.x, (int) circle.y));
        }
        return colours;
    }
}
