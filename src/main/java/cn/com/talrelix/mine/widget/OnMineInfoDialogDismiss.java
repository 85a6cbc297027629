/*
 * Receives the outcome of an edit popup: the confirmed text, or a cancel.
 */
package cn.com.talrelix.mine.widget;

public interface OnMineInfoDialogDismiss {

    void onConfirm(String nickname);

    void onCancel();

}
