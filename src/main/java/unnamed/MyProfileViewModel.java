package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import emotion.onekm.model.profile.ProfileInfo;
import emotion.onekm.model.profile.ProfilePhotoInfo;

/**
 * What MyProfileFragment shows, kept across configuration changes: the profile, the point count,
 * the photos and the reward state. The update methods may be called from any thread.
 */
public final class MyProfileViewModel extends ViewModel {
    public final MutableLiveData<ProfileInfo> profileLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> pointLiveData = new MutableLiveData<>();
    public final MutableLiveData<ProfilePhotoInfo> photoLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> rewardLiveData = new MutableLiveData<>();

    public void updateProfile(ProfileInfo profileInfo) {
        profileLiveData.postValue(profileInfo);
    }

    public void updatePoint(int point) {
        pointLiveData.postValue(point);
    }

    public void updatePhotoInfo(ProfilePhotoInfo photoInfo) {
        photoLiveData.postValue(photoInfo);
    }
}
