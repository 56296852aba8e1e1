/*
 * Runs the whole StartRun sequence into its own output folder. It then checks that the first
 * screen was the manifest's launcher activity and that /main.do was requested. It also checks that
 * the last screen was another activity and that every screen left a non-empty PNG.
 */
package emotion.onekm.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void theSplashAsksTheServerAndHandsOverToAnotherScreen() throws Exception {
        StartRun run = new StartRun(new File("target/screens-test"), System.out);
        run.run();

        Application app = RuntimeEnvironment.getApplication();
        // The launcher class is read from the package manager, the same source StartRun starts
        // from.
        String launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .getComponent().getClassName();
        assertEquals(launcher, run.screens.get(0).name);
        assertTrue(run.requests.contains("/main.do"));
        assertNotEquals(launcher, run.screens.get(run.screens.size() - 1).name);
        for (StartRun.Screen screen : run.screens) {
            assertTrue(screen.png.length() > 0);
        }
    }
}
