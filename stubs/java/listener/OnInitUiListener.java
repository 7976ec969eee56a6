/* Stand-in for UpdateAppUtils 2.x (packages update, model, listener; not served as a Maven artifact). Only the members this app calls. */
package listener;

import android.view.View;

import model.UiConfig;
import model.UpdateConfig;

/**
 * The dialog view is built and filled; the app may adjust it before it shows.
 */
public interface OnInitUiListener {

    void onInitUpdateUi(View view, UpdateConfig updateConfig, UiConfig uiConfig);
}
