/*
 * Resolves the class named by the package's launch intent by reflection and takes it through
 * Robolectric's setup lifecycle. It then walks the window's view tree depth first with texts, so
 * the printed lines follow the layout's order.
 */
package braritix.com.highwayengineering;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Not a test: starts the app as Android's launcher would and prints the texts its screen shows,
 * a list's rows each on a line. Run by: mvn -B -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launch component is not an Activity.
        Class<? extends Activity> start = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, intent).setup().get();
        for (String line : texts(activity.getWindow().getDecorView())) {
            System.out.println(line);
        }
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Adapter views are checked before ViewGroup because a ListView is itself a ViewGroup. Its
        // children are only the rows laid out, while the adapter yields every row.
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Passing null as convertView makes the adapter build a fresh row. All of that
                // row's texts are joined by spaces into one line.
                texts.add(String.join(" ", texts(list.getAdapter().getView(i, null, list))));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }
}
