/*
 * Declares an OnSuccessListener from the hmf tasks library with an empty body.
 */
package unnamed;

import com.huawei.hmf.tasks.OnSuccessListener;

public final class EmptySuccessListener implements OnSuccessListener {
}
