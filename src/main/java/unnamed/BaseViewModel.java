package unnamed;

import androidx.lifecycle.ViewModel;

/** The app's view models' common base. */
public abstract class BaseViewModel extends ViewModel {
}
