package unnamed;

import emotion.onekm.model.say.SayListInfo;

/**
 * Three separate LiveValue holders for list, more and error results; sayListInfo starts null.
 */
public final class SayListViewModel extends BaseViewModel {
    public SayListInfo sayListInfo;
    public final LiveValue listLiveData = new LiveValue();
    public final LiveValue moreLiveData = new LiveValue();
    public final LiveValue errorLiveData = new LiveValue();
}
