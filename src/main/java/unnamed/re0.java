package unnamed;

import android.os.Bundle;

/** Turns one bundle into a value. */
public interface re0 {
    Object d(Bundle bundle);
}
