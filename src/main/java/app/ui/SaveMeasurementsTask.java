package app.ui;

/**
 * c copies this task with a new completion and keeps the incoming value as scope. i then passes
 * dao and entity to a DataSaveJob.
 */
public final class SaveMeasurementsTask extends f8.f_2 implements j8.p_2 {
    public final k8.n_2 dao;
    public final k8.n_2 entity;

    public SaveMeasurementsTask(
            k8.n_2 dao,
            k8.n_2 entity,
        d8.d_2 completion
    ) {
        super(2, completion);
        this.dao = dao;
        this.entity = entity;
    }
    public Object scope;

    @Override
    public d8.d_2 c(Object value, d8.d_2 completion) {
        SaveMeasurementsTask job = new SaveMeasurementsTask(
            dao,
            entity,
            completion
        );
        job.scope = value;
        return job;
    }

    @Override
    public Object f(Object value, Object completion) {
        // f always works on a fresh copy made by c, so each call gets its own scope.
        return ((SaveMeasurementsTask) SaveMeasurementsTask.this.c(value, (d8.d_2) completion)).i(a8.j_2.a);
    }

    @Override
    public Object i(Object result) {
        s6.i0_2.F(result);
        t8.x_2 scope = (t8.x_2)this.scope;

        return s6.e0_2.A(
            scope,
            null,
            new DataSaveJob(
                dao,
                entity,
                null),
            3
        );
    }
}
