// Stand-in for the Ingo SDK's branding (colours and partner images; this host brands no images).
package com.tordaria.ingosdk.android.manager;

public final class IngoBranding {
    private static final IngoBranding INSTANCE = new IngoBranding();

    public static IngoBranding getInstance() {
        return INSTANCE;
    }

    public String getHeaderColor() {
        return "#1F5FA8";
    }

    public String getContentBackgroundColor() {
        return "#FFFFFF";
    }

    public String getNavigationHomeAsUpIndicatorColor() {
        return "#FFFFFF";
    }

    /** Drawable names; empty keeps the layouts' own images. */
    public String getPartnerLogo() {
        return "";
    }

    public String getContentBackgroundImage() {
        return "";
    }

    public String getFailureIndicatorImageLarge() {
        return "";
    }

    public String getFailureIndicatorImageSmall() {
        return "";
    }

    public int getSdkMode() {
        return 0;
    }
}
