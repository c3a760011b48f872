/*
 * Asks for a reason to report an access entry and sends it for the entry selected in the listener
 * fragment. The layout is set in onCreateDialog, the views are bound to the dialog in onStart, and
 * they are unbound in onDestroyView. Submitting needs a non-empty reason and a listener that is a
 * MySelreTorFragment. The request is enqueued asynchronously, and its outcome goes to a
 * SubmitReportCallback built on that fragment.
 */
package com.zenrarex.rehwasi.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenrarex.rehwasi.R;

import app.helpers.EditTextUtils;

import app.network.ListCallback;
import app.network.UserRepository;
import app.session.SessionManager;
import app.network.retrofit.ApiClient;
import app.selretor.fragments.MySelreTorFragment;
import app.selretor.fragments.SubmitReportCallback;

import java.util.HashMap;

public class MakeReportAnyEntryDialog extends DialogFragment {

    @BindView(R.id.edt_reason)
    public EditText mReason;

    public Unbinder binding;

    /**
     * onMarkReport casts this to MySelreTorFragment, so any other implementation throws
     * ClassCastException.
     */
    public ReportListener listener;

    @OnClick(R.id.ic_cancel)
    public void cancelDialog(){
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start and replaces the previous Unbinder; binding to the dialog works
        // because its content is already set in onCreateDialog.
        binding = ButterKnife.bind(this, getDialog());

    }

    @OnClick(R.id.make_report)
    public void onMarkReport() {
        // An empty reason only shows a toast; no request is made and the dialog stays open.
        if (EditTextUtils.isEmpty(mReason)) {
            Toast.makeText(getContext(), R.string.msg_enter_reason_for_gym_report, Toast.LENGTH_SHORT).show();
            return;
        }
        if (listener != null) {
            final String reason = EditTextUtils.getText(mReason);
            // The only listener is the club access screen, which sends the report
            final MySelreTorFragment fragment = (MySelreTorFragment) listener;
            fragment.showProgress();
            final HashMap<String, String> params = new HashMap<>();
            // The fragment's selectedAccess must be set, because its id identifies the entry being
            // reported.
            params.put("id", fragment.selectedAccess.getId());
            params.put("message", reason);
            try {
                UserRepository.instance = null;
                final UserRepository handler = UserRepository.getInstanceWithList(new SubmitReportCallback(fragment), SessionManager.accessToken);
                ApiClient.getClient(handler.token).apiService.reportAnyGymEntry(params).enqueue(new ListCallback(handler));
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getContext());
        // requestFeature must come before setContentView, or the window throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_report_gym_access);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back and outside taps do not close the dialog. Only the cancel icon dismisses it. The
        // flag is the fragment's, which applies it to the dialog once shown.
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }
    public interface ReportListener {
    }
}
