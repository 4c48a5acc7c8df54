// Stand-in for the in-house reward/withdraw module (com.to.withdraw), which no registry serves: called members only.
package com.to.withdraw.dialog;

/** The yes/no alert of the withdraw module; only its callback type is used here. */
public class ToAlertDialogFragment {
    public interface AlertDialogCallback {
        void onConfirm();

        void onCancel();
    }
}
