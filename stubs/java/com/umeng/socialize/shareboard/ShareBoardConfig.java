/* Stand-in for Umeng share's com.umeng.socialize.shareboard.ShareBoardConfig (Umeng share is not served). Only the members this app calls. */
package com.umeng.socialize.shareboard;

/**
 * How the share board looks. The board here is a plain dialog: it uses the title and the cancel
 * button; position, item shape and colours are taken and not drawn.
 */
public class ShareBoardConfig {
    public static final int SHAREBOARD_POSITION_BOTTOM = 3;
    public static final int SHAREBOARD_POSITION_CENTER = 2;
    public static final int BG_SHAPE_NONE = 0;
    public static final int BG_SHAPE_CIRCULAR = 1;
    public static final int BG_SHAPE_ROUNDED_SQUARE = 2;

    private String titleText;
    private boolean cancelButtonVisibility = true;
    private String cancelButtonText;

    public ShareBoardConfig setShareboardPostion(int position) {
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        return this;
    }

    public ShareBoardConfig setTitleTextColor(int color) {
        return this;
    }

    public ShareBoardConfig setIndicatorColor(int normalColor, int selectedColor) {
        return this;
    }

    public ShareBoardConfig setTitleText(String text) {
        titleText = text;
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean visible) {
        cancelButtonVisibility = visible;
        return this;
    }

    public ShareBoardConfig setCancelButtonText(String text) {
        cancelButtonText = text;
        return this;
    }

    public String getTitleText() {
        return titleText;
    }

    public boolean getCancelButtonVisibility() {
        return cancelButtonVisibility;
    }

    public String getCancelButtonText() {
        return cancelButtonText;
    }
}
