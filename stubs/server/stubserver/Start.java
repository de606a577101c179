/*
 * The start (host side): runs the app in Robolectric as the launcher would. It starts the stub
 * server, points the app at it, launches SplashActivity with the launcher intent, runs the main
 * looper and follows each activity the app starts, then prints the screen in front with its
 * visible texts and writes a PNG of it to target/screen.png.
 *
 *   mvn -q test -Dtest=Start
 *   mvn -q test -Dtest=Start -Dstart.activity=borderlight.activity.TextSettingActivity
 *   mvn -q test -Dtest=Start -Dstart.activity=wallpapers.ui.activity.ColorCategoryActivity -Dstart.extras=color=Red,code=int:1
 */
package stubserver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.peltafen.borderlightwallpaper.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(new File("stubs/data"));
        server.pointAppAtThis();
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        try {
            Activity front = launch();
            for (long end = System.currentTimeMillis() + 8000; System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(front).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    System.out.println("The app opens " + next.getComponent().getClassName());
                    front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                }
                Thread.sleep(50);
            }
            show(front);
        } finally {
            server.stop();
        }
    }

    private static Activity launch() throws Exception {
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        }
        Class<? extends Activity> type = Class.forName("com.peltafen.borderlightwallpaper." + name).asSubclass(Activity.class);
        Intent intent = new Intent();
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            String[] pair = extra.split("=", 2);
            if (pair.length == 2) {
                if (pair[1].startsWith("int:")) intent.putExtra(pair[0], Integer.parseInt(pair[1].substring(4)));
                else intent.putExtra(pair[0], pair[1]);
            }
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        System.out.println("Screen in front: " + activity.getClass().getName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/screen.png");
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
