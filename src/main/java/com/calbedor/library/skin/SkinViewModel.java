/*
 * Holds skin-related UI state for binding. The skin LiveData carries the current suffix, set by
 * SkinHelper.initSkin and changeSkin. Two plain fields record the old and new suffixes that the
 * item binding adapters read. The remaining LiveData fields carry navigation and header values,
 * each with its own getter and setter.
 */
package com.calbedor.library.skin;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Desc：跟换肤有关的
 */

public class SkinViewModel extends ViewModel {

    /**
     * Holds the active skin suffix; observers are notified on every change made through
     * SkinHelper.
     */
    private MutableLiveData<String> skin = new MutableLiveData<>();

    /**
     * Plain public fields, not LiveData, so changing them notifies no one; they are read during
     * the next rebind.
     */
    public String oldSuffix;
    public String newSuffix;

    private MutableLiveData<String> headerImg = new MutableLiveData<>();
    private MutableLiveData<String> navSearchBorderColor = new MutableLiveData<>();
    private MutableLiveData<String> navSearchPlaceholderColor = new MutableLiveData<>();
    private MutableLiveData<String> navThemColor = new MutableLiveData<>();
    private MutableLiveData<String> navLogoUrl = new MutableLiveData<>();

    /**
     * The setters here use LiveData.setValue, so they must be called on the main thread.
     */
    public void setSearchBorderColor(String searchBorderColor) {
        this.navSearchBorderColor.setValue(searchBorderColor);
    }

    public MutableLiveData<String> getSearchBorderColor() {
        return navSearchBorderColor;
    }

    public void setSearchPlaceholderColor(String searchPlaceholderColor) {
        this.navSearchPlaceholderColor.setValue(searchPlaceholderColor);
    }

    public MutableLiveData<String> getSearchPlaceholderColor() {
        return navSearchPlaceholderColor;
    }

    public void setThemColor(String themColor) {
        this.navThemColor.setValue(themColor);
    }

    public MutableLiveData<String> getThemColor() {
        return navThemColor;
    }

    public void setNavLogoUrl(String logoUrl) {
        this.navLogoUrl.setValue(logoUrl);
    }

    public MutableLiveData<String> getNavLogoUrl() {
        return navLogoUrl;
    }

    public MutableLiveData<String> getSkin() {
        return skin;
    }

    /**
     * Returns null until initSkin or changeSkin has set a value.
     */
    public String getSkinValue() {
        return skin.getValue();
    }

    public MutableLiveData<String> getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg.setValue(headerImg);
    }
}
