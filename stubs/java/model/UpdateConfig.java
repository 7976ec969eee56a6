/* Stand-in for UpdateAppUtils 2.x (packages update, model, listener; not served as a Maven artifact). Only the members this app calls. */
package model;

/**
 * force: the dialog cannot be dismissed and has no cancel button. alwaysShow: when false the
 * dialog shows once per apk url. notifyImgRes: small icon of the download notification.
 */
public class UpdateConfig {

    private boolean alwaysShow = true;
    private boolean force;
    private int notifyImgRes;

    public boolean getAlwaysShow() {
        return alwaysShow;
    }

    public void setAlwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }

    public boolean getForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public int getNotifyImgRes() {
        return notifyImgRes;
    }

    public void setNotifyImgRes(int notifyImgRes) {
        this.notifyImgRes = notifyImgRes;
    }
}
