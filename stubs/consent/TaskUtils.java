// Stand-in for Tasks.call(Executor, Callable) under the app's name, arguments reversed; it hands the
// work to the real Tasks.call.
package consent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskUtils {
    public static <T> Task<T> call(Callable<T> callable, Executor executor) {
        return Tasks.call(executor, callable);
    }
}
