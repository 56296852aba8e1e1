package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * The club list screen's state: whether a page is loading, the id the next page starts after
 * (0 for the first page), the clubs loaded so far and an answer that came back as an error, for
 * the screen to show.
 */
public final class ClubListViewModel extends ViewModel {
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    public final MutableLiveData<Integer> untilId = new MutableLiveData<>(0);
    public final MutableLiveData<List<Object>> clubList = new MutableLiveData<>();
    public final MutableLiveData<ErrorAlertable> errors = new MutableLiveData<>();
}
