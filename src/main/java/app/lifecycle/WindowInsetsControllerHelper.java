package app.lifecycle;

import android.app.ActivityManager;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.EditorInfo;

import java.util.List;

public final class WindowInsetsControllerHelper {
    /**
     * Arguments are value then mask. 8 is APPEARANCE_LIGHT_STATUS_BARS and 16 is
     * APPEARANCE_LIGHT_NAVIGATION_BARS, so (0, 16) clears only the navigation bit.
     */
    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }

    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }

    public static List getHistoricalExitReasons(ActivityManager manager) {
        // Null means the caller's package, pid 0 means every process, and maximum 0 returns all
        // records.
        return manager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static List getHistoricalExitReasonsForProcess(ActivityManager manager, String process) {
        // The string is passed as the package name. Maximum 1 returns only the latest record.
        return manager.getHistoricalProcessExitReasons(process, 0, 1);
    }

    public static void hideSystemBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.hide(WindowInsets.Type.systemBars());
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }

    public static void setSurroundingSubText(EditorInfo info, CharSequence character) {
        info.setInitialSurroundingSubText(character, 0);
    }

    public static void showSystemBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.show(WindowInsets.Type.systemBars());
    }
}
