/*
 * Contract for the complaint screen's presenter: upload a complaint image, load complaint
 * subjects, and submit a complaint.
 */
package app.complaint;

import app.ui.base.PresenterContract;

import java.util.HashMap;

public interface ComplaintPresenter extends PresenterContract<ComplaintView> {
    void uploadImage(String path);

    void fetchSubjects();

    /**
     * The map's keys and values are passed unchanged to the API as the complaint's fields.
     */
    void addComplaint(HashMap<String, String> complaint);


}
