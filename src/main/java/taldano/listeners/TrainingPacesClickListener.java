/*
 * Handles clicks on the training paces screen, with kind grouped in pairs. 0 and 1 navigate to the
 * screen code held in menuIds.codeFour, and 2 and 3 open the training plans web page through
 * openUrl. 4 or any other value shows the training paces information.
 */
package taldano.listeners;

import android.os.Bundle;
import android.view.View;

import com.lanvitor.taldano.ui.TrainingPacesActivity;

public final class TrainingPacesClickListener implements View.OnClickListener {
    public final int kind;
    public final TrainingPacesActivity activity;

    /**
     * kind picks the action in onClick; any value above 4 behaves like 4.
     */
    public TrainingPacesClickListener(TrainingPacesActivity trainingPacesActivity, int i) {
        this.kind = i;
        this.activity = trainingPacesActivity;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle;

        switch (this.kind) {
            case 0:
                bundle = new Bundle();
                bundle.putString("screen_class", "TrainingActivity");
                bundle.putString("screen_name", "Racing / Tempo Paces");
                // Cases 0 and 1 do the same work, so either can be attached to views that should
                // lead to the same screen.
                this.activity.navigateToScreen(this.activity.menuIds.codeFour);
                return;
            case 1:
                bundle = new Bundle();
                bundle.putString("screen_class", "TrainingActivity");
                bundle.putString("screen_name", "Racing / Tempo Paces");
                this.activity.navigateToScreen(this.activity.menuIds.codeFour);
                return;
            case 2:
                bundle = new Bundle();
                bundle.putString("screen_class", "TrainingActivity");
                bundle.putString("screen_name", "Training Plans");
                this.activity.openUrl("https://www.fitness-app.example/training-plans.htm");
                return;
            case 3:
                bundle = new Bundle();
                bundle.putString("screen_class", "TrainingActivity");
                bundle.putString("screen_name", "Training Plans");
                this.activity.openUrl("https://www.fitness-app.example/training-plans.htm");
                return;
            case 4:
                // This case and the default call showTrainingPacesInfo without building a bundle,
                // unlike the other cases.
                this.activity.showTrainingPacesInfo();
                return;
            default:
                this.activity.showTrainingPacesInfo();
        }
    }
}
