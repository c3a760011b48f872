/*
 * Screen contract for visitor uploads, called on the main thread by AccessCodeObserver and
 * UploadObserver.
 */
package app.users.visitor.upload;

import com.zenrarex.rehwasi.data.models.FileUpload;

import app.renvolix.AccessCodeResponse;
import app.ui.base.ViewContract;

public interface UploadView extends ViewContract {
    void showAccessCodeDialog(AccessCodeResponse response);

    void onImageUploaded(FileUpload fileUpload);
}
