package app.ui;

import com.lanvitor.taldano.BodyFatCalc;

/**
 * Same pattern as SaveMeasurementsTask. c copies the task and keeps scope, and i hands dao, entity
 * and calc to a BodyFatSaveJob.
 */
public final class SaveBodyFatTask extends f8.f_2 implements j8.p_2 {
    public final BodyFatCalc calc;
    public SaveBodyFatTask(
            k8.n_2 dao,
            k8.n_2 entity,
            BodyFatCalc calc,
        d8.d_2 completion
    ) {
        super(2, completion);
        this.dao = dao;
        this.entity = entity;
        this.calc = calc;
    }

    public final k8.n_2 dao;
    public final k8.n_2 entity;
    public Object scope;

    @Override
    public d8.d_2 c(Object value, d8.d_2 completion) {
        SaveBodyFatTask job = new SaveBodyFatTask(dao, entity, calc, completion);
        job.scope = value;
        return job;
    }

    @Override
    public Object f(Object value, Object completion) {
        // f always works on a fresh copy made by c, never on this instance.
        return ((SaveBodyFatTask) SaveBodyFatTask.this.c(value, (d8.d_2) completion)).i(a8.j_2.a);
    }

    @Override
    public Object i(Object result) {
        s6.i0_2.F(result);

        return s6.e0_2.A(
            (t8.x_2)scope,
            null,
            new BodyFatSaveJob(
                dao,
                entity,
                calc,
                null
            ),
            3
        );
    }
}
