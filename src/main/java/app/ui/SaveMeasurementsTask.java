package app.ui;

import app.util.ValueHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * create copies this task with a new completion and keeps the incoming value as scope.
 * invokeSuspend then passes dao and entity to a DataSaveJob.
 */
public final class SaveMeasurementsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ValueHolder dao;
    public final ValueHolder entity;

    public SaveMeasurementsTask(
            ValueHolder dao,
            ValueHolder entity,
        Continuation completion
    ) {
        super(2, completion);
        this.dao = dao;
        this.entity = entity;
    }
    public Object scope;

    @Override
    public Continuation create(Object value, Continuation completion) {
        SaveMeasurementsTask job = new SaveMeasurementsTask(
            dao,
            entity,
            completion
        );
        job.scope = value;
        return job;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        // invoke always works on a fresh copy made by create, so each call gets its own scope.
        return ((SaveMeasurementsTask) SaveMeasurementsTask.this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope)this.scope;

        return BuildersKt.launch(
            scope,
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            new DataSaveJob(
                dao,
                entity,
                null)
        );
    }
}
