package app.ui.gymaccess.report.trainerslots;

import com.zenrarex.rehwasi.data.models.TrainerSlots;

import app.ui.base.ViewContract;

import java.util.List;

/**
 * The load path calls setLoading6, while both slot observers call showLoading.
 */
public interface TrainerSlotsView extends ViewContract {

    void setLoading6(boolean loading);

    void showLoading(boolean loading);

    void showTrainerSlots(List<TrainerSlots> reports);

    void onSlotsChanged();

    void onSlotsSaved();
}
