/*
 * Static helpers for Robolectric tests that run the main looper explicitly. They walk the view
 * tree to collect texts or find a view, click and then run what the click posted, and read the
 * recorded started intents and the latest dialog.
 */
package tai.mengzhu.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Test helpers: the texts a screen shows, taps on them, and the main looper. */
public final class Ui {
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Unlike isShown(), this checks only the view itself. Returning here also skips every
        // child, so a hidden branch is left out whole.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof QMUIQQFaceView ? ((QMUIQQFaceView) view).getText() : null;
        if (text != null && text.length() > 0) {
            // Zero-width spaces are stripped and the text is trimmed, so it can be compared with
            // plain strings.
            texts.add(text.toString().replace("\u200B", "").trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static View withText(View view, String text) {
        // Matches the whole text exactly, untrimmed; the first match in depth-first order wins.
        return find(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    public static <T extends View> T find(View view, Class<T> type) {
        // Class.cast passes null through, so no match yields null.
        return type.cast(find(view, type::isInstance));
    }

    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void click(View view) {
        view.performClick();
        // performClick runs the listener at once; idling then runs what it posted, such as a
        // dialog or a fragment change.
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        // Also moves the looper's clock forward, so delayed tasks that fall within that time run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until the condition holds, while background timers run in real time. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Tries at most 100 rounds of 50 ms, about five seconds. It returns quietly if the
        // condition never holds, so callers must check it themselves.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    public static Intent nextStarted() {
        // Removes the intent it returns; null when nothing more was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static List<String> dialogTexts() {
        return texts(latestDialog().getWindow().getDecorView());
    }
}
