/*
 * Renders MainActivity under native graphics, prints the text of every shown TextView depth first,
 * then draws the decor view into a bitmap of its laid-out size and writes it as a PNG.
 */
package tk.gardevik.earphonesoundfix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Starts the app, prints what it shows and saves target/screen.png: mvn test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        View screen = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        print(screen);
        // createBitmap throws if layout left a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // PNG is lossless, so the quality 100 has no effect; the path is relative to the working
        // folder.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
    }

    private static void print(View view) {
        // isShown also checks every ancestor, so text inside a hidden drawer is skipped, though
        // its children are still visited.
        if (view.isShown() && view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        for (int index = 0; view instanceof ViewGroup && index < ((ViewGroup) view).getChildCount(); index++) {
            print(((ViewGroup) view).getChildAt(index));
        }
    }
}
