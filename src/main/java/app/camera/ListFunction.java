/*
 * Function that always returns null; its mode only decides which cast is applied to the input.
 */
package app.camera;

import androidx.arch.core.util.Function;
import androidx.camera.core.ImageCapture;

import java.util.List;

public final class ListFunction implements Function {
    public final int mode;

    public ListFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object input) {
        // Modes 0 and 2 cast to List and mode 1 casts to Void, so a mismatched input throws
        // ClassCastException. Only mode 2 falls through to read ImageCapture.DEFAULT_CONFIG.
        switch (this.mode) {
            case 0:
                List list = (List) input;
                return null;
            case 1:
                Void unused = (Void) input;
                return null;
            default:
                List list2 = (List) input;
                break;
        }
        ImageCapture.Defaults defaults = ImageCapture.DEFAULT_CONFIG;
        return null;
    }
}
