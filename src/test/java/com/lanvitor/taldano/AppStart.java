/*
 * Resolves an activity class and drives it through Robolectric's full setup. It then lets the main
 * looper run its pending work and writes a plain-text dump of the visible screen to standard
 * output. start chooses the intent and the heading line. print walks the view tree depth-first
 * from the window's decor view, giving each bottom bar, spinner and text view its own line and
 * descending into every view group.
 */
package com.lanvitor.taldano;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: opens the launcher activity of the manifest (or the activity named by
 * -Dscreen=ClassName) in the Robolectric host, as Android would, and prints what the screen shows.
 * Run it with the README's start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // With no property set, the empty default selects the manifest's launcher path.
        String screen = System.getProperty("screen", "");
        Intent intent;
        if (screen.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The first matching activity is taken; if nothing matches, get(0) throws and the run
            // stops.
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(intent, 0);
            intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        } else {
            // A bare name is tried in the app's root package first, then in its ui subpackage if
            // no such class loads. For example, -Dscreen=bmi_calc resolves to
            // com.lanvitor.taldano.bmi_calc.
            String name = screen.contains(".") ? screen : "com.lanvitor.taldano." + screen;
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                name = "com.lanvitor.taldano.ui." + screen;
            }
            intent = new Intent().setClassName("com.lanvitor.taldano", name);
        }
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        // Idling runs the work already posted to the main thread, so the dump shows the screen
        // after it has settled.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder();
        // Uses the support action bar's title when that bar exists, and otherwise the activity's
        // own title.
        CharSequence title = activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null
                ? ((AppCompatActivity) activity).getSupportActionBar().getTitle() : activity.getTitle();
        out.append("== ").append(title).append("  (").append(activityClass.getSimpleName()).append(")\n");
        print(activity.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    private static void print(View view, StringBuilder out) {
        // isShown is false when this view or any ancestor is hidden, so a hidden subtree is
        // skipped entirely.
        if (!view.isShown()) {
            return;
        }
        // A bottom bar prints all its menu titles on one line, with the checked item marked by an
        // asterisk, and its children are not walked.
        if (view instanceof BottomNavigationView) {
            Menu menu = ((BottomNavigationView) view).getMenu();
            out.append("[bottom bar]");
            for (int i = 0; i < menu.size(); i++) {
                out.append(menu.getItem(i).isChecked() ? "  *" : "  ").append(menu.getItem(i).getTitle());
            }
            out.append('\n');
            return;
        }
        // A spinner prints only its selected item, in the form "[item v]".
        if (view instanceof Spinner) {
            out.append("[").append(((Spinner) view).getSelectedItem()).append(" v]\n");
            return;
        }
        // Text views print their text, or their hint in parentheses when the text is empty; with
        // neither, nothing is printed.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                out.append(text.getText()).append('\n');
            } else if (text.getHint() != null) {
                out.append("(").append(text.getHint()).append(")\n");
            }
        }
        // Children are visited in index order, which keeps the output in layout order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), out);
            }
        }
    }
}
