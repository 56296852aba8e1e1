package unnamed;

import androidx.lifecycle.MutableLiveData;

import emotion.onekm.model.say.SayListInfo;

/**
 * Three separate MutableLiveData holders for list, more and error results; sayListInfo starts null.
 */
public final class SayListViewModel extends BaseViewModel {
    public SayListInfo sayListInfo;
    public final MutableLiveData listLiveData = new MutableLiveData();
    public final MutableLiveData moreLiveData = new MutableLiveData();
    public final MutableLiveData errorLiveData = new MutableLiveData();
    public final MutableLiveData loading = new MutableLiveData();
}
