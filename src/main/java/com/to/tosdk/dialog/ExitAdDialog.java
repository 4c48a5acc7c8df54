package com.to.tosdk.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Asks whether to leave the app: confirm goes to onConfirm, cancel (button, back or outside)
 * to onCancel. The ad scene id is kept for the ad shown in the dialog; the ad layer here has no
 * ad, so the dialog shows the question alone.
 */
public class ExitAdDialog extends DialogFragment {
    private static final String TAG = "ExitAdDialog";
    private static final String KEY_SCENE_ID = "scene_id";
    private AdDialogListener listener;
    private boolean answered;

    public static void show(FragmentManager fragmentManager, String sceneId, AdDialogListener listener) {
        if (fragmentManager == null || fragmentManager.isStateSaved() || fragmentManager.findFragmentByTag(TAG) != null) {
            return;
        }
        ExitAdDialog dialog = new ExitAdDialog();
        Bundle args = new Bundle();
        args.putString(KEY_SCENE_ID, sceneId);
        dialog.setArguments(args);
        dialog.listener = listener;
        dialog.show(fragmentManager, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system after a configuration change, the dialog has lost its listener and
        // could not answer, so it goes; the next back press asks again.
        if (listener == null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage("确定要退出吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answered = true;
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!answered) {
            answered = true;
            if (listener != null) {
                listener.onCancel();
            }
        }
    }
}
