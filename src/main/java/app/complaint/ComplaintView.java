/*
 * Callbacks the complaint presenter drives: the uploaded image result, the complaint subject list,
 * and confirmation that a complaint was added.
 */
package app.complaint;

import com.zenrarex.rehwasi.data.models.ComplaintSubject;
import com.zenrarex.rehwasi.data.models.UploadImageModel;

import app.ui.base.ViewContract;

import java.util.List;

public interface ComplaintView extends ViewContract {
    void showUploadedImage(UploadImageModel uploadImageModel);

    void showSubjects(List<ComplaintSubject> response);

    void onComplaintAdded();

}
