// Stand-in for bo.app.m1_2, an internal class of the Braze marketing SDK that the served Braze
// 25.0.0 does not hold. app.callbacks.MultiCallbackAdapter hands it a finished task; marketing
// services are not rebuilt here, so the stand-in takes the task and does nothing with it.
package bo.app;

import com.google.android.gms.tasks.Task;

public class m1_2 {
    public static void b(m1_2 target, Task<?> task) {
    }
}
