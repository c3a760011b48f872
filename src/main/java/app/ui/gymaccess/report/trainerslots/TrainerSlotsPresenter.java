package app.ui.gymaccess.report.trainerslots;

import app.data.repository.SettingsRepository;
import app.ui.base.BaseViewModel;

import com.zenrarex.rehwasi.data.models.TrainerSlots;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

/**
 * Loads trainer slots and hands them to the attached TrainerSlotsView.
 */
public class TrainerSlotsPresenter extends BaseViewModel<TrainerSlotsView> {

    public final SettingsRepository service;

    public TrainerSlotsPresenter(
            SettingsRepository service
    ) {
        this.service = service;
    }

    public void loadTrainerSlots() {
        // The subscription goes into getDisposables(), so it is tracked together with the
        // presenter's other subscriptions.
        getDisposables().c(
                service.apiService.getTrainerSlots(service.session.getToken())
                        .d(j.a.p.a.a_4)
                        .a(j.a.i.a.a.a())
                        .e(new j.a.n.a() {
                            @Override
                            public void g(Object reports) {
                                QualStandardResponseList<TrainerSlots> response = (QualStandardResponseList<TrainerSlots>) reports;
                                // view can be null, so every callback checks it before touching
                                // the UI.
                                if (view != null) {
                                    view.setLoading6(false);
                                    view.showTrainerSlots(response.getResponse());
                                }
                            }

                            @Override
                            public void c(Throwable e) {
                                if (view != null) {
                                    view.setLoading6(false);
                                    view.showError(parseError(e).getMessage());
                                }
                            }

                            @Override
                            public void e() {
                                // Loading is turned on here and turned off again in g and c.
                                if (view != null) {
                                    view.setLoading6(true);
                                }
                            }

                            @Override
                            public void a() {

                            }
                        })
        );
    }
}
