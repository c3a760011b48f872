/*
 * Screen contract the pending-requests presenter drives; setLoading and showError are inherited
 * from ViewContract.
 */
package pending.requests;

import com.zenrarex.rehwasi.data.models.PendingRequestModel;

import app.ui.base.ViewContract;

import java.util.List;

public interface PendingRequestsView extends ViewContract {


    void setRefreshing(boolean state);

    void onRequestAccepted();

    void showPendingRequests(List<PendingRequestModel> list);

    void onRequestDeclined();

}
