/*
 * Holds a title, a url and four boolean switches, with each setter returning this so options chain
 * in one expression, for example new SimpleWebViewParams().setUrl(u).setLoadUrl(true).setTitle(t).
 * Booleans left unset read false.
 */
package com.velvenor.managebuilding.entity;

public class SimpleWebViewParams extends BaseParams {
    private boolean loadLocationUrl;
    private boolean loadUrl;
    private boolean refreshButton;
    private boolean showLoadingDialog;
    private String title;
    private String url;

    public boolean isShowLoadingDialog() {
        return this.showLoadingDialog;
    }

    public SimpleWebViewParams setShowLoadingDialog(boolean showLoadingDialog) {
        this.showLoadingDialog = showLoadingDialog;
        return this;
    }

    public boolean isLoadUrl() {
        return this.loadUrl;
    }

    public SimpleWebViewParams setLoadUrl(boolean loadUrl) {
        this.loadUrl = loadUrl;
        return this;
    }

    /**
     * These override members declared in BaseParams or an ancestor. setTitle narrows its return
     * type to SimpleWebViewParams, so a chain that calls it keeps access to this class's own
     * setters.
     */
    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public SimpleWebViewParams setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getUrl() {
        return this.url;
    }

    public SimpleWebViewParams setUrl(String url) {
        this.url = url;
        return this;
    }

    public boolean isRefreshButton() {
        return this.refreshButton;
    }

    public SimpleWebViewParams setRefreshButton(boolean refreshButton) {
        this.refreshButton = refreshButton;
        return this;
    }

    public boolean isLoadLocationUrl() {
        return this.loadLocationUrl;
    }

    public SimpleWebViewParams setLoadLocationUrl(boolean loadLocationUrl) {
        this.loadLocationUrl = loadLocationUrl;
        return this;
    }

}
