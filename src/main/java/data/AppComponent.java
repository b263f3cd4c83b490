package data;

/**
 * The app's measurements repository, built once by PocketTrainerApplication.
 */
public final class AppComponent {
    public final MeasurementsDao dao;

    public AppComponent(MeasurementsDao dao) {
        this.dao = dao;
    }
}
