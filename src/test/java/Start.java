/*
 * Builds MainActivity through setup(), which runs create, start and resume. It then draws the
 * decor view into an ARGB bitmap of the same size, writes it as a PNG and prints where it went.
 */
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dnagda.elite.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its host here: EliteApplication and MainActivity from the
 * manifest, up to resumed; saves the window as target/screen.png. Run by `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View window = activity.getWindow().getDecorView();
        // createBitmap throws if the window has zero width or height, so this relies on setup()
        // having laid the window out.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Printed so the caller can find the image.
        System.out.println(file.getAbsolutePath());
    }
}
