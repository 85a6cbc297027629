package com.calbedor.fragment;

/**
 * A fragment showing the document at a url.
 */
public abstract class TRSAbsUrlFragment extends TRSAbsBaseFragment {
    private String mUrl;

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
