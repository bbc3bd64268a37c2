/*
 * Groups static one-call wrappers over newer platform APIs: system bar appearance and visibility
 * through WindowInsetsController, process exit history, and editor surrounding text. Keeping each
 * call in its own method lets callers reach these APIs without putting the calls in their own
 * bodies.
 */
package app.lifecycle;

import android.app.ActivityManager;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.EditorInfo;

import java.util.List;

public final class WindowInsetsControllerHelper {
    /**
     * Arguments are value then mask, so a value of 0 under the navigation-bar mask clears only the
     * navigation bit.
     */
    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    /**
     * A null package means the calling app's own package, pid 0 matches every process, and a
     * maximum of 0 returns all stored records.
     */
    public static List getHistoricalExitReasons(ActivityManager manager) {
        return manager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    /**
     * The string is passed as the package name with pid 0 and a maximum of 1, so at most the
     * single most recent exit record comes back.
     */
    public static List getHistoricalExitReasonsForProcess(ActivityManager manager, String process) {
        return manager.getHistoricalProcessExitReasons(process, 0, 1);
    }

    public static void hideSystemBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.hide(WindowInsets.Type.systemBars());
    }

    /**
     * Passing the flag as both value and mask sets only the light-navigation bit and leaves other
     * appearance bits as they were.
     */
    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    /**
     * Offset 0 declares that the given text begins at the start of the editor's content.
     */
    public static void setSurroundingSubText(EditorInfo info, CharSequence character) {
        info.setInitialSurroundingSubText(character, 0);
    }

    /**
     * Uses the same systemBars type mask as hideSystemBars, so this call reverses it.
     */
    public static void showSystemBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.show(WindowInsets.Type.systemBars());
    }
}
