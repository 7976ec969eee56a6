/* Stand-in for UpdateAppUtils 2.x (packages update, model, listener; not served as a Maven artifact). Only the members this app calls. */
package model;

/**
 * Dialog look: uiType "CUSTOM" with customLayoutId uses the app's layout, whose views carry the
 * ids tv_update_title, tv_update_content, btn_update_sure and btn_update_cancel; any other type
 * uses the plain built-in dialog.
 */
public class UiConfig {

    private String uiType = "SIMPLE";
    private Integer customLayoutId;

    public String getUiType() {
        return uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public Integer getCustomLayoutId() {
        return customLayoutId;
    }

    public void setCustomLayoutId(Integer customLayoutId) {
        this.customLayoutId = customLayoutId;
    }
}
