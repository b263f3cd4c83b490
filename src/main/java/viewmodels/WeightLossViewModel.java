package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.ui.CalcHelpers;

import com.lanvitor.taldano.data.Measurement;
import com.lanvitor.taldano.db.PocketTrainerApplication;

import data.MeasurementsDao;

import java.util.List;

/**
 * The stored BMI, body fat and weight entries, each oldest first, for the charts and the Home
 * tab. Each list follows new saves.
 */
public final class WeightLossViewModel extends AndroidViewModel {
    public final LiveData<List<Measurement>> bmiData;
    public final LiveData<List<Measurement>> bodyFatData;
    public final LiveData<List<Measurement>> chartData;

    public WeightLossViewModel(Application application) {
        super(application);
        MeasurementsDao dao = ((PocketTrainerApplication) application).getAppComponent().dao;
        CalcHelpers labels = new CalcHelpers();
        this.bmiData = dao.entries(labels.bmiLabel);
        this.bodyFatData = dao.entries(labels.bodyFatLabel);
        this.chartData = dao.entries(labels.weightLabel);
    }
}
