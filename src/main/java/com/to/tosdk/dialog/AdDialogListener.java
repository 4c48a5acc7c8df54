/*
 * Receives the user's answer from ExitAdDialog: leave the app, or stay.
 */
package com.to.tosdk.dialog;

public interface AdDialogListener {
    void onConfirm();

    void onCancel();
}
