/*
 * Checks under Robolectric that createHandler builds a handler bound to the given main looper
 * whose messages come out marked asynchronous. It then reads the private static mainThreadHandler
 * field by reflection to confirm that the shared dispatcher also posts to the main looper.
 */
package app.mainthread;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadHandlerTest {

    @Test
    public void handlerIsCreatedForTheMainLooper() throws Exception {
        Handler handler = MainThreadHandlerKt.createHandler(Looper.getMainLooper());
        assertSame(Looper.getMainLooper(), handler.getLooper());
        Message message = Message.obtain(handler, () -> { });
        handler.sendMessage(message);
        assertTrue(message.isAsynchronous());
        // The field is static, so get takes null as its receiver.
        Field field = MainThreadHandlerKt.class.getDeclaredField("mainThreadHandler");
        field.setAccessible(true);
        LooperDispatcher dispatcher = (LooperDispatcher) field.get(null);
        assertSame(Looper.getMainLooper(), dispatcher.getHandler().getLooper());
    }
}
