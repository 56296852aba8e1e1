package emotion.onekm.start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (see README): mvn -B test -Dtest=StartApp. Starts the stand-in server and the
 * app's launcher activity, follows the app until it waits for the user, and leaves a PNG of each
 * screen in target/screens while printing its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        new StartRun(new File("target/screens"), System.out).run();
    }
}
