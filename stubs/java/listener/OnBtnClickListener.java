/* Stand-in for UpdateAppUtils 2.x (packages update, model, listener; not served as a Maven artifact). Only the members this app calls. */
package listener;

/**
 * A dialog button was pressed. Returning true consumes the press, so the utility does nothing
 * further.
 */
public interface OnBtnClickListener {

    boolean onClick();
}
