/*
 * Feedback form made of a message box plus an optional cropped image. Tapping the image or the
 * document area launches the cropper through imagePickLauncher, whose result goes to
 * ImageUploadCallback, and imageUrl holds the uploaded file URL. Submit sends the trimmed message
 * and imageUrl, and FeedbackCallback handles the reply.
 */
package app.drawer;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.zenrarex.rehwasi.R;

import java.util.HashMap;

import app.network.BaseNetworkRepository;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.SessionManager;
import app.ui.base.BaseFragment;
import app.helpers.EditTextUtils;

public class FeedbackFragment extends BaseFragment {

    public TextView documentHint;
    public EditText feedbackEdit;
    public RelativeLayout documentContainer;
    public ImageView feedbackImage;
    /**
     * Starts empty so the submit check treats a missing image as blank. DocumentUploadCallback
     * overwrites it with the uploaded URL.
     */
    public String imageUrl = "";
    public Uri imageUri;

    /**
     * Registered in a field initializer, which runs before the fragment is created, as
     * registerForActivityResult requires.
     */
    public ActivityResultLauncher<CropImageContractOptions> imagePickLauncher = registerForActivityResult(new CropImageContract(), new ImageUploadCallback(this));

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.app_feedback_fragment, container, false);
    }

    @Override
    public void bindViews(View view) {
        feedbackEdit = view.findViewById(R.id.et_feedback);
        documentHint = view.findViewById(R.id.document_hint);
        ImageView feedImage = view.findViewById(R.id.feed_image);
        documentContainer = view.findViewById(R.id.feed_doc);
        LinearLayout documentHintLayout = view.findViewById(R.id.feed_doc_hint);
        feedbackImage = view.findViewById(R.id.iv_feedbac_image);
        view.findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission is refused only when both inputs are blank. An empty message with
                // imageUrl "" shows require_your_feedback, while a message of "hi" with no image
                // is sent as message "hi", image "".
                if (EditTextUtils.isEmpty(feedbackEdit) && imageUrl.trim().isEmpty()) {
                    showToastResOrError(R.string.require_your_feedback);
                } else {
                    try {
                        // Progress is shown before the request is built, and the callbacks dismiss
                        // it.
                        showProgress();
                        HashMap<String, String> params = new HashMap<>();
                        params.put("message", feedbackEdit.getText().toString().trim());
                        params.put("image", imageUrl);
                        // Uses the same shared-repository steps as the announcements screen: clear
                        // UserRepository.instance, then pass the repository from
                        // getInstanceWithList to ListCallback.
                        UserRepository.instance = null;
                        BaseNetworkRepository repository = UserRepository.getInstanceWithList(new FeedbackCallback(FeedbackFragment.this), SessionManager.accessToken);
                        ApiClient.getClient(repository.token).apiService.sendFeedback(params).enqueue(new ListCallback(repository));
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }
        });

        // The preview image and the document container both open the same picker.
        feedbackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchImagePicker(FeedbackFragment.this);
            }
        });

        documentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchImagePicker(FeedbackFragment.this);
            }
        });
    }

    public static void launchImagePicker(FeedbackFragment feedbackFragment) {
        // imageUri is cleared and passed as the cropper's source, so each launch starts with no
        // preset image. fixAspectRatio keeps the crop box at a fixed ratio.
        feedbackFragment.imageUri = null;
        CropImageOptions cropOptions = new CropImageOptions();
        cropOptions.fixAspectRatio = true;
        CropImageContractOptions contractOptions = new CropImageContractOptions(feedbackFragment.imageUri, cropOptions);
        feedbackFragment.imagePickLauncher.launch(contractOptions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
