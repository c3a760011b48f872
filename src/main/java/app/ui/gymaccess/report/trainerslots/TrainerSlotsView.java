package app.ui.gymaccess.report.trainerslots;

import com.zenrarex.rehwasi.data.models.TrainerSlots;

import app.ui.base.ViewContract;

import java.util.List;

/**
 * The load path calls showSlotsLoading, while both slot observers call showLoading.
 */
public interface TrainerSlotsView extends ViewContract {

    void showSlotsLoading(boolean loading);

    void showLoading(boolean loading);

    void showTrainerSlots(List<TrainerSlots> reports);

    void onSlotsChanged();

    void onSlotsSaved();
}
